/*
 * Forwards mouse presses to the ZDialMenu's menuTableMousePressed; clicks, releases and hover
 * events are not handled.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 final class MenuMousePressListener extends MouseAdapter
 {
   MenuMousePressListener(ZDialMenu menu_)
   {
     menu = menu_;  
   }
   private ZDialMenu menu;  
   @Override public final void mousePressed(MouseEvent mouseEvent)
   {
     menu.menuTableMousePressed(mouseEvent);
   }
 } // class MenuMousePressListener
