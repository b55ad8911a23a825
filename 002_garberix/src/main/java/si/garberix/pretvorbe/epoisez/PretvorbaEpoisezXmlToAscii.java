/*
 * Converts an XML document into a fixed-width ASCII text file with one line per record, and writes
 * a report log. main reads the command line and opens the log and output writers. It then runs a
 * validating, namespace-aware SAX parse with an instance of this class as the handler.
 * startElement marks which record type is being read. endElement stores each field element's text
 * in that type's map, and when the enclosing record element closes, kreirajZapis lays the fields
 * out in a fixed order and width and prints the line. All state is static and shared between main
 * and the handler callbacks, and each exit goes through j_koncaj.
 */
package si.garberix.pretvorbe.epoisez;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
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
 * Serves both as the program entry point and as the SAX handler; handler instances hold no state
 * of their own, so everything the callbacks touch lives in the static fields below.
 */
public class PretvorbaEpoisezXmlToAscii extends DefaultHandler {
	
	/**
	 * Printed to the console at start and used as the start of the log's header line.
	 */
	static String verzija = "Verzija pretvornika: 1.1";
	/**
	 * Field-name lists, one per record type, filled by polniImena; the order of each list fixes
	 * the order of fields in the output line and must match the width and type tables passed with
	 * it to kreirajZapis.
	 */
	private static Vector   
		v_poizvedbaVhod = new Vector(), 
		v_podatkiOpoizvedbi = new Vector(),
		v_napaka = new Vector(),
		v_podatkiOsubjektu = new Vector(),
		v_podatkiOosebi = new Vector(),
		v_podatkiOpodlagi = new Vector();
	/**
	 * Values of the record being read, keyed by element local name; endElement fills them and
	 * kreirajZapis reads and clears them, so a repeated element within one record overwrites the
	 * earlier value.
	 */
	private static HashMap hm_podatkiOshemi = new HashMap(),
		hm_vhodSplosno = new HashMap(),
		hm_poizvedbaVhod = new HashMap(),
		hm_podatkiOpoizvedbi = new HashMap(),
		hm_napaka = new HashMap(),
		hm_podatkiOsubjektu = new HashMap(),
		hm_podatkiOosebi = new HashMap(),
		hm_podatkiOpodlagi = new HashMap();
	/**
	 * Record type code of the most recently opened record element; endElement uses it to decide
	 * which map a field value belongs to.
	 */
	private static String vrstaZapisa = "";
	/**
	 * Set on any failure; j_koncaj reads it to pick the exit code and to decide whether the text
	 * output is deleted.
	 */
	static boolean napaka;
	/**
	 * Report lines held until j_koncaj writes them to the log; maxDataLen tracks the array's
	 * capacity and stVrsticPorocila how many slots are used.
	 */
	static String[] vrsticePorocila = new String[100];
	static int maxDataLen = 100;
	static int 	stVrsticPorocila;
	/**
	 * Cap on buffered report lines; lines written with the always flag ignore it.
	 */
	static int maxDolPorocila = 100;
	/**
	 * True once the version and time header line exists, so the catch in main does not add a
	 * second one.
	 */
	static boolean izpisana1vrst = false;
	static String fileNameXml, fileNameTxt, fileNameLog;
	/**
	 * Passed to the schema checker as the maximum number of error lines to report; defaults to 200
	 * unless a numeric argument is given.
	 */
	static int stVrsticLoga;
	static PrintWriter por, out;
	static String dirXsd;
	static InputSource vhodniTok;
	/**
	 * Character data of the current element; cleared at every start tag and read at the matching
	 * end tag.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * Field-name lists for the two header-level records, filled in polniImena like the others.
	 */
	private static Vector v_podatkiOshemi  = new Vector(),
		v_vhodSplosno  = new Vector();

