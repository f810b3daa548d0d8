/*
 * Routes action events to ZDialKlavaNum.bOneActionPerformed; its sibling classes numbered 2 to 8
 * differ only in which handler they call.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumKeyListener1 implements ActionListener
 {
   KlavaNumKeyListener1(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bOneActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumKeyListener1
