package pridalio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

//♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠♠
  public class ZDialAdmin$SmenaCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer
  {
	    public ZDialAdmin$SmenaCellRenderer(ZDialAdmin admin)
	    {
	    }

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
	        if(isSelected) // выделенная строка
	        {
	            c.setBackground(Color.decode("#306090"));
	        }
	        return c; 
	    }
	}
