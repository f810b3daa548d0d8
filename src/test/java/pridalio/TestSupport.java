/*
 * Starts the program once per JVM against the database named by the pridalio.db system property,
 * and gives tests ways to drive it. edt runs code on the Swing thread and rethrows its exceptions
 * in the test. waitFor and answer find windows by polling Window.getWindows: answer runs on a
 * daemon thread, so a modal dialog shown inside an edt call can be dismissed while the EDT is busy
 * in that call. A shared set keeps two answers off one window. The SQL helpers use the program's
 * own connection MyFrame.FBConnect. newMenu, openShift, newZakaz and line build the data that the
 * tests check.
 */
package pridalio;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// The program as MyFrame starts it, against the test database, and ways to drive its windows from a test.
final class TestSupport {

    static final String DB = System.getProperty("pridalio.db");
    static MyFrame frame;
    /**
     * Windows already answered while still showing. removeIf drops hidden ones, so a reused window
     * such as the shift dialog can be answered again on its next show.
     */
    private static final Set<Window> answered = new HashSet<Window>();

    interface Action {
        void run() throws Exception;
    }

    // settings file pointing at the test database, then the real start with the login answered
    static synchronized MyFrame start() throws Exception {
        // Each test class calls start in its @BeforeClass; the null check and synchronized make
        // them all share one frame.
        if (frame == null) {
            MyFrame.myDir = Files.createTempDirectory("pridalio").toString();
            MyFrame.FireBirdURL = "localhost";
            MyFrame.PathToBdWin = DB;
            // The settings are written to a fresh temporary directory before the frame exists, so
            // startup reads the test database.
            MyFrame.saveSettings();
            // The answer thread is polling before the frame is built, so a login window shown
            // during construction is answered.
            answer(ZDialVhod.class, vhod -> {
                vhod.passwordField.setText("1234");
                vhod.loginByPassword();
            });
            edt(() -> {
                frame = new MyFrame();
                frame.setVisible(true);
            });
        }
        return frame;
    }

    static void edt(Action action) throws Exception {
        // The array lets the lambda hand a checked exception out. Errors such as a failed
        // assertion leave invokeAndWait wrapped in InvocationTargetException, so they fail the
        // test as well.
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception ex) {
                error[0] = ex;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
    }

    // the window, once shown and its componentShown work done
    static <T extends Window> T waitFor(Class<T> type) throws Exception {
        // Polls every 50 ms for up to 400 rounds, about 20 s, before failing.
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    // An empty EDT call returns only after the events queued before it have run,
                    // including the work queued when the window showed.
                    edt(() -> { });
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        fail("no window " + type.getSimpleName());
        return null;
    }

    // once a window of that type shows (and was not answered before), runs the action on it on the EDT
    static <T extends Window> void answer(Class<T> type, Consumer<T> action) {
        answer(type, w -> true, action);
    }

