/*
 * Passes each action event, unchanged, to jButtonBillActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FramePrintActionHandler implements ActionListener {

    private MyFrame frame;

    FramePrintActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonBillActionPerformed(evt);
    }

}
