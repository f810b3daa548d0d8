/*
 * A Swing dialog that edits a three-level menu tree stored in the SPISOK_MENU, MENU_GROUP and
 * MENU_STR tables through the shared MyFrame.FBConnect connection. Each level has its own table.
 * Loading cascades: openMenu fills the menu table, selects row 0 and calls openRazdel with that
 * row's key, and openRazdel in turn calls openStr for its first row. A table row index i always
 * maps to the database key in the parallel menuKods, razdelKods or strKods array at the same
 * index, and the handlers use this to turn the current selection into a key. Write handlers roll
 * back pending work, run their statements, commit, and reload the affected level. Callers set
 * statusOpen before showing the dialog and read mrOk and KOD after the modal setVisible returns.
 */
package pridalio;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;

/**
 * Holds the three JTables, their parallel key arrays and the button handlers. The handlers are
 * package-private instance methods, so helper listener objects that receive this dialog in the
 * constructor can reach them.
 */
public class ZDialMenu extends javax.swing.JDialog {
    /**
     * Result flag for the caller. Only okButtonActionPerformed sets it to true; every show resets
     * it to false, and Cancel and the exit button also reset it.
     */
    public boolean mrOk=false;
    /**
     * Chosen by the caller before the dialog is shown. formComponentShown reads it to enable
     * either the editing buttons (true) or the Ok/Cancel pair (false).
     */
    public boolean statusOpen = false;
    /**
     * Key of the menu picked with Ok, as text. "0" means no menu, matching the sentinel that
     * openRazdel and openStr treat as empty.
     */
    public String KOD="0";

