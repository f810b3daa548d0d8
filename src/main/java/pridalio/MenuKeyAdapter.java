/*
 * Passes every key press on the component it is attached to into the menu's razdelTableKeyPressed
 * handler.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MenuKeyAdapter extends KeyAdapter {

    private ZDialMenu menu = null;

    MenuKeyAdapter(ZDialMenu menu) {
        this.menu = menu;
    }

    //Событие нажатие Enter или НЕ Enter
    @Override
    public final void keyPressed(KeyEvent evt) {
        menu.razdelTableKeyPressed(evt);
    }
}
