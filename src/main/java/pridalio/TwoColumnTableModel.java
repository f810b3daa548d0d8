/*
 * Wraps the given row and column arrays in a DefaultTableModel whose isCellEditable looks up a
 * per-column flag.
 */
package pridalio;

import javax.swing.table.DefaultTableModel;

 final class TwoColumnTableModel extends DefaultTableModel
 {
   TwoColumnTableModel(ZDialMenu menu1, Object [][] rows_, Object [] cols_)
   {
     super(rows_,cols_);
   } // constructor

   private boolean [] editableColumns = {false,false};
   
   @Override public final boolean isCellEditable(int iRow_, int iCol_)
   {
     // Both flags are false, so every cell is read-only; isCellEditable(5, 1) returns false, while
     // a column index of 2 throws ArrayIndexOutOfBoundsException.
     return editableColumns[iCol_];
   } // isCellEditable(int,int)
 
} // TwoColumnTableModel
