package pridalio;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

// панель, на которой рисуется меню
  public class MyFrame$MyJPanel extends JPanel
  {
    public MyFrame$MyJPanel()
    {
      super();
      setOpaque(true);
    }
    // переопределим метод paintComponent, который унаследовал MyJPanel
    @Override
    public void paintComponent(final Graphics g)
    {
      MyFrame.panelKnopkiWidth = getWidth();
      Graphics2D g2 = ((Graphics2D) g);
      MyFrame.drawMenu(MyFrame.nTablo, MyFrame.knopkiMenu, g2); // Рисуем меню!
    }
  }
