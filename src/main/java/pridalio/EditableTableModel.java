/*
 * Wraps cell data and column names in a table model whose cells are editable only where the
 * column's flag is true, and both flags are false.
 */
package pridalio;

import javax.swing.table.DefaultTableModel;

final class EditableTableModel extends DefaultTableModel {

    /**
     * One flag per column index, read by isCellEditable.
     */
    private boolean[] editableColumns = {false, false};

    EditableTableModel(ZDialMenu MD, Object[][] cellData, Object[] columnNames) {
        super(cellData, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
