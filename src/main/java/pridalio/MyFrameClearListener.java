/*
 * Forwards each action event to the static MyFrame.handleFrameClear together with the frame given
 * at construction, so the shared handler knows which window to act on.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class MyFrameClearListener implements ActionListener
{
  /**
   * Frame passed to the static handler on every event; set once in the constructor and not
   * reassigned here.
   */
  private MyFrame frame;

  //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
  MyFrameClearListener(MyFrame frame)
  {
    this.frame = frame;
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void actionPerformed(final ActionEvent ae) /* Обработка действия */
  {
	  MyFrame.handleFrameClear(frame, ae);
  }
}
