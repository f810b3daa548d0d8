/*
 * Forwards focus-lost events to ZDialScalePrint's static baseFontSizeFieldFocusLost, passing along
 * the dialog stored at construction.
 */
package pridalio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ScalePrintFocusHandler extends FocusAdapter {

    private ZDialScalePrint dialog;

    ScalePrintFocusHandler(ZDialScalePrint owner) {
        dialog = owner;
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        ZDialScalePrint.baseFontSizeFieldFocusLost(dialog, evt);
    }

}
