package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialPrimerIP on a throwaway frame when run on its own.
  */
 final class PrimerIPLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialPrimerIP primerIP = new ZDialPrimerIP(new JFrame(), true);
      primerIP.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class PrimerIPLauncher
