/*
 * Calls the static MyFrame.handleFrameRefresh with the stored frame whenever an action event
 * arrives.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class MyFrameRefreshListener implements ActionListener
{
  /**
   * Frame passed to the static handler; set once in the constructor.
   */
  private MyFrame frame;

  //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
  MyFrameRefreshListener(MyFrame frame)
  {
    this.frame = frame;
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void actionPerformed(final ActionEvent ae) /* Обработка действия */
  {
	  // Only the frame is passed on; the event is dropped, so the handler cannot tell which source
	  // fired it.
	  MyFrame.handleFrameRefresh(frame);
  }
}
