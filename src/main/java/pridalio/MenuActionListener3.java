/*
 * Forwards every action event from the component it is attached to into the menu's
 * toggleStrButtonActionPerformed handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener3 implements ActionListener {

    private ZDialMenu menu = null;

    MenuActionListener3(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.toggleStrButtonActionPerformed(evt);
    }
}