    static <T extends Window> void answer(Class<T> type, Predicate<T> which, Consumer<T> action) {
        Thread thread = new Thread(() -> {
            // Polls up to 2400 times at 50 ms, about 120 s. The thread ends after its first match
            // or when it is interrupted.
            for (int i = 0; i < 2400; i++) {
                // The lock makes checking and marking a window one step, so two answer threads
                // never take the same window.
                synchronized (answered) {
                    answered.removeIf(w -> !w.isShowing());
                    for (Window w : Window.getWindows()) {
                        if (type.isInstance(w) && w.isShowing() && !answered.contains(w) && which.test(type.cast(w))) {
                            answered.add(w);
                            // after the window's componentShown work
                            SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(() -> action.accept(type.cast(w))));
                            return;
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    // answers the next JOptionPane with the value; the future gets its message
    static CompletableFuture<String> answerMessage(int value) {
        CompletableFuture<String> message = new CompletableFuture<String>();
        // Matches any showing JDialog that holds a JOptionPane. Setting the pane's value closes
        // the dialog and becomes the show call's result.
        answer(javax.swing.JDialog.class, d -> find(d, JOptionPane.class) != null, d -> {
            JOptionPane pane = find(d, JOptionPane.class);
            // String.valueOf turns a non-String message into its toString text.
            message.complete(String.valueOf(pane.getMessage()));
            pane.setValue(value);
        });
        return message;
    }

    static <T extends Component> T find(Container container, Class<T> type) {
        return find(container, type, c -> true);
    }

    /**
     * Depth-first search in component order. It returns the first match or null, so click and
     * clickListener throw NullPointerException when no button matches.
     */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> which) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && which.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Container container, String text) {
        find(container, AbstractButton.class, b -> text.equals(b.getText())).doClick();
    }

    // the button a listener class is registered on
    static void clickListener(Container container, Class<?> listener) {
        find(container, AbstractButton.class, b -> {
            for (Object l : b.getActionListeners()) {
                if (listener.isInstance(l)) {
                    return true;
                }
            }
            return false;
        }).doClick();
    }

    static String value(String sql, Object... args) throws Exception {
        PreparedStatement ps = MyFrame.FBConnect.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        ResultSet rs = ps.executeQuery();
        // Only the first column of the first row is read; with no rows the result is null.
        String result = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return result;
    }

    static int number(String sql, Object... args) throws Exception {
        // A null or non-integer value makes parseInt throw, which fails the test.
        return Integer.parseInt(value(sql, args));
    }

    static void exec(String sql, Object... args) throws Exception {
        PreparedStatement ps = MyFrame.FBConnect.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        ps.execute();
        ps.close();
        // Each statement is committed at once, so the program sees the change on its next read.
        MyFrame.FBConnect.commit();
    }

    static int newKod() throws Exception {
        // The next key from the database's MY_GEN generator. Menus, sections and dishes all take
        // keys from it.
        return number("SELECT GEN_ID(MY_GEN, 1) FROM RDB$DATABASE");
    }

    // a menu: section Soups (Borsch 120.50 code 101, Soup 95), section Hot (Steak 300 code 201 and
    // Potatoes 80 code 202, kitchen section 2), and section Drinks with enough drinks for a second page
    static int newMenu(String name) throws Exception {
        int menu = newKod();
        // The menu's own key is stored both as KOD and as KOD_MENU.
        exec("INSERT INTO SPISOK_MENU (KOD, KOD_MENU, NAME_MENU, DATE_MENU, STATUS) VALUES (?, ?, ?, CURRENT_DATE, 1)", menu, menu, name);
        int soups = section(menu, 1, "Soups");
        dish(menu, soups, "Borsch", 120.50, 1, "101");
        dish(menu, soups, "Soup", 95, 1, "102");
        int hot = section(menu, 2, "Hot");
        dish(menu, hot, "Steak", 300, 2, "201");
        dish(menu, hot, "Potatoes", 80, 2, "202");
        int drinks = section(menu, 3, "Drinks");
        // i runs from 10 to 39, which gives 30 drinks at 10 each with no code.
        for (int i = 10; i < 40; i++) {
            dish(menu, drinks, "Drink " + i, 10, 1, null);
        }
        return menu;
    }

    static int section(int menu, int sort, String name) throws Exception {
        int kod = newKod();
        exec("INSERT INTO MENU_GROUP (KOD, KOD_SPISOK_MENU, MY_SORT, NAME_GROUP, STATUS) VALUES (?, ?, ?, ?, 1)", kod, menu, sort, name);
        return kod;
    }

    static int dish(int menu, int section, String name, double cena, int kitchen, String code) throws Exception {
        int kod = newKod();
        exec("INSERT INTO MENU_STR (KOD, KOD_MENU, KOD_MENU_GROUP, NAME, VIHOD, CENA, STATUS, SECTION, S_KOD) VALUES (?, ?, ?, ?, '1', ?, 1, ?, ?)",
                kod, menu, section, name, cena, kitchen, code);
        return kod;
    }

    // closes any open shift and opens one on the menu, as the program reads it at start
    static int openShift(int menu) throws Exception {
        exec("UPDATE SMENA SET STATUS = STATUS + 10 WHERE STATUS < 10");
        exec("INSERT INTO SMENA (KOD_PERSON, KOD_MENU, DATE_OPEN, TIME_OPEN, STATUS) VALUES (1, ?, CURRENT_DATE, CURRENT_TIME, 1)", menu);
        // The frame reloads the shift, so MyFrame.kodSmena is the key of the row just inserted.
        edt(() -> MyFrame.handleFrameRefresh(frame));
        return MyFrame.kodSmena;
    }

    static int newZakaz(String whoIs) throws Exception {
        MyFrame.newZakaz(whoIs);
        // The new order is taken to be the one with the largest key in ZAKAZ.
        return number("SELECT MAX(KOD) FROM ZAKAZ");
    }

    // a line of a dish of the shift's menu
    static void line(int zakaz, String name, double kolvo) throws Exception {
        // One line is inserted for each dish of that name in the program's current menu, priced at
        // the menu price with no discount. A name not on the menu adds nothing, and the order's
        // totals stay until UPDATE_ZAKAZ runs.
        exec("INSERT INTO ZAKAZ_STR (KOD_ZAKAZ, KOD_BLUDO, NAME_BLUDO, CENA, MY_CENA, KOLVO, MY_PERCENT) "
                + "SELECT ?, KOD, NAME, CENA, CENA, ?, 0 FROM MENU_STR WHERE NAME = ? AND KOD_MENU = ?",
                zakaz, kolvo, name, MyFrame.kodActualMenu);
    }
}
