package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameFourthHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameFourthHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextField11MouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.jTextFieldMouseExited4(evt);
    }

}
