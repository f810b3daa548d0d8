/*
 * Forwards Ok clicks to ZDialPath's static Ok handler, passing along the dialog instance stored at
 * construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PathOkHandler implements ActionListener {

    private ZDialPath dialog;

    PathOkHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialPath.okButtonActionPerformed(dialog, evt);
    }

}
