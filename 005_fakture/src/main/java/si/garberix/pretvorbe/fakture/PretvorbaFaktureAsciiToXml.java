/*
 * Converts a fixed-width ASCII invoice file, read as Cp1250, into a UTF-8 XML document and then
 * checks that document against the Ripfakture.xsd schema. main turns the arguments into input, XML
 * and log names, then reads line by line and dispatches on the first character to the dolociX
 * writers. Those writers cut fields at the DolPodFakture offsets and emit elements named by
 * OznakeFakture. All state lives in static fields shared by every method: flags for the record
 * types seen, counters for recipients and documents, the open streams and a buffered report.
 * Missing records are replaced by empty placeholder elements, and the normal end and every error
 * branch finish in j_koncaj, which writes the report, cleans up and calls System.exit.
 */
package si.garberix.pretvorbe.fakture;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

import si.garberix.nsk.util.NumberUtil;
import si.garberix.nsk.util.StringUtil;
import si.garberix.nsk.util.Util;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

public class PretvorbaFaktureAsciiToXml {
	/**
	 * Printed at start-up and stored as the header in report slot 0.
	 */
	static String verzija = "Verzija pretvornika: 1.5"+"  Za verzijo XML sheme: od 0005 dalje ";
	/**
	 * Physical line counter, blank lines included, used in every message that quotes a line.
	 */
	static int stVrstice;
	/**
	 * Set by any error; j_koncaj turns it into exit code 1.
	 */
	static boolean napaka;
	/**
	 * Report buffer; slot 0 holds the version header and later slots hold messages.
	 */
	static String vrsticePorocila[];
	/**
	 * Current capacity of vrsticePorocila; it grows in steps of 10 when forced lines overflow it.
	 */
	static int maxDataLen = 100;
	/**
	 * Next free report slot; it starts at 1 because slot 0 is the header.
	 */
	static int stVrsticPorocila;
	/**
	 * Soft cap on report lines; only forced lines are stored past it.
	 */
	static int maxDolPorocila = 100;
	static String fileNameTxt;
	static String fileNameXml;
	static String fileNameLog;
	/**
	 * Row limit passed to the schema validator, 200 unless a numeric argument overrides it.
	 */
	static int stVrsticLoga;
	/**
	 * Each flag is set once its record type has been written, either from a real record or from a
	 * placeholder.
	 */
	static boolean podatki0, podatki1, podatki2, podatki3, podatki4;
	static boolean podatkiN, podatkiZ;
	/**
	 * Number of recipient elements opened so far; above 0 means one is still open when the next
	 * '2' arrives.
	 */
	static int stPrejemnik;
	/**
	 * Documents opened under the current recipient; above 0 means one document element is still
	 * open.
	 */
	static int stDokument;
	/**
	 * True once the last recipient has been closed, so 'N', 'Z' and the end-of-file handling close
	 * it only once.
	 */
	static boolean zakljucenPrejemnik;
	/**
	 * Scratch field value shared by the dolociX writers.
	 */
	static String vsebinaPolja;
	static PrintWriter por;
	static String dirXsd;
	static PrintWriter izhodniTok;
	/**
	 * True while the input reader is open, so j_koncaj knows whether to close it.
	 */
	static boolean inZapri;
	/**
	 * True while the XML output is unfinished; j_koncaj then closes and deletes the file.
	 */
	static boolean brisiIzhodniTok;
	static BufferedReader in;
	/**
	 * Cleared once the report has been written before schema validation, so j_koncaj does not
	 * write the buffer a second time.
	 */
	static boolean zapisiPorociloVKoncaj;

public static void main(String[] args) {
	fileNameTxt = "";
	fileNameXml = "";
	fileNameLog = "FaktPor.log";
	stVrsticLoga = 200;
	String kodnaTabela = "Cp1250";
	stVrstice = 0;
	napaka = false;
	stVrsticPorocila = 1;
	podatki0 = false; podatki1 = false; podatkiZ = false; podatki2 = false;
	podatki3 = false; podatki4 = false; podatkiN = false;
	stPrejemnik = 0; stDokument = 0; zakljucenPrejemnik = false;
	vrsticePorocila = new String[100];
	inZapri = false; brisiIzhodniTok = false;
	zapisiPorociloVKoncaj = true;

	System.out.println(verzija);
	vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
	// With no arguments, or more than four, the program prints usage and exits; j_koncaj never
	// returns, so args[0] below is only read when at least one argument exists.
	if (args.length < 1 || args.length > 4) {
		j_navodilo();
		j_koncaj(); }
	// A numeric argument is accepted only in last place and never first, and a fourth argument
	// must be numeric. For example, "a.txt 500" passes, while "a.txt 500 b.log" fails because 500
	// is not last.
	for (int i = 0; i < args.length; i++)
		if (NumberUtil.isDigits(args[i]) && (i == 0 ||  i != args.length - 1) ||
					!NumberUtil.isDigits(args[i]) && i == 3)
			{
			j_navodilo();
			j_koncaj();
		}
	// The input name needs a dot four characters from the end, which means a three-character
	// extension. It may not be .xml or .log, because the derived output and log names would then
	// overwrite it. For example, "a.txt" passes and "a.xml" is rejected.
	if (args[0].trim().length() < 5
				|| !args[0].trim().substring(args[0].trim().length() - 4, args[0].trim().length() - 3).equals(".")
				|| StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")
				|| StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".LOG"))
		{
		j_navodilo();
		j_koncaj();
	}
	else {
		fileNameTxt = args[0].trim();
		// With one argument or a numeric second one, both names replace the last four characters
		// of the input: FaktTest.txt gives FaktTest.xml and FaktTest.log.
		if (args.length == 1 || NumberUtil.isDigits(args[1])) {
			if (args.length > 1) stVrsticLoga = Integer.parseInt(args[1]);
			fileNameXml = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".xml";
			fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
		} else {
			if (args[1].trim().length() < 5
					|| !StringUtil.right(args[1].trim(), 4).toUpperCase().equals(".XML")) {
				j_navodilo();
				j_koncaj(); }
			else {
				fileNameXml = args[1];
				if (args.length == 2 || NumberUtil.isDigits(args[2])) {
					if (args.length > 2) stVrsticLoga = Integer.parseInt(args[2]);
					fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
				} else {
					// An explicit log name equal to the input or output name would overwrite that
					// file, so it is refused.
					if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
						j_navodilo();
						j_koncaj(); }
					else {
						fileNameLog = args[2].trim();
						if (args.length == 4 && NumberUtil.isDigits(args[3]))
							stVrsticLoga = Integer.parseInt(args[3]);
 } } } } }
	try {
		char shrTipZapisa = ' ';
		String str;
		int dolzina;
		in = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileNameTxt), kodnaTabela));
		// These flags are set right after each stream opens, so a later exit through j_koncaj
		// knows what to close or delete.
		inZapri = true;
		izhodniTok = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(fileNameXml), "UTF-8"));
		brisiIzhodniTok = true;

		while ((str = in.readLine()) != null) {
			stVrstice++;
			// Blank lines still advance stVrstice but skip the update of shrTipZapisa, so the 'N'
			// ordering check sees the previous non-blank record.
			if (str.trim().equals("")) continue;
			// The required lengths include the type character, and substring(1) passes the rest,
			// so DolPodFakture offsets count from the character after it. For example, a '0' line
			// must be exactly 17 characters long, which leaves 16 for its fields.
			switch (str.charAt(0)) {
			case '0':
				dolzina = 17;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				if (podatki0) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				dolociPodatkiOposiljki(str.substring(1));
				podatki0 = true;
				break;
			case '1':
				dolzina = 148;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				if (podatki1) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				// A missing earlier record is replaced by an empty placeholder with a warning, so
				// the output elements keep the order 0, 1, 2, 3, 4.
				if (!podatki0)
					j_narediPrazenPodatkiOposiljki();
				dolociPosiljatelj(str.substring(1));
				podatki1 = true;
				break;
			case '2':
				dolzina = 226;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				// Recipient, document and item records are refused once an error-list or control
				// record has been seen.
				if (podatkiZ || podatkiN) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				if (!podatki0)
					j_narediPrazenPodatkiOposiljki();
				if (!podatki1)
					j_narediPrazenPosiljatelj();
				// A previous recipient is still open. It first gets an empty document and an empty
				// item block if it lacks them, then its document element and the recipient element
				// are closed before the new one starts.
				if (stPrejemnik > 0) {
					if (!podatki3)
						j_narediPrazenDokument();
					if (!podatki4)
						j_narediPrazenPostavkeDokumenta();
					izhodniTok.println(j_zamik(2) + "</" + OznakeFakture.prejemnik[9] + ">");
					izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[2] + ">"); }
				dolociPrejemnik(str.substring(1));
				stPrejemnik++;
				// Resetting the document count stops the first '3' of the new recipient from
				// closing a document that does not exist.
				stDokument = 0;
				podatki2 = true; podatki3 = false; podatki4 = false;
				break;
			case '3':
				dolzina = 138;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				if (podatkiZ || podatkiN) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				if (!podatki0)
					j_narediPrazenPodatkiOposiljki();
				if (!podatki1)
					j_narediPrazenPosiljatelj();
				if (!podatki2)
					j_narediPrazenPrejemnik();
				// A previous document of the same recipient is still open. Item blocks close
				// themselves, so only the document element needs closing here.
				if (stDokument > 0) {
					if (!podatki4)
						j_narediPrazenPostavkeDokumenta();
					izhodniTok.println(j_zamik(2) + "</" + OznakeFakture.prejemnik[9] + ">"); }
				dolociDokument(str.substring(1));
				stDokument++;
				podatki3 = true; podatki4 = false;
				break;
			case '4':
				dolzina = 146;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				if (podatkiZ || podatkiN) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				if (!podatki0)
					j_narediPrazenPodatkiOposiljki();
				if (!podatki1)
					j_narediPrazenPosiljatelj();
				if (!podatki2)
					j_narediPrazenPrejemnik();
				if (!podatki3)
					j_narediPrazenDokument();
				// Several '4' records in a row each add one item block to the current document.
				dolociPostavkeDokumenta(str.substring(1));
				podatki4 = true;
				break;
			case 'N':
				dolzina = 124;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				// An error-list record may only directly follow an item record or another
				// error-list record; shrTipZapisa holds the type of the previous non-blank line.
				if (shrTipZapisa != '4' && shrTipZapisa != 'N') {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				// The first 'N' closes the last open document and recipient, because error lists
				// sit beside recipients, not inside them.
				if (!zakljucenPrejemnik) {
					izhodniTok.println(j_zamik(2) + "</" + OznakeFakture.prejemnik[9] + ">");
					izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[2] + ">");
					zakljucenPrejemnik = true; }
				dolociSeznamNapak(str.substring(1));
				podatkiN = true;
				break;
			case 'Z':
				dolzina = 24;
				if (str.length() != dolzina) {
					j_napakaDolzina(stVrstice);
					j_koncaj(); }
				// 'Z' may appear only once. Every record type is refused after it, so it must be
				// the last non-blank line.
				if (podatkiZ) {
					j_napakaZaporedje(stVrstice);
					j_koncaj(); }
				if (!podatki0)
					j_narediPrazenPodatkiOposiljki();
				if (!podatki1)
					j_narediPrazenPosiljatelj();
				if (!podatki2)
					j_narediPrazenPrejemnik();
				if (!podatki3)
					j_narediPrazenDokument();
				if (!podatki4)
					j_narediPrazenPostavkeDokumenta();
				if (!zakljucenPrejemnik) {
					izhodniTok.println(j_zamik(2) + "</" + OznakeFakture.prejemnik[9] + ">");
					izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[2] + ">");
					zakljucenPrejemnik = true; }
				// dolociKontrolniZapis also closes the root element.
				dolociKontrolniZapis(str.substring(1));
				podatkiZ = true;
				break;
			default:
				// An unknown first character is a hard error: it is reported and the program
				// exits.
				napaka = true;
				j_zapisiVPorocilo("Napaka: Napačna vrsta podatkov - vrstica " + stVrstice + ".");
				j_zapisiVPorociloStatusnaVrstica(! napaka);
				j_koncaj();
			}
			shrTipZapisa = str.charAt(0); }
		// If no control record closes the file, a file with no non-blank line is an error.
		// Otherwise a warning is logged and the structure is completed with placeholders and an
		// empty control record, so the XML is still closed properly.
		if (shrTipZapisa != 'Z') {
			if (!podatki0) {
				napaka = true;
				j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj(); }
			j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");
			if (!podatki1)
				j_narediPrazenPosiljatelj();
			if (!podatki2)
				j_narediPrazenPrejemnik();
			if (!podatki3)
				j_narediPrazenDokument();
			if (!podatki4)
				j_narediPrazenPostavkeDokumenta();
			if (!zakljucenPrejemnik) {
				izhodniTok.println(j_zamik(2) + "</" + OznakeFakture.prejemnik[9] + ">");
				izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[2] + ">");
				zakljucenPrejemnik = true; }
			dolociPrazniKontrolniZapis();
			podatkiZ = true; }
		// The input is closed before validation, and inZapri is cleared so j_koncaj does not close
		// it again.
		in.close(); inZapri = false;
		if (!napaka) {
			// Closing the output and clearing brisiIzhodniTok keeps the XML file; j_koncaj would
			// otherwise delete it.
			izhodniTok.close(); brisiIzhodniTok = false;
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			// A leading '*' in the returned string marks failure, with the message in the rest,
			// which is forced into the report. Otherwise the string is the schema location handed
			// to the validator.
			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "Ripfakture.xsd");
			if (dirXsd.startsWith("*")) {
				j_zapisiVPorocilo(dirXsd.substring(1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
				napaka = true; }
			else {
				// The buffered report is written first, so the validator's messages on por follow
				// it. zapisiPorociloVKoncaj is cleared so j_koncaj does not repeat the buffer.
				j_porocilo(); zapisiPorociloVKoncaj = false;
				PreveriPoShemiFakture.napake = por;
				// stVrsticLoga is passed as the limit on printed validation rows. A false result
				// sets napaka, which makes the exit code 1.
				if (!PreveriPoShemiFakture.preveri(fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga))
					napaka = true; }
		} else j_zapisiVPorociloStatusnaVrstica(!napaka);
	} catch (Exception ex) {
		// Any exception ends as a failed conversion. If the output was still unfinished,
		// brisiIzhodniTok is still true and j_koncaj deletes the partial XML.
		napaka = true;
		System.out.println(ex.toString());
		j_zapisiVPorocilo(ex.toString());
		j_zapisiVPorociloStatusnaVrstica(!napaka); }
	j_koncaj();
}

