/*
 * Passes each action event, unchanged, to jButtonUserActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameResetActionHandler implements ActionListener {

    private MyFrame frame;

    FrameResetActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonUserActionPerformed(evt);
    }

}
