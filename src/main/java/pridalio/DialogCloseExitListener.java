/*
 * Exits the Java process with status 0 as soon as the user tries to close the window this listener
 * watches.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseExitListener extends WindowAdapter {
    
    DialogCloseExitListener(SmenaDialogLauncher launcher) {
    }
    
    @Override
    public final void windowClosing(WindowEvent evt) {
        System.exit(0);
    }
    
}
