/*
 * Forwards cancel clicks to ZDialPath's static cancel handler, passing along the dialog instance
 * stored when this listener was built.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathCancelHandler implements ActionListener {

    private ZDialPath dialog;

    PathCancelHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.cancelButtonActionPerformed(dialog, evt);
    }

}
