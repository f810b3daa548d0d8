/*
 * UI tests for start-up, login and the connection settings, run against a real database and real
 * windows. The tests share static MyFrame and ZDialVhod state, such as the connection, the scanner
 * port and the logged-in user code. The scanner test puts that state back in its finally block. It
 * needs the socat tool to create a pair of linked pseudo-terminals that play the part of the
 * serial port.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pridalio.TestSupport.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

// start, settings, connection and login
public class LoginTest {

    @BeforeClass
    public static void setUp() throws Exception {
        start();
    }

    @Test(timeout = 60000)
    public void startConnectsAndLogsInByPassword() throws Exception {
        // start() leaves an open connection with the admin user, code 1, logged in, and the window
        // title begins with that user's login.
        assertFalse(MyFrame.FBConnect.isClosed());
        assertEquals(1, ZDialVhod.kodUser);
        assertTrue(frame.getTitle().startsWith("Pridalio: admin"));
    }

    @Test(timeout = 60000)
    public void wrongPasswordKeepsTheLoginOpen() throws Exception {
        ZDialVhod[] vhod = new ZDialVhod[1];
        edt(() -> {
            // Built non-modal so that setVisible returns and the test can go on to type into the
            // password field.
            vhod[0] = new ZDialVhod(null, false);
            vhod[0].setVisible(true);
        });
        edt(() -> {
            vhod[0].passwordField.setText("4321");
            vhod[0].loginByPassword();
        });
        assertTrue(vhod[0].isVisible());
        assertFalse(MyFrame.readPassword("nobody", "1234"));
        edt(vhod[0]::dispose);
    }

    @Test(timeout = 60000)
    public void cardCodeFromTheScannerLogsInAnotherUser() throws Exception {
        exec("INSERT INTO PERSON (LOGIN, FIO, PASSW, STATUS_PERSON, TIP, SCANCODE) VALUES ('waiter', 'Официант', 'w', 1, 1, ?)",
                MyFrame.myCodeP("555777".getBytes()));
        int waiter = number("SELECT KOD FROM PERSON WHERE LOGIN = 'waiter'");
        File dir = Files.createTempDirectory("scanner").toFile();
        // socat links two raw pseudo-terminals: bytes written to scanner-in come out of scanner,
        // the path the login dialog will open as its port.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/scanner",
                "pty,raw,echo=0,link=" + dir + "/scanner-in").start();
        String port = MyFrame.scanerPort;
        try {
            // Waits for socat to create the links before the port path is handed over.
            while (!new File(dir, "scanner-in").exists()) {
                Thread.sleep(50);
            }
            MyFrame.scanerPort = dir + "/scanner";
            edt(() -> {
                MyFrame.myDialVhod = new ZDialVhod(null, false);
                MyFrame.myDialVhod.setVisible(true);
            });
            FileOutputStream scanner = new FileOutputStream(new File(dir, "scanner-in"));
            // The carriage return ends the card code. The login dialog hides itself once the user
            // is recognised, and the loop below waits for that.
            scanner.write("555777\r".getBytes());
            scanner.flush();
            while (MyFrame.myDialVhod.isVisible()) {
                Thread.sleep(50);
            }
            scanner.close();
            assertEquals(waiter, ZDialVhod.kodUser);
            assertEquals("waiter", ZDialVhod.nameUser);
        } finally {
            MyFrame.scanerPort = port;
            socat.destroy();
            // Other tests expect the admin, code 1, to be the current user.
            ZDialVhod.kodUser = 1;
        }
    }

    @Test(timeout = 60000)
    public void setupDialogUntilThePathIsCorrected() throws Exception {
        // A path other than DB makes the next connection attempt fail and show the setup dialog.
        // That dialog is answered with Настроить and then the correct path.
        MyFrame.PathToBdWin = "/var/lib/firebird/3.0/data/missing.fdb";
        answer(ZDialSetup.class, setup -> click(setup, "Настроить"));
        answer(ZDialPath.class, path -> {
            path.pathField.setText(DB);
            click(path, "Ok");
        });
        edt(MyFrame::connectBase);
        assertFalse(MyFrame.FBConnect.isClosed());
        Properties settings = new Properties();
        settings.load(new FileReader(MyFrame.myDir + "/pridalio.properties"));
        // Accepting the path dialog saved the settings, so the corrected path is now in
        // pridalio.properties in the program directory.
        assertEquals(DB, settings.getProperty("PathToBdWin"));
    }

    @Test(timeout = 60000)
    public void pathButtonsShowExamplesAndDefaults() throws Exception {
        ZDialPath[] path = new ZDialPath[1];
        edt(() -> {
            path[0] = new ZDialPath(null, false);
            path[0].setVisible(true);
        });
        // An empty step lets events queued while the dialog was being shown finish before its
        // fields are read.
        edt(() -> { });
        assertEquals(DB, path[0].pathField.getText());
        boolean[] shown = new boolean[2];
        answer(ZDialPrimerIP.class, primer -> {
            shown[0] = true;
            primer.dispose();
        });
        edt(() -> clickListener(path[0], PathUrlHelpHandler.class));
        answer(ZDialPrimerPath.class, primer -> {
            shown[1] = true;
            primer.dispose();
        });
        edt(() -> clickListener(path[0], PathDbHelpHandler.class));
        assertTrue(shown[0] && shown[1]);
        edt(() -> {
            path[0].urlField.setText("server");
            // The default buttons overwrite whatever was typed: localhost for the server and a
            // fixed Windows path for the database.
            clickListener(path[0], PathUrlDefaultHandler.class);
            clickListener(path[0], PathDbDefaultHandler.class);
        });
        assertEquals("localhost", path[0].urlField.getText());
        assertEquals("c:\\Program Files\\KitRealSQL\\basereal.fdb", path[0].pathField.getText());
        edt(() -> click(path[0], "Cancel"));
        // Cancel leaves mrOK false and MyFrame.PathToBdWin as it was.
        assertFalse(ZDialPath.mrOK);
        assertEquals(DB, MyFrame.PathToBdWin);
    }
}
