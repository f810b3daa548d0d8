/*
 * Help window that shows, in large type, what to enter as the server address. For a local database
 * the answer is localhost; otherwise it is the IP address of the machine holding the database.
 * ZDialPath opens it modally from its URL help button. It has no buttons or result: closing it
 * disposes it. The text pane stays editable, but nothing reads its contents back.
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

public class ZDialPrimerIP extends JDialog {

  public ZDialPrimerIP(Frame owner, boolean modal) {
    super(owner,modal);
    initComponents();

    // null centres the window on the screen whatever owner was passed.
    setLocationRelativeTo(null);  // Модальное окно по центру.

  }


  // "Спрятанные" методы.
  private void initComponents() {

    scrollPane = new JScrollPane();
    textPane = new JTextPane();

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    // Style 0 is Font.PLAIN. At size 24 the packed window grows to fit the six lines of text
    // without scrolling.
    textPane.setFont(new Font("Arial", 0, 24)); // NOI18N
    textPane.setText("Если база данных находится на этом же компьютере:\n" +
                     "localhost\n\n" +
                     "Если база данных находится на другом компьютере в сети:\n" +
                     "Ввести IP адрес компьютера на котором база данных.\n" +
                     "Например:\n" +
                     "192.168.0.1");
    scrollPane.setViewportView(textPane);

    // The scroll pane is the only component, placed at LINE_END of the default BorderLayout.
    // pack() sizes the window to its preferred size, and any extra width from resizing stays
    // empty.
    getContentPane().add(scrollPane, BorderLayout.LINE_END);

    pack();
  }


  //Точка входа в программу.
  public static void main(String args[]) {
    // The same Nimbus attempt as the other dialogs: a missing Nimbus is silent, and each exception
    // is logged before the launcher runs.
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if ("Nimbus".equals(info.getName())) {
          UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    } catch (ClassNotFoundException ex) {
      Logger.getLogger(ZDialPrimerIP.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
      Logger.getLogger(ZDialPrimerIP.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
        Logger.getLogger(ZDialPrimerIP.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
      Logger.getLogger(ZDialPrimerIP.class.getName()).log(Level.SEVERE, null, ex);
    }

    /* Create and display the dialog */
    java.awt.EventQueue.invokeLater(new PrimerIPLauncher());
  }



  private JTextPane textPane;
  private JScrollPane scrollPane;



}
