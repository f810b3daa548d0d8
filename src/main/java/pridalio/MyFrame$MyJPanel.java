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
      // Opaque means Swing paints no parent background behind this panel. paintComponent does not
      // call super, so drawMenu must cover every pixel itself.
      setOpaque(true);
    }
    // переопределим метод paintComponent, который унаследовал MyJPanel
    @Override
    public void paintComponent(final Graphics g)
    {
      // The width is stored on every repaint, before drawing, so MyFrame.panelKnopkiWidth always
      // matches the panel's current size.
      MyFrame.panelKnopkiWidth = getWidth();
      // Swing hands paintComponent a Graphics2D, so this cast holds.
      MyFrame.drawMenu(MyFrame.nTablo, MyFrame.knopkiMenu, (Graphics2D) g); // Рисуем меню!
    }
  }
