/*
 * Builds a ZDialAdmin on a new JFrame owner, attaches a listener that exits the program when it
 * closes, then shows it.
 */
package pridalio;

import javax.swing.JFrame;

//−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
final class ZDialAdminLauncher implements Runnable
{
 //-----------------------------------------------------------------
	@Override
	public final void run() //создать окружение
	{
		ZDialAdmin zdialAdmin = new ZDialAdmin(new JFrame(), true);
		// Attached before setVisible so the exit hook is already in place when the window can
		// first be closed.
		zdialAdmin.addWindowListener(new WindowCloseExitListener(this));
		zdialAdmin.setVisible(true); // запустить приложение
	}
}
