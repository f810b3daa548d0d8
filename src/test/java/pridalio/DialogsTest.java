/*
 * UI tests for the numeric keypad, the dish dialog and the two-value dialog, reached from the
 * shift window and the menu editor. Each test supplies a handler that fills in and closes the next
 * dialog of a given class. It then performs, on the event dispatch thread, the click that opens
 * that dialog. Finally it checks both the table on screen and the database rows. One menu is
 * created for the whole class, and every test closes its window at the end.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridalio.TestSupport.*;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

// the keypad, the dish dialog and the two-value dialog, where the shift and menu windows use them
public class DialogsTest {

    /**
     * Code of the menu created in setUp and shared by every test in the class.
     */
    static int menu;

    @BeforeClass
    public static void setUp() throws Exception {
        start();
        menu = newMenu("Dialogs menu");
    }

    static ZDialMenu showMenu(int menu) throws Exception {
        // Shown through invokeLater so this thread does not wait for setVisible to return; waitFor
        // then picks up the dialog once it is open.
        javax.swing.SwingUtilities.invokeLater(() -> {
            MyFrame.myDialMenu.statusOpen = true;
            MyFrame.myDialMenu.setVisible(true);
        });
        ZDialMenu dialog = waitFor(ZDialMenu.class);
        edt(() -> {
            // menuKods holds the codes as strings, so the int code is turned into text before the
            // lookup; the matching row is then selected and its sections opened.
            int row = Arrays.asList(dialog.menuKods).indexOf(Integer.toString(menu));
            dialog.menuTable.changeSelection(row, 0, false, false);
            dialog.openRazdelAt(row);
        });
        return dialog;
    }

    static void keys(ZDialKlavaNum keypad, String... keys) {
        for (String key : keys) {
            click(keypad, key);
        }
    }

    static int row(javax.swing.JTable table, String name) {
        for (int i = 0; i < table.getRowCount(); i++) {
            // Only column 0 is compared, by equals, so the first row with exactly that name wins
            // and -1 means there is no such row.
            if (name.equals(table.getValueAt(i, 0))) {
                return i;
            }
        }
        return -1;
    }

    @Test(timeout = 60000)
    public void lineQuantityFromTheKeypad() throws Exception {
        openShift(menu);
        int zakaz = newZakaz("Keypad");
        line(zakaz, "Borsch", 1);
        exec("EXECUTE PROCEDURE UPDATE_ZAKAZ(?, ?)", zakaz, MyFrame.kodSmena);
        ZDialSmena window = ShiftTest.showSmena();
        edt(() -> {
            ShiftTest.selectZakaz(window, zakaz);
            window.selectZakaz(window.jTableZakaz.getSelectedRow());
        });
        // Typing 2 , 5 on the keypad gives quantity 2.5. The line sum 301.25 is 2.5 times a unit
        // price of 120.50, and the same total appears on the order row and in ZAKAZ.SUMMA.
        answer(ZDialKlavaNum.class, keypad -> keys(keypad, "2", ",", "5", "Ok"));
        edt(() -> click(window, "0,00"));
        assertEquals("2.5", window.lineTable.getValueAt(0, 2));
        assertEquals("301.25", window.lineTable.getValueAt(0, 3));
        assertEquals("301.25", window.jTableZakaz.getValueAt(window.jTableZakaz.getSelectedRow(), 3));
        assertEquals("301.25", value("SELECT SUMMA FROM ZAKAZ WHERE KOD = ?", zakaz));

        CompletableFuture<String> message = answerMessage(JOptionPane.OK_OPTION);
        boolean[] stayed = new boolean[1];
        // Non-numeric text must be refused: the warning appears, the keypad stays open and the
        // test closes it itself, so the stored quantity remains 2.500.
        answer(ZDialKlavaNum.class, keypad -> {
            keypad.displayField.setText("abc");
            click(keypad, "Ok");
            stayed[0] = keypad.isVisible();
            keypad.dispose();
        });
        edt(() -> click(window, "0,00"));
        assertEquals("Введено не число !!!", message.get());
        assertTrue(stayed[0]);
        assertEquals("2.500", value("SELECT KOLVO FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ?", zakaz));
        edt(() -> window.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void dishCreatedWithKeypadPriceAndEditedAgain() throws Exception {
        ZDialMenu dialog = showMenu(menu);
        answer(ZDialBludo.class, bludo -> {
            bludo.nameField.setText("Pelmeni");
            bludo.vihodField.setText("250 g");
            bludo.sKodField.setText("105");
            // The keypad's handler is registered inside the dish dialog's handler, before
            // keyPadButton opens the keypad. Typing 1 5 0 becomes the price 150.00.
            answer(ZDialKlavaNum.class, keypad -> keys(keypad, "1", "5", "0", "Ok"));
            bludo.keyPadButton.doClick();
            click(bludo, "Ok");
        });
        edt(() -> click(dialog, "Новое бл."));
        int row = row(dialog.strTable, "Pelmeni");
        assertEquals("250 g", dialog.strTable.getValueAt(row, 1));
        assertEquals("150.00", dialog.strTable.getValueAt(row, 2));
        assertEquals("150.00 105", value("SELECT CENA || ' ' || S_KOD FROM MENU_STR WHERE NAME = 'Pelmeni'"));

        String[] shown = new String[2];
        answer(ZDialBludo.class, bludo -> {
            shown[0] = bludo.cenaField.getText();
            bludo.vihodField.setText("300 g");
            // A comma is accepted as the decimal separator: 160,5 is stored and shown as 160.50.
            bludo.cenaField.setText("160,5");
            bludo.sKodField.setText("106");
            click(bludo, "Ok");
        });
        edt(() -> {
            dialog.strTable.changeSelection(row(dialog.strTable, "Pelmeni"), 0, false, false);
            click(dialog, "Изменить бл.");
        });
        assertEquals("150.00", shown[0]);
        assertEquals("300 g 160.50 106", value("SELECT VIHOD || ' ' || CENA || ' ' || S_KOD FROM MENU_STR WHERE NAME = 'Pelmeni'"));
        assertEquals("160.50", dialog.strTable.getValueAt(row(dialog.strTable, "Pelmeni"), 2));

        answer(ZDialBludo.class, bludo -> {
            bludo.vihodField.setText("1 kg");
            // Вернуть puts the saved values back over the unsaved 1 kg. shown[1] captures them
            // before Cancel closes without saving.
            click(bludo, "Вернуть");
            shown[1] = bludo.vihodField.getText() + " " + bludo.cenaField.getText() + " " + bludo.sKodField.getText();
            click(bludo, "Cancel");
        });
        edt(() -> click(dialog, "Изменить бл."));
        assertEquals("300 g 160.50 106", shown[1]);
        edt(() -> dialog.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void dishDialogRefusesEmptyNameAndNonNumbers() throws Exception {
        ZDialMenu dialog = showMenu(menu);
        CompletableFuture<String> noName = answerMessage(JOptionPane.OK_OPTION);
        answer(ZDialBludo.class, bludo -> {
            click(bludo, "Ok");
            // A second warning is expected for the non-numeric percent. It is answered but not
            // checked; the count of Bad rows shows that nothing was saved.
            answerMessage(JOptionPane.OK_OPTION);
            bludo.nameField.setText("Bad");
            bludo.percentField.setText("ten");
            click(bludo, "Ok");
            click(bludo, "Cancel");
        });
        edt(() -> click(dialog, "Новое бл."));
        assertEquals("Необходимо ввести наименование блюда !!!", noName.get());
        assertEquals(0, number("SELECT COUNT(*) FROM MENU_STR WHERE NAME = 'Bad'"));
        edt(() -> dialog.exitButtonActionPerformed(null));
    }

    @Test(timeout = 60000)
    public void sectionCreatedRenamedAndEmptyValueRefused() throws Exception {
        ZDialMenu dialog = showMenu(menu);
        answer(ZDialTwoParam.class, param -> {
            param.paramField.setText("Desserts");
            param.secondParamField.setText("5");
            click(param, "Ok");
        });
        edt(() -> click(dialog, "Новый разд."));
        assertEquals("5", value("SELECT MY_SORT FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ? AND NAME_GROUP = 'Desserts'", menu));
        int row = row(dialog.razdelTable, "Desserts");
        assertTrue(row >= 0);

        answer(ZDialTwoParam.class, param -> {
            param.paramField.setText("Sweets");
            // Only the name is changed here. The second field still holds 5 from when the dialog
            // was shown, so both fields are non-empty and the rename goes through.
            click(param, "Ok");
        });
        edt(() -> {
            dialog.razdelTable.changeSelection(row, 0, false, false);
            click(dialog, "Изменить разд.");
        });
        assertEquals("Sweets", value("SELECT NAME_GROUP FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ? AND MY_SORT = 5", menu));

        CompletableFuture<String> message = answerMessage(JOptionPane.OK_OPTION);
        boolean[] stayed = new boolean[1];
        answer(ZDialTwoParam.class, param -> {
            // Blanking the second field triggers the empty-value warning. The dialog stays
            // visible, and Cancel then leaves both the name and the sort order unchanged.
            param.secondParamField.setText("");
            click(param, "Ok");
            stayed[0] = param.isVisible();
            click(param, "Cancel");
        });
        edt(() -> click(dialog, "Изменить разд."));
        assertEquals("Необходимо заполнить все параметры !!!", message.get());
        assertTrue(stayed[0]);
        assertEquals("5", value("SELECT MY_SORT FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ? AND NAME_GROUP = 'Sweets'", menu));
        edt(() -> dialog.exitButtonActionPerformed(null));
    }
}
