/*
 * Edits two connection settings, a server URL or IP and a database file path, held in the static
 * fields MyFrame.FireBirdURL and MyFrame.PathToBdWin. On each show the fields are loaded from
 * those statics. okButtonActionPerformed writes the edited text straight back and sets mrOK, while
 * Cancel and closing leave the statics as they were. Each setting has a help button that opens a
 * modal example window and a default button that fills a preset value.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ZDialPath extends JDialog {

/**
 * Because it is static, every instance shares it. It is cleared on each show and by Cancel, and
 * set true only by Ok, so it reflects the last dialog used.
 */
public static Boolean mrOK = false;

  public ZDialPath(Frame owner, boolean modal) {
    super(owner,modal);
    initComponents();

    // A null argument centres the dialog on the screen, not on its owner.
    setLocationRelativeTo(null);  // Модальное окно по центру.

  }



  // "Спрятанные" методы.
  private void initComponents() {

    fieldsPanel = new JPanel();
    urlField = new JTextField();
    pathField = new JTextField();
    buttonPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();
    topPanel = new JPanel();
    urlLabel = new JLabel();
    urlButtonsPanel = new JPanel();
    urlHelpButton = new JButton();
    urlDefaultButton = new JButton();
    pathLabel = new JLabel();
    pathButtonsPanel = new JPanel();
    pathHelpButton = new JButton();
    pathDefaultButton = new JButton();

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setTitle("Введите URL или IP сервера и путь к базе данных");
    // The north, centre and south bands each prefer width 400, so pack() alone would give about
    // 400 pixels. Window sizing clamps to this minimum, widening the window to at least 760.
    setMinimumSize(new Dimension(760, 34));
    setName(""); // NOI18N
    addComponentListener(new PathShownHandler(this));

    // The content pane keeps its default BorderLayout: the fields go in CENTER, the Ok and Cancel
    // panel in SOUTH, and the labels with their helper buttons in NORTH.
    fieldsPanel.setPreferredSize(new Dimension(400, 40));
    fieldsPanel.setLayout(new GridLayout(1, 2));
    fieldsPanel.add(urlField);
    fieldsPanel.add(pathField);
    getContentPane().add(fieldsPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(400, 40));
    buttonPanel.setLayout(new GridLayout(1, 1));

    okButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
    okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png")));
    okButton.setText("Ok");
    okButton.addActionListener(new PathOkHandler(this));
    buttonPanel.add(okButton);

    cancelButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
    cancelButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png")));
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new PathCancelHandler(this));
    buttonPanel.add(cancelButton);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    topPanel.setPreferredSize(new Dimension(400, 33));
    // With rows fixed at 1, GridLayout ignores the 6 and makes one equal cell per component. The
    // four components (label, buttons, label, buttons) give four cells, so each label-and-buttons
    // pair spans the same half width as the field below it.
    topPanel.setLayout(new GridLayout(1, 6));

    urlLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    urlLabel.setText("URL или IP сервера:");
    // The panel's own preferred size of 400 × 33 replaces the layout's answer, so the label sizes
    // of 700 and 300 do not affect pack().
    urlLabel.setPreferredSize(new Dimension(700, 14));
    topPanel.add(urlLabel);

    // The no-argument GridLayout is one row with a column per component, so the help and default
    // buttons split this cell evenly.
    urlButtonsPanel.setLayout(new GridLayout());

    urlHelpButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/q24.png")));
    urlHelpButton.setActionCommand("");
    urlHelpButton.addActionListener(new PathUrlHelpHandler(this));
    urlButtonsPanel.add(urlHelpButton);

    urlDefaultButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/default24.png")));
    urlDefaultButton.setActionCommand("");
    urlDefaultButton.addActionListener(new PathUrlDefaultHandler(this));
    urlButtonsPanel.add(urlDefaultButton);

    topPanel.add(urlButtonsPanel);

    pathLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    pathLabel.setText("Путь к базе данных:");
    pathLabel.setPreferredSize(new Dimension(300, 14));
    topPanel.add(pathLabel);

    pathButtonsPanel.setLayout(new GridLayout());

    pathHelpButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/q24.png")));
    pathHelpButton.setActionCommand("");
    pathHelpButton.addActionListener(new PathDbHelpHandler(this));
    pathButtonsPanel.add(pathHelpButton);

    pathDefaultButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/default24.png")));
    pathDefaultButton.addActionListener(new PathDbDefaultHandler(this));
    pathButtonsPanel.add(pathDefaultButton);

    topPanel.add(pathButtonsPanel);

    getContentPane().add(topPanel, BorderLayout.NORTH);

    pack();
  }

  
  //Точка входа в программу.
  public static void main(String args[]) {
    /* Set the Nimbus look and feel */
    try {
      // Nimbus is applied only when installed. Any of the four exceptions is just logged, and the
      // launcher still runs.
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if ("Nimbus".equals(info.getName())) {
          UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    } catch (ClassNotFoundException ex) {
      Logger.getLogger(ZDialPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
      Logger.getLogger(ZDialPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
      Logger.getLogger(ZDialPath.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
      Logger.getLogger(ZDialPath.class.getName()).log(Level.SEVERE, null, ex);
    }

    /* Create and display the dialog */
    java.awt.EventQueue.invokeLater(new PathLauncher());
  }


  // При показе окна подставляем текущие URL сервера и путь к базе.
  static void formComponentShown(ZDialPath dialog, ComponentEvent evt) {
    // The fields are reloaded from MyFrame on every show, so edits abandoned with Cancel do not
    // reappear when the dialog is opened again.
    mrOK = false;
    dialog.urlField.setText(MyFrame.FireBirdURL);
    dialog.pathField.setText(MyFrame.PathToBdWin);
  }

  static void okButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    // Both values are written to the MyFrame statics immediately and without checks, so empty text
    // is accepted here.
    mrOK = true;
    MyFrame.FireBirdURL = dialog.urlField.getText();
    MyFrame.PathToBdWin = dialog.pathField.getText();
    dialog.setVisible(false);
    dialog.dispose();
  }

  static void cancelButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    // The MyFrame statics are untouched; only the shared flag is cleared.
    mrOK = false;
    dialog.setVisible(false);
    dialog.dispose();
  }

  static void urlHelpButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    // The example window is modal and has no owner, so this handler blocks until it is closed, and
    // it centres on the screen.
    new ZDialPrimerIP(null, true).setVisible(true);
  }

  static void urlDefaultButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    // Only the text field changes. MyFrame.FireBirdURL is updated only when Ok is pressed.
    dialog.urlField.setText("localhost");
  }

  static void pathHelpButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    new ZDialPrimerPath(null, true).setVisible(true);
  }

  static void pathDefaultButtonActionPerformed(ZDialPath dialog, ActionEvent evt) {
    // This fills the Windows-style path that the path example window also shows. It takes effect
    // only after Ok.
    dialog.pathField.setText("c:\\Program Files\\KitRealSQL\\basereal.fdb");
  }



  private JButton cancelButton;
  private JButton pathHelpButton;
  private JButton urlHelpButton;
  private JButton urlDefaultButton;
  private JButton pathDefaultButton;
  private JLabel urlLabel;
  private JLabel pathLabel;
  private JPanel fieldsPanel;
  private JPanel buttonPanel;
  private JPanel topPanel;
  private JPanel urlButtonsPanel;
  private JPanel pathButtonsPanel;
  JTextField pathField;
  JTextField urlField;
  private JButton okButton;


}
