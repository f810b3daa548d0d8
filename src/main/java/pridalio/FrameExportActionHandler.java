/*
 * Passes each action event, unchanged, to jButtonKitchenActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameExportActionHandler implements ActionListener {

    private MyFrame frame;

    FrameExportActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonKitchenActionPerformed(evt);
    }

}
