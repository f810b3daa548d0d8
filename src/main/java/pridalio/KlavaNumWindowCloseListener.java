/*
 * Terminates the JVM with status 0 whenever a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class KlavaNumWindowCloseListener extends WindowAdapter
  {
   KlavaNumWindowCloseListener(KlavaNumLauncher kl)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    }
  } // class KlavaNumWindowCloseListener
