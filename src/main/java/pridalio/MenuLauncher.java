/*
 * Creates a ZDialMenu from a new JFrame and true, adds an exit-on-close listener, then shows it.
 */
package pridalio;

import javax.swing.JFrame;

 final class MenuLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialMenu menu = new ZDialMenu(new JFrame(), true);
      menu.addWindowListener(new MenuWindowCloseListener(this));
      menu.setVisible(true);
    }
  } // class MenuLauncher
