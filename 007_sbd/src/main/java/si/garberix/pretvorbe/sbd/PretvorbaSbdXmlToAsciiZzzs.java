/*
 * Converts one SBD XML file into a text file of fixed-length ASCII records and writes a report to
 * a log file. main checks the command line, loads the expected tag names, runs a pre-check against
 * RIPSBD.xsd, then streams the file through a validating SAX parser with this class as the
 * handler. The callbacks keep all their state in static fields. Leaf text is stored into the
 * holder object picked by the current record-kind code in vrstaZapisa, and each closing section
 * tag writes one length-checked record line. Report lines collect in a capped buffer that j_koncaj
 * flushes before it always ends the JVM, with exit code 0 on success or 1 on failure, in which
 * case it also deletes the ASCII file.
 */
package si.garberix.pretvorbe.sbd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import si.garberix.nsk.util.NumberUtil;
import si.garberix.nsk.util.StringUtil;
import si.garberix.nsk.util.Util;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

/**
 * All conversion state is held in static fields, so the handler instances that main passes to the
 * parser share it and carry only the callback methods; one run converts one file, and the state is
 * never reset.
 */
public class PretvorbaSbdXmlToAsciiZzzs extends DefaultHandler {
	
	/**
	 * Banner printed to the console at startup and used as the first part of the first log line,
	 * followed by "Cas:" and the current date and time.
	 */
	static String verzija = "Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";
	
	/**
	 * Tag-name lists, one per record section, filled from OznakeSBD by polniImena; the position of
	 * a name in its list selects the setter case in the matching doloci method, so the list order
	 * and the case numbers must stay aligned.
	 */
	private static Vector vPodatkiOposiljki = new Vector();
	private static Vector vPodatkiOposiljatelju = new Vector();
	private static Vector vPodatkiOdokumentu = new Vector();
	private static Vector vPodatkiOzavarovaniOsebi = new Vector();
	private static Vector vBolnisnicnaObravnavaIstegaTipa = new Vector();
	private static Vector vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa = new Vector();
	private static Vector vTerapevtskiAliDiagnosticniPostopek = new Vector();
	private static Vector vZdravila = new Vector();
	private static Vector vSeznamNapak = new Vector();
	private static Vector vKontrolniZapis = new Vector();

	/**
	 * Holders for the section that is currently open: startElement replaces them with fresh
	 * objects, the doloci methods fill them, and endElement or a nested section start formats them
	 * into records.
	 */
	static PodatkiOposiljki podatkiOposiljki1;
	static PodatkiOposiljatelju podatkiOposiljatelju1;
	static PodatkiOdokumentu podatkiOdokumentu1;
	static PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah1;
	static ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1;
	static TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek1;
	static Zdravila zdravila1;
	static SeznamNapak seznamNapak1;
	static KontrolniZapis kontrolniZapis1;
	
	/**
	 * Shared failure flag: when set, the status line reads NI USPESNO, j_koncaj exits with code 1
	 * and the ASCII file is deleted; nothing clears it once it is set.
	 */
	static boolean napaka;
	static String[] vrsticePorocila = new String[100];	// vrstice log datoteke
	static int maxDataLen = 100;						// fizicna dolzina tabele za vrsticePorocila
	static int stVrsticPorocila;						// stevilo vrstic porocila
	/**
	 * Limit for ordinary report lines: the line stored at index maxDolPorocila - 1 is replaced by
	 * "..." and later ordinary lines are dropped, while forced lines are still appended past it.
	 */
	static int maxDolPorocila = 100;					// ze tabela je lahko daljsa
	/**
	 * Tells the outer catch in main whether the version header has already been produced; when it
	 * has not, the catch puts the header into buffer slot 0 so the log still starts with it.
	 */
	static boolean izpisana1vrst = false;
	static String fileNameXml;
	static String fileNameTxt;
	static String fileNameLog;
	/**
	 * Row limit passed to PreveriPoShemiSBD.preveri when parsing fails; it defaults to 200 and can
	 * be overridden by a digits-only last argument.
	 */
	static int stVrsticLoga;
	/**
	 * por receives the log (opened in main, or lazily in j_porocilo), and out receives the ASCII
	 * records; both are also handed to PreveriPoShemiSBD before parsing.
	 */
	static PrintWriter por;
	static PrintWriter out;

	/**
	 * Value returned by Preverjanje.preveriLokXML: a leading "*" marks a failed pre-check and the
	 * rest is the message, and an empty value makes main parse from a stream instead of by file
	 * name.
	 */
	static String dirXsd;
	static InputSource vhodniTok;
	
	/**
	 * Receives the character data from characters(); it is cleared at every element start, so at
	 * the end of a leaf element it holds exactly that leaf's text.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * Record-kind code for the section being read: P, O, D, B, F, K, T, N or Z, plus BZO and BAO
	 * for the two sub-blocks of a B section; endElement dispatches leaf text on it, and a leading
	 * B means the B and C records are still unwritten.
	 */
	private static String vrstaZapisa="";
	/**
	 * Set once the ASCII file has been opened, so j_koncaj only closes and deletes that file after
	 * it exists.
	 */
	private static boolean kreiranOut=false;

	/**
	 * Runs the whole conversion in a fixed order: argument checks, default file names, polniImena,
	 * the log header, the XSD pre-check, parser setup, opening the output, parsing, closing with a
	 * write check, and the status line. Every path ends in j_koncaj, which calls System.exit, so
	 * no statement after a j_koncaj call runs.
	 */
	public static void main(String[] args) {
	
		m_contentBuffer = new StringBuffer();

		// Character set used for the ASCII output; the log writers use the same name as a literal.
		String kodnaTabela = "Cp1250";
		napaka = false;

		stVrsticPorocila = 0;		    //	stevilo vrstic porocila
		izpisana1vrst = false;
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "SBDPor.log";
		// Default report row limit passed to PreveriPoShemiSBD.preveri when no digits-only
		// argument overrides it.
		stVrsticLoga = 200;			//	skrajsaj log

		System.out.println(verzija);

		// Preveri ukazno vrstico
		if (args.length < 1 || args.length > 4) {
			// Usage errors detected here write their help text while fileNameLog is still
			// "SBDPor.log", so usage errors never go to a log named after the input file.
			j_navodilo();
			j_koncaj();
		}

		for (int i = 0; i < args.length; i++) {
			// A digits-only argument is accepted only in the last position and never as the first
			// one, and a fourth argument must be digits. For example, "a.xml 500" passes, "a.xml
			// 500 b.log" fails at i = 1, and "a.xml b.txt c.log d.log" fails at i = 3.
			if ((NumberUtil.isDigits(args[i]) && (i == 0 || i != args.length - 1)) || (!NumberUtil.isDigits(args[i]) && i == 3)) {
				j_navodilo();
				j_koncaj();
			}
		}
		// The trimmed input name must be at least five characters long and end in ".xml" in any
		// case, so "a.XML" passes while ".xml" and "a.xsd" are rejected.
		if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
			j_navodilo();
			j_koncaj();
		}

		// Stored trimmed; the later checks that reject an output or log name equal to the input
		// name compare against this trimmed value.
		fileNameXml = args[0].trim();

