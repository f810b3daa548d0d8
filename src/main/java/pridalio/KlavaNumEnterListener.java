/*
 * Routes every action event, as received, to bEnterActionPerformed on the ZDialKlavaNum stored
 * when this listener was built.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumEnterListener implements ActionListener
 {
   KlavaNumEnterListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bEnterActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumEnterListener
