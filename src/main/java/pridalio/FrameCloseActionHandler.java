/*
 * Calls Exit on the MyFrame given at construction for each action event, without passing the event
 * on.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameCloseActionHandler implements ActionListener {

    private MyFrame frame;

    FrameCloseActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.Exit();
    }

}
