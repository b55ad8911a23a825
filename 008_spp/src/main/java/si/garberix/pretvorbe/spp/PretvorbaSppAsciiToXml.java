/*
 * Converts a fixed-width ASCII file of typed records (first character P, O, D, B, K, T, N or Z)
 * into an indented XML document, then validates that document against a schema. main reads the
 * input line by line and dispatches on the record type. Boolean flags and counters in static
 * fields track which records have been seen and which XML elements are still open. When a required
 * parent record is missing, the matching dolociPrazni* method writes an empty element for it and
 * logs a warning. Report lines are buffered in memory and written to a log file, and j_koncaj ends
 * every run through System.exit.
 */
package si.garberix.pretvorbe.spp;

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

/**
 * All state is static and main resets it, so one run uses the class as a single-use state machine;
 * no method is safe to call outside the order main drives.
 */
public class PretvorbaSppAsciiToXml {
	/**
	 * First report line and console banner, also stored in slot 0 of vrsticePorocila.
	 */
	static String         verzija = "Verzija pretvornika: 1.7  Za verzijo XML sheme: od 0007 dalje ";
	static int            stVrstice;               // Število vrstic v vhodni datoteki
	static boolean        napaka;                 // Indikator napake
	static String[]       vrsticePorocila;        // Sporočila programa
	/**
	 * Current capacity of vrsticePorocila; grows by 10 whenever a forced report line would
	 * overflow it.
	 */
	static int            maxDataLen = 100;       // Metrika velikosti
	static int            stVrsticPorocila;          // Dejansko število vrstic
	/**
	 * Cap on ordinary report lines; lines written with vednoIzpisi=true ignore it.
	 */
	static int            maxDolPorocila= 100;
	/**
	 * Input name comes from args[0]; the XML and log names come either from later arguments or
	 * from the input name with its last four characters replaced.
	 */
	static String         fileNameTxt;
	static String         fileNameXml;
	static String         fileNameLog;
	/**
	 * Maximum number of schema error lines passed to PreveriPoShemiSPP.preveri; 200 unless a
	 * numeric argument overrides it.
	 */
	static int            stVrsticLoga;            // Omejitev števila vrstic
	/**
	 * Each flag records that a record of that type (P, O, Z, D, B, K, T), real or synthesized, has
	 * been written; D and B reset the flags of the records nested under them.
	 */
	static boolean        podatkiP;
	static boolean        podatkiO;
	static boolean        podatkiZ;
	static boolean        podatkiD;
	static boolean        podatkiB;
	static boolean        podatkiK;
	static boolean        podatkiT;
	/**
	 * Number of document (D) blocks opened so far; above zero, a new D must first close the
	 * previous block's elements.
	 */
	static int            stSpecifikacija;
	/**
	 * Number of B blocks inside the current D block; reset to 0 by each new D so that the first B
	 * does not close a specifikacija[1] element that was never opened.
	 */
	static int            stPodatkiObolnisnicnihObravnavah;
	/**
	 * False while the acute-treatment element (podatkiObolnisnicnihObravnavah[2]) opened by a B
	 * record is still open, because K and T records are written inside it; whoever closes it sets
	 * this back to true.
	 */
	static boolean        zakljucenaPodatkiOakutniObravnavi= true;

	/**
	 * Scratch value for the field currently being cut out of a record line, shared by all doloci*
	 * methods.
	 */
	static String         vsebinaPolja;
	/**
	 * Log writer, opened lazily by j_porocilo and then handed to the schema checker.
	 */
	static PrintWriter    por;
	static String         dirXsd;
	static PrintWriter    izhodniTok;
	/**
	 * True while the input reader is open, so that j_koncaj knows to close it.
	 */
	static boolean        inZapri = false;
	/**
	 * True from the moment the XML file is created until conversion succeeds; while it is true,
	 * j_koncaj deletes the partial XML file.
	 */
	static boolean        brisiIzhodniTok = false;
	static BufferedReader in;
	/**
	 * Cleared once the buffered report has been written to the log before schema checking, so that
	 * j_koncaj does not write the same lines a second time.
	 */
	static boolean        zapisiPorociloVKoncaj;

