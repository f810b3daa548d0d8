/*
 * Forwards each action event, unchanged, to editMenuButtonActionPerformed on the ZDialMenu given
 * at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuToggleListener implements ActionListener
 {
   MenuToggleListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.editMenuButtonActionPerformed(actionEvent); 
   }
 } // class MenuToggleListener
