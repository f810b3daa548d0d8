/*
 * A small window for picking which of four serial ports the entry-card scanner uses. The choice is
 * written into the shared static MyFrame.scanerPort, and then the window closes itself. The label
 * at the top shows the port and speed as they were when the dialog was built. Each button gets its
 * own listener object built with this dialog, and each bCon handler stores one fixed port name
 * before disposing the window. The speed is only displayed; nothing in this class changes it.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;

// выбор порта сканера карточек входа
public class ZDialScannerSettings extends JDialog {

    /**
     * The layout is built before centering because setLocationRelativeTo(null) centers the dialog
     * on the screen using the size that pack() gave it in initComponents.
     */
    public ZDialScannerSettings(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Stand-alone entry point. It tries the Nimbus look and feel; if Nimbus is missing or fails to
     * load, the error is only logged and Swing keeps its default look. A launcher is then queued
     * so start-up continues on the event dispatch thread.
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
            Logger.getLogger(ZDialScannerSettings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ZDialScannerSettings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ZDialScannerSettings.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ZDialScannerSettings.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new ScannerSettingsLauncher());
    }

    private void initComponents() {

        portLabel = new JLabel();
        buttonPanel = new JPanel();
        conOneButton = new JButton();
        conTwoButton = new JButton();
        conThreeButton = new JButton();
        conFourButton = new JButton();

        // Closing with the window's own button disposes the dialog without touching scanerPort, so
        // the previous port stays in effect.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Порт сканера");

        portLabel.setFont(new Font("Arial", 0, 18)); // NOI18N
        portLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Read once, at construction. Picking a port closes the window, so the label is never
        // refreshed.
        portLabel.setText("Сейчас: " + MyFrame.scanerPort + ", " + MyFrame.speedScanerPort);
        getContentPane().add(portLabel, BorderLayout.NORTH);

        buttonPanel.setLayout(new GridLayout(1, 4));

        conOneButton.setText("COM1");
        conOneButton.addActionListener(new ScannerSettingsListener1(this));
        buttonPanel.add(conOneButton);

        conTwoButton.setText("COM2");
        conTwoButton.addActionListener(new ScannerSettingsListener2(this));
        buttonPanel.add(conTwoButton);

        conThreeButton.setText("COM3");
        conThreeButton.addActionListener(new ScannerSettingsListener3(this));
        buttonPanel.add(conThreeButton);

        conFourButton.setText("COM4");
        conFourButton.addActionListener(new ScannerSettingsListener4(this));
        buttonPanel.add(conFourButton);

        getContentPane().add(buttonPanel, BorderLayout.CENTER);

        pack();
    }

    void bConOneActionPerformed(ActionEvent evt) {
        MyFrame.scanerPort = "COM1";
        dispose();
    }

    void bConTwoActionPerformed(ActionEvent evt) {
        MyFrame.scanerPort = "COM2";
        dispose();
    }

    void bConThreeActionPerformed(ActionEvent evt) {
        MyFrame.scanerPort = "COM3";
        dispose();
    }

    void bConFourActionPerformed(ActionEvent evt) {
        MyFrame.scanerPort = "COM4";
        dispose();
    }

    private JLabel portLabel;
    private JPanel buttonPanel;
    private JButton conOneButton;
    private JButton conTwoButton;
    private JButton conThreeButton;
    private JButton conFourButton;
}