/**
 * Writes the report unless it was already written, closes the report writer, closes the input if
 * it is open, and closes and deletes the XML while it is marked unfinished. It exits with 0 on
 * success and 1 when napaka is set. Cleanup exceptions are printed and do not change the status.
 */
private static void j_koncaj() {
try {
	if (zapisiPorociloVKoncaj)
		j_porocilo();
	// por is non-null here: either j_porocilo has just created it, or it was created before
	// zapisiPorociloVKoncaj was cleared.
	por.close();
	if (inZapri)
		in.close();
	if (brisiIzhodniTok) {
		izhodniTok.close();
		File pathName = new File(fileNameXml);
		if (pathName.exists())
			pathName.delete(); }
} catch (Exception ex) { System.out.println(ex.toString()); }
if (!napaka) System.exit(0);
else System.exit(1);
}

/**
 * Writes the placeholder element, warns with the line number of the record that exposed the gap,
 * and sets the same flag the real record would set.
 */
private static void j_narediPrazenPodatkiOposiljki() throws Exception {
	dolociPrazniPodatkiOposiljki();
	j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica " + stVrstice + ".");
	podatki0 = true;
}

private static void j_narediPrazenPosiljatelj() throws Exception {
	dolociPrazniPosiljatelj();
	j_zapisiVPorocilo("Opozorilo: Manjka zapis Posiljatelj - vrstica " + stVrstice + ".");
	podatki1 = true;
}

