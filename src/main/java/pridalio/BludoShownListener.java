/*
 * Calls the ZDialBludo's formComponentShown each time the watched component becomes visible; hide,
 * move and resize events do nothing.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

 final class BludoShownListener extends ComponentAdapter
 {
   BludoShownListener(ZDialBludo bludo_)
   {
     bludo = bludo_;
   }
   private ZDialBludo bludo;
   @Override public final void componentShown(ComponentEvent componentEvent)
   {
     bludo.formComponentShown(componentEvent);
   }
 } // class BludoShownListener
