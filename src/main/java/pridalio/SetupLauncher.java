/*
 * Creates a ZDialSetup from a new JFrame and true, attaches an exit-on-close listener and shows
 * it.
 */
package pridalio;

import javax.swing.JFrame;

 final class SetupLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialSetup setup = new ZDialSetup(new JFrame(), true);
      setup.addWindowListener(new SetupWindowCloseListener(this));
      setup.setVisible(true);
    } // run()
  } // class SetupLauncher
