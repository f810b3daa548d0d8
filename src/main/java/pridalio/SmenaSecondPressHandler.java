/*
 * Forwards only mouse presses to lineTableMousePressed on the stored ZDialSmena; every other mouse
 * event keeps the adapter's no-op.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SmenaSecondPressHandler extends MouseAdapter {

    private ZDialSmena dialog;

    SmenaSecondPressHandler(ZDialSmena owner) {
        dialog = owner;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        dialog.lineTableMousePressed(evt);
    }

}
