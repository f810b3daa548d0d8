/*
 * Passes each action event, unchanged, to TwoParamCancelActionPerformed on the ZDialTwoParam given
 * at construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TwoParamCancelActionHandler implements ActionListener {

    private ZDialTwoParam dialog;

    TwoParamCancelActionHandler(ZDialTwoParam owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.TwoParamCancelActionPerformed(evt);
    }

}
