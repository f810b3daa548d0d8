/*
 * Passes each action event, unchanged, to exitButtonActionPerformed on the ZDialSmena given at
 * construction, and keeps no other state.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SmenaCancelActionHandler implements ActionListener {

    private ZDialSmena dialog;

    SmenaCancelActionHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.exitButtonActionPerformed(evt);
    }

}
