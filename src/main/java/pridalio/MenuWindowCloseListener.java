/*
 * Stops the JVM with status 0 when a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class MenuWindowCloseListener extends WindowAdapter
  {
   MenuWindowCloseListener(MenuLauncher ml)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    }
  } // class MenuWindowCloseListener
