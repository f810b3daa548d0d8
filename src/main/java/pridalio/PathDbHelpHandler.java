/*
 * Forwards action events to ZDialPath's static pathHelpButtonActionPerformed, passing along the
 * dialog instance stored at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathDbHelpHandler implements ActionListener {

    private ZDialPath dialog;

    PathDbHelpHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.pathHelpButtonActionPerformed(dialog, evt);
    }

}
