/*
 * Forwards the component-shown event to ZDialOneParam's static formComponentShown, passing along
 * the dialog stored at construction.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OneParamShownHandler extends ComponentAdapter {

    private ZDialOneParam dialog;

    OneParamShownHandler(ZDialOneParam owner) {
        dialog = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        ZDialOneParam.formComponentShown(dialog, evt);
    }

}
