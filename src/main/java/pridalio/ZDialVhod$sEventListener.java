package pridalio;

import java.awt.EventQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class ZDialVhod$sEventListener implements SerialPortEventListener {

    @Override
    public void serialEvent(SerialPortEvent event) {
        byte buffer;
        char[] buf;
        String readStr;
        if (event.isRXCHAR()) {//If data is available
            try {
                readStr = ZDialVhod.serialPort.readString(1);
                buf = readStr.toCharArray();
                buffer = (byte) buf[0];
                String outStr = "";
                // Read characters until a control character ends the code
                while (buffer > 13) {
                    outStr = outStr + readStr;
                    readStr = ZDialVhod.serialPort.readString(1);
                    buf = readStr.toCharArray();
                    buffer = (byte) buf[0];
                }
                if (outStr.length() > 0) {
                    ZDialVhod.serialPort.purgePort(SerialPort.PURGE_RXCLEAR);
                    final String code = outStr;
                    // окна меняются только в потоке событий Swing
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            if (ZDialVhod.findPersonByScan(code.getBytes())) {
                                ZDialVhod.mrOk = true;
                                try {
                                    if (ZDialVhod.serialPort.isOpened()) {
                                        ZDialVhod.serialPort.closePort();
                                    }
                                } catch (SerialPortException ex) {
                                    Logger.getLogger(ZDialVhod.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                MyFrame.myDialVhod.setVisible(false);
                                MyFrame.myDialVhod.dispose();
                                return;
                            }
                            JOptionPane.showMessageDialog(null, "Пользователь с таким кодом не найден !");
                        }
                    });
                }
            } catch (SerialPortException ex) {
                System.out.println(ex);
            }
        }
    }
}
