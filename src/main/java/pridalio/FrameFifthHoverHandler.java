/*
 * Mouse listener for a MyFrame: entering calls jComboBoxRazdelMouseEntered and leaving calls the
 * shared fieldMouseExited, each with the original event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameFifthHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameFifthHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jComboBoxRazdelMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.fieldMouseExited(evt);
    }

}
