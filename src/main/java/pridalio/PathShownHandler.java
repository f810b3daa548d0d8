/*
 * Forwards the component-shown event to ZDialPath's static formComponentShown, passing along the
 * dialog stored at construction.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PathShownHandler extends ComponentAdapter {

    private ZDialPath dialog;

    PathShownHandler(ZDialPath owner) {
        dialog = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        ZDialPath.formComponentShown(dialog, evt);
    }

}
