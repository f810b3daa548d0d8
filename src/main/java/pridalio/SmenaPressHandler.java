/*
 * Forwards only mouse presses to jTableZakazMousePressed on the stored ZDialSmena; every other
 * mouse event keeps the adapter's no-op.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SmenaPressHandler extends MouseAdapter {

    private ZDialSmena dialog;

    SmenaPressHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        dialog.jTableZakazMousePressed(evt);
    }

}
