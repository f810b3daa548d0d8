/*
 * Forwards action events to ZDialPath's static urlDefaultButtonActionPerformed, passing along the
 * dialog instance stored at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathUrlDefaultHandler implements ActionListener {

    private ZDialPath dialog;

    PathUrlDefaultHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.urlDefaultButtonActionPerformed(dialog, evt);
    }

}
