/*
 * DefaultTableModel filled from the given rows and column names, whose isCellEditable looks each
 * column up in a flag array.
 */
package pridalio;

import javax.swing.table.DefaultTableModel;

final class FrameTableModel extends DefaultTableModel {
    
    /**
     * One flag for each column index 0 to 4, all false, so none of those cells can be edited in
     * place.
     */
    private boolean[] cellEditable = {false, false, false, false, false};
    
    FrameTableModel(MyFrame owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }
    
    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.cellEditable[column];
    }
    
}
