package pridalio;

import javax.swing.JFrame;

 /**
  * Opens a modal ZDialOneParam on a throwaway frame when run on its own.
  */
 final class OneParamLauncher implements Runnable
  {
    @Override public final void run()
    {
      ZDialOneParam oneParam = new ZDialOneParam(new JFrame(), true);
      oneParam.setVisible(true);
      System.exit(0); // окно модальное: закрылось - программа завершается
    } // run()
  } // class OneParamLauncher
