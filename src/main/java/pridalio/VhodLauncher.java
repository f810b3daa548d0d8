package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialVhod on a throwaway frame when run on its own.
  */
 final class VhodLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialVhod vhod = new ZDialVhod(new JFrame(), true);
      vhod.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class VhodLauncher
