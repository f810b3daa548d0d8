/*
 * Runnable that builds a ZDialScalePrint from a new JFrame and true, adds an exit-on-close
 * listener and shows it.
 */
package pridalio;

import javax.swing.JFrame;

 final class ScalePrintLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialScalePrint scalePrint = new ZDialScalePrint(new JFrame(), true);
      scalePrint.addWindowListener(new ScalePrintWindowCloseListener(this));
      scalePrint.setVisible(true);
    } // run()
  } // class ScalePrintLauncher
