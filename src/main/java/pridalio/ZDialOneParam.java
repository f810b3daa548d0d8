/*
 * Asks the user for one non-empty text value. The caller fills myNameWindow, myNameParamFirst and
 * myParamFirst, then shows the dialog. On each show formComponentShown copies those into the
 * title, label and field and clears mrOk. okButtonActionPerformed accepts only a non-empty field:
 * it stores the text back into myParamFirst, sets mrOk and disposes the dialog. With modal true,
 * setVisible(true) blocks until the dialog is hidden, so the caller can then read mrOk and
 * myParamFirst. Cancel and the title-bar close leave mrOk false.
 */
package pridalio;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ZDialOneParam extends JDialog {

public String myNameParamFirst;
public String myParamFirst;
public String myNameWindow;

/**
 * This is a Boolean wrapper, reset to false on every show, so an Ok from an earlier showing does
 * not carry over when the same dialog is reused.
 */
public Boolean mrOk = false;

  public ZDialOneParam(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    
    // Passing null centres the dialog on the screen rather than on the parent frame.
    setLocationRelativeTo(null);  // Модальное окно по центру.    
  
  }


  // "Спрятанные" методы.
        
  private void initComponents() {

    labelPanel = new JPanel();
    paramLabel = new JLabel();
    fieldPanel = new JPanel();
    paramField = new JTextField();
    spacerPanel = new JPanel();
    secondSpacerPanel = new JPanel();
    okPanel = new JPanel();
    okButton = new JButton();
    cancelPanel = new JPanel();
    cancelButton = new JButton();

    // Closing from the title bar just disposes the dialog. mrOk keeps the false value set when it
    // was shown.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    addComponentListener(new OneParamShownHandler(this));
    // The grid fills row by row, so the order of the add calls below fixes the layout. Row one
    // holds the label and field, row two two empty spacers, row three Ok and Cancel.
    getContentPane().setLayout(new GridLayout(3, 2));

    labelPanel.setLayout(new GridLayout(1, 0));
    labelPanel.add(paramLabel);
    getContentPane().add(labelPanel);

    fieldPanel.setLayout(new GridLayout(1, 0));
    fieldPanel.add(paramField);
    getContentPane().add(fieldPanel);

    spacerPanel.setLayout(new GridLayout(1, 0));
    getContentPane().add(spacerPanel);

    secondSpacerPanel.setLayout(new GridLayout(1, 0));
    getContentPane().add(secondSpacerPanel);

    okPanel.setLayout(new GridLayout(1, 0));

    // getResource must find the image on the classpath. A null URL makes the ImageIcon constructor
    // throw, so the dialog cannot be built without ptich.png and cancel24.png.
    okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png")));
    okButton.setText("Ok");
    okButton.setMaximumSize(new Dimension(10000, 10000));
    okButton.setMinimumSize(new Dimension(10, 10));
    // GridLayout gives every cell the largest preferred size of its components. So pack() makes
    // the content about 2 × 321 = 642 wide and 3 × 40 = 120 high.
    okButton.setPreferredSize(new Dimension(321, 40));
    okButton.addActionListener(new OneParamOkHandler(this));
    okPanel.add(okButton);

    getContentPane().add(okPanel);

    cancelPanel.setLayout(new GridLayout(1, 0));

    cancelButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png")));
    cancelButton.setText("Cancel");
    cancelButton.setMaximumSize(new Dimension(10000, 10000));
    cancelButton.setMinimumSize(new Dimension(10, 10));
    cancelButton.setPreferredSize(new Dimension(321, 40));
    cancelButton.addActionListener(new OneParamCancelHandler(this));
    cancelPanel.add(cancelButton);

    getContentPane().add(cancelPanel);

    // pack() runs before any caller text is set, so a long label assigned on show does not widen
    // the window.
    pack();
  }


  // Точка входа в программу.
  public static void main(String args[]) {
    // Nimbus is used only if it is installed. Otherwise the loop ends with the default look and
    // feel and nothing is logged. Any of the four caught exceptions is logged, and the launcher
    // still runs.
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if ("Nimbus".equals(info.getName())) {
          UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(ZDialOneParam.class.getName()).log(Level.SEVERE, null, ex);
    } catch (InstantiationException ex) {
        Logger.getLogger(ZDialOneParam.class.getName()).log(Level.SEVERE, null, ex);
    } catch (IllegalAccessException ex) {
        Logger.getLogger(ZDialOneParam.class.getName()).log(Level.SEVERE, null, ex);
    } catch (UnsupportedLookAndFeelException ex) {
        Logger.getLogger(ZDialOneParam.class.getName()).log(Level.SEVERE, null, ex);
    }

    // Building and showing the dialog is deferred to the event dispatch thread through the
    // launcher object.
    java.awt.EventQueue.invokeLater(new OneParamLauncher());
  }


  // При показе окна заполняем заголовок, подпись и значение параметра.
  static void formComponentShown(ZDialOneParam dialog, ComponentEvent evt) {
    // This runs on every show, so the caller's fields must be assigned before setVisible(true) to
    // appear in the window.
    dialog.mrOk = false;
    dialog.setTitle(dialog.myNameWindow);
    dialog.paramLabel.setText(dialog.myNameParamFirst);
    dialog.paramField.setText(dialog.myParamFirst);
  }

  static void okButtonActionPerformed(ZDialOneParam dialog, ActionEvent evt) {
    // Only the exact empty string is rejected. A field holding just spaces counts as filled and is
    // stored unchanged.
    if (!"".equals(dialog.paramField.getText())) {
      dialog.mrOk = true;
      // The text is copied into a public field before dispose, so it stays readable on the dialog
      // object after the window closes.
      dialog.myParamFirst = dialog.paramField.getText();
      dialog.setVisible(false);
      dialog.dispose();
      return;
    }
    // The message box has no parent, so it centres on the screen. This dialog stays open for
    // another try.
    JOptionPane.showMessageDialog(null, "Необходимо заполнить все параметры !!!");
  }

  static void cancelButtonActionPerformed(ZDialOneParam dialog, ActionEvent evt) {
    // myParamFirst keeps the caller's original value, and mrOk stays false from the show handler.
    dialog.setVisible(false);
    dialog.dispose();
  }


  private JButton okButton;
  JLabel paramLabel;
  private JPanel labelPanel;
  private JPanel fieldPanel;
  private JPanel spacerPanel;
  private JPanel secondSpacerPanel;
  private JPanel okPanel;
  private JPanel cancelPanel;
  JTextField paramField;
  private JButton cancelButton;
    

}
