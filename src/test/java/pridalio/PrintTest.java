/*
 * Tests printing to the PDF printer and the print-settings dialog. The bill test builds an order
 * of three lines and prints it together with one kitchen ticket per kitchen section. It then polls
 * the PDF folder in the home directory until three new PDFs can be turned into text by pdftotext,
 * and it checks their contents. The settings test saves values with Ok, clears them in memory, and
 * checks that MyFrame.readPrintParams reads them back. It also checks that an empty or missing
 * prtparam.txt gives a scale of 100.
 */
package pridalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridalio.TestSupport.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

// the bill and the kitchen tickets on the PDF printer, and the print settings
public class PrintTest {

    static int menu;

    @BeforeClass
    public static void setUp() throws Exception {
        start();
        menu = newMenu("Print menu");
    }

    /**
     * listFiles returns null when the PDF folder does not exist; that case gives an empty list
     * rather than an error.
     */
    static List<File> pdfs() {
        File[] files = new File(System.getProperty("user.home"), "PDF").listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
    }

    static String text(File pdf) throws Exception {
        // With -layout the columns keep their positions, and "-" sends the text to standard
        // output. All of the output is read before waitFor, so the process never blocks on a full
        // pipe.
        Process p = new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-").start();
        String text = new String(p.getInputStream().readAllBytes(), "UTF-8");
        // A PDF that pdftotext cannot read gives a non-zero exit and null. The poll below then
        // skips it and tries the file again on its next pass.
        return p.waitFor() == 0 ? text : null;
    }

    @Test(timeout = 120000)
    public void billAndOneKitchenTicketPerSection() throws Exception {
        openShift(menu);
        int zakaz = newZakaz("Table 9");
        line(zakaz, "Borsch", 2);
        line(zakaz, "Steak", 1);
        line(zakaz, "Potatoes", 0.5);
        // Totals are recomputed before printing: Borsch 2 x 120.50 = 241.00, Steak 1 x 300 = 300,
        // Potatoes 0.5 x 80 = 40.00, for a total of 581.00.
        exec("EXECUTE PROCEDURE UPDATE_ZAKAZ(?, ?)", zakaz, MyFrame.kodSmena);
        MyFrame.myNameItog = "TOTAL:";
        // Files already in the folder are remembered so that only the PDFs made by this print are
        // read.
        List<File> before = pdfs();

        MyFrame.printZakaz(zakaz, false);
        MyFrame.printSections(zakaz);

        List<String> texts = new ArrayList<String>();
        // The list is rebuilt every 500 ms. The loop ends only when three new readable PDFs exist,
        // and the 120 s test timeout bounds it.
        while (texts.size() < 3) {
            Thread.sleep(500);
            texts.clear();
            for (File pdf : pdfs()) {
                String text = before.contains(pdf) ? null : text(pdf);
                if (text != null) {
                    // Layout padding spreads columns over many spaces; collapsing them lets plain
                    // strings such as "Borsch 2 x 120.50" match.
                    texts.add(text.replaceAll(" +", " "));
                }
            }
        }
        assertEquals(3, texts.size());
        String all = String.join("\n=====\n", texts);
        assertTrue(all, all.contains("Table 9"));
        assertTrue(all, all.contains("Borsch 2 x 120.50 = 241.00"));
        assertTrue(all, all.contains("Potatoes 0.5 x 80.00 = 40.00"));
        assertTrue(all, all.contains("TOTAL: 581.00"));
        int tickets = 0;
        // Every text without TOTAL is a kitchen ticket. Borsch is in kitchen 1 and Steak and
        // Potatoes are in kitchen 2, so each ticket holds Borsch or Steak but not both, and Steak
        // always comes with Potatoes.
        for (String text : texts) {
            if (!text.contains("TOTAL")) {
                tickets++;
                assertTrue(text, text.contains("Borsch 2") != text.contains("Steak 1"));
                assertEquals(text, text.contains("Steak 1"), text.contains("Potatoes 0.5"));
            }
        }
        assertEquals(2, tickets);
    }

    @Test(timeout = 60000)
    public void printSettingsSavedWithOkAreReadAtStart() throws Exception {
        ZDialScalePrint print = MyFrame.myDialScalePrint;
        int fontSize = print.baseFontSize;
        java.util.concurrent.CompletableFuture<String> message = answerMessage(javax.swing.JOptionPane.OK_OPTION);
        edt(() -> {
            print.baseFontSizeField.setText("10");
            // An empty scale must be refused with the message and leave baseFontSize as it was.
            print.scaleField.setText("");
            click(print, "Ok");
        });
        assertEquals("Масштаб, размер шрифта и высота строки должны быть целыми числами !!!", message.get());
        assertEquals(fontSize, print.baseFontSize);
        edt(() -> {
            print.scaleField.setText("90");
            print.baseFontSizeField.setText("10");
            print.rowHeightField.setText("8");
            print.totalField.setText("ИТОГО К ОПЛАТЕ:");
            print.headPane.setText("Кафе\nPridalio");
            click(print, "Ok");
        });
        // The fields are zeroed and the head cleared, so the values checked after readPrintParams
        // can only come from the saved settings.
        print.myPagePercent = 0;
        print.baseFontSize = 0;
        MyFrame.myNameItog = "";
        edt(() -> print.headPane.setText(""));

        edt(MyFrame::readPrintParams);
        assertEquals(90, print.myPagePercent);
        assertEquals(10, print.baseFontSize);
        assertEquals(8, print.myStrHeight);
        assertEquals("ИТОГО К ОПЛАТЕ:", MyFrame.myNameItog);
        assertEquals("Кафе\nPridalio", MyFrame.myPrintHead.getText(0, MyFrame.myPrintHead.getLength()));
        // An empty prtparam.txt still leads to a page percent of 100.
        java.nio.file.Files.write(new File(MyFrame.myDir, "prtparam.txt").toPath(), new byte[0]);
        edt(MyFrame::readPrintParams);
        assertEquals(100, print.myPagePercent);
        new File(MyFrame.myDir, "prtparam.txt").delete();
        // Reset to 0 so that the 100 that follows must be set again with the file missing.
        print.myPagePercent = 0;
        edt(MyFrame::readPrintParams);
        assertEquals(100, print.myPagePercent);
    }
}
