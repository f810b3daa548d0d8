/*
 * On any action event, discards the event and asks the stored ZDialMenu to run
 * reloadSelectedRazdel.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MenuButtonListener implements ActionListener
 {
   MenuButtonListener(ZDialMenu menu_)
   {
     menu = menu_;
   } // constructor
  private ZDialMenu menu;
  @Override public final void actionPerformed(ActionEvent actionEvent)
  {
    menu.reloadSelectedRazdel();
  } // actionPerformed(ActionEvent)
}
