/*
 * Forwards every action event, unchanged, to closeZakazButtonActionPerformed on the ZDialSmena
 * given at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SmenaActionListener2 implements ActionListener
 {
   SmenaActionListener2(ZDialSmena ZDialSmena_)
   {
     smena = ZDialSmena_;  
   }
   private ZDialSmena smena;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     smena.closeZakazButtonActionPerformed(actionEvent);
   }
 } // class SmenaActionListener2
