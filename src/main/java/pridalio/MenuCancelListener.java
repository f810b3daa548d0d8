/*
 * Forwards each action event to disableAllRazdelsButtonActionPerformed on the ZDialMenu given at
 * construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuCancelListener implements ActionListener
 {
   MenuCancelListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.disableAllRazdelsButtonActionPerformed(actionEvent); 
   }
 } // class MenuCancelListener
