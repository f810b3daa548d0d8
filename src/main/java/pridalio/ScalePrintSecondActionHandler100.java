/*
 * Forwards action events to the same static previewFontActionPerformed of ZDialScalePrint, passing
 * along the dialog stored at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScalePrintSecondActionHandler100 implements ActionListener {

    private ZDialScalePrint dialog;

    ScalePrintSecondActionHandler100(ZDialScalePrint owner) {
        dialog = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ZDialScalePrint.previewFontActionPerformed(dialog, evt);
    }

}
