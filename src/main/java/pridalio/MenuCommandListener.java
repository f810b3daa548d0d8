/*
 * Sends every action event to deleteMenuButtonActionPerformed on the ZDialMenu held since
 * construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuCommandListener implements ActionListener
 {
   MenuCommandListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent event)
   {
     menu.deleteMenuButtonActionPerformed(event); 
   }
 } // class MenuCommandListener
