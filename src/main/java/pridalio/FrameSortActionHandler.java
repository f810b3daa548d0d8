/*
 * Passes each action event, unchanged, to jTextFieldKolvoActionPerformed on the MyFrame given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameSortActionHandler implements ActionListener {

    private MyFrame frame;

    FrameSortActionHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.jTextFieldKolvoActionPerformed(evt);
    }

}
