/*
 * On any action event, discards the event and calls reloadSelectedMenu on the stored ZDialMenu.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuStartupListener implements ActionListener
 {
   MenuStartupListener(ZDialMenu menu_)
   {
     menu = menu_; 
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent event)
   {
     menu.reloadSelectedMenu();
   }
 } // class MenuStartupListener
