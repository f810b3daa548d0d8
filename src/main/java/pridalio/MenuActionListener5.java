/*
 * Forwards every action event from the component it is attached to into the menu's
 * editStrButtonActionPerformed handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener5 implements ActionListener {

    private ZDialMenu menu = null;

    MenuActionListener5(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.editStrButtonActionPerformed(evt);
    }
}
