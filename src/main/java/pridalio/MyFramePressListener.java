/*
 * Passes mouse presses to the static MyFrame.handleFramePress with the stored frame; every other
 * mouse event falls to MouseAdapter's empty methods.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class MyFramePressListener extends MouseAdapter
{
  /**
   * Frame passed to the static handler on each press; set once in the constructor.
   */
  private MyFrame frame;

  //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
  MyFramePressListener(MyFrame frame)
  {
    super();
    this.frame = frame;
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void mousePressed(final MouseEvent me) /* Нажатие мыши */
  {
	  // Runs on button down, before any release or click event, so the handler fires even if the
	  // pointer leaves before release.
	  MyFrame.handleFramePress(frame, me);
  }
}
