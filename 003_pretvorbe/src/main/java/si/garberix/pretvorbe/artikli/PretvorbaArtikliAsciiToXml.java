/*
 * Converts a fixed-width text file, read as Cp1250, into a UTF-8 XML document, then checks that
 * document against a schema. main derives the input, XML and report file names from the arguments.
 * It then reads the input line by line, classifies each non-blank line by its first character into
 * a record kind 1 to 11, and checks the line's exact length and whether that kind may follow the
 * previous one. The rest of the line goes to a matching dolociX method that writes the XML
 * element. Static fields share the open streams, the previous kind and a buffered report, and
 * nested elements left open by one record are closed by main when a later record leaves that
 * level. Error paths record a message and end in j_koncaj, which writes the report, closes the
 * streams, deletes an unfinished XML file and exits the JVM.
 */
package si.garberix.pretvorbe.artikli;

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

public class PretvorbaArtikliAsciiToXml {
	static String verzija = "Verzija pretvornika: 1.3";
	/**
	 * Counts every line read, blank ones included, so error messages give the physical line
	 * number.
	 */
	static int stVrstice = 0;
	/**
	 * Set by every error path; j_koncaj turns it into exit code 1 instead of 0.
	 */
	static boolean napaka = false;
	/**
	 * Buffered report; slot 0 is the version and time header, and the other lines are appended by
	 * j_zapisiVPorocilo.
	 */
	static String[] vrsticePorocila;
	/**
	 * Current capacity of vrsticePorocila; it grows by 10 when a forced line would not fit.
	 */
	static int maxDataLen = 100;
	/**
	 * Number of used report slots; main sets it to 1 so slot 0 stays for the header.
	 */
	static int stVrsticPorocila;
	/**
	 * Limit for ordinary report lines; lines written with vednoIzpisi bypass it.
	 */
	static int maxDolPorocila = 100;
	/**
	 * Kind of the previous accepted record, -1 before the first one; the order checks and the
	 * closing-tag logic in main depend on it.
	 */
	static short shrOznakaZapisa = -1;
	
	static String fileNameTxt, fileNameXml, fileNameLog;
	/**
	 * Default limit of 200 lines passed to the schema checker; an optional numeric argument
	 * replaces it.
	 */
	static int stVrsticLoga = 200;
	/**
	 * Scratch holder for the current fixed-width field, overwritten for each field by the dolociX
	 * methods.
	 */
	static String vsebinaPolja;
	
	/**
	 * por is opened lazily by j_porocilo; izhodniTok receives the generated XML.
	 */
	static PrintWriter por, izhodniTok;
	/**
	 * Result of Preverjanje.preveriLokXML; a leading '*' marks an error message, otherwise the
	 * value is passed on to the schema check.
	 */
	static String dirXsd;
	/**
	 * inZapri is true while the input is open; brisiIzhodniTok is true while the XML file is
	 * unfinished, which makes j_koncaj delete it.
	 */
	static boolean inZapri = false, brisiIzhodniTok = false;
	static BufferedReader in;

	/**
	 * Cleared once the buffered report has been flushed, so j_koncaj does not write the same lines
	 * to por a second time.
	 */
	static boolean zapisiPorociloVKoncaj = true;
	

	public static void main (String[] args) {	
		
		// Encoding used to decode the fixed-width input file.
		String kodnaTabela = "Cp1250";
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "ArtikliPor.log";
		stVrsticPorocila = 1;
		
		vrsticePorocila = new String[maxDolPorocila];
		System.out.println(verzija);
		vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());

		// Ali so parametri v redu?
		if (!(args.length >= 1 && args.length <= 4)) {
			// j_koncaj always ends in System.exit, so none of the code after an error call runs.
			j_navodilo();
			j_koncaj();
		}
		// An all-digits argument is accepted only when it is the last one and not the first, and a
		// fourth argument must be all digits. For example, "a.txt 500" passes, while "a.txt 500
		// b.xml" fails at i = 1.
		for (int i = 0; i < args.length; i++) 
			if ((NumberUtil.isDigits(args[i]) && (i == 0 || i != args.length-1) || (!NumberUtil.isDigits(args[i]) && i == 3))) {
				j_navodilo();
				j_koncaj();
			}

