/*
 * Shows a shift-supervisor dialog. The left table lists work shifts from the database, and the
 * right table lists the orders of the selected shift. Read-only fields above the tables hold
 * per-shift totals and per-order details. loadShifts fills the shift table and its parallel arrays
 * shiftIds and shiftTotals, selects row 0 and calls loadOrders. loadOrders reads the shift id at
 * the shift table's selected row, queries that shift's orders and fills orderIds and orderInfo,
 * which showOrderInfo later reads by order row. Row indexes in both tables double as array
 * indexes, so each array is rebuilt whenever its table model is replaced, and hidden columns carry
 * status and row-index values that the two nested renderers use to colour rows.
 */
package pridalio;

import java.awt.Color;
import java.awt.Component;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Listener objects built in initComponents each receive this dialog, and the package-private
 * handler methods below are reachable from them within the package.
 */
public class ZDialAdmin extends javax.swing.JDialog {

    /**
     * Statement and result set of the last order query, kept as fields so the next loadOrders call
     * can close them before opening new ones; loadShifts uses its own locals instead.
     */
    private ResultSet resultSet;
    private Statement statement;

    /**
     * shiftTotals holds, per shift row, the formatted surcharge, discount, taken-from-account and
     * sent-to-account sums; orderInfo holds, per order row, the open date/time, close date/time
     * and account holder name. shiftData and myDataZakaz only size the table models, since cell
     * values are then written through the tables themselves.
     */
    private String[][] shiftData, shiftTotals, myDataZakaz, orderInfo;
    /**
     * Database keys of the shifts, indexed by shift table row, so shiftIds[i] belongs to the shift
     * shown in row i.
     */
    String[] shiftIds;
    /**
     * Database keys of the orders, indexed by order table row and rebuilt on every loadOrders
     * call.
     */
    private String[] orderIds;
    /**
     * The two unnamed trailing columns are hidden at width 0 and hold the shift status and the row
     * index.
     */
    private String[] shiftColumnNames = {"Дата", "Нач.смены", "Сумма", "Касса", "", ""};
    /**
     * Likewise the last two order columns hide the order status and the row index as text.
     */
    private String[] colNamesZakaz = {"N", "Обслуживает", "Чей заказ", "Сумма", "Касса", "", ""};

    /**
     * One renderer instance per table, shared by all of that table's columns.
     */
    private SmenaCellRenderer shiftCellRenderer = new SmenaCellRenderer(this);
    private ZakazCellRenderer orderCellRenderer = new ZakazCellRenderer(this);

    // delays reloading the orders while the shift table is navigated by keyboard
    Timer reloadTimer;
    
    public ZDialAdmin(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // A non-repeating 200 ms timer. shiftTableKeyReleased restarts it on every key release, so
        // a run of arrow-key presses makes it fire its listener once, 200 ms after the last
        // release, rather than once per key.
        reloadTimer = new Timer(200, new ZDialAdminCloseListener(this));
        reloadTimer.setRepeats(false);
        initComponents();
    }

