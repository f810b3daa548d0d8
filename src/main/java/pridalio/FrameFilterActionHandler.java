/*
 * Passes each action event, unchanged, to jTextFieldNoteActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameFilterActionHandler implements ActionListener {

    private MyFrame frame;

    FrameFilterActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jTextFieldNoteActionPerformed(evt);
    }

}
