package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialWhoIs on a throwaway frame when run on its own.
  */
 final class WhoIsLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialWhoIs whoIs = new ZDialWhoIs(new JFrame(), true);
      whoIs.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class WhoIsLauncher