	/**
	 * Parses the arguments, converts the input records in file order, closes any elements still
	 * open when the file ends, and runs schema validation. It finishes through j_koncaj, so it
	 * never returns normally.
	 */
	public static void main(String[] args) {

		// Reset every static so that state never carries over from an earlier call in the same
		// JVM.
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "SPPPor.log";
		stVrsticLoga = 200;
		String kodnaTabela = "Cp1250";
		stVrstice = 0;
		napaka = false;
		// Starts at 1 because slot 0 holds the version line set just below.
		stVrsticPorocila = 1;
		podatkiP = false;
		podatkiO = false;
		podatkiZ = false;
		podatkiD = false;
		podatkiB = false;
		podatkiK = false;
		podatkiT = false;
		stSpecifikacija = 0;
		stPodatkiObolnisnicnihObravnavah = 0;
		zakljucenaPodatkiOakutniObravnavi = true;
		vrsticePorocila = new String[100];
		inZapri = false;
		brisiIzhodniTok = false;
		zapisiPorociloVKoncaj = true;

		System.out.println(verzija);
		vrsticePorocila[0] = verzija + "Cas:"
			+ Formatiranje.dateTimeToString(new java.util.Date());

		// PREVERITEV vsebine PARAMETROV
		if (args.length<1 || args.length>4) {
			// j_koncaj calls System.exit, so each j_navodilo/j_koncaj pair stops the program here.
			j_navodilo();
			j_koncaj();
		}
		// A digit-only argument is allowed only in the last position and never in the first, and a
		// fourth argument must be digits; for example, "in.txt 500" passes but "in.txt 500
		// out.xml" fails.
		for (int i=0; i<args.length; i++) {
			if ((NumberUtil.isDigits(args[i]) && (i==0 || i!=args.length -1)) ||
				(!NumberUtil.isDigits(args[i]) && (i==3))) {
				j_navodilo();
				j_koncaj();
			}
		}
		// The input name needs at least five characters and a dot four from the end (a
		// three-letter extension, e.g. "a.txt"), and it must not end in .xml or .log, so the
		// derived names never overwrite it.
		if (args[0].trim().length()<5 ||
			!args[0].trim().substring(args[0].trim().length()-4,args[0].trim().length()-3).equals(".") ||
			StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML") ||
			StringUtil.right(args[0].trim(),4).toUpperCase().equals(".LOG")) {// Napak tip datoteke
			j_navodilo();
			j_koncaj();
		}

		fileNameTxt = args[0].trim();

		// A non-numeric second argument is the XML name and must end in .xml.
		if (args.length!=1 && !NumberUtil.isDigits(args[1])) {
			if (args[1].trim().length()<5 || !StringUtil.right(args[1].trim(),4).toUpperCase().equals(".XML")) {
				j_navodilo();
				j_koncaj();
			}
			fileNameXml = args[1];
			// A non-numeric third argument is the log name and must differ from both other files;
			// only then can a numeric fourth argument follow.
			if (args.length!=2 && !NumberUtil.isDigits(args[2])) {
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
					j_navodilo();
					j_koncaj();
				}
				fileNameLog = args[2].trim();
				if (args.length==4 && NumberUtil.isDigits(args[3])) {
					stVrsticLoga = Integer.parseInt(args[3]);
				}
			}
			else {
				// A numeric third argument sets the log line limit, and the log name is derived
				// from the input name.
				if (args.length>2){
					stVrsticLoga = Integer.parseInt(args[2]);
				}
				fileNameLog = fileNameTxt.substring(0,fileNameTxt.length() - 4)+".log";
			}
		}
		else {
			// With no second argument or a numeric one, both output names are derived: "Test.txt"
			// becomes "Test.xml" and "Test.log".
			if (args.length>1){
				stVrsticLoga = Integer.parseInt(args[1]);
			}
			fileNameXml = fileNameTxt.substring(0,fileNameTxt.length() - 4)+".xml";
			fileNameLog = fileNameTxt.substring(0,fileNameTxt.length() - 4)+".log";
		}

		// Branje vhodne datoteke
		try {
			// Type of the previous non-blank record; the N case and the end-of-file check both
			// read it.
			char   shrTipZapisa = ' ';
			int    dolzina;
			String str;
			in = new BufferedReader(
				new InputStreamReader(
				new FileInputStream(fileNameTxt),kodnaTabela));
			inZapri = true;

			izhodniTok = new PrintWriter(
				new OutputStreamWriter(
				new FileOutputStream(fileNameXml),"UTF-8"));
			// From here on, any early exit deletes the partial XML file.
			brisiIzhodniTok = true;

			while ((str = in.readLine()) != null) {
				// Line numbers count blank lines too, so the numbers in messages match the
				// physical lines of the input file.
				stVrstice ++;
				if (str.trim().equals("")) {
					continue;
				}

				// Each case checks the exact line length, type character included, then checks
				// ordering, then writes empty parents where needed, and finally passes the line
				// without its type character to the matching dolociX method.
				switch (str.charAt(0)) {
				case 'P':
					dolzina = 17;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					// A second P record is an ordering error.
					if (podatkiP) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// P also writes the XML declaration and root start tag, so it must be the
					// first output of the file.
					dolociPodatkiOposiljki(str.substring(1));
					podatkiP =true;
					break;
				case 'O':
					dolzina = 120;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiO) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// Every later record first writes an empty P (and with it the root element)
					// when P is missing, so the root element is always opened first.
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					dolociPodatkiOposiljatelju(str.substring(1));
					podatkiO =true;
					break;
				case 'D':
					dolzina = 86;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					// Once Z has closed the root, D, B, K and T records are rejected.
					if (podatkiZ) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					if (!podatkiO) {
						j_narediPrazenPodatkiOposiljatelju();
					}

					// Closes the previous document block: first an empty B if that block had none,
					// then any open acute-treatment element, then specifikacija[1] and RIPSPP[2].
					if (stSpecifikacija > 0) {
						if (!podatkiB) {
							j_narediPrazenPodatkiObolnisnicnihObravnavah();
						}
						if (!zakljucenaPodatkiOakutniObravnavi) {
							zakljucenaPodatkiOakutniObravnavi = true;
							izhodniTok.println(j_zamik(3)+"</"
								+ OznakeSPP.podatkiObolnisnicnihObravnavah[2]
								+ ">");
						}
						izhodniTok.println(j_zamik(2)+"</"
							+OznakeSPP.specifikacija[1]+">");
						izhodniTok.println(j_zamik(1)+"</"
							+OznakeSPP.RIPSPP[2]+">");

					}
					// The count goes up before writing, so the next D sees a value above zero and
					// knows to close this block.
					stSpecifikacija++;
					dolociPodatkiOdokumentu(str.substring(1));
					stPodatkiObolnisnicnihObravnavah = 0;
					podatkiD = true;
					podatkiB = false;
					podatkiK = false;
					podatkiT = false;
					break;
				case 'B':
					dolzina = 361;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiZ) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					if (!podatkiO) {
						j_narediPrazenPodatkiOposiljatelju();
					}
					// A B record without a current D gets an empty D block, which also resets the
					// B counter to 0.
					if (!podatkiD) {
						j_narediPrazenPodatkiOdokumentu();
					}
					// Closes the previous B's specifikacija[1] (and its acute element if still
					// open) before opening a new one within the same D block.
					if (stPodatkiObolnisnicnihObravnavah > 0) {
						if (!zakljucenaPodatkiOakutniObravnavi) {
							zakljucenaPodatkiOakutniObravnavi = true;
							izhodniTok.println(j_zamik(3)+"</"
								+ OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");
						}
						izhodniTok.println(j_zamik(2)+"</"
							+ OznakeSPP.specifikacija[1]
							+ ">");
					}

					stPodatkiObolnisnicnihObravnavah ++;
					dolociPodatkiObolnisnicnihObravnavah(str.substring(1));
					podatkiB = true;
					podatkiK = false;
					podatkiT = false;
					break;
				case 'K':
					dolzina = 20;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiZ) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					if (!podatkiO) {
						j_narediPrazenPodatkiOposiljatelju();
					}
					if (!podatkiD) {
						j_narediPrazenPodatkiOdokumentu();
					}
					// K is nested inside the acute element of a B block, so a missing B is
					// synthesized first; a repeated K just adds another element.
					if (!podatkiB) {
						j_narediPrazenPodatkiObolnisnicnihObravnavah();
					}

					dolociTerapevtskiAliDiagnosticniPostopki(str.substring(1));

					podatkiK = true;
					break;
				case 'T':
					dolzina = 21;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiZ) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					if (!podatkiO) {
						j_narediPrazenPodatkiOposiljatelju();
					}
					if (!podatkiD) {
						j_narediPrazenPodatkiOdokumentu();
					}
					if (!podatkiB) {
						j_narediPrazenPodatkiObolnisnicnihObravnavah();
					}

