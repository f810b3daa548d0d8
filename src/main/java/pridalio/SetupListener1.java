/*
 * Forwards each action event, unchanged, to bOkActionPerformed on the ZDialSetup stored by the
 * constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SetupListener1 implements ActionListener
 {
   SetupListener1(ZDialSetup ZDialSetup_)
   {
     setup = ZDialSetup_;  
   } // constructor
   private ZDialSetup setup;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     setup.bOkActionPerformed(actionEvent);
   }
 } // class SetupListener1
