/*
 * Shows the current shift's orders in one table and the selected order's lines in another, and
 * lets the user create, edit, delete, close and print orders and change or delete lines. Each
 * table is filled by a scroll-insensitive query on the shared connection MyFrame.FBConnect:
 * loadZakazes fills the order table and its parallel arrays, then openStr fills the line table for
 * one order code. Table row positions index the arrays zakazIds, zakazData, lineIds and
 * lineDiscountData, so a reload must rebuild each table together with its arrays.
 * selectedZakazIndex survives reloads and decides which order's lines are shown. Line edits go
 * through updateLineQuantity or deleteLine, which commit and then refresh the order's sum and cash
 * cells.
 */
package pridalio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Hiding rather than disposing keeps fields such as selectedZakazIndex and kodZakaz for a later
 * showing, and each showing reloads the orders through formComponentShown.
 */
public class ZDialSmena
        extends JDialog {

    /**
     * Seven order-table headings: number, who serves, whose order, sum and cash desk, then two
     * blank ones for the status and the row index that loadZakazes writes into columns 5 and 6 and
     * that callers shrink to zero width.
     */
    private String[] zakazColumns = {"N", "Обслуживает", "Чей заказ", "Сумма", "Касса", "", ""};
    /**
     * Five line-table headings; openStr fills columns 0 to 4 with dish name, price, quantity, sum
     * and discounted sum.
     */
    private String[] lineColumns = {"Блюдо", "Цена", "Кол-во",  "Сумма", "Сумма-%"};
    /**
     * Backing array for the order model; its size matches the row count, so the model starts with
     * N empty rows that the load loop fills through setValueAt.
     */
    private String[][] myDataZakaz;
    private String[][] lineData;
    /**
     * Per order row: [0] open date and time, [1] close date and time or an empty string, [2] the
     * LS name or an empty string; shown in the three text fields above the tables.
     */
    private String[][] zakazData;
    /**
     * Per line row: [0] the MY_PERCENT text and [1] the MY_CENA text, kept as the database strings
     * without the money formatter, and shown by showLine.
     */
    private String[][] lineDiscountData;
    /**
     * Database KOD of each order, indexed by order-table row; every order handler turns the
     * selected row into an order code through this array, so it must be rebuilt with the table.
     */
    String[] zakazIds;
    /**
     * Database KOD of each line, indexed by line-table row; passed to updateLineQuantity and
     * deleteLine.
     */
    String[] lineIds;
    /**
     * Statement and result set of the latest order query; loadZakazes closes any pair left from an
     * earlier call before opening a new one.
     */
    private Statement zakazStatement;
    private Statement lineStatement;
    private ResultSet zakazResultSet;
    private ResultSet lineResultSet;
    /**
     * Kept across reloads: loadZakazes clamps it to the new row count and selects it again, and
     * the timer hands it to selectZakaz.
     */
    int selectedZakazIndex = 0;  // индекс выбранного заказа
    /**
     * Rewritten by every openStr call, including 0 for an order without lines; the line-delete
     * handler compares its old selection against it.
     */
    int lineCount = 0;  // количество строк заказа
    /**
     * Order code stored by editZakaz just before the dialog hides; it stays 0 until the first edit
     * and keeps its last value after an exit.
     */
    public int kodZakaz = 0;

    // рендерер ячеек таблицы заказов
    private ZDialAdmin.ZakazCellRenderer cellRenderer = new ZDialAdmin.ZakazCellRenderer(null);

    /**
     * One-shot timer: key releases and the arrow buttons restart it, so a burst of moves loads
     * lines once, for whatever selectedZakazIndex holds when it finally fires.
     */
    Timer loadTimer;

    /**
     * Creates new form ZDialSmena
     */
    public ZDialSmena(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // по таймеру загружаются строки выбранного заказа
        java.awt.event.ActionListener timerListener = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Swing timers fire on the event thread, so this call may touch the tables and
                // text fields directly.
                selectZakaz(selectedZakazIndex);
            }
        };
        // 200 ms delay with setRepeats(false); each restart drops the pending run, e.g. three key
        // presses 100 ms apart give one selectZakaz call 200 ms after the third.
        loadTimer = new Timer(200, timerListener);
        loadTimer.setRepeats(false);
        initComponents();
        setResizable(true);
    }

    /**
     * Fills the three price fields for line row indexLine: the price is the formatted text already
     * in table column 1, while percent and discounted price come unformatted from
     * lineDiscountData. A negative index, which getSelectedRow gives with no selection and
     * rowAtPoint gives below the last row, clears all three fields.
     */
    final void showLine(int indexLine) {
        if (indexLine < 0) {
            priceField.setText("");
            discountPercentField.setText("");
            discountedPriceField.setText("");
            return;
        }
        priceField.setText((String) lineTable.getValueAt(indexLine, 1));
        discountPercentField.setText(lineDiscountData[indexLine][0]);
        discountedPriceField.setText(lineDiscountData[indexLine][1]);
    }

    /**
     * Shows the open, close and account texts of order row indexZakaz and then reloads that
     * order's lines by code; an SQL failure is only logged, with no message to the user. The index
     * must lie within zakazData, which loadZakazes sizes to the current row count.
     */
    final void selectZakaz(int indexZakaz) {
        openedField.setText(zakazData[indexZakaz][0]);
        closedField.setText(zakazData[indexZakaz][1]);
        accountField.setText(zakazData[indexZakaz][2]);
        try {
            openStr(zakazIds[indexZakaz]);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Rebuilds the line table for order code kod: it runs the query, counts rows by jumping to the
     * last one, copies each row into the table and the parallel arrays, then selects the first
     * line and shows its prices. With no rows it installs an empty model and clears the price
     * fields. The closes at the top release a statement and result set left open when an earlier
     * run threw before its own closing lines.
     */
    final void openStr(String kod) throws SQLException {

        if (lineStatement != null) {
            lineStatement.close();
        }

        if (lineResultSet != null) {
            lineResultSet.close();
        }

        // Scroll-insensitive so that last() and getRow() can count rows before reading; JDBC does
        // not allow last() on a forward-only result set.
        lineStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

        // kod is placed into the text as it stands, so it must be a numeric code string such as
        // zakazIds holds; ORDER BY KOD keeps the row order stable between reloads of the same
        // data.
        String s = "SELECT "
                + "KOD, NAME_BLUDO, CENA, MY_CENA, KOLVO, MY_PERCENT, SUMMA, MY_SUMMA "
                + "FROM ZAKAZ_STR "
                + "WHERE KOD_ZAKAZ = " + kod + " "
                + "ORDER BY KOD";

        lineResultSet = lineStatement.executeQuery(s);

        // Row count from the cursor position: after last() on five rows getRow() gives 5; with no
        // rows there is no current row, getRow() gives 0 and the else branch runs.
        lineResultSet.last();
        int N = lineResultSet.getRow();
        lineCount = N;
        // Back to the first row, since the copy loop reads the current row before each next().
        lineResultSet.first();

        if (N > 0) {
            lineData = new String[N][5];
            lineDiscountData = new String[N][2];
            lineIds = new String[N];
            // Each new model brings new columns, so widths are set again: the dish column prefers
            // 350 pixels and the four numeric columns 80.
            lineTable.setModel(new javax.swing.table.DefaultTableModel(
                            lineData,
                            lineColumns
                            ));
            lineTable.getColumnModel().getColumn(0).setPreferredWidth(350);
            lineTable.getColumnModel().getColumn(0).setMaxWidth(500);
            lineTable.getColumnModel().getColumn(0).setMinWidth(100);
            lineTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(1).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(1).setMinWidth(50);
            lineTable.getColumnModel().getColumn(2).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(2).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(2).setMinWidth(50);
            lineTable.getColumnModel().getColumn(3).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(3).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(3).setMinWidth(50);
            lineTable.getColumnModel().getColumn(4).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(4).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(4).setMinWidth(50);

            // Mapping from the SELECT list: 2 NAME_BLUDO to column 0, 3 CENA to 1, 5 KOLVO to 2, 7
            // SUMMA to 3 and 8 MY_SUMMA to 4, while 1 KOD, 6 MY_PERCENT and 4 MY_CENA go to the
            // side arrays. Amounts pass through myFormatterMoney and the quantity through
            // myFormatterKolvo, so the table holds display text rather than numbers.
            for (int i = 0; i < N; i++) {
                lineTable.setValueAt(lineResultSet.getString(2), i, 0);
                lineTable.setValueAt(MyFrame.myFormatterMoney.format(lineResultSet.getDouble(3)), i, 1);
                lineTable.setValueAt(MyFrame.myFormatterKolvo.format(lineResultSet.getDouble(5)), i, 2);
                lineTable.setValueAt(MyFrame.myFormatterMoney.format(lineResultSet.getDouble(7)), i, 3);
                lineTable.setValueAt(MyFrame.myFormatterMoney.format(lineResultSet.getDouble(8)), i, 4);
                lineIds[i] = lineResultSet.getString(1);
                lineDiscountData[i][0] = lineResultSet.getString(6);
                lineDiscountData[i][1] = lineResultSet.getString(4);
                lineResultSet.next();
            }

            // Selects row 0 and shows its prices, so after a reload with lines the first line is
            // current; callers that want another row change the selection afterwards.
            lineTable.changeSelection(0, 0, false, false);
            showLine(0);
        } else {
            priceField.setText("");
            discountPercentField.setText("");
            discountedPriceField.setText("");
            lineData = new String[0][5];
            lineTable.setModel(new javax.swing.table.DefaultTableModel(
                            lineData,
                            lineColumns
                            ));
            lineTable.getColumnModel().getColumn(0).setPreferredWidth(350);
            lineTable.getColumnModel().getColumn(0).setMaxWidth(500);
            lineTable.getColumnModel().getColumn(0).setMinWidth(100);
            lineTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(1).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(1).setMinWidth(50);
            lineTable.getColumnModel().getColumn(2).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(2).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(2).setMinWidth(50);
            lineTable.getColumnModel().getColumn(3).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(3).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(3).setMinWidth(50);
            lineTable.getColumnModel().getColumn(4).setPreferredWidth(80);
            lineTable.getColumnModel().getColumn(4).setMaxWidth(200);
            lineTable.getColumnModel().getColumn(4).setMinWidth(50);
        }

        // Both objects are closed at the end of a normal run, so the fields hold only closed
        // objects until the next call.
        lineResultSet.close();
        lineStatement.close();
    }

    /**
     * Reloads the shift's orders, highest number first, into the order table and the three
     * parallel arrays, then selects the row at selectedZakazIndex and loads its lines through
     * openStr. With no shift open (kodSmena 0) it only shows a message. Every call installs a new
     * table model, so callers narrow columns 5 and 6 again afterwards.
     */
    final void loadZakazes() throws SQLException {

        if (MyFrame.kodSmena == 0) {
            JOptionPane.showMessageDialog(null, "Смена не открыта !!!");
            return;
        }

        // Closes objects left open by an earlier call that threw before reaching its closing
        // lines.
        if (zakazStatement != null) {
            zakazStatement.close();
        }

        if (zakazResultSet != null) {
            zakazResultSet.close();
        }

        zakazStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

        // Orders of the current shift with NUMBER_ZAKAZ above 0, highest number first. PERSON is
        // an inner join, so an order whose KOD_PERSON has no PERSON row is not listed; LS is an
        // outer join, so its FIO (column 26) is null for an order without one.
        String s = "SELECT "
                + "ZAKAZ.KOD, ZAKAZ.KOD_SMENA, ZAKAZ.KOD_MENU, "
                + "ZAKAZ.KOD_PERSON, ZAKAZ.STATUS, "
                + "ZAKAZ.NUMBER_ZAKAZ, ZAKAZ.INFO_ZAKAZ, "
                + "ZAKAZ.DATE_OPEN, ZAKAZ.TIME_OPEN, ZAKAZ.DATE_CLOSE, "
                + "ZAKAZ.TIME_CLOSE, ZAKAZ.KOD_LS, "
                + "ZAKAZ.TIP_LS, ZAKAZ.PERCENT, "
                + "ZAKAZ.FLAG_SKIDKA, ZAKAZ.SUMMA, "
                + "ZAKAZ.NEW_SUMMA, "
                + "ZAKAZ.SKIDKA, ZAKAZ.KASSA, "
                + "ZAKAZ.PERCENT_NACENKA, "
                + "ZAKAZ.SUMMA_NACENKA, "
                + "ZAKAZ.NAME_NACENKA, "
                + "ZAKAZ.KOD_SMENA_CLOSE, ZAKAZ.MY_INFO, "
                + "PERSON.FIO, LS.FIO "
                + "FROM ZAKAZ "
                + "JOIN PERSON ON "
                + "ZAKAZ.KOD_PERSON = PERSON.KOD "
                + "LEFT OUTER JOIN LS ON "
                + "ZAKAZ.KOD_LS = LS.KOD "
                + "WHERE ZAKAZ.KOD_SMENA = "
                + Integer.toString(MyFrame.kodSmena) + " "
                + "AND ZAKAZ.NUMBER_ZAKAZ > 0 "
                + "ORDER BY ZAKAZ.NUMBER_ZAKAZ DESCENDING";

        zakazResultSet = zakazStatement.executeQuery(s);

        // Same count-then-rewind approach as openStr: last() and getRow() give N, and first()
        // returns to the top for the copy loop.
        zakazResultSet.last();
        int N = zakazResultSet.getRow();
        zakazResultSet.first();

        // Code handed to openStr at the end; it stays "0" when the shift has no orders, and the
        // line query then asks for KOD_ZAKAZ = 0.
        String selectedKod = "0";

        if (N > 0) {
            myDataZakaz = new String[N][7];
            zakazData = new String[N][3];
            zakazIds = new String[N];
            // The renderer is set on all seven columns, widths are fixed for the five visible
            // ones, and columns 5 and 6 are narrowed to zero by the callers.
            jTableZakaz.setModel(new javax.swing.table.DefaultTableModel(
                            myDataZakaz,
                            zakazColumns
                            ));
            jTableZakaz.getColumnModel().getColumn(0).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(0).setPreferredWidth(40);
            jTableZakaz.getColumnModel().getColumn(0).setMaxWidth(80);
            jTableZakaz.getColumnModel().getColumn(0).setMinWidth(20);
            jTableZakaz.getColumnModel().getColumn(1).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(1).setPreferredWidth(350);
            jTableZakaz.getColumnModel().getColumn(1).setMaxWidth(800);
            jTableZakaz.getColumnModel().getColumn(1).setMinWidth(100);
            jTableZakaz.getColumnModel().getColumn(2).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(2).setPreferredWidth(400);
            jTableZakaz.getColumnModel().getColumn(2).setMaxWidth(1000);
            jTableZakaz.getColumnModel().getColumn(2).setMinWidth(100);
            jTableZakaz.getColumnModel().getColumn(3).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(3).setPreferredWidth(100);
            jTableZakaz.getColumnModel().getColumn(3).setMaxWidth(200);
            jTableZakaz.getColumnModel().getColumn(3).setMinWidth(50);
            jTableZakaz.getColumnModel().getColumn(4).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(4).setPreferredWidth(100);
            jTableZakaz.getColumnModel().getColumn(4).setMaxWidth(200);
            jTableZakaz.getColumnModel().getColumn(4).setMinWidth(50);
            jTableZakaz.getColumnModel().getColumn(5).setCellRenderer(cellRenderer);
            jTableZakaz.getColumnModel().getColumn(6).setCellRenderer(cellRenderer);

            // Mapping from the SELECT list: 6 NUMBER_ZAKAZ, 25 PERSON.FIO, 7 INFO_ZAKAZ, 16 SUMMA
            // and 19 KASSA fill the visible columns, 5 STATUS goes to hidden column 5 and the row
            // index i to hidden column 6. Handlers later parse columns 0 and 5 with
            // Integer.parseInt, so both must hold whole-number text.
            for (int i = 0; i < N; i++) {
                jTableZakaz.setValueAt(zakazResultSet.getString(6), i , 0);
                jTableZakaz.setValueAt(zakazResultSet.getString(25), i , 1);
                jTableZakaz.setValueAt(zakazResultSet.getString(7), i , 2);
                jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(zakazResultSet.getDouble(16)), i , 3);
                jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(zakazResultSet.getDouble(19)), i , 4);
                jTableZakaz.setValueAt(zakazResultSet.getString(5), i , 5);
                jTableZakaz.setValueAt(Integer.toString(i), i , 6);
                zakazIds[i] = zakazResultSet.getString(1);
                // Open moment as the formatted date, " / " and the time text; unlike the close
                // date, DATE_OPEN is not checked for null.
                zakazData[i][0] = MyFrame.myFormatterDate.format(zakazResultSet.getDate(8)) + " / " + zakazResultSet.getString(9);
                // An order without a close date gets an empty close text instead of a formatted
                // null date.
                if (zakazResultSet.getDate(10) != null)
                    zakazData[i][1] = MyFrame.myFormatterDate.format(zakazResultSet.getDate(10)) + " / " + zakazResultSet.getString(11);
                else zakazData[i][1] = "";
                // A null LS name from the outer join becomes an empty string, so the account field
                // shows nothing.
                if (zakazResultSet.getString(26) != null)
                    zakazData[i][2] = zakazResultSet.getString(26);
                else zakazData[i][2] = "";
                zakazResultSet.next();
            }
            // после удаления заказа список может стать короче
            if (selectedZakazIndex >= N) {
                // E.g. row 4 of five selected and that order deleted: N becomes 4, so the index
                // moves to 3, the new last row.
                selectedZakazIndex = N - 1;
            }
            // The text fields are filled here directly rather than through selectZakaz, because
            // openStr for the same code runs once at the end of this method.
            openedField.setText(zakazData[selectedZakazIndex][0]);
            closedField.setText(zakazData[selectedZakazIndex][1]);
            accountField.setText(zakazData[selectedZakazIndex][2]);
            selectedKod = zakazIds[selectedZakazIndex];
        } else {
            openedField.setText("");
            closedField.setText("");
            accountField.setText("");
            myDataZakaz = new String[0][5];
            jTableZakaz.setModel(new javax.swing.table.DefaultTableModel(myDataZakaz, zakazColumns));
            jTableZakaz.getColumnModel().getColumn(0).setPreferredWidth(40);
            jTableZakaz.getColumnModel().getColumn(0).setMaxWidth(80);
            jTableZakaz.getColumnModel().getColumn(0).setMinWidth(20);
            jTableZakaz.getColumnModel().getColumn(1).setPreferredWidth(350);
            jTableZakaz.getColumnModel().getColumn(1).setMaxWidth(800);
            jTableZakaz.getColumnModel().getColumn(1).setMinWidth(100);
            jTableZakaz.getColumnModel().getColumn(2).setPreferredWidth(4000);
            jTableZakaz.getColumnModel().getColumn(2).setMaxWidth(1000);
            jTableZakaz.getColumnModel().getColumn(2).setMinWidth(100);
            jTableZakaz.getColumnModel().getColumn(3).setPreferredWidth(80);
            jTableZakaz.getColumnModel().getColumn(3).setMaxWidth(200);
            jTableZakaz.getColumnModel().getColumn(3).setMinWidth(50);
            jTableZakaz.getColumnModel().getColumn(4).setPreferredWidth(80);
            jTableZakaz.getColumnModel().getColumn(4).setMaxWidth(200);
            jTableZakaz.getColumnModel().getColumn(4).setMinWidth(50);
        }

        // The order query's objects are released once the rows are copied and before the line
        // query opens its own statement.
        zakazResultSet.close();
        zakazStatement.close();
        // Selects the stored row in column 1, so the highlighted order matches the lines openStr
        // loads next.
        jTableZakaz.changeSelection(selectedZakazIndex, 1, false, false);
        openStr(selectedKod);
    }

    /**
     * Hands the selected order over for editing: after the checks it calls MyFrame.clearZakaz and
     * MyFrame.myDisableSmena, sets MyFrame.myState to 1, stores the order code in kodZakaz and the
     * row in selectedZakazIndex, then hides the dialog. It returns silently when no shift is open
     * or the row's number is 0, and refuses with a message when the status in hidden column 5 is
     * above 2, which the message calls a closed order. The checks read the selected row, so a row
     * must be selected.
     */
    final void editZakaz() {
        if (MyFrame.kodSmena == 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ закрыт, корректировка невозможна !!!");
            return;
        }
        // MyFrame is changed only after every check has passed, so a refused edit leaves its state
        // untouched.
        MyFrame.clearZakaz();
        MyFrame.myDisableSmena();
        MyFrame.myState = 1;
        kodZakaz = Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]);
        selectedZakazIndex = jTableZakaz.getSelectedRow();
        setVisible(false);
    }

    /**
     * Sets KOLVO of line kodStr to quantity, runs the UPDATE_ZAKAZ procedure for the selected
     * order and shift, commits, then reads the order's SUMMA and KASSA back into columns 3 and 4
     * of the selected order row. Any SQL error is logged and reported in a message box. The order
     * code comes from the order table's selection, so that selection must match the order whose
     * lines are shown.
     */
    final void updateLineQuantity(int kodStr, double quantity) {
        PreparedStatement ps;
        PreparedStatement psa;
        Statement st;
        ResultSet rs;

        try {
            // Rolls back anything uncommitted on the shared connection first, such as work left by
            // an earlier call that failed before its commit, so the commit below covers only this
            // change. JDBC commit and rollback throw in auto-commit mode, so the connection must
            // have auto-commit off.
            MyFrame.FBConnect.rollback();

            String q = "UPDATE ZAKAZ_STR SET "
                    + "KOLVO = ? "
                    + "WHERE KOD = ?";

            ps = MyFrame.FBConnect.prepareStatement(q);
            ps.setDouble(1, quantity);
            ps.setInt(2, kodStr);
            // The update runs before the procedure in the same transaction, so the procedure works
            // on the new quantity.
            ps.execute();

            ps.close();

            String s = "EXECUTE PROCEDURE UPDATE_ZAKAZ(?,?)";

            // вызываем хранимую процедуру
            psa = MyFrame.FBConnect.prepareStatement(s);

            // код заказа
            psa.setInt(1, Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]));

            // код смены
            psa.setInt(2, MyFrame.kodSmena);

            psa.execute();

            psa.close();

            // Commits the line update and the procedure call together; if either throws, the
            // commit is skipped and the next call's rollback discards the partial work.
            MyFrame.FBConnect.commit();

            // The order code is appended as text from zakazIds, and the row is read with first(),
            // which is why the statement below is scrollable.
            String s1 = ("SELECT SUMMA, KASSA FROM ZAKAZ WHERE KOD = "
                    + zakazIds[jTableZakaz.getSelectedRow()]);

            st = MyFrame.FBConnect.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);

            rs = st.executeQuery(s1);

            rs.first();
            // Amounts go through myFormatterMoney, so the refreshed cells use the same text format
            // that loadZakazes wrote.
            jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(rs.getDouble(1)), jTableZakaz.getSelectedRow(), 3);
            jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(rs.getDouble(2)), jTableZakaz.getSelectedRow(), 4);

            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Ошибка изменения строки заказа !!!");
        }
    }

    /**
     * Same sequence as updateLineQuantity with a DELETE instead of the UPDATE: rollback, remove
     * line kodStr, run UPDATE_ZAKAZ for the selected order and shift, commit, then refresh the
     * order's sum and cash cells. Errors are logged and reported in a message box. The line table
     * is not reloaded here; the caller runs openStr.
     */
    private void deleteLine(int kodStr) {
        PreparedStatement ps;
        PreparedStatement psa;
        Statement st;
        ResultSet rs;

        try {
            // Clears uncommitted work first, as in updateLineQuantity, so the commit below covers
            // only this delete and the procedure call.
            MyFrame.FBConnect.rollback();

            String q = "DELETE FROM ZAKAZ_STR WHERE KOD = ?";

            ps = MyFrame.FBConnect.prepareStatement(q);
            ps.setInt(1, kodStr);
            ps.execute();

            ps.close();

            String s = "EXECUTE PROCEDURE UPDATE_ZAKAZ(?,?)";

            // вызываем хранимую процедуру
            psa = MyFrame.FBConnect.prepareStatement(s);

            // код заказа
            psa.setInt(1, Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]));

            // код смены
            psa.setInt(2, MyFrame.kodSmena);

            psa.execute();

            psa.close();

            // The delete and the procedure call are committed together; a failure in between
            // leaves both uncommitted until the next rollback.
            MyFrame.FBConnect.commit();

            String s1 = ("SELECT SUMMA, KASSA FROM ZAKAZ WHERE KOD = "
                    + zakazIds[jTableZakaz.getSelectedRow()]);

            st = MyFrame.FBConnect.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);

            rs = st.executeQuery(s1);

            rs.first();
            jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(rs.getDouble(1)), jTableZakaz.getSelectedRow(), 3);
            jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(rs.getDouble(2)), jTableZakaz.getSelectedRow(), 4);

            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Ошибка удаления строки заказа !!!");
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Switches to the Nimbus look and feel when it is installed; otherwise the default one
            // stays, and a failure while setting it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(ZDialSmena.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ZDialSmena.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ZDialSmena.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ZDialSmena.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new SmenaDialogLauncher());
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the form: the content pane holds mainPanel, a BorderLayout with the info strip at
        // the top, the two tables side by side in the centre and the button area at the bottom.
        // Each button sends its action and its mouse-enter to a handler below, and all hinted
        // buttons share buttonMouseExited to restore the title.
        mainPanel = new javax.swing.JPanel();
        tablesPanel = new javax.swing.JPanel();
        zakazTablePanel = new javax.swing.JPanel();
        zakazScrollPane = new javax.swing.JScrollPane();
        jTableZakaz = new javax.swing.JTable();
        lineTablePanel = new javax.swing.JPanel();
        lineScrollPane = new javax.swing.JScrollPane();
        lineTable = new javax.swing.JTable();
        infoPanel = new javax.swing.JPanel();
        zakazInfoPanel = new javax.swing.JPanel();
        zakazLabelsPanel = new javax.swing.JPanel();
        openedLabel = new javax.swing.JLabel();
        closedLabel = new javax.swing.JLabel();
        accountLabel = new javax.swing.JLabel();
        zakazFieldsPanel = new javax.swing.JPanel();
        openedField = new javax.swing.JTextField();
        closedField = new javax.swing.JTextField();
        accountField = new javax.swing.JTextField();
        linePricePanel = new javax.swing.JPanel();
        linePriceLabelsPanel = new javax.swing.JPanel();
        priceLabel = new javax.swing.JLabel();
        discountLabel = new javax.swing.JLabel();
        discountedPriceLabel = new javax.swing.JLabel();
        linePriceFieldsPanel = new javax.swing.JPanel();
        priceField = new javax.swing.JTextField();
        discountPercentField = new javax.swing.JTextField();
        discountedPriceField = new javax.swing.JTextField();
        bottomPanel = new javax.swing.JPanel();
        actionsPanel = new javax.swing.JPanel();
        zakazListPanel = new javax.swing.JPanel();
        zakazActionsPanel = new javax.swing.JPanel();
        zakazButtonPanel = new javax.swing.JPanel();
        createZakazButton = new javax.swing.JButton();
        selectDishesButton = new javax.swing.JButton();
        deleteZakazButton = new javax.swing.JButton();
        printPanel = new javax.swing.JPanel();
        closeZakazButton = new javax.swing.JButton();
        printZakazButton = new javax.swing.JButton();
        printSectionsButton = new javax.swing.JButton();
        zakazScrollButtonsPanel = new javax.swing.JPanel();
        zakazUpButton = new javax.swing.JButton();
        zakazDownButton = new javax.swing.JButton();
        exitPanel = new javax.swing.JPanel();
        exitButton = new javax.swing.JButton();
        keypadPanel = new javax.swing.JPanel();
        amountButton = new javax.swing.JButton();
        incrementButton = new javax.swing.JButton();
        deleteLineButton = new javax.swing.JButton();
        linePanel = new javax.swing.JPanel();
        lineUpButton = new javax.swing.JButton();
        lineDownButton = new javax.swing.JButton();

        // The window's close box does nothing; in the shown code the dialog is hidden only by
        // editZakaz and exitButtonActionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Окно смены");
        // Each time the dialog becomes visible, formComponentShown checks the connection and the
        // shift and reloads the orders.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        getContentPane().setLayout(new java.awt.GridLayout(1, 0));

        mainPanel.setLayout(new java.awt.BorderLayout());

        tablesPanel.setLayout(new java.awt.GridLayout(1, 2));

        zakazTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        jTableZakaz.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Placeholder model with five columns and no editable cells; the first loadZakazes
        // replaces it with a seven-column model.
        jTableZakaz.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "N", "Обслуживает", "Чей заказ", "Сумма", "Касса"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jTableZakaz.setCellSelectionEnabled(true);
        // A mouse press loads the pressed order's lines at once, while a key release defers the
        // load through loadTimer.
        jTableZakaz.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTableZakazMousePressed(evt);
            }
        });
        jTableZakaz.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTableZakazKeyReleased(evt);
            }
        });
        zakazScrollPane.setViewportView(jTableZakaz);

        zakazTablePanel.add(zakazScrollPane);

        tablesPanel.add(zakazTablePanel);

        lineTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        lineTable.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Блюдо", "Цена", "Кол-во", "Сумма", "Сумма-%"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        lineTable.setCellSelectionEnabled(true);
        // Line selection by mouse or keys only refreshes the price fields through showLine; no
        // query runs.
        lineTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                lineTableMousePressed(evt);
            }
        });
        lineTable.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                lineTableKeyReleased(evt);
            }
        });
        lineScrollPane.setViewportView(lineTable);

        lineTablePanel.add(lineScrollPane);

        tablesPanel.add(lineTablePanel);

        mainPanel.add(tablesPanel, java.awt.BorderLayout.CENTER);

        // Fixed 45-pixel height for the strip that holds the order fields on the left and the
        // price fields on the right.
        infoPanel.setPreferredSize(new java.awt.Dimension(712, 45));
        infoPanel.setLayout(new java.awt.GridLayout(1, 2));

        zakazInfoPanel.setLayout(new java.awt.BorderLayout());

        zakazLabelsPanel.setLayout(new java.awt.GridLayout(1, 0));

        openedLabel.setText("Заказ открыт:");
        zakazLabelsPanel.add(openedLabel);

        closedLabel.setText("Заказ закрыт");
        zakazLabelsPanel.add(closedLabel);

        accountLabel.setText("Лиц.счёт");
        zakazLabelsPanel.add(accountLabel);

        zakazInfoPanel.add(zakazLabelsPanel, java.awt.BorderLayout.NORTH);

        zakazFieldsPanel.setLayout(new java.awt.GridLayout(1, 0));

        // Read-only fields with a white background; only the code fills them.
        openedField.setEditable(false);
        openedField.setBackground(new java.awt.Color(255, 255, 255));
        openedField.setMinimumSize(new java.awt.Dimension(6, 25));
        openedField.setPreferredSize(new java.awt.Dimension(6, 30));
        zakazFieldsPanel.add(openedField);

        closedField.setEditable(false);
        closedField.setBackground(new java.awt.Color(255, 255, 255));
        closedField.setMinimumSize(new java.awt.Dimension(6, 25));
        closedField.setPreferredSize(new java.awt.Dimension(6, 30));
        zakazFieldsPanel.add(closedField);

        accountField.setEditable(false);
        accountField.setBackground(new java.awt.Color(255, 255, 255));
        accountField.setMinimumSize(new java.awt.Dimension(6, 25));
        accountField.setPreferredSize(new java.awt.Dimension(6, 30));
        zakazFieldsPanel.add(accountField);

        zakazInfoPanel.add(zakazFieldsPanel, java.awt.BorderLayout.CENTER);

        infoPanel.add(zakazInfoPanel);

        linePricePanel.setLayout(new java.awt.BorderLayout());

        linePriceLabelsPanel.setLayout(new java.awt.GridLayout(1, 0));

        priceLabel.setText("Цена блюда");
        linePriceLabelsPanel.add(priceLabel);

        discountLabel.setText("% скидки");
        linePriceLabelsPanel.add(discountLabel);

        discountedPriceLabel.setText("Цена со скидкой");
        linePriceLabelsPanel.add(discountedPriceLabel);

        linePricePanel.add(linePriceLabelsPanel, java.awt.BorderLayout.NORTH);

        linePriceFieldsPanel.setLayout(new java.awt.GridLayout(1, 0));

        priceField.setEditable(false);
        priceField.setBackground(new java.awt.Color(255, 255, 255));
        priceField.setMinimumSize(new java.awt.Dimension(6, 25));
        priceField.setPreferredSize(new java.awt.Dimension(6, 30));
        linePriceFieldsPanel.add(priceField);

        discountPercentField.setEditable(false);
        discountPercentField.setBackground(new java.awt.Color(255, 255, 255));
        discountPercentField.setMinimumSize(new java.awt.Dimension(6, 25));
        discountPercentField.setPreferredSize(new java.awt.Dimension(6, 30));
        linePriceFieldsPanel.add(discountPercentField);

        discountedPriceField.setEditable(false);
        discountedPriceField.setBackground(new java.awt.Color(255, 255, 255));
        discountedPriceField.setMinimumSize(new java.awt.Dimension(6, 25));
        discountedPriceField.setPreferredSize(new java.awt.Dimension(6, 30));
        linePriceFieldsPanel.add(discountedPriceField);

        linePricePanel.add(linePriceFieldsPanel, java.awt.BorderLayout.CENTER);

        infoPanel.add(linePricePanel);

        mainPanel.add(infoPanel, java.awt.BorderLayout.PAGE_START);

        bottomPanel.setLayout(new java.awt.BorderLayout());

        actionsPanel.setLayout(new java.awt.GridLayout(1, 2));

        zakazListPanel.setLayout(new java.awt.BorderLayout());

        zakazActionsPanel.setLayout(new java.awt.GridLayout(2, 1));

        zakazButtonPanel.setLayout(new java.awt.GridLayout(1, 3));

        // Icons load as resources from the pridalio folder on the class path; getResource returns
        // null when an image is not found there.
        createZakazButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/NEW3.png"))); // NOI18N
        createZakazButton.setText("Создать");
        createZakazButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                createZakazButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        createZakazButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                createZakazButtonActionPerformed(evt);
            }
        });
        zakazButtonPanel.add(createZakazButton);

        selectDishesButton.setText("Выбор блюд");
        selectDishesButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                selectDishesButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        selectDishesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectDishesButtonActionPerformed(evt);
            }
        });
        zakazButtonPanel.add(selectDishesButton);

        deleteZakazButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        deleteZakazButton.setText("Удалить");
        deleteZakazButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                deleteZakazButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        deleteZakazButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteZakazButtonActionPerformed(evt);
            }
        });
        zakazButtonPanel.add(deleteZakazButton);

        zakazActionsPanel.add(zakazButtonPanel);

        printPanel.setLayout(new java.awt.GridLayout(1, 3));

        closeZakazButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/CloseZakaz.png"))); // NOI18N
        closeZakazButton.setText("Закрыть");
        closeZakazButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                closeZakazButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        closeZakazButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeZakazButtonActionPerformed(evt);
            }
        });
        printPanel.add(closeZakazButton);

        printZakazButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/prt1.png"))); // NOI18N
        printZakazButton.setText("Печать");
        printZakazButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                printZakazButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        printZakazButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printZakazButtonActionPerformed(evt);
            }
        });
        printPanel.add(printZakazButton);

        printSectionsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/prt1.png"))); // NOI18N
        printSectionsButton.setText("Секции");
        printSectionsButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                printSectionsButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        printSectionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printSectionsButtonActionPerformed(evt);
            }
        });
        printPanel.add(printSectionsButton);

        zakazActionsPanel.add(printPanel);

        zakazListPanel.add(zakazActionsPanel, java.awt.BorderLayout.CENTER);

        // The order arrows sit east of the order buttons in a two-row grid; the line arrows use
        // the same grid west of the keypad.
        zakazScrollButtonsPanel.setPreferredSize(new java.awt.Dimension(45, 62));
        zakazScrollButtonsPanel.setLayout(new java.awt.GridLayout(2, 1));

        zakazUpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/up32.png"))); // NOI18N
        zakazUpButton.setMaximumSize(new java.awt.Dimension(45, 41));
        zakazUpButton.setMinimumSize(new java.awt.Dimension(45, 41));
        zakazUpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zakazUpButtonActionPerformed(evt);
            }
        });
        zakazScrollButtonsPanel.add(zakazUpButton);

        zakazDownButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/down32.png"))); // NOI18N
        zakazDownButton.setMaximumSize(new java.awt.Dimension(45, 41));
        zakazDownButton.setMinimumSize(new java.awt.Dimension(45, 41));
        zakazDownButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zakazDownButtonActionPerformed(evt);
            }
        });
        zakazScrollButtonsPanel.add(zakazDownButton);

        zakazListPanel.add(zakazScrollButtonsPanel, java.awt.BorderLayout.EAST);

        actionsPanel.add(zakazListPanel);

        exitPanel.setLayout(new java.awt.BorderLayout());

        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/exit.png"))); // NOI18N
        exitButton.setToolTipText("");
        exitButton.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        exitButton.setDoubleBuffered(true);
        exitButton.setName(""); // NOI18N
        exitButton.setPreferredSize(new java.awt.Dimension(50, 45));
        exitButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                exitButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });
        exitPanel.add(exitButton, java.awt.BorderLayout.EAST);

        keypadPanel.setLayout(new java.awt.GridLayout(1, 0));

        amountButton.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        amountButton.setText("0,00");
        amountButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                amountButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        amountButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                amountButtonActionPerformed(evt);
            }
        });
        keypadPanel.add(amountButton);

        incrementButton.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        incrementButton.setText("+ 1");
        incrementButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                incrementButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        incrementButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incrementButtonActionPerformed(evt);
            }
        });
        keypadPanel.add(incrementButton);

        deleteLineButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
        deleteLineButton.setText("Удалить");
        deleteLineButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                deleteLineButtonMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonMouseExited(evt);
            }
        });
        deleteLineButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteLineButtonActionPerformed(evt);
            }
        });
        keypadPanel.add(deleteLineButton);

        exitPanel.add(keypadPanel, java.awt.BorderLayout.CENTER);

        linePanel.setMinimumSize(new java.awt.Dimension(45, 82));
        linePanel.setPreferredSize(new java.awt.Dimension(45, 82));
        linePanel.setLayout(new java.awt.GridLayout(2, 1));

        lineUpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/up32.png"))); // NOI18N
        lineUpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lineUpButtonActionPerformed(evt);
            }
        });
        linePanel.add(lineUpButton);

        lineDownButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/down32.png"))); // NOI18N
        lineDownButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lineDownButtonActionPerformed(evt);
            }
        });
        linePanel.add(lineDownButton);

        exitPanel.add(linePanel, java.awt.BorderLayout.WEST);

        actionsPanel.add(exitPanel);

        bottomPanel.add(actionsPanel, java.awt.BorderLayout.CENTER);

        mainPanel.add(bottomPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        // pack sizes the dialog from the preferred sizes set above before it is first shown.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Centres the dialog on the screen, then loads the orders only when a connection exists and a
     * shift is open; otherwise it shows a message and the tables keep whatever they held before.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        setLocationRelativeTo(null);
        if (MyFrame.FBConnect == null) {
            JOptionPane.showMessageDialog(null, "Нет соединения с базой данных, открытие окна смены невозможно !!!");
            return;
        }
        if (MyFrame.kodSmena == 0) {
            JOptionPane.showMessageDialog(null, "Смена не открыта !!!");
            return;
        }
        try {
            loadZakazes();
            // Each model from loadZakazes comes with new columns at default widths, so the status
            // and row-index columns are hidden again after every load by setting all three widths
            // to 0.
            jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Ошибка открытия таблицы ZAKAZ !!!");
            Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formComponentShown

    /**
     * A press selects the order under the pointer and loads its lines immediately, without the
     * timer delay.
     */
    void jTableZakazMousePressed(java.awt.event.MouseEvent evt) {
        selectedZakazIndex = jTableZakaz.rowAtPoint(evt.getPoint());
        selectZakaz(selectedZakazIndex);
    }

    /**
     * Keyboard moves only record the row and restart the timer, so holding an arrow key does not
     * run a line query for each step.
     */
    void jTableZakazKeyReleased(java.awt.event.KeyEvent evt) {
        selectedZakazIndex = jTableZakaz.getSelectedRow();
        loadTimer.restart();
    }

    /**
     * Shows the prices of the pressed line; a press below the last row gives -1 and clears the
     * fields.
     */
    void lineTableMousePressed(java.awt.event.MouseEvent evt) {
        showLine(lineTable.rowAtPoint(evt.getPoint()));
    }

    /**
     * Keyboard moves in the line table refresh the price fields at once, with no database access.
     */
    void lineTableKeyReleased(java.awt.event.KeyEvent evt) {
        showLine(lineTable.getSelectedRow());
    }

    /**
     * Hover hints: each mouseEntered handler writes a hint into the dialog title, and
     * buttonMouseExited puts back the plain title.
     */
    void createZakazButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Создать новый заказ");
    }

    void buttonMouseExited(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены");
    }

    /**
     * Creates an order and goes straight into editing it: ZDialWhoIs is built with true as its
     * second argument and shown, and only when its mrOk is set is its whoIs value passed to
     * MyFrame.newZakaz. The list is then reloaded with row 0 selected, the hidden columns are
     * narrowed again and editZakaz runs on that row.
     */
    void createZakazButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (MyFrame.kodSmena == 0) {
            JOptionPane.showMessageDialog(null, "Смена не открыта !!!");
            return;
        }
        ZDialWhoIs whoIsDialog = new ZDialWhoIs(null, true);
        whoIsDialog.setVisible(true);
        if (whoIsDialog.mrOk) {
            MyFrame.newZakaz(whoIsDialog.whoIs);
            selectedZakazIndex = 0; // новый заказ - первый в списке
            try {
                // A failed reload is only logged, and editZakaz still runs on whatever row is
                // selected.
                loadZakazes();
            } catch (SQLException ex) {
                Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The reload brought new columns, so both hidden columns are narrowed again before
            // editZakaz reads the row.
            jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
            editZakaz();
        }
    }

    void selectDishesButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Открыть окно набора бдюд");
    }

    /**
     * Opens the selected order for editing; all checks live in editZakaz.
     */
    void selectDishesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        editZakaz();
    }

    void deleteZakazButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Удалить заказ");
    }

    /**
     * Deletes the selected order after confirmation: an empty table returns at once, number 0 and
     * a status above 2 are refused with messages, and only when MyFrame.areYouSure() returns true
     * is MyFrame.deleteZakaz called with the order code. The reload then clamps selectedZakazIndex
     * when the list got shorter, and the hidden columns are narrowed again.
     */
    private void deleteZakazButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableZakaz.getRowCount() <= 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            JOptionPane.showMessageDialog(null, "Нельзя удалить корзину смены !!!");
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ закрыт, удалить может только Администраторн !!!");
            return;
        }
        if (MyFrame.areYouSure()) {
            MyFrame.deleteZakaz(Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]));
            try {
                loadZakazes();
            } catch (SQLException ex) {
                Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            }
            jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
            jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
        }
    }

    private void closeZakazButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Закрыть заказ");
    }

    /**
     * Closes the selected order after confirmation, after the same shift, number and status checks
     * as the other order actions; MyFrame.closeZakaz counts as failed when it returns 0 or less.
     */
    void closeZakazButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (MyFrame.kodSmena == 0) {
            return;
        }
        if (jTableZakaz.getRowCount() <= 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ уже закрыт !!!");
            return;
        }
        if (MyFrame.areYouSure()) {
            int selectedRow = jTableZakaz.getSelectedRow();
            // повторяем закрытие, пока оно не пройдёт успешно, но не больше трёх раз
            int attempts = 0;
            // At most three calls: results 0, 0, 0 raise attempts to 1, 2 and 3, and the third
            // failure shows the error and returns without reloading; any positive result leaves
            // the loop.
            while (MyFrame.closeZakaz(Integer.parseInt(zakazIds[selectedRow])) <= 0) {
                if (++attempts >= 3) {
                    JOptionPane.showMessageDialog(null, "Ошибка закрытия заказа !!!");
                    return;
                }
            }
            try {
                // After a successful close the list is reloaded so the order's stored values show,
                // and the hidden columns are narrowed again.
                loadZakazes();
                jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
                // Selects the row position taken before the close.
                jTableZakaz.changeSelection(selectedRow, 1, false, false);
            } catch (SQLException ex) {
                Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    private void printZakazButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Печать заказа");
    }

    /**
     * Prints the selected order through MyFrame.printZakaz with the flag true and then reports
     * that the job was queued; the only check is for an empty table.
     */
    private void printZakazButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableZakaz.getRowCount() <= 0) {
            return;
        }
        MyFrame.printZakaz(Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]), true);
        JOptionPane.showMessageDialog(null, "Печать заказа поставлена в очередь !!!");
    }

    private void printSectionsButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Печать на кухни");
    }

    /**
     * Same pattern with MyFrame.printSections for the selected order code.
     */
    private void printSectionsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableZakaz.getRowCount() <= 0) {
            return;
        }
        MyFrame.printSections(Integer.parseInt(zakazIds[jTableZakaz.getSelectedRow()]));
        JOptionPane.showMessageDialog(null, "Печать секций поставлена в очередь !!!");
    }

    /**
     * Moves the order selection up one row in column 1 and defers loading its lines through
     * loadTimer; at row 0 nothing moves.
     */
    private void zakazUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableZakaz.getSelectedRow() > 0) {
            jTableZakaz.changeSelection(jTableZakaz.getSelectedRow() - 1, 1, false, false);
            selectedZakazIndex = jTableZakaz.getSelectedRow();
            loadTimer.restart();
        }
    }

    /**
     * Moves down one row unless the last row is selected; with no selection getSelectedRow gives
     * -1, so the first press selects row 0.
     */
    private void zakazDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableZakaz.getSelectedRow() < jTableZakaz.getRowCount() - 1) {
            jTableZakaz.changeSelection(jTableZakaz.getSelectedRow() + 1, 1, false, false);
            selectedZakazIndex = jTableZakaz.getSelectedRow();
            loadTimer.restart();
        }
    }

    private void exitButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Закрыть окно");
    }

    /**
     * Leaves the shift window: calls MyFrame.clearZakaz, MyFrame.resetKnopki with 1, 9 and
     * knopkiMenu, and MyFrame.myDisableAll, sets myState to 0 and hides the dialog. Unlike
     * editZakaz it stores no order code.
     */
    void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        MyFrame.clearZakaz();
        MyFrame.resetKnopki(1, 9, MyFrame.knopkiMenu, true);
        MyFrame.myDisableAll();
        MyFrame.myState = 0;
        setVisible(false);
    }

    private void amountButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Установить произволное количество продукта в строке");
    }

    /**
     * Sets the selected line's quantity to a number entered in ZDialKlavaNum: after the row-count,
     * number and status checks the keypad dialog is shown, and only when its mrOk is set is its
     * itog value written through updateLineQuantity. The lines are then reloaded and the same line
     * row is selected again.
     */
    private void amountButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineTable.getRowCount() <= 0) {
            return;
        }
        // The number and status checks read the selected order row, so an order must be selected
        // even though the action changes a line.
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            JOptionPane.showMessageDialog(null, "Нельзя делать изменения в корзине смены !!!");
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ закрыт, изменения невозможны !!!");
            return;
        }
        ZDialKlavaNum klavaNum = new ZDialKlavaNum(null, true);
        klavaNum.setVisible(true);
        if (klavaNum.mrOk) {
            // The row is remembered before the reload, because openStr moves the selection to row
            // 0 whenever the order has lines.
            int selectedRow = lineTable.getSelectedRow();
            updateLineQuantity(Integer.parseInt(lineIds[selectedRow]), klavaNum.itog);
            try {
                openStr(zakazIds[jTableZakaz.getSelectedRow()]);
            } catch (SQLException ex) {
                Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Restores the line selection and its price fields, then repaints the order table
            // whose sum and cash cells were rewritten.
            lineTable.changeSelection(selectedRow, 0, false, false);
            showLine(selectedRow);
            jTableZakaz.repaint();
        }
    }

    private void incrementButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Увеличить количество продукта в строке на 1");
    }

    /**
     * Adds 1 to the selected line's quantity: the text in column 2 is parsed as a double, e.g. "2"
     * becomes 3.0, and written through updateLineQuantity before the lines are reloaded and the
     * row is selected again.
     */
    private void incrementButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineTable.getRowCount() <= 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            JOptionPane.showMessageDialog(null, "Нельзя делать изменения в корзине смены !!!");
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ закрыт, изменения невозможны !!!");
            return;
        }
        int selectedRow = lineTable.getSelectedRow();
        // The new quantity comes from the table text, not from the database, so it relies on
        // myFormatterKolvo producing text that Double.parseDouble can read.
        double quantity = Double.parseDouble(lineTable.getValueAt(selectedRow, 2).toString()) + 1.0;
        updateLineQuantity(Integer.parseInt(lineIds[selectedRow]), quantity);
        try {
            openStr(zakazIds[jTableZakaz.getSelectedRow()]);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
        }
        lineTable.changeSelection(selectedRow, 0, false, false);
        showLine(selectedRow);
        jTableZakaz.repaint();
    }

    private void deleteLineButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Окно смены > Удалить строку");
    }

    /**
     * Deletes the selected line after the usual checks and confirmation, reloads the lines and
     * then selects a row that still exists.
     */
    private void deleteLineButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineTable.getRowCount() <= 0) {
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 0).toString()) == 0) {
            JOptionPane.showMessageDialog(null, "Нельзя делать изменения в корзине смены !!!");
            return;
        }
        if (Integer.parseInt(jTableZakaz.getValueAt(jTableZakaz.getSelectedRow(), 5).toString()) > 2) {
            JOptionPane.showMessageDialog(null, "Заказ закрыт, изменения невозможны !!!");
            return;
        }
        if (MyFrame.areYouSure()) {
            int selectedRow = lineTable.getSelectedRow();
            deleteLine(Integer.parseInt(lineIds[selectedRow]));
            try {
                openStr(zakazIds[jTableZakaz.getSelectedRow()]);
            } catch (SQLException ex) {
                Logger.getLogger(ZDialSmena.class.getName()).log(Level.SEVERE, null, ex);
            }
            // удалена последняя строка - выделяем предыдущую
            if (selectedRow >= lineCount) {
                // E.g. three lines and row 2 deleted: lineCount becomes 2, so row 1 is selected;
                // deleting the only line gives lineCount 0 and row -1, and showLine(-1) clears the
                // price fields.
                selectedRow--;
            }
            lineTable.changeSelection(selectedRow, 0, false, false);
            showLine(selectedRow);
            jTableZakaz.repaint();
        }
    }

    /**
     * Moves the line selection up one row; at row 0 nothing moves.
     */
    private void lineUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineTable.getSelectedRow() > 0) {
            lineTable.changeSelection(lineTable.getSelectedRow() - 1, 0, false, false);
        }
    }

    /**
     * Moves the line selection down one row unless the last row is selected; with nothing selected
     * the first press selects row 0.
     */
    private void lineDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineTable.getSelectedRow() < lineTable.getRowCount() - 1) {
            lineTable.changeSelection(lineTable.getSelectedRow() + 1, 0, false, false);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField accountField;
    private javax.swing.JLabel accountLabel;
    private javax.swing.JPanel actionsPanel;
    private javax.swing.JButton amountButton;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JButton closeZakazButton;
    private javax.swing.JTextField closedField;
    private javax.swing.JLabel closedLabel;
    private javax.swing.JButton createZakazButton;
    private javax.swing.JButton deleteLineButton;
    private javax.swing.JButton deleteZakazButton;
    private javax.swing.JLabel discountLabel;
    private javax.swing.JTextField discountPercentField;
    private javax.swing.JTextField discountedPriceField;
    private javax.swing.JLabel discountedPriceLabel;
    private javax.swing.JButton exitButton;
    private javax.swing.JPanel exitPanel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JButton incrementButton;
    /**
     * jTableZakaz and lineTable are the only widgets here without private, so other classes in the
     * package can reach them.
     */
    javax.swing.JTable jTableZakaz;
    private javax.swing.JPanel keypadPanel;
    private javax.swing.JButton lineDownButton;
    private javax.swing.JScrollPane lineScrollPane;
    javax.swing.JTable lineTable;
    private javax.swing.JPanel lineTablePanel;
    private javax.swing.JButton lineUpButton;
    private javax.swing.JPanel linePanel;
    private javax.swing.JPanel linePriceFieldsPanel;
    private javax.swing.JPanel linePriceLabelsPanel;
    private javax.swing.JPanel linePricePanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel openedLabel;
    private javax.swing.JTextField openedField;
    private javax.swing.JTextField priceField;
    private javax.swing.JLabel priceLabel;
    private javax.swing.JButton printSectionsButton;
    private javax.swing.JPanel printPanel;
    private javax.swing.JButton printZakazButton;
    private javax.swing.JButton selectDishesButton;
    private javax.swing.JPanel tablesPanel;
    private javax.swing.JPanel zakazActionsPanel;
    private javax.swing.JPanel zakazButtonPanel;
    private javax.swing.JButton zakazDownButton;
    private javax.swing.JPanel zakazFieldsPanel;
    private javax.swing.JPanel zakazInfoPanel;
    private javax.swing.JPanel zakazLabelsPanel;
    private javax.swing.JPanel zakazListPanel;
    private javax.swing.JScrollPane zakazScrollPane;
    private javax.swing.JPanel zakazScrollButtonsPanel;
    private javax.swing.JPanel zakazTablePanel;
    private javax.swing.JButton zakazUpButton;
    // End of variables declaration//GEN-END:variables

}