    /**
     * Returns true when at least one SMENA row with STATUS below 10 references the given menu key.
     * The delete handlers use it as a guard. On SQLException it logs and returns false, so a
     * failed check does not block the delete.
     */
    static boolean isMenuInOpenShift(String kod) {
        try {
            Statement statement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet result = statement.executeQuery("SELECT KOD FROM SMENA WHERE STATUS < 10 AND KOD_MENU = " + kod);
            // With a scroll-insensitive cursor, last() followed by getRow() yields the row count.
            // On an empty result last() returns false and getRow() gives 0, so count is 0 and the
            // method falls through to false.
            result.last();
            int count = result.getRow();
            result.close();
            statement.close();
            if (count > 0) {
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Rebuilds the menu table from SPISOK_MENU, newest DATE_MENU first, then loads the group level
     * for the first row. It replaces the table model, so column widths and renderers have to be
     * set again afterwards. An SQLException is logged and leaves the table in whatever state it
     * reached.
     */
    public void openMenu(){
        try {
            menuTable.removeAll();
            menuStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            menuResult = menuStatement.executeQuery("SELECT KOD, NAME_MENU, DATE_MENU, STATUS FROM SPISOK_MENU ORDER BY DATE_MENU DESCENDING");
            // Counts the rows by jumping to the last one, then rewinds with first() so the fill
            // loop starts on row 1. For example, three menus give count 3, a 3x4 model and a
            // three-element menuKods array.
            menuResult.last();
            int count = menuResult.getRow();
            menuResult.first();
            menuRows = new String[count][4];
            menuKods = new String[count];
            // setModel makes JTable rebuild its column model from the new model's columns, which
            // drops earlier renderers and widths. That is why each column is configured again
            // right after this line.
            menuTable.setModel(new javax.swing.table.DefaultTableModel(menuRows, menuColumns));
            menuTable.getColumnModel().getColumn(0).setCellRenderer(menuRenderer);
            menuTable.getColumnModel().getColumn(0).setPreferredWidth(180);
            menuTable.getColumnModel().getColumn(0).setMaxWidth(500);
            menuTable.getColumnModel().getColumn(0).setMinWidth(80);
            menuTable.getColumnModel().getColumn(1).setCellRenderer(menuRenderer);
            menuTable.getColumnModel().getColumn(1).setPreferredWidth(85);
            menuTable.getColumnModel().getColumn(1).setMaxWidth(150);
            menuTable.getColumnModel().getColumn(1).setMinWidth(60);
            menuTable.getColumnModel().getColumn(2).setCellRenderer(menuRenderer);
            // Columns 2 and 3 are squeezed to zero width so they hold data that the user never
            // sees. getValueAt and the renderers can still read them.
            menuTable.getColumnModel().getColumn(2).setPreferredWidth(0);
            menuTable.getColumnModel().getColumn(2).setMaxWidth(0);
            menuTable.getColumnModel().getColumn(2).setMinWidth(0);
            menuTable.getColumnModel().getColumn(3).setCellRenderer(menuRenderer);
            menuTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            menuTable.getColumnModel().getColumn(3).setMaxWidth(0);
            menuTable.getColumnModel().getColumn(3).setMinWidth(0);
            // Walks the cursor in step with the table row index. menuKods[i] receives the KOD of
            // the same record shown in row i, which keeps the index-to-key mapping the handlers
            // rely on.
            for (int i = 0; i < count; i++) {
                menuTable.setValueAt(menuResult.getString(2),i,0);
                // A null DATE_MENU is shown as an empty string rather than passed to the
                // formatter.
                if (menuResult.getDate(3) != null) {
                    menuTable.setValueAt(MyFrame.myFormatterDateShort.format(menuResult.getDate(3)), i, 1);
                } else {
                    menuTable.setValueAt("", i, 1);
                }
                menuTable.setValueAt(menuResult.getString(4), i, 2);
                // The hidden column 3 keeps the row's own index as text.
                menuTable.setValueAt(Integer.toString(i),i,3);
                menuKods[i] = menuResult.getString(1);
                menuResult.next();
            }
            menuResult.close();
            menuStatement.close();
            // Selecting row 0 here means later handlers find a selected menu row whenever menuKods
            // is non-empty. Its groups are loaded right away, so all three tables show the first
            // menu.
            if (count > 0) {
                menuTable.changeSelection(0, 0, false, false);
                openRazdel(menuKods[0]);
            } else {
                // With no menus, "0" is passed down so the group and MENU_STR tables are cleared
                // as well.
                openRazdel("0");
            }
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Loads the MENU_GROUP rows of one menu, ordered by MY_SORT, into the group table and then
     * loads MENU_STR for the first group. The key "0" means no menu: the group table gets an empty
     * model and openStr("0") clears the bottom table. SQLException propagates to the caller, which
     * logs it.
     */
    public void openRazdel(String kod) throws SQLException{
        razdelTable.removeAll();
        if (("0").equals(kod)) {
            razdelRows = new String[0][4];
            razdelKods = new String[0];
            razdelTable.setModel(new javax.swing.table.DefaultTableModel(razdelRows, razdelColumns));
            openStr("0");
        } else {
            razdelStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The key is spliced into the SQL text, so it must be a numeric string such as one
            // taken from menuKods.
            razdelResult = razdelStatement.executeQuery("SELECT KOD, NAME_GROUP, NAME_PARTNER_CALC_PROGRAM, STATUS FROM MENU_GROUP WHERE KOD_SPISOK_MENU = " + kod + " ORDER BY MY_SORT");
            // Same row-counting step as in openMenu. For example, a menu with two groups gives
            // count 2 and razdelKods of length 2.
            razdelResult.last();
            int count = razdelResult.getRow();
            razdelRows = new String[count][4];
            razdelKods = new String[count];
            razdelTable.setModel(new javax.swing.table.DefaultTableModel(razdelRows, razdelColumns));
            razdelTable.getColumnModel().getColumn(0).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(0).setPreferredWidth(400);
            razdelTable.getColumnModel().getColumn(0).setMaxWidth(1000);
            razdelTable.getColumnModel().getColumn(0).setMinWidth(100);
            razdelTable.getColumnModel().getColumn(1).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(1).setPreferredWidth(400);
            razdelTable.getColumnModel().getColumn(1).setMaxWidth(1000);
            razdelTable.getColumnModel().getColumn(1).setMinWidth(100);
            razdelTable.getColumnModel().getColumn(2).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(2).setPreferredWidth(0);
            razdelTable.getColumnModel().getColumn(2).setMaxWidth(0);
            razdelTable.getColumnModel().getColumn(2).setMinWidth(0);
            razdelTable.getColumnModel().getColumn(3).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            razdelTable.getColumnModel().getColumn(3).setMaxWidth(0);
            razdelTable.getColumnModel().getColumn(3).setMinWidth(0);
            // Rewinds to the first record before filling. The hidden column 2 receives STATUS,
            // which the toggle and MENU_STR handlers read back as "1" or "0".
            razdelResult.first();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    razdelTable.setValueAt(razdelResult.getString(2), i, 0);
                    razdelTable.setValueAt(razdelResult.getString(3), i, 1);
                    razdelTable.setValueAt(razdelResult.getString(4), i, 2);
                    razdelTable.setValueAt(Integer.toString(i),i,3);
                    razdelKods[i] = razdelResult.getString(1);
                    razdelResult.next();
                }
                // The first group is selected and its MENU_STR rows are loaded. A menu with no
                // groups falls to openStr("0"), which empties the bottom table.
                razdelTable.changeSelection(0, 0, false, false);
                openStr(razdelKods[0]);
            } else {
                openStr("0");
            }
            // Hides MENU_STR columns 3 and 4 again after openStr has installed its model. This
            // keeps the status and index columns at zero width.
            strTable.getColumnModel().getColumn(3).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(3).setMaxWidth(0);
            strTable.getColumnModel().getColumn(3).setMinWidth(0);
            strTable.getColumnModel().getColumn(4).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(4).setMaxWidth(0);
            strTable.getColumnModel().getColumn(4).setMinWidth(0);
            razdelResult.close();
            razdelStatement.close();
        }
    }
    
    /**
     * Loads the MENU_STR rows of one group, ordered by NAME, into the bottom table. Column 0 gets
     * NAME, 1 VIHOD, 2 CENA as returned by getString, 3 STATUS and 4 the row index, with strKods
     * holding the KOD for each row. The key "0" produces an empty model with the same column
     * layout.
     */
    public void openStr(String kod) throws SQLException{
        strTable.removeAll();
        // The empty branch still configures all five columns, because setModel has just rebuilt
        // them with default widths.
        if (("0").equals(kod)) {
            strRows = new String[0][5];
            strKods = new String[0];
            strTable.setModel(new javax.swing.table.DefaultTableModel(strRows, strColumns));
            strTable.getColumnModel().getColumn(0).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(0).setPreferredWidth(300);
            strTable.getColumnModel().getColumn(0).setMaxWidth(1000);
            strTable.getColumnModel().getColumn(0).setMinWidth(100);
            strTable.getColumnModel().getColumn(1).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            strTable.getColumnModel().getColumn(1).setMaxWidth(300);
            strTable.getColumnModel().getColumn(1).setMinWidth(50);
            strTable.getColumnModel().getColumn(2).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(2).setPreferredWidth(80);
            strTable.getColumnModel().getColumn(2).setMaxWidth(300);
            strTable.getColumnModel().getColumn(2).setMinWidth(50);
            strTable.getColumnModel().getColumn(3).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(3).setMaxWidth(0);
            strTable.getColumnModel().getColumn(3).setMinWidth(0);
            strTable.getColumnModel().getColumn(4).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(4).setMaxWidth(0);
            strTable.getColumnModel().getColumn(4).setMinWidth(0);
        } else {
            strStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Another key spliced into the SQL text; it comes from razdelKods or from an int
            // converted to a string.
            strResult = strStatement.executeQuery("SELECT KOD, NAME, VIHOD, CENA, STATUS FROM MENU_STR WHERE KOD_MENU_GROUP = " + kod + " ORDER BY NAME");
            strResult.last();
            int count = strResult.getRow();
            strRows = new String[count][5];
            strKods = new String[count];
            strTable.setModel(new javax.swing.table.DefaultTableModel(strRows, strColumns));
            strTable.getColumnModel().getColumn(0).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(0).setPreferredWidth(300);
            strTable.getColumnModel().getColumn(0).setMaxWidth(1000);
            strTable.getColumnModel().getColumn(0).setMinWidth(100);
            strTable.getColumnModel().getColumn(1).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(1).setPreferredWidth(80);
            strTable.getColumnModel().getColumn(1).setMaxWidth(300);
            strTable.getColumnModel().getColumn(1).setMinWidth(50);
            strTable.getColumnModel().getColumn(2).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(2).setPreferredWidth(80);
            strTable.getColumnModel().getColumn(2).setMaxWidth(300);
            strTable.getColumnModel().getColumn(2).setMinWidth(50);
            strTable.getColumnModel().getColumn(3).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(3).setMaxWidth(0);
            strTable.getColumnModel().getColumn(3).setMinWidth(0);
            strTable.getColumnModel().getColumn(4).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(4).setMaxWidth(0);
            strTable.getColumnModel().getColumn(4).setMinWidth(0);
            // Rewinds after counting. The loop below keeps strKods[i] aligned with table row i.
            strResult.first();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    strTable.setValueAt(strResult.getString(2), i, 0);
                    strTable.setValueAt(strResult.getString(3), i, 1);
                    strTable.setValueAt(strResult.getString(4), i, 2);
                    strTable.setValueAt(strResult.getString(5), i, 3);
                    strTable.setValueAt(Integer.toString(i),i,4);
                    strKods[i] = strResult.getString(1);
                    strResult.next();
                }
                // Selects the first MENU_STR row so the MENU_STR handlers have a row to act on.
                // With zero rows nothing is selected, and those handlers check strKods.length
                // first.
                strTable.changeSelection(0, 0, false, false);
            }
            strTable.getColumnModel().getColumn(3).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(3).setMaxWidth(0);
            strTable.getColumnModel().getColumn(3).setMinWidth(0);
            strTable.getColumnModel().getColumn(4).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(4).setMaxWidth(0);
            strTable.getColumnModel().getColumn(4).setMinWidth(0);
            strResult.close();
            strStatement.close();
        }
    }

    /**
     * Loads the groups of the menu at the given table row and records its key in
     * MyFrame.kodActualMenu. The index must be a valid row: -1 or a value past menuKods.length
     * makes the array access throw.
     */
    final void openRazdelAt(int index) {
        try {
            openRazdel(menuKods[index]);
            razdelTable.getColumnModel().getColumn(2).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(2).setPreferredWidth(0);
            razdelTable.getColumnModel().getColumn(2).setMaxWidth(0);
            razdelTable.getColumnModel().getColumn(2).setMinWidth(0);
            razdelTable.getColumnModel().getColumn(3).setCellRenderer(razdelRenderer);
            razdelTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            razdelTable.getColumnModel().getColumn(3).setMaxWidth(0);
            razdelTable.getColumnModel().getColumn(3).setMinWidth(0);
            // The key is parsed as an int for the shared static field, so a non-numeric KOD would
            // throw NumberFormatException here.
            MyFrame.kodActualMenu = Integer.parseInt(menuKods[index]);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Loads the MENU_STR rows of the group at the given table row and hides columns 3 and 4 once
     * more. The index must lie within razdelKods.
     */
    final void openStrAt(int index) {
        try {
            openStr(razdelKods[index]);
            strTable.getColumnModel().getColumn(3).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(3).setMaxWidth(0);
            strTable.getColumnModel().getColumn(3).setMinWidth(0);
            strTable.getColumnModel().getColumn(4).setCellRenderer(strRenderer);
            strTable.getColumnModel().getColumn(4).setPreferredWidth(0);
            strTable.getColumnModel().getColumn(4).setMaxWidth(0);
            strTable.getColumnModel().getColumn(4).setMinWidth(0);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Creates new form ZDialMenu
     *
     * @param parent
     * @param modal
     */
    public ZDialMenu(java.awt.Frame parent, boolean modal) {
        // Both timers fire once, 200 ms after their last restart. Key handlers call restart(), so
        // a burst of key presses yields a single action after the keys stop.
        super(parent, modal);
        menuTimer = new javax.swing.Timer(200,new MenuStartupListener(this));
        menuTimer.setRepeats(false);
        // A separate timer for the group table, so key presses there do not postpone the menu
        // table's timer.
        razdelTimer = new javax.swing.Timer(200, new MenuButtonListener(this));
        razdelTimer.setRepeats(false);
        
        contentPanel = new javax.swing.JPanel();
        centerPanel = new javax.swing.JPanel();
        razdelPanel = new javax.swing.JPanel();
        razdelButtonsPanel = new javax.swing.JPanel();
        enableAllRazdelsButton = new javax.swing.JButton();
        disableAllRazdelsButton = new javax.swing.JButton();
        toggleRazdelButton = new javax.swing.JButton();
        newRazdelButton = new javax.swing.JButton();
        editRazdelButton = new javax.swing.JButton();
        deleteRazdelButton = new javax.swing.JButton();
        razdelTablePanel = new javax.swing.JPanel();
        razdelScroll = new javax.swing.JScrollPane();
        razdelTable = new javax.swing.JTable();
        strSectionPanel = new javax.swing.JPanel();
        strButtonsPanel = new javax.swing.JPanel();
        enableAllStrsButton = new javax.swing.JButton();
        disableAllStrsButton = new javax.swing.JButton();
        toggleStrButton = new javax.swing.JButton();
        newStrButton = new javax.swing.JButton();
        editStrButton = new javax.swing.JButton();
        deleteStrButton = new javax.swing.JButton();
        strPanel = new javax.swing.JPanel();
        strScroll = new javax.swing.JScrollPane();
        strTable = new javax.swing.JTable();
        menuPanel = new javax.swing.JPanel();
        menuScroll = new javax.swing.JScrollPane();
        menuTable = new javax.swing.JTable();
        menuButtonsPanel = new javax.swing.JPanel();
        menuAddButtonsPanel = new javax.swing.JPanel();
        addMenuButton = new javax.swing.JButton();
        deleteMenuButton = new javax.swing.JButton();
        menuEditButtonsPanel = new javax.swing.JPanel();
        editMenuButton = new javax.swing.JButton();
        copyMenuButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        okCancelPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        jBtnCancel = new javax.swing.JButton();
        exitPanel = new javax.swing.JPanel();
        exitButton = new javax.swing.JButton();

        // The window close button does nothing by itself here. The dialog is hidden through
        // setVisible(false) in the Ok, Cancel and exit handlers.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Работа с меню");
        // Component events such as showing go to MenuShownListener, which is built with a
        // reference to this dialog.
        addComponentListener(new MenuShownListener(this));

        contentPanel.setLayout(new java.awt.BorderLayout());

        // Two equal-height rows: the group table with its buttons on top, the MENU_STR table with
        // its buttons below.
        centerPanel.setLayout(new java.awt.GridLayout(2, 1));

        razdelPanel.setLayout(new java.awt.BorderLayout());

        razdelButtonsPanel.setMinimumSize(new java.awt.Dimension(10, 20));
        // Six buttons in a 2x3 grid, in the order they are added.
        razdelButtonsPanel.setLayout(new java.awt.GridLayout(2, 3));

        enableAllRazdelsButton.setText("Вкл.все");
        enableAllRazdelsButton.addActionListener(new MenuConfirmListener(this));
        razdelButtonsPanel.add(enableAllRazdelsButton);

        disableAllRazdelsButton.setText("Выкл.все");
        disableAllRazdelsButton.addActionListener(new MenuCancelListener(this));
        razdelButtonsPanel.add(disableAllRazdelsButton);

        toggleRazdelButton.setText("Вкл/Выкл");
        toggleRazdelButton.addActionListener(new ToggleRazdelListener(this));
        razdelButtonsPanel.add(toggleRazdelButton);

        newRazdelButton.setText("Новый разд.");
        newRazdelButton.addActionListener(new NewRazdelListener(this));
        razdelButtonsPanel.add(newRazdelButton);

        editRazdelButton.setText("Изменить разд.");
        editRazdelButton.addActionListener(new EditRazdelListener(this));
        razdelButtonsPanel.add(editRazdelButton);

        deleteRazdelButton.setText("Удалить разд.");
        deleteRazdelButton.addActionListener(new DeleteRazdelListener(this));
        razdelButtonsPanel.add(deleteRazdelButton);

        razdelPanel.add(razdelButtonsPanel, java.awt.BorderLayout.SOUTH);

        razdelTablePanel.setLayout(new java.awt.GridLayout(1, 0));

        razdelScroll.setPreferredSize(new java.awt.Dimension(555, 200));

        razdelTable.setFont(new java.awt.Font("Tahoma", 0, 14));
        // This initial model only gives the table headers before the first load. openRazdel
        // replaces it with a DefaultTableModel.
        razdelTable.setModel(new EditableTableModel(this,
                new Object[][]{}, new String[]{
                    "Раздел меню", "Подразделение"
                }
        )
    );
    razdelTable.setCellSelectionEnabled(true);
    razdelTable.addMouseListener(new MenuMouseAdapter(this));
    razdelTable.addKeyListener(new MenuKeyAdapter(this));
    razdelScroll.setViewportView(razdelTable);
    razdelTable.getColumnModel().getColumn(0).setResizable(false);
    razdelTable.getColumnModel().getColumn(1).setResizable(false);

    razdelTablePanel.add(razdelScroll);

    razdelPanel.add(razdelTablePanel, java.awt.BorderLayout.CENTER);

    centerPanel.add(razdelPanel);

    strSectionPanel.setLayout(new java.awt.BorderLayout());

    strButtonsPanel.setMinimumSize(new java.awt.Dimension(10, 20));
    strButtonsPanel.setLayout(new java.awt.GridLayout(2, 3));

    enableAllStrsButton.setText("Вкл.все");
    enableAllStrsButton.addActionListener(new MenuActionListener1(this));
    strButtonsPanel.add(enableAllStrsButton);

    disableAllStrsButton.setText("Выкл.все");
    disableAllStrsButton.addActionListener(new MenuActionListener2(this));
    strButtonsPanel.add(disableAllStrsButton);

    toggleStrButton.setText("Вкл/Выкл");
    toggleStrButton.addActionListener(new MenuActionListener3(this));
    strButtonsPanel.add(toggleStrButton);

    newStrButton.setText("Новое бл.");
    newStrButton.addActionListener(new MenuActionListener4(this));
    strButtonsPanel.add(newStrButton);

    editStrButton.setText("Изменить бл.");
    editStrButton.addActionListener(new MenuActionListener5(this));
    strButtonsPanel.add(editStrButton);

    deleteStrButton.setText("Удалить бл.");
    deleteStrButton.addActionListener(new MenuActionListener6(this));
    strButtonsPanel.add(deleteStrButton);

    strSectionPanel.add(strButtonsPanel, java.awt.BorderLayout.SOUTH);

    strPanel.setLayout(new java.awt.GridLayout(1, 0));

    strScroll.setPreferredSize(new java.awt.Dimension(555, 200));

    strTable.setFont(new java.awt.Font("Tahoma", 0, 14));
    // As with the group table, openStr replaces this model with a DefaultTableModel of five
    // columns.
    strTable.setModel(new ThreeColumnTableModel(this,
                new Object[][]{}, new String[]{
                    "Блюдо", "Выход", "Цена"
                }
        )
    );
    strTable.setCellSelectionEnabled(true);
    strScroll.setViewportView(strTable);
    strTable.getColumnModel().getColumn(0).setMinWidth(100);
    strTable.getColumnModel().getColumn(0).setPreferredWidth(300);
    strTable.getColumnModel().getColumn(0).setMaxWidth(800);
    strTable.getColumnModel().getColumn(1).setMinWidth(50);
    strTable.getColumnModel().getColumn(1).setPreferredWidth(80);
    strTable.getColumnModel().getColumn(1).setMaxWidth(200);
    strTable.getColumnModel().getColumn(2).setMinWidth(50);
    strTable.getColumnModel().getColumn(2).setPreferredWidth(80);
    strTable.getColumnModel().getColumn(2).setMaxWidth(200);

    strPanel.add(strScroll);

    strSectionPanel.add(strPanel, java.awt.BorderLayout.CENTER);

    centerPanel.add(strSectionPanel);

    contentPanel.add(centerPanel, java.awt.BorderLayout.CENTER);

    menuPanel.setPreferredSize(new java.awt.Dimension(245, 423));
    menuPanel.setLayout(new java.awt.BorderLayout());

    menuScroll.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    menuScroll.setPreferredSize(new java.awt.Dimension(230, 400));

    menuTable.setFont(new java.awt.Font("Tahoma", 0, 14));
    // The menu table starts with a two-column model. openMenu swaps in four columns, two of them
    // hidden.
    menuTable.setModel(new TwoColumnTableModel(this,
                new Object[][]{}, new String[]{
                    "Наименование", "Дата"
                }
        )
    );
    menuTable.addMouseListener(new MenuMousePressListener(this));
    menuTable.addKeyListener(new MenuKeyPressListener(this));
    menuScroll.setViewportView(menuTable);
    menuTable.getColumnModel().getColumn(0).setMinWidth(75);
    menuTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    menuTable.getColumnModel().getColumn(0).setMaxWidth(500);
    menuTable.getColumnModel().getColumn(1).setMinWidth(60);
    menuTable.getColumnModel().getColumn(1).setPreferredWidth(60);
    menuTable.getColumnModel().getColumn(1).setMaxWidth(150);

    menuPanel.add(menuScroll, java.awt.BorderLayout.CENTER);

    menuButtonsPanel.setLayout(new java.awt.GridLayout(2, 1));

    menuAddButtonsPanel.setLayout(new java.awt.GridLayout(1, 2));

    addMenuButton.setText("Добавить");
    addMenuButton.addActionListener(new MenuSelectListener(this));
    menuAddButtonsPanel.add(addMenuButton);

    deleteMenuButton.setText("Удалить");
    deleteMenuButton.addActionListener(new MenuCommandListener(this));
    menuAddButtonsPanel.add(deleteMenuButton);

    menuButtonsPanel.add(menuAddButtonsPanel);

    menuEditButtonsPanel.setLayout(new java.awt.GridLayout(1, 0));

    editMenuButton.setText("Изменить");
    editMenuButton.addActionListener(new MenuToggleListener(this));
    menuEditButtonsPanel.add(editMenuButton);

    copyMenuButton.setText("Копировать");
    copyMenuButton.addActionListener(new MenuResetListener(this));
    menuEditButtonsPanel.add(copyMenuButton);

    menuButtonsPanel.add(menuEditButtonsPanel);

    menuPanel.add(menuButtonsPanel, java.awt.BorderLayout.SOUTH);

    contentPanel.add(menuPanel, java.awt.BorderLayout.WEST);

    getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

    bottomPanel.setPreferredSize(new java.awt.Dimension(719, 40));
    bottomPanel.setLayout(new java.awt.BorderLayout());

    okCancelPanel.setLayout(new java.awt.GridLayout());

    okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/ptich.png")));
    okButton.setText("Ok");
    okButton.addActionListener(new MenuSaveListener(this));
    okCancelPanel.add(okButton);

    jBtnCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/cancel24.png"))); // NOI18N
    jBtnCancel.setText("Cancel");
    jBtnCancel.addActionListener(new MenuCloseListener(this));
    okCancelPanel.add(jBtnCancel);

    bottomPanel.add(okCancelPanel, java.awt.BorderLayout.CENTER);

    exitPanel.setLayout(new java.awt.GridLayout(1, 3));

    exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/exit.png"))); // NOI18N
    exitButton.addActionListener(new MenuRefreshListener(this));
    exitPanel.add(exitButton);

    bottomPanel.add(exitPanel, java.awt.BorderLayout.EAST);

    getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

    // pack() computes the preferred layout, and setSize then overrides it with a fraction of the
    // screen. For a 1920x1080 screen: width 1920*0.75 = 1440, height 1080*0.85 = 918.
    pack();
    Dimension res;
    res = Toolkit.getDefaultToolkit().getScreenSize();
    res.height = (int)(res.height*0.85);
    res.width = (int)(res.width*0.75);
    this.setSize(res);
    setLocationRelativeTo(null);
}

    
    /**
     * Selects the Nimbus look and feel when it is installed. Any failure while setting it is only
     * logged, and the default look and feel stays in place.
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
            java.util.logging.Logger.getLogger(ZDialMenu.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ZDialMenu.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ZDialMenu.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ZDialMenu.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Builds the UI on the event dispatch thread, as Swing requires, through a MenuLauncher
        // task.
        java.awt.EventQueue.invokeLater(new MenuLauncher());
        
    }

    /**
     * Reloads the group level for whatever menu row is selected at the moment of the call. It is
     * read at call time, so a deferred caller sees the selection after keyboard navigation has
     * moved it.
     */
    void reloadSelectedMenu() {
        openRazdelAt(menuTable.getSelectedRow());
    }

    /**
     * Reloads the MENU_STR level for the group row selected at the moment of the call.
     */
    void reloadSelectedRazdel() {
        openStrAt(razdelTable.getSelectedRow());
    }

    // with statusOpen the menus may be edited, otherwise the dialog only picks a menu via Ok/Cancel
    void formComponentShown(ComponentEvent evt) {
        // mrOk is cleared on every show, so an Ok from an earlier showing cannot leak into this
        // one.
        mrOk = false;
        addMenuButton.setEnabled(statusOpen);
        copyMenuButton.setEnabled(statusOpen);
        deleteStrButton.setEnabled(statusOpen);
        deleteRazdelButton.setEnabled(statusOpen);
        deleteMenuButton.setEnabled(statusOpen);
        editStrButton.setEnabled(statusOpen);
        editRazdelButton.setEnabled(statusOpen);
        editMenuButton.setEnabled(statusOpen);
        newStrButton.setEnabled(statusOpen);
        newRazdelButton.setEnabled(statusOpen);
        disableAllStrsButton.setEnabled(statusOpen);
        disableAllRazdelsButton.setEnabled(statusOpen);
        enableAllStrsButton.setEnabled(statusOpen);
        enableAllRazdelsButton.setEnabled(statusOpen);
        toggleStrButton.setEnabled(statusOpen);
        toggleRazdelButton.setEnabled(statusOpen);
        exitButton.setEnabled(statusOpen);
        okButton.setEnabled(!statusOpen);
        jBtnCancel.setEnabled(!statusOpen);
        mrOk = false;
        // Data is reloaded from the database each time the dialog becomes visible. Changes made
        // elsewhere between showings are picked up.
        openMenu();
        // Zero widths are applied again for the hidden columns of both upper tables after openMenu
        // has rebuilt their models.
        menuTable.getColumnModel().getColumn(2).setPreferredWidth(0);
        menuTable.getColumnModel().getColumn(2).setMaxWidth(0);
        menuTable.getColumnModel().getColumn(2).setMinWidth(0);
        menuTable.getColumnModel().getColumn(3).setPreferredWidth(0);
        menuTable.getColumnModel().getColumn(3).setMaxWidth(0);
        menuTable.getColumnModel().getColumn(3).setMinWidth(0);
        razdelTable.getColumnModel().getColumn(2).setPreferredWidth(0);
        razdelTable.getColumnModel().getColumn(2).setMaxWidth(0);
        razdelTable.getColumnModel().getColumn(2).setMinWidth(0);
        razdelTable.getColumnModel().getColumn(3).setPreferredWidth(0);
        razdelTable.getColumnModel().getColumn(3).setMaxWidth(0);
        razdelTable.getColumnModel().getColumn(3).setMinWidth(0);
    }

    /**
     * Sets STATUS to "1" on every MENU_GROUP row of the selected menu and reloads that level.
     * MENU_STR rows keep their own status.
     */
    void enableAllRazdelsButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Список меню пустой !!!");
            return;
        }
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню !");
            return;
        }
        // The selected row is turned into a key through menuKods. openMenu selects row 0 whenever
        // the list is non-empty.
        int kodMenu = Integer.parseInt(menuKods[menuTable.getSelectedRow()]);
        try {
            // Discards any uncommitted work on the shared connection, so the commit below covers
            // only this handler's statements. The pairing needs the connection to be in
            // manual-commit mode.
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_GROUP SET STATUS = ? WHERE KOD_SPISOK_MENU = ?");
            statement.setString(1, "1");
            statement.setInt(2, kodMenu);
            statement.execute();
            statement.close();
            // Only after the commit is the view reloaded, so the table shows stored values. If a
            // statement fails, the catch logs it without committing, and the next handler's
            // rollback discards the pending change.
            MyFrame.FBConnect.commit();
            openRazdelAt(menuTable.getSelectedRow());
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets STATUS to "0" on all groups of the selected menu and on all MENU_STR rows carrying the
     * same KOD_MENU. Both updates go in one transaction.
     */
    void disableAllRazdelsButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Список меню пустой !!!");
            return;
        }
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню !");
            return;
        }
        int kodMenu = Integer.parseInt(menuKods[menuTable.getSelectedRow()]);
        try {
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_GROUP SET STATUS = ? WHERE KOD_SPISOK_MENU = ?");
            statement.setString(1, "0");
            statement.setInt(2, kodMenu);
            statement.execute();
            statement.close();
            // The MENU_STR update filters by KOD_MENU rather than by group, which switches off
            // every row of the menu in one statement.
            PreparedStatement strStatus = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET STATUS = ? WHERE KOD_MENU = ?");
            strStatus.setString(1, "0");
            strStatus.setInt(2, kodMenu);
            strStatus.execute();
            strStatus.close();
            MyFrame.FBConnect.commit();
            openRazdelAt(menuTable.getSelectedRow());
            // After the group reload, the MENU_STR table is reloaded for group row 0.
            openStrAt(0);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Flips the selected group between "1" and "0", based on the status text kept in the hidden
     * column 2. A "1" becomes "0"; any other value, including null, becomes "1".
     */
    void toggleRazdelButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Список меню пустой !!!");
            return;
        }
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню !");
            return;
        }
        String status;
        if ("1".equals(razdelTable.getValueAt(razdelTable.getSelectedRow(), 2))) {
            status = "0";
        } else {
            status = "1";
        }
        int kodRazdel = Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]);
        try {
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_GROUP SET STATUS = ? WHERE KOD = ?");
            statement.setString(1, status);
            statement.setInt(2, kodRazdel);
            statement.execute();
            statement.close();
            // switching a section off also switches off its dishes
            if ("0".equals(status)) {
                PreparedStatement strStatus = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET STATUS = ? WHERE KOD_MENU_GROUP = ?");
                strStatus.setString(1, "0");
                strStatus.setInt(2, kodRazdel);
                strStatus.execute();
                strStatus.close();
            }
            MyFrame.FBConnect.commit();
            // The hidden status cell is updated locally instead of reloading the group table, so
            // the selection and scroll position stay put. The MENU_STR table is still reloaded,
            // because its statuses may have changed.
            razdelTable.setValueAt(status, razdelTable.getSelectedRow(), 2);
            openStrAt(razdelTable.getSelectedRow());
            razdelTable.repaint();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opens a modal two-field dialog, then inserts a MENU_GROUP row with STATUS "1" under the
     * selected menu. The first field is the name and the second is the MY_SORT order.
     */
    void newRazdelButtonActionPerformed(ActionEvent evt) {
        ZDialTwoParam param = new ZDialTwoParam(null, true);
        param.myNameWindow = "Создать раздел меню";
        param.myNameParamFirst = "Новый раздел меню";
        param.myParamFirst = "";
        param.myNameParamSecond = "Очерёдность раздела в меню";
        param.myParamSecond = "";
        // The dialog is modal, so setVisible blocks until it closes; only then are mrOk and the
        // fields read.
        param.setVisible(true);
        if (param.mrOk) {
            try {
                MyFrame.FBConnect.rollback();
                PreparedStatement statement = MyFrame.FBConnect.prepareStatement("INSERT INTO MENU_GROUP (KOD_SPISOK_MENU, MY_SORT, NAME_GROUP, STATUS) VALUES (?,?,?,?)");
                statement.setInt(1, Integer.parseInt(menuKods[menuTable.getSelectedRow()]));
                // The order text must parse as an int; Integer.parseInt throws
                // NumberFormatException for an empty or non-numeric value.
                statement.setInt(2, Integer.parseInt(param.myParamSecond));
                statement.setString(3, param.myParamFirst);
                statement.setString(4, "1");
                statement.execute();
                statement.close();
                MyFrame.FBConnect.commit();
                // The group table is reloaded through openRazdel, so the new row appears in
                // MY_SORT position. The following lines hide columns 2 and 3 again.
                openRazdel(menuKods[menuTable.getSelectedRow()]);
                razdelTable.getColumnModel().getColumn(2).setCellRenderer(razdelRenderer);
                razdelTable.getColumnModel().getColumn(2).setPreferredWidth(0);
                razdelTable.getColumnModel().getColumn(2).setMaxWidth(0);
                razdelTable.getColumnModel().getColumn(2).setMinWidth(0);
                razdelTable.getColumnModel().getColumn(3).setCellRenderer(razdelRenderer);
                razdelTable.getColumnModel().getColumn(3).setPreferredWidth(0);
                razdelTable.getColumnModel().getColumn(3).setMaxWidth(0);
                razdelTable.getColumnModel().getColumn(3).setMinWidth(0);
            } catch (SQLException ex) {
                Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Reads the name and MY_SORT of the selected group, lets the user edit them and writes them
     * back. Only the name cell is updated on screen; a new order takes effect on the next reload.
     */
    void editRazdelButtonActionPerformed(ActionEvent evt) {
        if (razdelKods.length > 0) {
            try {
                Statement statement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // The query's result set is closed before the modal dialog opens, so no cursor
                // stays open while the user edits.
                ResultSet result = statement.executeQuery("SELECT NAME_GROUP, MY_SORT FROM MENU_GROUP WHERE KOD = " + razdelKods[razdelTable.getSelectedRow()]);
                result.first();
                ZDialTwoParam param = new ZDialTwoParam(null, true);
                param.myNameWindow = "Редактировать раздел меню";
                param.myNameParamFirst = "Наименование раздела меню";
                param.myParamFirst = result.getString(1);
                param.myNameParamSecond = "Очерёдность раздела в меню";
                param.myParamSecond = result.getString(2);
                result.close();
                statement.close();
                param.setVisible(true);
                // Cancelling returns before any rollback or update, and nothing changes.
                if (!param.mrOk) {
                    return;
                }
                MyFrame.FBConnect.rollback();
                PreparedStatement update = MyFrame.FBConnect.prepareStatement("UPDATE MENU_GROUP SET NAME_GROUP = ?, MY_SORT = ? WHERE KOD = ?");
                update.setString(1, param.myParamFirst);
                // MY_SORT and KOD are bound as strings here; the driver converts them to the
                // column types.
                update.setString(2, param.myParamSecond);
                update.setString(3, razdelKods[razdelTable.getSelectedRow()]);
                update.execute();
                update.close();
                MyFrame.FBConnect.commit();
                razdelTable.setValueAt(param.myParamFirst, razdelTable.getSelectedRow(), 0);
                razdelTable.repaint();
            } catch (SQLException ex) {
                Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Deletes the selected group and its MENU_STR rows. It refuses when the group table is empty
     * or when the parent menu is referenced by an open SMENA row, and it asks for confirmation
     * through MyFrame.areYouSure.
     */
    void deleteRazdelButtonActionPerformed(ActionEvent evt) {
        try {
            if (razdelKods.length <= 0) {
                return;
            }
            // The guard checks the whole menu, so a menu used by an open SMENA row has none of its
            // groups deleted.
            if (isMenuInOpenShift(menuKods[menuTable.getSelectedRow()])) {
                JOptionPane.showMessageDialog(null, "Это меню используется в открытой смене, удалить строку меню невозможно !");
                return;
            }
            if (!MyFrame.areYouSure()) {
                return;
            }
            MyFrame.FBConnect.rollback();
            // The MENU_STR rows go first, so no MENU_STR row is left pointing at a removed group.
            // Both deletes commit together.
            PreparedStatement deleteStrs = MyFrame.FBConnect.prepareStatement("DELETE FROM MENU_STR WHERE KOD_MENU_GROUP = ?");
            deleteStrs.setInt(1, Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]));
            deleteStrs.execute();
            deleteStrs.close();
            PreparedStatement deleteRazdel = MyFrame.FBConnect.prepareStatement("DELETE FROM MENU_GROUP WHERE KOD = ?");
            deleteRazdel.setInt(1, Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]));
            deleteRazdel.execute();
            deleteRazdel.close();
            MyFrame.FBConnect.commit();
            openRazdelAt(menuTable.getSelectedRow());
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads the MENU_STR rows of the group under the mouse. rowAtPoint returns -1 when the press
     * lands below the last row.
     */
    void razdelTableMousePressed(MouseEvent evt) {
        openStrAt(razdelTable.rowAtPoint(evt.getPoint()));
    }

    /**
     * Restarts the 200 ms one-shot timer instead of reloading at once. Holding an arrow key
     * therefore causes one reload after the keys stop, not one per step.
     */
    void razdelTableKeyPressed(KeyEvent evt) {
        razdelTimer.restart();
    }

    /**
     * Sets STATUS "1" on every MENU_STR row of the selected group and reloads them. It is refused
     * when the group's own status in hidden column 2 is "0".
     */
    void enableAllStrsButtonActionPerformed(ActionEvent evt) {
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню !");
            return;
        }
        if ("0".equals(razdelTable.getValueAt(razdelTable.getSelectedRow(), 2))) {
            JOptionPane.showMessageDialog(null, "Нельзя открывать строки меню в закрытом разделе !!!");
            return;
        }
        int kodRazdel = Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]);
        try {
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET STATUS = ? WHERE KOD_MENU_GROUP = ?");
            statement.setString(1, "1");
            statement.setInt(2, kodRazdel);
            statement.execute();
            statement.close();
            MyFrame.FBConnect.commit();
            openStrAt(razdelTable.getSelectedRow());
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets STATUS "0" on every MENU_STR row of the selected group. Unlike enabling, this is
     * allowed whatever the group's status is.
     */
    void disableAllStrsButtonActionPerformed(ActionEvent evt) {
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню !");
            return;
        }
        int kodRazdel = Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]);
        try {
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET STATUS = ? WHERE KOD_MENU_GROUP = ?");
            statement.setString(1, "0");
            statement.setInt(2, kodRazdel);
            statement.execute();
            statement.close();
            MyFrame.FBConnect.commit();
            openStrAt(razdelTable.getSelectedRow());
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Flips the status of the selected MENU_STR row, read from hidden column 3: "1" becomes "0",
     * anything else becomes "1". The group must not have status "0", and that applies to switching
     * off as well as on.
     */
    void toggleStrButtonActionPerformed(ActionEvent evt) {
        if (strKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Нет строк меню в этой группе !");
            return;
        }
        if ("0".equals(razdelTable.getValueAt(razdelTable.getSelectedRow(), 2))) {
            JOptionPane.showMessageDialog(null, "Нельзя открывать строки меню в закрытом разделе !!!");
            return;
        }
        String status;
        if ("1".equals(strTable.getValueAt(strTable.getSelectedRow(), 3))) {
            status = "0";
        } else {
            status = "1";
        }
        int kodStr = Integer.parseInt(strKods[strTable.getSelectedRow()]);
        try {
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET STATUS = ? WHERE KOD = ?");
            statement.setString(1, status);
            statement.setInt(2, kodStr);
            statement.execute();
            statement.close();
            MyFrame.FBConnect.commit();
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The new status is written into the hidden cell and the table repainted; the MENU_STR
        // table is not reloaded.
        strTable.setValueAt(status, strTable.getSelectedRow(), 3);
        strTable.repaint();
    }

    /**
     * Opens ZDialBludo with empty defaults and, if it is accepted, inserts a MENU_STR row under
     * the selected menu and group. The defaults are a price of 0.0, MAX_PERCENT 20 and SECTION 1.
     */
    void newStrButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Список меню пустой !!!");
            return;
        }
        if (razdelKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Отсутствует раздел меню, блюдо создать невозможно !");
            return;
        }
        ZDialBludo bludo = new ZDialBludo(null, true);
        bludo.setTitle("Параметры блюда");
        bludo.nameBludo = "";
        bludo.dopInfo = "";
        bludo.vihodBludo = "";
        bludo.cenaBludo = 0.0;
        bludo.maxPercent = 20;
        bludo.mySection = 1;
        bludo.mySKod = "";
        bludo.setVisible(true);
        if (bludo.mrOk) {
            // Both keys are resolved only after the modal dialog closes, from the selections
            // current at that time.
            int kodMenu = Integer.parseInt(menuKods[menuTable.getSelectedRow()]);
            int kodRazdel = Integer.parseInt(razdelKods[razdelTable.getSelectedRow()]);
            try {
                MyFrame.FBConnect.rollback();
                PreparedStatement statement = MyFrame.FBConnect.prepareStatement("INSERT INTO MENU_STR (KOD_MENU, KOD_MENU_GROUP, KOD_BLUDO_CALC_PROGRAM, NAME, DOP, VIHOD, CENA, MAX_PERCENT, STATUS, SECTION, S_KOD) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
                statement.setInt(1, kodMenu);
                statement.setInt(2, kodRazdel);
                // KOD_BLUDO_CALC_PROGRAM is stored as 0 and STATUS as 1, so a new row starts
                // enabled. No KOD is supplied in the column list.
                statement.setInt(3, 0);
                statement.setString(4, bludo.nameBludo);
                statement.setString(5, bludo.dopInfo);
                statement.setString(6, bludo.vihodBludo);
                statement.setDouble(7, bludo.cenaBludo);
                statement.setInt(8, bludo.maxPercent);
                statement.setInt(9, 1);
                statement.setInt(10, bludo.mySection);
                statement.setString(11, bludo.mySKod);
                statement.execute();
                statement.close();
                MyFrame.FBConnect.commit();
                // Reloads the bottom table directly by group key rather than through openStrAt.
                // The group table's selection is left as it was.
                openStr(Integer.toString(kodRazdel));
            } catch (SQLException ex) {
                Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Loads all editable MENU_STR fields of the selected row into ZDialBludo and writes them back
     * if the dialog is accepted. The three visible cells are then updated in place.
     */
    void editStrButtonActionPerformed(ActionEvent evt) {
        if (strKods.length > 0) {
            try {
                // The rollback runs before the read, so the values shown come from a fresh
                // transaction view.
                MyFrame.FBConnect.rollback();
                Statement statement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet result = statement.executeQuery("SELECT NAME, DOP, VIHOD, CENA, MAX_PERCENT, SECTION, S_KOD FROM MENU_STR WHERE KOD = " + strKods[strTable.getSelectedRow()]);
                result.first();
                ZDialBludo bludo = new ZDialBludo(null, true);
                bludo.setTitle("Параметры блюда");
                bludo.nameBludo = result.getString(1);
                bludo.dopInfo = result.getString(2);
                bludo.vihodBludo = result.getString(3);
                bludo.cenaBludo = result.getDouble(4);
                bludo.maxPercent = result.getInt(5);
                bludo.mySection = result.getInt(6);
                bludo.mySKod = result.getString(7);
                // Here the result set stays open while the modal dialog is shown and is closed
                // only after it returns.
                bludo.setVisible(true);
                result.close();
                statement.close();
                if (!bludo.mrOk) {
                    return;
                }
                // The row key is spliced into the SQL text, while the edited values are bound as
                // parameters one to seven.
                PreparedStatement update = MyFrame.FBConnect.prepareStatement("UPDATE MENU_STR SET NAME = ?, DOP = ?, VIHOD = ?, CENA = ?, MAX_PERCENT = ?, SECTION = ?, S_KOD = ? WHERE KOD = " + strKods[strTable.getSelectedRow()]);
                update.setString(1, bludo.nameBludo);
                update.setString(2, bludo.dopInfo);
                update.setString(3, bludo.vihodBludo);
                update.setDouble(4, bludo.cenaBludo);
                update.setInt(5, bludo.maxPercent);
                update.setInt(6, bludo.mySection);
                update.setString(7, bludo.mySKod);
                update.execute();
                update.close();
                MyFrame.FBConnect.commit();
                strTable.setValueAt(bludo.nameBludo, strTable.getSelectedRow(), 0);
                strTable.setValueAt(bludo.vihodBludo, strTable.getSelectedRow(), 1);
                // The price cell gets MyFrame.myFormatterMoney's output, whereas openStr fills the
                // same column with the raw getString text.
                strTable.setValueAt(MyFrame.myFormatterMoney.format(bludo.cenaBludo), strTable.getSelectedRow(), 2);
                strTable.repaint();
            } catch (SQLException ex) {
                Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Deletes the selected MENU_STR row after the same empty, open-SMENA and confirmation checks
     * as the other deletes. The MENU_STR table is then reloaded for the selected group.
     */
    void deleteStrButtonActionPerformed(ActionEvent evt) {
        try {
            if (strKods.length <= 0) {
                return;
            }
            if (isMenuInOpenShift(menuKods[menuTable.getSelectedRow()])) {
                JOptionPane.showMessageDialog(null, "Это меню используется в открытой смене, удалить строку меню невозможно !");
                return;
            }
            if (!MyFrame.areYouSure()) {
                return;
            }
            MyFrame.FBConnect.rollback();
            PreparedStatement statement = MyFrame.FBConnect.prepareStatement("DELETE FROM MENU_STR WHERE KOD = ?");
            statement.setInt(1, Integer.parseInt(strKods[strTable.getSelectedRow()]));
            statement.execute();
            statement.close();
            MyFrame.FBConnect.commit();
            // The reload goes by the group selection, so the MENU_STR selection falls back to row
            // 0.
            openStrAt(razdelTable.getSelectedRow());
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads the group level for the menu row under the mouse, which also records that menu in
     * MyFrame.kodActualMenu.
     */
    void menuTableMousePressed(MouseEvent evt) {
        openRazdelAt(menuTable.rowAtPoint(evt.getPoint()));
    }

    /**
     * Same debounce as the group table, using the menu table's own 200 ms timer.
     */
    void menuTableKeyPressed(KeyEvent evt) {
        menuTimer.restart();
    }

    /**
     * Creates a SPISOK_MENU row named from a one-field dialog. The row gets the database's current
     * date, a key from generator MY_GEN and STATUS 1, and the menu list is then reloaded.
     */
    void addMenuButtonActionPerformed(ActionEvent evt) {
        ZDialOneParam param = new ZDialOneParam(null, true);
        param.myNameWindow = "Создать новое меню";
        param.myNameParamFirst = "Наименование меню";
        param.myParamFirst = "";
        param.setVisible(true);
        if (param.mrOk) {
            try {
                Statement timeStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // The date comes from the MYDATETIME procedure on the server rather than from the
                // local clock.
                ResultSet timeResult = timeStatement.executeQuery("EXECUTE PROCEDURE MYDATETIME");
                timeResult.first();
                Timestamp time = (Timestamp) timeResult.getObject("MYTIME");
                timeResult.close();
                timeStatement.close();
                // Building a java.sql.Date from the timestamp's milliseconds keeps the value for
                // the DATE_MENU column.
                Date date = new Date(time.getTime());
                Statement genStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // GEN_ID(MY_GEN, 1) advances the Firebird generator and returns the new value.
                // Generators are not transactional, so the rollback below does not return the
                // value.
                ResultSet genResult = genStatement.executeQuery("SELECT GEN_ID(MY_GEN, 1) FROM RDB$DATABASE");
                genResult.first();
                String newKod = genResult.getString(1);
                genResult.close();
                genStatement.close();
                // The rollback comes after the two reads and before the insert; the insert then
                // forms its own committed transaction.
                MyFrame.FBConnect.rollback();
                PreparedStatement insert = MyFrame.FBConnect.prepareStatement("INSERT INTO SPISOK_MENU (KOD, KOD_MENU, NAME_MENU, STATUS, DATE_MENU) VALUES (?,?,?,?,?)");
                // The generated value goes into both KOD and KOD_MENU.
                insert.setInt(1, Integer.parseInt(newKod));
                insert.setInt(2, Integer.parseInt(newKod));
                insert.setString(3, param.myParamFirst);
                insert.setInt(4, 1);
                insert.setDate(5, date);
                insert.execute();
                insert.close();
                MyFrame.FBConnect.commit();
                // openMenu sorts by DATE_MENU descending, so a menu created today appears near the
                // top. The selection returns to row 0, and the following lines hide columns 2 and
                // 3 again.
                openMenu();
                menuTable.getColumnModel().getColumn(2).setPreferredWidth(0);
                menuTable.getColumnModel().getColumn(2).setMaxWidth(0);
                menuTable.getColumnModel().getColumn(2).setMinWidth(0);
                menuTable.getColumnModel().getColumn(3).setPreferredWidth(0);
                menuTable.getColumnModel().getColumn(3).setMaxWidth(0);
                menuTable.getColumnModel().getColumn(3).setMinWidth(0);
            } catch (SQLException ex) {
                Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Removes the selected menu together with all its groups and MENU_STR rows in one transaction.
     * It is refused while an open SMENA row references the menu.
     */
    void deleteMenuButtonActionPerformed(ActionEvent evt) {
        try {
            if (menuKods.length <= 0) {
                return;
            }
            if (isMenuInOpenShift(menuKods[menuTable.getSelectedRow()])) {
                JOptionPane.showMessageDialog(null, "Это меню используется в открытой смене, удалить строку меню невозможно !");
                return;
            }
            if (!MyFrame.areYouSure()) {
                return;
            }
            int kodMenu = Integer.parseInt(menuKods[menuTable.getSelectedRow()]);
            MyFrame.FBConnect.rollback();
            // Child rows are deleted before their parents: MENU_STR first, then MENU_GROUP, then
            // the SPISOK_MENU row.
            PreparedStatement deleteStrs = MyFrame.FBConnect.prepareStatement("DELETE FROM MENU_STR WHERE KOD_MENU = ?");
            deleteStrs.setInt(1, kodMenu);
            deleteStrs.execute();
            deleteStrs.close();
            PreparedStatement deleteRazdels = MyFrame.FBConnect.prepareStatement("DELETE FROM MENU_GROUP WHERE KOD_SPISOK_MENU = ?");
            deleteRazdels.setInt(1, kodMenu);
            deleteRazdels.execute();
            deleteRazdels.close();
            PreparedStatement deleteMenu = MyFrame.FBConnect.prepareStatement("DELETE FROM SPISOK_MENU WHERE KOD = ?");
            deleteMenu.setInt(1, kodMenu);
            deleteMenu.execute();
            deleteMenu.close();
            MyFrame.FBConnect.commit();
            openMenu();
            menuTable.getColumnModel().getColumn(2).setPreferredWidth(0);
            menuTable.getColumnModel().getColumn(2).setMaxWidth(0);
            menuTable.getColumnModel().getColumn(2).setMinWidth(0);
            menuTable.getColumnModel().getColumn(3).setPreferredWidth(0);
            menuTable.getColumnModel().getColumn(3).setMaxWidth(0);
            menuTable.getColumnModel().getColumn(3).setMinWidth(0);
        } catch (SQLException ex) {
            Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Renames the selected menu. The dialog is seeded with the name from table column 0, and only
     * that cell is updated on screen after the commit.
     */
    void editMenuButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length > 0) {
            ZDialOneParam param = new ZDialOneParam(null, true);
            param.myNameWindow = "Редактирование названия меню";
            param.myNameParamFirst = "Наименование меню";
            // toString() needs a non-null cell; openMenu stores NAME_MENU via getString, which is
            // null for a NULL column.
            param.myParamFirst = menuTable.getValueAt(menuTable.getSelectedRow(), 0).toString();
            param.setVisible(true);
            if (param.mrOk) {
                try {
                    MyFrame.FBConnect.rollback();
                    PreparedStatement statement = MyFrame.FBConnect.prepareStatement("UPDATE SPISOK_MENU SET NAME_MENU = ? WHERE KOD = ?");
                    statement.setString(1, param.myParamFirst);
                    statement.setInt(2, Integer.parseInt(menuKods[menuTable.getSelectedRow()]));
                    statement.execute();
                    statement.close();
                    MyFrame.FBConnect.commit();
                    menuTable.setValueAt(param.myParamFirst, menuTable.getSelectedRow(), 0);
                    menuTable.repaint();
                } catch (SQLException ex) {
                    Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    // copies the selected menu with all its sections and dishes under a new name
    void copyMenuButtonActionPerformed(ActionEvent evt) {
        // Runs everything inside the try as one transaction: new SPISOK_MENU row, then one copied
        // MENU_GROUP row per source group, each followed by copies of its MENU_STR rows. For
        // example, a menu with two groups holding 3 and 1 rows yields 1 + 2 + 4 inserts and
        // consumes 3 generator values.
        if (menuKods.length > 0) {
            ZDialOneParam param = new ZDialOneParam(null, true);
            param.myNameWindow = "Копируем меню";
            param.myNameParamFirst = "Наименование нового меню";
            param.myParamFirst = "";
            param.setVisible(true);
            if (param.mrOk) {
                try {
                    Statement timeStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ResultSet timeResult = timeStatement.executeQuery("EXECUTE PROCEDURE MYDATETIME");
                    timeResult.last();
                    timeResult.first();
                    Timestamp time = (Timestamp) timeResult.getObject("MYTIME");
                    timeResult.close();
                    timeStatement.close();
                    Date date = new Date(time.getTime());
                    Statement genStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ResultSet genResult = genStatement.executeQuery("SELECT GEN_ID(MY_GEN, 1) FROM RDB$DATABASE");
                    genResult.last();
                    genResult.first();
                    String newMenuKod = genResult.getString(1);
                    genResult.close();
                    genStatement.close();
                    // Any earlier pending work is discarded before the first insert. From here to
                    // the single commit, nothing is visible to other transactions.
                    MyFrame.FBConnect.rollback();
                    PreparedStatement insertMenu = MyFrame.FBConnect.prepareStatement("INSERT INTO SPISOK_MENU (KOD, KOD_MENU, NAME_MENU, STATUS, DATE_MENU) VALUES (?,?,?,?,?)");
                    insertMenu.setInt(1, Integer.parseInt(newMenuKod));
                    insertMenu.setInt(2, Integer.parseInt(newMenuKod));
                    insertMenu.setString(3, param.myParamFirst);
                    insertMenu.setInt(4, 1);
                    insertMenu.setDate(5, date);
                    insertMenu.execute();
                    insertMenu.close();
                    Statement groupStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    // The source groups are read from the selected menu, whose key stays fixed
                    // even though the new menu was inserted first.
                    ResultSet groupResult = groupStatement.executeQuery("SELECT MY_SORT, KOD_GROUP_CALC_PROGRAM, NAME_GROUP, KOD_PARTNER_CALC_PROGRAM, NAME_PARTNER_CALC_PROGRAM, STATUS, KOD FROM MENU_GROUP WHERE KOD_SPISOK_MENU = " + menuKods[menuTable.getSelectedRow()]);
                    groupResult.last();
                    int groupCount = groupResult.getRow();
                    groupResult.first();
                    // Each group draws its own generator value, so the copied MENU_STR rows can be
                    // attached to the new group key rather than the old one.
                    for (int i = 0; i < groupCount; i++) {
                        Statement groupGenStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ResultSet groupGenResult = groupGenStatement.executeQuery("SELECT GEN_ID(MY_GEN, 1) FROM RDB$DATABASE");
                        groupGenResult.last();
                        groupGenResult.first();
                        String newGroupKod = groupGenResult.getString(1);
                        groupGenResult.close();
                        groupGenStatement.close();
                        PreparedStatement insertGroup = MyFrame.FBConnect.prepareStatement("INSERT INTO MENU_GROUP (KOD, MY_SORT, KOD_SPISOK_MENU, KOD_GROUP_CALC_PROGRAM, NAME_GROUP, KOD_PARTNER_CALC_PROGRAM, NAME_PARTNER_CALC_PROGRAM, STATUS) VALUES (?,?,?,?,?,?,?,?)");
                        // The copy keeps MY_SORT, the CALC_PROGRAM fields, the name and STATUS;
                        // only KOD and KOD_SPISOK_MENU are new.
                        insertGroup.setString(1, newGroupKod);
                        insertGroup.setInt(2, groupResult.getInt(1));
                        insertGroup.setString(3, newMenuKod);
                        insertGroup.setInt(4, groupResult.getInt(2));
                        insertGroup.setString(5, groupResult.getString(3));
                        insertGroup.setInt(6, groupResult.getInt(4));
                        insertGroup.setString(7, groupResult.getString(5));
                        insertGroup.setString(8, groupResult.getString(6));
                        insertGroup.execute();
                        insertGroup.close();
                        Statement strCopyStatement = MyFrame.FBConnect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        // Column 7 of the group query is the old group's KOD. It selects which
                        // MENU_STR rows belong to the group being copied.
                        ResultSet strCopyResult = strCopyStatement.executeQuery("SELECT KOD_BLUDO_CALC_PROGRAM, NAME, DOP, VIHOD, CENA, MAX_PERCENT, STATUS, SECTION, S_KOD FROM MENU_STR WHERE KOD_MENU_GROUP = " + groupResult.getString(7));
                        strCopyResult.last();
                        int strCount = strCopyResult.getRow();
                        strCopyResult.first();
                        // Each MENU_STR copy carries the new menu and group keys, while the status
                        // and all other fields come from the source row.
                        for (int j = 0; j < strCount; j++) {
                            PreparedStatement insertStr = MyFrame.FBConnect.prepareStatement("INSERT INTO MENU_STR (KOD_MENU, KOD_MENU_GROUP, KOD_BLUDO_CALC_PROGRAM, NAME, DOP, VIHOD, CENA, MAX_PERCENT, STATUS, SECTION, S_KOD) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
                            insertStr.setString(1, newMenuKod);
                            insertStr.setString(2, newGroupKod);
                            insertStr.setInt(3, strCopyResult.getInt(1));
                            insertStr.setString(4, strCopyResult.getString(2));
                            insertStr.setString(5, strCopyResult.getString(3));
                            insertStr.setString(6, strCopyResult.getString(4));
                            insertStr.setDouble(7, strCopyResult.getDouble(5));
                            insertStr.setInt(8, strCopyResult.getInt(6));
                            insertStr.setString(9, strCopyResult.getString(7));
                            insertStr.setInt(10, strCopyResult.getInt(8));
                            insertStr.setString(11, strCopyResult.getString(9));
                            insertStr.execute();
                            insertStr.close();
                            strCopyResult.next();
                        }
                        strCopyResult.close();
                        strCopyStatement.close();
                        groupResult.next();
                    }
                    groupResult.close();
                    groupStatement.close();
                    // The copy becomes visible only at this commit. An SQLException at any step is
                    // logged before commit, and the partial copy is discarded by the next
                    // rollback.
                    MyFrame.FBConnect.commit();
                    openMenu();
                    menuTable.getColumnModel().getColumn(2).setPreferredWidth(0);
                    menuTable.getColumnModel().getColumn(2).setMaxWidth(0);
                    menuTable.getColumnModel().getColumn(2).setMinWidth(0);
                    menuTable.getColumnModel().getColumn(3).setPreferredWidth(0);
                    menuTable.getColumnModel().getColumn(3).setMaxWidth(0);
                    menuTable.getColumnModel().getColumn(3).setMinWidth(0);
                } catch (SQLException ex) {
                    Logger.getLogger(ZDialMenu.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * Used in pick mode: stores the selected menu's key in KOD, sets mrOk and hides the dialog,
     * which lets the caller's modal setVisible return.
     */
    void okButtonActionPerformed(ActionEvent evt) {
        if (menuKods.length <= 0) {
            JOptionPane.showMessageDialog(null, "Список меню пустой !!!");
            return;
        }
        mrOk = true;
        // The key comes from menuKods at the selected row, so it matches what the user sees
        // highlighted.
        KOD = menuKods[menuTable.getSelectedRow()];
        setVisible(false);
    }

    /**
     * Clears both results so the caller sees no menu chosen.
     */
    void jBtnCancelActionPerformed(ActionEvent evt) {
        mrOk = false;
        KOD = "0";
        setVisible(false);
    }

    /**
     * Hides the dialog with mrOk false but leaves KOD at whatever value it held before.
     */
    void exitButtonActionPerformed(ActionEvent evt) {
        mrOk = false;
        setVisible(false);
    }
    
    // Variables declaration - do not modify                     
    private Statement menuStatement;
    /**
     * Statement and result fields are opened and closed within a single open* call and are not
     * used between calls.
     */
    private Statement razdelStatement;
    private Statement strStatement;
    private ResultSet menuResult;
    private ResultSet razdelResult;
    private ResultSet strResult;
    /**
     * The backing arrays passed to each DefaultTableModel only size it. Cell values are then
     * written with setValueAt.
     */
    private String[][] menuRows;
    private String[][] razdelRows;
    private String[][] strRows;
    /**
     * Parallel to the rows of the matching table: index i holds the KOD shown in row i. Handlers
     * treat length 0 as an empty level.
     */
    String[] menuKods;
    String[] razdelKods;
    String[] strKods;
    /**
     * Each level has two or three visible headers, followed by empty headers for the zero-width
     * status and index columns.
     */
    private String[] menuColumns = {"Наименование","Дата","",""};
    private String[] razdelColumns = {"Раздел меню","Подразделение","",""};
    private String[] strColumns = {"Блюдо","Выход","Цена","",""};
    /**
     * One renderer instance per table, built with this dialog and reattached to each column after
     * every setModel call.
     */
    private MenuCellRenderer menuRenderer = new MenuCellRenderer(this);
    RazdelCellRenderer razdelRenderer = new RazdelCellRenderer(this);
    private StrCellRenderer strRenderer = new StrCellRenderer(this);
    /**
     * One-shot 200 ms timers created in the constructor and restarted by the key handlers.
     */
    Timer menuTimer;
    Timer razdelTimer;
    /**
     * Button fields are package-private, and formComponentShown toggles their enabled state for
     * the two modes.
     */
    JButton addMenuButton;
    JButton jBtnCancel;
    JButton copyMenuButton;
    JButton deleteStrButton;
    JButton deleteRazdelButton;
    JButton deleteMenuButton;
    JButton editStrButton;
    JButton editRazdelButton;
    JButton editMenuButton;
    JButton exitButton;
    JButton newStrButton;
    JButton newRazdelButton;
    JButton disableAllStrsButton;
    JButton disableAllRazdelsButton;
    JButton okButton;
    JButton enableAllStrsButton;
    JButton enableAllRazdelsButton;
    JButton toggleStrButton;
    JButton toggleRazdelButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JPanel strPanel;
    private javax.swing.JPanel menuPanel;
    private javax.swing.JPanel menuButtonsPanel;
    private javax.swing.JPanel menuEditButtonsPanel;
    private javax.swing.JPanel menuAddButtonsPanel;
    private javax.swing.JPanel centerPanel;
    private javax.swing.JPanel razdelPanel;
    private javax.swing.JPanel razdelButtonsPanel;
    private javax.swing.JPanel razdelTablePanel;
    private javax.swing.JPanel strSectionPanel;
    private javax.swing.JPanel strButtonsPanel;
    private javax.swing.JPanel exitPanel;
    private javax.swing.JPanel okCancelPanel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JScrollPane menuScroll;
    private javax.swing.JScrollPane razdelScroll;
    private javax.swing.JScrollPane strScroll;
    /**
     * Read by the handlers through getSelectedRow and getValueAt, including the hidden status and
     * index columns.
     */
    JTable menuTable;
    JTable razdelTable;
    JTable strTable;
    // End of variables declaration                   
}
