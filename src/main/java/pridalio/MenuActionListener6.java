/*
 * Forwards every action event from the component it is attached to into the menu's
 * deleteStrButtonActionPerformed handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener6 implements ActionListener {

    private ZDialMenu menu = null;

    MenuActionListener6(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        menu.deleteStrButtonActionPerformed(evt);
    }
}
