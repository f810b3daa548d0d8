/*
 * Hands every action event to bClearActionPerformed on the ZDialKlavaNum captured at construction,
 * passing the event through untouched.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumClearListener implements ActionListener
 {
   KlavaNumClearListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bClearActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumClearListener
