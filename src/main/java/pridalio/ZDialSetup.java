/*
 * Dialog shown when the database cannot be reached. It displays the server address and database
 * path currently held in MyFrame and offers three ways out. Настроить opens the modal path dialog,
 * saves the settings only if that dialog reports OK, and then closes. Повторить just closes, and
 * Выход ends the whole program.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;

// показывается, пока нет соединения с базой: после закрытия MyFrame пробует соединиться снова
public class ZDialSetup extends JDialog {

    public ZDialSetup(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Stand-alone entry point with the same Nimbus set-up as the scanner dialog. A missing or
     * failing look and feel is only logged, and start-up continues through the launcher on the
     * event dispatch thread.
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
            Logger.getLogger(ZDialSetup.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ZDialSetup.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ZDialSetup.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ZDialSetup.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new SetupLauncher());
    }

    private void initComponents() {

        messagePanel = new JPanel();
        messageLabel = new JLabel();
        serverLabel = new JLabel();
        baseLabel = new JLabel();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        exitButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Нет соединения с базой данных");

        messagePanel.setLayout(new GridLayout(3, 1));
        messageLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("Нет соединения с сервером и базой данных:");
        messagePanel.add(messageLabel);
        serverLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        serverLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Both labels capture FireBirdURL and PathToBdWin when the dialog is built. If the path
        // dialog later changes those values, this dialog still shows the old ones.
        serverLabel.setText("Сервер: " + MyFrame.FireBirdURL);
        messagePanel.add(serverLabel);
        baseLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        baseLabel.setHorizontalAlignment(SwingConstants.CENTER);
        baseLabel.setText("База данных: " + MyFrame.PathToBdWin);
        messagePanel.add(baseLabel);
        getContentPane().add(messagePanel, BorderLayout.CENTER);

        buttonPanel.setLayout(new GridLayout(1, 3));

        // Icons are loaded from classpath resources under /pridalio; ZDialTwoParam uses the same
        // tick and cancel pictures.
        okButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/ptich.png"))); // NOI18N
        okButton.setText("Настроить");
        okButton.addActionListener(new SetupListener1(this));
        buttonPanel.add(okButton);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        cancelButton.setText("Повторить");
        cancelButton.addActionListener(new SetupListener2(this));
        buttonPanel.add(cancelButton);

        exitButton.setIcon(new ImageIcon(getClass().getResource("/pridalio/exit.png"))); // NOI18N
        exitButton.setText("Выход");
        exitButton.addActionListener(new SetupListener3(this));
        buttonPanel.add(exitButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        pack();
    }

    // ввести сервер и путь к базе, сохранить настройки
    void bOkActionPerformed(ActionEvent evt) {
        // The path dialog is created modal, so setVisible returns only after it closes. Its static
        // mrOK flag is read afterwards to tell an accepted entry from a cancelled one, and
        // settings are written only on acceptance.
        new ZDialPath(null, true).setVisible(true);
        if (ZDialPath.mrOK) {
            MyFrame.saveSettings();
        }
        // This dialog closes whether or not the path was accepted, so the caller regains control
        // in both cases.
        dispose();
    }

    void bCancelActionPerformed(ActionEvent evt) {
        // Retry only closes the dialog and changes nothing, so the caller's next attempt uses the
        // same settings as before.
        dispose();
    }

    void bExitActionPerformed(ActionEvent evt) {
        // Ends the whole JVM with status 0 straight from the button handler; nothing else in this
        // class runs afterwards.
        System.exit(0);
    }

    private JPanel messagePanel;
    private JLabel messageLabel;
    private JLabel serverLabel;
    private JLabel baseLabel;
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton exitButton;
}
