/*
 * Same scheme as the section renderer, shifted one column right: column 3 equal to "0" marks a
 * grey row. Otherwise the integer in column 4 picks white (remainder 1) or near-white. A selected
 * row becomes dark blue.
 */
package pridalio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class StrCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer {

public StrCellRenderer(ZDialMenu dialog) { }

@Override
public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {

  Component component = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

  // Only the exact text "0" triggers grey. In that case column 4 is not parsed, so it need not
  // hold a number.
  if ( "0".equals(table.getValueAt(row, 3).toString()) ) {
    component.setBackground(Color.decode("#c0c0c0"));
  } else {
    //Формируем (через одну строку) цвет строк.
    if (Integer.parseInt(table.getValueAt(row, 4).toString()) % 2 == 1) {
      component.setBackground(Color.white);
    }
    else {
      component.setBackground(Color.decode("#f0f0f0")); // почти белый.
    }
  }

  // Если строка выбрана, выделяем её цветом.
  if (selected) { 
    // The selection colour is applied last and replaces either the grey or the stripe colour.
    component.setBackground(Color.decode("#306090")); // Голубой с синим оттенком. 
  }

  return component;

  }

}
