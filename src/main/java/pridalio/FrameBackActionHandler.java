/*
 * Calls previousTablo on the MyFrame given at construction for each action event; the event object
 * itself is dropped.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameBackActionHandler implements ActionListener {

    private MyFrame frame;

    FrameBackActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.previousTablo();
    }

}
