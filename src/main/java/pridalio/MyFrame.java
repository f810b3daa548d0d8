/*
 * Main cash-register window: it connects to a Firebird database over JDBC, logs a user in, loads
 * the menu of the open shift into a paged grid of dish buttons, and lets the operator count dishes
 * and write them into the order shown in the table on the right. Most state is static and shared
 * with the dialogs: the connection FBConnect, the open shift kodSmena and its menu kodActualMenu,
 * the current order kodZakaz, the mode myState and the button array knopkiMenu. Each method here
 * that writes to the database rolls back, runs its statements, then commits, and logs any
 * SQLException. Bills and kitchen tickets are built as plain text lines and sent through
 * PrinterJob.
 */
package pridalio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

// главное окно: панель выбора блюд и редактируемый заказ; общие данные программы
public class MyFrame extends javax.swing.JFrame {

    /**
     * Shared connection with auto-commit switched off in connect, so every write must be
     * committed; connect closes it and replaces it.
     */
    public static Connection FBConnect;
    /**
     * Host part of the JDBC URL built in connect; readSettings may replace this and the database
     * path from pridalio.properties.
     */
    public static String FireBirdURL = "localhost";
    public static String PathToBdWin = "c:\\Program Files\\KitRealSQL\\basereal.fdb";
    public static String scanerPort = "COM1";
    public static int speedScanerPort = 9600;
    public static String myDir = System.getProperty("user.dir");
    /**
     * Credentials passed to the driver in connect; stored in pridalio.properties under the keys
     * user and password.
     */
    private static String userBase = "SYSDBA";
    private static String passwordBase = "masterkey";

    /**
     * Locale.US symbols keep a dot as decimal separator whatever the system locale: money 12.5
     * prints as 12.50, and the quantity pattern drops trailing zeros, so 2.0 prints as 2 and 1.5
     * as 1.5.
     */
    public static DecimalFormat myFormatterMoney = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    public static DecimalFormat myFormatterKolvo = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
    public static SimpleDateFormat myFormatterDate = new SimpleDateFormat("dd.MM.yyyy");
    public static SimpleDateFormat myFormatterDateShort = new SimpleDateFormat("dd.MM.yy");

    /**
     * Zero means no open shift; readSmena sets both codes from the newest open SMENA row.
     */
    public static int kodSmena = 0;
    public static int kodActualMenu = 0;
    /**
     * Mode value; clicks on the dish grid are counted, and showSmena loads an order, only while it
     * equals 1.
     */
    public static int myState = 0;
    public static int kodZakaz = 0; // заказ, показанный в главном окне

    public static ZDialVhod myDialVhod;
    public static ZDialMenu myDialMenu;
    static ZDialSmena myDialSmena;
    static ZDialScalePrint myDialScalePrint;

    /**
     * Text of these documents is printed before and after every bill in printZakaz.
     */
    public static Document myPrintHead, myPrintTail;
    public static String myFontName = "Courier";
    public static String myNameNac = "Наценка:";
    public static String myNameSkid = "Скидка:";
    public static String myNameItog = "ИТОГО:";

    /**
     * Flat button list built by loadKnopki: each section header is followed by its dishes, and
     * page n shows indices (n-1)*30 to n*30-1.
     */
    public static ParamsBludo[] knopkiMenu;
    /**
     * One-based number of the page of buttons being drawn; kept between 1 and pages().
     */
    public static int nTablo = 1;
    /**
     * Width in pixels that drawMenu and handleFramePress split into KOLONKI equal columns.
     */
    public static int panelKnopkiWidth = 0;
    /**
     * KOLONKI * STROKI gives 30 buttons per page, the unit used by every page calculation below.
     */
    static final int KOLONKI = 5; // кнопок блюд в строке
    static final int STROKI = 6;  // строк кнопок на странице
    private static final Color RAZDEL_COLOR = Color.decode("#FFE0A0");
    private static final Color PULSE_COLOR = Color.decode("#FFFF60");
    /**
     * Kept in the same order and length as the jComboBoxRazdel items, so a combo index maps
     * straight to a header index.
     */
    private static List<Integer> razdelStart = new ArrayList<Integer>(); // первая кнопка каждого раздела
    /**
     * Target of the quantity field; -1 means nothing counted since the buttons were last loaded.
     */
    private static int lastKnopka = -1; // последнее посчитанное блюдо
    /**
     * Flipped every 500 ms by the timer so selected buttons alternate between PULSE_COLOR and
     * their own colour.
     */
    private static boolean pulse = false;
    /**
     * Column headers for jTableStr, reused every time loadZakaz builds a new model.
     */
    private static String[] lineColumns = {"Блюдо", "Цена", "Кол-во", "Сумма", "Сумма-%"};

    Timer pulseTimer;

    /**
     * Order matters: readPrintParams writes into myDialScalePrint so that dialog must exist first,
     * login and readSmena need the connection, loadKnopki needs kodActualMenu from readSmena, and
     * myDisableAll leaves order editing off until an order is chosen.
     */
    public MyFrame() {
        initComponents();
        readSettings();
        myDialScalePrint = new ZDialScalePrint(this, true);
        readPrintParams();
        connectBase();
        myDialMenu = new ZDialMenu(this, true);
        myDialSmena = new ZDialSmena(this, true);
        login();
        readSmena();
        loadKnopki();
        myDisableAll();
        // Ticks every 500 ms and drives pulseTimerActionPerformed, which makes selected buttons
        // blink.
        pulseTimer = new Timer(500, new MyFrameActionListener3(this));
        pulseTimer.start();
    }

