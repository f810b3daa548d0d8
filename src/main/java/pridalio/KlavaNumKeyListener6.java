/*
 * Forwards each action event to bSixActionPerformed on the ZDialKlavaNum stored at construction,
 * with the event passed through unchanged.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumKeyListener6 implements ActionListener
 {
   KlavaNumKeyListener6(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bSixActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumKeyListener6
