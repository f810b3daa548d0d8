/*
 * Calls ZDialAdmin.reloadSelectedShiftOrders whenever an action event arrives, using the window
 * given at construction.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminCloseListener implements ActionListener
{
	/**
	 * Window whose method is called; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminCloseListener(ZDialAdmin admin)
	{
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void actionPerformed(final ActionEvent ae) /* Обработка действия */
	{
    	// The event is dropped here, so the called method cannot tell which source fired it.
    	admin.reloadSelectedShiftOrders();
	}
}
