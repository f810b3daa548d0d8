package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialPrimerPath on a throwaway frame when run on its own.
  */
 final class PrimerPathLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialPrimerPath primerPath = new ZDialPrimerPath(new JFrame(), true);
      primerPath.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class PrimerPathLauncher
