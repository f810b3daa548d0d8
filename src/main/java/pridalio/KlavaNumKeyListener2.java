/*
 * Forwards each action event to bTwoActionPerformed on the ZDialKlavaNum stored at construction,
 * with the event passed through unchanged.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumKeyListener2 implements ActionListener
 {
   KlavaNumKeyListener2(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bTwoActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumKeyListener2
