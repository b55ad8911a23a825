/*
 * Checks an articles XML file against its schema while SAX-parsing it, and writes it out as
 * fixed-width text records, one per line, plus a report file. main reads the arguments, derives
 * the file names, loads the character tables into Formatiranje and locates the schema, then parses
 * with this class as the handler. startElement keeps the current record kind in vrstaZapisa,
 * endElement files leaf text into that kind's map, and kreirajZapis turns a map into a record. All
 * state is static and shared between main, the handler instance and the report helpers. Every exit
 * path ends in j_koncaj, which writes the buffered report and stops the JVM.
 */
package si.garberix.pretvorbe.artikli;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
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

/*
 Program preveri XML datoteko po shemi RipArtikliMTP.xsd (SAX parser z validacijo) in jo,
 če je vse v redu, pretvori v ASCII obliko.

 Parametri: vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]
 - če izhodna datoteka ni podana, se ime tvori iz imena XML datoteke s končnico .txt
 - če log datoteka ni podana, se ime tvori iz imena XML datoteke s končnico .log
 - st_vrstic_log je največje število vrstic izpisanih napak pri preverjanju po shemi (privzeto 200)
 */

public class PretvorbaArtikliXmlToAscii extends DefaultHandler {

	/**
	 * Printed to the console at start and used as the first report line, both when written
	 * directly and when placed in buffer slot 0.
	 */
	static String verzija = "Verzija pretvornika: 1.3  Za verzijo XML sheme: od 0003 dalje ";

	/**
	 * Ordered element names for each record kind, filled once by polniImena; position i lines up
	 * with row i of the matching DolPodArtikli and TipPodArtikli tables inside kreirajZapis.
	 */
	private static Vector v_podatkiOposiljki = new Vector();
	private static Vector v_posiljatelj = new Vector();
	private static Vector v_seznamMTP = new Vector();
	private static Vector v_podatkiOvrstiMTP = new Vector();
	private static Vector v_podatkiOArtikluMTP = new Vector();
	private static Vector v_rezervniDel = new Vector();
	private static Vector v_seznamNapak = new Vector();
	private static Vector v_kontrolniZapis = new Vector();

	/**
	 * Text collected for the record now being read, keyed by element local name; kreirajZapis
	 * clears the map after building a record so the next record of that kind starts empty.
	 */
	private static HashMap hm_podatkiOposiljki = new HashMap();
	private static HashMap hm_posiljatelj = new HashMap();
	private static HashMap hm_seznamMTP = new HashMap();
	private static HashMap hm_podatkiOvrstiMTP = new HashMap();
	private static HashMap hm_podatkiOArtikluMTP = new HashMap();
	private static HashMap hm_rezervniDel = new HashMap();
	private static HashMap hm_seznamNapak = new HashMap();
	private static HashMap hm_kontrolniZapis = new HashMap();

	/**
	 * Code of the record kind whose leaf elements are being read; it starts empty, so leaf text
	 * that arrives before any record element reaches the failure branch of endElement.
	 */
	private static String vrstaZapisa = "";

	static boolean napaka; // ali je prišlo do napake (true/false)

	/**
	 * Report lines are buffered here and written to the report file only by j_porocilo at exit,
	 * after anything printed straight to por.
	 */
	static String vrsticePorocila[] = new String[100]; // deklaracija polja, v
														// katerem so vrstice
														// poročila
	static int maxDataLen = 100;

	static int stVrsticPorocila; // stevec vrstic v poročilu
	static int maxDolPorocila = 100; // dolžina v vrsticah do koder naj se izpiše
										// poročilo; če je daljše, se na zadnjo
										// vrstico zapiše "..."
	static boolean izpisana1vrst = false; // ali je prva vrstica poročila že izpisana
	static String fileNameXml; // ime datoteke (ali njena celotna pot) XML; ki
								// se procesira
	static String fileNameTxt; // ime datoteke (ali njena celotna pot) ASCII, ki
								// se generira
	static String fileNameLog; // ime datoteke (ali njena celotna pot) s
								// poročilom