		// Ali je vhodna datoteka v redu?
		if (!(args[0].trim().length() < 5 || !args[0].trim().substring(args[0].trim().length() - 4, args[0].trim().length() - 3).equals(".") ||
				StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML") || StringUtil.right(args[0].trim(),4).toUpperCase().equals(".LOG")))
			fileNameTxt = args[0].trim();
		else {
			j_navodilo();
			j_koncaj();
		}

		// Runs when a second argument exists and is not a number; that argument must then be an
		// .XML name of at least 5 characters, compared without regard to case.
		if (!(args.length == 1 || NumberUtil.isDigits(args[1]))) {
			if (!(args[1].trim().length() < 5 || !StringUtil.right(args[1].trim(),4).toUpperCase().equals(".XML")))
				fileNameXml = args[1];
			else {
				j_navodilo();
				j_koncaj();
			}
		
			// Ali je datoteka log v redu?
			if (!(args.length == 2 || NumberUtil.isDigits(args[2]))) {
				if (!(args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)))
					fileNameLog = args[2].trim();
				else {
					j_navodilo();
					j_koncaj();
				}
				
				if (args.length == 4 && NumberUtil.isDigits(args[3]))
					stVrsticLoga = Integer.parseInt(args[3]);
			} else {
				// The third argument, if present, is the line limit, and the report name is
				// derived by replacing the last four characters of the input name. For example,
				// "ArtikliTest.txt" becomes "ArtikliTest.log".
				if (args.length > 2)
					stVrsticLoga = Integer.parseInt(args[2]);
				fileNameLog = fileNameTxt.substring(0,fileNameTxt.length()-4) + ".log";
			}
		} else {
			// With only an input name, or an input name plus a number, both output names are
			// derived from the input name in the same way.
			if (args.length > 1)
				stVrsticLoga = Integer.parseInt(args[1]);
			fileNameXml = fileNameTxt.substring(0,fileNameTxt.length()-4) + ".xml";
			fileNameLog = fileNameTxt.substring(0,fileNameTxt.length()-4) + ".log";
		}
		
		try {
			shrOznakaZapisa = -1;
			short oznakaZapisa = -1;

			String vrstica;

			// Branje vhodne ASCII datoteke
			in = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameTxt), kodnaTabela));
			// Set right after the open succeeds, so j_koncaj closes the reader on any later exit.
			inZapri = true;
			
			// Ustvari izhodni tok datoteke XML in v njo zapisuj XML zapise
			izhodniTok = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameXml), "UTF-8"));
			// From here until the successful close below, any exit deletes the partly written XML
			// file.
			brisiIzhodniTok = true;
			
			while((vrstica = in.readLine()) != null) {
				stVrstice++;
			
				// Blank lines are skipped, but they were already counted in stVrstice.
				if (vrstica.trim().equals(""))
					continue;
				// Only the first character of the line selects the record kind; the padding still
				// gives substring a character to take.
				oznakaZapisa = j_vrniOznakoZapise((vrstica + StringUtil.repeat(' ', 1)).substring(0, 1));
				
				// shrOznakaZapisa hrani vrsto prejsnjega zapisa
				int dolzina;
				// Each case compares the line length with its fixed value in DolPodArtikli, checks
				// the allowed previous kinds, and passes the line without its marker character.
				// The field offsets used later are therefore relative to position 1 of the line.
				switch (oznakaZapisa) {
				case 1:
					dolzina = DolPodArtikli.dolzina_podatkiOposiljki;
					if (vrstica.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					// Kind 1 is accepted only as the very first record, because it also writes the
					// XML declaration and the root start tag.
					if (shrOznakaZapisa != -1) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
						
					dolociPodatkiOposiljki(vrstica.substring(1, dolzina));
					break;
				case 2:
					dolzina = DolPodArtikli.dolzina_posiljatelj;
					if (vrstica.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrOznakaZapisa != 1) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					dolociPosiljatelj(vrstica.substring(1, dolzina));
					break;
				case 3:
					dolzina = DolPodArtikli.dolzina_seznamMTP;
					if (vrstica.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrOznakaZapisa != 2 && shrOznakaZapisa != 5 &&
						shrOznakaZapisa != 6 && shrOznakaZapisa != 7 && 
						shrOznakaZapisa != 8 && shrOznakaZapisa != 9 &&
						shrOznakaZapisa != 10) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// When a new list follows an article instead of kind 2, the still-open
					// elements are closed innermost first. That means the part group (index 20
					// after 7/8, index 21 after 9/10), then the article, the row and the list
					// element.
					if (shrOznakaZapisa != 2){
						if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
						if (shrOznakaZapisa == 9 || shrOznakaZapisa == 10)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
						izhodniTok.println(j_zamik(3)+"</" + OznakeArtikli.tPodatkiOvrstiMTP[2] + ">");
						izhodniTok.println(j_zamik(2)+"</" + OznakeArtikli.tSeznamMTP[2] + ">");
						izhodniTok.println(j_zamik(1)+"</" + OznakeArtikli.artikliMTP[2] + ">");
					}
					dolociSeznamMTP(vrstica.substring(1, dolzina));
					break;
				case 4:
					dolzina = DolPodArtikli.dolzina_podatkiOvrstiMTP;
					if (vrstica.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrOznakaZapisa != 3 && shrOznakaZapisa != 5 && 
						shrOznakaZapisa != 6 && shrOznakaZapisa != 7 && 
						shrOznakaZapisa != 8 && shrOznakaZapisa != 9 &&
						shrOznakaZapisa != 10) { 
							j_napakaZaporedje(stVrstice);
							j_koncaj();
					}
					// A new row after an article closes the article and the previous row but keeps
					// the current list open.
					if (shrOznakaZapisa != 3) {
						if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
						if (shrOznakaZapisa == 9 || shrOznakaZapisa == 10)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
						izhodniTok.println(j_zamik(3)+"</" + OznakeArtikli.tPodatkiOvrstiMTP[2] + ">");
						izhodniTok.println(j_zamik(2)+"</" + OznakeArtikli.tSeznamMTP[2] + ">");
					}
					dolociPodatkiOvrstiMTP(vrstica.substring(1, dolzina));
					break;
				case 5: 
					dolzina = DolPodArtikli.dolzina_podatkiOArtikluMTP;
					if (vrstica.length() != dolzina){
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrOznakaZapisa != 4 && shrOznakaZapisa != 5 && 
						shrOznakaZapisa != 6 && shrOznakaZapisa != 7 && 
						shrOznakaZapisa != 8 && shrOznakaZapisa != 9 &&
						shrOznakaZapisa != 10) { 
							j_napakaZaporedje(stVrstice); 
							j_koncaj(); 
						}
					// A new article after another article closes only the previous article
					// element.
					if (shrOznakaZapisa != 4) {
						if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
						if (shrOznakaZapisa == 9 || shrOznakaZapisa == 10)
							izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
						izhodniTok.println(j_zamik(3) + "</" + OznakeArtikli.tPodatkiOvrstiMTP[2] + ">");
					}
					dolociPodatkiOArtikluMTP(vrstica.substring(1, dolzina));
					break;
				case 6: 
					dolzina = DolPodArtikli.dolzina_seznamNapak;
					if (vrstica.length() != dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrOznakaZapisa != 5 && shrOznakaZapisa != 6) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// The kind marker tells dolociSeznamNapak which parent tag and indentation to
					// use.
					dolociSeznamNapak(vrstica.substring(1, dolzina), DolPodArtikli.vrstaZapisa_seznamNapakA);
					break;
				case 7: 
					dolzina = DolPodArtikli.dolzina_tRezervniDeli;
					if (vrstica.length() != dolzina) { 
						j_napakaDolzina(stVrstice); 
						j_koncaj(); 
					}
					if (shrOznakaZapisa != 5 && shrOznakaZapisa != 6 && 
						shrOznakaZapisa != 7 && shrOznakaZapisa != 8 ) {
							j_napakaZaporedje(stVrstice);
							j_koncaj();
					}
					// A repeated kind 7 first closes the previous group, so each kind 7 record
					// gets its own group element at depth 4 that wraps its fields.
					if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
						izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
					izhodniTok.println(j_zamik(4)+"<" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
					dolociRezervniDeli(vrstica.substring(1, dolzina));
					break;
				case 8:
					dolzina = DolPodArtikli.dolzina_seznamNapak;
					if (vrstica.length() != dolzina) { 
						j_napakaDolzina(stVrstice); 
						j_koncaj();
					}
					if (shrOznakaZapisa != 7 && shrOznakaZapisa != 8) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					dolociSeznamNapak(vrstica.substring(1, dolzina), DolPodArtikli.vrstaZapisa_seznamNapakB);
					break;
				case 9: 
					dolzina = DolPodArtikli.dolzina_tRezervniDeli;
					if (vrstica.length() != dolzina) { 
						j_napakaDolzina(stVrstice); 
						j_koncaj(); 
					}
					if (shrOznakaZapisa != 5 && shrOznakaZapisa != 6 && 
						shrOznakaZapisa != 7 && shrOznakaZapisa != 8 && 
						shrOznakaZapisa != 9 && shrOznakaZapisa != 10) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// Kind 9 closes whichever group is still open, whether from 7/8 or 9/10,
					// before opening its own group.
					if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
						izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
						
					if (shrOznakaZapisa == 9 || shrOznakaZapisa == 10)
						izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
					izhodniTok.println(j_zamik(4)+"<" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
					dolociRezervniDeli(vrstica.substring(1, dolzina));
					break;
				case 10: 
					dolzina = DolPodArtikli.dolzina_seznamNapak;
					if(vrstica.length() != dolzina) { 
						j_napakaDolzina(stVrstice); 
						j_koncaj(); 
					}
					if(shrOznakaZapisa != 9 && shrOznakaZapisa != 10){
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					dolociSeznamNapak(vrstica.substring(1, dolzina), DolPodArtikli.vrstaZapisa_seznamNapakC);
					break;
				case 11: 
					dolzina = DolPodArtikli.dolzina_kontrolniZapis;
					if (vrstica.length() != dolzina) { 
						j_napakaDolzina(stVrstice); 
						j_koncaj();
					}
					if (shrOznakaZapisa != 5 && shrOznakaZapisa != 6 &&
						shrOznakaZapisa != 7 && shrOznakaZapisa != 8 && 
						shrOznakaZapisa != 9 && shrOznakaZapisa != 10) { 
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// The control record closes every open level down to the root, and
					// dolociKontrolniZapis then closes the root itself.
					if (shrOznakaZapisa == 7 || shrOznakaZapisa == 8)
						izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[20] + ">");
					if (shrOznakaZapisa == 9 || shrOznakaZapisa == 10)
						izhodniTok.println(j_zamik(4)+"</" + OznakeArtikli.tPodatkiOArtikluMTP[21] + ">");
					izhodniTok.println(j_zamik(3)+"</" + OznakeArtikli.tPodatkiOvrstiMTP[2] + ">");
					izhodniTok.println(j_zamik(2)+"</" + OznakeArtikli.tSeznamMTP[2] + ">");
					izhodniTok.println(j_zamik(1)+"</" + OznakeArtikli.artikliMTP[2] + ">");
					dolociKontrolniZapis(vrstica.substring(1, dolzina));
					break;
				default:
					// Reached for kind -1, when the first character matches no known marker.
					napaka = true;
					j_zapisiVPorocilo("Napaka: Napačna vrsta podatkov - vrstica " + stVrstice + ".");
					j_zapisiVPorociloStatusnaVrstica(!napaka);
					j_koncaj();
					break;
				}
				// Updated only after a case succeeds, because every failing case exits before this
				// line.
				shrOznakaZapisa = oznakaZapisa;
			} // while((vrstica = in.readLine()) != null) 
				
			// Preveri ali je ustrezen konec datoteke
			if (shrOznakaZapisa != 11) {
				napaka = true;
				j_zapisiVPorocilo("Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj();
			}
			// Zapri vhodno datoteko
			in.close();
			inZapri = false;
			// Zapri izhodno datoteko
			if (!napaka) {
				// Closed before validation so the whole document is on disk; clearing
				// brisiIzhodniTok keeps the file on exit.
				izhodniTok.close();
				brisiIzhodniTok = false;
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				// Preveri XMl datoteko na podlagi sheme
				dirXsd = Preverjanje.preveriLokXML(fileNameXml,"RipArtikliMTP.xsd");
				if (dirXsd.startsWith("*")) {
					// Written with vednoIzpisi so the message appears even when the report buffer
					// is already full.
					j_zapisiVPorocilo(dirXsd.substring(1),true);
					j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
					napaka = true;
				} else {
					// The buffered report is flushed to por first, and the schema checker then
					// writes to the same writer through its static napake field. Its messages
					// therefore follow the conversion report in the same file.
					j_porocilo();
					zapisiPorociloVKoncaj = false;

					// Preverim XMl dokument na podlagi sheme
					PreveriPoShemiArtikli.napake = por;
					
					if (!PreveriPoShemiArtikli.preveri(fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga))
						napaka = true;
				}
			} else {
				j_zapisiVPorociloStatusnaVrstica(!napaka);			
			}
		}
		catch(Exception ex) {
			// Any exception, such as an unopenable file or an I/O error, is reported and then
			// falls through to j_koncaj.
			napaka = true;
			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
		}
	
		j_koncaj();			
	}
	
	// Vrne vrsto zapisa (1-11) glede na oznako v prvem znaku vrstice, -1 za neznano oznako
	private static short j_vrniOznakoZapise(String vrstica) {
		// The character is trimmed and uppercased before it is compared with each marker constant
		// in turn; the first match decides the kind.
		String tmp = vrstica;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_podatkiOposiljki)) 
			return 1;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_posiljatelj))
			return 2;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_seznamMTP))
			return 3;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP)) 
			return 4;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) 
			return 5;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_seznamNapakA))
			return 6;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo))
			return 7;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_seznamNapakB))
			return 8;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje))
			return 9;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_seznamNapakC))
			return 10;
		if (tmp.trim().toUpperCase().equals(DolPodArtikli.vrstaZapisa_kontrolniZapis))
			return 11;
		return -1;
	}
	
	/**
	 * Does not return: it writes the report unless it was already flushed, closes the open
	 * streams, and deletes the unfinished XML file. A failure during this cleanup is only printed,
	 * and the exit code still follows napaka.
	 */
	private static void j_koncaj() {
		try {
			if (zapisiPorociloVKoncaj) j_porocilo();
			if (por != null)
				por.close();
			if (inZapri)
				in.close();
			if (brisiIzhodniTok) {
				izhodniTok.close();
				File pathName = new File(fileNameXml);
				if (pathName.exists())
					pathName.delete();
			}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		if (!napaka)
			System.exit(0);
		else
			System.exit(1);
	}

	/**
	 * Marks the run as failed, buffers the usage text, and echoes it to the console starting at
	 * slot 1, so the version header is not printed twice.
	 */
	private static void j_navodilo() {
		napaka = true;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt ArtikliTest.xml ArtikliTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt ArtikliTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt ArtikliTest.xml ArtikliTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt ArtikliTest.xml 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml ArtikliTest.txt 500");
		j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
		for (int i = 1; i < stVrsticPorocila; i++)
			System.out.println(vrsticePorocila[i]);
	}
	
	/**
	 * Opens the report in Cp1250 on first use and falls back to ArtikliPor.log if the chosen name
	 * cannot be opened. If both opens fail, the buffered lines are silently lost.
	 */
	private static void j_porocilo() {
		if (por == null) {
			try {
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			} catch (Exception ex1) {
				try {
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("ArtikliPor.log"), "Cp1250"));
				} catch(Exception ex2) {}
			}
		}
		if (por == null)
			return;
		
		// Writes every buffered line, header included, from slot 0.
		for (int i = 0; i < stVrsticPorocila; i++) {
			por.println(vrsticePorocila[i]);
		}
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}

	/**
	 * Ordinary lines are taken only while fewer than 100 are buffered, and the one landing in slot
	 * 99 is replaced by "..." to mark the cut. Forced lines ignore the limit and grow the array
	 * when it is full. For example, with 100 slots used, a forced line raises the size to 110 and
	 * is stored at index 100.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
			if (stVrsticPorocila >= maxDataLen) {
				vrsticePorocila = (String[])Util.resizeArray(vrsticePorocila, stVrsticPorocila + 10);
				maxDataLen = maxDataLen + 10;
			}
			if (!vednoIzpisi && stVrsticPorocila == (maxDolPorocila - 1))
				vrsticePorocila[stVrsticPorocila] = "...";
			else
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			stVrsticPorocila++;
		}
	}
	
	private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
		j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
	}

	/**
	 * Both the status line and the blank line after it are forced, so they are never cut off;
	 * callers pass !napaka, which is false after an error.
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

	private static void j_napakaDolzina(int stVrstice) {
		// napaka is set before the status line so that the status reads NI USPESNO.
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
	 * Each row of DolPodArtikli.podatkiOposiljki holds a field length and offset, and
	 * TipPodArtikli holds a data type and a mandatory flag. For example, a row {10, 0} takes
	 * substring(0, 10). This record also starts the document, so it must come first.
	 */
	private static void dolociPodatkiOposiljki(String vrstica) throws Exception {
		j_zacetekArtikliMTP();
		izhodniTok.println(j_zamik(1) + "<" + OznakeArtikli.artikliMTP[0] + ">");
		for (int i = 0; i < DolPodArtikli.podatkiOposiljki.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.podatkiOposiljki[i][1], DolPodArtikli.podatkiOposiljki[i][1] + DolPodArtikli.podatkiOposiljki[i][0]);
			if (napolni(TipPodArtikli.podatkiOposiljki[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeArtikli.podatkiOposiljki[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.podatkiOposiljki[i][0]));
				izhodniTok.println("</" + OznakeArtikli.podatkiOposiljki[i] + ">");
			}
		}		
		izhodniTok.println(j_zamik(1) + "</" + OznakeArtikli.artikliMTP[0] + ">");
	}
	
	private static void dolociPosiljatelj(String vrstica) throws Exception {
		izhodniTok.println(j_zamik(1) + "<" + OznakeArtikli.artikliMTP[1] + ">");
		for (int i = 0; i < DolPodArtikli.posiljatelj.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.posiljatelj[i][1],DolPodArtikli.posiljatelj[i][1] + DolPodArtikli.posiljatelj[i][0]);
			if (napolni(TipPodArtikli.posiljatelj[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeArtikli.posiljatelj[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.posiljatelj[i][0]));
				izhodniTok.println("</" + OznakeArtikli.posiljatelj[i] + ">");
			}
		}		
		izhodniTok.println(j_zamik(1) + "</" + OznakeArtikli.artikliMTP[1] + ">");
	}

	/**
	 * The list element is left open here; main closes it when a later record ends the list.
	 */
	private static void dolociSeznamMTP(String vrstica) throws Exception {
		izhodniTok.println(j_zamik(1) + "<" + OznakeArtikli.artikliMTP[2] + ">");
		for (int i = 0; i < DolPodArtikli.seznamMTP.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.seznamMTP[i][1],DolPodArtikli.seznamMTP[i][1] + DolPodArtikli.seznamMTP[i][0]);
			if (napolni(TipPodArtikli.seznamMTP[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeArtikli.tSeznamMTP[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.seznamMTP[i][0]));
				izhodniTok.println("</" + OznakeArtikli.tSeznamMTP[i] + ">");
			}
		}		
	}	

	/**
	 * Opens a row element at depth 2 and leaves it open until main closes it.
	 */
	private static void dolociPodatkiOvrstiMTP(String vrstica) throws Exception {
		izhodniTok.println(j_zamik(2) + "<" + OznakeArtikli.tSeznamMTP[2] + ">");
		for (int i = 0; i < DolPodArtikli.podatkiOvrstiMTP.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.podatkiOvrstiMTP[i][1],DolPodArtikli.podatkiOvrstiMTP[i][1] + DolPodArtikli.podatkiOvrstiMTP[i][0]);
			if (napolni(TipPodArtikli.podatkiOvrstiMTP[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(3) + "<" + OznakeArtikli.tPodatkiOvrstiMTP[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.podatkiOvrstiMTP[i][0]));
				izhodniTok.println("</" + OznakeArtikli.tPodatkiOvrstiMTP[i] + ">");
			}
		}		
	}	
	
	/**
	 * Opens an article element at depth 3, with its fields at depth 4; main closes it.
	 */
	private static void dolociPodatkiOArtikluMTP(String vrstica) throws Exception {
		izhodniTok.println(j_zamik(3) + "<" + OznakeArtikli.tPodatkiOvrstiMTP[2] + ">");
		for (int i = 0; i < DolPodArtikli.podatkiOArtikluMTP.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.podatkiOArtikluMTP[i][1],DolPodArtikli.podatkiOArtikluMTP[i][1] + DolPodArtikli.podatkiOArtikluMTP[i][0]);
			if (napolni(TipPodArtikli.podatkiOArtikluMTP[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(4) + "<" + OznakeArtikli.tPodatkiOArtikluMTP[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.podatkiOArtikluMTP[i][0]));
				izhodniTok.println("</" + OznakeArtikli.tPodatkiOArtikluMTP[i] + ">");
			}
		}		
	}
	
	/**
	 * The marker decides where the element goes: for A it is tPodatkiOArtikluMTP[19] at depth 4
	 * directly in the article, and for B and C it is a tRezervniDelNapaka tag at depth 5 inside
	 * the group opened by main. Any other marker takes the C branch.
	 */
	private static void dolociSeznamNapak(String vrstica, String vrstaNapake) throws Exception {
		String tag;
		int zamik;
		if (vrstaNapake.trim().equals(DolPodArtikli.vrstaZapisa_seznamNapakA)) {
			tag = OznakeArtikli.tPodatkiOArtikluMTP[19];
			zamik = 4;
		} else if (vrstaNapake.trim().equals(DolPodArtikli.vrstaZapisa_seznamNapakB)) {
			tag = OznakeArtikli.tRezervniDelNapaka[0];
			zamik = 5;
		} else {
			tag = OznakeArtikli.tRezervniDelNapaka[1];
			zamik = 5;
		}
		izhodniTok.println(j_zamik(zamik) + "<" + tag + ">");
		for (int i = 0; i < DolPodArtikli.seznamNapak.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.seznamNapak[i][1],DolPodArtikli.seznamNapak[i][1] + DolPodArtikli.seznamNapak[i][0]);
			if (napolni(TipPodArtikli.seznamNapak[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(zamik+1) + "<" + OznakeArtikli.tSeznamNapak[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.seznamNapak[i][0]));
				izhodniTok.println("</" + OznakeArtikli.tSeznamNapak[i] + ">");
			}
		}		
		izhodniTok.println(j_zamik(zamik) + "</" + tag + ">");	
	}

	/**
	 * Writes only the fields, at depth 5; main opens and closes the group element around them.
	 */
	private static void dolociRezervniDeli(String vrstica) throws Exception {
		for (int i = 0; i < DolPodArtikli.tRezervniDeli.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.tRezervniDeli[i][1],DolPodArtikli.tRezervniDeli[i][1] + DolPodArtikli.tRezervniDeli[i][0]);
			if (napolni(TipPodArtikli.tRezervniDeli[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(5) + "<" + OznakeArtikli.tRezervniDel[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.tRezervniDeli[i][0]));
				izhodniTok.println("</" + OznakeArtikli.tRezervniDel[i] + ">");
			}
		}		
	}
	
	private static void dolociKontrolniZapis(String vrstica) throws Exception {
		izhodniTok.println(j_zamik(1) + "<" + OznakeArtikli.artikliMTP[3] + ">");
		for (int i = 0; i < DolPodArtikli.kontrolniZapis.length; i++) {
			vsebinaPolja = vrstica.substring(DolPodArtikli.kontrolniZapis[i][1],DolPodArtikli.kontrolniZapis[i][1] + DolPodArtikli.kontrolniZapis[i][0]);
			if (napolni(TipPodArtikli.kontrolniZapis[i][1],vsebinaPolja)) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeArtikli.kontrolniZapis[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodArtikli.kontrolniZapis[i][0]));
				izhodniTok.println("</" + OznakeArtikli.kontrolniZapis[i] + ">");
			}
		}		
		izhodniTok.println(j_zamik(1) + "</" + OznakeArtikli.artikliMTP[3] + ">");
		// This literal must match the root start tag written by j_zacetekArtikliMTP.
		izhodniTok.println("</ArtikliMTP>");
	}
	
	private static String j_zamik(int nivo) {
		// Four spaces per level; for example, level 3 gives 12 spaces.
		return StringUtil.repeat("    ",nivo);
	}
	
	private static void j_zacetekArtikliMTP() {
		izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		izhodniTok.println("<ArtikliMTP xsi:schemaLocation=\"http://garberix.si/b2b/artikli RipArtikliMTP.xsd\" xmlns=\"http://garberix.si/b2b/artikli\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
	}
	
	/**
	 * A flag of "Y" writes the field even when it is blank; otherwise the field is written only if
	 * it has non-space content. For example, an optional "   " returns false and is skipped.
	 */
	private static boolean napolni(String obvezenVnos, String vsebina) {
		boolean napolni = false;
		if (obvezenVnos.equals("Y") || vsebina.trim().length() != 0)
			napolni = true;
		return napolni;
	}
}
