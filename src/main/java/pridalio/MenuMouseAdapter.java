/*
 * Passes every mouse press on the component it is attached to into the menu's
 * razdelTableMousePressed handler.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MenuMouseAdapter extends MouseAdapter {

    private ZDialMenu menu = null;

    MenuMouseAdapter(ZDialMenu menu) {
        this.menu = menu;
    }

    //Событие любой нажатие кнопки мыши
    @Override
    public final void mousePressed(MouseEvent evt) {
        menu.razdelTableMousePressed(evt);
    }
}
