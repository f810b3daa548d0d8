/*
 * Sends every action event, unchanged, to bConThreeActionPerformed on the ZDialScannerSettings
 * whose reference was stored when this listener was created.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScannerSettingsListener3 implements ActionListener
 {
   ScannerSettingsListener3(ZDialScannerSettings ZDialScannerSettings_)
   {
     scannerSettings = ZDialScannerSettings_;
   } // constructor
   private ZDialScannerSettings scannerSettings;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     scannerSettings.bConThreeActionPerformed(actionEvent);
   }
 } // class ScannerSettingsListener3
