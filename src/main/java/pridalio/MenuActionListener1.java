/*
 * Forwards every action event from the component it is attached to into the menu's
 * enableAllStrsButtonActionPerformed handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener1 implements ActionListener {

    private ZDialMenu menu = null;

    MenuActionListener1(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.enableAllStrsButtonActionPerformed(evt);
    }
}
