/*
 * Tests the menu dialog against a menu that TestSupport.newMenu builds once for the whole class.
 * The tests switch a dish and a section off, copy and add menus, show the dialog with no menus,
 * and refuse to delete the menu of the open shift. Each test opens the dialog, acts on it on the
 * EDT and then checks the database rows with SQL. Any message dialog is answered by a thread that
 * answerMessage starts before the click that shows it.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridalio.TestSupport.*;

import java.awt.Color;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

// the menu dialog's buttons
public class MenuTest {

    /**
     * Key of the shared menu. All tests change the same rows, so a status set by one test is still
     * there for the next.
     */
    static int menu;

    @BeforeClass
    public static void setUp() throws Exception {
        start();
        menu = newMenu("Menu dialog menu");
    }

    @Test(timeout = 60000)
    public void dishSwitchedOffAndGreyed() throws Exception {
        ZDialMenu dialog = DialogsTest.showMenu(menu);
        edt(() -> {
            // Only the selected row is switched off by the button that carries
            // MenuActionListener3, so Borsch is selected first.
            dialog.strTable.changeSelection(DialogsTest.row(dialog.strTable, "Borsch"), 0, false, false);
            clickListener(dialog, MenuActionListener3.class);
        });
        assertEquals("0", value("SELECT STATUS FROM MENU_STR WHERE KOD_MENU = ? AND NAME = 'Borsch'", menu));
        int row = DialogsTest.row(dialog.strTable, "Borsch");
        // Selection moves to Soup so that the Borsch row renders unselected. A selected cell would
        // return the table's selection background instead of the colour for its status.
        edt(() -> dialog.strTable.changeSelection(DialogsTest.row(dialog.strTable, "Soup"), 0, false, false));
        Color color = dialog.strTable.prepareRenderer(dialog.strTable.getCellRenderer(row, 0), row, 0).getBackground();
        assertEquals(Color.decode("#c0c0c0"), color);
        edt(() -> dialog.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void sectionSwitchedOffWithItsDishes() throws Exception {
        ZDialMenu dialog = DialogsTest.showMenu(menu);
        // The answer thread must already be polling before the click. A modal message shown inside
        // the edt block would otherwise keep invokeAndWait from returning.
        CompletableFuture<String> message = answerMessage(JOptionPane.OK_OPTION);
        edt(() -> {
            int row = DialogsTest.row(dialog.razdelTable, "Hot");
            dialog.razdelTable.changeSelection(row, 0, false, false);
            dialog.openStrAt(row);
            clickListener(dialog, ToggleRazdelListener.class);
            clickListener(dialog, MenuActionListener1.class);
        });
        assertEquals("0", value("SELECT STATUS FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ? AND NAME_GROUP = 'Hot'", menu));
        // Steak and Potatoes are the only dishes with kitchen SECTION 2 (both in Hot), so a count
        // of 0 means both were switched off with their section.
        assertEquals(0, number("SELECT COUNT(*) FROM MENU_STR WHERE KOD_MENU = ? AND SECTION = 2 AND STATUS = 1", menu));
        assertEquals("Нельзя открывать строки меню в закрытом разделе !!!", message.get());

        // After the confirm listener runs, no section of the menu is left with status 0.
        edt(() -> clickListener(dialog, MenuConfirmListener.class));
        assertEquals(0, number("SELECT COUNT(*) FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ? AND STATUS = 0", menu));
        edt(() -> dialog.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void menuAddedAndCopiedWithSectionsAndDishes() throws Exception {
        ZDialMenu dialog = DialogsTest.showMenu(menu);
        answer(ZDialOneParam.class, param -> {
            param.paramField.setText("Menu copy");
            click(param, "Ok");
        });
        edt(() -> click(dialog, "Копировать"));
        // The copy is found by its name; if no row matches, number fails parsing the null value.
        int copy = number("SELECT KOD FROM SPISOK_MENU WHERE NAME_MENU = 'Menu copy'");
        // newMenu builds three sections (Soups, Hot, Drinks). The copy's 34 dish rows (4 named
        // dishes plus 30 drinks) must all hang on the copy's own sections.
        assertEquals(3, number("SELECT COUNT(*) FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ?", copy));
        assertEquals(number("SELECT COUNT(*) FROM MENU_STR WHERE KOD_MENU = ?", menu),
                number("SELECT COUNT(*) FROM MENU_STR WHERE KOD_MENU = ? AND KOD_MENU_GROUP IN "
                        + "(SELECT KOD FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ?)", copy, copy));

        answer(ZDialOneParam.class, param -> {
            param.paramField.setText("Empty menu");
            click(param, "Ok");
        });
        edt(() -> click(dialog, "Добавить"));
        assertEquals(1, number("SELECT COUNT(*) FROM SPISOK_MENU WHERE NAME_MENU = 'Empty menu' AND DATE_MENU = CURRENT_DATE"));
        assertTrue(DialogsTest.row(dialog.menuTable, "Empty menu") >= 0);
        edt(() -> dialog.exitButtonActionPerformed(null));
    }

    // the dialog as the program first shows it when there is no menu at all
    @Test(timeout = 60000)
    public void dialogShownWithNoMenus() throws Exception {
        edt(() -> {
            ZDialMenu dialog = new ZDialMenu(null, false);
            // The delete runs on the program's own connection without a commit, so
            // formComponentShown sees an empty SPISOK_MENU. The rollback in finally restores the
            // menus even when an assertion fails.
            MyFrame.FBConnect.createStatement().execute("DELETE FROM SPISOK_MENU"); // not committed
            try {
                dialog.formComponentShown(null);
                assertEquals(0, dialog.menuKods.length);
                assertEquals(0, dialog.razdelKods.length);
            } finally {
                MyFrame.FBConnect.rollback();
                dialog.dispose();
            }
        });
    }

    @Test(timeout = 60000)
    public void menuOfTheOpenShiftIsNotDeleted() throws Exception {
        // The menu becomes the menu of the only open shift, which is the case in which the delete
        // is refused and the row stays.
        openShift(menu);
        ZDialMenu dialog = DialogsTest.showMenu(menu);
        CompletableFuture<String> message = answerMessage(JOptionPane.OK_OPTION);
        edt(() -> click(dialog, "Удалить"));
        assertTrue(message.get().startsWith("Это меню используется в открытой смене"));
        assertEquals(1, number("SELECT COUNT(*) FROM SPISOK_MENU WHERE KOD = ?", menu));
        edt(() -> dialog.exitButtonActionPerformed(null));
    }
}