		//	samo XML datoteka, lahko se st. vrstic loga
		if (args.length == 1 || NumberUtil.isDigits(args[1])) {
			// Covers "file.xml" and "file.xml N". For "SBDTest.xml 500" the limit becomes 500, the
			// output becomes SBDTest.txt and the log becomes SBDTest.log, derived by dropping the
			// last four characters of the input name.
			if (args.length > 1) stVrsticLoga = Integer.parseInt(args[1]);
			fileNameTxt = new StringBuffer().append(fileNameXml.substring(0, fileNameXml.length() - 4)).append(".txt").toString();
			fileNameLog = new StringBuffer().append(fileNameXml.substring(0, fileNameXml.length() - 4)).append(".log").toString();
		}
		else {

			//	drugi parameter je ime ASCII datoteke
			if (args[1].trim().equals(fileNameXml)) {
				// The ASCII output may not share its name with the input file, because the input
				// would be overwritten when the output is opened.
				j_navodilo();
				j_koncaj();
			}
			// Taken untrimmed, unlike the other names, even though the comparison above trims it.
			fileNameTxt = args[1];

			//	2 parametra sta: ascii in stvr-log ali ascii in log
			if (args.length == 2 || NumberUtil.isDigits(args[2])) {
				// Covers "in out" and "in out N": the output name is explicit and the log name is
				// still derived from the input name.
				if (args.length > 2) stVrsticLoga = Integer.parseInt(args[2]);
				fileNameLog = new StringBuffer().append(fileNameXml.substring(0, fileNameXml.length() - 4)).append(".log").toString();
			}
			else {

				//	in tretji parameter (ce gre za ime 3 datoteke)
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
					// The log name must differ from both the output and the input names, because
					// all three files are open in the same run.
					j_navodilo();
					j_koncaj();
				}
				// Covers "in out log" and "in out log N"; a fourth argument reaches the limit here
				// only if it is digits, since the loop above already rejected any other fourth
				// argument.
				fileNameLog = args[2].trim();
				if (args.length == 4 && NumberUtil.isDigits(args[3])) stVrsticLoga = Integer.parseInt(args[3]);
			}
		}	
