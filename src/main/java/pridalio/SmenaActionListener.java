/*
 * Forwards every action event, unchanged, to createZakazButtonActionPerformed on the ZDialSmena
 * given at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SmenaActionListener implements ActionListener
 {
   SmenaActionListener(ZDialSmena ZDialSmena_)
   {
     smena = ZDialSmena_;  
   }
   private ZDialSmena smena;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     smena.createZakazButtonActionPerformed(actionEvent);
   }
 } // class SmenaActionListener
