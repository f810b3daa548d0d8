/*
 * Calls the stored ZDialBludo's bBludoResetActionPerformed with each action event it gets, so
 * every firing reaches that dialog handler with the original event.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class BludoResetListener implements ActionListener
 {
   BludoResetListener(ZDialBludo bludo_)
   {
     bludo = bludo_;
   } // constructor
   private ZDialBludo bludo;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     bludo.bBludoResetActionPerformed(actionEvent);
   } // actionPerfromed(ActionEvent)
 } // class BludoResetListener
