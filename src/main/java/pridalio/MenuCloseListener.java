/*
 * Forwards each action event, unchanged, to the stored ZDialMenu's jBtnCancelActionPerformed.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuCloseListener implements ActionListener
 {
   MenuCloseListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.jBtnCancelActionPerformed(actionEvent); 
   }
 } // class MenuCloseListener
