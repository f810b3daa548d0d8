/*
 * Ends the whole program as soon as the window it is attached to starts closing.
 */
package pridalio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class WindowCloseExitListener extends WindowAdapter
{
	//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
	WindowCloseExitListener(ZDialAdminLauncher launcher)
	{
	}

 //---------------------------------------------------------------------------------------------------------
	@Override
	public final void windowClosing(final WindowEvent we) /* Обработка события WINDOW_CLOSING */
	{
    	// Exits the JVM with status 0, so no other window or thread outlives this one and no
    	// further close handling runs.
    	System.exit(0);
	}
}
