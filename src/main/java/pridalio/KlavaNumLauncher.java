/*
 * Runnable that creates a ZDialKlavaNum from a new JFrame and true, attaches an exit-on-close
 * listener and makes it visible.
 */
package pridalio;

import javax.swing.JFrame;

 final class KlavaNumLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialKlavaNum klavaNum = new ZDialKlavaNum(new JFrame(), true);
      klavaNum.addWindowListener(new KlavaNumWindowCloseListener(this));
      klavaNum.setVisible(true);
    } // run()
  } // class KlavaNumLauncher
