/*
 * Forwards each action event to the ZDialMenu's toggleRazdelButtonActionPerformed, so the menu
 * given at construction must be non-null.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleRazdelListener implements ActionListener {

    private ZDialMenu menu = null;

    ToggleRazdelListener(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.toggleRazdelButtonActionPerformed(evt);
    }
}
