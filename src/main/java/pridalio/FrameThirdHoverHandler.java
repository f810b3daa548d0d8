/*
 * Mouse listener for a MyFrame: entering calls jTextFieldKolvoMouseEntered and leaving calls
 * jTextFieldKolvoMouseExited, each receiving the original event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameThirdHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameThirdHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldKolvoMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.jTextFieldKolvoMouseExited(evt);
    }

}
