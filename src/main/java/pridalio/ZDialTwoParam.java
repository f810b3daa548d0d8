/*
 * Reusable dialog for entering two values. The caller fills the public my* fields with a window
 * title, two captions and two starting values, shows the dialog, then reads mrOk and the possibly
 * changed myParamFirst and myParamSecond. On showing, those fields are copied into the controls
 * and mrOk is reset. Ok accepts only when both text fields are non-empty and copies them back;
 * Cancel closes and leaves the values untouched.
 */
package pridalio;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ZDialTwoParam extends JDialog {

public String myNameParamFirst;
public String myParamFirst;
public String myNameParamSecond;
public String myParamSecond;
public String myNameWindow;

/**
 * Boxed flag that stays false until Ok accepts. It is reset on every showing, so a reused dialog
 * never reports an earlier acceptance.
 */
public Boolean mrOk = false;

  public ZDialTwoParam(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();

    setLocationRelativeTo(null);  // Модальное окно по центру.

  }


  // "Спрятанные" методы.

  private void initComponents() {

    paramLabel = new JLabel();
    paramField = new JTextField();
    secondParamLabel = new JLabel();
    secondParamField = new JTextField();
    okButton = new JButton();
    cancelButton = new JButton();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    addComponentListener(new TwoParamShownHandler(this));
    // Three rows of two cells: a caption and a field for each value, then the two buttons.
    getContentPane().setLayout(new GridLayout(3, 2));

    getContentPane().add(paramLabel);
    getContentPane().add(paramField);
    getContentPane().add(secondParamLabel);
    getContentPane().add(secondParamField);

    okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png")));
    okButton.setText("Ok");
    // GridLayout gives every cell the largest preferred size among its components, so this 321 by
    // 40 sets the smallest cell that pack() applies to the whole grid.
    okButton.setPreferredSize(new Dimension(321, 40));
    okButton.addActionListener(new TwoParamOkActionHandler(this));
    getContentPane().add(okButton);

    cancelButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png")));
    cancelButton.setText("Cancel");
    cancelButton.setPreferredSize(new Dimension(321, 40));
    cancelButton.addActionListener(new TwoParamCancelActionHandler(this));
    getContentPane().add(cancelButton);

    pack();
  }


  // При показе окна заполняем заголовок, подписи и значения параметров.
  void TwoParamShown(ComponentEvent evt) {
    mrOk = false;
    setTitle(myNameWindow);
    paramLabel.setText(myNameParamFirst);
    paramField.setText(myParamFirst);
    secondParamLabel.setText(myNameParamSecond);
    secondParamField.setText(myParamSecond);
  }

  void TwoParamOkActionPerformed(ActionEvent evt) {
    // Only the exact empty string is refused, so a value made of spaces passes. For example, a
    // blank second field shows the warning and leaves the dialog open with mrOk still false.
    if (!"".equals(paramField.getText()) && !"".equals(secondParamField.getText())) {
      mrOk = true;
      myParamFirst = paramField.getText();
      myParamSecond = secondParamField.getText();
      setVisible(false);
      dispose();
      return;
    }
    JOptionPane.showMessageDialog(null, "Необходимо заполнить все параметры !!!");
  }

  void TwoParamCancelActionPerformed(ActionEvent evt) {
    setVisible(false);
    dispose();
  }


  JLabel paramLabel;
  JTextField paramField;
  JLabel secondParamLabel;
  JTextField secondParamField;
  private JButton okButton;
  private JButton cancelButton;

}
