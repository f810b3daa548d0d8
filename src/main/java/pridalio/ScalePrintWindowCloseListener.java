/*
 * Ends the JVM with status 0 when a close is requested on the watched window.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

 final class ScalePrintWindowCloseListener extends WindowAdapter
  {
   ScalePrintWindowCloseListener(ScalePrintLauncher spl)
   {
   }
    @Override public final void windowClosing(WindowEvent evt)
    {
      System.exit(0);
    }
  } // class ScalePrintWindowCloseListener