// Konec preverjanja ukazne vrstice

		polniImena();

		// Tag lists are filled by polniImena just before this block, so they are ready before any
		// callback looks up a tag. Any exception not caught by the inner handlers lands in the
		// outer catch below.
		try {
			// Opening the log here truncates any existing file of that name; the header is written
			// directly to por rather than buffered, so buffered report lines follow it when
			// j_porocilo runs.
			por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			por.println(new StringBuffer().append(verzija).append("Cas:").append(Formatiranje.dateTimeToString(new Date())).toString());
			// Marks the header as written, so that the outer catch does not add a second header to
			// the buffer.
			izpisana1vrst = true;

//	preveri XML datoteko na podlagi XSD
			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RIPSBD.xsd");
			// A failed pre-check is logged with a forced line (the message after the "*"),
			// followed by the NI USPESNO status, and then the run ends before the ASCII file is
			// ever created, so there is nothing to delete.
			if (dirXsd.startsWith("*")) {
				napaka = true;
				j_zapisiVPorocilo(dirXsd.substring(1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj();
			}

			// Hands the log writer to PreveriPoShemiSBD so its detailed schema error report lands
			// in the same log.
			PreveriPoShemiSBD.napake = por;
			// Validation is switched on and namespaces are enabled; with namespace awareness the
			// localName passed to the callbacks is the unprefixed tag name that the comparisons
			// below expect.
			SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setValidating(true);
            spf.setNamespaceAware(true);
			try {
				// Turns on XML Schema validation and turns off the loading of external general and
				// parameter entities. If a feature is not recognised or not supported, the catches
				// only print to the console and parsing continues without it.
				spf.setFeature("http://apache.org/xml/features/validation/schema", true);
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXNotRecognizedException e) {
				System.out.println("NAPAKA: Lastnost parserja je nepoznana!");
			    e.printStackTrace();
			}
			catch (SAXNotSupportedException e) {
				System.out.println("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
			    e.printStackTrace();
			}
			catch (ParserConfigurationException e) {
				System.out.println(new StringBuffer().append("NAPAKA ParserConfigurationException: ").append(e.getMessage()).toString());
			    e.printStackTrace();
			}

			// Opening the output truncates any existing file. From this point a failure path
			// deletes the file through j_koncaj, because kreiranOut is set right after.
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));
			kreiranOut = true;
			// Shares the output writer and its name with PreveriPoShemiSBD so it can work with the
			// same ASCII file.
			PreveriPoShemiSBD.tekstovnaDatoteka = out;
			PreveriPoShemiSBD.fileNameTxt = fileNameTxt;

			try {
				SAXParser parser = spf.newSAXParser();
				// When the pre-check returned a non-empty value, the parser reads the file by
				// name; otherwise it reads a stream with an empty system id. In both cases a fresh
				// handler is passed, but all handler state is static.
				if (!dirXsd.trim().equals("")) {
					parser.parse(fileNameXml, new PretvorbaSbdXmlToAsciiZzzs());
				}
				else {
					parser.parse(new FileInputStream(fileNameXml), new PretvorbaSbdXmlToAsciiZzzs(), "");
				}	
						
				// Only reached when the parse finished without the handler throwing; the success
				// line goes to the log directly and to the console.
				por.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
				System.out.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
				}
			catch (FileNotFoundException e) {
				// Each of these handlers logs the exception and the failure status, then exits
				// through j_koncajVprimeruNapake, so the close and status steps below are skipped.
				napaka = true;
				j_koncajVprimeruNapake(e);
			}
			catch (UnsupportedEncodingException e) {
				System.out.println("NAPAKA: Napacna kodna tabela!");
				napaka = true;
				j_koncajVprimeruNapake(e);
			}
			catch (IOException e) {
				System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
				napaka = true;
				j_koncajVprimeruNapake(e);
			}
			catch (ParserConfigurationException e) {
				System.out.println(new StringBuffer().append("NAPAKA ParserConfigurationException: ").append(e.getMessage()).toString());
				napaka = true;
				j_koncajVprimeruNapake(e);
			}
			catch (SAXException e) {
				// error, fatalError and warning all throw a generic SAXException, so any parser
				// report lands here. PreveriPoShemiSBD.preveri then re-checks the file to produce
				// the detailed report with the row limit. Only a false result fails the run;
				// otherwise execution continues to the close and status steps.
				if (!PreveriPoShemiSBD.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga)) {
					napaka = true;
						j_koncajVprimeruNapake(null);
				}
			}

			// PrintWriter does not throw on write failures, so checkError is the only way to learn
			// that a record or the close failed; a failure is logged as a forced line and marks
			// the run as failed.
			out.close();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}
			// Writes the final status as a forced line, so it survives even when the report buffer
			// has reached its cap.
			j_zapisiVPorociloStatusnaVrstica(!napaka);

		} catch (Exception ex) {
			// If the exception came from opening the log, por is still null and the header was
			// never written, so the header goes into buffer slot 0 and j_porocilo later opens a
			// log to flush it into.
			napaka = true;
			if (!izpisana1vrst) {
				vrsticePorocila[0] = new StringBuffer().append(verzija).append("Cas:").append(Formatiranje.dateTimeToString(new Date())).toString();
				stVrsticPorocila++;
			}
			System.out.println(ex.toString());
			// The exception text goes through the capped buffer, while the status line is forced.
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			ex.printStackTrace();
		}
		// Normal end: flushes the buffer to the log and exits with 0 or 1 depending on napaka.
		j_koncaj();
	}

	/**
	 * Shared exit for failures: logs the exception text when one is given, adds the status line
	 * (NI USPESNO, since every caller sets napaka first) and ends the process. It never returns.
	 */
	private static void j_koncajVprimeruNapake(Exception e) {
		if (e != null) {
			System.out.println(e.toString());
			j_zapisiVPorocilo(e.toString());
		}
		j_zapisiVPorociloStatusnaVrstica(!napaka);
		j_koncaj();
	}

	/**
	 * Final exit for every path. It flushes the buffered report, closes the log, and calls
	 * System.exit. On failure it first closes the ASCII file and deletes it so no partial output
	 * remains. Callers must not expect control to come back.
	 */
	private static void j_koncaj() {
		j_porocilo();
		por.close();
		// napaka alone decides the outcome, so any failure recorded earlier in the run, including
		// one from a length check, gives exit code 1 even if later steps succeeded.
		if (!napaka) {
			System.exit(0);
		} else {
			if (kreiranOut) {
				out.close();
//	zbrisi ASCII datoteko
				File datoteka = new File(fileNameTxt);
				// The return value of delete is ignored, so a file that cannot be deleted stays in
				// place without any message.
				datoteka.delete();
			}
			// Exit code 1 signals failure to the calling process, and 0 above signals success.
			System.exit(1);
		}
	}

	/**
	 * Builds the usage help in the report buffer: it sets napaka, resets the buffer to hold the
	 * header in slot 0, adds the help text, and echoes every line except the header to the
	 * console. Callers follow it with j_koncaj, which writes the buffer to SBDPor.log and exits
	 * with 1.
	 */
	private static void j_navodilo() {
		napaka = true;
		vrsticePorocila[0] = new StringBuffer().append(verzija).append("Cas:").append(Formatiranje.dateTimeToString(new Date())).toString();
		izpisana1vrst = true;
		// Resets the buffer count to 1, which discards earlier buffered lines and keeps only the
		// header written just above.
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napa\u010dni parametri!");
		j_zapisiVPorocilo("Na\u010din uporabe: java -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml SBDTest.txt SBDTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml SBDTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml SBDTest.txt SBDTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml SBDTest.txt 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAsciiZzzs SBDTest.xml 500");
		// The help ends with the failure status, so the log of a bad call reads the same way as
		// the log of a failed conversion.
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");

		// Starts at 1 because the version banner was already printed at startup.
		for (int i = 1; i < stVrsticPorocila; i++) {
			System.out.println(vrsticePorocila[i]);
		}
	}

	/**
	 * Flushes the buffered report lines in order into por. When por was never opened, it tries
	 * fileNameLog, then SBDPor.log, and finally falls back to standard output with auto-flush, so
	 * the report is always written somewhere.
	 */
	private static void j_porocilo() {
		if (por == null) {
			try {
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			} catch (Exception ex) {
				try {
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("SBDPor.log"), "Cp1250"));
				} catch (Exception e) {
					System.out.println(e.toString());
					// Standard output is the last fallback; j_koncaj still calls close on this
					// writer.
					por = new PrintWriter(System.out, true);
				}
			}
		}
		// Writes only the first stVrsticPorocila slots, which are exactly the ones filled by
		// j_zapisiVPorocilo or by the header code.
		for (int i = 0; i < stVrsticPorocila; i++) {
			por.println(vrsticePorocila[i]);
		}
	}
	
	/**
	 * Ordinary report line: it counts toward the maxDolPorocila cap and may be dropped or replaced
	 * by "...".
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {

			// Grows the array by ten slots when it is full; maxDataLen must follow the real array
			// length, because this comparison uses it to prevent writing past the end.
			if (stVrsticPorocila >= maxDataLen) {               		    //je tabela ze polna?
				vrsticePorocila = (String[])Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
				maxDataLen = maxDataLen + 10;				//i zvecaj tudi drugo (mora biti vedno enako)
			}

			// The marker goes only into slot maxDolPorocila - 1; a forced line at that count is
			// stored as given.
			if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila - 1)
				vrsticePorocila[stVrsticPorocila] = "...";          	//oznaka, da je konec
			else
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
																			
			stVrsticPorocila++;
		}
	}
	
	/**
	 * Builds the final status line from the input and output names, for example "Status pretvorbe
	 * a.xml v a.txt: USPESNO", stores it as a forced line and prints it.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;
		if (uspesnost) status = new StringBuffer().append("Status pretvorbe ").append(fileNameXml).append(" v ").append(fileNameTxt).append(": USPESNO").toString();
		else           status = new StringBuffer().append("Status pretvorbe ").append(fileNameXml).append(" v ").append(fileNameTxt).append(": NI USPESNO").toString();
		j_zapisiVPorocilo(status, true);
		System.out.println(status);
	}

	/**
	 * Checks that a finished record has the fixed length for its kind: B 169, C 140, D 86, F 81, K
	 * 20, N 124, O 121, P 17, T 38 and Z 24 characters, each including the leading type letter.
	 * Any other kind is not checked. A wrong length sets napaka.
	 */
	private static void j_KontrolaDolzine(String zapis, char vrstaZapisa) {
		short pravaDolzinaZapisa=0;
		char napacnaVrstaZapisa=' ';
		switch (vrstaZapisa) { // vrste ASCII zapisov
		case 'B':
			if (zapis.length()!=169) {
				pravaDolzinaZapisa=169;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'C':
			if (zapis.length()!=140) {
				pravaDolzinaZapisa=140;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'D':
			if (zapis.length()!=86) {
				pravaDolzinaZapisa=86;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'F':
			if (zapis.length()!=81) {
				pravaDolzinaZapisa=81;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'K':
			if (zapis.length()!=20) {
				pravaDolzinaZapisa=20;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'N':
			if (zapis.length()!=124) {
				pravaDolzinaZapisa=124;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'O':
			if (zapis.length()!=121) {
				pravaDolzinaZapisa=121;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'P':
			if (zapis.length()!=17) {
				pravaDolzinaZapisa=17;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'T':
			if (zapis.length()!=38) {
				pravaDolzinaZapisa=38;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		case 'Z':
			if (zapis.length()!=24) {
				pravaDolzinaZapisa=24;
				napacnaVrstaZapisa=vrstaZapisa;
				napaka=true;
			}
			break;
		}
		// The test is on the shared napaka flag, so it reports whenever that flag is set when a
		// record is checked, not only after a mismatch in this call. The report shows the kind,
		// the actual length and the expected length, and the call below ends the run.
		if (napaka) {
			j_zapisiVPorocilo(new StringBuffer().append("napa\u010dna dol\u017eina zapisa: vrsta zapisa = ").append(napacnaVrstaZapisa).toString() + " dol\u017eina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
			System.out.println(new StringBuffer().append("napa\u010dna dol\u017eina zapisa: vrsta zapisa = ").append(napacnaVrstaZapisa).toString() + " dol\u017eina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
			j_koncajVprimeruNapake(null);
		}		
	}	

	/**
	 * P record: the letter P followed by three fields, each formatted by
	 * Formatiranje.vrniXML2ASCII with the length and type found in row i, column 0 of the
	 * DolPodSBD and TipPodSBD tables. The result must be 17 characters long.
	 */
	private static String kreirajZapisP(PodatkiOposiljki podatkiOposiljki) {
		String zapisP = new StringBuffer().append("P")
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljki.getDatumPripravePosiljke(),	DolPodSBD.podatkiOposiljki[0][0], TipPodSBD.podatkiOposiljki[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljki.getVerzijaPosiljke(),		DolPodSBD.podatkiOposiljki[1][0], TipPodSBD.podatkiOposiljki[1][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljki.getStatusIzmenjave(),		DolPodSBD.podatkiOposiljki[2][0], TipPodSBD.podatkiOposiljki[2][0]))
					.toString();
		// Each kreirajZapis method checks its record before returning it, so a record of the wrong
		// length never reaches out.println; the run ends inside the check instead.
		j_KontrolaDolzine(zapisP, 'P');
		return zapisP;
	}
	
	/**
	 * O record: the letter O, five sender fields and a literal "#" at the end, 121 characters in
	 * total. The first field is trimmed before formatting, and two calls pass an extra false flag
	 * to the formatter.
	 */
	private static String kreirajZapisO(PodatkiOposiljatelju podatkiOposiljatelju) {
		String zapisO = new StringBuffer().append("O")
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljatelju.getSifraIzvajalca().trim(),	DolPodSBD.podatkiOposiljatelju[0][0], false, TipPodSBD.podatkiOposiljatelju[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljatelju.getZzzsStevilkaIzvajalca(),	DolPodSBD.podatkiOposiljatelju[1][0], false, TipPodSBD.podatkiOposiljatelju[1][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljatelju.getNazivIzvajalca(),		DolPodSBD.podatkiOposiljatelju[2][0], TipPodSBD.podatkiOposiljatelju[2][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljatelju.getNaslovIzvajalca1del(),	DolPodSBD.podatkiOposiljatelju[3][0], TipPodSBD.podatkiOposiljatelju[3][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOposiljatelju.getNaslovIzvajalca2del(),	DolPodSBD.podatkiOposiljatelju[4][0], TipPodSBD.podatkiOposiljatelju[4][0]))
					.append("#")
					.toString();
		j_KontrolaDolzine(zapisO, 'O');
		return zapisO;
	}
	
	/**
	 * D record: the letter D and ten document fields, 86 characters. The table rows 0 to 9 follow
	 * the same order as the case numbers in dolociPodatkiOdokumentu, so adding a field means
	 * changing the tag list, the setter case and this row together.
	 */
	private static String kreirajZapisD(PodatkiOdokumentu podatkiOdokumentu) {
		String zapisD = new StringBuffer().append("D")
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getSifraPrejemnikaIzpostava(),				DolPodSBD.podatkiOdokumentu[0][0], TipPodSBD.podatkiOdokumentu[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getNazivPrejemnika(),							DolPodSBD.podatkiOdokumentu[1][0], TipPodSBD.podatkiOdokumentu[1][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getVrstaDokumenta(),							DolPodSBD.podatkiOdokumentu[2][0], false, TipPodSBD.podatkiOdokumentu[2][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getStevilkaDokumenta(),						DolPodSBD.podatkiOdokumentu[3][0], TipPodSBD.podatkiOdokumentu[3][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getDatumDokumenta(),							DolPodSBD.podatkiOdokumentu[4][0], TipPodSBD.podatkiOdokumentu[4][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getSifraRazlogaObravnave(),					DolPodSBD.podatkiOdokumentu[5][0], false, TipPodSBD.podatkiOdokumentu[5][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getSifraKriterijaZaPrilaganjeSpecifikacij(),	DolPodSBD.podatkiOdokumentu[6][0], false, TipPodSBD.podatkiOdokumentu[6][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getSifraDrzave(),								DolPodSBD.podatkiOdokumentu[7][0], TipPodSBD.podatkiOdokumentu[7][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getZacetekObracunskegaObdobja(),				DolPodSBD.podatkiOdokumentu[8][0], TipPodSBD.podatkiOdokumentu[8][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiOdokumentu.getKonecObracunskegaObdobja(),					DolPodSBD.podatkiOdokumentu[9][0], TipPodSBD.podatkiOdokumentu[9][0]))
					.toString();
		j_KontrolaDolzine(zapisD, 'D');
		return zapisD;
	}
	
	/**
	 * B record: the letter B, the sequence number of the treatment, and the twelve fields of the
	 * insured-person block, which dolociPodatkiOzavarovaniOsebi filled by the same indices 0 to
	 * 11. The result must be 169 characters long.
	 */
	private static String kreirajZapisB(PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah) {
		// The sequence number uses its own table row (zaporednaStevilkaBolObravnave), because it
		// is set outside the person block by the ZaporednaStevilkaBolObravnave tag handlers.
		String zapisB = new StringBuffer().append("B")
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getZaporednaStevilkaBolObravnave(),								DolPodSBD.zaporednaStevilkaBolObravnave[0][0], false, TipPodSBD.zaporednaStevilkaBolObravnave[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getStevilka_ZZZS(),					DolPodSBD.podatkiOzavarovaniOsebi[0][0],  TipPodSBD.podatkiOzavarovaniOsebi[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getPriimek(),					DolPodSBD.podatkiOzavarovaniOsebi[1][0],  TipPodSBD.podatkiOzavarovaniOsebi[1][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getIme(),						DolPodSBD.podatkiOzavarovaniOsebi[2][0],  TipPodSBD.podatkiOzavarovaniOsebi[2][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getDatumRojstva(),				DolPodSBD.podatkiOzavarovaniOsebi[3][0],  TipPodSBD.podatkiOzavarovaniOsebi[3][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getSpol(),						DolPodSBD.podatkiOzavarovaniOsebi[4][0],  TipPodSBD.podatkiOzavarovaniOsebi[4][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getTipZavarovaneOsebe(),			DolPodSBD.podatkiOzavarovaniOsebi[5][0], false,  TipPodSBD.podatkiOzavarovaniOsebi[5][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getNaslovZavOsebe1del(),			DolPodSBD.podatkiOzavarovaniOsebi[6][0],  TipPodSBD.podatkiOzavarovaniOsebi[6][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getNaslovZavOsebe2del(),			DolPodSBD.podatkiOzavarovaniOsebi[7][0],  TipPodSBD.podatkiOzavarovaniOsebi[7][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getRegistrskaStevilka(),			DolPodSBD.podatkiOzavarovaniOsebi[8][0], false,  TipPodSBD.podatkiOzavarovaniOsebi[8][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getPodlagaZaZdravstvenoZavarovanje(),DolPodSBD.podatkiOzavarovaniOsebi[9][0],  TipPodSBD.podatkiOzavarovaniOsebi[9][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getDatumVeljavnostiObvZavarovanja(),DolPodSBD.podatkiOzavarovaniOsebi[10][0],  TipPodSBD.podatkiOzavarovaniOsebi[10][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getPodatkiOzavarovaniOsebi().getSifraVsebineObravnaveprivate(),DolPodSBD.podatkiOzavarovaniOsebi[11][0], true,  TipPodSBD.podatkiOzavarovaniOsebi[11][0]))
					.toString();
		j_KontrolaDolzine(zapisB, 'B');
		return zapisB;
	}
	
	/**
	 * C record: the letter C and the 27 fields, indices 0 to 26, of the treatment block filled by
	 * dolociBolnisnicnaObravnavaIstegaTipa. It is always written right after the B record of the
	 * same treatment and must be 140 characters long.
	 */
	private static String kreirajZapisC(PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah) {
		String zapisC = new StringBuffer().append("C")
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getPremestitevNeposrednaNapotitevIzDrugeBolnice(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[0][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[0][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getIndikatorSprejema(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[1][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[1][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getPonovniSprejem(),			DolPodSBD.bolnisnicnaObravnavaIstegaTipa[2][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[2][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getDatumUraPrihodaVbolnico(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[3][0],  TipPodSBD.bolnisnicnaObravnavaIstegaTipa[3][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getDatumUraZacetkaBolnisnicneObravneIstegaTipa(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[4][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[4][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSteviloEpizod(),				DolPodSBD.bolnisnicnaObravnavaIstegaTipa[5][0],false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[5][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getLececaZdravstvenaSluzbaZlokacijo(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[6][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[6][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getDatumUraZakljuckaBolnisnicneObravneIstegaTipa(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[7][0],TipPodSBD.bolnisnicnaObravnavaIstegaTipa[7][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[8][0],TipPodSBD.bolnisnicnaObravnavaIstegaTipa[8][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[9][0] ,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[9][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSifraDrugeBolnice(),				DolPodSBD.bolnisnicnaObravnavaIstegaTipa[10][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[10][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSteviloUrVintenzivniTerapiji(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[11][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[11][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getTezaDojenckaObSprejemu(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[12][0], false,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[12][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getUreMehanskeVentilacije(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[13][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[13][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSteviloDniNeakutneObravnave(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[14][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[14][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getVrstaBolnisnicneObravnaveIstegaTipa(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[15][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[15][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getZdravstvenaDejavnost(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[16][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[16][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getKategorija(),					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[17][0], false, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[17][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSifraZavarovalnice(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[18][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[18][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getSteviloDniDolgotrajneDnevneObravnave(), DolPodSBD.bolnisnicnaObravnavaIstegaTipa[19][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[19][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getObravnavaSlediVpisuIzCakalneKnjige(), DolPodSBD.bolnisnicnaObravnavaIstegaTipa[20][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[20][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getProgramCakalneKnjige(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[21][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[21][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getBolnikNiVecZavedenVcakalniKnjigi(), DolPodSBD.bolnisnicnaObravnavaIstegaTipa[22][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[22][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getRazlogBolnisnicneObravnave(),	DolPodSBD.bolnisnicnaObravnavaIstegaTipa[23][0],   TipPodSBD.bolnisnicnaObravnavaIstegaTipa[23][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getStevilkaPoroda(),				DolPodSBD.bolnisnicnaObravnavaIstegaTipa[24][0],   TipPodSBD.bolnisnicnaObravnavaIstegaTipa[24][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getDatumInUraOdpustaIzBolnisnice(),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[25][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[25][0]))
					.append(Formatiranje.vrniXML2ASCII(podatkiObolnisnicnihObravnavah.getBolnisnicnaObravnavaIstegaTipa().getTipBolnisnicneObravnave(),		DolPodSBD.bolnisnicnaObravnavaIstegaTipa[26][0], TipPodSBD.bolnisnicnaObravnavaIstegaTipa[26][0]))
					.toString();
		j_KontrolaDolzine(zapisC, 'C');
		return zapisC;
	}

	/**
	 * F record: the letter F and eight billing fields, 81 characters. Field 3 is the only
	 * formatter call in this file with an extra integer argument (4).
	 */
	private static String kreirajZapisF(ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa obracunskiPodatkiBolnisnicneObravnaveIstegaTipa) {
		String zapisF = new StringBuffer().append("F")
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getPodskupinaPoddejavnost(),		DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[0][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[0][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getSifraStoritve(),					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[1][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[1][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getSteviloPrimerovZaStoritev(),	DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[2][0], false, TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[2][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getSteviloStoritev(),			DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[3][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[3][0],4))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getCenaZaStoritev(),				DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[4][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[4][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getVrednostStoritveZaSifroStoritve(),DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[5][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[5][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getOdstotekDoplacila(),			DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[6][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[6][0]))
					.append(Formatiranje.vrniXML2ASCII(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getZnesekOZZ(),					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[7][0], TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[7][0]))
					.toString();
		j_KontrolaDolzine(zapisF, 'F');
		return zapisF;
	}
	
	/**
	 * K record: the letter K and three procedure fields, 20 characters; one is written for each
	 * closing TerapevtskiAliDiagnosticniPostopki tag.
	 */
	private static String kreirajZapisK(TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek) {
		String zapisK = new StringBuffer().append("K")
					.append(Formatiranje.vrniXML2ASCII(terapevtskiAliDiagnosticniPostopek.getZaporednaStTerapevtskegaAliDiagnosticnegaPostopka(), DolPodSBD.terapevtskiAliDiagnosticniPostopki[0][0], TipPodSBD.terapevtskiAliDiagnosticniPostopki[0][0]))
					.append(Formatiranje.vrniXML2ASCII(terapevtskiAliDiagnosticniPostopek.getSifraTerapevtskegaAliDiagnosticnegaPostopka(),	DolPodSBD.terapevtskiAliDiagnosticniPostopki[1][0], TipPodSBD.terapevtskiAliDiagnosticniPostopki[1][0]))
					.append(Formatiranje.vrniXML2ASCII(terapevtskiAliDiagnosticniPostopek.getDatumTerapevtskegaAliDiagnosticnegaPostopka(),  DolPodSBD.terapevtskiAliDiagnosticniPostopki[2][0], TipPodSBD.terapevtskiAliDiagnosticniPostopki[2][0]))
					.toString();
		j_KontrolaDolzine(zapisK, 'K');
		return zapisK;
	}
	
	/**
	 * T record: the letter T and four medicine fields, 38 characters; one is written for each
	 * closing Zdravila tag.
	 */
	private static String kreirajZapisT(Zdravila zdravila) {
		String zapisT = new StringBuffer().append("T")
					.append(Formatiranje.vrniXML2ASCII(zdravila.getDelovnaSifraZdravila(),           DolPodSBD.zdravila[0][0], TipPodSBD.zdravila[0][0]))
					.append(Formatiranje.vrniXML2ASCII(zdravila.getOsnovnaEnotaZaAplikacijo(),       DolPodSBD.zdravila[1][0], TipPodSBD.zdravila[1][0]))
					.append(Formatiranje.vrniXML2ASCII(zdravila.getKolicinaPorabljenegaZdravila(),   DolPodSBD.zdravila[2][0], TipPodSBD.zdravila[2][0]))
					.append(Formatiranje.vrniXML2ASCII(zdravila.getNabavnaCenaZdravila(),            DolPodSBD.zdravila[3][0], TipPodSBD.zdravila[3][0]))
					.toString();
		j_KontrolaDolzine(zapisT, 'T');
		return zapisT;
	}

	/**
	 * N record: the letter N, an error code and an error description, 124 characters.
	 */
	private static String kreirajZapisN(SeznamNapak seznamNapak) {
		String zapisN = new StringBuffer().append("N")
					.append(Formatiranje.vrniXML2ASCII(seznamNapak.getSifraNapake(), DolPodSBD.seznamNapak[0][0], TipPodSBD.seznamNapak[0][0]))
					.append(Formatiranje.vrniXML2ASCII(seznamNapak.getOpisNapake(),  DolPodSBD.seznamNapak[1][0], TipPodSBD.seznamNapak[1][0]))
					.toString();

		j_KontrolaDolzine(zapisN, 'N');
		return zapisN;
	}
	
	/**
	 * Z record: the letter Z, the total number of treatments and the summed value of services, 24
	 * characters. Both fields pass true as the extra flag to the formatter.
	 */
	private static String kreirajZapisZ(KontrolniZapis kontrolniZapis) {
		String zapisZ = new StringBuffer().append("Z")
					.append(Formatiranje.vrniXML2ASCII(kontrolniZapis.getSkupnoSteviloBolnisnicnihObravnav(),					DolPodSBD.kontrolniZapis[0][0], true, TipPodSBD.kontrolniZapis[0][0]))
					.append(Formatiranje.vrniXML2ASCII(kontrolniZapis.getSestevekCelotneVrednostiStoritevVsehObravnav(),			DolPodSBD.kontrolniZapis[1][0], true, TipPodSBD.kontrolniZapis[1][0]))
					.toString();
		j_KontrolaDolzine(zapisZ, 'Z');
		return zapisZ;
	}

	
	/**
	 * SAX may deliver one text node in several chunks, so characters() appends each chunk instead
	 * of replacing the buffer; together with the reset in startElement, this gives the full text
	 * of a leaf element when its end tag arrives.
	 */
	@Override
	public void characters(char[] chars, int start, int length) {
		m_contentBuffer.append(chars, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) {
		// Clearing on every start also drops any whitespace between tags, so the text of a parent
		// element never mixes with the text of its children.
		m_contentBuffer.setLength(0);
		// Each section start sets the record-kind code and replaces the holder with a new object,
		// so values from the previous section of the same kind do not carry over.
		if (localName.equals("PodatkiOposiljki")) {
			vrstaZapisa = "P";
			podatkiOposiljki1 = new PodatkiOposiljki();
		}
		else if (localName.equals("PodatkiOposiljatelju")) {
			vrstaZapisa = "O";
			podatkiOposiljatelju1 = new PodatkiOposiljatelju(); 
		}
		else if (localName.equals("PodatkiOdokumentu")) {
			vrstaZapisa = "D";
			podatkiOdokumentu1 = new PodatkiOdokumentu();
		}
		else if (localName.equals("PodatkiObolnisnicnihObravnavah")) {
			vrstaZapisa = "B";
			podatkiObolnisnicnihObravnavah1 = new PodatkiObolnisnicnihObravnavah();
		}
		else if (localName.equals("ZaporednaStevilkaBolObravnave")) {
			// Clears the sequence number at its start tag; endElement stores the trimmed text. The
			// code stays B, so this leaf never reaches the generic dispatch.
			podatkiObolnisnicnihObravnavah1.setZaporednaStevilkaBolObravnave("");
		}
		else if (localName.equals("PodatkiOzavarovaniOsebi")) {
			// Person and treatment sub-blocks get their own codes so that endElement sends their
			// leaves to the right setter group while both still count as B by their first letter.
			vrstaZapisa = "BZO";					//	posebna vrsta B-zapisa
		}
		else if (localName.equals("BolnisnicnaObravnavaIstegaTipa")) {
			vrstaZapisa = "BAO";
		}
		else if (localName.equals("ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa")) {
			// The first nested section that opens while the code still starts with B writes the B
			// and C records of the current treatment. The code then changes to F, K or T, so later
			// sections of the same treatment skip this step. For example, with the code at BAO the
			// first billing block writes B and C and switches to F.
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB(podatkiObolnisnicnihObravnavah1));
				out.println(kreirajZapisC(podatkiObolnisnicnihObravnavah1));
			}
			// A fresh billing holder for each billing block, so each closing billing tag writes
			// exactly the block that was just read.
			vrstaZapisa = "F";
			obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1 = new ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
		}
		else if (localName.equals("TerapevtskiAliDiagnosticniPostopki")) {
			// Same B/C trigger as for billing blocks, for a treatment whose first nested section
			// is a procedure.
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB(podatkiObolnisnicnihObravnavah1));
				out.println(kreirajZapisC(podatkiObolnisnicnihObravnavah1));
			}
			vrstaZapisa = "K";
			terapevtskiAliDiagnosticniPostopek1 = new TerapevtskiAliDiagnosticniPostopek();
		}
		else if (localName.equals("Zdravila")) {
			// Same B/C trigger, for a treatment whose first nested section is a medicine.
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB(podatkiObolnisnicnihObravnavah1));
				out.println(kreirajZapisC(podatkiObolnisnicnihObravnavah1));
			}
			vrstaZapisa = "T";
			zdravila1 = new Zdravila();
		}
		else if (localName.equals("SeznamNapak")) {
			vrstaZapisa = "N";
			seznamNapak1 = new SeznamNapak();
		}
		else if (localName.equals("KontrolniZapis")) {
			// The control record uses its own code so that its two leaves go to
			// dolociKontrolniZapis.
			vrstaZapisa = "Z";
			kontrolniZapis1 = new KontrolniZapis();
		}
	}

	/**
	 * Closing tags either finish a section or store a leaf. A section end formats its holder into
	 * one record and prints it to out. Known container tags with no record of their own are
	 * skipped. Any other tag is a leaf whose trimmed text is passed to the doloci method for the
	 * current record-kind code; there, an unknown tag name ends the run.
	 */
	@Override
	public void endElement(String uri, String localName, String qualifiedName) {
		// The P, O and D records are written at the end of their own section, because all their
		// leaves appear inside it.
		if (localName.equals("PodatkiOposiljki")) {
			out.println(kreirajZapisP(podatkiOposiljki1));
		}
		else if (localName.equals("PodatkiOposiljatelju")) {
			out.println(kreirajZapisO(podatkiOposiljatelju1));
		} 
		else if (localName.equals("PodatkiOdokumentu")) {
			out.println(kreirajZapisD(podatkiOdokumentu1));
		}
		else if (localName.equals("PodatkiObolnisnicnihObravnavah")) {
			// ne zapise na konec -> ima podrejene tage
		}
		else if (localName.equals("ZaporednaStevilkaBolObravnave")) {
			// The trimmed text collected since the start tag becomes the treatment's sequence
			// number.
			podatkiObolnisnicnihObravnavah1.setZaporednaStevilkaBolObravnave(m_contentBuffer.toString().trim());
		}
		else if (localName.equals("PodatkiOzavarovaniOsebi")) {
			// Closing the person block sets the code back to plain B; leaves read under plain B
			// fall into the B branch below but match neither BZO nor BAO, so their text is
			// ignored.
			vrstaZapisa ="B";
		}
		else if (localName.equals("BolnisnicnaObravnavaIstegaTipa")) {
			// When a treatment block closes with the code still starting with B, no nested
			// billing, procedure or medicine section triggered the records, so B and C are written
			// here. If one did, the code is now F, K or T and nothing is written twice.
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB(podatkiObolnisnicnihObravnavah1));
				out.println(kreirajZapisC(podatkiObolnisnicnihObravnavah1));
			}
		}
		else if (localName.equals("ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa")) {
			out.println(kreirajZapisF(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1));
		}
		else if (localName.equals("TerapevtskiAliDiagnosticniPostopki")) {
			out.println(kreirajZapisK(terapevtskiAliDiagnosticniPostopek1));
		}
		else if (localName.equals("Zdravila")) {
			out.println(kreirajZapisT(zdravila1));
		}
		else if (localName.equals("SeznamNapak")) {
			out.println(kreirajZapisN(seznamNapak1));
		}
		else if (localName.equals("KontrolniZapis")) {
			out.println(kreirajZapisZ(kontrolniZapis1));
		}
		else if (localName.equals("RIPSBD")) {
		}
		else if (localName.equals("Specifikacija")) {
		}
		else {
			// Generic leaf handling. The code fixes the setter group; P, O, D, F, K, T, N and Z
			// must match exactly, while B codes are checked by their first letter and then by the
			// full code.
			if (vrstaZapisa.equals("P")) {
				dolociPodatkiOposiljki(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("O")) {		
				dolociPodatkiOposiljatelju(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("D")) {
				 dolociPodatkiOdokumentu(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.substring(0,1).equals("B")) {
				if (vrstaZapisa.equals("BZO")) {
					dolociPodatkiOzavarovaniOsebi(localName, m_contentBuffer.toString().trim());
				}
				if (vrstaZapisa.equals("BAO")) {
					dolociBolnisnicnaObravnavaIstegaTipa(localName, m_contentBuffer.toString().trim());
				}
			}
			else if (vrstaZapisa.equals("F")) {
				dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("K")) {
				dolociTerapevtskiAliDiagnosticniPostopek(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("T")) {
				dolociZdravila(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("N")) {
				dolociSeznamNapak(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("Z")) {
				dolociKontrolniZapis(localName, m_contentBuffer.toString().trim());
			}
		}
	}
	
	/**
	 * Stores one P leaf into the current holder. The position of the tag in vPodatkiOposiljki
	 * picks the setter: 0 for the preparation date, 1 for the version, 2 for the exchange status.
	 * A name that is not in the list (index -1) logs an error and ends the run.
	 */
	private static void dolociPodatkiOposiljki(String localName, String content) {
		// polje se doloci po poziciji imena taga
		int i = vPodatkiOposiljki.indexOf(localName);
		switch (i) {
			case 0:
				podatkiOposiljki1.setDatumPripravePosiljke(content);
				break;
			case 1:
				podatkiOposiljki1.setVerzijaPosiljke(content);
				break;
			case 2:
				podatkiOposiljki1.setStatusIzmenjave(content);
				break;
			// Unknown tag: the message goes to the buffered report and to the console, and
			// j_koncajVprimeruNapake ends the process, so parsing stops at the first tag the
			// tables do not know.
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one O leaf. Indices 0 to 4 map to the same sender fields that kreirajZapisO reads
	 * through rows 0 to 4; an unlisted name ends the run.
	 */
	private static void dolociPodatkiOposiljatelju(String localName, String content) {
		int i = vPodatkiOposiljatelju.indexOf(localName);
		switch (i) {
			case 0:
				podatkiOposiljatelju1.setSifraIzvajalca(content);
				break;
			case 1:
				podatkiOposiljatelju1.setZzzsStevilkaIzvajalca(content);
				break;
			case 2:
				podatkiOposiljatelju1.setNazivIzvajalca(content);
				break;
			case 3:
				podatkiOposiljatelju1.setNaslovIzvajalca1del(content);
				break;
			case 4:
				podatkiOposiljatelju1.setNaslovIzvajalca2del(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one D leaf. Indices 0 to 9 follow the vPodatkiOdokumentu order; an unlisted name ends
	 * the run.
	 */
	private static void dolociPodatkiOdokumentu(String localName, String content) {
		int i = vPodatkiOdokumentu.indexOf(localName);
		switch (i) {
			case 0:
				podatkiOdokumentu1.setSifraPrejemnikaIzpostava(content);
				break;
			case 1:
				podatkiOdokumentu1.setNazivPrejemnika(content);
				break;
			case 2:
				podatkiOdokumentu1.setVrstaDokumenta(content);
				break;
			case 3:
				podatkiOdokumentu1.setStevilkaDokumenta(content);
				break;
			case 4:
				podatkiOdokumentu1.setDatumDokumenta(content);
				break;
			case 5:
				podatkiOdokumentu1.setSifraRazlogaObravnave(content);
				break;
			case 6:
				podatkiOdokumentu1.setSifraKriterijaZaPrilaganjeSpecifikacij(content);
				break;
			case 7:
				podatkiOdokumentu1.setSifraDrzave(content);
				break;
			case 8:
				podatkiOdokumentu1.setZacetekObracunskegaObdobja(content);
				break;
			case 9:
				podatkiOdokumentu1.setKonecObracunskegaObdobja(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one leaf of the person block into the person object of the current treatment holder.
	 * Indices 0 to 11 match the rows kreirajZapisB reads; an unlisted name ends the run.
	 */
	private static void dolociPodatkiOzavarovaniOsebi(String localName, String content) {
		int i = vPodatkiOzavarovaniOsebi.indexOf(localName);
		switch (i) {
			case 0:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setStevilka_ZZZS(content);
				break;
			case 1:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setPriimek(content);
				break;
			case 2:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setIme(content);
				break;
			case 3:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setDatumRojstva(content);
				break;
			case 4:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setSpol(content);
				break;
			case 5:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setTipZavarovaneOsebe(content);
				break;
			case 6:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setNaslovZavOsebe1del(content);
				break;
			case 7:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setNaslovZavOsebe2del(content);
				break;
			case 8:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setRegistrskaStevilka(content);
				break;
			case 9:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setPodlagaZaZdravstvenoZavarovanje(content);
				break;
			case 10:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setDatumVeljavnostiObvZavarovanja(content);
				break;
			case 11:
				podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setSifraVsebineObravnaveprivate(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one leaf of the treatment block into the treatment object of the current holder.
	 * Indices 0 to 26 match the rows kreirajZapisC reads; an unlisted name ends the run.
	 */
	private static void dolociBolnisnicnaObravnavaIstegaTipa(String localName, String content) {
		int i = vBolnisnicnaObravnavaIstegaTipa.indexOf(localName);
		switch (i) {
			case 0:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setPremestitevNeposrednaNapotitevIzDrugeBolnice(content);
				break;
			case 1:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setIndikatorSprejema(content);
				break;
			case 2:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setPonovniSprejem(content);
				break;
			case 3:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraPrihodaVbolnico(content);
				break;
			case 4:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraZacetkaBolnisnicneObravneIstegaTipa(content);
				break;
			case 5:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloEpizod(content);
				break;
			case 6:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setLececaZdravstvenaSluzbaZlokacijo(content);
				break;
			case 7:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraZakljuckaBolnisnicneObravneIstegaTipa(content);
				break;
			case 8:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa(content);
				break;
			case 9:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(content);
				break;
			case 10:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSifraDrugeBolnice(content);
				break;
			case 11:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloUrVintenzivniTerapiji(content);
				break;
			case 12:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setTezaDojenckaObSprejemu(content);
				break;
			case 13:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setUreMehanskeVentilacije(content);
				break;
			case 14:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloDniNeakutneObravnave(content);
				break;
			case 15:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setVrstaBolnisnicneObravnaveIstegaTipa(content);
				break;
			case 16:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setZdravstvenaDejavnost(content);
				break;
			case 17:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setKategorija(content);
				break;
			case 18:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSifraZavarovalnice(content);
				break;
			case 19:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloDniDolgotrajneDnevneObravnave(content);
				break;
			case 20:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setObravnavaSlediVpisuIzCakalneKnjige(content);
				break;
			case 21:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setProgramCakalneKnjige(content);
				break;
			case 22:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setBolnikNiVecZavedenVcakalniKnjigi(content);
				break;
			case 23:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setRazlogBolnisnicneObravnave(content);
				break;
			case 24:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setStevilkaPoroda(content);
				break;
			case 25:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumInUraOdpustaIzBolnisnice(content);
				break;
			case 26:
				podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setTipBolnisnicneObravnave(content);
				break;

			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one billing leaf into the billing holder created at the section start. Indices 0 to 7
	 * match kreirajZapisF; an unlisted name ends the run.
	 */
	private static void dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(String localName, String content) {
		int i = vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa.indexOf(localName);
		switch (i) {
			case 0:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setPodskupinaPoddejavnost(content);
				break;
			case 1:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSifraStoritve(content);
				break;
			case 2:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSteviloPrimerovZaStoritev(content);
				break;
			case 3:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSteviloStoritev(content);
				break;
			case 4:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setCenaZaStoritev(content);
				break;
			case 5:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setVrednostStoritveZaSifroStoritve(content);
				break;
			case 6:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setOdstotekDoplacila(content);
				break;
			case 7:
				obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setZnesekOZZ(content);
				break;

			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one procedure leaf. Indices 0 to 2 are the sequence number, the code and the date,
	 * matching kreirajZapisK; an unlisted name ends the run.
	 */
	private static void dolociTerapevtskiAliDiagnosticniPostopek(String localName, String content) {
		int i = vTerapevtskiAliDiagnosticniPostopek.indexOf(localName);
		switch (i) {
			case 0:
				terapevtskiAliDiagnosticniPostopek1.setZaporednaStTerapevtskegaAliDiagnosticnegaPostopka(content);
				break;
			case 1:
				terapevtskiAliDiagnosticniPostopek1.setSifraTerapevtskegaAliDiagnosticnegaPostopka(content);
				break;
			case 2:
				terapevtskiAliDiagnosticniPostopek1.setDatumTerapevtskegaAliDiagnosticnegaPostopka(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}

	/**
	 * Stores one medicine leaf. Indices 0 to 3 match kreirajZapisT; an unlisted name ends the run.
	 */
	private static void dolociZdravila(String localName, String content) {
		int i = vZdravila.indexOf(localName);
		switch (i) {
			case 0:
				zdravila1.setDelovnaSifraZdravila(content);
				break;
			case 1:
				zdravila1.setOsnovnaEnotaZaAplikacijo(content);
				break;
			case 2:
				zdravila1.setKolicinaPorabljenegaZdravila(content);
				break;
			case 3:
				zdravila1.setNabavnaCenaZdravila(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}
	
	/**
	 * Stores one error-list leaf: index 0 is the code and index 1 is the description; an unlisted
	 * name ends the run.
	 */
	private static void dolociSeznamNapak(String localName, String content) {
		int i = vSeznamNapak.indexOf(localName);
		switch (i) {
			case 0:
				seznamNapak1.setSifraNapake(content);
				break;
			case 1:
				seznamNapak1.setOpisNapake(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}
	
	/**
	 * Stores one control-record leaf: index 0 is the count of treatments and index 1 is the summed
	 * value; an unlisted name ends the run.
	 */
	private static void dolociKontrolniZapis(String localName, String content) {
		int i = vKontrolniZapis.indexOf(localName);
		switch (i) {
			case 0:
				kontrolniZapis1.setSkupnoSteviloBolnisnicnihObravnav(content);
				break;
			case 1:
				kontrolniZapis1.setSestevekCelotneVrednostiStoritevVsehObravnav(content);
				break;
			default: 
				napaka = true;
				j_zapisiVPorocilo(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				System.out.println(new StringBuffer().append("unable to find FieldDescriptor for '").append(localName).append("'.").toString());
				j_koncajVprimeruNapake(null);
		}
	}
	
	/**
	 * Copies each OznakeSBD name array into its list, keeping the order, so that Vector.indexOf
	 * returns the array position that the doloci switches use. It must run before parsing starts;
	 * if a name appears twice in one array, indexOf returns the first position.
	 */
	private static void polniImena() {
		// napolnim vektorje z imeni tagov
		for (int i = 0; i<OznakeSBD.podatkiOposiljki.length; i++) {
			// Each list grows by append, so the lists hold the tag names exactly once only because
			// main calls this method a single time.
			vPodatkiOposiljki.add(OznakeSBD.podatkiOposiljki[i]);
		}
		for (int i = 0; i<OznakeSBD.podatkiOposiljatelju.length; i++) {
			vPodatkiOposiljatelju.add(OznakeSBD.podatkiOposiljatelju[i]);
		}
		for (int i = 0; i<OznakeSBD.podatkiOdokumentu.length; i++) {
			vPodatkiOdokumentu.add(OznakeSBD.podatkiOdokumentu[i]);
		}
		for (int i = 0; i<OznakeSBD.podatkiOzavarovaniOsebi.length; i++) {
			vPodatkiOzavarovaniOsebi.add(OznakeSBD.podatkiOzavarovaniOsebi[i]);
		}
		for (int i = 0; i<OznakeSBD.bolnisnicnaObravnavaIstegaTipa.length; i++) {
			vBolnisnicnaObravnavaIstegaTipa.add(OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]);
		}
		for (int i = 0; i<OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length; i++) {
			vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa.add(OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]);
		}
		for (int i = 0; i<OznakeSBD.terapevtskiAliDiagnosticniPostopki.length; i++) {
			vTerapevtskiAliDiagnosticniPostopek.add(OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]);
		}
		for (int i = 0; i<OznakeSBD.zdravila.length; i++) {
			vZdravila.add(OznakeSBD.zdravila[i]);
		}
		for (int i = 0; i<OznakeSBD.kontrolniZapis.length; i++) {
			vKontrolniZapis.add(OznakeSBD.kontrolniZapis[i]);
		}
		for (int i = 0; i<OznakeSBD.seznamNapak.length; i++) {
			vSeznamNapak.add(OznakeSBD.seznamNapak[i]);
		}
	}

	/**
	 * Any recoverable validation error aborts the parse with a generic message; the detailed
	 * report comes from PreveriPoShemiSBD.preveri in main's SAXException handler.
	 */
	public  void error(SAXParseException exception) throws SAXException {   
		throw new SAXException ("Nastala je napaka");
	}
	
	/**
	 * Fatal parse errors abort the same way and reach the same SAXException handler in main.
	 */
	public  void fatalError(SAXParseException exception) throws SAXException {   
		throw new SAXException ("Nastala je kriticna napaka");
	}

	/**
	 * Warnings abort the parse too, so even a warning hands control to the detailed schema check
	 * in main.
	 */
	public  void warning(SAXParseException exception) throws SAXException {   
		throw new SAXException ("Opozorilo");
	}
	
	/**
	 * Marks the run as failed and writes the text straight to the log, bypassing the report buffer
	 * and its line cap; por must already be open when it is called.
	 */
	public void zapisiNapako(String tekst) {
		napaka=true;
		por.println(tekst);
	}

}
