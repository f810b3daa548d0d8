/*
 * Passes every action event, as received, to bCancelActionPerformed on the ZDialSetup stored by
 * the constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SetupListener2 implements ActionListener
 {
   SetupListener2(ZDialSetup ZDialSetup_)
   {
     setup = ZDialSetup_;  
   } // constructor
   private ZDialSetup setup;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     setup.bCancelActionPerformed(actionEvent);
   }
 } // class SetupListener2
