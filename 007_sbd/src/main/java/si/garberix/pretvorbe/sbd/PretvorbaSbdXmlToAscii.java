/*
 * Command-line entry point and SAX handler in one class. main checks the arguments, derives the
 * output and log names, opens the log, locates RIPSBD.xsd and runs a validating, namespace-aware
 * parse with an instance of this class as handler. The parsing callbacks share static state:
 * startElement clears the text buffer and sets the current record kind in vrstaZapisa, characters
 * collects text, and endElement either passes a leaf's text to the matching dolociX setter or
 * formats a finished record through kreirajZapisX and prints it to out. Every failure path sets
 * napaka and ends in j_koncaj, which writes the buffered report lines to the log and exits the
 * JVM. polniImena must fill the tag-name vectors before parsing, because the setters find fields
 * by their position in those vectors.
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
 * Converts an SBD XML document, checked against RIPSBD.xsd, into an ASCII file with one
 * fixed-width line per record, each starting with its type letter. A report goes to the log file.
 * The process exits with 0 on success, or 1 on failure with the ASCII file removed.
 */
public class  PretvorbaSbdXmlToAscii
extends DefaultHandler
{

	/**
	 * Printed to the console at start-up and, with a timestamp, used as the first log line on
	 * every path.
	 */
	static String verzija =
	"Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";

	/**
	 * Each vector holds the tag names of one record kind in OznakeSBD order, filled once by
	 * polniImena; a tag's index in it is the case number its dolociX switch uses, so the arrays
	 * and the switches must stay in step.
	 */
	private static Vector vPodatkiOposiljki = new Vector();
	private static Vector vPodatkiOposiljatelju = new Vector();
	private static Vector vPodatkiOdokumentu = new Vector();
	private static Vector vPodatkiOzavarovaniOsebi = new Vector();
	private static Vector vBolnisnicnaObravnavaIstegaTipa = new Vector();
	private static Vector vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa =
	    new Vector();
	private static Vector vTerapevtskiAliDiagnosticniPostopek = new Vector();
	private static Vector vZdravila = new Vector();
	private static Vector vSeznamNapak = new Vector();
	private static Vector vKontrolniZapis = new Vector();
	/**
	 * Holders for the record currently being read: each is replaced by a new object at its start
	 * tag, filled by the dolociX setters and formatted at its end tag, except the B holder, which
	 * is formatted from startElement or endElement as described there.
	 */
	static PodatkiOposiljki podatkiOposiljki1;
	static PodatkiOposiljatelju podatkiOposiljatelju1;
	static PodatkiOdokumentu podatkiOdokumentu1;
	static PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah1;
	static ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa
	obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1;
	static TerapevtskiAliDiagnosticniPostopek
	terapevtskiAliDiagnosticniPostopek1;
	static Zdravila zdravila1;
	static SeznamNapak seznamNapak1;
	static KontrolniZapis kontrolniZapis1;

	/**
	 * Shared failure flag: when true, j_koncaj exits with 1 and deletes the ASCII file, and the
	 * status lines read NI USPESNO.
	 */
	static boolean napaka;

	/**
	 * Report lines held until j_porocilo copies them into the log; stVrsticPorocila counts the
	 * used entries, and j_zapisiVPorocilo grows the array in steps of 10 once the count reaches
	 * maxDataLen.
	 */
	static String vrsticePorocila[] = new String[100];
	static int maxDataLen = 100;
	static int stVrsticPorocila;
	/**
	 * Cap for ordinary report lines: entry 99 becomes "..." and later ordinary lines are dropped,
	 * while forced lines are still added past it.
	 */
	static int maxDolPorocila = 100;
	/**
	 * Tells the general exception handler whether the version line already reached the log; if it
	 * has not, the handler puts it into buffer entry 0 instead.
	 */
	static boolean izpisana1vrst = false;

	static String fileNameXml;
	static String fileNameTxt;
	static String fileNameLog;
	/**
	 * Maximum number of schema error lines passed to PreveriPoShemiSBD.preveri; it is 200 unless a
	 * numeric last argument overrides it.
	 */
	static int stVrsticLoga;

	/**
	 * por is the log writer and out the ASCII writer; main also hands both to PreveriPoShemiSBD.
	 */
	static PrintWriter por, out;
	/**
	 * Schema directory returned by Preverjanje.preveriLokXML, or an error text prefixed with "*".
	 */
	static String dirXsd;
	static InputSource vhodniTok;

	/**
	 * Text of the element being read: cleared at every start tag and appended to by characters, so
	 * at a leaf's end tag it holds that leaf's text.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * Current record kind: P, O, D, F, K, T, N or Z, or B with the sub-states BZO and BAO while
	 * inside PodatkiOzavarovaniOsebi and BolnisnicnaObravnavaIstegaTipa. endElement routes leaf
	 * text by it, and a leading B makes the start of an F, K or T element write the B line first.
	 */
	private static String vrstaZapisa = "";
	/**
	 * Set only after out has been opened, so j_koncaj closes and deletes the ASCII file only when
	 * this run created it.
	 */
	private static boolean kreiranOut = false;

	public static void main(String[] args) {

		// The SAX callbacks are instance methods but use this static buffer, so it must exist
		// before the parse starts.
		m_contentBuffer = new StringBuffer();
		// Code page of the ASCII output; the log is opened with the same Cp1250 below.
		String kodnaTabela = "Cp1250";

		napaka = false;
		stVrsticPorocila = 0;
		izpisana1vrst = false;

		fileNameTxt = "";
		fileNameXml = "";
		// Default log name, used when argument checking fails before any log name is derived;
		// j_porocilo falls back to the same name when opening fileNameLog fails.
		fileNameLog = "SBDPor.log";

		stVrsticLoga = 200;

		System.out.println(verzija);

		// ZAČETEK KONTROLE ARGUMENTOV TER NASTAVITVE IMEN OUT IN LOG DATOTEK //
		if ( (args.length < 1) || (args.length > 4)) {
			// Wrong argument count: j_navodilo buffers the usage text, then j_koncaj writes it to
			// SBDPor.log and exits with 1, so nothing after this runs.
			j_navodilo();
			j_koncaj();
		}
		// A numeric argument is accepted only as the last of two or more arguments, and a fourth
		// argument must be numeric; for example "a.xml 500" passes, while "500 a.xml", "a.xml 500
		// b.txt" and "a.xml b.txt c.log d.log" are all rejected.
		for (int i = 0; i < args.length; i++)
			if (NumberUtil.isDigits(args[i])) {
				if ( (i == 0) || (i != args.length - 1)) {
					j_navodilo();
					j_koncaj();
				}
			}
			else if (i == 3) {
				j_navodilo();
				j_koncaj();
			}

		// The input name must be at least five characters long and end in .xml in any letter case;
		// its stem without the last four characters gives the default .txt and .log names.
		if ( (args[0].trim().length() < 5) ||
		    !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
			j_navodilo();
			j_koncaj();
		}
		else
			fileNameXml = args[0].trim();

		// Only the input name and at most a line count: both outputs take the input stem, so
		// "SBDTest.xml 500" yields SBDTest.txt and SBDTest.log with a cap of 500.
		if ( (args.length == 1) || NumberUtil.isDigits(args[1])) {
			if (args.length > 1)
				stVrsticLoga = Integer.parseInt(args[1]);
			fileNameTxt =
			        fileNameXml.substring(0, fileNameXml.length() - 4) + ".txt";
			fileNameLog =
			        fileNameXml.substring(0, fileNameXml.length() - 4) + ".log";
		}
		else {
			// An output name equal to the input name is refused, because opening it for writing
			// would truncate the XML before it is parsed.
			if (args[1].trim().equals(fileNameXml)) {
				j_navodilo();
				j_koncaj();
			}
			else
				fileNameTxt = args[1];

			// An output name is given but no log name, so the log still takes the input stem; for
			// example "SBDTest.xml out.txt 300" gives SBDTest.log and a cap of 300.
			if ( (args.length == 2) || NumberUtil.isDigits(args[2])) {
				if (args.length > 2)
					stVrsticLoga = Integer.parseInt(args[2]);
				fileNameLog =
				        fileNameXml.substring(0, fileNameXml.length() - 4) +
				        ".log";
			}
			else {
				// A log name equal to the output or the input name is refused for the same
				// overwrite reason.
				if ( (args[2].trim().equals(fileNameTxt)) ||
				    (args[2].trim().equals(fileNameXml))) {
					j_navodilo();
					j_koncaj();
				}
				else
					fileNameLog = args[2].trim();

				// With four arguments the count comes from the last one; the earlier loop has
				// already rejected a non-numeric fourth argument.
				if ( (args.length == 4) && NumberUtil.isDigits(args[3]))
					stVrsticLoga = Integer.parseInt(args[3]);
			}
		}

		// KONEC KONTROLE ARGUMENTOV TER NASTAVITVE IMEN OUT IN LOG DATOTEK //


        polniImena();

		// polniImena has just filled the tag-name vectors; it must run before the parse, since
		// with empty vectors every indexOf returns -1 and the run ends at the first leaf element.
		try {
			// The log is opened first; lines written straight to por appear in the file before the
			// buffered lines that j_porocilo appends at the end of the run.
			por = new PrintWriter(
               		new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));

            por.println(verzija + "Cas:" + Formatiranje.dateTimeToString (new Date()));
            izpisana1vrst = true;

			// PREVERI LOKACIJO SHEME
			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RIPSBD.xsd");
			if (dirXsd.startsWith("*")) {
				napaka = true;
				j_zapisiVPorocilo(dirXsd.substring(1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				// Ends the run here; the status lines are forced, so they are kept even if the
				// report buffer is full.
				j_koncaj();
			}
			// The detailed checker writes its messages into this same log.
			PreveriPoShemiSBD.napake = por;

			// Create a factory
	   		SAXParserFactory spf = SAXParserFactory.newInstance();
	   		// Validation is switched on so that schema errors reach the error method, which throws
	   		// and stops the parse.
	   		spf.setValidating(true);
	   		spf.setNamespaceAware (true);

	   		// Xerces feature adding schema validation
	   		try {
	   			// A feature the parser does not recognise or support is only reported on the
	   			// console, and the run continues with the factory as it is.
	   			spf.setFeature("http://apache.org/xml/features/validation/schema", true);
	   			// zunanje entitete se ne razrešujejo
	   			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	   			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	   		} catch (SAXNotRecognizedException e) {
	   			System.out.println ("NAPAKA: Lastnost parserja je nepoznana!");
	   			e.printStackTrace();
	   		} catch (SAXNotSupportedException e) {
	   			System.out.println ("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
	   			e.printStackTrace();
	   		} catch (ParserConfigurationException e) {
	   			System.out.println ("NAPAKA ParserConfigurationException: " + e.getMessage() );
	   			e.printStackTrace();
	   		}

			// The ASCII file is opened only after the schema lookup succeeded, so the earlier
			// failure path has no file to delete.
			out = new PrintWriter(
				    new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));
			kreiranOut = true;
			// These must be set before the SAXException branch below calls
			// PreveriPoShemiSBD.preveri.
			PreveriPoShemiSBD.tekstovnaDatoteka = out;
			PreveriPoShemiSBD.fileNameTxt = fileNameTxt;

		    try {
		      // Obtain a parser from the factory
		      SAXParser parser = spf.newSAXParser();

		      // A non-blank schema directory makes the parser read the XML by its file name; a
		      // blank one makes it read an opened stream with an empty system id. A fresh handler
		      // instance is passed, but all record state it uses is static.
		      if (!dirXsd.trim().equals(""))
				  parser.parse (fileNameXml, new PretvorbaSbdXmlToAscii());
		      else
				  parser.parse( new FileInputStream (fileNameXml), new PretvorbaSbdXmlToAscii(), "" );

				// Reached only when the whole document parsed with no error, fatal error or
				// warning, since each of those handler methods throws.
				por.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
				System.out.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
			}
			catch (FileNotFoundException e) {
				// A missing input file ends the run through j_koncajVprimeruNapake, which logs the
				// exception text, adds the status line and exits.
				napaka = true;
				j_koncajVprimeruNapake(e);
		    }
		    catch (UnsupportedEncodingException e) {
				System.out.println ("NAPAKA: Napacna kodna tabela!");
				napaka = true;
				j_koncajVprimeruNapake(e);
		    }
		    catch (IOException e) {
				System.out.println ("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
				napaka = true;
				j_koncajVprimeruNapake(e);
	   		} catch (ParserConfigurationException e) {
	   			System.out.println ("NAPAKA ParserConfigurationException: " + e.getMessage() );
	   			napaka = true;
				j_koncajVprimeruNapake(e);
	   		} catch (SAXException e) {
	   			// podrobno preverjanje po shemi z izpisom napak v poročilo
	   			if (PreveriPoShemiSBD.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga) == false) {
	   				// Only a false result of the detailed check counts as failure here; with a
	   				// true result the run falls through to closing out and a success status.
	   				napaka = true;
	   				j_koncajVprimeruNapake(null);
	   			}
			}
			// close flushes the ASCII writer; PrintWriter does not throw on write errors, so
			// checkError is where a failed write shows up.
			out.close ();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				// Forced, so this message survives a full report buffer.
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}
			// Status of a run that reached the end of the try block; j_koncaj below then picks the
			// exit code from napaka.
			j_zapisiVPorociloStatusnaVrstica(!napaka);

		}
		catch (Exception ex) {
			// Any other exception, including a failure to open the log or the ASCII file, ends the
			// run as a failure.
			napaka = true;
			// If the log could not be opened, the version line goes into buffer entry 0 so that
			// j_porocilo writes it once it has opened some log.
			if (!izpisana1vrst) {
				vrsticePorocila[0] = verzija + "Cas:" +
				        Formatiranje.dateTimeToString(new Date());
				stVrsticPorocila++;
			}

			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			ex.printStackTrace();
		}

		// Exits the JVM and does not return.
		j_koncaj();

	} // main - END

	/**
	 * Common end for failures: logs the exception text when one is given, adds the status line and
	 * exits through j_koncaj. The shown callers set napaka first, so the status reads NI USPESNO.
	 * It is also called from inside SAX callbacks, where the exit stops the parse at once.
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
	 * Last step of every run: writes the buffered report lines, closes the log, and exits with 0
	 * when napaka is false. On failure it closes out if this run opened it and deletes the ASCII
	 * file, so a failed conversion leaves no partial output, then exits with 1.
	 */
	private static void j_koncaj() {

		// j_porocilo opens a log first when por is still null, as after an argument error.
		j_porocilo();

		por.close();

		if (!napaka)
			System.exit(0);
		else {
			if (kreiranOut) {
				out.close();

				File datoteka = new File(fileNameTxt);
				datoteka.delete();
			}
			System.exit(1);
		}
	}

	/**
	 * Fills the report buffer with the usage text for wrong arguments and marks the run failed. It
	 * restarts the buffer at entry 0 with the version line, so anything buffered before is
	 * overwritten.
	 */
	private static void j_navodilo() {
		napaka = true;
		vrsticePorocila[0] = verzija + "Cas:" +
		        Formatiranje.dateTimeToString(new Date());
		izpisana1vrst = true;
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo(
		        "Način uporabe: java -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo(
		        "\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo(
		        "\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo(
		        "\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt SBDTest.log");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt SBDTest.log 500");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt 500");
		j_zapisiVPorocilo(
		        "\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml 500");

		j_zapisiVPorocilo(
		        "Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");

		// Starts at 1 because main already printed the version line to the console at start-up.
		for (int i = 1; i < stVrsticPorocila; i++)
			System.out.println(vrsticePorocila[i]);

	} // j_navodilo - END

	/**
	 * Copies buffered entries 0 to stVrsticPorocila-1 into the log. When por is still null it
	 * tries fileNameLog, then SBDPor.log, and finally the console, so the report is written even
	 * if no log file can be created.
	 */
	private static void j_porocilo() {
		if (por == null) {
			try {
				por = new PrintWriter(
				       new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			} catch (Exception ex) {
				try {
					por = new PrintWriter(
		                       new OutputStreamWriter(new FileOutputStream("SBDPor.log"), "Cp1250"));
				} catch (Exception e) {
					System.out.println(e.toString());
					por = new PrintWriter(System.out);
				}
			}
		}

		int i = 0;
		for (i = 0; i < stVrsticPorocila; i++) {
			por.println(vrsticePorocila[i]);
		}
	} // j_porocilo - END

	/**
	 * Ordinary report line, subject to the maxDolPorocila cap.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	} // j_zapisiVPorocilo - END

	/**
	 * Adds one line to the buffer. Ordinary lines fill entries 0 to 98, entry 99 becomes "..." to
	 * mark the cut, and later ordinary lines are dropped. Forced lines are always stored; for
	 * example at count 100 with maxDataLen 100 a forced status line makes the array 110 long and
	 * lands in entry 100.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila,
	                                      boolean vednoIzpisi) {

		if (vednoIzpisi || (stVrsticPorocila < maxDolPorocila)) {
			// The count grows by one per stored line, so it meets maxDataLen exactly when the
			// array is full, and the new size keeps the two in step.
			if (stVrsticPorocila >= maxDataLen) {
				vrsticePorocila =
				        (String[])Util.resizeArray(vrsticePorocila,
				        stVrsticPorocila + 10);
				maxDataLen += 10;
			}
			if (vednoIzpisi || (stVrsticPorocila != (maxDolPorocila - 1)))
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			else
				vrsticePorocila[stVrsticPorocila] = "...";
			stVrsticPorocila++;
		}

	} // j_zapisiVPorocilo - END

	/**
	 * Builds the final status line naming both files, stores it as a forced line so the cap never
	 * drops it, and echoes it to the console.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean
		uspesnost) {

		String status;

		if (uspesnost)
			status =
			        "Status pretvorbe " +
			        fileNameXml + " v " + fileNameTxt + ": USPESNO";
		else
			status =
			        "Status pretvorbe " +
			        fileNameXml + " v " + fileNameTxt + ": NI USPESNO";

		j_zapisiVPorocilo(status, true);
		System.out.println(status);
	} // j_zapisiVPorociloStatusnaVrstica - END

	/**
	 * Checks a finished line against the fixed length of its record kind, the leading letter
	 * included; for example a P line must be 17 characters, so its three formatted fields must
	 * total 16. A mismatch is logged and printed, and the run ends through j_koncajVprimeruNapake,
	 * which exits. Kinds outside the switch are not checked.
	 */
	private static void j_KontrolaDolzine (String zapis, char vrstaZapisa) {
    	short pravaDolzinaZapisa = 0;
    	char napacnaVrstaZapisa = ' ';

    	switch (vrstaZapisa) {
    		case 'P':
    			if (zapis.length()!=17) {pravaDolzinaZapisa = 17; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'O':
    			if (zapis.length()!=120) {pravaDolzinaZapisa = 120; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'D':
    			if (zapis.length()!=86) {pravaDolzinaZapisa = 86; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'B':
    			if (zapis.length()!=308) {pravaDolzinaZapisa = 308; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'F':
    			if (zapis.length()!=81) {pravaDolzinaZapisa = 81; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'K':
    			if (zapis.length()!=20) {pravaDolzinaZapisa = 20; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'T':
    			if (zapis.length()!=38) {pravaDolzinaZapisa = 38; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'N':
    			if (zapis.length()!=124) {pravaDolzinaZapisa = 124; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		case 'Z':
    			if (zapis.length()!=24) {pravaDolzinaZapisa = 24; napacnaVrstaZapisa = vrstaZapisa; napaka = true;}
    			break;
    		default: break;
    	}

    	if (napaka) {
			j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
			                  " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");

			System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
			                  " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");

			j_koncajVprimeruNapake(null);

    	}
	}




	/**
	 * Builds the P line: the letter followed by each field formatted by Formatiranje.vrniXML2ASCII
	 * with the width and type from the matching row of DolPodSBD and TipPodSBD. The row order must
	 * match the order of concatenation, and j_KontrolaDolzine ends the run if the total is not 17.
	 */
	private static String kreirajZapisP (PodatkiOposiljki podatkiOposiljki) {
		String zapisP = "P" +
		Formatiranje.vrniXML2ASCII(
				podatkiOposiljki.getDatumPripravePosiljke(),
				DolPodSBD.podatkiOposiljki[0][0],
				TipPodSBD.podatkiOposiljki[0][0]) +
		Formatiranje.vrniXML2ASCII(
				podatkiOposiljki.getVerzijaPosiljke(),
				DolPodSBD.podatkiOposiljki[1][0],
				TipPodSBD.podatkiOposiljki[1][0]) +
		Formatiranje.vrniXML2ASCII(
				podatkiOposiljki.getStatusIzmenjave(),
				DolPodSBD.podatkiOposiljki[2][0],
				TipPodSBD.podatkiOposiljki[2][0]);
        j_KontrolaDolzine(zapisP, 'P');

		return zapisP;
	} // kreirajP - END

	/**
	 * Same pattern for the 120-character O line; only the first field is trimmed before
	 * formatting, and the calls with a false argument use the four-argument overload of
	 * vrniXML2ASCII.
	 */
	private static String kreirajZapisO (PodatkiOposiljatelju podatkiOposiljatelju) {
		String zapisO = "O" +
			Formatiranje.vrniXML2ASCII(
					podatkiOposiljatelju.getSifraIzvajalca().trim(),
					DolPodSBD.podatkiOposiljatelju[0][0],
					false,
					TipPodSBD.podatkiOposiljatelju[0][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOposiljatelju.getZzzsStevilkaIzvajalca(),
					DolPodSBD.podatkiOposiljatelju[1][0],
					false,
					TipPodSBD.podatkiOposiljatelju[1][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOposiljatelju.getNazivIzvajalca(),
					DolPodSBD.podatkiOposiljatelju[2][0],
					TipPodSBD.podatkiOposiljatelju[2][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOposiljatelju.getNaslovIzvajalca1del(),
					DolPodSBD.podatkiOposiljatelju[3][0],
					TipPodSBD.podatkiOposiljatelju[3][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOposiljatelju.getNaslovIzvajalca2del(),
					DolPodSBD.podatkiOposiljatelju[4][0],
					TipPodSBD.podatkiOposiljatelju[4][0]);
        j_KontrolaDolzine(zapisO, 'O');

		return zapisO;
	} // kreirajO - END

	/**
	 * Builds the 86-character D line from ten fields in the row order of
	 * DolPodSBD.podatkiOdokumentu.
	 */
	private static String kreirajZapisD (PodatkiOdokumentu podatkiOdokumentu) {
		String zapisD = "D" +
			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getSifraPrejemnikaIzpostava(),
					DolPodSBD.podatkiOdokumentu[0][0],
					TipPodSBD.podatkiOdokumentu[0][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getNazivPrejemnika(),
					DolPodSBD.podatkiOdokumentu[1][0],
					TipPodSBD.podatkiOdokumentu[1][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getVrstaDokumenta(),
					DolPodSBD.podatkiOdokumentu[2][0],
					false,
					TipPodSBD.podatkiOdokumentu[2][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getStevilkaDokumenta(),
					DolPodSBD.podatkiOdokumentu[3][0],
					TipPodSBD.podatkiOdokumentu[3][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getDatumDokumenta(),
					DolPodSBD.podatkiOdokumentu[4][0],
					TipPodSBD.podatkiOdokumentu[4][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getSifraRazlogaObravnave(),
					DolPodSBD.podatkiOdokumentu[5][0],
					false,
					TipPodSBD.podatkiOdokumentu[5][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.
					getSifraKriterijaZaPrilaganjeSpecifikacij(),
					DolPodSBD.podatkiOdokumentu[6][0],
					false,
					TipPodSBD.podatkiOdokumentu[6][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getSifraDrzave(),
					DolPodSBD.podatkiOdokumentu[7][0],
					TipPodSBD.podatkiOdokumentu[7][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getZacetekObracunskegaObdobja(),
					DolPodSBD.podatkiOdokumentu[8][0],
					TipPodSBD.podatkiOdokumentu[8][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiOdokumentu.getKonecObracunskegaObdobja(),
					DolPodSBD.podatkiOdokumentu[9][0],
					TipPodSBD.podatkiOdokumentu[9][0]);
        j_KontrolaDolzine(zapisD, 'D');

		return zapisD;
	} // kreirajD - END

	/**
	 * Builds the 308-character B line from the sequence number held in the B holder, the 12 fields
	 * of its PodatkiOzavarovaniOsebi part and the 27 fields of its BolnisnicnaObravnavaIstegaTipa
	 * part, each part with its own rows in DolPodSBD and TipPodSBD. It is called as soon as the B
	 * fields have been read, from startElement or endElement, not at the B end tag.
	 */
	private static String kreirajZapisB (PodatkiObolnisnicnihObravnavah
	                                     podatkiObolnisnicnihObravnavah) {
		String zapisB = "B" +
			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getZaporednaStevilkaBolObravnave(),
					DolPodSBD.zaporednaStevilkaBolObravnave[0][0],
					false,
					TipPodSBD.zaporednaStevilkaBolObravnave[0][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getStevilka_ZZZS(),
					DolPodSBD.podatkiOzavarovaniOsebi[0][0],
					TipPodSBD.podatkiOzavarovaniOsebi[0][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getPriimek(),
					DolPodSBD.podatkiOzavarovaniOsebi[1][0],
					TipPodSBD.podatkiOzavarovaniOsebi[1][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getIme(),
					DolPodSBD.podatkiOzavarovaniOsebi[2][0],
					TipPodSBD.podatkiOzavarovaniOsebi[2][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getDatumRojstva(),
					DolPodSBD.podatkiOzavarovaniOsebi[3][0],
					TipPodSBD.podatkiOzavarovaniOsebi[3][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getSpol(),
					DolPodSBD.podatkiOzavarovaniOsebi[4][0],
					TipPodSBD.podatkiOzavarovaniOsebi[4][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getTipZavarovaneOsebe(),
					DolPodSBD.podatkiOzavarovaniOsebi[5][0],
					false,
					TipPodSBD.podatkiOzavarovaniOsebi[5][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getNaslovZavOsebe1del(),
					DolPodSBD.podatkiOzavarovaniOsebi[6][0],
					TipPodSBD.podatkiOzavarovaniOsebi[6][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getNaslovZavOsebe2del(),
					DolPodSBD.podatkiOzavarovaniOsebi[7][0],
					TipPodSBD.podatkiOzavarovaniOsebi[7][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().getRegistrskaStevilka(),
					DolPodSBD.podatkiOzavarovaniOsebi[8][0],
					false,
					TipPodSBD.podatkiOzavarovaniOsebi[8][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().
					getPodlagaZaZdravstvenoZavarovanje(),
					DolPodSBD.podatkiOzavarovaniOsebi[9][0],
					TipPodSBD.podatkiOzavarovaniOsebi[9][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().
					getDatumVeljavnostiObvZavarovanja(),
					DolPodSBD.podatkiOzavarovaniOsebi[10][0],
					TipPodSBD.podatkiOzavarovaniOsebi[10][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getPodatkiOzavarovaniOsebi().
					getSifraVsebineObravnaveprivate(),
					DolPodSBD.podatkiOzavarovaniOsebi[11][0],
                    true,
					TipPodSBD.podatkiOzavarovaniOsebi[11][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getPremestitevNeposrednaNapotitevIzDrugeBolnice(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[0][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[0][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getIndikatorSprejema(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[1][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[1][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getPonovniSprejem(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[2][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[2][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getDatumUraPrihodaVbolnico(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[3][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[3][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getDatumUraZacetkaBolnisnicneObravneIstegaTipa(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[4][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[4][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().getSteviloEpizod(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[5][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[5][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getLececaZdravstvenaSluzbaZlokacijo(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[6][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[6][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getDatumUraZakljuckaBolnisnicneObravneIstegaTipa(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[7][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[7][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[8][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[8][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[9][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[9][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().getSifraDrugeBolnice(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[10][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[10][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getSteviloUrVintenzivniTerapiji(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[11][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[11][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getTezaDojenckaObSprejemu(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[12][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[12][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getUreMehanskeVentilacije(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[13][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[13][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getSteviloDniNeakutneObravnave(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[14][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[14][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getVrstaBolnisnicneObravnaveIstegaTipa(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[15][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[15][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getZdravstvenaDejavnost(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[16][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[16][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getKategorija(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[17][0],
					false,
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[17][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getSifraZavarovalnice(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[18][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[18][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getSteviloDniDolgotrajneDnevneObravnave(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[19][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[19][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getObravnavaSlediVpisuIzCakalneKnjige(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[20][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[20][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getProgramCakalneKnjige(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[21][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[21][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getBolnikNiVecZavedenVcakalniKnjigi(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[22][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[22][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getRazlogBolnisnicneObravnave(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[23][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[23][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().getStevilkaPoroda(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[24][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[24][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getDatumInUraOdpustaIzBolnisnice(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[25][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[25][0]) +

			Formatiranje.vrniXML2ASCII(
					podatkiObolnisnicnihObravnavah.
					getBolnisnicnaObravnavaIstegaTipa().
					getTipBolnisnicneObravnave(),
					DolPodSBD.bolnisnicnaObravnavaIstegaTipa[26][0],
					TipPodSBD.bolnisnicnaObravnavaIstegaTipa[26][0]);
        j_KontrolaDolzine(zapisB, 'B');
		return zapisB;
	} // kreirajB - END

	/**
	 * Builds the 81-character F line from the eight fields of the current billing holder; the
	 * fourth field passes an extra argument 4 and so uses another vrniXML2ASCII overload.
	 */
	private static String kreirajZapisF (
	    ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa
	    obracunskiPodatkiBolnisnicneObravnaveIstegaTipa) {
		String zapisF = "F" +
			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getPodskupinaPoddejavnost(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					0][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					0][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getSifraStoritve(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					1][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					1][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getSteviloPrimerovZaStoritev(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[2][0],
					false,
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[2][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getSteviloStoritev(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					3][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					3][0],
					4) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getCenaZaStoritev(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					4][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					4][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getVrednostStoritveZaSifroStoritve(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					5][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					5][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.
					getOdstotekDoplacila(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					6][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					6][0]) +

			Formatiranje.vrniXML2ASCII(
					obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.getZnesekOZZ(),
					DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					7][0],
					TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[
					7][0]);
        j_KontrolaDolzine(zapisF, 'F');
		return zapisF;
	} // kreirajF - END

	/**
	 * Builds the 20-character K line from the three fields of the current holder.
	 */
	private static String kreirajZapisK (TerapevtskiAliDiagnosticniPostopek
	                                     terapevtskiAliDiagnosticniPostopek) {
		String zapisK = "K" +
			Formatiranje.vrniXML2ASCII(
					terapevtskiAliDiagnosticniPostopek.
					getZaporednaStTerapevtskegaAliDiagnosticnegaPostopka(),
					DolPodSBD.terapevtskiAliDiagnosticniPostopki[0][0],
					TipPodSBD.terapevtskiAliDiagnosticniPostopki[0][0]) +

			Formatiranje.vrniXML2ASCII(
					terapevtskiAliDiagnosticniPostopek.
					getSifraTerapevtskegaAliDiagnosticnegaPostopka(),
					DolPodSBD.terapevtskiAliDiagnosticniPostopki[1][0],
					TipPodSBD.terapevtskiAliDiagnosticniPostopki[1][0]) +

			Formatiranje.vrniXML2ASCII(
					terapevtskiAliDiagnosticniPostopek.
					getDatumTerapevtskegaAliDiagnosticnegaPostopka(),
					DolPodSBD.terapevtskiAliDiagnosticniPostopki[2][0],
					TipPodSBD.terapevtskiAliDiagnosticniPostopki[2][0]);
        j_KontrolaDolzine(zapisK, 'K');
		return zapisK;
	} // kreirajK - END

	/**
	 * Builds the 38-character T line from the four fields of the current holder.
	 */
	private static String kreirajZapisT (Zdravila zdravila) {
		String zapisT = "T" +
			Formatiranje.vrniXML2ASCII(
					zdravila.getDelovnaSifraZdravila(),
					DolPodSBD.zdravila[0][0],
					TipPodSBD.zdravila[0][0]) +

			Formatiranje.vrniXML2ASCII(
					zdravila.getOsnovnaEnotaZaAplikacijo(),
					DolPodSBD.zdravila[1][0],
					TipPodSBD.zdravila[1][0]) +

			Formatiranje.vrniXML2ASCII(
					zdravila.getKolicinaPorabljenegaZdravila(),
					DolPodSBD.zdravila[2][0],
					TipPodSBD.zdravila[2][0]) +

			Formatiranje.vrniXML2ASCII(
					zdravila.getNabavnaCenaZdravila(),
					DolPodSBD.zdravila[3][0],
					TipPodSBD.zdravila[3][0]);
        j_KontrolaDolzine(zapisT, 'T');
		return zapisT;
	} // kreirajT - END

	/**
	 * Builds the 124-character N line from the two fields of the current SeznamNapak holder.
	 */
	private static String kreirajZapisN (SeznamNapak seznamNapak) {
		String zapisN = "N" +
			Formatiranje.vrniXML2ASCII(
					seznamNapak.getSifraNapake(),
					DolPodSBD.seznamNapak[0][0],
					TipPodSBD.seznamNapak[0][0]) +

			Formatiranje.vrniXML2ASCII(
					seznamNapak.getOpisNapake(),
					DolPodSBD.seznamNapak[1][0],
					TipPodSBD.seznamNapak[1][0]);
        j_KontrolaDolzine(zapisN, 'N');
		return zapisN;
	} // kreirajN - END

	/**
	 * Builds the 24-character Z line from the two fields of the KontrolniZapis holder.
	 */
	private static String kreirajZapisZ (KontrolniZapis kontrolniZapis) {
		String zapisZ = "Z" +
			Formatiranje.vrniXML2ASCII(
					kontrolniZapis.getSkupnoSteviloBolnisnicnihObravnav(),
					DolPodSBD.kontrolniZapis[0][0],
                    true,
					TipPodSBD.kontrolniZapis[0][0]) +

			Formatiranje.vrniXML2ASCII(
					kontrolniZapis.
					getSestevekCelotneVrednostiStoritevVsehObravnav(),
					DolPodSBD.kontrolniZapis[1][0],
                    true,
					TipPodSBD.kontrolniZapis[1][0]);
        j_KontrolaDolzine(zapisZ, 'Z');
		return zapisZ;
	} // kreirajZ - END

	/**
	 * SAX may deliver the text of one element in several pieces, so each piece is appended;
	 * startElement clears the buffer.
	 */
	public void characters(/*vsebina*/char chars[], /*zacetek*/int start, /*dolzina*/int length) {
		m_contentBuffer.append(chars, start, length);
	} // characters - END

	/**
	 * Clears the text buffer, then at a record's start tag switches vrstaZapisa and creates a
	 * fresh holder, so fields of one record never carry over into the next. Any other tag only
	 * clears the buffer.
	 */
	public void startElement(/*URI*/String uri, /*Ime*/String localName,/*NS ime*/String qualifiedName, /*Atributi*/Attributes attributes
	                         ) {
		m_contentBuffer.setLength(0);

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
		else if (localName.equals("ZaporednaStevilkaBolObravnave"))
			podatkiObolnisnicnihObravnavah1.setZaporednaStevilkaBolObravnave("");
		else if (localName.equals("PodatkiOzavarovaniOsebi")) {
			// The B holder already exists; only the routing changes, so leaf text goes to
			// dolociPodatkiOzavarovaniOsebi until the end tag sets plain B again.
			vrstaZapisa =  "BZO";
		}
		else if (localName.equals("BolnisnicnaObravnavaIstegaTipa")) {
			vrstaZapisa =  "BAO";
		}
		else if (localName.equals("ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa")) {
			// The first F, K or T element of a treatment writes the pending B line, because from
			// here on leaf text is routed to the new record kind; the new state also keeps a later
			// F, K or T element from writing B again.
			if (vrstaZapisa.substring(0, 1).equals("B"))
				out.println (kreirajZapisB(podatkiObolnisnicnihObravnavah1));
			vrstaZapisa = "F";
			obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1 =
				new ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
		}
		else if (localName.equals("TerapevtskiAliDiagnosticniPostopki")) {
			// Same rule as for the billing element: a pending B line is written first.
			if (vrstaZapisa.substring(0, 1).equals("B"))
				out.println (kreirajZapisB(podatkiObolnisnicnihObravnavah1));
			vrstaZapisa = "K";
			terapevtskiAliDiagnosticniPostopek1 = new TerapevtskiAliDiagnosticniPostopek();
		}
		else if (localName.equals("Zdravila")) {
			// Same rule again: a pending B line is written before the first Zdravila record.
			if (vrstaZapisa.substring(0, 1).equals("B"))
				out.println (kreirajZapisB(podatkiObolnisnicnihObravnavah1));
			vrstaZapisa = "T";
			zdravila1 = new Zdravila();
		}
		else if (localName.equals("SeznamNapak")) {
			vrstaZapisa = "N";
			seznamNapak1 = new SeznamNapak();
		}
		else if (localName.equals("KontrolniZapis")) {
			vrstaZapisa = "Z";
			kontrolniZapis1 = new KontrolniZapis();
		}
	} // startElement - END

	/**
	 * At a record's end tag writes its formatted line to out; at any other tag passes the trimmed
	 * buffered text to the dolociX setter chosen by vrstaZapisa. Container tags without text are
	 * caught by named branches ahead of the generic one, where their name would be unknown and
	 * would end the run.
	 */
	public void endElement(/*URI*/String uri, /*Ime*/String localName,/*NS ime*/String qualifiedName) {

		if (localName.equals("PodatkiOposiljki"))
			out.println (kreirajZapisP(podatkiOposiljki1));
		else if (localName.equals("PodatkiOposiljatelju"))
			out.println (kreirajZapisO(podatkiOposiljatelju1));
		else if (localName.equals("PodatkiOdokumentu"))
			out.println (kreirajZapisD(podatkiOdokumentu1));
		else if (localName.equals("PodatkiObolnisnicnihObravnavah")) {
			// zapis B je že izpisan ob prvem podrejenem elementu
		}
		else if (localName.equals("ZaporednaStevilkaBolObravnave"))
			podatkiObolnisnicnihObravnavah1.setZaporednaStevilkaBolObravnave(
			        m_contentBuffer.toString().trim());

		else if (localName.equals("PodatkiOzavarovaniOsebi")) {
			// Back to plain B, under which the generic branch stores nothing, so
			// ZaporednaStevilkaBolObravnave needs its own branch above.
			vrstaZapisa =  "B";
		}
		else if (localName.equals("BolnisnicnaObravnavaIstegaTipa")) {
			// Writes B here only if no F, K or T element has started since vrstaZapisa was set to
			// a B state, so a treatment without such children still gets its line.
			if (vrstaZapisa.substring(0, 1).equals("B"))
				out.println (kreirajZapisB(podatkiObolnisnicnihObravnavah1));
		}
		else if (localName.equals("ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa")) {
			out.println (kreirajZapisF(obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1));
		}
		else if (localName.equals("TerapevtskiAliDiagnosticniPostopki"))
			out.println (kreirajZapisK(terapevtskiAliDiagnosticniPostopek1));
		else if (localName.equals("Zdravila"))
			out.println (kreirajZapisT(zdravila1));
		else if (localName.equals("SeznamNapak"))
			out.println (kreirajZapisN(seznamNapak1));
		else if (localName.equals("KontrolniZapis"))
			out.println (kreirajZapisZ(kontrolniZapis1));
		else if (localName.equals("RIPSBD")) {
			// korenski element, brez podatkov
		}
		else if (localName.equals("Specifikacija")) {
			// ovojni element, brez podatkov
		}
		else {
			// Leaf element: the trimmed text goes to the setter for the current kind, which ends
			// the run if the tag is not in its name vector.
			if (vrstaZapisa.equals("P"))
				dolociPodatkiOposiljki(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("O"))
				dolociPodatkiOposiljatelju(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("D"))
				dolociPodatkiOdokumentu(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.substring(0, 1).equals("B")) {
				// Under plain B neither test matches, so that text is dropped.
				if (vrstaZapisa.equals("BZO"))
					dolociPodatkiOzavarovaniOsebi(localName, m_contentBuffer.toString().trim());
				if (vrstaZapisa.equals("BAO"))
					dolociBolnisnicnaObravnavaIstegaTipa(localName, m_contentBuffer.toString().trim());
			}
			else if (vrstaZapisa.equals("F"))
				dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("K"))
				dolociTerapevtskiAliDiagnosticniPostopek(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("T"))
				dolociZdravila(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("N"))
				dolociSeznamNapak(localName, m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("Z"))
				dolociKontrolniZapis(localName, m_contentBuffer.toString().trim());
		}

	} // endElement - END

	/**
	 * Finds the tag's position in vPodatkiOposiljki and stores the text in the matching field of
	 * the current P holder. An unknown tag gives -1 and falls to default, where the run is marked
	 * failed and ends at once through j_koncajVprimeruNapake. The other dolociX methods follow the
	 * same pattern for their own vectors and holders.
	 */
	private static void dolociPodatkiOposiljki(String localName, String content) {
		int i;
		i = vPodatkiOposiljki.indexOf(localName);
		switch (i) {
			case 0: podatkiOposiljki1.setDatumPripravePosiljke(content); break;
			case 1: podatkiOposiljki1.setVerzijaPosiljke(content); break;
			case 2: podatkiOposiljki1.setStatusIzmenjave(content); 	break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociPodatkiOposiljki - END

	/**
	 * Positions 0 to 4 of vPodatkiOposiljatelju map to the five O fields in the order
	 * kreirajZapisO formats them.
	 */
	private static void dolociPodatkiOposiljatelju(String localName,
        String content) {
		int i;
		i = vPodatkiOposiljatelju.indexOf(localName);
		switch (i) {
			case 0: podatkiOposiljatelju1.setSifraIzvajalca(content); break;
			case 1: podatkiOposiljatelju1.setZzzsStevilkaIzvajalca(content); break;
			case 2: podatkiOposiljatelju1.setNazivIzvajalca(content); break;
			case 3: podatkiOposiljatelju1.setNaslovIzvajalca1del(content); 	break;
			case 4: podatkiOposiljatelju1.setNaslovIzvajalca2del(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociPodatkiOposiljatelju - END

	/**
	 * Positions 0 to 9 map to the ten D fields read by kreirajZapisD.
	 */
	private static void dolociPodatkiOdokumentu(String localName, String content) {
		int i;
		i = vPodatkiOdokumentu.indexOf(localName);
		switch (i) {
			case 0: podatkiOdokumentu1.setSifraPrejemnikaIzpostava(content); break;
			case 1: podatkiOdokumentu1.setNazivPrejemnika(content); break;
			case 2: podatkiOdokumentu1.setVrstaDokumenta(content); break;
			case 3: podatkiOdokumentu1.setStevilkaDokumenta(content); 	break;
			case 4: podatkiOdokumentu1.setDatumDokumenta(content); break;
			case 5: podatkiOdokumentu1.setSifraRazlogaObravnave(content); 	break;
			case 6: podatkiOdokumentu1.setSifraKriterijaZaPrilaganjeSpecifikacij(
				        content); break;
			case 7: podatkiOdokumentu1.setSifraDrzave(content); 	break;
			case 8: podatkiOdokumentu1.setZacetekObracunskegaObdobja(content); break;
			case 9: podatkiOdokumentu1.setKonecObracunskegaObdobja(content); 	break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociPodatkiOdokumentu - END

	/**
	 * Writes into the person part of the current B holder; endElement calls it only while
	 * vrstaZapisa is BZO.
	 */
	private static void dolociPodatkiOzavarovaniOsebi(String localName,
        String content) {
		int i;
		i = vPodatkiOzavarovaniOsebi.indexOf(localName);
		switch (i) {
			case 0: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setStevilka_ZZZS(content); break;
			case 1: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setPriimek(content); break;
			case 2: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setIme(content); break;
			case 3: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setDatumRojstva(content); 	break;
			case 4: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setSpol(content); break;
			case 5: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setTipZavarovaneOsebe(content); break;
			case 6: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setNaslovZavOsebe1del(content); 	break;
			case 7: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setNaslovZavOsebe2del(content); break;
			case 8: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setRegistrskaStevilka(content); break;
			case 9: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setPodlagaZaZdravstvenoZavarovanje(content); 	break;
			case 10: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setDatumVeljavnostiObvZavarovanja(content); break;
			case 11: podatkiObolnisnicnihObravnavah1.getPodatkiOzavarovaniOsebi().setSifraVsebineObravnaveprivate(content); 	break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociPodatkiOzavarovaniOsebi - END

	/**
	 * Writes into the treatment part of the current B holder while vrstaZapisa is BAO; positions 0
	 * to 26 match the rows kreirajZapisB reads.
	 */
	private static void dolociBolnisnicnaObravnavaIstegaTipa(String localName,
	    String content) {
		int i;
		i = vBolnisnicnaObravnavaIstegaTipa.indexOf(localName);
		switch (i) {
			case 0: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setPremestitevNeposrednaNapotitevIzDrugeBolnice(content); break;
			case 1: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setIndikatorSprejema(content); break;
			case 2: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setPonovniSprejem(content); 	break;
			case 3: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraPrihodaVbolnico(content); break;
			case 4: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraZacetkaBolnisnicneObravneIstegaTipa(content); break;
			case 5: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloEpizod(content); 	break;
			case 6: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setLececaZdravstvenaSluzbaZlokacijo(content); break;
			case 7: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumUraZakljuckaBolnisnicneObravneIstegaTipa(content); break;
			case 8: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa(content); 	break;
			case 9: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(content); break;
			case 10: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSifraDrugeBolnice(content); 	break;
			case 11: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloUrVintenzivniTerapiji(content); break;
			case 12: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setTezaDojenckaObSprejemu(content); 	break;
			case 13: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setUreMehanskeVentilacije(content); break;
			case 14: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloDniNeakutneObravnave(content); break;
			case 15: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setVrstaBolnisnicneObravnaveIstegaTipa(content); 	break;
			case 16: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setZdravstvenaDejavnost(content); break;
			case 17: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setKategorija(content); break;
			case 18: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSifraZavarovalnice(content); 	break;
			case 19: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setSteviloDniDolgotrajneDnevneObravnave(content); break;
			case 20: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setObravnavaSlediVpisuIzCakalneKnjige(content); 	break;
			case 21: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setProgramCakalneKnjige(content); break;
			case 22: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setBolnikNiVecZavedenVcakalniKnjigi(content); break;
			case 23: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setRazlogBolnisnicneObravnave(content); 	break;
			case 24: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setStevilkaPoroda(content); break;
			case 25: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setDatumInUraOdpustaIzBolnisnice(content); 	break;
			case 26: podatkiObolnisnicnihObravnavah1.getBolnisnicnaObravnavaIstegaTipa().setTipBolnisnicneObravnave(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociBolnisnicnaObravnavaIstegaTipa - END

	/**
	 * Positions 0 to 7 map to the eight fields of the current F holder.
	 */
	private static void dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(
	    String localName, String content) {
		int i;
		i = vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa.indexOf(localName);
		switch (i) {
			case 0: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setPodskupinaPoddejavnost(content); break;
			case 1: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSifraStoritve(content); break;
			case 2: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSteviloPrimerovZaStoritev(content); 	break;
			case 3: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setSteviloStoritev(content); break;
			case 4: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setCenaZaStoritev(content); break;
			case 5: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setVrednostStoritveZaSifroStoritve(content); 	break;
			case 6: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setOdstotekDoplacila(content); break;
			case 7: obracunskiPodatkiBolnisnicneObravnaveIstegaTipa1.setZnesekOZZ(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa - END

	/**
	 * Positions 0 to 2 map to the three fields of the current K holder.
	 */
	private static void dolociTerapevtskiAliDiagnosticniPostopek(String
        localName, String content) {
		int i;
		i = vTerapevtskiAliDiagnosticniPostopek.indexOf(localName);
		switch (i) {
			case 0: terapevtskiAliDiagnosticniPostopek1.setZaporednaStTerapevtskegaAliDiagnosticnegaPostopka(content); break;
			case 1: terapevtskiAliDiagnosticniPostopek1.setSifraTerapevtskegaAliDiagnosticnegaPostopka(content); break;
			case 2: terapevtskiAliDiagnosticniPostopek1.setDatumTerapevtskegaAliDiagnosticnegaPostopka(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociTerapevtskiAliDiagnosticniPostopek - END

	/**
	 * Positions 0 to 3 map to the four fields of the current T holder.
	 */
	private static void dolociZdravila(String localName, String content) {
		int i;
		i = vZdravila.indexOf(localName);
		switch (i) {
			case 0: zdravila1.setDelovnaSifraZdravila(content); break;
			case 1: zdravila1.setOsnovnaEnotaZaAplikacijo(content); break;
			case 2: zdravila1.setKolicinaPorabljenegaZdravila(content); break;
			case 3: zdravila1.setNabavnaCenaZdravila(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociZdravila - END

	/**
	 * Positions 0 and 1 map to the two fields of the current N holder.
	 */
	private static void dolociSeznamNapak(String localName, String content) {
		int i;
		i = vSeznamNapak.indexOf(localName);
		switch (i) {
			case 0: seznamNapak1.setSifraNapake(content); break;
			case 1: seznamNapak1.setOpisNapake(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociSeznamNapak - END

	/**
	 * Positions 0 and 1 map to the two fields of the current Z holder.
	 */
	private static void dolociKontrolniZapis(String localName, String content) {
		int i;
		i = vKontrolniZapis.indexOf(localName);
		switch (i) {
			case 0: kontrolniZapis1.setSkupnoSteviloBolnisnicnihObravnav(content); break;
			case 1: kontrolniZapis1.setSestevekCelotneVrednostiStoritevVsehObravnav(content); break;
			default :
				napaka = true;
				j_zapisiVPorocilo(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				System.out.println(
				        "unable to find FieldDescriptor for '" + localName + "'.");
				j_koncajVprimeruNapake(null);
		} // switch - END
	} //dolociKontrolniZapis - END

	/**
	 * Copies each OznakeSBD name array into its vector so that the dolociX methods can find a
	 * tag's position with indexOf; main calls it once, before parsing.
	 */
	private static void polniImena() {
		for (int i = 0; i < OznakeSBD.podatkiOposiljki.length; i++)
			vPodatkiOposiljki.add(OznakeSBD.podatkiOposiljki[i]);
		for (int i = 0; i < OznakeSBD.podatkiOposiljatelju.length; i++)
			vPodatkiOposiljatelju.add(OznakeSBD.podatkiOposiljatelju[i]);
		for (int i = 0; i < OznakeSBD.podatkiOdokumentu.length; i++)
			vPodatkiOdokumentu.add(OznakeSBD.podatkiOdokumentu[i]);
		for (int i = 0; i < OznakeSBD.podatkiOzavarovaniOsebi.length; i++)
			vPodatkiOzavarovaniOsebi.add(OznakeSBD.podatkiOzavarovaniOsebi[i]);

		for (int i = 0; i < OznakeSBD.bolnisnicnaObravnavaIstegaTipa.length;
		     i++)
			vBolnisnicnaObravnavaIstegaTipa.add(OznakeSBD.
			        bolnisnicnaObravnavaIstegaTipa[i]);
		for (int i = 0;
		     i <
		     OznakeSBD.
		     obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length; i++)
			vObracunskiPodatkiBolnisnicneObravnaveIstegaTipa.add(OznakeSBD.
			        obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]);
		for (int i = 0; i < OznakeSBD.terapevtskiAliDiagnosticniPostopki.length;
		     i++)
			vTerapevtskiAliDiagnosticniPostopek.add(OznakeSBD.
			        terapevtskiAliDiagnosticniPostopki[i]);
		for (int i = 0; i < OznakeSBD.zdravila.length; i++)
			vZdravila.add(OznakeSBD.zdravila[i]);
		for (int i = 0; i < OznakeSBD.kontrolniZapis.length; i++)
			vKontrolniZapis.add(OznakeSBD.kontrolniZapis[i]);
		for (int i = 0; i < OznakeSBD.seznamNapak.length; i++)
			vSeznamNapak.add(OznakeSBD.seznamNapak[i]);
	} // polniImena - END

	/**
	 * Schema validation error: throwing stops the parse and sends main to its SAXException branch,
	 * where PreveriPoShemiSBD.preveri runs the detailed check and writes the individual errors to
	 * the log.
	 */
	public void error(SAXParseException exception) throws SAXException {
		// napaka pri validaciji, format pa OK
    	throw new SAXException ("Nastala je napaka");
	}

	/**
	 * Malformed XML takes the same route as a validation error.
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
		// napaka pri formatu
    	throw new SAXException ("Nastala je kriticna napaka");
	}

	/**
	 * A warning also aborts the parse, so main handles it like an error.
	 */
	public void warning(SAXParseException exception) throws SAXException {
    	throw new SAXException ("Opozorilo");
    }

	/**
	 * Writes straight to the log, bypassing the buffer and its cap, and sets napaka.
	 */
	public void zapisiNapako (String tekst) {
		napaka = true;
		// Lines written here reach the log ahead of every buffered report line, because j_porocilo
		// copies the buffer only when j_koncaj runs.
		por.println (tekst);
	}

} // PretvorbaSbdXmlToAscii - END
