/*
 * Forwards each action event to the instance method menuButtonActionPerformed of the ZDialAdmin
 * given at construction, keeping the handling logic inside that window.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminSearchListener implements ActionListener
{
	/**
	 * Target window for every forwarded event; set once in the constructor.
	 */
	private ZDialAdmin admin;

 //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	ZDialAdminSearchListener(ZDialAdmin admin)
	{
		this.admin = admin;
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void actionPerformed(final ActionEvent ae) /* Обработка действия */
	{
    	// The event is passed unchanged, so the handler can read its source and command.
    	admin.menuButtonActionPerformed(ae);
	}
}
