package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for a ZDialSmena: entering calls createZakazButtonMouseEntered and leaving calls
 * the shared buttonMouseExited, each with the original event.
 */
final class SmenaHoverHandler extends MouseAdapter {

    private ZDialSmena dialog;

    SmenaHoverHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        dialog.createZakazButtonMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        dialog.buttonMouseExited(evt);
    }

}
