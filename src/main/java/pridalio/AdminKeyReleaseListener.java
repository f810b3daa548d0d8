/*
 * Passes each key-release event to the stored ZDialAdmin's shiftTableKeyReleased; presses and
 * typed keys keep KeyAdapter's empty defaults.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 final class AdminKeyReleaseListener extends KeyAdapter
 {
   AdminKeyReleaseListener(ZDialAdmin admin_)
   {
     admin = admin_;
   }
   private ZDialAdmin admin;
   @Override public final void keyReleased(KeyEvent keyEvent)
   {
     admin.shiftTableKeyReleased(keyEvent);
   }
 } // class AdminKeyReleaseListener
