package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialPath on a throwaway frame when run on its own.
  */
 final class PathLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialPath path = new ZDialPath(new JFrame(), true);
      path.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class PathLauncher
