/*
 * Sends mouse-enter and mouse-exit events to two static MyFrame handlers, each call carrying the
 * stored frame and the event. Because the class extends MouseAdapter, presses, clicks, drags and
 * wheel events fall to its empty default methods.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class MyFrameMouseListener extends MouseAdapter
{
  /**
   * Frame passed to both static handlers; set once in the constructor.
   */
  private MyFrame frame;

  //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
  MyFrameMouseListener(MyFrame frame)
  {
    super();
    this.frame = frame;
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void mouseEntered(final MouseEvent me) /* Наведение мыши */
  {
	  // Enter and exit go to separate handlers, so any state set here must be undone in
	  // handleFrameMouseExited.
	  MyFrame.handleFrameMouseEntered(frame, me);
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void mouseExited(final MouseEvent me) /* Мышь вышла за границы */
  {
	  MyFrame.handleFrameMouseExited(frame, me);
  }
}