/**
 * Mirrors case '2': it counts a recipient and resets the document state. It runs only while no
 * recipient has been seen, because podatki2 is never cleared, so no earlier recipient needs
 * closing.
 */
private static void j_narediPrazenPrejemnik() throws Exception {
	dolociPrazniPrejemnik();
	stPrejemnik++;
	stDokument = 0;
	j_zapisiVPorocilo("Opozorilo: Manjka zapis Prejemnik - vrstica " + stVrstice + ".");
	podatki2 = true; podatki3 = false; podatki4 = false;
 }

private static void j_narediPrazenDokument() throws Exception {
	dolociPrazniDokument();
	stDokument++;
	j_zapisiVPorocilo("Opozorilo: Manjka zapis Dokument - vrstica " + stVrstice + ".");
	podatki3 = true; podatki4 = false;
}

private static void j_narediPrazenPostavkeDokumenta() throws Exception {
	dolociPrazniPostavkeDokumenta();
	j_zapisiVPorocilo("Opozorilo: Manjka zapis PostavkeDokumenta - vrstica " + stVrstice + ".");
	podatki4 = true;
}

/**
 * Marks the run as failed, loads usage text into the report and echoes the report from slot 1
 * onward; slot 0 holds the version header, which was already printed.
 */
private static void j_navodilo() {
napaka = true;
j_zapisiVPorocilo("Napačni parametri!");
j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
j_zapisiVPorocilo("	vhodna_datoteka            : ime vhodne ASCII datoteke");
j_zapisiVPorocilo("	izhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
j_zapisiVPorocilo("	log_datoteka               : ime generirane datoteke - poročila (opcijsko)");
j_zapisiVPorocilo("	st_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
j_zapisiVPorocilo("Primeri uporabe:");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt FaktTest.xml FaktTest.log");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt FaktTest.xml");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt FaktTest.xml FaktTest.log 500");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt FaktTest.xml 500");
j_zapisiVPorocilo("	java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml FaktTest.txt 500");
j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
for (int i = 1; i < stVrsticPorocila; i++)
	System.out.println(vrsticePorocila[i]);
}

