/*
 * Forwards each action event to bEightActionPerformed on the ZDialKlavaNum stored at construction,
 * with the event passed through unchanged.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumKeyListener8 implements ActionListener
 {
   KlavaNumKeyListener8(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bEightActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumKeyListener8
