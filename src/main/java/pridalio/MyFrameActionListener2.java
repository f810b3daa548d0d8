/*
 * On each action event, hands the frame given at construction to the static MyFrame.addToZakaz
 * method.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MyFrameActionListener2 implements ActionListener {

    private MyFrame frame = null;

    MyFrameActionListener2(MyFrame MyF) {
        this.frame = MyF;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        MyFrame.addToZakaz(frame);
    }
}