					// Like K, a T record is written inside the open acute element and may repeat.
					dolociZdravila(str.substring(1));

					podatkiT = true;
					break;
				case 'N':
					dolzina = 124;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}

					// An N record may only follow a K, T, N or B record; for example, N right
					// after D is an ordering error.
					if (!(shrTipZapisa=='K' || shrTipZapisa=='T' 
						|| shrTipZapisa=='N'
						|| shrTipZapisa=='B')) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}

					// The error list is a sibling of the acute element, so the acute element must
					// be closed before it is written.
					if (!zakljucenaPodatkiOakutniObravnavi) {
						zakljucenaPodatkiOakutniObravnavi = true;
						izhodniTok.println(j_zamik(3)+"</"
							+OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");
					}

					dolociSeznamNapak(str.substring(1));
					break;

				case 'Z':
					dolzina = 24;
					if (str.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}

					if (podatkiZ) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiP) {
						j_narediPrazenPodatkiOposiljki();
					}
					if (!podatkiO) {
						j_narediPrazenPodatkiOposiljatelju();
					}
					if (!podatkiD) {
						j_narediPrazenPodatkiOdokumentu();
					}
					if (!podatkiB) {
						j_narediPrazenPodatkiObolnisnicnihObravnavah();
					}

					// Z closes everything still open, down to RIPSPP[2], before writing the
					// control record, which also closes the root.
					if (!zakljucenaPodatkiOakutniObravnavi) {
						zakljucenaPodatkiOakutniObravnavi = true;
						izhodniTok.println(j_zamik(3)+"</"
							+OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");
					}

					izhodniTok.println(j_zamik(2)+"</"
						+OznakeSPP.specifikacija[1]+">");
					izhodniTok.println(j_zamik(1)+"</"
						+OznakeSPP.RIPSPP[2]+">");


					dolociKontrolniZapis(str.substring(1));
					podatkiZ = true;
					break;

				// Unknown type characters stop the run, and the partial XML file is deleted.
				default:    // Napaka: Neznan tip zapisa
					napaka = true;
					j_zapisiVPorocilo(
						"Napaka: Napa\u010dna vrsta podatkov - vrstica "+stVrstice+".");
					j_zapisiVPorociloStatusnaVrstica(!napaka);

					j_koncaj();
				} // switch			
				// Set after the switch, so the N check above sees the type of the record before
				// the current one.
				shrTipZapisa = str.charAt(0);
			}  // while ((str = in.readLine()) != null)

			// The file did not end with Z: either nothing was converted, or the structure is
			// completed with empty records and an empty control record.
			if (shrTipZapisa != 'Z') {
				// podatkiP is still false only if no record was processed, since every record type
				// writes P first, so this is the empty-file case.
				if (!podatkiP) {
					napaka = true;
					j_zapisiVPorocilo(
						"Napaka: Datoteka je prazna.");
					j_zapisiVPorociloStatusnaVrstica(!napaka);

					j_koncaj();
				}

				j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaklju\u010di z zapisom tipa KontrolniZapis.");
				if (!podatkiO) {
					j_narediPrazenPodatkiOposiljatelju();
				}
				if (!podatkiD) {
					j_narediPrazenPodatkiOdokumentu();
				}
				if (!podatkiB) {
					j_narediPrazenPodatkiObolnisnicnihObravnavah();
				}

				// Same closing order as in the Z case, so a truncated file still produces
				// well-formed XML.
				if (!zakljucenaPodatkiOakutniObravnavi) {
					zakljucenaPodatkiOakutniObravnavi = true;
					izhodniTok.println(j_zamik(3)+"</"
						+OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");
				}

				izhodniTok.println(j_zamik(2)+"</"
					+OznakeSPP.specifikacija[1]+">");
				izhodniTok.println(j_zamik(1)+"</"
					+OznakeSPP.RIPSPP[2]+">");

				dolociPrazniKontrolniZapis();
				podatkiZ = true;
			}


			// Zapiranje vhodne datoteke 
			in.close();
			// Marks the input as closed so that j_koncaj does not close it again.
			inZapri = false;
			if (!napaka) {
				// Zapri izhodno datoteko in jo ne brisi
				izhodniTok.close();
				// The XML is complete, so it is kept even if schema validation later fails.
				brisiIzhodniTok = false;
				j_zapisiVPorociloStatusnaVrstica(!napaka);

				// Preverjanje XML dokumenta na podlagi sheme


				dirXsd = Preverjanje.preveriLokXML(fileNameXml,"RIPSPP.xsd");
				if (dirXsd.startsWith("*")) {
					j_zapisiVPorocilo(dirXsd.substring(1),true);
					j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
					napaka=true;
				}

				else {
					// Writes the buffered report now, because the schema checker appends to the
					// same log writer after it.
					j_porocilo();
					zapisiPorociloVKoncaj=false;
					PreveriPoShemiSPP.napake = por;
					if (!PreveriPoShemiSPP.preveri(
						fileNameXml,dirXsd,"ASCII2XML",fileNameTxt, stVrsticLoga)) {
						napaka=true;
					}
				}
			}
			else {
				j_zapisiVPorociloStatusnaVrstica(!napaka);
			}

		}
		catch (Exception ex) {
			// Any I/O or parsing exception marks the run as failed, so j_koncaj deletes the
			// partial XML file.
			napaka = true;
			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
		}

		// Every path ends here or in an earlier j_koncaj, and the exit code is 1 if any error was
		// recorded.
		j_koncaj();
	}


	/**
	 * Final cleanup and exit. It writes the report if it has not been written yet, closes the log
	 * and input, deletes the XML file while brisiIzhodniTok is true, and exits with 0 or 1
	 * depending on napaka. Cleanup failures are only printed.
	 */
	private static void j_koncaj() {
		try {
			if (zapisiPorociloVKoncaj) {j_porocilo();}
			if (por != null) {por.close();}
			if (inZapri) {in.close();}
			if (brisiIzhodniTok) {
				izhodniTok.close();
				File pathName = new File(fileNameXml);
				if (pathName.exists()) pathName.delete();
			}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		if (!napaka) {System.exit(0);}
		else {System.exit(1);}
	}

	/**
	 * Each j_narediPrazen* method writes an empty element through its dolociPrazni* partner, logs
	 * a warning with the current line number, and updates the flags and counters exactly as a real
	 * record of that type would.
	 */
	private static void j_narediPrazenPodatkiOposiljki() throws Exception {
		dolociPrazniPodatkiOposiljki();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica "+stVrstice+".");
		podatkiP = true;
	}

	private static void j_narediPrazenPodatkiOposiljatelju() throws Exception {
		dolociPrazniPodatkiOposiljatelju();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljatelju - vrstica "+stVrstice+".");
		podatkiO = true;
	}

	/**
	 * Mirrors case D: it counts a new document block and resets the B counter and the nested
	 * flags.
	 */
	private static void j_narediPrazenPodatkiOdokumentu() throws Exception {
		stSpecifikacija++;
		dolociPrazniPodatkiOdokumentu();
		stPodatkiObolnisnicnihObravnavah = 0;
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOdokumentu - vrstica "+stVrstice+".");
		podatkiD = true;
		podatkiB = false;
		podatkiK = false;
		podatkiT = false;
	}


	/**
	 * Mirrors case B by counting the block; it leaves the acute element open, so K, T or N can
	 * follow.
	 */
	private static void j_narediPrazenPodatkiObolnisnicnihObravnavah() throws Exception {
		stPodatkiObolnisnicnihObravnavah++;
		dolociPrazniPodatkiObolnisnicnihObravnavah();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiObolnisnicnihObravnavah - vrstica "+stVrstice+".");
		podatkiB = true;
		podatkiK = false;
		podatkiT = false;
	}


	private static void j_narediPrazenTerapevtskiAliDiagnosticniPostopki() throws Exception {
		dolociPrazniTerapevtskiAliDiagnosticniPostopki();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis TerapevtskiAliDiagnosticniPostopki - vrstica "+stVrstice+".");
		podatkiK = true;
	}


	private static void j_narediPrazenZdravila() throws Exception {
		dolociPrazniZdravila();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis Zdravila - vrstica "+stVrstice+".");
		podatkiT = true;
	}


	/**
	 * Marks the run as failed, queues the usage text and a failure status, and echoes them to the
	 * console starting at index 1 because the version line was already printed.
	 */
	private static void j_navodilo() {
		napaka = true;
		j_zapisiVPorocilo("Napa\u010dni parametri!");
		j_zapisiVPorocilo(
			"Na\u010din uporabe: java -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]" );

		j_zapisiVPorocilo(
			"\tvhodna_datoteka            : ime vhodne ASCII datoteke" );
		j_zapisiVPorocilo(
			"\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)" );
		j_zapisiVPorocilo(
			"\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)" );
		j_zapisiVPorocilo(
			"\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)" );
		j_zapisiVPorocilo(					"Primeri uporabe:" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt Test.xml Test.log" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt Test.xml" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt Test.xml Test.log 500" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt Test.xml 500" );
		j_zapisiVPorocilo(
			"\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml Test.txt 500" );
		j_zapisiVPorocilo(			"Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO" );


		for (int i = 1; i < stVrsticPorocila; i++) {
			System.out.println(vrsticePorocila[i]);
		}
	}

	/**
	 * Opens the log on first use, Cp1250 encoded; if fileNameLog cannot be created it falls back
	 * to SPPPor.log in the working directory, and if that also fails it returns without writing.
	 * It then writes every buffered line from slot 0, so calling it twice duplicates the report.
	 */
	private static void j_porocilo() {
		if (por == null) {
			try {
				por = new PrintWriter(
					new OutputStreamWriter(
					new FileOutputStream(fileNameLog),"Cp1250"));
			}
			catch (Exception ex) {
				try {
					por = new PrintWriter(
						new OutputStreamWriter(
						new FileOutputStream("SPPPor.log"),"Cp1250"));
				}
				catch (Exception  es){
					System.out.println(es.toString());
					return;
				}
			}
		}

		for (int i = 0; i < stVrsticPorocila; i++) {
			por.println(vrsticePorocila[i]);
		}
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila,false);
	}

	/**
	 * Appends one report line. Ordinary lines stop at maxDolPorocila: the line that would fill
	 * slot 99 is replaced by "..." and later ordinary lines are dropped. Lines with
	 * vednoIzpisi=true, such as status lines, are always added, and the array grows by 10 when
	 * full. Example: with 100 lines stored, an ordinary line is dropped, while a forced one grows
	 * capacity to 110 and lands in slot 100.
	 */
	private static void j_zapisiVPorocilo(
		String vrsticaPorocila, boolean vednoIzpisi) {
		if (!vednoIzpisi) {
			if (stVrsticPorocila >= maxDolPorocila) { return;}
		}
		if (stVrsticPorocila>= maxDataLen) {
			vrsticePorocila =
				(String[])Util.resizeArray(vrsticePorocila, stVrsticPorocila + 10);
			maxDataLen = maxDataLen + 10;
		}
		if (!vednoIzpisi)
			if (stVrsticPorocila == maxDolPorocila - 1) {
				vrsticePorocila[stVrsticPorocila] = "...";
			}
			else {
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			}
		else
			vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;

		stVrsticPorocila ++;
	}

	private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
		j_zapisiVPorocilo("Vrstica \u0161t. "+stVrstice+" je prazna!");
	}

	/**
	 * Callers pass !napaka. The status and a blank separator line are forced into the report so
	 * that they appear even after the cap is reached.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;
		if (uspesnost) {
			status = "Status pretvorbe "+fileNameTxt
				+" v "+fileNameXml
				+": USPESNO";
		}
		else {
			status = "Status pretvorbe "+fileNameTxt
				+" v "+fileNameXml
				+": NI USPESNO";
		}
		j_zapisiVPorocilo(status,true);
		j_zapisiVPorocilo("",true);
		System.out.println(status);
	}

	/**
	 * The next step in every caller is j_koncaj, so this only records the failure.
	 */
	private static void j_napakaDolzina(int stVrstice) {
		napaka = true;
		j_zapisiVPorocilo("Napaka: Napa\u010dno dol\u017eina podatkov - vrstica "+stVrstice+".");
		j_zapisiVPorociloStatusnaVrstica(!napaka);
	}

	private static void j_napakaZaporedje(int stVrstice) {
		napaka = true;
		j_zapisiVPorocilo("Napaka: Napa\u010dno zaporedje podatkov - vrstica "+stVrstice+".");
		j_zapisiVPorociloStatusnaVrstica(!napaka);
	}

	/**
	 * Writes the XML header, opens the root, then writes one child element per field of the P
	 * record.
	 */
	private static void dolociPodatkiOposiljki(String vrstica) throws Exception	{
		j_začetekRIPSPP();
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[0]+">");
		for (int i=0; i<DolPodSPP.podatkiOposiljki.length; i++) {

			// Column tables hold length in [i][0] and offset in [i][1], counted from the first
			// character after the record type; for example, length 4 at offset 2 gives
			// substring(2, 6).
			vsebinaPolja =
				vrstica.substring(DolPodSPP.podatkiOposiljki[i][1],
				DolPodSPP.podatkiOposiljki[i][1] + DolPodSPP.podatkiOposiljki[i][0]);

			// A field is written when the type table marks it "Y" or when its text is non-blank;
			// optional blank fields are left out.
			if (napolni(TipPodSPP.podatkiOposiljki[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.podatkiOposiljki[i]+">");

				// Field text is converted by Formatiranje according to the type code in [i][0].
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOposiljki[i][0],true));

				izhodniTok.println(
					"</"+OznakeSPP.podatkiOposiljki[i]+">");

			} // if
		} // for
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[0]+">");
	} // dolociPodatkiOposiljki


	/**
	 * The dolociPrazni* methods loop over the same tables with empty content, so only fields
	 * marked "Y" appear, as empty elements.
	 */
	private static void dolociPrazniPodatkiOposiljki() throws Exception	{
		j_začetekRIPSPP();
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[0]+">");
		for (int i=0; i<DolPodSPP.podatkiOposiljki.length; i++) {
			vsebinaPolja = "";
			if (napolni(TipPodSPP.podatkiOposiljki[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.podatkiOposiljki[i]+">");
				izhodniTok.println(
					"</"+OznakeSPP.podatkiOposiljki[i]+">");
			}
		}
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[0]+">");
	} // dolociPrazniPodatkiOposiljki


	private static void dolociPodatkiOposiljatelju(String vrstica) throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[1]+">");
		for (int i=0; i<DolPodSPP.podatkiOposiljatelju.length; i++) {
			vsebinaPolja =
				vrstica.substring(DolPodSPP.podatkiOposiljatelju[i][1],
				DolPodSPP.podatkiOposiljatelju[i][1] + DolPodSPP.podatkiOposiljatelju[i][0]);
			if (napolni(TipPodSPP.podatkiOposiljatelju[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.podatkiOposiljatelju[i]+">");

				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOposiljatelju[i][0],true));

				izhodniTok.println(
					"</"+OznakeSPP.podatkiOposiljatelju[i]+">");

			} // if
		} // for
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[1]+">");
	} // dolociPodatkiOposiljatelju


	private static void dolociPrazniPodatkiOposiljatelju() throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[1]+">");
		for (int i=0; i<DolPodSPP.podatkiOposiljatelju.length; i++) {
			vsebinaPolja = "";
			if (napolni(TipPodSPP.podatkiOposiljatelju[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.podatkiOposiljatelju[i]+">");
				izhodniTok.println(
					"</"+OznakeSPP.podatkiOposiljatelju[i]+">");
			}
		}
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[1]+">");
	} // dolociPrazniPodatkiOposiljatelju


	/**
	 * Opens RIPSPP[2] and leaves it open for the B blocks that follow; only specifikacija[0] is
	 * closed here.
	 */
	private static void dolociPodatkiOdokumentu(String vrstica) throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[2]+">");
		izhodniTok.println(j_zamik(2)+"<"+OznakeSPP.specifikacija[0]+">");
		for (int i=0; i<DolPodSPP.podatkiOdokumentu.length; i++) {

			vsebinaPolja =
				vrstica.substring(DolPodSPP.podatkiOdokumentu[i][1],
				DolPodSPP.podatkiOdokumentu[i][1] + DolPodSPP.podatkiOdokumentu[i][0]);

			if (napolni(TipPodSPP.podatkiOdokumentu[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(3)+"<"+
					OznakeSPP.podatkiOdokumentu[i]+">");

				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOdokumentu[i][0],true));

				izhodniTok.println("</"+OznakeSPP.podatkiOdokumentu[i]+">");
			} // if
		} // for
		izhodniTok.println(j_zamik(2)+"</"+OznakeSPP.specifikacija[0]+">");
	} // dolociPodatkiOdokumentu


	private static void dolociPrazniPodatkiOdokumentu() throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[2]+">");
		izhodniTok.println(j_zamik(2)+"<"+OznakeSPP.specifikacija[0]+">");
		for (int i=0; i<DolPodSPP.podatkiOdokumentu.length; i++) {
			vsebinaPolja = "";
			if (napolni(TipPodSPP.podatkiOdokumentu[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(3)+"<"+
					OznakeSPP.podatkiOdokumentu[i]+">");
				izhodniTok.println("</"+OznakeSPP.podatkiOdokumentu[i]+">");
			} // if
		} // for
		izhodniTok.println(j_zamik(2)+"</"+OznakeSPP.specifikacija[0]+">");
	} // dolociPrazniPodatkiOdokumentu


	/**
	 * A B line holds three consecutive column groups: sequence number, insured person and acute
	 * treatment. zac moves the offsets of each group past the end of the previous group. Example:
	 * if the last sequence-number entry has length 5 at offset 0, zac becomes 5 and an
	 * insured-person field at offset 3 is read from index 8.
	 */
	private static void dolociPodatkiObolnisnicnihObravnavah(String vrstica) throws Exception {
		izhodniTok.println(
			j_zamik(2)+"<"+OznakeSPP.specifikacija[1]+">");
		int zac=0;
		int j = 0;
		vsebinaPolja =
			vrstica.substring(DolPodSPP.zaporednaStevilkaBolObravnave[j][1]+zac,
			DolPodSPP.zaporednaStevilkaBolObravnave[j][1]+zac +
			DolPodSPP.zaporednaStevilkaBolObravnave[j][0]);

		if (napolni(TipPodSPP.zaporednaStevilkaBolObravnave[j][1],vsebinaPolja)) {
			izhodniTok.print(j_zamik(3)+"<"+
				OznakeSPP.podatkiObolnisnicnihObravnavah[0]+">");

			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.zaporednaStevilkaBolObravnave[j][0],true));

			izhodniTok.println(
				"</"+OznakeSPP.podatkiObolnisnicnihObravnavah[0]+">");

		} // if

		// The group's end is taken from its last table entry as offset plus length.
		zac +=
			DolPodSPP.zaporednaStevilkaBolObravnave[DolPodSPP.zaporednaStevilkaBolObravnave.length-1][0] +
			DolPodSPP.zaporednaStevilkaBolObravnave[DolPodSPP.zaporednaStevilkaBolObravnave.length-1][1];

		izhodniTok.println(
			j_zamik(3)+"<"+OznakeSPP.podatkiObolnisnicnihObravnavah[1]+">");

		for (int i=0; i<DolPodSPP.podatkiOzavarovaniOsebi.length; i++) {
			vsebinaPolja =
				vrstica.substring(DolPodSPP.podatkiOzavarovaniOsebi[i][1]+zac,
				DolPodSPP.podatkiOzavarovaniOsebi[i][1] + zac +
				DolPodSPP.podatkiOzavarovaniOsebi[i][0]);

			if (napolni(TipPodSPP.podatkiOzavarovaniOsebi[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4)+"<"+
					OznakeSPP.podatkiOzavarovaniOsebi[i]+">");

				// Field 11 of this group uses the two-argument Formatiranje overload instead of
				// the one with the boolean flag.
				if (i == 11) {
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOzavarovaniOsebi[i][0]));
				}	  
				else {
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOzavarovaniOsebi[i][0],true));
				}

				izhodniTok.println(
					"</"+OznakeSPP.podatkiOzavarovaniOsebi[i]+">");

			} // if
		} // for

		izhodniTok.println(
			j_zamik(3)+"</"+OznakeSPP.podatkiObolnisnicnihObravnavah[1]+">");

		zac +=
			DolPodSPP.podatkiOzavarovaniOsebi[DolPodSPP.podatkiOzavarovaniOsebi.length-1][0] +
			DolPodSPP.podatkiOzavarovaniOsebi[DolPodSPP.podatkiOzavarovaniOsebi.length-1][1];

		izhodniTok.println(
			j_zamik(3)+"<"+OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");

		for (int i=0; i<DolPodSPP.podatkiOakutniObravnavi.length; i++) {

			vsebinaPolja =
				vrstica.substring(DolPodSPP.podatkiOakutniObravnavi[i][1]+zac,
				DolPodSPP.podatkiOakutniObravnavi[i][1] + zac +
				DolPodSPP.podatkiOakutniObravnavi[i][0]);

			if (napolni(TipPodSPP.podatkiOakutniObravnavi[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4)+"<"+
					OznakeSPP.podatkiOakutniObravnavi[i]+">");

				// Field 20 of the acute group uses the overload that takes the integer 4.
				if (i == 20) {
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOakutniObravnavi[i][0],4));
				}	  
				else {
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOakutniObravnavi[i][0],true));
				}

				izhodniTok.println("</"+OznakeSPP.podatkiOakutniObravnavi[i]+">");
			} // if
		} // for
		// The acute element stays open for later K and T records; B, D, N, Z or the end of input
		// closes it.
		zakljucenaPodatkiOakutniObravnavi = false;
	} // dolociPodatkiObolnisnicnihObravnavah


	/**
	 * Writes the same three groups with empty content and also leaves the acute element open.
	 */
	private static void dolociPrazniPodatkiObolnisnicnihObravnavah() throws Exception {

		izhodniTok.println(j_zamik(2)+"<"+OznakeSPP.specifikacija[1]+">");

		int j = 0;
		vsebinaPolja = "";
		if (napolni(TipPodSPP.zaporednaStevilkaBolObravnave[j][1],vsebinaPolja)) {
			izhodniTok.print(j_zamik(3)+"<"+
				OznakeSPP.podatkiObolnisnicnihObravnavah[0]+">");
			izhodniTok.println(
				"</"+OznakeSPP.podatkiObolnisnicnihObravnavah[0]+">");
		} 

		izhodniTok.println(
			j_zamik(3)+"<"+OznakeSPP.podatkiObolnisnicnihObravnavah[1]+">");

		for (int i=0; i<DolPodSPP.podatkiOzavarovaniOsebi.length; i++) {

			vsebinaPolja = "";

			if (napolni(TipPodSPP.podatkiOzavarovaniOsebi[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4)+"<"+
					OznakeSPP.podatkiOzavarovaniOsebi[i]+">");
				izhodniTok.println(
					"</"+OznakeSPP.podatkiOzavarovaniOsebi[i]+">");
			} // if
		} // for

		izhodniTok.println(
			j_zamik(3)+"</"+OznakeSPP.podatkiObolnisnicnihObravnavah[1]+">");

		izhodniTok.println(
			j_zamik(3)+"<"+OznakeSPP.podatkiObolnisnicnihObravnavah[2]+">");

		for (int i=0; i<DolPodSPP.podatkiOakutniObravnavi.length; i++) {

			vsebinaPolja = "";

			if (napolni(TipPodSPP.podatkiOakutniObravnavi[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4)+"<"+
					OznakeSPP.podatkiOakutniObravnavi[i]+">");
				izhodniTok.println(
					"</"+OznakeSPP.podatkiOakutniObravnavi[i]+">");
			} // if
		} // for

		zakljucenaPodatkiOakutniObravnavi = false;
	} // dolociPrazniPodatkiObolnisnicnihObravnavah



	/**
	 * Writes a wrapper named by entry 32 of the acute tag table at indent level 4, inside the open
	 * acute element, and fills it from this K line's columns.
	 */
	private static void dolociTerapevtskiAliDiagnosticniPostopki(String vrstica) 
		throws Exception {

		izhodniTok.println(
			j_zamik(4)+"<"+OznakeSPP.podatkiOakutniObravnavi[32]+">");

		for (int i=0; i<DolPodSPP.terapevtskiAliDiagnosticniPostopki.length; i++) {
			vsebinaPolja =
				vrstica.substring(DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][1],
				DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][1] +
				DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][0]);

			if (napolni(TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(5)+"<"+
					OznakeSPP.terapevtskiAliDiagnosticniPostopki[i]+">");

				izhodniTok.print(Formatiranje.vrniASCII2XML
					(vsebinaPolja, 
						TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][0], true));

				izhodniTok.println(
					"</"+OznakeSPP.terapevtskiAliDiagnosticniPostopki[i]+">");
			} // if
		} // for

		izhodniTok.println(
			j_zamik(4)+"</"+OznakeSPP.podatkiOakutniObravnavi[32]+">");
	} // dolociTerapevtskiAliDiagnosticniPostopki


	private static void dolociPrazniTerapevtskiAliDiagnosticniPostopki() 
		throws Exception {

		izhodniTok.println(
			j_zamik(4)+"<"+OznakeSPP.podatkiOakutniObravnavi[32]+">");

		for (int i=0; i<DolPodSPP.terapevtskiAliDiagnosticniPostopki.length; i++) {

			vsebinaPolja = "";

			if (napolni(TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(5)+"<"+
					OznakeSPP.terapevtskiAliDiagnosticniPostopki[i]+">");
				izhodniTok.println(
					"</"+OznakeSPP.terapevtskiAliDiagnosticniPostopki[i]+">");
			} // if 
		} // for 

		izhodniTok.println(
			j_zamik(4)+"</"+OznakeSPP.podatkiOakutniObravnavi[32]+">");
	} // dolociPrazniTerapevtskiAliDiagnosticniPostopki



	/**
	 * Same pattern as the K record, using entry 33 of the acute tag table and the zdravila tables.
	 */
	private static void dolociZdravila(String vrstica) 
		throws Exception {

		izhodniTok.println(
			j_zamik(4)+"<"+OznakeSPP.podatkiOakutniObravnavi[33]+">");

		for (int i=0; i<DolPodSPP.zdravila.length; i++) {

			vsebinaPolja =
				vrstica.substring(DolPodSPP.zdravila[i][1],
				DolPodSPP.zdravila[i][1] + DolPodSPP.zdravila[i][0]);

			if (napolni(TipPodSPP.zdravila[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(5)+
					"<"+OznakeSPP.zdravila[i]+">");

				izhodniTok.print(
					Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.zdravila[i][0],true));

				izhodniTok.println("</"+OznakeSPP.zdravila[i]+">");

			} // if 
		} // for 

		izhodniTok.println(
			j_zamik(4)+"</"+OznakeSPP.podatkiOakutniObravnavi[33]+">");
	} // dolociZdravila


	private static void dolociPrazniZdravila() 
		throws Exception {

		izhodniTok.println(
			j_zamik(4)+"<"+OznakeSPP.podatkiOakutniObravnavi[33]+">");

		for (int i=0; i<DolPodSPP.zdravila.length; i++) {

			vsebinaPolja = "";

			if (napolni(TipPodSPP.zdravila[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(5)+
					"<"+OznakeSPP.zdravila[i]+">");

				izhodniTok.println("</"+OznakeSPP.zdravila[i]+">");

			} // if 
		} // for 

		izhodniTok.println(
			j_zamik(4)+"</"+OznakeSPP.podatkiOakutniObravnavi[33]+">");
	} // dolociPrazniZdravila

	/**
	 * Writes the error-list element at level 3, alongside the acute element that the N case has
	 * just closed.
	 */
	private static void dolociSeznamNapak(String vrstica) throws Exception	{

		izhodniTok.println(
			j_zamik(3)+"<"+OznakeSPP.podatkiObolnisnicnihObravnavah[3]+">");

		for (int i=0; i<DolPodSPP.seznamNapak.length; i++) {
			vsebinaPolja =
				vrstica.substring(DolPodSPP.seznamNapak[i][1],
				DolPodSPP.seznamNapak[i][1] + DolPodSPP.seznamNapak[i][0]);

			if (napolni(TipPodSPP.seznamNapak[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4)+"<"+
					OznakeSPP.seznamNapak[i]+">");

				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.seznamNapak[i][0],true));

				izhodniTok.println(
					"</"+OznakeSPP.seznamNapak[i]+">");
			} // if

		} // for


		izhodniTok.println(
			j_zamik(3)+"</"+OznakeSPP.podatkiObolnisnicnihObravnavah[3]+">");
	} // dolociSeznamNapak


	/**
	 * Writes the control record and the closing root tag, so nothing may be written after it.
	 */
	private static void dolociKontrolniZapis(String vrstica) throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[3]+">");
		for (int i=0; i<DolPodSPP.kontrolniZapis.length; i++) {
			vsebinaPolja =
				vrstica.substring(DolPodSPP.kontrolniZapis[i][1],
				DolPodSPP.kontrolniZapis[i][1] + DolPodSPP.kontrolniZapis[i][0]);
			if (napolni(TipPodSPP.kontrolniZapis[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.kontrolniZapis[i]+">");

				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.kontrolniZapis[i][0],true));

				izhodniTok.println(
					"</"+OznakeSPP.kontrolniZapis[i]+">");

			} // if
		} // for
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[3]+">");
		izhodniTok.println("</RIPSPP>");
	} // dolociKontrolniZapis


	/**
	 * Used when the file does not end with Z; it writes only mandatory fields, empty, and then
	 * closes the root.
	 */
	private static void dolociPrazniKontrolniZapis() throws Exception	{
		izhodniTok.println(j_zamik(1)+"<"+OznakeSPP.RIPSPP[3]+">");
		for (int i=0; i<DolPodSPP.kontrolniZapis.length; i++) {
			vsebinaPolja = "";
			if (napolni(TipPodSPP.kontrolniZapis[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2)+"<"+
					OznakeSPP.kontrolniZapis[i]+">");
				izhodniTok.println("</"+OznakeSPP.kontrolniZapis[i]+">");
			}
		}
		izhodniTok.println(j_zamik(1)+"</"+OznakeSPP.RIPSPP[3]+">");
		izhodniTok.println("</RIPSPP>");
	} // dolociPrazniKontrolniZapis

	/**
	 * Four spaces per nesting level; level 3 gives 12 spaces.
	 */
	private static String j_zamik(int nivo) {
		return StringUtil.repeat("    ", nivo);
	}

	/**
	 * Emits the XML declaration and opening root tag; P and empty P are the only callers, and they
	 * run first.
	 */
	private static void j_začetekRIPSPP() {
		izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		izhodniTok.println(
			"<RIPSPP xsi:schemaLocation=\"http://garberix.si/b2b/spp RIPSPP.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/spp\">"
			);
	}


	/**
	 * Returns true when the field is mandatory ("Y") or its content is non-blank; for example,
	 * ("N", "   ") gives false, and ("Y", "") gives true, which writes an empty element.
	 */
	private static boolean napolni(String obvezenVnos, String vsebina) {
		if (obvezenVnos.equals("Y") || vsebina.trim().length() != 0) {
			return true; 
		}
		return false;
	}
} // class PretvorbaSppAsciiToXml
