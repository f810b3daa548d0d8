/*
 * Help window that shows, in large type, sample database file paths for Windows and for Linux.
 * ZDialPath opens it modally from its path help button. It has no buttons or result: the user
 * closes it from the title bar, which disposes it. The Windows sample matches the preset that
 * ZDialPath's default button fills in.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ZDialPrimerPath extends JDialog {

  public ZDialPrimerPath(Frame owner, boolean modal) {
    super(owner, modal);
    initComponents();

    // The window is centred on the screen regardless of the owner argument.
    setLocationRelativeTo(null);  // Модальное окно по центру.

  }
  

  // "Спрятанные" методы.
  private void initComponents() {

      scrollPane = new JScrollPane();
      textPane = new JTextPane();

      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

      // This uses a plain size-24 font. The trailing spaces on the first line slightly widen the
      // preferred width that pack() uses.
      textPane.setFont(new Font("Arial", 0, 24));
      textPane.setText("Один из вариантов для Windows:   \n" +
                       "c:\\Program Files\\KitRealSQL\\basereal.fdb\n\n" +
                       "Один из вариантов для Linux\n" +
                       "/var/bases/basereal.fdb");
      scrollPane.setViewportView(textPane);

      // Unlike the IP example, the pane sits in CENTER, so it stretches to fill the window when
      // resized.
      getContentPane().add(scrollPane, BorderLayout.CENTER);

      pack();
  }

  
  //Точка входа в программу.
  public static void main(String args[]) {
    // Nimbus is tried first. A missing Nimbus or any of the four caught exceptions still leads on
    // to the launcher, and the exceptions are logged.
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if ("Nimbus".equals(info.getName())) {
          UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    } catch (ClassNotFoundException ex) {
      Logger.getLogger(ZDialPrimerPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
      Logger.getLogger(ZDialPrimerPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
      Logger.getLogger(ZDialPrimerPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
      Logger.getLogger(ZDialPrimerPath.class.getName()).log(Level.SEVERE, null, ex);
    }


    /* Create and display the dialog */
    java.awt.EventQueue.invokeLater(new PrimerPathLauncher());
  }


  private JScrollPane scrollPane;
  private JTextPane textPane;

}
