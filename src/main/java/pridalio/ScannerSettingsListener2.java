/*
 * Sends every action event, unchanged, to bConTwoActionPerformed on the ZDialScannerSettings whose
 * reference was stored when this listener was created.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScannerSettingsListener2 implements ActionListener
 {
   ScannerSettingsListener2(ZDialScannerSettings ZDialScannerSettings_)
   {
     scannerSettings = ZDialScannerSettings_;
   } // constructor
   private ZDialScannerSettings scannerSettings;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     scannerSettings.bConTwoActionPerformed(actionEvent);
   }
 } // class ScannerSettingsListener2