    /**
     * Builds the layout: the shift and order tables side by side in the centre, and the button bar
     * at the bottom with the report icons west and the exit icon east. The read-only sum and date
     * fields sit at the top, each group under its own label row.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        shiftTablePanel = new javax.swing.JPanel();
        shiftScrollPane = new javax.swing.JScrollPane();
        shiftTable = new javax.swing.JTable();
        orderTablePanel = new javax.swing.JPanel();
        orderScrollPane = new javax.swing.JScrollPane();
        jTableZakaz = new javax.swing.JTable();
        bottomPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        openButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        totalsButton = new javax.swing.JButton();
        menuButton = new javax.swing.JButton();
        exitPanel = new javax.swing.JPanel();
        exitButton = new javax.swing.JButton();
        westPanel = new javax.swing.JPanel();
        xReportButton = new javax.swing.JButton();
        zReportButton = new javax.swing.JButton();
        rightPanel = new javax.swing.JPanel();
        shiftInfoPanel = new javax.swing.JPanel();
        shiftFieldsPanel = new javax.swing.JPanel();
        surchargeSumField = new javax.swing.JTextField();
        discountSumField = new javax.swing.JTextField();
        fromAccountSumField = new javax.swing.JTextField();
        toAccountSumField = new javax.swing.JTextField();
        shiftLabelPanel = new javax.swing.JPanel();
        surchargeLabel = new javax.swing.JLabel();
        discountLabel = new javax.swing.JLabel();
        fromAccountLabel = new javax.swing.JLabel();
        toAccountLabel = new javax.swing.JLabel();
        orderPanel = new javax.swing.JPanel();
        orderInfoPanel = new javax.swing.JPanel();
        openDateField = new javax.swing.JTextField();
        closeDateField = new javax.swing.JTextField();
        orderAccountField = new javax.swing.JTextField();
        orderLabelPanel = new javax.swing.JPanel();
        orderOpenLabel = new javax.swing.JLabel();
        orderClosedLabel = new javax.swing.JLabel();
        accountLabel = new javax.swing.JLabel();

        // The window close box does nothing, so the exit button is how the dialog is hidden; it
        // hides rather than disposes, so the same instance can be shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Начальник смены");
        addComponentListener(new ZDialAdminShownListener(this));

        mainPanel.setLayout(new java.awt.GridLayout(1, 0));

        shiftTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        shiftScrollPane.setPreferredSize(new java.awt.Dimension(230, 400));

        shiftTable.setFont(new java.awt.Font("Tahoma", 0, 14));
        // Empty placeholder model; loadShifts replaces it with a sized model each time it runs.
        shiftTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        shiftTable.setCellSelectionEnabled(true);
        shiftTable.addMouseListener(new ZDialAdminClickListener(this));
        shiftTable.addKeyListener(new AdminKeyReleaseListener(this));
        shiftScrollPane.setViewportView(shiftTable);

        shiftTablePanel.add(shiftScrollPane);

        mainPanel.add(shiftTablePanel);

        orderTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        jTableZakaz.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTableZakaz.setCellSelectionEnabled(true);
        jTableZakaz.addMouseListener(new ZDialAdminPressListener(this));
        jTableZakaz.addKeyListener(new ZDialAdminKeyReleaseListener(this));
        orderScrollPane.setViewportView(jTableZakaz);

        orderTablePanel.add(orderScrollPane);

        mainPanel.add(orderTablePanel);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        bottomPanel.setLayout(new java.awt.BorderLayout());

        buttonPanel.setLayout(new java.awt.GridLayout(1, 0));

        openButton.setText("Открыть");
        openButton.addMouseListener(new ZDialAdminHoverListener(this));
        openButton.addActionListener(new ZDialAdminActionListener(this));
        buttonPanel.add(openButton);

        closeButton.setText("Закрыть");
        closeButton.addMouseListener(new ZDialAdminButtonHoverListener(this));
        closeButton.addActionListener(new ZDialAdminConfirmListener(this));
        buttonPanel.add(closeButton);

        deleteButton.setText("Удалить");
        // The delete, totals and X/Z report buttons start disabled and get only hover listeners
        // here, no action listener.
        deleteButton.setEnabled(false);
        deleteButton.addMouseListener(new ZDialAdminCellHoverListener(this));
        buttonPanel.add(deleteButton);

        totalsButton.setText("Итоги");
        totalsButton.setEnabled(false);
        totalsButton.addMouseListener(new ZDialAdminRowHoverListener(this));
        buttonPanel.add(totalsButton);

        menuButton.setText("Меню");
        menuButton.addMouseListener(new ZDialAdminMenuHoverListener(this));
        menuButton.addActionListener(new ZDialAdminSearchListener(this));
        buttonPanel.add(menuButton);

        bottomPanel.add(buttonPanel, java.awt.BorderLayout.CENTER);

        exitPanel.setLayout(new java.awt.GridLayout(1, 0));

        // Icons load from the classpath; a missing resource makes getResource return null and the
        // ImageIcon constructor throw while the dialog is being built.
        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/exit.png"))); // NOI18N
        exitButton.addMouseListener(new ZDialAdminTabHoverListener(this));
        exitButton.addActionListener(new AdminActionListener(this));
        exitPanel.add(exitButton);

        bottomPanel.add(exitPanel, java.awt.BorderLayout.EAST);

        westPanel.setLayout(new java.awt.GridLayout(1, 0));

        xReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/x.png"))); // NOI18N
        xReportButton.setEnabled(false);
        xReportButton.addMouseListener(new AdminHoverListener(this));
        westPanel.add(xReportButton);

        zReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/z.png"))); // NOI18N
        zReportButton.setEnabled(false);
        zReportButton.addMouseListener(new AdminPanelMouseListener(this));
        westPanel.add(zReportButton);

        bottomPanel.add(westPanel, java.awt.BorderLayout.WEST);

        getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

        rightPanel.setLayout(new java.awt.GridLayout(1, 0));

        shiftInfoPanel.setLayout(new java.awt.BorderLayout());

        shiftFieldsPanel.setLayout(new java.awt.GridLayout(1, 0));

        surchargeSumField.setEditable(false);
        surchargeSumField.setBackground(new java.awt.Color(255, 255, 255));
        shiftFieldsPanel.add(surchargeSumField);

        discountSumField.setEditable(false);
        discountSumField.setBackground(new java.awt.Color(255, 255, 255));
        shiftFieldsPanel.add(discountSumField);

        fromAccountSumField.setEditable(false);
        fromAccountSumField.setBackground(new java.awt.Color(255, 255, 255));
        shiftFieldsPanel.add(fromAccountSumField);

        toAccountSumField.setEditable(false);
        toAccountSumField.setBackground(new java.awt.Color(255, 255, 255));
        shiftFieldsPanel.add(toAccountSumField);

        shiftInfoPanel.add(shiftFieldsPanel, java.awt.BorderLayout.CENTER);

        shiftLabelPanel.setLayout(new java.awt.GridLayout(1, 0));

        surchargeLabel.setText("Наценки");
        shiftLabelPanel.add(surchargeLabel);

        discountLabel.setText("Скидки");
        shiftLabelPanel.add(discountLabel);

        fromAccountLabel.setText("С лиц.сч.");
        shiftLabelPanel.add(fromAccountLabel);

        toAccountLabel.setText("На лиц.сч.");
        shiftLabelPanel.add(toAccountLabel);

        shiftInfoPanel.add(shiftLabelPanel, java.awt.BorderLayout.NORTH);

        rightPanel.add(shiftInfoPanel);

        orderPanel.setLayout(new java.awt.BorderLayout());

        orderInfoPanel.setLayout(new java.awt.GridLayout(1, 0));

        openDateField.setEditable(false);
        openDateField.setBackground(new java.awt.Color(255, 255, 255));
        orderInfoPanel.add(openDateField);

        closeDateField.setEditable(false);
        closeDateField.setBackground(new java.awt.Color(255, 255, 255));
        orderInfoPanel.add(closeDateField);

        orderAccountField.setEditable(false);
        orderAccountField.setBackground(new java.awt.Color(255, 255, 255));
        orderInfoPanel.add(orderAccountField);

        orderPanel.add(orderInfoPanel, java.awt.BorderLayout.CENTER);

        orderLabelPanel.setLayout(new java.awt.GridLayout(1, 0));

        orderOpenLabel.setText("Заказ окрыт");
        orderLabelPanel.add(orderOpenLabel);

        orderClosedLabel.setText("Заказ закрыт");
        orderLabelPanel.add(orderClosedLabel);

        accountLabel.setText("Лиц. счёт");
        orderLabelPanel.add(accountLabel);

        orderPanel.add(orderLabelPanel, java.awt.BorderLayout.NORTH);

        rightPanel.add(orderPanel);

        getContentPane().add(rightPanel, java.awt.BorderLayout.NORTH);

        // pack sizes the dialog from preferred sizes, including the 230x400 shift scroll pane.
        pack();
        setResizable(true);
    }

    /**
     * Copies one order's cached details into the three top fields without querying. A negative
     * row, which JTable reports when nothing is selected, leaves the fields unchanged. The row
     * refers to orderInfo from the latest loadOrders, so the order table model and that array must
     * stay in step.
     */
    final void showOrderInfo(int row) {
        if (row < 0) {
            return;
        }
        openDateField.setText(orderInfo[row][0]);
        closeDateField.setText(orderInfo[row][1]);
        orderAccountField.setText(orderInfo[row][2]);
    }

