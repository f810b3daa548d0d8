/*
 * Passes each action event, unchanged, to jTextFieldKodActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameSearchActionHandler implements ActionListener {

    private MyFrame frame;

    FrameSearchActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jTextFieldKodActionPerformed(evt);
    }

}