/**
 * Opens the log once and lazily, falling back first to FaktPor.log in the working directory and
 * then to standard output with auto-flush. It then writes every buffered line, including the
 * header in slot 0.
 */
private static void j_porocilo() {
if (por == null)
	try {
		por = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(fileNameLog), "Cp1250")); }
		catch (Exception ex) {
			try { por = new PrintWriter(new OutputStreamWriter(
						new FileOutputStream("FaktPor.log"), "Cp1250")); }
			catch (Exception exx) {
				System.out.println(exx.toString());
				por = new PrintWriter(System.out, true); } }
for (int i = 0; i < stVrsticPorocila; i++)
	por.println(vrsticePorocila[i]);
}

private static void j_zapisiVPorocilo(String vrsticaPorocila) {
	j_zapisiVPorocilo(vrsticaPorocila, false);
}

/**
 * Unforced lines fill the buffer up to slot 98, slot 99 receives "..." as a truncation mark, and
 * later unforced lines are dropped. Forced lines are always appended. For example, at count 99 an
 * unforced message stores "..." and the count becomes 100; the next unforced message is discarded.
 */
private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
	if (!vednoIzpisi && stVrsticPorocila >= maxDolPorocila)
		return;
	// This point is reached only by forced lines, because unforced ones stop at 100. The array is
	// asked for count+10 slots, and maxDataLen rises by 10 to match.
	if (stVrsticPorocila >= maxDataLen) {
		vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
		maxDataLen = maxDataLen+10; 	}
	if (vednoIzpisi || stVrsticPorocila != maxDolPorocila-1)
		vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
	else
		vrsticePorocila[stVrsticPorocila] = "...";
	stVrsticPorocila++;
}

