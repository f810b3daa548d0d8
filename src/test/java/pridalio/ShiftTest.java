/*
 * Tests shifts and orders: the supervisor window ZDialAdmin, the shift window ZDialSmena, and the
 * totals that the UPDATE_ZAKAZ procedure writes. Most tests call openShift first, so the test runs
 * in a fresh shift on the menu built in setUp and order numbers restart in it. The windows are
 * shown with invokeLater and picked up with waitFor. Clicks that raise a dialog are preceded by
 * answer or answerMessage, so the dialog is dismissed by a waiting thread. Closing a shift adds 10
 * to its STATUS, so an open shift has STATUS below 10 and a closed one 11.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static pridalio.TestSupport.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

// the shift supervisor window, shifts and the totals UPDATE_ZAKAZ keeps
public class ShiftTest {

    static int menu;

    @BeforeClass
    public static void setUp() throws Exception {
        start();
        menu = newMenu("Shift menu");
    }

    /**
     * The window is shown from a later EDT event so the test thread is not held while it is up.
     * waitFor hands it back once it is showing.
     */
    static ZDialAdmin showAdmin() throws Exception {
        javax.swing.SwingUtilities.invokeLater(() -> MyFrame.showAdmin(frame, null));
        return waitFor(ZDialAdmin.class);
    }

    /**
     * shiftIds holds the shift keys as text, so the key is turned into a string. A shift that is
     * not listed gives -1.
     */
    static int shiftRow(ZDialAdmin admin, int kod) {
        return Arrays.asList(admin.shiftIds).indexOf(Integer.toString(kod));
    }

    static void selectShift(ZDialAdmin admin, int kod) {
        admin.shiftTable.changeSelection(shiftRow(admin, kod), 0, false, false);
    }

    @Test(timeout = 60000)
    public void shiftOpenedOnChosenMenuAndClosedAgain() throws Exception {
        // All open shifts are closed in the database and the frame reloads, so the program has no
        // open shift when "Открыть" is clicked.
        exec("UPDATE SMENA SET STATUS = STATUS + 10 WHERE STATUS < 10");
        edt(() -> MyFrame.handleFrameRefresh(frame));
        ZDialAdmin admin = showAdmin();
        // The menu dialog that "Открыть" shows is answered by choosing this class's menu and
        // pressing Ok.
        answer(ZDialMenu.class, dialog -> {
            dialog.menuTable.changeSelection(Arrays.asList(dialog.menuKods).indexOf(Integer.toString(menu)), 0, false, false);
            click(dialog, "Ok");
        });
        edt(() -> click(admin, "Открыть"));
        int smena = MyFrame.kodSmena;
        assertEquals(menu, number("SELECT KOD_MENU FROM SMENA WHERE KOD = ? AND STATUS = 1", smena));
        assertEquals(menu, MyFrame.kodActualMenu);
        // The first menu button shows the first section by MY_SORT, which is Soups (sort 1) in
        // newMenu.
        assertEquals("Soups", MyFrame.knopkiMenu[0].nameBludo);

        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        edt(() -> {
            selectShift(admin, smena);
            click(admin, "Закрыть");
        });
        // Closing adds 10 to the status, so the open status 1 becomes 11, and the program drops
        // its current shift key to 0.
        assertEquals(11, number("SELECT STATUS FROM SMENA WHERE KOD = ?", smena));
        assertEquals(0, MyFrame.kodSmena);
        // Column 4 of the supervisor table shows the shift status, refreshed to 11.
        assertEquals("11", admin.shiftTable.getValueAt(admin.shiftTable.getSelectedRow(), 4).toString());
        edt(() -> {
            admin.shiftTable.clearSelection();
            click(admin, "Закрыть"); // no shift chosen: nothing is closed
        });

        // A YES answer is ready in case a confirmation shows. Closing a shift that is already
        // closed returns false.
        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        assertFalse(MyFrame.closeSmena(Integer.toString(smena)));
        edt(() -> admin.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void secondShiftIsNotOpened() throws Exception {
        // A second openSmena shows a message, answered with OK. The shift key and the count of
        // open shifts stay as they were.
        int smena = openShift(menu);
        answerMessage(javax.swing.JOptionPane.OK_OPTION);
        edt(MyFrame::openSmena);
        assertEquals(smena, MyFrame.kodSmena);
        assertEquals(1, number("SELECT COUNT(*) FROM SMENA WHERE STATUS < 10"));
    }

    @Test(timeout = 60000)
    public void clickOrKeyOnAShiftListsItsOrders() throws Exception {
        int first = openShift(menu);
        newZakaz("First shift order");
        int second = openShift(menu);
        newZakaz("Second shift order");
        ZDialAdmin admin = showAdmin();
        edt(() -> {
            // The press lands 5 pixels inside the cell of the first shift, so the table's mouse
            // handling loads that shift's orders.
            java.awt.Rectangle cell = admin.shiftTable.getCellRect(shiftRow(admin, first), 1, true);
            admin.shiftTable.dispatchEvent(new MouseEvent(admin.shiftTable, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals(1, admin.jTableZakaz.getRowCount());
        assertEquals("First shift order", admin.jTableZakaz.getValueAt(0, 2));
        edt(() -> {
            selectShift(admin, second);
            // The key release follows a selection made in code, which is the keyboard path for
            // listing the second shift's orders.
            admin.shiftTable.dispatchEvent(new KeyEvent(admin.shiftTable, KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        });
        // The check runs on the EDT after the pause, so it sees the table once the events already
        // queued have run.
        Thread.sleep(600);
        edt(() -> assertEquals("Second shift order", admin.jTableZakaz.getValueAt(0, 2)));
        edt(() -> admin.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void ordersNumberedInTheirShift() throws Exception {
        openShift(menu);
        int a = newZakaz("A");
        int b = newZakaz("B");
        // openShift has just opened a new shift, so its orders are numbered 1 and 2 and carry that
        // shift's key and menu.
        assertEquals(1, number("SELECT NUMBER_ZAKAZ FROM ZAKAZ WHERE KOD = ?", a));
        assertEquals(2, number("SELECT NUMBER_ZAKAZ FROM ZAKAZ WHERE KOD = ?", b));
        assertEquals(MyFrame.kodSmena, number("SELECT KOD_SMENA FROM ZAKAZ WHERE KOD = ?", b));
        assertEquals(menu, number("SELECT KOD_MENU FROM ZAKAZ WHERE KOD = ?", b));
    }

    // the job in the shift window: an order created for a client, closed, another deleted
    @Test(timeout = 60000)
    public void orderCreatedClosedAndAnotherDeletedInTheShiftWindow() throws Exception {
        int smena = openShift(menu);
        int earlier = newZakaz("Earlier");
        int other = newZakaz("To delete");
        line(other, "Soup", 1);
        ZDialSmena window = showSmena();
        answer(ZDialWhoIs.class, whoIs -> {
            whoIs.nameField.setText("Стол 5");
            click(whoIs, "Ok");
        });
        edt(() -> {
            selectZakaz(window, earlier); // the second row, chosen by keyboard before "Создать"
            window.jTableZakaz.dispatchEvent(new KeyEvent(window.jTableZakaz, KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            click(window, "Создать");
        });
        // The shift window keeps the key of the order that "Создать" made.
        int zakaz = window.kodZakaz;
        assertEquals("Стол 5", value("SELECT INFO_ZAKAZ FROM ZAKAZ WHERE KOD = ?", zakaz));
        line(zakaz, "Borsch", 2);
        line(zakaz, "Steak", 1);

        showSmena();
        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        edt(() -> {
            selectZakaz(window, zakaz);
            click(window, "Закрыть");
        });
        assertEquals(3, number("SELECT STATUS FROM ZAKAZ WHERE KOD = ?", zakaz));
        assertEquals(smena, number("SELECT KOD_SMENA_CLOSE FROM ZAKAZ WHERE KOD = ?", zakaz));
        // KASSA is Borsch 2 x 120.50 = 241.00 plus Steak 300 = 541.00.
        assertEquals("541.00", value("SELECT KASSA FROM ZAKAZ WHERE KOD = ?", zakaz));

        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        edt(() -> {
            selectZakaz(window, other);
            click(window, "Удалить");
        });
        assertEquals(0, number("SELECT COUNT(*) FROM ZAKAZ WHERE KOD = ?", other));
        assertEquals(0, number("SELECT COUNT(*) FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ?", other));
        // The deleted order's Soup (95) leaves no trace, so the shift's totals equal the single
        // closed order, 541.00.
        assertEquals("541.00", value("SELECT SUMMA_ZAKAZOV FROM SMENA WHERE KOD = ?", smena));
        assertEquals("541.00", value("SELECT KASSA FROM SMENA WHERE KOD = ?", smena));
        // "Earlier" and the created order remain after the delete.
        assertEquals(2, window.jTableZakaz.getRowCount());
        edt(() -> window.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void closedOrderIsNotClosedAgainNorDeleted() throws Exception {
        openShift(menu);
        int zakaz = newZakaz("Closed");
        // closeZakaz returns 1 when the order is closed.
        assertEquals(1, MyFrame.closeZakaz(zakaz));
        ZDialSmena window = showSmena();
        java.util.concurrent.CompletableFuture<String> message = answerMessage(javax.swing.JOptionPane.OK_OPTION);
        edt(() -> {
            selectZakaz(window, zakaz);
            click(window, "Удалить");
        });
        assertEquals("Заказ закрыт, удалить может только Администраторн !!!", message.get());
        assertEquals(1, number("SELECT COUNT(*) FROM ZAKAZ WHERE KOD = ?", zakaz));
        edt(() -> window.exitButtonActionPerformed(null));
    }

    // an order that cannot be closed (here deleted meanwhile) is reported, not retried for ever
    @Test(timeout = 60000)
    public void orderThatCannotBeClosedIsReported() throws Exception {
        openShift(menu);
        int zakaz = newZakaz("Gone");
        ZDialSmena window = showSmena();
        // The order is deleted behind the window's back. The window still lists it, so "Закрыть"
        // tries to close a missing row.
        exec("DELETE FROM ZAKAZ WHERE KOD = ?", zakaz);
        java.util.concurrent.CompletableFuture<String> message = new java.util.concurrent.CompletableFuture<String>();
        // The first dialog, a confirmation, is answered YES. Only then is the OK answer for the
        // message that follows registered, so the OK cannot go to the confirmation instead.
        answer(javax.swing.JDialog.class, d -> find(d, javax.swing.JOptionPane.class) != null, d -> {
            answerMessage(javax.swing.JOptionPane.OK_OPTION).thenAccept(message::complete);
            find(d, javax.swing.JOptionPane.class).setValue(javax.swing.JOptionPane.YES_OPTION);
        });
        edt(() -> {
            selectZakaz(window, zakaz);
            click(window, "Закрыть");
        });
        assertEquals("Ошибка закрытия заказа !!!", message.get());
        edt(() -> window.exitButtonActionPerformed(null));
    }

    // the order chosen by mouse is the one shown again after the list is reloaded
    @Test(timeout = 60000)
    public void orderChosenByMouseStaysShownAfterClosing() throws Exception {
        openShift(menu);
        int first = newZakaz("First");
        line(first, "Borsch", 1);
        newZakaz("Second");
        ZDialSmena window = showSmena();
        edt(() -> {
            window.jTableZakaz.changeSelection(0, 1, false, false);
            window.jTableZakaz.dispatchEvent(new KeyEvent(window.jTableZakaz, KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        });
        // The pause lets the keyboard selection's work end before the mouse press picks row 1.
        Thread.sleep(600);
        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        edt(() -> {
            java.awt.Rectangle cell = window.jTableZakaz.getCellRect(1, 1, true);
            window.jTableZakaz.dispatchEvent(new MouseEvent(window.jTableZakaz, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
            click(window, "Закрыть");
        });
        assertEquals(3, number("SELECT STATUS FROM ZAKAZ WHERE KOD = ?", first));
        // Row 1 is the "First" order. It stays selected after the close reloads the list, and its
        // single Borsch line is shown.
        assertEquals(1, window.jTableZakaz.getSelectedRow());
        assertEquals(1, window.lineTable.getRowCount());
        assertEquals("Borsch", window.lineTable.getValueAt(0, 0));
        edt(() -> window.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void deletingTheOnlyOrderEmptiesTheList() throws Exception {
        openShift(menu);
        int zakaz = newZakaz("Only");
        ZDialSmena window = showSmena();
        answerMessage(javax.swing.JOptionPane.YES_OPTION);
        edt(() -> {
            selectZakaz(window, zakaz);
            click(window, "Удалить");
        });
        assertEquals(0, window.jTableZakaz.getRowCount());
        edt(() -> window.exitButtonActionPerformed(null));
    }

    // discounts and surcharges are not set by any job: UPDATE_ZAKAZ still counts them as the script says
    @Test(timeout = 60000)
    public void updateZakazCountsDiscountAndSurcharge() throws Exception {
        int smena = openShift(menu);
        int zakaz = newZakaz("Percent");
        line(zakaz, "Steak", 2);
        // Steak 2 x 300 = 600 with 10 % off gives 540, a discount of 60. A 5 % surcharge on 540
        // gives 27, so KASSA is 567.
        exec("UPDATE ZAKAZ_STR SET MY_PERCENT = 10 WHERE KOD_ZAKAZ = ?", zakaz);
        exec("UPDATE ZAKAZ SET PERCENT_NACENKA = 5 WHERE KOD = ?", zakaz);
        exec("EXECUTE PROCEDURE UPDATE_ZAKAZ(?, ?)", zakaz, smena);
        assertEquals("540.00", value("SELECT MY_SUMMA FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ?", zakaz));
        assertEquals("600.00 540.00 60.00 27.00 567.00", value("SELECT SUMMA || ' ' || NEW_SUMMA || ' ' || SKIDKA || ' ' || "
                + "SUMMA_NACENKA || ' ' || KASSA FROM ZAKAZ WHERE KOD = ?", zakaz));
        // The shift is fresh and holds only this order, so its totals repeat the order's figures.
        assertEquals("600.00 60.00 27.00 567.00", value("SELECT SUMMA_ZAKAZOV || ' ' || SKIDKA || ' ' || NACENKA || ' ' || KASSA "
                + "FROM SMENA WHERE KOD = ?", smena));
    }

    static ZDialSmena showSmena() throws Exception {
        javax.swing.SwingUtilities.invokeLater(() -> MyFrame.myDialSmena.setVisible(true));
        return waitFor(ZDialSmena.class);
    }

    static void selectZakaz(ZDialSmena window, int kod) {
        // zakazIds holds order keys as text. Column 1 is selected, as the mouse test above does.
        window.jTableZakaz.changeSelection(Arrays.asList(window.zakazIds).indexOf(Integer.toString(kod)), 1, false, false);
    }
}
