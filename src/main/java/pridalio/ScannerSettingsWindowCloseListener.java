/*
 * Shuts down the JVM with status 0 as soon as a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class ScannerSettingsWindowCloseListener extends WindowAdapter
  {
   ScannerSettingsWindowCloseListener(ScannerSettingsLauncher ssl)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    }
  } // class ScannerSettingsWindowCloseListener
