/*
 * Calls the ZDialMenu's formComponentShown every time the watched component becomes visible; other
 * component events are ignored.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

 final class MenuShownListener extends ComponentAdapter
 {
   MenuShownListener(ZDialMenu menu_)
   {
     menu = menu_;
   }
   private ZDialMenu menu;
   @Override public final void componentShown(ComponentEvent componentEvent)
   {
     menu.formComponentShown(componentEvent);
   }
 } // class MenuShownListener
