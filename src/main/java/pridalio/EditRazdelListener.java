/*
 * Forwards each action event to the ZDialMenu given at construction, calling its
 * editRazdelButtonActionPerformed with the same event.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditRazdelListener implements ActionListener {

    private ZDialMenu menu = null;

    EditRazdelListener(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.editRazdelButtonActionPerformed(evt);
    }
}
