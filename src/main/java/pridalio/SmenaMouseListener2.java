/*
 * Relays hover events to a ZDialSmena. Entering calls deleteZakazButtonMouseEntered and leaving
 * calls buttonMouseExited, the same exit handler SmenaMouseListener uses.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 final class SmenaMouseListener2 extends MouseAdapter
 {
   SmenaMouseListener2(ZDialSmena ZDialSmena_)
   {
     smena = ZDialSmena_;  
   }
   private ZDialSmena smena;  
   @Override public final void mouseEntered(MouseEvent mouseEvent){smena.deleteZakazButtonMouseEntered(mouseEvent);}
   @Override public final void mouseExited(MouseEvent mouseEvent){smena.buttonMouseExited(mouseEvent);}
 } // class SmenaMouseListener2
