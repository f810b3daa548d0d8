/*
 * Passes each action event, unchanged, to TwoParamOkActionPerformed on the ZDialTwoParam given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TwoParamOkActionHandler implements ActionListener {

    private ZDialTwoParam dialog;

    TwoParamOkActionHandler(ZDialTwoParam owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.TwoParamOkActionPerformed(evt);
    }

}
