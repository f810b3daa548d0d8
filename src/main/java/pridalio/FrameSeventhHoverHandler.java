package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameSeventhHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameSeventhHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldMouseEntered76(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.jTextFieldMouseExited4(evt);
    }

}