	/**
	 * Lets j_koncaj close and delete the output file only when its writer was actually created.
	 */
	private static boolean kreiranOut = false;

	
	/**
	 * Accepts 1 to 4 arguments: the XML input, an optional text output, an optional log and an
	 * optional line limit, which may only come last. Every path ends through j_koncaj.
	 */
	public static void main( String[] args ) {
	
		m_contentBuffer = new StringBuffer();	
		
		String kodnaTabela = "Cp1250";
		napaka = false;
		stVrsticPorocila = 0;
		izpisana1vrst = false;
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "EpoisezPor.log";
		stVrsticLoga = 200;
		
		System.out.println(verzija);
		if (args.length < 1 || args.length > 4) {
			// j_koncaj calls System.exit, so nothing after a usage error runs.
			j_navodilo();
			j_koncaj();
		}
		// A digit-only argument must be the last one and not the first, and any non-numeric fourth
		// argument is rejected; for example a.xml 500 b.log fails at 500, and a.xml b.txt c.log x
		// fails at x.
		for (int i=0; i<args.length; ++i) {
			if (NumberUtil.isDigits(args[i])) {
				// a number is allowed only as the last, non-first parameter
				if (i != 0 && i == args.length - 1) {
				}
				else {
					j_navodilo();
					j_koncaj();
				}
			}
			else if (i == 3) {
				j_navodilo();
				j_koncaj();
			}
		}
		
		// The trimmed name needs at least five characters, so something precedes the extension,
		// and its right four characters upper-cased must equal .XML, so both a.xml and A.Xml pass.
		if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
			j_navodilo();
			j_koncaj();
		}
		fileNameXml = args[0].trim();
		
