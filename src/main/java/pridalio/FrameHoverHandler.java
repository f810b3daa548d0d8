/*
 * Mouse listener for a MyFrame: entering calls jButtonMouseEntered and leaving calls
 * jButtonMouseExited, each receiving the original mouse event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jButtonMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.jButtonMouseExited(evt);
    }

}
