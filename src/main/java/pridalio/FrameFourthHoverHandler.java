/*
 * Mouse listener for a MyFrame: entering calls jTextFieldNoteMouseEntered and leaving calls the
 * shared fieldMouseExited, each with the original event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameFourthHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameFourthHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldNoteMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.fieldMouseExited(evt);
    }

}
