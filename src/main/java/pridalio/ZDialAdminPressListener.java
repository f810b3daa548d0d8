/*
 * Passes mouse presses to ZDialAdmin.jTableZakazMouseClicked; all other mouse events fall to
 * MouseAdapter's empty methods.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminPressListener extends MouseAdapter
{
	/**
	 * Window whose handler receives the presses; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminPressListener(ZDialAdmin admin)
	{
		super();
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void mousePressed(final MouseEvent me) /* Нажатие мыши */
	{
    	// Runs on button down rather than on a completed click, so the handler fires even if the
    	// button is released elsewhere.
    	admin.jTableZakazMouseClicked(me);
	}
}
