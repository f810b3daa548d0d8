/*
 * Mouse listener for a MyFrame: entering calls jTextFieldNumberMouseEntered and leaving calls the
 * shared fieldMouseExited, each with the original event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameSeventhHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameSeventhHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldNumberMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.fieldMouseExited(evt);
    }

}
