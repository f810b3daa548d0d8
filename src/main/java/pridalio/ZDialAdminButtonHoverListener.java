package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminButtonHoverListener extends MouseAdapter
{
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminButtonHoverListener(ZDialAdmin admin)
	{
		super();
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void mouseEntered(final MouseEvent me) /* Наведение мыши */
	{
    	ZDialAdmin.handleButtonHoverEnter(admin, me);
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void mouseExited(final MouseEvent me) /* Мышь вышла за границы */
	{
    	ZDialAdmin.handleHoverExit(admin, me);
	}
}
