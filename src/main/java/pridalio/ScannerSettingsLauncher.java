/*
 * Creates a ZDialScannerSettings from a new JFrame and true. It then registers a listener that
 * exits the process on close and makes the window visible.
 */
package pridalio;

import javax.swing.JFrame;

 final class ScannerSettingsLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialScannerSettings scannerSettings = new ZDialScannerSettings(new JFrame(), true);
      scannerSettings.addWindowListener(new ScannerSettingsWindowCloseListener(this));
      scannerSettings.setVisible(true);
    } // run()
  } // class ScannerSettingsLauncher
