/*
 * Forwards every action event from the component it is attached to into the menu's
 * disableAllStrsButtonActionPerformed handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener2 implements ActionListener {

    private ZDialMenu menu = null;

    MenuActionListener2(ZDialMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        menu.disableAllStrsButtonActionPerformed(evt);
    }
}
