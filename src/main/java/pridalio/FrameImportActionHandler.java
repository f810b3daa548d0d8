/*
 * Passes each action event, unchanged, to jButtonScannerActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameImportActionHandler implements ActionListener {

    private MyFrame frame;

    FrameImportActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonScannerActionPerformed(evt);
    }

}
