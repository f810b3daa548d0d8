/*
 * Mouse listener for a MyFrame: entering calls jTextFieldSummaMouseEntered and leaving calls the
 * shared fieldMouseExited, each with the original event.
 */
package pridalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameEighthHoverHandler extends MouseAdapter {

    private MyFrame frame;

    FrameEighthHoverHandler(MyFrame owner) {
        frame = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        frame.jTextFieldSummaMouseEntered(evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        frame.fieldMouseExited(evt);
    }

}
