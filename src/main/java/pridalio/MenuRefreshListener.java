/*
 * Forwards each action event, unchanged, to exitButtonActionPerformed on the ZDialMenu given at
 * construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuRefreshListener implements ActionListener
 {
   MenuRefreshListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.exitButtonActionPerformed(actionEvent); 
   }
 } // class MenuRefreshListener
