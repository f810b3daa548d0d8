/*
 * On each action event, calls ZDialScalePrint.okButtonActionPerformed through the class. Because
 * that handler is static, the stored dialog must be passed explicitly as its first argument, along
 * with the event.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class ScalePrintActionListener implements ActionListener
 {
   ScalePrintActionListener(ZDialScalePrint ZDialScalePrint_)
   {
     scalePrint = ZDialScalePrint_;  
   } // constructor
   private ZDialScalePrint scalePrint;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     ZDialScalePrint.okButtonActionPerformed(scalePrint, actionEvent);
   } // actionPerformed(ActionEvent)
 } // class ScalePrintActionListener
