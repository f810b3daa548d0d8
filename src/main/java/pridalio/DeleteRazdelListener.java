/*
 * Forwards each action event to the ZDialMenu given at construction, calling its
 * deleteRazdelButtonActionPerformed with the same event.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteRazdelListener implements ActionListener {

    private ZDialMenu menu = null;

    DeleteRazdelListener(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.deleteRazdelButtonActionPerformed(evt);
    }
}
