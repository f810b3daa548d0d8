/*
 * Passes each action event, unchanged, to jButtonBaseActionPerformed on the MyFrame given at
 * construction, with no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameLoadActionHandler implements ActionListener {

    private MyFrame frame;

    FrameLoadActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jButtonBaseActionPerformed(evt);
    }

}
