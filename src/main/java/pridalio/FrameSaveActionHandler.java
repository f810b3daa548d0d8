/*
 * Passes each action event, unchanged, to jButtonPrintParamsActionPerformed on the MyFrame given
 * at construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameSaveActionHandler implements ActionListener {

    private MyFrame frame;

    FrameSaveActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonPrintParamsActionPerformed(evt);
    }

}
