/*
 * Forwards every action event it receives, unchanged, to the exitButtonActionPerformed method of
 * the ZDialAdmin given to its constructor.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class AdminActionListener implements ActionListener
 {
   AdminActionListener(ZDialAdmin admin_)
   {
     admin = admin_;
   }
   private ZDialAdmin admin;
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     admin.exitButtonActionPerformed(actionEvent);
   }
 } // class AdminActionListener
