/*
 * On each action event, calls selectZakaz on the stored ZDialSmena with that dialog's own
 * selectedZakazIndex. The index is read when the event fires, so its latest value is used.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class SmenaStartupListener implements ActionListener
 {
   SmenaStartupListener(ZDialSmena ZDialSmena_)
   {
     smena = ZDialSmena_;  
   } // constructor
   private ZDialSmena smena;  
   @Override public final void actionPerformed(ActionEvent actionEvent)
   {
     smena.selectZakaz(smena.selectedZakazIndex);
   } // actionPerformed(ActionEvent)
 } // class SmenaStartupListener
