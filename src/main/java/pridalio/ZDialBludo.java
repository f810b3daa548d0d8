/*
 * Edits one dish's parameters in a modal form whose public fields serve both as input and as
 * result. formComponentShown clears mrOk and copies the public fields into the text fields through
 * bBludoResetActionPerformed, which can be rerun to discard edits. Ok checks the name, parses
 * price, discount percent and section, and only if all succeed writes every field back, sets mrOk
 * and closes. Cancel closes with mrOk false, so a caller should check mrOk before trusting the
 * fields. The price can also be typed on a ZDialKlavaNum keypad.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UnsupportedLookAndFeelException;

// параметры блюда: ZDialMenu заполняет поля перед показом и читает их после Ok
public class ZDialBludo extends JDialog {

    public String nameBludo = "";
    public String dopInfo = "";
    public String vihodBludo = "";
    public double cenaBludo = 0;
    public int maxPercent = 0;
    /**
     * Section starts at 1 and the others at zero or empty; these are what the form shows if the
     * caller sets nothing.
     */
    public int mySection = 1;
    public String mySKod = "";
    /**
     * Set true only by a successful Ok and cleared on show and on cancel, so it reports the latest
     * session only.
     */
    public boolean mrOk = false;

    /**
     * Components are built and packed first, then setLocationRelativeTo(null) centres the packed
     * dialog on the screen.
     */
    public ZDialBludo(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Standalone start: tries the Nimbus look and feel, logging any failure and keeping the
     * default, then queues BludoLauncher on the AWT event dispatch thread.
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
            Logger.getLogger(ZDialBludo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ZDialBludo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ZDialBludo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ZDialBludo.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new BludoLauncher());
    }

    private void initComponents() {

        fieldsPanel = new JPanel();
        nameField = new JTextField();
        dopField = new JTextField();
        vihodField = new JTextField();
        cenaPanel = new JPanel();
        cenaField = new JTextField();
        keyPadButton = new JButton();
        percentField = new JTextField();
        sectionField = new JTextField();
        sKodField = new JTextField();
        buttonPanel = new JPanel();
        okButton = new JButton();
        resetButton = new JButton();
        jBtnCancel = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Параметры блюда");
        // Preferred size is set before pack, so pack sizes the dialog to 700 by 400 rather than to
        // the fields' natural size.
        setPreferredSize(new Dimension(700, 400));
        addComponentListener(new BludoShownListener(this));

        // Seven rows of label and field, one per addField call below; adding a row needs this
        // count raised.
        fieldsPanel.setLayout(new GridLayout(7, 2));
        addField("Наименование блюда", nameField);
        addField("Дополнительная информация", dopField);
        addField("Выход", vihodField);
        // The price field and the "..." keypad button share one grid cell, with the field
        // stretching in the centre.
        cenaPanel.setLayout(new BorderLayout());
        cenaPanel.add(cenaField, BorderLayout.CENTER);
        keyPadButton.setText("...");
        keyPadButton.addActionListener(new BludoActionListener(this));
        cenaPanel.add(keyPadButton, BorderLayout.EAST);
        addField("Цена", cenaPanel);
        addField("Максимальный % скидки", percentField);
        addField("Секция (кухня)", sectionField);
        addField("Код блюда", sKodField);
        getContentPane().add(fieldsPanel, BorderLayout.CENTER);

        // One row with as many columns as buttons, so Ok, reset and Cancel share the width
        // equally.
        buttonPanel.setPreferredSize(new Dimension(166, 56));
        buttonPanel.setLayout(new GridLayout(1, 0));

        okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png"))); // NOI18N
        okButton.setText("Ok");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(okButton);

        resetButton.setText("Вернуть");
        resetButton.addActionListener(new BludoResetListener(this));
        buttonPanel.add(resetButton);

        jBtnCancel.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        jBtnCancel.setText("Cancel");
        jBtnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelActionPerformed(evt);
            }
        });
        buttonPanel.add(jBtnCancel);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Adds a label and its component as the next two grid cells, so calls must come in row order;
     * both get plain 14 point Tahoma.
     */
    private void addField(String name, java.awt.Component field) {
        JLabel label = new JLabel(name);
        label.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        fieldsPanel.add(label);
        field.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        fieldsPanel.add(field);
    }

    /**
     * Starts a fresh session: without clearing mrOk, a reopened dialog would still report an
     * earlier Ok.
     */
    void formComponentShown(ComponentEvent evt) {
        mrOk = false;
        // The reset step ignores its event, so null is passed.
        bBludoResetActionPerformed(null);
    }

    // цена набирается на цифровой клавиатуре
    void keyPadActionPerformed(ActionEvent evt) {
        // Modal keypad: setVisible blocks until it closes, then mrOk tells whether a number was
        // confirmed; otherwise the price field is left as it was.
        ZDialKlavaNum klavaNum = new ZDialKlavaNum(null, true);
        klavaNum.setVisible(true);
        if (klavaNum.mrOk) {
            // The typed value goes through the shared money formatter before it is shown.
            cenaField.setText(MyFrame.myFormatterMoney.format(klavaNum.itog));
        }
    }

    // вернуть значения, с которыми окно было открыто
    void bBludoResetActionPerformed(ActionEvent evt) {
        nameField.setText(nameBludo);
        dopField.setText(dopInfo);
        vihodField.setText(vihodBludo);
        // Price is shown through the money formatter, while percent and section use
        // Integer.toString, so defaults appear as 0 and 1.
        cenaField.setText(MyFrame.myFormatterMoney.format(cenaBludo));
        percentField.setText(Integer.toString(maxPercent));
        sectionField.setText(Integer.toString(mySection));
        sKodField.setText(mySKod);
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        // Only an exactly empty name is refused; a name of spaces alone passes.
        if ("".equals(nameField.getText())) {
            JOptionPane.showMessageDialog(null, "Необходимо ввести наименование блюда !!!");
            return;
        }
        double cena;
        int percent, section;
        // All three numbers are parsed into locals before any field is assigned, so a bad entry
        // leaves the public fields and mrOk untouched and the dialog open.
        try {
            // A comma becomes a dot, so a price of 12,50 parses as 12.5; percent and section must
            // be plain integers, e.g. 10 but not 10.5.
            cena = Double.parseDouble(cenaField.getText().replace(',', '.'));
            percent = Integer.parseInt(percentField.getText());
            section = Integer.parseInt(sectionField.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Цена, % скидки и секция должны быть числами !!!");
            return;
        }
        cenaBludo = cena;
        maxPercent = percent;
        mySection = section;
        nameBludo = nameField.getText();
        dopInfo = dopField.getText();
        vihodBludo = vihodField.getText();
        mySKod = sKodField.getText();
        mrOk = true;
        // Hiding returns control to whoever showed the modal dialog; dispose then frees its window
        // resources.
        setVisible(false);
        dispose();
    }

    /**
     * Closes without writing back, so the public fields keep the values the dialog opened with.
     */
    private void jBtnCancelActionPerformed(ActionEvent evt) {
        mrOk = false;
        setVisible(false);
        dispose();
    }

    /**
     * Components are package-private so other classes in the package can reach them; the panels
     * and two buttons stay private.
     */
    private JPanel fieldsPanel;
    JTextField nameField;
    JTextField dopField;
    JTextField vihodField;
    private JPanel cenaPanel;
    JTextField cenaField;
    JButton keyPadButton;
    JTextField percentField;
    JTextField sectionField;
    JTextField sKodField;
    private JPanel buttonPanel;
    JButton okButton;
    private JButton resetButton;
    private JButton jBtnCancel;
}
