/*
 * Calls TwoParamShown on the stored ZDialTwoParam each time the component becomes visible; resize,
 * move and hide events do nothing.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TwoParamShownHandler extends ComponentAdapter {

    private ZDialTwoParam dialog;

    TwoParamShownHandler(ZDialTwoParam owner) {
        dialog = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        dialog.TwoParamShown(evt);
    }

}