private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
	j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
}

/**
 * Callers pass !napaka. The status and a blank line are forced, so they appear even when the
 * report is at its cap, and the status is also echoed to the console.
 */
private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
String status;
if (uspesnost)
	status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": USPESNO";
else
	status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": NI USPESNO";
j_zapisiVPorocilo(status, true);
j_zapisiVPorocilo("", true);
System.out.println(status);
}

/**
 * This method only records the error; the caller must still call j_koncaj.
 */
private static void j_napakaDolzina(int stVrstice) {
napaka = true;
j_zapisiVPorocilo("Napaka: Napačno dolžina podatkov - vrstica " + stVrstice + ".");
j_zapisiVPorociloStatusnaVrstica(!napaka);
}

private static void j_napakaZaporedje(int stVrstice) {
napaka = true;
j_zapisiVPorocilo("Napaka: Napačno zaporedje podatkov - vrstica " + stVrstice + ".");
j_zapisiVPorociloStatusnaVrstica(!napaka);
}

/**
 * The sending-data element is the first thing written, so it also emits the prolog and opens the
 * root. Each DolPodFakture row is {length, offset}; for example, {5, 3} reads characters 3 to 7 of
 * the text after the type character. Each TipPodFakture row is {format type, mandatory flag}.
 */
private static void dolociPodatkiOposiljki(String vrstica) throws Exception {
	j_začetekRIPFAKTURE();
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[0] + ">");
	for (int i = 0; i < DolPodFakture.podatkiOposiljki.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.podatkiOposiljki[i][1], DolPodFakture.podatkiOposiljki[i][1]+DolPodFakture.podatkiOposiljki[i][0]);
		if (napolni(TipPodFakture.podatkiOposiljki[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.podatkiOposiljki[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.podatkiOposiljki[i][0]));
			izhodniTok.println("</" + OznakeFakture.podatkiOposiljki[i] + ">"); }
		}
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[0] + ">");
}