    /**
     * Shows a shift's totals and reloads its orders. The totals come from shiftTotals[row], but
     * the query uses the shift table's currently selected row, so callers pass that same row;
     * loadShifts selects row 0 before calling with 0.
     */
    final void loadOrders(int row) {
        surchargeSumField.setText(shiftTotals[row][0]);
        discountSumField.setText(shiftTotals[row][1]);
        fromAccountSumField.setText(shiftTotals[row][2]);
        toAccountSumField.setText(shiftTotals[row][3]);
        try {
            // Closes the statement and result set left from the previous call before the fields
            // are reused.
            if (statement != null) {
                statement.close();
            }
            if (resultSet != null) {
                resultSet.close();
            }
            // A scrollable result set is needed because the row count is found by jumping to the
            // last row and back.
            statement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            // Fetches the selected shift's orders, highest order number first. PERSON is an inner
            // join, so an order without a matching person row is not listed; LS is an outer join
            // whose name, column 26, is null when the order has no account.
            resultSet = statement.executeQuery(""
                + "SELECT ZAKAZ.KOD, ZAKAZ.KOD_SMENA, ZAKAZ.KOD_MENU, ZAKAZ.KOD_PERSON, ZAKAZ.STATUS, ZAKAZ.NUMBER_ZAKAZ, ZAKAZ.INFO_ZAKAZ, ZAKAZ.DATE_OPEN, ZAKAZ.TIME_OPEN, ZAKAZ.DATE_CLOSE, ZAKAZ.TIME_CLOSE, ZAKAZ.KOD_LS, ZAKAZ.TIP_LS, ZAKAZ.PERCENT, ZAKAZ.FLAG_SKIDKA, ZAKAZ.SUMMA, ZAKAZ.NEW_SUMMA, ZAKAZ.SKIDKA, ZAKAZ.KASSA, ZAKAZ.PERCENT_NACENKA, ZAKAZ.SUMMA_NACENKA, ZAKAZ.NAME_NACENKA, ZAKAZ.KOD_SMENA_CLOSE, ZAKAZ.MY_INFO, PERSON.FIO, LS.FIO FROM ZAKAZ JOIN PERSON ON ZAKAZ.KOD_PERSON = PERSON.KOD LEFT OUTER JOIN LS ON ZAKAZ.KOD_LS = LS.KOD WHERE ZAKAZ.KOD_SMENA = "+
                shiftIds[shiftTable.getSelectedRow()]+" ORDER BY ZAKAZ.NUMBER_ZAKAZ DESCENDING");
            // getRow on the last row gives the count: with 5 rows, last() lands on row 5 and
            // rowCount is 5. With no rows, last() does not move the cursor and getRow returns 0.
            resultSet.last();
            int rowCount = resultSet.getRow();
            resultSet.first();
            // For a non-empty shift, arrays of matching length and a fresh model are allocated, so
            // table row i, orderIds[i] and orderInfo[i] all describe the same order.
            if (rowCount > 0) {
                myDataZakaz = new String[rowCount][7];
                orderInfo = new String[rowCount][3];
                orderIds = new String[rowCount];

                // A new model creates new columns, so renderers and widths must be set again after
                // every setModel.
                jTableZakaz.setModel(new DefaultTableModel(myDataZakaz, colNamesZakaz));
                jTableZakaz.getColumnModel().getColumn(0).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(0).setPreferredWidth(40);
                jTableZakaz.getColumnModel().getColumn(0).setMaxWidth(80);
                jTableZakaz.getColumnModel().getColumn(0).setMinWidth(20);
                jTableZakaz.getColumnModel().getColumn(1).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(1).setPreferredWidth(350);
                jTableZakaz.getColumnModel().getColumn(1).setMaxWidth(800);
                jTableZakaz.getColumnModel().getColumn(1).setMinWidth(100);
                jTableZakaz.getColumnModel().getColumn(2).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(2).setPreferredWidth(400);
                jTableZakaz.getColumnModel().getColumn(2).setMaxWidth(1000);
                jTableZakaz.getColumnModel().getColumn(2).setMinWidth(100);
                jTableZakaz.getColumnModel().getColumn(3).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(3).setPreferredWidth(100);
                jTableZakaz.getColumnModel().getColumn(3).setMaxWidth(200);
                jTableZakaz.getColumnModel().getColumn(3).setMinWidth(50);
                jTableZakaz.getColumnModel().getColumn(4).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(4).setPreferredWidth(100);
                jTableZakaz.getColumnModel().getColumn(4).setMaxWidth(200);
                jTableZakaz.getColumnModel().getColumn(4).setMinWidth(50);
                jTableZakaz.getColumnModel().getColumn(5).setCellRenderer(orderCellRenderer);
                // Zero width keeps the status and row-index columns in the model, where the
                // renderer reads them, while hiding them from view.
                jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setCellRenderer(orderCellRenderer);
                jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
                // Copies each result row into table row i; the cursor starts on the first row and
                // next() advances once at the end of each pass, rowCount times in all.
                for (int i = 0; i < rowCount; i++) {
                    jTableZakaz.setValueAt(resultSet.getString(6), i, 0);//номер заказа
                    jTableZakaz.setValueAt(resultSet.getString(25), i, 1);//ФИО официанта
                    jTableZakaz.setValueAt(resultSet.getString(7), i, 2);//инфо заказ
                    jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(resultSet.getDouble(16)), i, 3);//сумма
                    jTableZakaz.setValueAt(MyFrame.myFormatterMoney.format(resultSet.getDouble(19)), i, 4);//касса
                    jTableZakaz.setValueAt(resultSet.getString(5), i, 5);//status
                    // Row index as text; ZakazCellRenderer alternates the background by its
                    // parity.
                    jTableZakaz.setValueAt(String.valueOf(i), i, 6);
                    orderIds[i] = resultSet.getString(1);
                    // Open time is shown as the formatted date, then " / ", then the raw time
                    // string.
                    orderInfo[i][0] = MyFrame.myFormatterDate.format(resultSet.getDate(8)) + " / " + resultSet.getString(9);
                    // An order that is still open has no close date, so its close field stays
                    // empty.
                    if (resultSet.getDate(10) != null) {
                        orderInfo[i][1] = MyFrame.myFormatterDate.format(resultSet.getDate(10)) + " / " + resultSet.getString(11);
                    } else {
                        orderInfo[i][1] = "";
                    }
                    // With no linked account the outer join yields a null name, which is stored as
                    // empty text.
                    if (resultSet.getString(26) != null) {
                        orderInfo[i][2] = resultSet.getString(26);
                    } else {
                        orderInfo[i][2] = "";
                    }
                    resultSet.next();
                }
                // Shows the details of row 0, the highest-numbered order, matching the selection
                // made after loading.
                openDateField.setText(orderInfo[0][0]);
                closeDateField.setText(orderInfo[0][1]);
                orderAccountField.setText(orderInfo[0][2]);
            } else {
                // Empty shift: the detail fields are cleared and an empty model with the same
                // columns is installed.
                openDateField.setText("");
                closeDateField.setText("");
                orderAccountField.setText("");

                myDataZakaz = new String[][]{
                };
                // Only widths are set in this branch; with no rows there is nothing for the custom
                // renderer to draw.
                jTableZakaz.setModel(new DefaultTableModel(myDataZakaz, colNamesZakaz));
                //"N", "Обслуживает", "Чей заказ", "Сумма", "Касса", "", ""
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
                jTableZakaz.getColumnModel().getColumn(5).setPreferredWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(5).setMinWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setPreferredWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMaxWidth(0);
                jTableZakaz.getColumnModel().getColumn(6).setMinWidth(0);
            }
            // Both are closed as soon as reading ends; the fields still point at the closed
            // objects, which the next call closes again.
            resultSet.close();
            statement.close();
            // Selects column 1 of the first order row.
            jTableZakaz.changeSelection(0, 1, false, false);
        } catch (SQLException ex) {
            // Any SQL failure is logged, and the tables keep whatever state they had reached.
            Logger.getLogger(ZDialAdmin.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reloads all shifts, newest opening date and time first, and rebuilds shiftIds and
     * shiftTotals in step with the new model. It then selects and loads the first shift.
     */
    final void loadShifts() {
        try {
            shiftTable.removeAll();
            // Local statement and result set, separate from the fields used by loadOrders, and
            // closed before loadOrders runs.
            Statement statement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            // Result columns: 1 key, 2 open date, 3 order sum, 4 discount, 5 surcharge, 6 taken
            // from account, 7 sent to account, 8 cash, 9 status, 10 person name.
            ResultSet resultSet = statement.executeQuery("SELECT SMENA.KOD, SMENA.DATE_OPEN, SMENA.SUMMA_ZAKAZOV, SMENA.SKIDKA, SMENA.NACENKA, SMENA.TAKE_FROM_LS, SMENA.SEND_TO_LS, SMENA.KASSA, SMENA.STATUS, PERSON.FIO FROM SMENA JOIN PERSON ON SMENA.KOD_PERSON = PERSON.KOD ORDER BY DATE_OPEN DESCENDING, TIME_OPEN DESCENDING");
            // The row count comes from last() and getRow() as in loadOrders; an empty result gives
            // 0 and zero-length arrays.
            resultSet.last();
            int rowCount = resultSet.getRow();
            resultSet.first();
            shiftData = new String[rowCount][6];
            shiftTotals = new String[rowCount][4];
            shiftIds = new String[rowCount];
            // Fresh model with rowCount empty rows; every column gets the shared renderer, and the
            // last two are hidden.
            shiftTable.setModel(new DefaultTableModel(shiftData, shiftColumnNames));
            shiftTable.getColumnModel().getColumn(0).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(0).setPreferredWidth(70);
            shiftTable.getColumnModel().getColumn(0).setMaxWidth(150);
            shiftTable.getColumnModel().getColumn(0).setMinWidth(50);
            shiftTable.getColumnModel().getColumn(1).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(1).setPreferredWidth(200);
            shiftTable.getColumnModel().getColumn(1).setMaxWidth(300);
            shiftTable.getColumnModel().getColumn(1).setMinWidth(50);
            shiftTable.getColumnModel().getColumn(2).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(2).setPreferredWidth(70);
            shiftTable.getColumnModel().getColumn(2).setMaxWidth(150);
            shiftTable.getColumnModel().getColumn(2).setMinWidth(50);
            shiftTable.getColumnModel().getColumn(3).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(3).setPreferredWidth(70);
            shiftTable.getColumnModel().getColumn(3).setMaxWidth(150);
            shiftTable.getColumnModel().getColumn(3).setMinWidth(50);
            shiftTable.getColumnModel().getColumn(4).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            shiftTable.getColumnModel().getColumn(4).setMaxWidth(0);
            shiftTable.getColumnModel().getColumn(4).setMinWidth(0);
            shiftTable.getColumnModel().getColumn(5).setCellRenderer(shiftCellRenderer);
            shiftTable.getColumnModel().getColumn(5).setPreferredWidth(0);
            shiftTable.getColumnModel().getColumn(5).setMaxWidth(0);
            shiftTable.getColumnModel().getColumn(5).setMinWidth(0);
            for (int i = 0; i < rowCount; i++) {
                // A shift without an open date gets an empty date cell.
                if(resultSet.getDate(2)!=null)
                    shiftTable.setValueAt(MyFrame.myFormatterDateShort.format(
                        resultSet.getDate(2)), i, 0);
                else
                    shiftTable.setValueAt("", i, 0);
                shiftTable.setValueAt(resultSet.getString(10), i, 1);
                shiftTable.setValueAt(MyFrame.myFormatterMoney.format(resultSet.getDouble(3)), i, 2);
                shiftTable.setValueAt(MyFrame.myFormatterMoney.format(resultSet.getDouble(8)), i, 3);
                // Status is kept as an Integer in hidden column 4; SmenaCellRenderer and
                // closeButtonActionPerformed parse it back from its text.
                shiftTable.setValueAt(resultSet.getInt(9), i, 4);
                // Row index in hidden column 5.
                shiftTable.setValueAt(i, i, 5);
                shiftIds[i] = resultSet.getString(1);
                // Totals are reordered to match the field layout: surcharge (column 5), discount
                // (4), from account (6), to account (7).
                shiftTotals[i][0] = MyFrame.myFormatterMoney.format(resultSet.getDouble(5));
                shiftTotals[i][1] = MyFrame.myFormatterMoney.format(resultSet.getDouble(4));
                shiftTotals[i][2] = MyFrame.myFormatterMoney.format(resultSet.getDouble(6));
                shiftTotals[i][3] = MyFrame.myFormatterMoney.format(resultSet.getDouble(7));
                resultSet.next();
            }
            shiftTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            shiftTable.getColumnModel().getColumn(4).setMaxWidth(0);
            shiftTable.getColumnModel().getColumn(4).setMinWidth(0);
            shiftTable.getColumnModel().getColumn(5).setPreferredWidth(0);
            shiftTable.getColumnModel().getColumn(5).setMaxWidth(0);
            shiftTable.getColumnModel().getColumn(5).setMinWidth(0);
            resultSet.close();
            statement.close();
            // The selection must be set before loadOrders, because its query reads the selected
            // row rather than the argument.
            if (rowCount > 0) {
                shiftTable.changeSelection(0, 0, false, false);
                loadOrders(0);
            }
        } catch (SQLException ex) {
            Logger.getLogger(ZDialAdmin.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Standalone entry point: switches to Nimbus when it is installed and keeps the default look
     * otherwise, then hands startup to the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ZDialAdmin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new ZDialAdminLauncher());
    }

    /**
     * Reloads orders for whichever shift row is selected at the moment of the call.
     */
    void reloadSelectedShiftOrders() {
        loadOrders(shiftTable.getSelectedRow());
    }

    /**
     * Centres the dialog on screen and refetches all shifts, so each call shows current data.
     */
    void formComponentShown(java.awt.event.ComponentEvent evt) {
        setLocationRelativeTo(null);
        loadShifts();
    }

    /**
     * Reloads orders at once for the shift row the click selected.
     */
    void shiftTableMouseClicked(java.awt.event.MouseEvent evt) {
        loadOrders(shiftTable.getSelectedRow());
    }

    /**
     * Keyboard moves do not query directly. They restart the 200 ms timer, so only the pause after
     * the last key release fires its listener.
     */
    void shiftTableKeyReleased(java.awt.event.KeyEvent evt) {
        reloadTimer.restart();
    }

    /**
     * A click on the order table refreshes the three order fields from orderInfo, with no database
     * access.
     */
    void jTableZakazMouseClicked(java.awt.event.MouseEvent evt) {
        showOrderInfo(jTableZakaz.getSelectedRow());
    }

    /**
     * Key releases do the same as clicks, so arrow-key moves through orders update the fields too.
     */
    void jTableZakazKeyReleased(java.awt.event.KeyEvent evt) {
        showOrderInfo(jTableZakaz.getSelectedRow());
    }

    /**
     * Hover handlers append the button's purpose to the title; buttonMouseExited restores the
     * plain title.
     */
    void openButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Открыть новую смену");
    }

    void buttonMouseExited(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены");
    }

    /**
     * Opens a new shift through MyFrame, then reloads the list so the table and arrays include it
     * and the first row is selected again.
     */
    void openButtonActionPerformed(java.awt.event.ActionEvent evt) {
        MyFrame.openSmena();
        loadShifts();
    }

    void closeButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Закрыть смену");
    }

    /**
     * Closes the selected shift through MyFrame. On success, the status is raised by 10 locally
     * instead of reloading: status 1 becomes 11, which SmenaCellRenderer paints #e0e0e0, and a
     * second raise would give 21 and #c0c0c0.
     */
    void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (shiftTable.getSelectedRow() < 0) {
            return;
        }
        if (MyFrame.closeSmena(shiftIds[shiftTable.getSelectedRow()])) {
            String status = shiftTable.getValueAt(shiftTable.getSelectedRow(), 4).toString();
            int newStatus = Integer.parseInt(status) + 10;
            shiftTable.setValueAt(newStatus, shiftTable.getSelectedRow(), 4);
            // The repaint makes the renderer recolour the row with the new status.
            shiftTable.repaint();
        }
    }