    /**
     * Tries the Nimbus look and feel; any failure is only logged and the default look stays.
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
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Hands start-up to MyFrameLauncher on the AWT event thread, where Swing components must
        // be created.
        java.awt.EventQueue.invokeLater(new MyFrameLauncher());
    }

    /**
     * Builds four areas: order header fields at the top, the dish grid with its paging bar in the
     * centre, the order lines table on the right and the command buttons at the bottom; each
     * control gets a small listener object holding this frame.
     */
    private void initComponents() {

        jPanelZakaz = new JPanel();
        jTextFieldNumber = new JTextField();
        jTextFieldClient = new JTextField();
        jTextFieldNote = new JTextField();
        jTextFieldSumma = new JTextField();
        jPanelCenter = new JPanel();
        jPanelKnopki = new MyFrame$MyJPanel();
        jPanelTablo = new JPanel();
        jButtonBack = new JButton();
        jButtonNext = new JButton();
        jComboBoxRazdel = new JComboBox<String>();
        jTextFieldKod = new JTextField();
        jTextFieldKolvo = new JTextField();
        jButtonClear = new JButton();
        jButtonAdd = new JButton();
        jButtonSave = new JButton();
        jButtonCancel = new JButton();
        jScrollPaneStr = new JScrollPane();
        jTableStr = new JTable();
        jPanelButtons = new JPanel();
        jButtonSmena = new JButton();
        jButtonAdmin = new JButton();
        jButtonRefresh = new JButton();
        jButtonBill = new JButton();
        jButtonKitchen = new JButton();
        jButtonBase = new JButton();
        jButtonPrintParams = new JButton();
        jButtonScanner = new JButton();
        jButtonUser = new JButton();
        jButtonExit = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Pridalio");

        // Two rows of four: the labels fill the first row and the fields, added below in the same
        // order, fill the second, so each field sits under its label.
        jPanelZakaz.setLayout(new GridLayout(2, 4));
        jPanelZakaz.add(new JLabel("Заказ №"));
        jPanelZakaz.add(new JLabel("Клиент"));
        jPanelZakaz.add(new JLabel("Примечание (Enter - сохранить)"));
        jPanelZakaz.add(new JLabel("Сумма"));
        // Number, client and sum only display what loadZakaz reads; the note field is editable and
        // saved on Enter.
        jTextFieldNumber.setEditable(false);
        jTextFieldNumber.addMouseListener(new FrameSeventhHoverHandler(this));
        jPanelZakaz.add(jTextFieldNumber);
        jTextFieldClient.setEditable(false);
        jPanelZakaz.add(jTextFieldClient);
        jTextFieldNote.addActionListener(new FrameFilterActionHandler(this));
        jTextFieldNote.addMouseListener(new FrameFourthHoverHandler(this));
        jPanelZakaz.add(jTextFieldNote);
        jTextFieldSumma.setEditable(false);
        jTextFieldSumma.addMouseListener(new FrameEighthHoverHandler(this));
        jPanelZakaz.add(jTextFieldSumma);
        getContentPane().add(jPanelZakaz, BorderLayout.NORTH);

        jPanelCenter.setLayout(new BorderLayout());
        jPanelKnopki.addMouseListener(new MyFramePressListener(this));
        jPanelKnopki.addMouseListener(new MyFrameMouseListener(this));
        jPanelKnopki.addHierarchyBoundsListener(new MyFrameAncestorResizeListener(this));
        jPanelCenter.add(jPanelKnopki, BorderLayout.CENTER);

        // One hover handler instance is shared by every button added through addButton.
        FrameHoverHandler hoverHandler = new FrameHoverHandler(this);
        // GridLayout with zero columns puts all paging controls in a single row, one cell each.
        jPanelTablo.setLayout(new GridLayout(1, 0));
        addButton(jPanelTablo, jButtonBack, "<", new FrameBackActionHandler(this), hoverHandler);
        addButton(jPanelTablo, jButtonNext, ">", new FrameNextActionHandler(this), hoverHandler);
        jComboBoxRazdel.setBorder(BorderFactory.createTitledBorder("Раздел"));
        jComboBoxRazdel.addActionListener(new FrameApplyActionHandler(this));
        jComboBoxRazdel.addMouseListener(new FrameFifthHoverHandler(this));
        jPanelTablo.add(jComboBoxRazdel);
        jTextFieldKod.setBorder(BorderFactory.createTitledBorder("Код блюда"));
        jTextFieldKod.addActionListener(new FrameSearchActionHandler(this));
        jTextFieldKod.addMouseListener(new FrameSecondHoverHandler(this));
        jPanelTablo.add(jTextFieldKod);
        jTextFieldKolvo.setBorder(BorderFactory.createTitledBorder("Количество"));
        jTextFieldKolvo.addActionListener(new FrameSortActionHandler(this));
        jTextFieldKolvo.addMouseListener(new FrameThirdHoverHandler(this));
        jPanelTablo.add(jTextFieldKolvo);
        addButton(jPanelTablo, jButtonClear, "Сброс", new MyFrameClearListener(this), hoverHandler);
        addButton(jPanelTablo, jButtonAdd, "Добавить", new MyFrameActionListener2(this), hoverHandler);
        addButton(jPanelTablo, jButtonSave, "Готово", new MyFrameSaveListener(this), hoverHandler);
        addButton(jPanelTablo, jButtonCancel, "Отмена", new MyFrameCancelListener(this), hoverHandler);
        jPanelCenter.add(jPanelTablo, BorderLayout.SOUTH);
        getContentPane().add(jPanelCenter, BorderLayout.CENTER);

        // Larger font for the order lines; the table starts empty until loadZakaz replaces the
        // model.
        jTableStr.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jTableStr.setModel(new FrameTableModel(this, new Object[0][], lineColumns));
        jScrollPaneStr.setViewportView(jTableStr);
        jScrollPaneStr.setPreferredSize(new Dimension(450, 400));
        getContentPane().add(jScrollPaneStr, BorderLayout.EAST);

        // Two rows with as many columns as needed: the ten buttons below fill five columns.
        jPanelButtons.setLayout(new GridLayout(2, 0));
        addButton(jPanelButtons, jButtonSmena, "Смена", new MyFrameActionListener(this), hoverHandler);
        addButton(jPanelButtons, jButtonAdmin, "Начальник смены", new MyFrameButtonListener(this), hoverHandler);
        addButton(jPanelButtons, jButtonRefresh, "Обновить", new MyFrameRefreshListener(this), hoverHandler);
        addButton(jPanelButtons, jButtonBill, "Счёт", new FramePrintActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonKitchen, "На кухню", new FrameExportActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonBase, "База данных", new FrameLoadActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonPrintParams, "Печать", new FrameSaveActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonScanner, "Сканер", new FrameImportActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonUser, "Сменить пользователя", new FrameResetActionHandler(this), hoverHandler);
        addButton(jPanelButtons, jButtonExit, "Выход", new FrameCloseActionHandler(this), hoverHandler);
        getContentPane().add(jPanelButtons, BorderLayout.SOUTH);

        // pack computes preferred sizes first; the window is then stretched to the full screen
        // size and centred.
        pack();
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        setLocationRelativeTo(null);
    }

    /**
     * Gives each button the common font, text and both listeners; the call order decides the
     * button's place in the panel's grid.
     */
    private void addButton(JPanel panel, JButton button, String text, java.awt.event.ActionListener listener,
            FrameHoverHandler hoverHandler) {
        button.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        button.setText(text);
        button.addActionListener(listener);
        button.addMouseListener(hoverHandler);
        panel.add(button);
    }

