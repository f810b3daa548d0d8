/*
 * Forwards each action event to bFiveActionPerformed on the ZDialKlavaNum stored at construction,
 * with the event passed through unchanged.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumKeyListener5 implements ActionListener
 {
   KlavaNumKeyListener5(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bFiveActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumKeyListener5
