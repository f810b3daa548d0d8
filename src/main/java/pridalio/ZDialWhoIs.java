/*
 * Lets the user pick a client name from a stored list or type one. When the dialog is shown it
 * loads the text kept under NAME_CLIENT in MY_PARAM into a read-only pane. selectClientAtCaret
 * finds the name under the caret, highlights it and copies it into nameField, both on load and on
 * every click. Ok copies nameField into whoIs and sets mrOk, Cancel clears mrOk, and spisokExist
 * tells whether the stored list was found; the caller reads these public fields after the dialog
 * closes.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class ZDialWhoIs extends javax.swing.JDialog {

    /**
     * Emptied at the start of every selectClientAtCaret call and set to the name field's text only
     * by Ok.
     */
    public String whoIs;
    public boolean mrOk;
    /**
     * True only when the MY_PARAM row was found on the latest showing.
     */
    public boolean spisokExist;

    /** Creates new form ZDialWhoIs */
    public ZDialWhoIs(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        // 80% of screen height and 60% of width, e.g. 1152x864 on a 1920x1080 screen, centred on
        // the screen.
        size.height = (int) (size.height * 0.8);
        size.width = (int) (size.width * 0.6);
        this.setSize(size);
        this.setLocationRelativeTo(null);
    }

    /**
     * Walks the names split on tab, LF and CR, keeping tokenStart and nextStart as the text
     * offsets of the current name and of the one after it. These offsets match the text only when
     * each name is followed by exactly one delimiter character. Example: text "Ann\nBob\n" with
     * the mark at 5: Ann gives 0 and 4, a miss; Bob gives 4 and 8, a hit, so offsets 4 to 7 are
     * highlighted and nameField gets "Bob".
     */
    final void selectClientAtCaret() {
        int tokenStart = -1;
        int nextStart = 0;
        String token = "";
        StringTokenizer st;
        whoIs = "";
        // With two characters or fewer, or with the mark past the last name, nothing is selected
        // and nameField keeps its text.
        if (clientTextPane.getText().length() > 2) {
            st = new StringTokenizer(clientTextPane.getText(), "\t\n\r", false);
            while (st.hasMoreTokens()) {
                tokenStart = tokenStart + token.length() + 1;
                token = st.nextToken();
                nextStart = nextStart + token.length() + 1;
                // The caret mark is the selection anchor, which after a click is the clicked
                // offset.
                if (clientTextPane.getCaret().getMark() >= tokenStart & clientTextPane.getCaret().getMark() < nextStart) {
                    clientTextPane.select(tokenStart, (nextStart - 1));// <--- Heгo ПОДСВЕЧИВАЕТ!!!!!
                    nameField.setText(token);
                    return;
                }
            }
        }
    }

    /**
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Uses the Nimbus look and feel when it is installed; otherwise the default stays, and
        // failures are only logged.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(ZDialWhoIs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ZDialWhoIs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ZDialWhoIs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ZDialWhoIs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Hands startup to WhoIsLauncher on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new WhoIsLauncher());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        listPanel = new JPanel();
        scrollPane = new JScrollPane();
        clientTextPane = new JTextPane();
        nameField = new JTextField();
        buttonPanel = new JPanel();
        okButton = new JButton();
        jBtnCancel = new JButton();

        // The window close button does nothing, so only Ok or Cancel end the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Выбрать или написать имя заказчика");
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        listPanel.setPreferredSize(new java.awt.Dimension(400, 600));
        listPanel.setLayout(new java.awt.BorderLayout());

        scrollPane.setPreferredSize(new java.awt.Dimension(400, 580));

        // Read-only, so names are picked by clicking; new names are typed into nameField below it.
        clientTextPane.setEditable(false);
        clientTextPane.setFont(new java.awt.Font("Arial", 0, 36)); // NOI18N
        clientTextPane.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        clientTextPane.setDoubleBuffered(true);
        clientTextPane.setPreferredSize(new java.awt.Dimension(400, 580));
        clientTextPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clientTextPaneMouseClicked(evt);
            }
        });
        scrollPane.setViewportView(clientTextPane);

        listPanel.add(scrollPane, BorderLayout.CENTER);

        nameField.setFont(new java.awt.Font("Arial", 0, 36)); // NOI18N
        listPanel.add(nameField, BorderLayout.SOUTH);

        getContentPane().add(listPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new java.awt.Dimension(166, 66));
        buttonPanel.setLayout(new java.awt.GridLayout(1, 0));

        okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png"))); // NOI18N
        okButton.setText("Ok");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(okButton);

        jBtnCancel.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        jBtnCancel.setText("Cancel");
        jBtnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelActionPerformed(evt);
            }
        });
        buttonPanel.add(jBtnCancel);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }

    // Load the stored list of client names
    private void formComponentShown(ComponentEvent evt) {
        // If the row is missing, the pane keeps its earlier text. Putting the caret at 0 makes
        // selectClientAtCaret pick the first name; an SQL error skips that selection.
        spisokExist = false;
        Statement st;
        try {
            st = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = st.executeQuery("SELECT MEMO_PARAM FROM MY_PARAM WHERE NAME_PARAM = 'NAME_CLIENT'");
            rs.last();
            int rc = rs.getRow();
            rs.first();
            if (rc > 0) {
                clientTextPane.setText(rs.getString(1));
                spisokExist = true;
                clientTextPane.setCaretPosition(0);
            } else {
                spisokExist = false;
            }
            rs.close();
            st.close();
            selectClientAtCaret();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialWhoIs.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void clientTextPaneMouseClicked(MouseEvent evt) {
        selectClientAtCaret();
    }

    /**
     * Takes the field text whether it was picked or typed, even when it is empty.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        whoIs = nameField.getText();
        mrOk = true;
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Cancel leaves whoIs unchanged; mrOk set to false is what marks that no name was chosen.
     */
    private void jBtnCancelActionPerformed(ActionEvent evt) {
        mrOk = false;
        this.setVisible(false);
        this.dispose();
    }

    private JPanel buttonPanel;
    private JButton okButton;
    private JPanel listPanel;
    private JScrollPane scrollPane;
    private JButton jBtnCancel;
    /**
     * Package-visible, unlike the other components, so code in the same package can reach the list
     * and the name field.
     */
    JTextPane clientTextPane;
    JTextField nameField;
    
}
