/*
 * Mouse listener for a MyFrame whose enter goes to jComboBoxRazdelMouseEntered and whose exit goes
 * to the shared fieldMouseExited, event unchanged.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameSixthHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameSixthHoverHandler(MyFrame owner) {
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