		// With only an input name, or with a number second, both output names come from the input
		// name by replacing its last four characters: data.xml gives data.txt and data.log, and
		// the number, if present, becomes the log line limit.
		if (args.length == 1 || NumberUtil.isDigits(args[1])) {
			if (args.length > 1) {
				stVrsticLoga = Integer.parseInt(args[1]);
			}
			fileNameTxt = fileNameXml.substring(0, fileNameXml.length() - 4) + ".txt";
			fileNameLog = fileNameXml.substring(0, fileNameXml.length() - 4) + ".log";
		}
		else if (args[1].trim().equals(fileNameXml)) {
			// An output name equal to the input name is refused, since opening the output would
			// overwrite the input.
			j_navodilo();
			j_koncaj();
		}
		else {
			fileNameTxt = args[1];
			if (args.length == 2 || NumberUtil.isDigits(args[2])) {
				if (args.length > 2) {
					stVrsticLoga = Integer.parseInt(args[2]);
				}
				fileNameLog = fileNameXml.substring(0, fileNameXml.length() - 4) + ".log";
			}
			
			else if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
				// A log name equal to the input or the output name is refused for the same reason.
				j_navodilo();
				j_koncaj();
			}
			else {
				fileNameLog = args[2].trim();
				if (args.length == 4 && NumberUtil.isDigits(args[3])) {
					stVrsticLoga = Integer.parseInt(args[3]);
				}
			}
		}
		
		// Must run before parsing, and only once: it appends to the name lists, so a second call
		// would double them and misalign them with the width tables.
		polniImena();
		
		try {
			// If this fails, the outer catch records the error and j_porocilo tries to open a log
			// again at exit.
			por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			// Written straight to the log, so it comes ahead of every buffered report line, which
			// is only written at exit.
			por.println(verzija + "Cas:" + Formatiranje.dateTimeToString(new Date()));			
			izpisana1vrst = true;
			// A result starting with * is an error message; otherwise it is a schema directory,
			// possibly blank, that later chooses how the file is parsed.
			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "ePoiSez.xsd");
			if (dirXsd.startsWith("*")) {
				napaka = true;
				j_zapisiVPorocilo(dirXsd.substring(1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj();
			}
			// Shares the log writer with the schema checker, which main calls after a failed
			// parse.
			PreveriPoShemiEpoisez.napake = por;
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Validation together with the schema feature turns on XSD checking, and the two
			// entity features stop external entities from being loaded; a feature that cannot be
			// set is only printed, and parsing still goes ahead.
			spf.setValidating(true);
			// Namespace awareness makes SAX fill localName, which every handler callback compares
			// against.
			spf.setNamespaceAware(true);
			try {
				spf.setFeature("http://apache.org/xml/features/validation/schema", true);
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXNotRecognizedException e) {
				System.out.println("NAPAKA: Lastnost parserja je nepoznana!");
	    		e.printStackTrace();
			} catch (SAXNotSupportedException e) {
				System.out.println("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
	    		e.printStackTrace();
			} catch (ParserConfigurationException e) {
				System.out.println("NAPAKA ParserConfigurationException: " + e.getMessage());
	    		e.printStackTrace();
			}

			//Write to a local file
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));
			kreiranOut = true;
			// The checker also gets the text writer and its file name.
			PreveriPoShemiEpoisez.tekstovnaDatoteka = out;
			PreveriPoShemiEpoisez.fileNameTxt = fileNameTxt;

			try {
				SAXParser parser = spf.newSAXParser();
				// The parse overload depends on whether preveriLokXML returned a directory; with a
				// blank result the file is read as a stream with an empty system id.
				if (!dirXsd.trim().equals("")) {
					// Handler callbacks may end the JVM themselves through j_koncajVprimeruNapake,
					// for example on a wrong record length, so parse does not always return here.
					parser.parse(fileNameXml, new PretvorbaEpoisezXmlToAscii());
				}
				else {
					parser.parse(new FileInputStream(fileNameXml), new PretvorbaEpoisezXmlToAscii(), "");
				}
				// Reached only when the handler raised no SAXException.
				por.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
				System.out.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
			} catch (FileNotFoundException e) {
				napaka = true;
				j_koncajVprimeruNapake(e);
			} catch (UnsupportedEncodingException e) {
				System.out.println("NAPAKA: Napacna kodna tabela!");
				napaka = true;
				j_koncajVprimeruNapake(e);
			} catch (IOException e) {
				System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
				napaka = true;
				j_koncajVprimeruNapake(e);
			} catch (ParserConfigurationException e) {
				System.out.println("NAPAKA ParserConfigurationException: " + e.getMessage());
				napaka = true;
				j_koncajVprimeruNapake(e);
			} catch(SAXException e) {
				// The handler turns every warning and error into a bare SAXException, so the
				// exception is not reported itself; instead the checker is run over the file with
				// the line limit, and only if it reports failure does the run end as failed.
				if (!PreveriPoShemiEpoisez.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga)) {
					napaka = true;
					j_koncajVprimeruNapake(null);
				}
			}

			// PrintWriter swallows IOExceptions, so a failed write only shows through checkError.
			out.close();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}
			
			j_zapisiVPorociloStatusnaVrstica(!napaka);
		} catch (Exception ex) {
			// Reached for example when a writer cannot be opened; if the header line was not
			// written yet, it goes first in the buffer.
			napaka = true;
			if (!izpisana1vrst) {
				vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
				++stVrsticPorocila;
			}
			System.out.println(ex.toString());			
			j_zapisiVPorocilo(ex.toString());			
			j_zapisiVPorociloStatusnaVrstica(!napaka); 
			ex.printStackTrace();
		}

		j_koncaj();
	}

	/**
	 * Logs the exception if one is given, adds the failure status line and exits; it never
	 * returns.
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
	 * Writes the buffered report and closes the log, then exits with 0 on success, or with 1 after
	 * closing and deleting the text output, so a failed run leaves no partial ASCII file.
	 */
	private static void j_koncaj() {
		j_porocilo();
		por.close();
		
		if (!napaka) {
			System.exit(0);
		}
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
	 * Puts a header at index 0 and the usage text from index 1, then echoes only the usage lines,
	 * because main has already printed the version.
	 */
	private static void j_navodilo() {
		napaka = true;
		vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
		izpisana1vrst = true;
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml EpoisezTest.txt EpoisezTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml EpoisezTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml EpoisezTest.txt EpoisezTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml EpoisezTest.txt 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii EpoisezTest.xml 500");
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");
		
		for (int i=1; i<stVrsticPorocila; ++i) {
			System.out.println(vrsticePorocila[i]);
		}
	}

	/**
	 * At exit, if the log was never opened, it tries the chosen log name, then EpoisezPor.log in
	 * the working directory, and finally the console.
	 */
	private static void j_porocilo() {
		if (por==null) {
			try {
 				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			} catch(Exception ex) {
				try {
 					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("EpoisezPor.log"), "Cp1250"));
				} catch(Exception e) {
					System.out.println(e.toString());
					por = new PrintWriter(System.out, true);
				}
			} 
		}
		for (int i=0; i<stVrsticPorocila; ++i) {
			por.println(vrsticePorocila[i]);
		}
		
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}
	/**
	 * Normal lines stop at maxDolPorocila: with the cap at 100, the line arriving at index 99 is
	 * replaced by ... and later normal lines are dropped. Forced lines are always kept, growing
	 * the array by 10 when the count reaches maxDataLen, so a forced line at count 100 grows it to
	 * 110.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
			if (stVrsticPorocila >= maxDataLen) {
				vrsticePorocila = (String[])Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
				maxDataLen += 10;
			}
			if (vednoIzpisi || stVrsticPorocila != maxDolPorocila-1) {
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			}
			else {
				vrsticePorocila[stVrsticPorocila] = "...";
			}
			++stVrsticPorocila;
		}
	}
	
	/**
	 * Stores the status line as a forced line so the cap cannot drop it, and echoes it to the
	 * console.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;

		if (uspesnost) { 
			status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
		}
		else {
			status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
		}
		j_zapisiVPorocilo(status, true);
		System.out.println(status);
	}

	/**
	 * Ends the run when the record type code is unknown, or when the built line's length differs
	 * from the fixed length for that type; the log line then gives the actual and the expected
	 * length.
	 */
	private static void j_KontrolaDolzine(String zapis, String vrstaZapisa) { //vrstaZapisa je enakaDolPod vrstaZapisa
		short pravaDolzinaZapisa = 0;
		String napacnaVrstaZapisa = "";
		
		pravaDolzinaZapisa = j_vrniDolzinoZapisa(vrstaZapisa);
		if (pravaDolzinaZapisa == -1) {
			napaka = true;
			j_zapisiVPorocilo("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
			System.out.println("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
			j_koncajVprimeruNapake(null);
		}	
		if (zapis.length() != pravaDolzinaZapisa) {
				napacnaVrstaZapisa = vrstaZapisa;
				napaka = true;
		}
		
		if (napaka) {
			j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa 
				+ " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
			System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa 
				+ " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
			j_koncajVprimeruNapake(null);
		}
	}
	
	/**
	 * Maps a record type code to its fixed line length; -1 means the code is none of the nine
	 * known types.
	 */
	private static short j_vrniDolzinoZapisa(String vrstaZapisa) {
		if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOshemi)) {
			return DolPodEpoisez.dolzina_tPodatkiOshemi;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tVhodSplosno)) {
			return DolPodEpoisez.dolzina_tVhodSplosno;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPoizvedbaVhod)) {
			return DolPodEpoisez.dolzina_tPoizvedbaVhod;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOpoizvedbi)) {
			return DolPodEpoisez.dolzina_tPodatkiOpoizvedbi;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tNapaka)) {
			return DolPodEpoisez.dolzina_tNapaka;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOsubjektu)) {
			return DolPodEpoisez.dolzina_tPodatkiOsubjektu;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_steviloZavarovanihOseb)) {
			return DolPodEpoisez.dolzina_steviloZavarovanihOseb;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOosebi)) {
			return DolPodEpoisez.dolzina_tPodatkiOosebi;
		}
		else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOpodlagi)) {
			return DolPodEpoisez.dolzina_tPodatkiOpodlagi;
		}
		else {
			return -1;
		}
	}
	
	/**
	 * Builds one fixed-width line: the type code, then each field in list order, formatted with
	 * width dolPod[i][0] and type tipPod[i][0], so the name list and both tables must stay
	 * index-aligned. The last odstej names are skipped, and every caller passes 0.
	 */
	private static String kreirajZapis(String vrstaZapisa, Vector v_zapis, HashMap hm_Zapis, int[][] dolPod, String[][] tipPod, int odstej) { 
		String zapis = "" + vrstaZapisa;
		
		for (int i=0; i<v_zapis.size()-odstej; ++i) {
			if (hm_Zapis.containsKey(v_zapis.get(i).toString().trim())) {
				zapis += Formatiranje.vrniXML2ASCII((hm_Zapis.get(v_zapis.get(i).toString().trim())).toString(), dolPod[i][0], 
					true, tipPod[i][0]);
			}
			else {
				// A missing field whose second type column is Y is required and ends the run; any
				// other missing field is formatted from null.
				if (tipPod[i][1].equals("Y")) { //omejitev
					napaka = true;
					j_zapisiVPorocilo("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() + "'.");
					System.out.println("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() + "'.");
					j_koncajVprimeruNapake(null);
				}
				zapis += Formatiranje.vrniXML2ASCII(null, dolPod[i][0], true, tipPod[i][0]);
			}
		}
		
		// Clearing the map keeps this record's values from leaking into the next record of the
		// same type.
		hm_Zapis.clear();
		// Checked once the line is complete, so a width table that does not add up to the record
		// length is caught here.
		j_KontrolaDolzine(zapis, vrstaZapisa); 
		return zapis;
	}
	
	/**
	 * Builds the one-field record straight from the text of the element just closed rather than
	 * from a map; the length check uses vrstaZapisa, which startElement set to this type.
	 */
	private static String kreirajZapisSteviloZavarovanihOseb() { 
		String zapis = "" + DolPodEpoisez.vrstaZapisa_steviloZavarovanihOseb;
		zapis += Formatiranje.vrniXML2ASCII(m_contentBuffer.toString(), 
			DolPodEpoisez.steviloZavarovanihOseb[0][0], true, TipPodEpoisez.steviloZavarovanihOseb[0][0]);
		
		j_KontrolaDolzine(zapis, vrstaZapisa); 
		return zapis;
	}
	
    //==============================================
    public void characters(char[] chars, int start, int length) {
        // SAX may deliver one text node in several calls, so each piece is appended.
        m_contentBuffer.append(chars, start, length);
    }
    
    /**
     * Clears the text buffer and, for record elements, sets vrstaZapisa to the matching type. The
     * root, the two tags with empty branches and field elements leave vrstaZapisa as it was.
     */
    public void startElement(String uri, String localName,
                             String qualifiedName,
                             Attributes attributes) {
        // We're just keeping track of the elements we've seen.
        m_contentBuffer.setLength(0);
        if (localName.equals("EpoiSez")) { return; }
        else if (localName.equals(OznakeEpoisez.epoiSez[0])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPodatkiOshemi;
        }
        else if (localName.equals(OznakeEpoisez.epoiSez[1])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tVhodSplosno;
        }
        
        else if (localName.equals(OznakeEpoisez.epoiSez[2])) {
        }
        
        else if (localName.equals(OznakeEpoisez.tPoizvedba[0])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPoizvedbaVhod;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedba[1])) {
        }
        
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[0])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPodatkiOpoizvedbi;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[1])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tNapaka;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[2])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPodatkiOsubjektu;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[3])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_steviloZavarovanihOseb;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[4])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPodatkiOosebi;
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[5])) {
        	vrstaZapisa = DolPodEpoisez.vrstaZapisa_tPodatkiOpodlagi;
        }    	
    } 
    
    
    /**
     * Record-tag checks come first, so closing a record element prints its line. Any other element
     * is a field whose text goes into the current type's map. A field closed before any record
     * type is set, or while the type is the one-field count record, ends the run as an unknown
     * record type.
     */
    public void endElement(String uri, String localName,
                           String qualifiedName) {	
    	if (localName.equals("EpoiSez")) { return; }
    	
    	else if (localName.equals(OznakeEpoisez.epoiSez[0])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPodatkiOshemi, v_podatkiOshemi, hm_podatkiOshemi,
    			DolPodEpoisez.tPodatkiOshemi, TipPodEpoisez.tPodatkiOshemi, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.epoiSez[1])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tVhodSplosno, v_vhodSplosno, hm_vhodSplosno,
    			DolPodEpoisez.tVhodSplosno, TipPodEpoisez.tVhodSplosno, 0)); 
        }
        
        else if (localName.equals(OznakeEpoisez.epoiSez[2])) {
        }
        
        else if (localName.equals(OznakeEpoisez.tPoizvedba[0])) { //Vhod
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPoizvedbaVhod, v_poizvedbaVhod, hm_poizvedbaVhod,
    			DolPodEpoisez.tPoizvedbaVhod, TipPodEpoisez.tPoizvedbaVhod, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedba[1])) {
        }

        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[0])) { //Izhod
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPodatkiOpoizvedbi, v_podatkiOpoizvedbi, hm_podatkiOpoizvedbi,
    			DolPodEpoisez.tPodatkiOpoizvedbi, TipPodEpoisez.tPodatkiOpoizvedbi, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[1])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tNapaka, v_napaka, hm_napaka,
    			DolPodEpoisez.tNapaka, TipPodEpoisez.tNapaka, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[2])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPodatkiOsubjektu, v_podatkiOsubjektu, hm_podatkiOsubjektu,
    			DolPodEpoisez.tPodatkiOsubjektu, TipPodEpoisez.tPodatkiOsubjektu, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[3])) {
    		out.println(kreirajZapisSteviloZavarovanihOseb());
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[4])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPodatkiOosebi, v_podatkiOosebi, hm_podatkiOosebi,
    			DolPodEpoisez.tPodatkiOosebi, TipPodEpoisez.tPodatkiOosebi, 0)); 
        }
        else if (localName.equals(OznakeEpoisez.tPoizvedbaIzhod[5])) {
    		out.println(kreirajZapis(DolPodEpoisez.vrstaZapisa_tPodatkiOpodlagi, v_podatkiOpodlagi, hm_podatkiOpodlagi,
    			DolPodEpoisez.tPodatkiOpodlagi, TipPodEpoisez.tPodatkiOpodlagi, 0)); 
        }
        //===================
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOshemi)) {
        	hm_podatkiOshemi.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tVhodSplosno)) {
        	hm_vhodSplosno.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPoizvedbaVhod)) {
        	hm_poizvedbaVhod.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOpoizvedbi)) {
        	hm_podatkiOpoizvedbi.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tNapaka)) {
        	hm_napaka.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOsubjektu)) {
        	hm_podatkiOsubjektu.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOosebi)) {
        	hm_podatkiOosebi.put(localName, m_contentBuffer.toString());
        }
        else if (vrstaZapisa.equals(DolPodEpoisez.vrstaZapisa_tPodatkiOpodlagi)) {
        	hm_podatkiOpodlagi.put(localName, m_contentBuffer.toString());
        }
        else {
			napaka = true;
			j_zapisiVPorocilo("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
			System.out.println("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
			j_koncajVprimeruNapake(null);
        }

    }
    
    //==============================================
    private static void polniImena() {
    	// Copies each label array into its list in order, which fixes the field order of the
    	// output lines.
    	for (int i=0; i<OznakeEpoisez.tPodatkiOshemi.length; ++i) {
    		v_podatkiOshemi.add(OznakeEpoisez.tPodatkiOshemi[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tVhodSplosno.length; ++i) {
    		v_vhodSplosno.add(OznakeEpoisez.tVhodSplosno[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tPoizvedbaVhod.length; ++i) {
    		v_poizvedbaVhod.add(OznakeEpoisez.tPoizvedbaVhod[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tPodatkiOpoizvedbi.length; ++i) {
    		v_podatkiOpoizvedbi.add(OznakeEpoisez.tPodatkiOpoizvedbi[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tNapaka.length; ++i) {
    		v_napaka.add(OznakeEpoisez.tNapaka[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tPodatkiOsubjektu.length; ++i) {
    		v_podatkiOsubjektu.add(OznakeEpoisez.tPodatkiOsubjektu[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tPodatkiOosebi.length; ++i) {
    		v_podatkiOosebi.add(OznakeEpoisez.tPodatkiOosebi[i]);
    	}
    	for (int i=0; i<OznakeEpoisez.tPodatkiOpodlagi.length; ++i) {
    		v_podatkiOpodlagi.add(OznakeEpoisez.tPodatkiOpodlagi[i]);
    	}
    }

    //==============================================
	public void error (SAXParseException exception)
            throws SAXException 
    {
		// Like fatalError and warning, this turns every parser report into a SAXException, which
		// stops the parse; main then runs the schema checker for detailed messages.
		throw new SAXException("Nastala je napaka");
	}    

    public void fatalError(SAXParseException exception)
        throws SAXException
    {
		throw new SAXException("Nastala je kriticna napaka");
    }
    
	public void warning (SAXParseException exception) 
        throws SAXException
    {
		throw new SAXException("Opozorilo");
	}

	/**
	 * Marks the run as failed and writes straight to the log, bypassing the buffered line cap.
	 */
	public void zapisiNapako(String tekst) {
		napaka = true;
		por.println(tekst);
	}
	
}
