/*
 * Passes each action event, unchanged, to selectDishesButtonActionPerformed on the ZDialSmena
 * given at construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SmenaOkActionHandler implements ActionListener {

    private ZDialSmena dialog;

    SmenaOkActionHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.selectDishesButtonActionPerformed(evt);
    }

}