    void deleteButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Удалить смену");
    }

    void totalsButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Открыть окно итогов смен");
    }

    void menuButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Открыть окно обслуживания меню");
    }

    /**
     * Sets the menu dialog's open flag before showing it, so the flag is already in place when
     * that dialog appears.
     */
    void menuButtonActionPerformed(java.awt.event.ActionEvent evt) {
        MyFrame.myDialMenu.statusOpen = true;
        MyFrame.myDialMenu.setVisible(true);
    }

    void exitButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Закрыть окно начальника смены");
    }

    /**
     * Resets the title, which the hover handler left showing the exit text, then hides the dialog
     * without disposing it.
     */
    void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        setTitle("Начальник смены");
        setVisible(false);
    }

    void xReportButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > X-отчёт");
    }

    void zReportButtonMouseEntered(java.awt.event.MouseEvent evt) {
        setTitle("Начальник смены  > Z-отчёт");
    }

    private javax.swing.JLabel accountLabel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JTextField toAccountSumField;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton xReportButton;
    private javax.swing.JTextField surchargeSumField;
    private javax.swing.JTextField discountSumField;
    private javax.swing.JButton closeButton;
    private javax.swing.JTextField closeDateField;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel discountLabel;
    private javax.swing.JTextField fromAccountSumField;
    private javax.swing.JButton exitButton;
    private javax.swing.JPanel exitPanel;
    private javax.swing.JLabel fromAccountLabel;
    /**
     * Package-private, unlike the other components, so classes elsewhere in the package can reach
     * this table.
     */
    javax.swing.JTable jTableZakaz;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton menuButton;
    private javax.swing.JLabel orderClosedLabel;
    private javax.swing.JPanel orderInfoPanel;
    private javax.swing.JPanel orderLabelPanel;
    private javax.swing.JLabel orderOpenLabel;
    private javax.swing.JPanel orderPanel;
    private javax.swing.JScrollPane orderScrollPane;
    private javax.swing.JTextField orderAccountField;
    javax.swing.JTable shiftTable;
    private javax.swing.JTextField openDateField;
    private javax.swing.JButton openButton;
    private javax.swing.JLabel surchargeLabel;
    private javax.swing.JPanel rightPanel;
    private javax.swing.JPanel shiftInfoPanel;
    private javax.swing.JPanel shiftLabelPanel;
    private javax.swing.JPanel shiftFieldsPanel;
    private javax.swing.JScrollPane shiftScrollPane;
    private javax.swing.JLabel toAccountLabel;
    private javax.swing.JButton totalsButton;
    private javax.swing.JPanel westPanel;
    private javax.swing.JButton zReportButton;
    private javax.swing.JPanel orderTablePanel;
    private javax.swing.JPanel shiftTablePanel;

//♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠
  public static class SmenaCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer
  {
	    public SmenaCellRenderer(ZDialAdmin admin)
	    {
	    }

	    /**
	     * Colours a shift row by the status in hidden column 4: above 20 gives #c0c0c0, 11 to 20
	     * gives #e0e0e0, and 10 or less gives white, so status 15 shows #e0e0e0.
	     * DefaultTableCellRenderer returns the same component for every cell, so each branch must
	     * set a colour, or the previous cell's colour would carry over. A non-numeric status makes
	     * parseInt throw.
	     */
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	    {
	        // цвет строки зависит от значения в столбце 4
	        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        if (Integer.parseInt(table.getValueAt(row,4).toString()) > 10)
	        {
	        	if (Integer.parseInt(table.getValueAt(row,4).toString()) > 20)
	        	{
	        		c.setBackground(Color.decode("#c0c0c0"));
	        	}	
	        	else
	        	{
	        		c.setBackground(Color.decode("#e0e0e0"));
	        	}	
	        }
	        else
	        {
	        	    	 c.setBackground(Color.decode("#ffffff"));
	        }
	        // The selection colour is applied last, so it overrides any status colour.
	        if(isSelected) // выделенная строка
	        {
	            c.setBackground(Color.decode("#306090"));
	        }
	        return c; 
	    }
	}

//♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠
  public static class ZakazCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer
  {
	    public ZakazCellRenderer(ZDialAdmin admin)
	    {
	    }

	    /**
	     * Colours an order row: a status above 2 in hidden column 5 gives #c0c0c0. Otherwise the
	     * row index in column 6 stripes the rows, even white and odd #f0f0f0, so index 3 gives
	     * #f0f0f0. Every branch sets a background because the renderer component is reused across
	     * cells.
	     */
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	    {
	        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        if (Integer.parseInt(table.getValueAt(row,5).toString()) > 2)
	        {
	        	c.setBackground(Color.decode("#c0c0c0"));
	        }
	        else
	        if (Integer.parseInt(table.getValueAt(row,6).toString()) % 2 == 0) // чётное значение в столбце 6
	        {
	            c.setBackground(Color.WHITE);
	        }	
	        else
	        {	
	            c.setBackground(Color.decode("#f0f0f0"));
	        }	
	        // Selection is checked last, so a selected row shows #306090 whatever its status or
	        // stripe.
	        if(isSelected) // выделенная строка
	        {
	            c.setBackground(Color.decode("#306090"));
	        }
	        return c; 
	    }
	}
}
