/*
 * Forwards each action event to bConOneActionPerformed on the ZDialScannerSettings given at
 * construction. The sibling classes 2 to 4 do the same for bConTwo, bConThree and bConFour.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScannerSettingsListener1 implements ActionListener
 {
   ScannerSettingsListener1(ZDialScannerSettings ZDialScannerSettings_)
   {
     scannerSettings = ZDialScannerSettings_;
   } // constructor
   private ZDialScannerSettings scannerSettings;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     scannerSettings.bConOneActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class ScannerSettingsListener1
