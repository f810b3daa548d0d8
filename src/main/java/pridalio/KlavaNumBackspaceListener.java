/*
 * Forwards each action event to the stored ZDialKlavaNum's bBackActionPerformed. The dialog
 * reference is set once in the constructor and never reassigned in this class.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class KlavaNumBackspaceListener implements ActionListener
 {
   KlavaNumBackspaceListener(ZDialKlavaNum klavaNum_)
   {
     klavaNum = klavaNum_;
   } // konstruktor
   private ZDialKlavaNum klavaNum;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     klavaNum.bBackActionPerformed(actionEvent);
   } // actionPerformed(ActionEvent)
 } // class KlavaNumBackspaceListener
