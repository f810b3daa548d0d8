/*
 * UI tests of the main window's dish panel while it edits an order. Before each test, a new order
 * is opened from the shift window with Выбор блюд, so the main window starts out editing it.
 * Dishes are counted by clicking their buttons, typing a code or typing a quantity, and the counts
 * become order lines on Добавить. Готово and Отмена return to the shift window. The tests check
 * both the screen fields and the ZAKAZ and ZAKAZ_STR rows.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridalio.TestSupport.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// the main window: the dish panel and dishes added to the order being edited
public class MainWindowTest {

    static int menu;
    /**
     * Shift window and order code, set up anew for each test by editNewOrder.
     */
    ZDialSmena window;
    int zakaz;

    @BeforeClass
    public static void setUp() throws Exception {
        start();
        menu = newMenu("Main window menu");
    }

    // as in the shift window: "Выбор блюд" on a new order leaves the main window editing it
    @Before
    public void editNewOrder() throws Exception {
        openShift(menu);
        zakaz = newZakaz("Стол 7");
        // Sent with invokeLater so this thread stays free to wait for the shift window and drive
        // it while showSmena runs.
        javax.swing.SwingUtilities.invokeLater(() -> MyFrame.showSmena(frame, null));
        window = waitFor(ZDialSmena.class);
        edt(() -> {
            ShiftTest.selectZakaz(window, zakaz);
            click(window, "Выбор блюд");
        });
        // The shift window hides once the main window takes over; the empty edt step then lets the
        // pending events settle.
        while (window.isShowing()) {
            Thread.sleep(50);
        }
        edt(() -> { });
    }

    static int knopka(String name) {
        for (int i = 0; i < MyFrame.knopkiMenu.length; i++) {
            if (name.equals(MyFrame.knopkiMenu[i].nameBludo)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    // a click in the middle of the dish's button on the page shown
    static void press(String name) throws Exception {
        // Index within its page. Buttons fill pages of KOLONKI times STROKI, row by row. For
        // example, with 4 columns index 6 sits in column 2, row 1, and the click lands at the
        // centre of that cell. This works only for dishes on the page currently shown.
        int i = knopka(name) % (MyFrame.KOLONKI * MyFrame.STROKI);
        int w = MyFrame.jPanelKnopki.getWidth() / MyFrame.KOLONKI;
        int h = MyFrame.jPanelKnopki.getHeight() / MyFrame.STROKI;
        edt(() -> MyFrame.jPanelKnopki.dispatchEvent(new MouseEvent(MyFrame.jPanelKnopki, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, (i % MyFrame.KOLONKI) * w + w / 2,
                (i / MyFrame.KOLONKI) * h + h / 2, 1, false, MouseEvent.BUTTON1)));
    }

    static void enter(javax.swing.JTextField field, String text) throws Exception {
        edt(() -> {
            field.setText(text);
            // postActionEvent fires the field's action listeners as if Enter had been pressed.
            field.postActionEvent();
        });
    }

    void backToShiftWindow(String button) throws Exception {
        // Sent with invokeLater because this click brings the shift window back; waitFor returns
        // once it is shown.
        javax.swing.SwingUtilities.invokeLater(() -> click(frame, button));
        waitFor(ZDialSmena.class);
    }

    @Test(timeout = 60000)
    public void countedDishesBecomeLinesOfTheOrder() throws Exception {
        assertEquals(Integer.toString(number("SELECT NUMBER_ZAKAZ FROM ZAKAZ WHERE KOD = ?", zakaz)), MyFrame.jTextFieldNumber.getText());
        assertEquals("Стол 7", MyFrame.jTextFieldClient.getText());
        press("Borsch");
        press("Borsch");
        press("Potatoes");
        // The quantity typed after pressing Potatoes applies to that dish: 0.500 at 80.00 gives
        // 40.00.
        enter(MyFrame.jTextFieldKolvo, "0,5");
        enter(MyFrame.jTextFieldKod, "201");
        assertEquals("", MyFrame.jTextFieldKod.getText());
        edt(() -> click(frame, "Добавить"));
        // Lines come in insertion order: Borsch is 2 times 120.50 = 241.00, Potatoes 40.00 and
        // Steak 300.00, so 581.00 in all; the counts are reset after adding.
        assertEquals("Borsch 2.000 241.00|Potatoes 0.500 40.00|Steak 1.000 300.00|", lines(zakaz));
        assertEquals("581.00", MyFrame.jTextFieldSumma.getText());
        assertEquals(3, MyFrame.jTableStr.getRowCount());
        assertEquals(0.0, MyFrame.knopkiMenu[knopka("Borsch")].kolvo, 0);

        backToShiftWindow("Готово");
        assertEquals("581.00", window.jTableZakaz.getValueAt(window.jTableZakaz.getSelectedRow(), 3));
        assertEquals(3, window.lineTable.getRowCount());
        // The shift window shows the quantity without trailing zeros, as 0.5, where the database
        // holds 0.500.
        assertEquals("0.5", window.lineTable.getValueAt(1, 2));
        edt(() -> window.exitButtonActionPerformed(null));
        assertEquals(0, MyFrame.myState);
    }

    @Test(timeout = 60000)
    public void pagesAndSectionsShowTheirDishes() throws Exception {
        assertEquals(1, MyFrame.nTablo);
        // Page numbers stop at 1 and at the last page, here 2, so the menu fills two pages and the
        // first button of page 2 is Drink 33.
        edt(() -> click(frame, "<"));
        assertEquals(1, MyFrame.nTablo);
        edt(() -> click(frame, ">"));
        assertEquals(2, MyFrame.nTablo);
        edt(() -> click(frame, ">"));
        assertEquals(2, MyFrame.nTablo);
        int perPage = MyFrame.KOLONKI * MyFrame.STROKI;
        assertEquals("Drink 33", MyFrame.knopkiMenu[perPage].nameBludo);

        edt(() -> MyFrame.jComboBoxRazdel.setSelectedItem("Hot"));
        assertEquals(1, MyFrame.nTablo);
        edt(() -> MyFrame.jComboBoxRazdel.setSelectedItem("Drinks"));
        // Choosing a section jumps to the page holding that section's own button: its index
        // divided by the page size, plus 1.
        assertEquals(knopka("Drinks") / perPage + 1, MyFrame.nTablo);
        assertTrue(MyFrame.knopkiMenu[knopka("Drinks")].isNameRazdel);

        // a section's own button counts nothing
        edt(() -> MyFrame.jComboBoxRazdel.setSelectedItem("Soups"));
        press("Soups");
        assertEquals(0.0, MyFrame.knopkiMenu[knopka("Soups")].kolvo, 0);
        backToShiftWindow("Отмена");
        edt(() -> window.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void clearedAndCancelledCountsAddNothing() throws Exception {
        press("Steak");
        edt(() -> click(frame, "Сброс"));
        assertEquals(0.0, MyFrame.knopkiMenu[knopka("Steak")].kolvo, 0);
        press("Soup");
        backToShiftWindow("Отмена");
        // Отмена drops counts that were not yet added, so no order lines are written.
        assertEquals(0.0, MyFrame.knopkiMenu[knopka("Soup")].kolvo, 0);
        assertEquals("", lines(zakaz));
        edt(() -> window.exitButtonActionPerformed(null));

        // idle: the panel counts nothing
        press("Steak");
        assertEquals(0.0, MyFrame.knopkiMenu[knopka("Steak")].kolvo, 0);
    }

    @Test(timeout = 60000)
    public void noteIsStoredInMyInfo() throws Exception {
        enter(MyFrame.jTextFieldNote, "без лука");
        // The note is written to ZAKAZ.MY_INFO as soon as it is entered, before leaving the main
        // window.
        assertEquals("без лука", value("SELECT MY_INFO FROM ZAKAZ WHERE KOD = ?", zakaz));
        backToShiftWindow("Отмена");
        edt(() -> window.exitButtonActionPerformed(null));
    }

    static String lines(int zakaz) throws Exception {
        // Each line is name, quantity and sum separated by spaces and ended with |; an order
        // without lines gives an empty string.
        StringBuilder result = new StringBuilder();
        java.sql.ResultSet rs = MyFrame.FBConnect.createStatement().executeQuery(
                "SELECT NAME_BLUDO, KOLVO, SUMMA FROM ZAKAZ_STR WHERE KOD_ZAKAZ = " + zakaz + " ORDER BY KOD");
        while (rs.next()) {
            result.append(rs.getString(1)).append(' ').append(rs.getString(2)).append(' ').append(rs.getString(3)).append('|');
        }
        rs.close();
        return result.toString();
    }
}
