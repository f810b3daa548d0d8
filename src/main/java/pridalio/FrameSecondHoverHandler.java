/*
 * Mouse listener for a MyFrame: entering calls jTextFieldKodMouseEntered and leaving calls
 * jTextFieldKodMouseExited, rather than the shared exit handler.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameSecondHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameSecondHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldKodMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.jTextFieldKodMouseExited(evt);
    }

}
