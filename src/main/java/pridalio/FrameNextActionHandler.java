/*
 * Passes each action event, unchanged, to nextTablo on the MyFrame given at construction, with no
 * other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameNextActionHandler implements ActionListener {

    private MyFrame frame;

    FrameNextActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.nextTablo(evt);
    }

}
