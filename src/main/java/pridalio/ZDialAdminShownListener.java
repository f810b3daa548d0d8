/*
 * Calls ZDialAdmin.formComponentShown whenever the watched component becomes visible; hide, move
 * and resize events fall to ComponentAdapter's empty methods.
 */
package pridalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminShownListener extends ComponentAdapter
{
	/**
	 * Window whose handler is called; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminShownListener(ZDialAdmin admin)
	{
		super();
		this.admin = admin;
	}

	//---------------------------------------------------------------------------------------------------------
	@Override
	public final void componentShown(final ComponentEvent ce) /* Обработка появления окна */
	{
    	// Fires on each change from hidden to shown, not only the first, so work done in the
    	// handler can repeat.
    	admin.formComponentShown(ce);
	}
}