/**
 * With vsebinaPolja empty, napolni passes only mandatory fields, so the placeholder holds just the
 * mandatory elements, each empty.
 */
private static void dolociPrazniPodatkiOposiljki() throws Exception {
	j_začetekRIPFAKTURE();
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[0] + ">");
	for (int i = 0; i < DolPodFakture.podatkiOposiljki.length; i++) {
		vsebinaPolja = "";
		if (napolni(TipPodFakture.podatkiOposiljki[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.podatkiOposiljki[i] + ">");
			izhodniTok.println("</" + OznakeFakture.podatkiOposiljki[i] + ">");
		} }
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[0] + ">");
}

/**
 * The first field is always written, bypassing napolni and vrniASCII2XML. Its trimmed value is
 * kept when it is longer than five characters; otherwise, a length of exactly five included, it
 * goes through StringUtil.padLeft with '0' and width 5.
 */
private static void dolociPosiljatelj(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[1] + ">");
	if (vrstica.substring(DolPodFakture.posiljatelj[0][1], DolPodFakture.posiljatelj[0][1]+DolPodFakture.posiljatelj[0][0]).trim().length() > 5) {
		vsebinaPolja = vrstica.substring(DolPodFakture.posiljatelj[0][1], DolPodFakture.posiljatelj[0][1]+DolPodFakture.posiljatelj[0][0]).trim();	}
	else	vsebinaPolja = StringUtil.padLeft(vrstica.substring(DolPodFakture.posiljatelj[0][1], DolPodFakture.posiljatelj[0][1]+DolPodFakture.posiljatelj[0][0]).trim(), '0', 5);
	izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.posiljatelj[0] + ">");
	izhodniTok.print(vsebinaPolja);
	izhodniTok.println("</" + OznakeFakture.posiljatelj[0] + ">");
	for (int i = 1; i < DolPodFakture.posiljatelj.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.posiljatelj[i][1], DolPodFakture.posiljatelj[i][1]+DolPodFakture.posiljatelj[i][0]);
		if (napolni(TipPodFakture.posiljatelj[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.posiljatelj[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.posiljatelj[i][0]));
			izhodniTok.println("</" + OznakeFakture.posiljatelj[i] + ">"); }
		}
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[1] + ">");
}

