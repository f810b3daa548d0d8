/*
 * Forwards each key release to lineTableKeyReleased on the ZDialSmena given at construction;
 * presses and typed keys do nothing.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SmenaSecondKeyHandler extends KeyAdapter {

    private ZDialSmena dialog;

    SmenaSecondKeyHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        dialog.lineTableKeyReleased(evt);
    }

}
