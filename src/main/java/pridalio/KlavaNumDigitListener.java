/*
 * Forwards each action event to the ZDialKlavaNum's bNumbActionPerformed, so one shared instance
 * can serve several sources that all feed that handler.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumDigitListener implements ActionListener
 {
   KlavaNumDigitListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bNumbActionPerformed(actionEvent);
   } // actionPeformed(ActionEvent)
 } // class KlavaNumDigitListener