private static void dolociPrazniPosiljatelj() throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[1] + ">");
	for (int i = 0; i < DolPodFakture.posiljatelj.length; i++) {
		vsebinaPolja = "";
		if ( napolni(TipPodFakture.posiljatelj[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.posiljatelj[i] + ">");
			izhodniTok.println("</" + OznakeFakture.posiljatelj[i] + ">");
		} }
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[1] + ">");
}

/**
 * Opens the recipient element and leaves it open for documents; main closes it later.
 */
private static void dolociPrejemnik(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[2] + ">");
	for (int i = 0; i < DolPodFakture.prejemnik.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.prejemnik[i][1], DolPodFakture.prejemnik[i][1]+DolPodFakture.prejemnik[i][0]);
		if (napolni(TipPodFakture.prejemnik[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.prejemnik[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.prejemnik[i][0]));
			izhodniTok.println("</" + OznakeFakture.prejemnik[i] + ">"); }
		}
}

private static void dolociPrazniPrejemnik() throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[2] + ">");
	for (int i = 0; i < DolPodFakture.prejemnik.length; i++) {
		vsebinaPolja = "";
		if (napolni(TipPodFakture.prejemnik[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.prejemnik[i] + ">");
			izhodniTok.println("</" + OznakeFakture.prejemnik[i] + ">");
		} }
}

/**
 * Opens the document element, named by OznakeFakture.prejemnik[9], at level 2 and leaves it open
 * for item blocks; main closes it.
 */
private static void dolociDokument(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(2) + "<" + OznakeFakture.prejemnik[9] + ">");
	for (int i = 0; i < DolPodFakture.dokument.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.dokument[i][1], DolPodFakture.dokument[i][1]+DolPodFakture.dokument[i][0]);
		if (napolni(TipPodFakture.dokument[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(3) + "<" + OznakeFakture.dokument[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.dokument[i][0]));
			izhodniTok.println("</" + OznakeFakture.dokument[i] + ">"); }
		}
}

private static void dolociPrazniDokument() throws Exception {
	izhodniTok.println(j_zamik(2) + "<" + OznakeFakture.prejemnik[9] + ">");
	for (int i = 0; i < DolPodFakture.dokument.length; i++) {
		vsebinaPolja = "";
		if (napolni(TipPodFakture.dokument[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(3) + "<" + OznakeFakture.dokument[i] + ">");
			izhodniTok.println("</" + OznakeFakture.dokument[i] + ">");
		} }
}

/**
 * The item block is opened and closed here, so each '4' record produces a self-contained block.
 */
private static void dolociPostavkeDokumenta(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(3) + "<" + OznakeFakture.dokument[16] + ">");
	for (int i = 0; i < DolPodFakture.postavkeDokumenta.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.postavkeDokumenta[i][1], DolPodFakture.postavkeDokumenta[i][1]+DolPodFakture.postavkeDokumenta[i][0]);
		if (napolni(TipPodFakture.postavkeDokumenta[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(4) + "<" + OznakeFakture.postavkeDokumenta[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.postavkeDokumenta[i][0]));
			izhodniTok.println("</" + OznakeFakture.postavkeDokumenta[i] + ">"); }
		}
	izhodniTok.println(j_zamik(3) + "</" + OznakeFakture.dokument[16] + ">");
}

