/*
 * Runs a login dialog in which a person signs in either by scanning a card on a serial port or by
 * choosing a login and typing its password. The constructor opens the serial port named in MyFrame
 * and attaches sEventListener, which collects one code per scan, matches it on the Swing event
 * thread with findPersonByScan and hides the dialog held in MyFrame.myDialVhod. The password path
 * goes through loginByPassword, which checks the password with MyFrame.readPassword, closes the
 * port and loads the person's row. Results land in the static fields mrOk, kodUser, statusUser and
 * nameUser, which callers read once the dialog is gone; Cancel resets them.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class ZDialVhod extends JDialog {

    /**
     * Shared login result, set true by a matched scan or a passed password check and false by
     * Cancel; it is static and the constructor does not reset it, so it keeps its last value until
     * one of those paths runs.
     */
    public static boolean mrOk = false;
    /**
     * Key, status and login of the signed-in person, copied from the PERSON row; Cancel and a
     * login missing from PERSON set them to 0, 10 and "X".
     */
    public static int kodUser;
    public static int statusUser;
    public static String nameUser;
    /**
     * Static so that the static sEventListener and the Runnable it queues can read and close the
     * port opened by the constructor.
     */
    public static SerialPort serialPort;
    /**
     * Static and reassigned by each initComponents call, so it refers to the Cancel button of the
     * most recently built dialog.
     */
    public static JButton jBtnCancel;

    /** Creates new form ZDialVhod */
    public ZDialVhod(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Setting the size after initComponents overrides the packed size with 70% of screen
        // height and 40% of width, e.g. 768x756 on a 1920x1080 screen; passing null to
        // setLocationRelativeTo centres the dialog on the screen.
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        size.height = (int) (size.height * 0.7);
        size.width = (int) (size.width * 0.4);
        this.setSize(size);
        this.setLocationRelativeTo(null);

        serialPort = new SerialPort(MyFrame.scanerPort);

        // Opens the port at MyFrame.speedScanerPort with 8 data bits, 1 stop bit and no parity,
        // and with MASK_RXCHAR only receive events reach the listener; a failure is just printed,
        // and password login still works.
        try {
            serialPort.openPort();
            serialPort.setParams(MyFrame.speedScanerPort, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            serialPort.setEventsMask(SerialPort.MASK_RXCHAR);
            serialPort.addEventListener(new sEventListener());
        } catch (SerialPortException ex) {
            System.out.println(ex);
        }
    }

    /**
     * Looks a person up by card code: the raw bytes pass through MyFrame.myCodeP before matching
     * SCANCODE. On a match the first row fills kodUser, statusUser and nameUser and true is
     * returned; no row or an SQL error returns false and leaves those fields as they were.
     */
    public static boolean findPersonByScan(byte[] codeP) {
        boolean result = false;
        PreparedStatement ps;
        try {
            ps = MyFrame.FBConnect.prepareStatement("SELECT KOD, STATUS_PERSON, LOGIN FROM PERSON WHERE SCANCODE = ?",
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ps.setBytes(1, MyFrame.myCodeP(codeP));
            ResultSet rs = ps.executeQuery();
            // The scrollable result type allows first(); on an empty result the cursor sits on no
            // row, so getRow() gives 0.
            rs.first();
            if (rs.getRow() > 0) {
                kodUser = rs.getInt(1);
                statusUser = rs.getInt(2);
                nameUser = rs.getString(3);
                result = true;
            }
            rs.close();
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * Order matters: with no login selected or a wrong password it returns early with the port
     * still open, so a card can still be scanned; only a passed check closes the port, loads the
     * row and ends the dialog.
     */
    final void loginByPassword() {
        //Проверить пароль
        if (userComboBox.getSelectedItem() == null) {
            return;
        }
        if (!MyFrame.readPassword(userComboBox.getSelectedItem().toString(), passwordField.getText())) {
            passwordField.requestFocus();
            return;
        }

        try {
            // The port is closed before the lookup, so no scan can arrive while the password login
            // finishes.
            serialPort.closePort();
        } catch (SerialPortException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }

        PreparedStatement st;
        try {
            st = MyFrame.FBConnect.prepareStatement("SELECT KOD, STATUS_PERSON, PASSW FROM PERSON WHERE LOGIN = ?",
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            st.setString(1, userComboBox.getSelectedItem().toString());
            ResultSet rs = st.executeQuery();
            // last() then getRow() counts the rows, and first() moves back so the first one is
            // read.
            rs.last();
            int rc = rs.getRow();
            rs.first();
            if (rc > 0) {
                kodUser = rs.getInt(1);
                statusUser = rs.getInt(2);
                nameUser = userComboBox.getSelectedItem().toString();                
            } else {
                kodUser = 0;
                statusUser = 10;
                nameUser = "X";
            }
            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Hiding and disposing ends the dialog; for a modal dialog this returns control to the
        // caller of setVisible(true), which then reads the static results.
        mrOk = true;

        this.setVisible(false);
        this.dispose();
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Uses the Nimbus look and feel when it is installed; otherwise the default stays, and
        // each failure to set it is only logged.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Hands startup to VhodLauncher on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new VhodLauncher());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        buttonAreaPanel = new JPanel();
        okCancelPanel = new JPanel();
        okButton = new JButton();
        jBtnCancel = new JButton();
        fieldsPanel = new JPanel();
        labelsPanel = new JPanel();
        scanPromptLabel = new JLabel();
        selectUserLabel = new JLabel();
        passwordPromptLabel = new JLabel();
        userComboBox = new JComboBox<>();
        passwordField = new JPasswordField();

        // The window close button does nothing, so the dialog ends only through Ok, Enter, a
        // matched scan or Cancel, and only Cancel resets the results.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Вход в систему");
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        // Enter released on the form, the fields panel, the user list or the password field runs
        // loginByPassword in each case.
        addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                formKeyReleased(evt);
            }
        });

        mainPanel.setLayout(new BorderLayout());

        buttonAreaPanel.setLayout(new BorderLayout());

        okCancelPanel.setPreferredSize(new Dimension(166, 66));
        okCancelPanel.setLayout(new GridLayout(1, 0));

        okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png"))); // NOI18N
        okButton.setText("Ok");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        okCancelPanel.add(okButton);

        jBtnCancel.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        jBtnCancel.setText("Cancel");
        jBtnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnCancelActionPerformed(evt);
            }
        });
        okCancelPanel.add(jBtnCancel);

        buttonAreaPanel.add(okCancelPanel, BorderLayout.CENTER);

        mainPanel.add(buttonAreaPanel, BorderLayout.SOUTH);

        fieldsPanel.setPreferredSize(new Dimension(380, 350));
        fieldsPanel.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                fieldsPanelKeyReleased(evt);
            }
        });
        // Four rows for three components: the labels, the user list and the password field fill
        // the first three, and the fourth stays empty.
        fieldsPanel.setLayout(new GridLayout(4, 1));

        labelsPanel.setLayout(new GridLayout(3, 1));

        scanPromptLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        scanPromptLabel.setHorizontalAlignment(SwingConstants.CENTER);
        scanPromptLabel.setText("Отсканировать карточку входа, или:");
        labelsPanel.add(scanPromptLabel);

        selectUserLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        selectUserLabel.setHorizontalAlignment(SwingConstants.CENTER);
        selectUserLabel.setText("Выбрать имя пользователя");
        labelsPanel.add(selectUserLabel);

        passwordPromptLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        passwordPromptLabel.setHorizontalAlignment(SwingConstants.CENTER);
        passwordPromptLabel.setText("Ввести пароль");
        labelsPanel.add(passwordPromptLabel);

        fieldsPanel.add(labelsPanel);

        userComboBox.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        userComboBox.setPreferredSize(new Dimension(380, 28));
        // Picking a login moves focus to the password field so the password can be typed at once.
        userComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                userComboBoxActionPerformed(evt);
            }
        });
        userComboBox.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                userComboBoxKeyReleased(evt);
            }
        });
        fieldsPanel.add(userComboBox);

        passwordField.setFont(new Font("Arial", 1, 48)); // NOI18N
        passwordField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                passwordFieldKeyReleased(evt);
            }
        });
        fieldsPanel.add(passwordField);

        mainPanel.add(fieldsPanel, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        pack();
    }

    // Fill the user list with the logins allowed to sign in
    private void formComponentShown(ComponentEvent evt) {
        // Clears any earlier password and focuses the field before the list is filled.
        passwordField.setText("");
        passwordField.requestFocus();
        Statement st;
        try {
            st = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Only persons with TIP above 0 and STATUS_PERSON from 1 to 3 are offered, sorted by
            // login; items are appended to whatever the list already holds, and adding the first
            // item to an empty list selects it.
            ResultSet rs = st.executeQuery("SELECT LOGIN FROM PERSON WHERE TIP > 0 AND STATUS_PERSON > 0 AND STATUS_PERSON < 4 ORDER BY LOGIN");
            // Counting rows with last() and getRow() lets the loop read exactly rc rows; with none
            // it does not run.
            rs.last();
            int rc = rs.getRow();
            rs.first();
            for (int i = 0; i < rc; i++) {
                userComboBox.addItem(rs.getString(1));
                rs.next();
            }
            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void formKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            loginByPassword();
        }
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        loginByPassword();
    }

    /**
     * Cancel stores the same fallback values as an unknown login, clears mrOk and closes the port
     * only if the constructor managed to open it.
     */
    private void jBtnCancelActionPerformed(ActionEvent evt) {
        kodUser = 0;
        statusUser = 10;
        nameUser = "X";
        mrOk = false;
        try {
            if (serialPort.isOpened()) {
                serialPort.closePort();
            }
        } catch (SerialPortException ex) {
            Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.setVisible(false);
        this.dispose();
    }

    private void fieldsPanelKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            loginByPassword();
        }
    }

    private void userComboBoxActionPerformed(ActionEvent evt) {
        passwordField.requestFocus();
    }

    private void userComboBoxKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            loginByPassword();
        }
    }

    private void passwordFieldKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            loginByPassword();
        }
    }

    private JPanel buttonAreaPanel;
    private JButton okButton;
    private JPanel fieldsPanel;
    private JPanel labelsPanel;    
    private JPanel mainPanel;
    JComboBox<String> userComboBox;
    JPasswordField passwordField;
    private JLabel passwordPromptLabel;
    private JLabel scanPromptLabel;
    private JLabel selectUserLabel;
    private JPanel okCancelPanel;

    /**
     * Runs on the serial library's event thread, not the Swing thread, which is why the lookup and
     * the window changes are queued with invokeLater; as a static nested class it reaches the port
     * only through ZDialVhod.serialPort.
     */
    public static class sEventListener implements SerialPortEventListener {

        @Override
        public void serialEvent(SerialPortEvent event) {
            byte buffer;
            char[] buf;
            String readStr;
            if (event.isRXCHAR()) {//If data is available
                try {
                    // Characters are read one at a time; the loop stops at the first one whose
                    // value, cast to a signed byte, is 13 or less, so CR, LF and other control
                    // codes end the code, as do characters whose low byte is 128 or more. Example:
                    // "A17\r" gives outStr "A17", while a leading CR gives an empty string and no
                    // lookup.
                    readStr = ZDialVhod.serialPort.readString(1);
                    buf = readStr.toCharArray();
                    buffer = (byte) buf[0];
                    String outStr = "";
                    // Read characters until a control character ends the code
                    while (buffer > 13) {
                        outStr = outStr + readStr;
                        readStr = ZDialVhod.serialPort.readString(1);
                        buf = readStr.toCharArray();
                        buffer = (byte) buf[0];
                    }
                    if (outStr.length() > 0) {
                        // Discards anything left in the receive buffer, such as a line feed after
                        // the carriage return, so it is not read as the start of the next code.
                        ZDialVhod.serialPort.purgePort(SerialPort.PURGE_RXCLEAR);
                        // A final copy is needed for the anonymous Runnable to capture the code.
                        final String code = outStr;
                        // окна меняются только в потоке событий Swing
                        EventQueue.invokeLater(new Runnable() {
                            public void run() {
                                // The string goes back to bytes with the platform default charset.
                                // A match sets mrOk, closes the port and hides the dialog held in
                                // MyFrame.myDialVhod.
                                if (ZDialVhod.findPersonByScan(code.getBytes())) {
                                    ZDialVhod.mrOk = true;
                                    try {
                                        if (ZDialVhod.serialPort.isOpened()) {
                                            ZDialVhod.serialPort.closePort();
                                        }
                                    } catch (SerialPortException ex) {
                                        Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    MyFrame.myDialVhod.setVisible(false);
                                    MyFrame.myDialVhod.dispose();
                                    return;
                                }
                                // No match leaves the port open, so another card can be scanned
                                // after the message is closed.
                                JOptionPane.showMessageDialog(null, "Пользователь с таким кодом не найден !");
                            }
                        });
                    }
                } catch (SerialPortException ex) {
                    System.out.println(ex);
                }
            }
        }
    }
}
