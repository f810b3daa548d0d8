/*
 * Forwards each key release to jTableZakazKeyReleased on the ZDialSmena given at construction;
 * presses and typed keys do nothing.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SmenaKeyReleaseHandler extends KeyAdapter {

    private ZDialSmena dialog;

    SmenaKeyReleaseHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        dialog.jTableZakazKeyReleased(evt);
    }

}
