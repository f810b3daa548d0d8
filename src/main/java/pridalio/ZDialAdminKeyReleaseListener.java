/*
 * Passes key releases to ZDialAdmin.jTableZakazKeyReleased; key presses and typed characters fall
 * to KeyAdapter's empty methods.
 */
package pridalio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminKeyReleaseListener extends KeyAdapter
{
	/**
	 * Window whose handler receives the events; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminKeyReleaseListener(ZDialAdmin admin)
	{
		super();
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void keyReleased(final KeyEvent ke) /* Отпускание клавиши */
	{
    	// Fires after the key goes up, so any change the key made to the focused component has
    	// already been applied.
    	admin.jTableZakazKeyReleased(ke);
	}
}
