/*
 * Sends mouse-enter events to ZDialAdmin.totalsButtonMouseEntered and mouse-exit events to
 * buttonMouseExited, the same exit method used by the other hover listeners here. Events
 * MouseAdapter leaves empty are ignored.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminRowHoverListener extends MouseAdapter
{
	/**
	 * Window whose handlers receive the events; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminRowHoverListener(ZDialAdmin admin)
	{
		super();
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void mouseEntered(final MouseEvent me) /* Наведение мыши */
	{
    	admin.totalsButtonMouseEntered(me);
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void mouseExited(final MouseEvent me) /* Мышь вышла за границы */
	{
    	// Exit handling is shared, so a change to buttonMouseExited affects every hover listener
    	// that calls it.
    	admin.buttonMouseExited(me);
	}
}