private static void dolociPrazniPostavkeDokumenta() throws Exception {
	izhodniTok.println(j_zamik(3) + "<" + OznakeFakture.dokument[16] + ">");
	for (int i = 0; i < DolPodFakture.postavkeDokumenta.length; i++) {
		vsebinaPolja = "";
		if (napolni(TipPodFakture.postavkeDokumenta[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(4) + "<" + OznakeFakture.postavkeDokumenta[i] + ">");
			izhodniTok.println("</" + OznakeFakture.postavkeDokumenta[i] + ">");
		} }
	izhodniTok.println(j_zamik(3) + "</" + OznakeFakture.dokument[16] + ">");
}

/**
 * Written at level 1 after case 'N' has closed the last recipient.
 */
private static void dolociSeznamNapak(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[3] + ">");
	for (int i = 0; i < DolPodFakture.seznamNapak.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.seznamNapak[i][1], DolPodFakture.seznamNapak[i][1]+DolPodFakture.seznamNapak[i][0]);
		if (napolni(TipPodFakture.seznamNapak[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.seznamNapak[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.seznamNapak[i][0]));
			izhodniTok.println("</" + OznakeFakture.seznamNapak[i] + ">"); }
		}
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[3] + ">");
}

/**
 * Also closes the root, so nothing may be written afterwards; main refuses every record after 'Z'.
 */
private static void dolociKontrolniZapis(String vrstica) throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[4] + ">");
	for (int i = 0; i < DolPodFakture.kontrolniZapis.length; i++) {
		vsebinaPolja = vrstica.substring(DolPodFakture.kontrolniZapis[i][1], DolPodFakture.kontrolniZapis[i][1]+DolPodFakture.kontrolniZapis[i][0]);
		if (napolni(TipPodFakture.kontrolniZapis[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.kontrolniZapis[i] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodFakture.kontrolniZapis[i][0]));
			izhodniTok.println("</" + OznakeFakture.kontrolniZapis[i] + ">"); }
		}
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[4] + ">");
	izhodniTok.println("</RIPFAKTURE>");
}

/**
 * Used when the file ends without a control record. It also closes the root.
 */
private static void dolociPrazniKontrolniZapis() throws Exception {
	izhodniTok.println(j_zamik(1) + "<" + OznakeFakture.RIPFAKTURE[4] + ">");
	for (int i = 0; i < DolPodFakture.kontrolniZapis.length; i++) {
		vsebinaPolja = "";
		if (napolni(TipPodFakture.kontrolniZapis[i][1], vsebinaPolja)) {
			izhodniTok.print(j_zamik(2) + "<" + OznakeFakture.kontrolniZapis[i] + ">");
			izhodniTok.println("</" + OznakeFakture.kontrolniZapis[i] + ">"); 
		} }
	izhodniTok.println(j_zamik(1) + "</" + OznakeFakture.RIPFAKTURE[4] + ">");
	izhodniTok.println("</RIPFAKTURE>");
}

/**
 * Builds the indentation for depth nivo from a four-space unit passed to StringUtil.repeat.
 */
private static String j_zamik(int nivo) {
	return StringUtil.repeat("    ", nivo);
 }

/**
 * The prolog declares UTF-8, matching the encoding of izhodniTok. The schemaLocation names
 * Ripfakture.xsd, the same file name passed to preveriLokXML.
 */
private static void j_začetekRIPFAKTURE() {
	izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	izhodniTok.println("<RIPFAKTURE xsi:schemaLocation=\"http://garberix.si/b2b/fakture Ripfakture.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/fakture\">");
}

// An element is written when it is mandatory ("Y") or has non-blank content.
private static boolean napolni(String obvezenVnos, String vsebina) {
	// Only the exact string "Y" counts as mandatory. For example, an optional field of "   "
	// returns false and its element is left out, while a mandatory "" returns true.
	if (!(obvezenVnos.equals("Y") || vsebina.trim().length() != 0))
		return false;
	return true;
}

}
