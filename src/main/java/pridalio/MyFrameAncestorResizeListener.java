/*
 * Reacts to resizing of any ancestor of the component it is attached to by calling the static
 * MyFrame.handleFrameAncestorResize with the stored frame; moving an ancestor is ignored.
 */
package pridalio;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class MyFrameAncestorResizeListener implements HierarchyBoundsListener
{
  /**
   * Frame passed along with each resize event; set once in the constructor.
   */
  private MyFrame frame;

  //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
  MyFrameAncestorResizeListener(MyFrame frame)
  {
    this.frame = frame;
  }
  
  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void ancestorMoved(final HierarchyEvent e) {}

  //---------------------------------------------------------------------------------------------------------
  @Override
  public final void ancestorResized(final HierarchyEvent he) /* Изменение размера */
  {
	  MyFrame.handleFrameAncestorResize(frame, he);
  }
}
