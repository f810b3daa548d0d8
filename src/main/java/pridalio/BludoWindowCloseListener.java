/*
 * Ends the whole JVM with status 0 as soon as a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class BludoWindowCloseListener extends WindowAdapter
  {
   BludoWindowCloseListener(BludoLauncher bl)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    } // windowClosing(WindowEvent)
  } // class BludoWindowCloseListener
