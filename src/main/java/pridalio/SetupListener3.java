/*
 * Forwards each action event, unchanged, to bExitActionPerformed on the ZDialSetup stored by the
 * constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SetupListener3 implements ActionListener
 {
   SetupListener3(ZDialSetup ZDialSetup_)
   {
     setup = ZDialSetup_;  
   } // constructor
   private ZDialSetup setup;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     setup.bExitActionPerformed(actionEvent);
   }
 } // class SetupListener3
