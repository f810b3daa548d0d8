/*
 * Runnable that builds a ZDialSmena over a fresh JFrame owner, registers the exit-on-close
 * listener, and only then shows it.
 */
package pridalio;

import javax.swing.JFrame;

final class SmenaDialogLauncher implements Runnable {
    
    SmenaDialogLauncher() {
    }
    
    @Override
    public final void run() {
        final ZDialSmena dialog = new ZDialSmena(new JFrame(), true);
        
        dialog.addWindowListener(new DialogCloseExitListener(this));
        
        dialog.setVisible(true);
    }
    
}
