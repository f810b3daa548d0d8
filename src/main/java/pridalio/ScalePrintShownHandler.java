/*
 * Forwards the component-shown event to ZDialScalePrint's static formComponentShown, passing along
 * the dialog instance stored at construction.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ScalePrintShownHandler extends ComponentAdapter {

    private ZDialScalePrint dialog;

    ScalePrintShownHandler(ZDialScalePrint owner) {
        dialog = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        ZDialScalePrint.formComponentShown(dialog, evt);
    }

}
