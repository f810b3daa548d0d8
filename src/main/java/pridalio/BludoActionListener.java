/*
 * Forwards each action event, unchanged, to the keyPadActionPerformed method of the ZDialBludo
 * passed in at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class BludoActionListener implements ActionListener
 {
   BludoActionListener(ZDialBludo bludo_)
   {
     bludo = bludo_;
   }
   private ZDialBludo bludo;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     bludo.keyPadActionPerformed(actionEvent);
   }
 } // class BludoActionListener
