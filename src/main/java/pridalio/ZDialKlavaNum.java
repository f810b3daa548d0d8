/*
 * Collects a number typed on large on-screen keys and returns it in itog with mrOk set. The key
 * methods append text to displayField, bBackActionPerformed removes the last character and
 * bClearActionPerformed empties it. bSubmitActionPerformed and bEnterActionPerformed end in the
 * same parse, which accepts a comma as the decimal separator and closes only on success.
 * formComponentShown empties the display and clears mrOk, so each opening starts fresh.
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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UnsupportedLookAndFeelException;

// цифровая клавиатура: набранное число возвращается в itog
public class ZDialKlavaNum extends JDialog {

    /**
     * True only after a successful parse; read itog only when this is set, since itog is not reset
     * on show.
     */
    public boolean mrOk = false;
    public double itog = 0;

    public ZDialKlavaNum(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Standalone start: tries Nimbus, logs any failure and keeps the default look, then queues
     * KlavaNumLauncher on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ZDialKlavaNum.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ZDialKlavaNum.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ZDialKlavaNum.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ZDialKlavaNum.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new KlavaNumLauncher());
    }

    private void initComponents() {

        displayField = new JTextField();
        keysPanel = new JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ввести число");
        setPreferredSize(new Dimension(360, 460));
        addComponentListener(new KlavaNumShownListener(this));

        // Bold 36 point Arial, right-aligned like a calculator display; style 1 is Font.BOLD.
        displayField.setFont(new Font("Arial", 1, 36)); // NOI18N
        displayField.setHorizontalAlignment(JTextField.RIGHT);
        displayField.addActionListener(new KlavaNumEnterListener(this));
        getContentPane().add(displayField, BorderLayout.NORTH);

        // Five rows of three: 7 8 9, then 4 5 6, then 1 2 3, then 0 , <-, then C, a filler and Ok;
        // the grid needs exactly 15 cells in this order.
        keysPanel.setLayout(new GridLayout(5, 3));
        keysPanel.add(key("7", new KlavaNumKeyListener7(this)));
        keysPanel.add(key("8", new KlavaNumKeyListener8(this)));
        keysPanel.add(key("9", new KlavaNumDigitListener(this)));
        keysPanel.add(key("4", new KlavaNumKeyListener4(this)));
        keysPanel.add(key("5", new KlavaNumKeyListener5(this)));
        keysPanel.add(key("6", new KlavaNumKeyListener6(this)));
        keysPanel.add(key("1", new KlavaNumKeyListener1(this)));
        keysPanel.add(key("2", new KlavaNumKeyListener2(this)));
        keysPanel.add(key("3", new KlavaNumKeyListener3(this)));
        keysPanel.add(key("0", new KlavaNumDigitListener(this)));
        keysPanel.add(key(",", new KlavaNumDigitListener(this)));
        keysPanel.add(key("<-", new KlavaNumBackspaceListener(this)));
        keysPanel.add(key("C", new KlavaNumClearListener(this)));
        // The empty panel fills the middle cell of the last row so Ok lands in the right column.
        keysPanel.add(new JPanel());
        keysPanel.add(key("Ok", new KlavaNumSubmitListener(this)));
        getContentPane().add(keysPanel, BorderLayout.CENTER);

        pack();
    }

    /**
     * Each key gets a bold 28 point font and the listener passed in.
     */
    private JButton key(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.setFont(new Font("Arial", 1, 28)); // NOI18N
        button.addActionListener(listener);
        return button;
    }

    void formComponentShown(ComponentEvent evt) {
        displayField.setText("");
        mrOk = false;
    }

    /**
     * Digits are appended as text with no limit on length or leading zeros, so 0 then 7 shows 07,
     * which still parses as 7.
     */
    void bOneActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "1");
    }

    void bTwoActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "2");
    }

    void bThreeActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "3");
    }

    void bFourActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "4");
    }

    void bFiveActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "5");
    }

    void bSixActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "6");
    }

    void bSevenActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "7");
    }

    void bEightActionPerformed(ActionEvent evt) {
        displayField.setText(displayField.getText() + "8");
    }

    // 9, 0 и запятая: добавляется надпись нажатой клавиши
    void bNumbActionPerformed(ActionEvent evt) {
        // The event source must be a JButton, since its label is what gets appended; on the 9, 0
        // and comma keys this adds that digit or a comma.
        displayField.setText(displayField.getText() + ((JButton) evt.getSource()).getText());
    }

    void bBackActionPerformed(ActionEvent evt) {
        String text = displayField.getText();
        // The guard keeps backspace on an empty display from calling substring with an end of -1.
        if (text.length() > 0) {
            displayField.setText(text.substring(0, text.length() - 1));
        }
    }

    void bClearActionPerformed(ActionEvent evt) {
        displayField.setText("");
    }

    /**
     * Gives the same result as Enter, so both paths share one validation.
     */
    void bSubmitActionPerformed(ActionEvent evt) {
        bEnterActionPerformed(evt);
    }

    void bEnterActionPerformed(ActionEvent evt) {
        try {
            // The comma becomes a dot, so 3,5 parses as 3.5 and 12, as 12.0; empty text, or two
            // commas as in 1,2,3, throw and fall through to the message.
            itog = Double.parseDouble(displayField.getText().replace(',', '.'));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Введено не число !!!");
            // On failure the dialog stays open with its text kept, so the user can correct it.
            return;
        }
        // mrOk is set only once itog holds the parsed value; the modal dialog then hides, so the
        // caller's setVisible returns.
        mrOk = true;
        setVisible(false);
        dispose();
    }

    /**
     * Package-private so other classes in the package can reach the display.
     */
    JTextField displayField;
    private JPanel keysPanel;
}
