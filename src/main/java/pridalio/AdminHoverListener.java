/*
 * Relays hover events to a ZDialAdmin. Entering calls xReportButtonMouseEntered and leaving calls
 * the shared buttonMouseExited, while other mouse events keep MouseAdapter's empty defaults.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 final class AdminHoverListener extends MouseAdapter
 {
   AdminHoverListener(ZDialAdmin admin_)
   {
     admin = admin_;
   }
   private ZDialAdmin admin;
   @Override public final void mouseEntered(MouseEvent mouseEvent){admin.xReportButtonMouseEntered(mouseEvent);}
   @Override public final void mouseExited(MouseEvent mouseEvent){admin.buttonMouseExited(mouseEvent);}
 } // class AdminHoverListener