	static int stVrsticLoga; // največje število vrstic izpisanih napak pri
								// preverjanju XML dokumenta na podlagi sheme
	static PrintWriter por; // datoteka s poročilom
	static PrintWriter out; // izhodna ASCII datoteka
	static String dirXsd; // rezultat preverjanja lokacije XSD sheme; znak '*'
							// na začetku pomeni napako
	static String fileNameZnakiVsi; // ime datoteke, ki vsebuje vse znake, ki so
									// dovoljeni
	static String fileNameZnakiIzjeme; // ime datoteke, ki vsebuje izjeme znakov
	static String fileNameLogNadomesceniZnaki; // ime generirane log datoteke,
												// ki vsebuje vse tisto kar je
												// nadomeščeno s presledkom
	static InputSource vhodniTok;
	/**
	 * Buffers collecting XML element data.
	 */
	private static StringBuffer m_contentBuffer;

	/**
	 * Tells j_koncaj that the text file exists and must be closed and deleted when the run fails.
	 */
	private static boolean kreiranOut = false; // ali je bila izhodna ASCII
												// datoteka že ustvarjena

	public static void main(String[] args) {
		// Code page for the text output; the report writers name the same code page directly.
		String kodnaTabela = "Cp1250";

		m_contentBuffer = new StringBuffer();

		napaka = false; // ni prišlo do napake
		stVrsticPorocila = 0; // brez vrstic poročila (na začetku)
		izpisana1vrst = false; // prva vrstica poročila še ni izpisana
		fileNameTxt = ""; // ime datoteke ASCII
		fileNameXml = ""; // ime datoteke XML
		// Default report name; it stays in effect when argument checks fail before a log name is
		// chosen, because j_porocilo opens it then.
		fileNameLog = "ArtikliPor.log"; // ime datoteke s poročilom - privzeto
										// ime
		stVrsticLoga = 200; // privzeto največje število vrstic napak
		Formatiranje.nadomesceniZnaki = ""; // na začetku je še ničesar
											// nadomeščenega s presledkom
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd&HH-mm-ss");
		// The timestamp goes down to seconds, so each run gets its own log of replaced characters.
		fileNameLogNadomesceniZnaki = "NadomesceniZnaki&" + formatter.format(new Date()) + ".log";
		fileNameZnakiVsi = "VsiDovoljeniZnaki.ini"; // privzeto ime datoteke,
													// ki vsebuje vse znake, ki
													// so dovoljeni
		fileNameZnakiIzjeme = "IzjemeZnaki.ini"; // privzeto ime datoteke, ki
													// vsebuje izjeme znakov

		System.out.println(verzija);
		// j_koncaj ends the JVM, so j_navodilo followed by j_koncaj never returns here.
		if (args.length < 1 || args.length > 4) {
			j_navodilo(); // izpiši navodilo in koncaj program
			j_koncaj();
		}

		// A digit-only argument is accepted only as the last argument and never as the first, and
		// a fourth argument must be digits. For example, "a.xml 500" passes, while "500" or "a.xml
		// b.txt c.log d" prints the usage text.
		for (int i = 0; i < args.length; i++)
			if ((NumberUtil.isDigits(args[i]) && ((i == 0) || (i != (args.length - 1)))) || (!NumberUtil.isDigits(args[i]) && (i == 3)) // število je lahko le zadnji parameter; četrti parameter je lahko le število
			) {
				j_navodilo(); // izpiši navodilo in koncaj program
				j_koncaj();
			}

		// The input name needs at least one character before an extension matching ".xml" in any
		// case, so "a.xml" (length 5) is the shortest accepted.
		if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
			j_navodilo(); // ne vsebuje vsaj še imena datoteka ali/in
							// končnice .XML
			j_koncaj();
		}
		fileNameXml = args[0].trim(); // (lokacijo) XML datoteke

		// Neobvezni parametri:

