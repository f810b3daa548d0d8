/*
 * Passes each action event, unchanged, to pulseTimerActionPerformed on the MyFrame given at
 * construction, so each firing of the source triggers that handler once.
 */
package pridalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class MyFrameActionListener3 implements ActionListener
 {
   MyFrameActionListener3(MyFrame myFrame_)
   {
     myFrame = myFrame_;
   } // konstruktor
   private MyFrame myFrame;
   @Override public final void actionPerformed(ActionEvent event)
   {
     myFrame.pulseTimerActionPerformed(event);
   } // actionPerformed(ActionEvent)
 } // class MyFrameActionListener3
