/*
 * Terminates the JVM with status 0 when a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class SetupWindowCloseListener extends WindowAdapter
  {
   SetupWindowCloseListener(SetupLauncher sl)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    }
  } // class SetupWindowCloseListener
