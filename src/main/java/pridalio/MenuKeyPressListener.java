/*
 * Passes key presses to the ZDialMenu's menuTableKeyPressed; key releases and typed keys are
 * ignored.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 final class MenuKeyPressListener extends KeyAdapter
 {
   MenuKeyPressListener(ZDialMenu menu_)
   {
     menu = menu_; 
   }
   private ZDialMenu menu;
   @Override public final void keyPressed(KeyEvent keyEvent)
   {
     menu.menuTableKeyPressed(keyEvent);
   }
 } // class MenuKeyPressListener
