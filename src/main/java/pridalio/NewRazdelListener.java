/*
 * Forwards each action event to the ZDialMenu's newRazdelButtonActionPerformed, so the menu given
 * at construction must be non-null when events arrive.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewRazdelListener implements ActionListener {

    private ZDialMenu menu = null;

    NewRazdelListener(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.newRazdelButtonActionPerformed(evt);
    }
}
