package pridalio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

//♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠
  public class ZDialAdmin$ZakazCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer
  {
	    public ZDialAdmin$ZakazCellRenderer(ZDialAdmin admin)
	    {
	    }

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
	        if(isSelected) // выделенная строка
	        {
	            c.setBackground(Color.decode("#306090"));
	        }
	        return c; 
	    }
	}
