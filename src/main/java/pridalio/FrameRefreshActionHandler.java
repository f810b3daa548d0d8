/*
 * Handles each action by calling the static MyFrame.handleFrameRefresh with the stored frame; the
 * event itself is not passed on.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameRefreshActionHandler implements ActionListener {

    private MyFrame frame;

    FrameRefreshActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        MyFrame.handleFrameRefresh(frame);
    }

}
