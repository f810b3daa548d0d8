/*
 * Calls formComponentShown on the ZDialKlavaNum each time the watched component is shown. Hidden,
 * moved and resized events fall through to ComponentAdapter's empty methods.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

 final class KlavaNumShownListener extends ComponentAdapter
 {
   KlavaNumShownListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void componentShown(ComponentEvent componentEvent)
   {
     klavaNum.formComponentShown(componentEvent);
   } // componentShown(ComponentEvent)
 } // class KlavaNumShownListener
