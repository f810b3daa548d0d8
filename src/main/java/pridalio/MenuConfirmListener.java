/*
 * Forwards each action event to enableAllRazdelsButtonActionPerformed on the ZDialMenu given at
 * construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuConfirmListener implements ActionListener
 {
   MenuConfirmListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.enableAllRazdelsButtonActionPerformed(actionEvent); 
   }
 } // class MenuConfirmListener
