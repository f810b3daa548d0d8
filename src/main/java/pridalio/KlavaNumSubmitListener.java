/*
 * Passes every action event, unchanged, to bSubmitActionPerformed on the ZDialKlavaNum that was
 * handed to the constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumSubmitListener implements ActionListener
 {
   KlavaNumSubmitListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bSubmitActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumSubmitListener
