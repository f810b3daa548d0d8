/*
 * Forwards action events to ZDialPath's static pathDefaultButtonActionPerformed, passing along the
 * dialog instance stored at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathDbDefaultHandler implements ActionListener {

    private ZDialPath dialog;

    PathDbDefaultHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.pathDefaultButtonActionPerformed(dialog, evt);
    }

}