    // ---------------------------------------------------------------- настройки и соединение

    static void readSettings() {
        // A missing file keeps all defaults; another read error is logged and the loop below then
        // falls back to the current value for each key not loaded.
        Properties settings = new Properties();
        try {
            FileInputStream in = new FileInputStream(myDir + "/pridalio.properties");
            settings.load(in);
            in.close();
        } catch (FileNotFoundException ex) {
            return; // файла нет - остаются значения по умолчанию
        } catch (IOException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        FireBirdURL = settings.getProperty("FireBirdURL", FireBirdURL);
        PathToBdWin = settings.getProperty("PathToBdWin", PathToBdWin);
        scanerPort = settings.getProperty("scanerPort", scanerPort);
        speedScanerPort = Integer.parseInt(settings.getProperty("speedScanerPort", Integer.toString(speedScanerPort)));
        userBase = settings.getProperty("user", userBase);
        passwordBase = settings.getProperty("password", passwordBase);
    }

    /**
     * Writes all six keys, replacing the whole file; Properties.store also puts the Pridalio
     * comment and a timestamp at the top.
     */
    static void saveSettings() {
        Properties settings = new Properties();
        settings.setProperty("FireBirdURL", FireBirdURL);
        settings.setProperty("PathToBdWin", PathToBdWin);
        settings.setProperty("scanerPort", scanerPort);
        settings.setProperty("speedScanerPort", Integer.toString(speedScanerPort));
        settings.setProperty("user", userBase);
        settings.setProperty("password", passwordBase);
        try {
            FileOutputStream out = new FileOutputStream(myDir + "/pridalio.properties");
            settings.store(out, "Pridalio");
            out.close();
        } catch (IOException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // параметры печати из prtparam.txt, записанного ZDialScalePrint
    static void readPrintParams() {
        // Defaults are set before the file check, so each call starts from them and a missing file
        // leaves exactly these values.
        myDialScalePrint.myPagePercent = 100;
        myDialScalePrint.baseFontSize = 12;
        myDialScalePrint.myStrHeight = 14;
        File paramFile = new File(myDir + "/prtparam.txt");
        if (!paramFile.exists()) {
            return;
        }
        // The file is read as CP1251: three integer lines, font name, three total labels, a marker
        // line, head text up to the tail marker, then tail text to the end.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(paramFile), "CP1251"))) {
            // trim allows spaces around the numbers; a non-number throws NumberFormatException,
            // caught below, and the values read before it stay.
            myDialScalePrint.myPagePercent = Integer.parseInt(readParam(reader).trim());
            myDialScalePrint.baseFontSize = Integer.parseInt(readParam(reader).trim());
            myDialScalePrint.myStrHeight = Integer.parseInt(readParam(reader).trim());
            myFontName = readParam(reader);
            myNameNac = readParam(reader);
            myNameSkid = readParam(reader);
            myNameItog = readParam(reader);
            // This marker line is skipped without being checked.
            reader.readLine(); // !.....headPane.....!
            myDialScalePrint.headPane.setText(readBlock(reader, "!.....tailPane.....!"));
            // With a null end marker, line.equals(null) is never true, so the tail takes every
            // remaining line.
            myDialScalePrint.tailPane.setText(readBlock(reader, null));
        } catch (IOException | NumberFormatException ex) {
            // EOFException from readParam is an IOException, so a short file also ends up here.
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // строка параметра; в коротком файле недостающие параметры остаются по умолчанию
    private static String readParam(BufferedReader reader) throws IOException {
        String line = reader.readLine();
        if (line == null) {
            throw new EOFException("prtparam.txt: не хватает строк");
        }
        return line;
    }

    /**
     * Joins lines with a newline between them and none at the end; the end marker is consumed but
     * not included, e.g. lines A, B, marker give "A\nB".
     */
    private static String readBlock(BufferedReader reader, String end) throws IOException {
        StringBuilder block = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null && !line.equals(end)) {
            if (block.length() > 0) {
                block.append('\n');
            }
            block.append(line);
        }
        return block.toString();
    }

    /**
     * Closes any previous connection first; on failure FBConnect stays null and false is returned.
     */
    static boolean connect() {
        try {
            if (FBConnect != null) {
                FBConnect.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        FBConnect = null;
        Properties props = new Properties();
        props.setProperty("user", userBase);
        props.setProperty("password", passwordBase);
        // Asks the driver to exchange strings as UTF8.
        props.setProperty("encoding", "UTF8");
        try {
            // With FireBirdURL localhost and PathToBdWin C:\db.fdb the URL becomes
            // jdbc:firebirdsql:localhost:C:\db.fdb.
            FBConnect = DriverManager.getConnection("jdbc:firebirdsql:" + FireBirdURL + ":" + PathToBdWin, props);
            // Auto-commit off lets each write method group its statements into one commit.
            FBConnect.setAutoCommit(false);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    // пока нет соединения, показываем окно настройки
    static void connectBase() {
        // Returns only once connect succeeds; each failure shows the modal setup dialog and tries
        // again.
        while (!connect()) {
            new ZDialSetup(null, true).setVisible(true);
        }
    }

    /**
     * The modal ZDialVhod blocks until closed; if mrOk is false the whole process ends through
     * Exit.
     */
    final void login() {
        myDialVhod = new ZDialVhod(this, true);
        myDialVhod.setVisible(true);
        if (!ZDialVhod.mrOk) {
            Exit();
        }
        setTitle(myTitle());
    }

    /**
     * Closes the connection before System.exit(0); a close error is only logged.
     */
    void Exit() {
        try {
            if (FBConnect != null) {
                FBConnect.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.exit(0);
    }

    private String myTitle() {
        return "Pridalio: " + ZDialVhod.nameUser;
    }

    /**
     * Title becomes "Pridalio: user  > text"; the mouse-exit handlers put back the plain title.
     */
    private void hint(String text) {
        setTitle(myTitle() + "  > " + text);
    }

    // ---------------------------------------------------------------- операции для диалогов

    public static boolean areYouSure() {
        return JOptionPane.showConfirmDialog(null, "Вы уверены?", "Подтверждение",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * Returns false when the login is not found or on an SQL error; the match is exact and
     * case-sensitive, and a null stored value never matches.
     */
    public static boolean readPassword(String login, String password) {
        boolean result = false;
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT PASSW FROM PERSON WHERE LOGIN = ?");
            ps.setString(1, login);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                result = password.equals(rs.getString(1));
            }
            rs.close();
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    // в PERSON.SCANCODE код карточки хранится как его MD5
    public static byte[] myCodeP(byte[] code) {
        try {
            return MessageDigest.getInstance("MD5").digest(code);
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    // открытая смена и её меню
    static void readSmena() {
        kodSmena = 0;
        kodActualMenu = 0;
        try {
            Statement st = FBConnect.createStatement();
            ResultSet rs = st.executeQuery("SELECT KOD, KOD_MENU FROM SMENA WHERE STATUS < 10 ORDER BY KOD DESCENDING");
            if (rs.next()) {
                kodSmena = rs.getInt(1);
                kodActualMenu = rs.getInt(2);
            }
            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Refuses while a shift is open; ZDialMenu is shown with statusOpen false to pick the menu,
     * and cancelling it opens nothing.
     */
    public static void openSmena() {
        if (kodSmena != 0) {
            JOptionPane.showMessageDialog(null, "Смена уже открыта !!!");
            return;
        }
        myDialMenu.statusOpen = false;
        myDialMenu.setVisible(true);
        if (!myDialMenu.mrOk) {
            return;
        }
        try {
            // Rolling back first discards any pending work on the shared connection, so the commit
            // below covers only this insert; the other write methods do the same.
            FBConnect.rollback();
            PreparedStatement ps = FBConnect.prepareStatement("INSERT INTO SMENA (KOD_PERSON, KOD_MENU, DATE_OPEN, TIME_OPEN, STATUS) VALUES (?, ?, CURRENT_DATE, CURRENT_TIME, 1)");
            ps.setInt(1, ZDialVhod.kodUser);
            // The chosen menu code comes from the dialog as a string; the new shift gets STATUS 1.
            ps.setInt(2, Integer.parseInt(myDialMenu.KOD));
            ps.execute();
            ps.close();
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reloads the shift code from the database and rebuilds the buttons for the new menu.
        readSmena();
        loadKnopki();
    }

    /**
     * Adding 10 moves the status out of the open range used by readSmena, e.g. 1 becomes 11; the
     * STATUS < 10 condition makes a second close update no rows, so the method returns false.
     */
    public static boolean closeSmena(String kod) {
        if (!areYouSure()) {
            return false;
        }
        int rows = 0;
        try {
            FBConnect.rollback();
            PreparedStatement ps = FBConnect.prepareStatement("UPDATE SMENA SET STATUS = STATUS + 10, DATE_CLOSE = CURRENT_DATE, TIME_CLOSE = CURRENT_TIME WHERE KOD = ? AND STATUS < 10");
            ps.setInt(1, Integer.parseInt(kod));
            rows = ps.executeUpdate();
            ps.close();
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The current shift code is cleared only when the closed shift is the current one.
        if (rows > 0 && Integer.parseInt(kod) == kodSmena) {
            kodSmena = 0;
        }
        return rows > 0;
    }

    /**
     * Inserts by selecting from the current SMENA row, so the order takes that shift's menu; with
     * kodSmena matching no row nothing is inserted.
     */
    public static void newZakaz(String whoIs) {
        try {
            FBConnect.rollback();
            // Order numbers count within the shift: the first is 1, and after orders 1 to 7 the
            // next is 8; whoIs goes into INFO_ZAKAZ, shown as the client.
            PreparedStatement ps = FBConnect.prepareStatement("INSERT INTO ZAKAZ (KOD_SMENA, KOD_MENU, KOD_PERSON, STATUS, NUMBER_ZAKAZ, INFO_ZAKAZ, DATE_OPEN, TIME_OPEN) "
                    + "SELECT KOD, KOD_MENU, ?, 1, (SELECT COALESCE(MAX(NUMBER_ZAKAZ), 0) + 1 FROM ZAKAZ WHERE KOD_SMENA = SMENA.KOD), ?, CURRENT_DATE, CURRENT_TIME "
                    + "FROM SMENA WHERE KOD = ?");
            ps.setInt(1, ZDialVhod.kodUser);
            ps.setString(2, whoIs);
            ps.setInt(3, kodSmena);
            ps.execute();
            ps.close();
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // пересчёт заказа и итогов смены хранимой процедурой
    private static void updateZakaz(int kod) throws SQLException {
        PreparedStatement ps = FBConnect.prepareStatement("EXECUTE PROCEDURE UPDATE_ZAKAZ(?,?)");
        ps.setInt(1, kod);
        ps.setInt(2, kodSmena);
        ps.execute();
        ps.close();
    }

    /**
     * Order lines are deleted before the order row, then totals are recalculated, all in one
     * commit.
     */
    public static void deleteZakaz(int kod) {
        try {
            FBConnect.rollback();
            PreparedStatement ps = FBConnect.prepareStatement("DELETE FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ?");
            ps.setInt(1, kod);
            ps.execute();
            ps.close();
            ps = FBConnect.prepareStatement("DELETE FROM ZAKAZ WHERE KOD = ?");
            ps.setInt(1, kod);
            ps.execute();
            ps.close();
            updateZakaz(kod);
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the number of updated rows: 1 for an existing order, 0 when no order has this code,
     * -1 after an SQL error.
     */
    public static int closeZakaz(int kod) {
        int rows = 0;
        try {
            FBConnect.rollback();
            // STATUS 3 marks the order closed; KOD_SMENA_CLOSE records the shift that closed it,
            // which may differ from the shift that opened it.
            PreparedStatement ps = FBConnect.prepareStatement("UPDATE ZAKAZ SET STATUS = 3, DATE_CLOSE = CURRENT_DATE, TIME_CLOSE = CURRENT_TIME, KOD_SMENA_CLOSE = ? WHERE KOD = ?");
            ps.setInt(1, kodSmena);
            ps.setInt(2, kod);
            rows = ps.executeUpdate();
            ps.close();
            updateZakaz(kod);
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
            rows = -1; // ничего не записано
        }
        return rows;
    }

    // ---------------------------------------------------------------- печать

    public static void printZakaz(int kod, boolean ask) {
        List<String> lines = new ArrayList<String>();
        addText(lines, myPrintHead);
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT NUMBER_ZAKAZ, DATE_OPEN, TIME_OPEN, INFO_ZAKAZ, SKIDKA, SUMMA_NACENKA, KASSA FROM ZAKAZ WHERE KOD = ?");
            ps.setInt(1, kod);
            ResultSet rs = ps.executeQuery();
            // When no order matches, only head and tail text are printed.
            if (rs.next()) {
                lines.add("Заказ № " + rs.getString(1) + "   " + myFormatterDate.format(rs.getDate(2)) + " " + rs.getString(3));
                lines.add(rs.getString(4));
                PreparedStatement psStr = FBConnect.prepareStatement("SELECT NAME_BLUDO, KOLVO, CENA, SUMMA FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ? ORDER BY KOD");
                psStr.setInt(1, kod);
                ResultSet rsStr = psStr.executeQuery();
                while (rsStr.next()) {
                    lines.add(rsStr.getString(1) + "  " + myFormatterKolvo.format(rsStr.getDouble(2)) + " x "
                            + myFormatterMoney.format(rsStr.getDouble(3)) + " = " + myFormatterMoney.format(rsStr.getDouble(4)));
                }
                rsStr.close();
                psStr.close();
                // Discount and markup lines appear only when non-zero; the total line uses the
                // KASSA column.
                if (rs.getDouble(5) != 0) {
                    lines.add(myNameSkid + " " + myFormatterMoney.format(rs.getDouble(5)));
                }
                if (rs.getDouble(6) != 0) {
                    lines.add(myNameNac + " " + myFormatterMoney.format(rs.getDouble(6)));
                }
                lines.add(myNameItog + " " + myFormatterMoney.format(rs.getDouble(7)));
            }
            rs.close();
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        addText(lines, myPrintTail);
        printLines(lines, ask);
    }

    // по кухонному талону на каждую секцию, блюда которой есть в заказе
    public static void printSections(int kod) {
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT NUMBER_ZAKAZ, INFO_ZAKAZ, MY_INFO FROM ZAKAZ WHERE KOD = ?");
            ps.setInt(1, kod);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                rs.close();
                ps.close();
                return;
            }
            String[] head = {"Заказ № " + rs.getString(1), rs.getString(2), rs.getString(3) == null ? "" : rs.getString(3),
                LocalTime.now().withNano(0).toString()};
            rs.close();
            ps.close();
            ps = FBConnect.prepareStatement("SELECT MENU_STR.SECTION, ZAKAZ_STR.NAME_BLUDO, ZAKAZ_STR.KOLVO FROM ZAKAZ_STR "
                    + "JOIN MENU_STR ON MENU_STR.KOD = ZAKAZ_STR.KOD_BLUDO WHERE ZAKAZ_STR.KOD_ZAKAZ = ? ORDER BY MENU_STR.SECTION, ZAKAZ_STR.KOD");
            ps.setInt(1, kod);
            rs = ps.executeQuery();
            List<String> lines = null;
            int section = 0;
            while (rs.next()) {
                // The null test starts the first ticket even when the first section equals the
                // initial 0.
                if (lines == null || rs.getInt(1) != section) {
                    if (lines != null) {
                        printLines(lines, false);
                    }
                    section = rs.getInt(1);
                    lines = new ArrayList<String>();
                    lines.add("Секция " + section);
                    for (String s : head) {
                        lines.add(s);
                    }
                }
                lines.add(rs.getString(2) + "  " + myFormatterKolvo.format(rs.getDouble(3)));
            }
            rs.close();
            ps.close();
            // The last ticket is printed after the loop, since no section change follows it; no
            // rows means no ticket.
            if (lines != null) {
                printLines(lines, false);
            }
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Splits on newlines; String.split drops trailing empty lines, and an empty document still
     * adds one empty line.
     */
    private static void addText(List<String> lines, Document doc) {
        try {
            for (String s : doc.getText(0, doc.getLength()).split("\n")) {
                lines.add(s);
            }
        } catch (BadLocationException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // строки печатаются шрифтом myFontName через myStrHeight мм в масштабе myPagePercent %
    private static void printLines(final List<String> lines, boolean ask) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(java.awt.Graphics g, PageFormat pf, int page) {
                double scale = myDialScalePrint.myPagePercent / 100.0;
                double rowHeight = myDialScalePrint.myStrHeight * 72 / 25.4;
                // At least one line per page, so a very large line height still prints every line.
                int perPage = Math.max(1, (int) (pf.getImageableHeight() / scale / rowHeight));
                // PrinterJob asks for pages until this returns NO_SUCH_PAGE, here once the page's
                // first line is past the list.
                if (page * perPage >= lines.size()) {
                    return NO_SUCH_PAGE;
                }
                Graphics2D g2 = (Graphics2D) g;
                g2.translate(pf.getImageableX(), pf.getImageableY());
                g2.scale(scale, scale);
                g2.setFont(new Font(myFontName, Font.PLAIN, myDialScalePrint.baseFontSize));
                g2.setColor(Color.BLACK);
                for (int i = 0; i < perPage && page * perPage + i < lines.size(); i++) {
                    // Baseline of row i sits at (i+1) row heights, so the first line is not cut
                    // off at the top edge.
                    g2.drawString(lines.get(page * perPage + i), 0, (float) ((i + 1) * rowHeight));
                }
                return PAGE_EXISTS;
            }
        });
        // Without ask the job goes straight to the default printer; cancelling the dialog prints
        // nothing.
        if (ask && !job.printDialog()) {
            return;
        }
        try {
            job.print();
        } catch (PrinterException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Ошибка печати: " + ex.getMessage());
        }
    }

    // ---------------------------------------------------------------- панель выбора блюд

    // активные разделы меню kodActualMenu, за каждым - его активные блюда
    static void loadKnopki() {
        List<ParamsBludo> knopki = new ArrayList<ParamsBludo>();
        razdelStart.clear();
        // razdelStart is cleared before the combo is emptied, so any action event fired meanwhile
        // fails the index check in jComboBoxRazdelActionPerformed.
        jComboBoxRazdel.removeAllItems();
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT MENU_GROUP.KOD, MENU_GROUP.NAME_GROUP, MENU_GROUP.KOD_GROUP_CALC_PROGRAM, "
                    + "MENU_GROUP.KOD_PARTNER_CALC_PROGRAM, MENU_GROUP.NAME_PARTNER_CALC_PROGRAM, MENU_STR.KOD, MENU_STR.NAME, MENU_STR.CENA, "
                    + "MENU_STR.SECTION, MENU_STR.MAX_PERCENT, MENU_STR.KOD_BLUDO_CALC_PROGRAM FROM MENU_GROUP "
                    + "LEFT OUTER JOIN MENU_STR ON MENU_STR.KOD_MENU_GROUP = MENU_GROUP.KOD AND MENU_STR.STATUS = 1 "
                    + "WHERE MENU_GROUP.KOD_SPISOK_MENU = ? AND MENU_GROUP.STATUS = 1 "
                    + "ORDER BY MENU_GROUP.MY_SORT, MENU_GROUP.KOD, MENU_STR.NAME");
            ps.setInt(1, kodActualMenu);
            ResultSet rs = ps.executeQuery();
            int kodGroup = 0;
            while (rs.next()) {
                if (rs.getInt(1) != kodGroup) {
                    kodGroup = rs.getInt(1);
                    ParamsBludo razdel = new ParamsBludo();
                    razdel.isNameRazdel = true;
                    razdel.color = RAZDEL_COLOR;
                    razdel.isCreated = true;
                    splitName(razdel, rs.getString(2));
                    // The header index is stored before addItem because adding the first item
                    // selects it and fires the combo's action event, which reads razdelStart.
                    razdelStart.add(knopki.size());
                    knopki.add(razdel);
                    jComboBoxRazdel.addItem(rs.getString(2));
                }
                // Dish columns are null when the left join found no active dish for the group.
                if (rs.getString(6) != null) {
                    ParamsBludo bludo = new ParamsBludo();
                    splitName(bludo, rs.getString(7));
                    bludo.kodBludo = rs.getInt(6);
                    bludo.cena = rs.getDouble(8);
                    bludo.nSection = rs.getInt(9);
                    bludo.maxPercent = rs.getInt(10);
                    bludo.kodBludoCalcProgram = rs.getInt(11);
                    // Each dish carries its group's codes and partner data copied from the same
                    // row.
                    bludo.kodGroup = rs.getInt(3);
                    bludo.nameGroup = rs.getString(2);
                    bludo.kodPartner = rs.getInt(4);
                    bludo.namePartner = rs.getString(5);
                    bludo.isCreated = true;
                    knopki.add(bludo);
                }
            }
            rs.close();
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // After an SQL error the buttons read so far are kept; the page returns to 1 and
        // lastKnopka is reset because old indexes no longer apply.
        knopkiMenu = knopki.toArray(new ParamsBludo[0]);
        nTablo = 1;
        lastKnopka = -1;
        jPanelKnopki.repaint();
    }

    // имя блюда на кнопке - в две строки
    private static void splitName(ParamsBludo bludo, String name) {
        bludo.nameBludo = name;
        bludo.nameBludo1 = name;
        bludo.nameBludo2 = "";
        int space = name.indexOf(' ', name.length() / 2);
        if (space < 0) {
            space = name.lastIndexOf(' ');
        }
        // space > 0 also rules out a split at a leading space.
        if (name.length() > 16 && space > 0) {
            bludo.nameBludo1 = name.substring(0, space);
            bludo.nameBludo2 = name.substring(space + 1);
        }
    }

    /**
     * Ceiling division: 31 buttons give 2 pages, and an empty or missing array still counts as one
     * page.
     */
    static int pages() {
        int perPage = KOLONKI * STROKI;
        return knopkiMenu == null ? 1 : Math.max(1, (knopkiMenu.length + perPage - 1) / perPage);
    }

    /**
     * first and last are one-based pages, both included: (1, 2) clears indices 0 to 59, cut to the
     * array length.
     */
    public static void resetKnopki(int first, int last, ParamsBludo[] knopki, boolean repaint) {
        if (knopki == null) {
            return;
        }
        int perPage = KOLONKI * STROKI;
        for (int i = (first - 1) * perPage; i < last * perPage && i < knopki.length; i++) {
            knopki[i].kolvo = 0;
            knopki[i].isSelected = false;
        }
        if (repaint) {
            jPanelKnopki.repaint();
        }
    }

    /**
     * Each cell is panelKnopkiWidth/5 wide and panel height/6 high; button j of the page sits at
     * column j%5, row j/5, so j = 7 lands in column 2, row 1.
     */
    public static void drawMenu(int nTablo, ParamsBludo[] knopki, Graphics2D g2) {
        if (knopki == null) {
            return;
        }
        int w = panelKnopkiWidth / KOLONKI;
        int h = jPanelKnopki.getHeight() / STROKI;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Disabled panel gets a light grey background so the locked state is visible.
        g2.setColor(jPanelKnopki.isEnabled() ? Color.WHITE : Color.LIGHT_GRAY);
        g2.fillRect(0, 0, panelKnopkiWidth, jPanelKnopki.getHeight());
        int first = (nTablo - 1) * KOLONKI * STROKI;
        for (int j = 0; j < KOLONKI * STROKI && first + j < knopki.length; j++) {
            ParamsBludo knopka = knopki[first + j];
            // The child graphics is clipped to the cell, so long names are cut at the cell edge.
            Graphics2D g = (Graphics2D) g2.create((j % KOLONKI) * w, (j / KOLONKI) * h, w, h);
            // Selected buttons blink as pulse flips; others keep their own colour.
            g.setColor(knopka.isSelected && pulse ? PULSE_COLOR : knopka.color);
            g.fillRoundRect(2, 2, w - 4, h - 4, 10, 10);
            g.setColor(Color.GRAY);
            g.drawRoundRect(2, 2, w - 4, h - 4, 10, 10);
            g.setColor(Color.BLACK);
            g.setFont(new Font("Tahoma", Font.BOLD, 14));
            g.drawString(knopka.nameBludo1, 8, 22);
            g.drawString(knopka.nameBludo2, 8, 40);
            if (!knopka.isNameRazdel) {
                g.setFont(new Font("Tahoma", Font.PLAIN, 14));
                g.drawString(myFormatterMoney.format(knopka.cena), 8, h - 12);
            }
            // Counted quantity is drawn in red from the middle of the cell, e.g. "x 2" or "x 0.5".
            if (knopka.kolvo > 0) {
                g.setColor(Color.RED);
                g.setFont(new Font("Tahoma", Font.BOLD, 18));
                g.drawString("x " + myFormatterKolvo.format(knopka.kolvo), w / 2, h - 12);
            }
            g.dispose();
        }
    }

    /**
     * Each click adds 1, marks the button as selected and makes it the target of the quantity
     * field.
     */
    private static void countKnopka(int i) {
        knopkiMenu[i].kolvo = knopkiMenu[i].kolvo + 1;
        knopkiMenu[i].isSelected = true;
        lastKnopka = i;
        jPanelKnopki.repaint();
    }

    // ---------------------------------------------------------------- заказ в главном окне

    public static void clearZakaz() {
        kodZakaz = 0;
        jTextFieldNumber.setText("");
        jTextFieldClient.setText("");
        jTextFieldNote.setText("");
        jTextFieldSumma.setText("");
        ((DefaultTableModel) jTableStr.getModel()).setRowCount(0);
    }

    /**
     * Reads the header of kodZakaz into the fields and its lines into a new table model, replacing
     * the old rows; without a header row the fields keep their old text.
     */
    final void loadZakaz() {
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT NUMBER_ZAKAZ, INFO_ZAKAZ, MY_INFO, SUMMA FROM ZAKAZ WHERE KOD = ?");
            ps.setInt(1, kodZakaz);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                jTextFieldNumber.setText(rs.getString(1));
                jTextFieldClient.setText(rs.getString(2));
                jTextFieldNote.setText(rs.getString(3));
                jTextFieldSumma.setText(myFormatterMoney.format(rs.getDouble(4)));
            }
            rs.close();
            ps.close();
            ps = FBConnect.prepareStatement("SELECT NAME_BLUDO, CENA, KOLVO, SUMMA, MY_SUMMA FROM ZAKAZ_STR WHERE KOD_ZAKAZ = ? ORDER BY KOD");
            ps.setInt(1, kodZakaz);
            rs = ps.executeQuery();
            List<Object[]> rows = new ArrayList<Object[]>();
            while (rs.next()) {
                rows.add(new Object[]{rs.getString(1), myFormatterMoney.format(rs.getDouble(2)), myFormatterKolvo.format(rs.getDouble(3)),
                    myFormatterMoney.format(rs.getDouble(4)), myFormatterMoney.format(rs.getDouble(5))});
            }
            rs.close();
            ps.close();
            jTableStr.setModel(new FrameTableModel(this, rows.toArray(new Object[0][]), lineColumns));
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The two sets are always opposite: while an order is edited, shift, admin, settings, user and
     * exit buttons are off, and the reverse otherwise.
     */
    private static void enableZakaz(boolean enabled) {
        for (JComponent c : new JComponent[]{jPanelKnopki, jButtonBack, jButtonNext, jComboBoxRazdel, jTextFieldKod, jTextFieldKolvo,
            jTextFieldNote, jButtonClear, jButtonAdd, jButtonSave, jButtonCancel, jButtonBill, jButtonKitchen}) {
            c.setEnabled(enabled);
        }
        for (JComponent c : new JComponent[]{jButtonSmena, jButtonAdmin, jButtonRefresh, jButtonBase, jButtonPrintParams, jButtonScanner,
            jButtonUser, jButtonExit}) {
            c.setEnabled(!enabled);
        }
        // Repaint switches the grid background between white and light grey.
        jPanelKnopki.repaint();
    }

    public static void myDisableSmena() {
        enableZakaz(true);
    }

    public static void myDisableAll() {
        enableZakaz(false);
    }

    // ---------------------------------------------------------------- обработчики событий

    static void showSmena(MyFrame frame, ActionEvent ae) {
        myDialSmena.setVisible(true);
        if (myState == 1) {
            kodZakaz = myDialSmena.kodZakaz;
            frame.loadZakaz();
        }
    }

    static void showAdmin(MyFrame frame, ActionEvent ae) {
        new ZDialAdmin(frame, true).setVisible(true);
    }

    /**
     * Clicks count only when myState is 1. With width 1000 and height 600 a cell is 200 by 100, so
     * a click at 450, 130 on page 2 gives column 2, row 1 and index 30 + 5 + 2 = 37.
     */
    static void handleFramePress(MyFrame frame, MouseEvent me) {
        if (myState != 1 || knopkiMenu == null) {
            return;
        }
        int col = me.getX() / (panelKnopkiWidth / KOLONKI);
        int row = me.getY() / (jPanelKnopki.getHeight() / STROKI);
        int i = (nTablo - 1) * KOLONKI * STROKI + row * KOLONKI + col;
        // Integer division leaves spare pixels at the right and bottom, where col or row can reach
        // 5 or 6; those clicks and headers are ignored.
        if (col < KOLONKI && row < STROKI && i < knopkiMenu.length && !knopkiMenu[i].isNameRazdel) {
            countKnopka(i);
        }
    }

    static void handleFrameMouseEntered(MyFrame frame, MouseEvent me) {
        frame.hint("Панель выбора блюд");
    }

    static void handleFrameMouseExited(MyFrame frame, MouseEvent me) {
        frame.setTitle(frame.myTitle());
    }

    static void handleFrameAncestorResize(MyFrame frame, HierarchyEvent he) {
        jPanelKnopki.repaint();
    }

    // добавить посчитанные блюда в заказ
    static void addToZakaz(MyFrame frame) {
        if (kodZakaz == 0 || knopkiMenu == null) {
            return;
        }
        try {
            FBConnect.rollback();
            PreparedStatement ps = FBConnect.prepareStatement("INSERT INTO ZAKAZ_STR (KOD_ZAKAZ, KOD_BLUDO, NAME_BLUDO, CENA, MY_CENA, KOLVO, MY_PERCENT) VALUES (?,?,?,?,?,?,0)");
            for (ParamsBludo knopka : knopkiMenu) {
                if (knopka.kolvo > 0 && !knopka.isNameRazdel) {
                    ps.setInt(1, kodZakaz);
                    ps.setInt(2, knopka.kodBludo);
                    ps.setString(3, knopka.nameBludo);
                    ps.setDouble(4, knopka.cena);
                    ps.setDouble(5, knopka.cena);
                    ps.setDouble(6, knopka.kolvo);
                    ps.execute();
                }
            }
            ps.close();
            // Totals are recalculated before the single commit, so lines and totals are written
            // together.
            updateZakaz(kodZakaz);
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Ошибка записи блюд в заказ !!!");
            return; // посчитанные блюда остаются, можно добавить ещё раз
        }
        // Only after a successful write are the lines reloaded and all counts cleared.
        frame.loadZakaz();
        resetKnopki(1, pages(), knopkiMenu, true);
    }

    /**
     * Repaints the whole grid every tick so blinking buttons change colour.
     */
    void pulseTimerActionPerformed(ActionEvent evt) {
        pulse = !pulse;
        jPanelKnopki.repaint();
    }

    static void handleFrameClear(MyFrame frame, ActionEvent ae) {
        resetKnopki(1, pages(), knopkiMenu, true);
    }

    /**
     * Rebuilding the buttons drops any counts not yet added to the order.
     */
    static void handleFrameRefresh(MyFrame frame) {
        readSmena();
        loadKnopki();
    }

    /**
     * showSmena runs whether or not addToZakaz wrote anything.
     */
    static void handleFrameSave(MyFrame frame, ActionEvent ae) {
        addToZakaz(frame);
        showSmena(frame, ae);
    }

    /**
     * Counts are discarded without being written, then the shift dialog opens.
     */
    static void handleFrameCancel(MyFrame frame, ActionEvent ae) {
        resetKnopki(1, pages(), knopkiMenu, true);
        showSmena(frame, ae);
    }

    /**
     * Page stays at 1 or more; Next below stops at pages().
     */
    void previousTablo() {
        if (nTablo > 1) {
            nTablo--;
            jPanelKnopki.repaint();
        }
    }

    void nextTablo(ActionEvent evt) {
        if (nTablo < pages()) {
            nTablo++;
            jPanelKnopki.repaint();
        }
    }

    /**
     * Prints the bill without a printer dialog.
     */
    void jButtonBillActionPerformed(ActionEvent evt) {
        printZakaz(kodZakaz, false);
    }

    void jButtonKitchenActionPerformed(ActionEvent evt) {
        printSections(kodZakaz);
    }

    /**
     * Settings are saved and the connection rebuilt only when the dialog returns OK; connectBase
     * loops until a connection succeeds.
     */
    void jButtonBaseActionPerformed(ActionEvent evt) {
        new ZDialPath(this, true).setVisible(true);
        if (ZDialPath.mrOK) {
            saveSettings();
            connectBase();
        }
    }

    void jButtonPrintParamsActionPerformed(ActionEvent evt) {
        myDialScalePrint.setVisible(true);
    }

    /**
     * Settings are saved however the scanner dialog was closed.
     */
    void jButtonScannerActionPerformed(ActionEvent evt) {
        new ZDialScannerSettings(this, true).setVisible(true);
        saveSettings();
    }

    void jButtonUserActionPerformed(ActionEvent evt) {
        login();
    }

    // показать страницу, с которой начинается выбранный раздел
    void jComboBoxRazdelActionPerformed(ActionEvent evt) {
        int i = jComboBoxRazdel.getSelectedIndex();
        if (i >= 0 && i < razdelStart.size()) {
            nTablo = razdelStart.get(i) / (KOLONKI * STROKI) + 1;
            jPanelKnopki.repaint();
        }
    }

    // посчитать блюдо по его коду
    void jTextFieldKodActionPerformed(ActionEvent evt) {
        try {
            PreparedStatement ps = FBConnect.prepareStatement("SELECT KOD FROM MENU_STR WHERE KOD_MENU = ? AND S_KOD = ?");
            ps.setInt(1, kodActualMenu);
            ps.setString(2, jTextFieldKod.getText());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                for (int i = 0; i < knopkiMenu.length; i++) {
                    if (!knopkiMenu[i].isNameRazdel && knopkiMenu[i].kodBludo == rs.getInt(1)) {
                        countKnopka(i);
                        // Setting the page after countKnopka still shows it, because repaint only
                        // schedules painting for later.
                        nTablo = i / (KOLONKI * STROKI) + 1;
                        break;
                    }
                }
            }
            rs.close();
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        jTextFieldKod.setText("");
    }

    // количество последнего посчитанного блюда (вес: 0.5)
    void jTextFieldKolvoActionPerformed(ActionEvent evt) {
        if (lastKnopka < 0) {
            return;
        }
        try {
            // A count of 0 hides the badge and keeps the dish out of addToZakaz, which takes only
            // counts above 0.
            knopkiMenu[lastKnopka].kolvo = Double.parseDouble(jTextFieldKolvo.getText().replace(',', '.'));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "Введено не число !!!");
            // On bad input the text stays in the field for correction.
            return;
        }
        jTextFieldKolvo.setText("");
        jPanelKnopki.repaint();
    }

    // примечание к заказу
    void jTextFieldNoteActionPerformed(ActionEvent evt) {
        try {
            FBConnect.rollback();
            PreparedStatement ps = FBConnect.prepareStatement("UPDATE ZAKAZ SET MY_INFO = ? WHERE KOD = ?");
            ps.setString(1, jTextFieldNote.getText());
            ps.setInt(2, kodZakaz);
            ps.execute();
            ps.close();
            FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(MyFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Hint text is taken from the button under the mouse, so one handler serves every button.
     */
    void jButtonMouseEntered(MouseEvent evt) {
        hint(((JButton) evt.getSource()).getText());
    }

    void jButtonMouseExited(MouseEvent evt) {
        setTitle(myTitle());
    }

    void jTextFieldKodMouseEntered(MouseEvent evt) {
        hint("Код блюда, Enter - посчитать блюдо");
    }

    void jTextFieldKodMouseExited(MouseEvent evt) {
        setTitle(myTitle());
    }

    void jTextFieldKolvoMouseEntered(MouseEvent evt) {
        hint("Количество последнего блюда, Enter - установить");
    }

    void jTextFieldKolvoMouseExited(MouseEvent evt) {
        setTitle(myTitle());
    }

    void jTextFieldNoteMouseEntered(MouseEvent evt) {
        hint("Примечание к заказу, Enter - сохранить");
    }

    void fieldMouseExited(MouseEvent evt) {
        setTitle(myTitle());
    }

    void jComboBoxRazdelMouseEntered(MouseEvent evt) {
        hint("Перейти к разделу меню");
    }

    void jTextFieldNumberMouseEntered(MouseEvent evt) {
        hint("Номер заказа");
    }

    void jTextFieldSummaMouseEntered(MouseEvent evt) {
        hint("Сумма заказа");
    }

    /**
     * Components are static so the static handlers and loaders can reach them; they exist only
     * after initComponents has run in the constructor.
     */
    static JPanel jPanelZakaz;
    static JTextField jTextFieldNumber;
    static JTextField jTextFieldClient;
    static JTextField jTextFieldNote;
    static JTextField jTextFieldSumma;
    static JPanel jPanelCenter;
    static MyFrame$MyJPanel jPanelKnopki;
    static JPanel jPanelTablo;
    static JButton jButtonBack;
    static JButton jButtonNext;
    static JComboBox<String> jComboBoxRazdel;
    static JTextField jTextFieldKod;
    static JTextField jTextFieldKolvo;
    static JButton jButtonClear;
    static JButton jButtonAdd;
    static JButton jButtonSave;
    static JButton jButtonCancel;
    static JScrollPane jScrollPaneStr;
    static JTable jTableStr;
    static JPanel jPanelButtons;
    static JButton jButtonSmena;
    static JButton jButtonAdmin;
    static JButton jButtonRefresh;
    static JButton jButtonBill;
    static JButton jButtonKitchen;
    static JButton jButtonBase;
    static JButton jButtonPrintParams;
    static JButton jButtonScanner;
    static JButton jButtonUser;
    static JButton jButtonExit;
}
