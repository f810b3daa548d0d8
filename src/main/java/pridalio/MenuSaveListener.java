/*
 * Forwards each action event, unchanged, to okButtonActionPerformed on the ZDialMenu stored by the
 * constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuSaveListener implements ActionListener
 {
   MenuSaveListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     menu.okButtonActionPerformed(actionEvent); 
   }
 } // class MenuSaveListener
