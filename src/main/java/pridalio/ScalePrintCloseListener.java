/*
 * Calls the static ZDialScalePrint.cancelButtonActionPerformed on each action event. The dialog
 * kept at construction is passed in explicitly, since a static handler has no instance of its own.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScalePrintCloseListener implements ActionListener
 {
   ScalePrintCloseListener(ZDialScalePrint ZDialScalePrint_)
   {
     scalePrint = ZDialScalePrint_;  
   }
   private ZDialScalePrint scalePrint;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     ZDialScalePrint.cancelButtonActionPerformed(scalePrint, actionEvent);
   }
 } // class ScalePrintCloseListener
