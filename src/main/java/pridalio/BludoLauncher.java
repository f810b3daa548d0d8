/*
 * Creates a ZDialBludo from a new JFrame and true, registers a close listener that ends the
 * process, then shows it.
 */
package pridalio;

import javax.swing.JFrame;

 final class BludoLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialBludo bludo = new ZDialBludo(new JFrame(), true);
      bludo.addWindowListener(new BludoWindowCloseListener(this));
      bludo.setVisible(true);
    } // run()
  } // class BludoLauncher
