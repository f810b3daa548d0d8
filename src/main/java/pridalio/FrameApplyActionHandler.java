/*
 * Passes each action event, unchanged, to jComboBoxRazdelActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameApplyActionHandler implements ActionListener {

    private MyFrame frame;

    FrameApplyActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jComboBoxRazdelActionPerformed(evt);
    }

}
