/*
 * Forwards action events to ZDialPath's static urlHelpButtonActionPerformed, passing along the
 * dialog instance stored at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathUrlHelpHandler implements ActionListener {

    private ZDialPath dialog;

    PathUrlHelpHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.urlHelpButtonActionPerformed(dialog, evt);
    }

}
