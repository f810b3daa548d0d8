/*
 * Forwards cancel button clicks to ZDialOneParam's static cancel handler, passing along the dialog
 * instance given at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OneParamCancelHandler implements ActionListener {

    private ZDialOneParam dialog;

    OneParamCancelHandler(ZDialOneParam owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialOneParam.cancelButtonActionPerformed(dialog, evt);
    }

}
