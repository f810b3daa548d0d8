/*
 * Shows a dialog of bill-printing settings and keeps its values in step with static fields of
 * MyFrame and with a prtparam.txt file in MyFrame.myDir. The constructor builds twelve rows of
 * labelled inputs, fills the font list from the installed font families and points
 * MyFrame.myPrintHead and myPrintTail at the header and footer panes' documents.
 * formComponentShown copies the dialog's int fields and MyFrame's values into the inputs.
 * okButtonActionPerformed parses the inputs, stores them back and writes them out. The handler
 * methods are static and take the dialog as a parameter, so every caller must pass the dialog in.
 */
package pridalio;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class ZDialScalePrint extends JDialog
{
	/**
	 * Set true only by an OK whose three numbers all parse, and false by Cancel; it is left as it
	 * was when OK is rejected for a non-integer entry.
	 */
	boolean mrOk;
	/**
	 * Page scale in percent, row height and base font size in points; formComponentShown shows
	 * them and okButtonActionPerformed overwrites them with the parsed values. As int fields they
	 * start at 0, so a display before any assignment shows "0" in each box.
	 */
	int myPagePercent, myStrHeight, baseFontSize;
	private ButtonGroup sourceGroup;
	private JButton jBtnCancel, okButton;
	JComboBox fontCombo;
	private JLabel scaleLabel, dishPanelLabel, baseFontSizeLabel, rowHeightLabel,
					surchargeLabel, discountLabel, totalLabel, billHeaderLabel, billFooterLabel;
	JLabel fontPreviewLabel;
	private JPanel scalePanel, billFooterPanel, dishPanel, fontPreviewPanel, fontComboPanel, spacerPanel, dishLabelPanel,
					dishModePanel, baseFontSizePanel, rowHeightPanel, buttonPanel, fontPanel, surchargePanel,
					discountPanel, totalPanel, billHeaderPanel;
	private JRadioButton autoModeRadio, dbModeRadio;
	private JScrollPane headScroll, tailScroll;
	JTextField baseFontSizeField;
	JTextPane headPane, tailPane;
	JTextField totalField, surchargeField, scaleField, discountField, rowHeightField;
	
    /**
     * Builds the controls and lays them out, then sizes and centres the dialog, and finally
     * publishes the pane documents to MyFrame.
     */
    public ZDialScalePrint(java.awt.Frame parent, boolean modal)
	{
		super(parent, modal);
		sourceGroup = new ButtonGroup();
	    scalePanel = new JPanel();
	    scaleLabel = new JLabel();
	    scaleField = new JTextField();
	    baseFontSizePanel = new JPanel();
	    baseFontSizeLabel = new JLabel();
	    baseFontSizeField = new JTextField();
	    rowHeightPanel = new JPanel();
	    rowHeightLabel = new JLabel();
	    rowHeightField = new JTextField();
	    fontPanel = new JPanel();
	    fontPreviewPanel = new JPanel();
	    fontPreviewLabel = new JLabel();
	    fontComboPanel = new JPanel();
	    fontCombo = new JComboBox<String>();
	    surchargePanel = new JPanel();
	    surchargeLabel = new JLabel();
	    surchargeField = new JTextField();
	    discountPanel = new JPanel();
	    discountLabel = new JLabel();
	    discountField = new JTextField();
	    totalPanel = new JPanel();
	    totalLabel = new JLabel();
	    totalField = new JTextField();
	    billHeaderPanel = new JPanel();
	    billHeaderLabel = new JLabel();
	    headScroll = new JScrollPane();
	    headPane = new JTextPane();
	    billFooterPanel = new JPanel();
	    billFooterLabel = new JLabel();
	    tailScroll = new JScrollPane();
	    tailPane = new JTextPane();
	    dishPanel = new JPanel();
	    dishLabelPanel = new JPanel();
	    dishPanelLabel = new JLabel();
	    dishModePanel = new JPanel();
	    autoModeRadio = new JRadioButton();
	    dbModeRadio = new JRadioButton();
	    spacerPanel = new JPanel();
	    buttonPanel = new JPanel();
	    okButton = new JButton();
	    jBtnCancel = new JButton();

	    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	    setTitle("Параметры печати");
	    setMinimumSize(new java.awt.Dimension(480, 132));
	    setPreferredSize(new java.awt.Dimension(700, 550));
	    addComponentListener(new ScalePrintShownHandler(this));
	    // Twelve rows with the column count derived from the component count. Exactly twelve
	    // panels are added below, one per row; a thirteenth would make the grid switch to two
	    // columns.
	    getContentPane().setLayout(new java.awt.GridLayout(12, 0));

        scalePanel.setLayout(new java.awt.GridLayout(1, 2));
	    scaleLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
	    scaleLabel.setText("Масштаб печати - %");
	    scalePanel.add(scaleLabel);
	    scaleField.setFont(new java.awt.Font("Tahoma", 0, 12));
	    scaleField.setText("100");
	    scalePanel.add(scaleField);
	    getContentPane().add(scalePanel);
        baseFontSizePanel.setLayout(new java.awt.GridLayout(1, 2));
	    baseFontSizeLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
	    baseFontSizeLabel.setText("Основной размер шрифта - пт");
	    baseFontSizePanel.add(baseFontSizeLabel);
	    baseFontSizeField.setFont(new java.awt.Font("Tahoma", 0, 12));
	    baseFontSizeField.setText("12");
	    // The size field has both an action listener and a focus listener.
	    // baseFontSizeFieldFocusLost below reuses the same preview refresh as a font change.
	    baseFontSizeField.addActionListener(new ScalePrintActionHandler100(this));
	    baseFontSizeField.addFocusListener(new ScalePrintFocusHandler(this));
	    baseFontSizePanel.add(baseFontSizeField);
	    getContentPane().add(baseFontSizePanel);
        rowHeightPanel.setLayout(new java.awt.GridLayout(1, 2));
	    rowHeightLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
	    rowHeightLabel.setText("Высота строки - мм");
	    rowHeightPanel.add(rowHeightLabel);
	    rowHeightField.setFont(new java.awt.Font("Tahoma", 0, 12));
	    rowHeightField.setText("14");
	    rowHeightPanel.add(rowHeightField);
	    getContentPane().add(rowHeightPanel);
        fontPanel.setLayout(new java.awt.GridLayout(1, 2));

		fontPreviewPanel.setLayout(new java.awt.GridLayout(1, 0));
		fontPreviewLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
		fontPreviewLabel.setText("Шрифт / Font / 1234567890");
		fontPreviewPanel.add(fontPreviewLabel);
		fontPanel.add(fontPreviewPanel);
		fontComboPanel.setLayout(new java.awt.GridLayout(1, 1));
		fontCombo.setFont(new java.awt.Font("Tahoma", 0, 12));
		// The model starts with one fixed family. Installed families are appended after pack(), so
		// this entry stays first and is the initial selection, and it can appear twice if that
		// family is also installed.
		fontCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"Courier"}));
		fontCombo.setToolTipText("");
		fontCombo.addActionListener(new ScalePrintSecondActionHandler100(this));
		fontComboPanel.add(fontCombo);
		fontPanel.add(fontComboPanel);
		getContentPane().add(fontPanel);
        surchargePanel.setLayout(new java.awt.GridLayout(1, 2));
        surchargeLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
	    surchargeLabel.setText("Строка наценки будет озаглавлена:");
	    surchargePanel.add(surchargeLabel);
	    surchargeField.setFont(new java.awt.Font("Tahoma", 0, 12));
	    surchargeField.setText("Наценка:");
	    surchargePanel.add(surchargeField);
	    getContentPane().add(surchargePanel);
        discountPanel.setLayout(new java.awt.GridLayout(1, 2));
       discountLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        discountLabel.setText("Строка скидки будет озаглавлена:");
        discountPanel.add(discountLabel);
        discountField.setFont(new java.awt.Font("Tahoma", 0, 12));
        discountField.setText("Скидка:");
        discountPanel.add(discountField);
        getContentPane().add(discountPanel);
        totalPanel.setLayout(new java.awt.GridLayout(1, 2));
       totalLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        totalLabel.setText("Итоговая строка будет озаглавлена:");
        totalPanel.add(totalLabel);
        totalField.setFont(new java.awt.Font("Tahoma", 0, 12));
        totalField.setText("ИТОГО:");
        totalPanel.add(totalField);
        getContentPane().add(totalPanel);
        billHeaderPanel.setLayout(new java.awt.GridLayout(1, 2));
        billHeaderLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        billHeaderLabel.setText("Заголовок счёта");
        billHeaderPanel.add(billHeaderLabel);
        headPane.setFont(new java.awt.Font("Tahoma", 0, 12));
        headPane.setText("              ООО \"Ромашка\"");
        headScroll.setViewportView(headPane);
        billHeaderPanel.add(headScroll);
        getContentPane().add(billHeaderPanel);
        billFooterPanel.setLayout(new java.awt.GridLayout(1, 2));
        billFooterLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        billFooterLabel.setText("Окончание счёта");
        billFooterPanel.add(billFooterLabel);
        tailPane.setFont(new java.awt.Font("Tahoma", 0, 12));
        tailPane.setText("                      С П А С И Б О\nwww.restaurant.example\nТелефон администрации: 555-00-00");
        tailScroll.setViewportView(tailPane);
        billFooterPanel.add(tailScroll);
	    getContentPane().add(billFooterPanel);
        dishPanel.setLayout(new java.awt.GridLayout(1, 2));
		dishLabelPanel.setLayout(new java.awt.GridLayout(1, 0));
		dishPanelLabel.setText("Настройка панели выбора блюд");
		dishLabelPanel.add(dishPanelLabel);
		dishPanel.add(dishLabelPanel);
		dishModePanel.setLayout(new java.awt.GridLayout(1, 2));
		sourceGroup.add(autoModeRadio);
		// Both radio buttons belong to sourceGroup, so only one can be on; the automatic mode is
		// the default.
		autoModeRadio.setSelected(true);
		autoModeRadio.setText("Автоматическая");
		dishModePanel.add(autoModeRadio);
		sourceGroup.add(dbModeRadio);
		dbModeRadio.setText("Из настроек в базе");
		dishModePanel.add(dbModeRadio);
		dishPanel.add(dishModePanel);
		getContentPane().add(dishPanel);
	    // Empty row that keeps the buttons on the twelfth grid row.
	    spacerPanel.setLayout(new java.awt.GridLayout(1, 2));
	    getContentPane().add(spacerPanel);
        buttonPanel.setLayout ( new java.awt.GridLayout (1, 2 ));
        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // throws. The constructor therefore needs both icons packaged under /pridalio.
        okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/ptich.png")));
        okButton.setText("Ok");
        okButton.addActionListener(new ScalePrintActionListener(this));

        buttonPanel.add(okButton);
        jBtnCancel.setFont(new java.awt.Font("Tahoma", 0, 12));
        jBtnCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pridalio/cancel24.png")));
        jBtnCancel.setText("Cancel");
        jBtnCancel.addActionListener(new ScalePrintCloseListener(this));
        buttonPanel.add(jBtnCancel);
        getContentPane().add(buttonPanel);
        // pack() runs after all twelve rows exist and sizes the dialog to the 700 by 550 preferred
        // size set above; setLocationRelativeTo(null) then centres that size on the screen.
        pack();
		setLocationRelativeTo(null);	// центруемся на экране
		// The list is filled after pack(), so the number of families plays no part in the size
		// computed there.
		String[] fontsName = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		for (int indFont = 0; indFont < fontsName.length; indFont++)
		{
            fontCombo.addItem(fontsName[indFont]);
        }
		// MyFrame's header and footer references become these panes' own documents, so text typed
		// into the panes is visible through MyFrame even before OK. formComponentShown later reads
		// from these same documents.
		MyFrame.myPrintHead = headPane.getDocument();
		MyFrame.myPrintTail = tailPane.getDocument();
	}

	/**
	 * Standalone entry point. It picks the Nimbus look and feel when it is installed, logs any
	 * failure and keeps the default, then hands ScalePrintLauncher to the event dispatch thread.
	 */
	public static void main(String args[])
	{
		try
		{
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
			{
				if ("Nimbus".equals(info.getName()))
				{
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		}
		catch (ClassNotFoundException ex)
		{
			java.util.logging.Logger.getLogger(ZDialScalePrint.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}
		catch (InstantiationException ex)
		{
			java.util.logging.Logger.getLogger(ZDialScalePrint.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}
		catch (IllegalAccessException ex)
		{
			java.util.logging.Logger.getLogger(ZDialScalePrint.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}
		catch (javax.swing.UnsupportedLookAndFeelException ex)
		{
			java.util.logging.Logger.getLogger(ZDialScalePrint.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}
		java.awt.EventQueue.invokeLater(new ScalePrintLauncher());
	}

	// при показе диалога заполняем поля текущими параметрами печати
	static void formComponentShown(ZDialScalePrint print, ComponentEvent evt)
	{
		// The two pane copies read the full range from 0 to getLength(). If the checked
		// BadLocationException occurs, it is only logged, and the remaining lines of this block
		// are skipped.
		try
		{
			// The pattern has no grouping or fraction, so 100 becomes "100", 0 becomes "0" and -5
			// becomes "-5".
			DecimalFormat format = new DecimalFormat("###");
			print.scaleField.setText(format.format(print.myPagePercent));
			print.baseFontSizeField.setText(format.format(print.baseFontSize));
			print.rowHeightField.setText(format.format(print.myStrHeight));
			// On a non-editable combo box, a name that is not in the list leaves the current
			// selection unchanged.
			print.fontCombo.setSelectedItem(MyFrame.myFontName);
			print.surchargeField.setText(MyFrame.myNameNac);
			print.discountField.setText(MyFrame.myNameSkid);
			print.totalField.setText(MyFrame.myNameItog);
			print.headPane.setText(MyFrame.myPrintHead.getText(0, MyFrame.myPrintHead.getLength()));
			print.tailPane.setText(MyFrame.myPrintTail.getText(0, MyFrame.myPrintTail.getLength()));
			// Builds the preview from the selected family and the size text just written above;
			// for example, a base size of 12 gives a plain 12-point font.
			print.fontPreviewLabel.setFont(new Font(print.fontCombo.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(print.baseFontSizeField.getText())));
		}
		catch (BadLocationException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Rebuilds the preview font from the current family and size text. evt is never read, which is
	 * why the focus handler can pass null.
	 */
	static void previewFontActionPerformed(ZDialScalePrint print, ActionEvent evt)
	{
		try
		{
			// Integer.parseInt rejects empty text, surrounding spaces and decimals such as "12.5".
			// Any of these goes to the catch below, leaving the previous preview font in place.
			print.fontPreviewLabel.setFont(new Font(print.fontCombo.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(print.baseFontSizeField.getText())));
		}
		catch (NumberFormatException ex)
		{
			// размер шрифта ещё не введён: образец остаётся прежним
		}
	}

	/**
	 * Leaving the size field refreshes the preview by the same path as choosing a font.
	 */
	static void baseFontSizeFieldFocusLost(ZDialScalePrint print, FocusEvent evt)
	{
		previewFontActionPerformed(print, null);
	}

	// применяем параметры и сохраняем их в prtparam.txt
	static void okButtonActionPerformed(ZDialScalePrint print, ActionEvent evt)
	{
		int fontSize, pagePercent, strHeight;
		// All three numbers are parsed before anything is stored. A single bad value, say "abc" in
		// the scale field, shows the message and returns with the dialog still open. In that case
		// mrOk, the int fields, MyFrame and the file are all left untouched.
		try
		{
			fontSize = Integer.parseInt(print.baseFontSizeField.getText());
			pagePercent = Integer.parseInt(print.scaleField.getText());
			strHeight = Integer.parseInt(print.rowHeightField.getText());
		}
		catch (NumberFormatException ex)
		{
			JOptionPane.showMessageDialog(null, "Масштаб, размер шрифта и высота строки должны быть целыми числами !!!");
			return;
		}
		// The settings are applied before the file is written. If writing fails later, they still
		// take effect for this run and mrOk stays true.
		print.mrOk = true;
		print.baseFontSize = fontSize;
		print.myPagePercent = pagePercent;
		print.myStrHeight = strHeight;
		MyFrame.myFontName = print.fontCombo.getSelectedItem().toString();
		MyFrame.myNameNac = print.surchargeField.getText();
		MyFrame.myNameSkid = print.discountField.getText();
		MyFrame.myNameItog = print.totalField.getText();
		// From here MyFrame refers to the pane documents themselves, not to copies of their text.
		MyFrame.myPrintHead = print.headPane.getDocument();
		MyFrame.myPrintTail = print.tailPane.getDocument();
		System.out.println(MyFrame.myDir + "/prtparam.txt");
		try
		{
			File paramFile = new File(MyFrame.myDir + "/prtparam.txt");
			// createNewFile returns false for an existing file, so exists() is checked first. When
			// creation fails, the message is shown, but the method still goes on to open the
			// stream.
			if (!paramFile.exists() && !paramFile.createNewFile())
			{
				JOptionPane.showMessageDialog(null, "Невозможно создать файл в каталоге  '" + MyFrame.myDir + "'");
			}
		}
		catch (IOException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
			JOptionPane.showMessageDialog(null, "Невозможно создать в каталоге '" + MyFrame.myDir + "' файл параметров 'prtparam.txt'");
		}
		PrintWriter writer = null;
		try
		{
			// Opening a FileOutputStream truncates an existing file. Text is encoded in CP1251, so
			// characters outside that code page are replaced when encoded.
			writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(MyFrame.myDir + "/prtparam.txt"), "CP1251"));
		}
		catch (UnsupportedEncodingException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
			JOptionPane.showMessageDialog(null, "Ошибка записи в файл '" + MyFrame.myDir + "/prtparam.txt'");
		}
		catch (FileNotFoundException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
			JOptionPane.showMessageDialog(null, "Ошибка записи в файл '" + MyFrame.myDir + "/prtParam.txt'");
		}
		// Without a writer the dialog still closes; the settings applied above remain and only the
		// file is left unwritten.
		if (writer == null)
		{
			print.setVisible(false);
			return;
		}
		// prtparam.txt holds seven single-value lines, then the header marker, the header text,
		// the footer marker and the footer text. The raw field text is written rather than the
		// parsed ints, so "007" typed as the scale is stored in the file as "007" while
		// myPagePercent holds 7.
		writer.println(print.scaleField.getText());
		writer.println(print.baseFontSizeField.getText());
		writer.println(print.rowHeightField.getText());
		writer.println(print.fontCombo.getSelectedItem().toString());
		writer.println(print.surchargeField.getText());
		writer.println(print.discountField.getText());
		writer.println(print.totalField.getText());
		// Header and footer text can span several lines, so fixed marker lines separate them for
		// whatever reads the file back.
		writer.println("!.....headPane.....!");
		Document headDoc = print.headPane.getDocument();
		try
		{
			// If reading the document fails, the exception is only logged and the footer marker is
			// still written, so the file keeps its structure with an empty header section.
			writer.println(headDoc.getText(0, headDoc.getLength()));
		}
		catch (BadLocationException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
		}
		writer.println("!.....tailPane.....!");
		Document tailDoc = print.tailPane.getDocument();
		try
		{
			writer.println(tailDoc.getText(0, tailDoc.getLength()));
		}
		catch (BadLocationException ex)
		{
			Logger.getLogger(ZDialScalePrint.class.getName()).log(Level.SEVERE, null, ex);
		}
		// close() flushes the buffered text to the file before the dialog is hidden.
		writer.close();
		print.setVisible(false);
	}

	/**
	 * Cancel only marks the dialog as not confirmed and hides it. The inputs keep whatever was
	 * typed until formComponentShown refills them from the stored values.
	 */
	static void cancelButtonActionPerformed(ZDialScalePrint print, ActionEvent evt)
	{
		print.mrOk = false;
		print.setVisible(false);
	}
}
