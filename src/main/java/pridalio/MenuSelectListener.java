/*
 * Forwards each action event to addMenuButtonActionPerformed on the ZDialMenu stored by the
 * constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuSelectListener implements ActionListener
 {
   MenuSelectListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
 
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent event)
   {
     menu.addMenuButtonActionPerformed(event); 
   }
 } // class MenuSelectListener