		if (args.length != 1 && !NumberUtil.isDigits(args[1])) {
			// ime ASCII datoteke, ki se generira
			if (args[1].trim().equals(fileNameXml)) {
				j_navodilo();
				j_koncaj();
			}
			fileNameTxt = args[1]; // ime tekstovne datoteke

			// ime LOG datoteke
			if (args.length != 2 && !NumberUtil.isDigits(args[2])) {
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
					j_navodilo();
					j_koncaj();
				}
				fileNameLog = args[2].trim(); // ime LOG datoteke
				// Four arguments are xml, txt, log and count. The count must fit an int, because
				// parseInt throws on larger digit strings and this runs before the try block.
				if (args.length == 4 && NumberUtil.isDigits(args[3]))
					stVrsticLoga = Integer.parseInt(args[3]);
			} else {
				// Three arguments with a numeric third are xml, txt and count; the report name is
				// built from the input name, e.g. "data.xml" gives "data.log".
				if (args.length > 2)
					stVrsticLoga = Integer.parseInt(args[2]);
				fileNameLog = fileNameXml.substring(0, (fileNameXml.length() - 4)) + ".log"; // kreiraj ime ekvivalentne LOG datoteke
			}
		} else {
			// Only the input name, optionally with a count: both output names drop the last four
			// characters of the input name, so "data.xml" gives "data.txt" and "data.log".
			if (args.length > 1)
				stVrsticLoga = Integer.parseInt(args[1]);
			fileNameTxt = fileNameXml.substring(0, (fileNameXml.length() - 4)) + ".txt"; // kreiraj ime ekvivalentne TXT datoteke
			fileNameLog = fileNameXml.substring(0, (fileNameXml.length() - 4)) + ".log"; // kreiraj ime ekvivalentne LOG datoteke
		}

		// Must run before parsing, because kreirajZapis walks these vectors to build every record.
		polniImena();

		try {
			por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));

			// Written directly, so this header comes before all buffered lines; izpisana1vrst
			// stops the catch block below from adding it to the buffer a second time.
			por.println(verzija + "Cas:" + Formatiranje.dateTimeToString(new Date()));
			izpisana1vrst = true;
			// Both loaders end the run through j_koncaj on any read error other than a missing
			// file.
			j_PolniZnakiVsi(); // polni vse znake, ki so dovoljeni;
								// vsakokrat prebere iz datoteke!
			j_PolniZnakiIzjeme(); // polni izjeme znakov; vsakokrat
									// prebere iz datoteke!

			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RipArtikliMTP.xsd");
			if (dirXsd.startsWith("*")) {
				napaka = true;
				j_zapisiVPorocilo(dirXsd.substring(1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj();
			}

			// The schema checker writes its messages through the same report writer.
			PreveriPoShemiArtikli.napake = por;
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating(true);
			spf.setNamespaceAware(true);
			try {
				// Turns on schema validation and turns off external entities. If the parser
				// rejects a feature, the failure is only printed and the run goes on with whatever
				// settings were applied.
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

			// Create output stream - tekstovna ASCII datoteka (rezultat
			// transformacije)
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));
			// Records are written while parsing, so a run that fails later leaves partial output;
			// this flag lets j_koncaj delete it.
			kreiranOut = true;
			// The schema checker also gets the text writer and its name.
			PreveriPoShemiArtikli.tekstovnaDatoteka = out;
			PreveriPoShemiArtikli.fileNameTxt = fileNameTxt;

			try {
				// The handler instance keeps no state of its own, since every field it uses is
				// static.
				SAXParser parser = spf.newSAXParser();
				if (!dirXsd.trim().equals(""))
					// uporabi celotno pot
					parser.parse(fileNameXml, new PretvorbaArtikliXmlToAscii());
				else
					// beri iz toka s praznim sistemskim identifikatorjem
					parser.parse(new FileInputStream(fileNameXml), new PretvorbaArtikliXmlToAscii(), "");

				// Reached only when parsing ends without an exception, meaning validation passed
				// and all records were written.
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
			} catch (SAXException e) {
				// ob napaki pri razčlenjevanju se dokument ponovno preveri po
				// shemi, da se napake zapišejo v poročilo
				if (!PreveriPoShemiArtikli.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga)) {
					napaka = true;
					j_koncajVprimeruNapake(null);
				}
			}
			// PrintWriter hides write errors, so closing flushes the data and checkError is the
			// only sign that writing failed.
			out.close();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}
			j_zapisiVPorociloStatusnaVrstica(!napaka);

		} // koncan try-blok
		catch (Exception ex) {
			napaka = true;
			if (!izpisana1vrst) {
				vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
				stVrsticPorocila++;
			}
			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			ex.printStackTrace();
		}
		// Ends the JVM with status 0 or 1, depending on napaka.
		j_koncaj(); // normalno
	} // main

	/**
	 * Never returns because j_koncaj exits; pass null when the cause is already in the report.
	 */
	private static void j_koncajVprimeruNapake(Exception e) // v primeru pride
															// do nepredvidene
															// napake (tudi
															// pretvorba XML v
															// ASCII je
															// neuspesna)
	{
		if (e != null) {
			System.out.println(e.toString());
			j_zapisiVPorocilo(e.toString());
		}
		j_zapisiVPorociloStatusnaVrstica(!napaka);
		j_koncaj();
	} // j_koncajVprimeruNapake

	/**
	 * Writes the buffered report and closes it, then exits. On success it also writes the
	 * replaced-character log and returns status 0; on failure it deletes any text file it created
	 * and returns status 1.
	 */
	private static void j_koncaj() { // normalno
		j_porocilo();
		por.close();

		if (!napaka) {
			j_zamenjaniZnaki();
			System.exit(0);
		} else {
			if (kreiranOut) {
				out.close();
				File datoteka = new File(fileNameTxt);
				datoteka.delete();
			}
			System.exit(1);
		}
	} // j_koncaj

	/**
	 * Replaces the report buffer with a header in slot 0 and the usage text, then prints every
	 * line except the header to the console.
	 */
	private static void j_navodilo() {

		napaka = true;
		vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
		izpisana1vrst = true;
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml ArtikliTest.txt ArtikliTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml ArtikliTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml ArtikliTest.txt ArtikliTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml ArtikliTest.txt 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii ArtikliTest.xml 500");
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");

		for (int i = 1; i < stVrsticPorocila; i++)
			System.out.println(vrsticePorocila[i]);

	} // j_navodilo()

	/**
	 * If the report was never opened, it tries the chosen name, then "ArtikliPor.log", then falls
	 * back to standard output, so the buffered lines always go somewhere.
	 */
	private static void j_porocilo() {
		if (por == null)
			try {
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			} catch (Exception ex) {
				try {
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("ArtikliPor.log"), "Cp1250"));
				} catch (Exception e) {
					System.out.println(e.toString());
					por = new PrintWriter(System.out, true);
				} // poročila ni mogoče zapisati
			}// klauzuli catch
		for (int i = 0; i < stVrsticPorocila; i++)
			por.println(vrsticePorocila[i]);
	} // j_porocilo()

	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	} // j_zapisiVPorocilo(String vrsticaPorocila)

	/**
	 * Holds about maxDolPorocila lines: a normal line arriving at count 99 is stored as "...", and
	 * after that, normal lines are dropped. Lines passed with vednoIzpisi are always kept, and
	 * when the count reaches maxDataLen the array is resized to count plus 10 slots.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
			if (stVrsticPorocila >= maxDataLen) {
				vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila, (stVrsticPorocila + 10));
				maxDataLen += 10;
			}
			if (vednoIzpisi || !(stVrsticPorocila == (maxDolPorocila - 1)))
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			else
				// dodaj: ... - za sporočilom pomeni, da ni bilo podano
				// dovolj dolgo poročilo za vsa opozorila
				vrsticePorocila[stVrsticPorocila] = "...";

			stVrsticPorocila++;
		}
	} // j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi)

	/**
	 * Forced into the buffer so the final status shows even after the line limit is hit, and also
	 * printed to the console.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;
		if (uspesnost)
			status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
		else
			status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
		j_zapisiVPorocilo(status, true);
		System.out.println(status);
	} // j_zapisiVPorociloStatusnaVrstica

	private static void j_zamenjaniZnaki() {
		// The log is written only if some characters were replaced; any error while writing it is
		// ignored and does not change the exit status.
		if (!Formatiranje.nadomesceniZnaki.trim().equals(""))
			try {
				PrintWriter zamenjaniOut = new PrintWriter(
						new OutputStreamWriter(new FileOutputStream(fileNameLogNadomesceniZnaki), "UTF-8"));
				zamenjaniOut.println(
						"Pri pretvorbi so bili naslednji znaki nadomeščeni s presledkom: " + Formatiranje.nadomesceniZnaki);
				zamenjaniOut.close();
			} catch (Exception ex) {
				// lovi vse - napaka se ne javlja
			}

	} // j_zamenjaniZnaki()

	private static void j_PolniZnakiVsi() // polni vse znake, ki so dovoljeni iz
											// Ini datoteke, definirane z
											// fileNameZnakiVsi
	{
		// Each non-blank line is trimmed and appended, so the allowed characters can be spread
		// over several lines. A missing file is ignored and leaves znakiVsi as it was, because it
		// is reset only after the file opens.
		try {
			BufferedReader inV = new BufferedReader(new FileReader(fileNameZnakiVsi));
			Formatiranje.znakiVsi = ""; // na začetku prazno
			String line = "";
			while (((line = inV.readLine()) != null))
				if (line.trim().length() != 0)
					Formatiranje.znakiVsi += line.trim();
			inV.close();
		} catch (FileNotFoundException e) {
			// do nothing; datoteka z dovoljenimi znaki ni obvezna
		} catch (Exception ex) {
			napaka = true;
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			j_koncaj();
		}
	} // j_PolniZnakiVsi()

	private static void j_PolniZnakiIzjeme() // polni izjeme znakov iz Ini
												// datoteke, definirane z
												// fileNameZnakiIzjeme
	{
		try {
			BufferedReader inI = new BufferedReader(new FileReader(fileNameZnakiIzjeme));
			String line = "";
			// Room for at most 50 pairs; a 51st non-blank line throws an index exception, and the
			// catch below turns that into a failed run.
			Formatiranje.znakiIzjeme = new String[50][2];
			StringTokenizer t;
			int i = 0;
			while ((line = inI.readLine()) != null) {
				if (line.trim().length() != 0) {
					// vsaka neprazna vrstica mora vsebovati dva z vejico ločena
					// podatka, sicer pride do napake
					t = new StringTokenizer(line, ",");
					Formatiranje.znakiIzjeme[i][0] = t.nextToken().trim();
					Formatiranje.znakiIzjeme[i][1] = t.nextToken().trim();
					i++;
				}
			}

			Formatiranje.znakiIzjeme = (String[][]) Util.resizeArray(Formatiranje.znakiIzjeme, i); // skrči polje na število prebranih vrstic
			inI.close();
		} catch (FileNotFoundException e) {
			// do nothing; datoteka z izjemami znakov ni obvezna
		} catch (Exception ex) {
			napaka = true;
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			j_koncaj();
		}
	} // j_PolniZnakiIzjeme()

	/**
	 * Ends the run, either when the kind code has no known length or when the record length
	 * differs. The final check reads the global napaka flag, so a failure flagged earlier (for
	 * example through zapisiNapako) also stops the run here.
	 */
	private static void j_KontrolaDolzine(String zapis, String vrstaZapisa) {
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
			j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto "
					+ pravaDolzinaZapisa + ".");
			System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto "
					+ pravaDolzinaZapisa + ".");
			j_koncajVprimeruNapake(null);
		}
	} // j_KontrolaDolzine

	/**
	 * Maps a record kind code to its fixed line length, or -1 when the code is unknown; both
	 * spare-part kinds share one length, and all three error-list kinds share another.
	 */
	private static short j_vrniDolzinoZapisa(String vrstaZapisa) {
		if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOposiljki))
			return DolPodArtikli.dolzina_podatkiOposiljki;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_posiljatelj))
			return DolPodArtikli.dolzina_posiljatelj;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP))
			return DolPodArtikli.dolzina_seznamMTP;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP))
			return DolPodArtikli.dolzina_podatkiOvrstiMTP;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
			return DolPodArtikli.dolzina_podatkiOArtikluMTP;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo))
			return DolPodArtikli.dolzina_tRezervniDeli;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje))
			return DolPodArtikli.dolzina_tRezervniDeli;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakA))
			return DolPodArtikli.dolzina_seznamNapak;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakB))
			return DolPodArtikli.dolzina_seznamNapak;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakC))
			return DolPodArtikli.dolzina_seznamNapak;
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_kontrolniZapis))
			return DolPodArtikli.dolzina_kontrolniZapis;
		else
			return -1;
	} // j_vrniDolzinoZapisa

	// sestavi ASCII zapis iz zbranih vrednosti elementov in preveri njegovo dolžino
	private static String kreirajZapis(String vrstaZapisa, Vector v_zapis, HashMap hm_Zapis, int dolPod[][], String tipPod[][], int odstej) {
		// A record is the kind code followed by one formatted field per element name. Field i gets
		// width dolPod[i][0] and type tipPod[i][0], and a missing value is formatted from null.
		// Every call in this class passes odstej as 0, so all names are used.
		String zapis = "" + vrstaZapisa;
		for (int i = 0; i < (v_zapis.size() - odstej); i++) {
			if (hm_Zapis.containsKey(v_zapis.get(i).toString())) {
				zapis += Formatiranje.vrniXML2ASCII(hm_Zapis.get(v_zapis.get(i).toString()).toString(), dolPod[i][0], true, tipPod[i][0]);
			} else {
				// A missing element whose second type column is "Y" ends the run instead of
				// getting an empty field.
				if (tipPod[i][1].equals("Y")) {
					napaka = true;
					j_zapisiVPorocilo("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() + "'.");
					System.out.println("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() + "'.");
					j_koncajVprimeruNapake(null);
				}
				zapis += Formatiranje.vrniXML2ASCII(null, dolPod[i][0], true, tipPod[i][0]);
			}
		}
		hm_Zapis.clear();
		j_KontrolaDolzine(zapis, vrstaZapisa);
		return zapis;
	}

	/**
	 * SAX can deliver one text node in several chunks, so the chunks are appended and the buffer
	 * is cleared only when an element starts.
	 */
	public void characters(char[] chars, int start, int length) {
		m_contentBuffer.append(chars, start, length);
	} // characters

	/**
	 * A parent record has no closing tag before its nested children, so it is written when its
	 * first child starts. That happens only while vrstaZapisa still names the parent kind; once it
	 * switches, later siblings do not write the parent again. For example, the SeznamMTP record
	 * goes out as the first PodatkiOvrstiMTP starts.
	 */
	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) {
		m_contentBuffer.setLength(0);
		if (!localName.equals("ArtikliMTP")) {
			if (localName.equals("PodatkiOposiljki"))
				vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOposiljki;

			else if (localName.equals("Posiljatelj"))
				vrstaZapisa = DolPodArtikli.vrstaZapisa_posiljatelj;

			else if (localName.equals("SeznamMTP"))
				vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamMTP;

			else if (localName.equals("PodatkiOvrstiMTP")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamMTP, v_seznamMTP, 
						                     hm_seznamMTP, DolPodArtikli.seznamMTP, TipPodArtikli.seznamMTP, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP;

			} else if (localName.equals("PodatkiOArtikluMTP")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP, v_podatkiOvrstiMTP,
						                     hm_podatkiOvrstiMTP, DolPodArtikli.podatkiOvrstiMTP, TipPodArtikli.podatkiOvrstiMTP, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP;

			} else if (localName.equals("NapakaArtikel")) {
				// The article record is written here when the article has error or spare-part
				// children; with no children it is written at its own end tag instead.
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP,
						                     hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakA;

			} else if (localName.equals("RezervniDelZaPopravilo")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP,
						                     hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo;

			} else if (localName.equals("NapakaRezervniDelZaPopravilo")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo, v_rezervniDel,
						                     hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakB;

			} else if (localName.equals("RezervniDelZaVzdrzevanje")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP,
						                     hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje;

			} else if (localName.equals("NapakaRezervniDelZaVzdrzevanje")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje, v_rezervniDel,
						                     hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
				vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakC;

			} else if (localName.equals("KontrolniZapis"))
				vrstaZapisa = DolPodArtikli.vrstaZapisa_kontrolniZapis;

		}
	} // startElement

	/**
	 * Closing a container writes its record. Closing a leaf stores its text under its local name
	 * in the map for the current record kind. Container names are checked first, so the whitespace
	 * collected before a container's end tag is never stored.
	 */
	public void endElement(String uri, String localName, String qualifiedName) {
		if (!localName.equals("ArtikliMTP")) {
			if (localName.equals("PodatkiOposiljki"))
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOposiljki, v_podatkiOposiljki,
					                     hm_podatkiOposiljki, DolPodArtikli.podatkiOposiljki, TipPodArtikli.podatkiOposiljki, 0));

			else if (localName.equals("Posiljatelj"))
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_posiljatelj, v_posiljatelj, hm_posiljatelj, DolPodArtikli.posiljatelj, TipPodArtikli.posiljatelj, 0));

			else if (localName.equals("SeznamMTP") || localName.equals("PodatkiOvrstiMTP")) {
				// ne naredi nič :)

			} else if (localName.equals("PodatkiOArtikluMTP")) {
				// This condition holds only when no child record has started, which keeps an
				// article with children from being written twice.
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP,
						                     hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));

			} else if (localName.equals("NapakaArtikel")) {

				// Each error element always gives one record, with a kind code A, B or C taken
				// from its parent.
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakA, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak,
						TipPodArtikli.seznamNapak, 0));

			} else if (localName.equals("RezervniDelZaPopravilo")) {
				// A spare part with error children was already written when its first error
				// started, so this writes only a spare part that has no error children.
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo, v_rezervniDel,
						                     hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));

			} else if (localName.equals("NapakaRezervniDelZaPopravilo"))
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakB, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak,
						                 TipPodArtikli.seznamNapak, 0));

			else if (localName.equals("RezervniDelZaVzdrzevanje")) {
				if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje))
					out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje, v_rezervniDel,
						                     hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));

			} else if (localName.equals("NapakaRezervniDelZaVzdrzevanje"))
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakC, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak,
						TipPodArtikli.seznamNapak, 0));

			else if (localName.equals("KontrolniZapis")) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_kontrolniZapis, v_kontrolniZapis,
					                     hm_kontrolniZapis, DolPodArtikli.kontrolniZapis, TipPodArtikli.kontrolniZapis, 0));

			} else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOposiljki))
				hm_podatkiOposiljki.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_posiljatelj))
				hm_posiljatelj.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP))
				hm_seznamMTP.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP))
				hm_podatkiOvrstiMTP.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP))
				hm_podatkiOArtikluMTP.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakA))
				hm_seznamNapak.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo))
				hm_rezervniDel.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakB))
				hm_seznamNapak.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje))
				hm_rezervniDel.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakC))
				hm_seznamNapak.put(localName, m_contentBuffer.toString());

			else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_kontrolniZapis))
				hm_kontrolniZapis.put(localName, m_contentBuffer.toString());

			else {
				napaka = true;
				j_zapisiVPorocilo("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
				System.out.println("Napaka: Napačna vrsta zapisa " + vrstaZapisa);
				j_koncajVprimeruNapake(null);
			}

		}
	} // endElement

	/**
	 * Runs once per run, since the vectors are static and only added to. The last name of the two
	 * MTP lists and the last three article names are left out of the field lists.
	 */
	private static void polniImena() // napolni vektorje z imeni elementov
										// posameznih zapisov
	{
		for (int i = 0; i < OznakeArtikli.podatkiOposiljki.length; i++)
			v_podatkiOposiljki.add(OznakeArtikli.podatkiOposiljki[i]);
		for (int i = 0; i < OznakeArtikli.posiljatelj.length; i++)
			v_posiljatelj.add(OznakeArtikli.posiljatelj[i]);
		for (int i = 0; i < (OznakeArtikli.tSeznamMTP).length-1; i++) // brez zadnjega elementa
			v_seznamMTP.add(OznakeArtikli.tSeznamMTP[i]);
		for (int i = 0; i < (OznakeArtikli.tPodatkiOvrstiMTP).length-1; i++) // brez zadnjega elementa
			v_podatkiOvrstiMTP.add(OznakeArtikli.tPodatkiOvrstiMTP[i]);
		for (int i = 0; i < OznakeArtikli.tPodatkiOArtikluMTP.length-3; i++) // brez zadnjih treh elementov
			v_podatkiOArtikluMTP.add(OznakeArtikli.tPodatkiOArtikluMTP[i]);
		for (int i = 0; i < OznakeArtikli.tRezervniDel.length; i++)
			v_rezervniDel.add(OznakeArtikli.tRezervniDel[i]);
		for (int i = 0; i < OznakeArtikli.tSeznamNapak.length; i++) 
			v_seznamNapak.add(OznakeArtikli.tSeznamNapak[i]);
		for (int i = 0; i < OznakeArtikli.kontrolniZapis.length; i++)
			v_kontrolniZapis.add(OznakeArtikli.kontrolniZapis[i]);

	} // polniImena

	/**
	 * All three callbacks replace the parser message with generic text and stop parsing, so even a
	 * warning fails the parse; main then reruns the schema check to report the details.
	 */
	public void error(SAXParseException exception) throws SAXException {
		throw new SAXException("Nastala je napaka");
	}

	public void fatalError(SAXParseException exception) throws SAXException {
		throw new SAXException("Nastala je kriticna napaka");
	}

	public void warning(SAXParseException exception) throws SAXException {
		throw new SAXException("Opozorilo");
	} // warning
	
	/**
	 * This sets the failure flag and writes straight to the report file, past the buffer and its
	 * line limit.
	 */
	public void zapisiNapako(String tekst)
	{
		// The report line appears before the buffered lines, and the flag makes j_koncaj exit with
		// status 1 and delete the text file.
		napaka = true;
		por.println(tekst);
	} // zapisiNapako

} // PretvorbaArtikliXmlToAscii
