/*
 * Sends every action event, unchanged, to bConFourActionPerformed on the ZDialScannerSettings
 * whose reference was stored when this listener was created.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScannerSettingsListener4 implements ActionListener
 {
   ScannerSettingsListener4(ZDialScannerSettings ZDialScannerSettings_)
   {
     scannerSettings = ZDialScannerSettings_;
   } // constructor
   private ZDialScannerSettings scannerSettings;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     scannerSettings.bConFourActionPerformed(actionEvent);
   }
 } // class ScannerSettingsListener4
