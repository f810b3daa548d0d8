/*
 * Forwards each action event, unchanged, to copyMenuButtonActionPerformed on the ZDialMenu given
 * at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuResetListener implements ActionListener
 {
   MenuResetListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.copyMenuButtonActionPerformed(actionEvent); 
   }
 } // class MenuResetListener
