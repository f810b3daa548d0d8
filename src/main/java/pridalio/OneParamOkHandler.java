/*
 * Forwards Ok clicks to ZDialOneParam's static Ok handler, passing along the dialog instance
 * stored when this listener was built.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OneParamOkHandler implements ActionListener {

    private ZDialOneParam dialog;

    OneParamOkHandler(ZDialOneParam owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialOneParam.okButtonActionPerformed(dialog, evt);
    }

}
