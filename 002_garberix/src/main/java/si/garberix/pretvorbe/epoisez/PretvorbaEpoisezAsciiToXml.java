/*
 * Converts a fixed-width text file of typed records into an XML document, then checks that
 * document against the ePoiSez.xsd schema and writes a report. main turns the command-line
 * arguments into input, XML and log file names and a cap on logged schema errors. It then reads
 * the input in Cp1250, takes each non-blank line's record type from its first two characters,
 * checks the line's length and its position after the previous record type, and passes the rest of
 * the line to a per-type method that writes XML elements using offset and length tables. All state
 * lives in static fields shared by these methods: the open streams, the previous record type,
 * whether an output query element is open, and an in-memory buffer of report lines. main ends, on
 * success or failure, by calling j_koncaj, which writes the report, closes streams, removes an
 * unfinished XML file and exits the JVM.
 */
package si.garberix.pretvorbe.epoisez;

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

/** Pretvornik, ki pretvori datoteko v ASCII formatu v XML format.
 * <p>Pretvornik deluje za vsebino datoteke v formatu "ePoiSez".
 *
 */
public class PretvorbaEpoisezAsciiToXml {
    static String verzija= "Verzija pretvornika: 1.1";
    /**
     * Counts every physical input line, blank ones included, so error messages point at the right
     * line of the input file.
     */
    static int stVrstice;
    /**
     * Set by every error path; j_koncaj turns it into exit code 1, and status lines built from it
     * read "NI USPESNO".
     */
    static boolean napaka;

    /**
     * Report lines buffered in memory until j_porocilo writes them; slot 0 holds the version line,
     * so stVrsticPorocila starts at 1 as the next free slot.
     */
    static String [] vrsticePorocila;
    /**
     * Current capacity of vrsticePorocila. It starts equal to maxDolPorocila, so only forced lines
     * past the cap make j_zapisiVPorocilo enlarge the array.
     */
    static int maxDataLen= 100;
    static int stVrsticPorocila;
    /**
     * Soft cap on report lines: ordinary lines stop being stored once the counter reaches it,
     * while forced lines still get through.
     */
    static int maxDolPorocila= 100;

    /**
     * Type code (1 to 9) of the last non-blank record handled, -1 before the first; the ordering
     * checks in main compare against it.
     */
    static short shrOznakaZapisa= -1;

    static String fileNameTxt;
    static String fileNameXml;
    static String fileNameLog;
    /**
     * Maximum number of schema error lines handed to PreveriPoShemiEpoisez.preveri; 200 unless a
     * numeric argument overrides it.
     */
    static int stVrsticLoga;

    /**
     * Scratch value holding the field currently sliced out of a record by the dolociXxx writers.
     */
    static String vsebinaPolja;
    /**
     * Log writer, opened lazily by j_porocilo and also given to PreveriPoShemiEpoisez so schema
     * errors go into the same log.
     */
    static PrintWriter por;

    /**
     * Result of Preverjanje.preveriLokXML; a leading '*' marks an error message instead of a
     * usable location.
     */
    static String dirXsd;

    /**
     * XML output, written in UTF-8 to match the encoding declared by j_zacetekEpoisez.
     */
    static PrintWriter izhodniTok;
    /**
     * True while the input reader is open, so j_koncaj knows whether it has to close it.
     */
    static boolean inZapri;
    /**
     * True from creating the XML file until it is closed after a complete conversion; while true,
     * j_koncaj deletes the file so a failed run leaves no partial document.
     */
    static boolean brisiIzhodniTok;

    static BufferedReader in;
    /**
     * True while a tPoizvedba[1] (output part of a query) element is open. It lets types 4 to 9
     * open that element only once per query, and lets type 3 and end of input close it only when
     * it was opened.
     */
    static boolean obstojPoizvedbaIzhod;

//-------------------------------------------------------------------------
/** Glavna metoda pretvornika.
 */
//-------------------------------------------------------------------------

public static void main(String[] args){
    // Every field is static, so defaults are reset at the start of the run.
    fileNameTxt= "";
    fileNameXml= "";
    fileNameLog= "EpoisezPor.log";
    stVrsticLoga= 200;
    // The input is decoded as Cp1250, while the XML is written as UTF-8.
    String kodnaTabela= "Cp1250";
	stVrstice= 0; napaka= false;
	// Slot 0 is filled with the version line below, so ordinary report lines start at index 1.
	stVrsticPorocila= 1; vrsticePorocila= new String [ maxDolPorocila];
	inZapri= false; brisiIzhodniTok= false;
	// While true, j_koncaj writes the buffered report; it is cleared once the report has been
	// written and the log handed to the schema checker.
	zapisiPorociloVKoncaj= true;
	obstojPoizvedbaIzhod= false;

    System.out.println( verzija);
    vrsticePorocila[0]= verzija +"Cas:"+ Formatiranje.dateTimeToString( new Date());

	// Accepts 1 to 4 arguments; on failure j_navodilo prints usage and j_koncaj exits with code 1.
	if(( args.length < 1) || ( args.length > 4)){ j_navodilo(); j_koncaj(); }
	for(int i= 0; i < args.length; i++){
		// A numeric argument is accepted only in the last position and never first, and a fourth
		// argument must be numeric; for example "in.txt 500 out.xml" is rejected because 500 is
		// numeric but not last.
		if((NumberUtil.isDigits( args[i]) && (( i == 0) || ( i != args.length -1)))
			|| (! NumberUtil.isDigits( args[i]) && ( i == 3))){
			j_navodilo(); j_koncaj();
		}
	}
	// The input name must have at least 5 characters, a dot fourth from the end, and must not end
	// in .xml or .log. This keeps it distinct from the derived output names; for example "a.txt"
	// passes because its length is 5 and character 1 is '.'.
	if((args[0].trim().length() < 5) || (! args[0].trim().substring( args[0].trim().length() -4, args[0].trim().length() -3).equals(".")) ||
		(StringUtil.right( args[0].trim(), 4).toUpperCase().equals(".XML")) ||
		(StringUtil.right( args[0].trim(), 4).toUpperCase().equals(".LOG"))){
		j_navodilo(); j_koncaj();
	}
    fileNameTxt= args[0].trim();

	// With no second argument, or a numeric one, both output names come from replacing the input's
	// last four characters; for example "data.txt" gives "data.xml" and "data.log".
	if(( args.length == 1) || NumberUtil.isDigits( args[1])){
		if( args.length > 1) stVrsticLoga= Integer.parseInt( args[1]);
        fileNameXml= fileNameTxt.substring( 0, fileNameTxt.length() -4) +".xml";
        fileNameLog= fileNameTxt.substring( 0, fileNameTxt.length() -4) +".log";
	} else{
		// Otherwise the second argument must be an explicit name ending in .xml, at least 5
		// characters long.
		if((args[1].trim().length() < 5) || (! StringUtil.right( args[1].trim(), 4).toUpperCase().equals(".XML"))){
			j_navodilo(); j_koncaj();
		}
        fileNameXml= args[1];
		// The third argument may be the error-line cap; then the log name is still derived from
		// the input name.
		if(( args.length == 2) || NumberUtil.isDigits( args[2])){
			if( args.length > 2) stVrsticLoga= Integer.parseInt( args[2]);
            fileNameLog= fileNameTxt.substring( 0, fileNameTxt.length() -4) +".log";
		} else{
			// An explicit log name equal to the input or XML name is rejected, so the log can't
			// overwrite either file.
			if(( args[2].trim().equals( fileNameTxt)) || ( args[2].trim().equals( fileNameXml))){ j_navodilo(); j_koncaj(); }
            fileNameLog= args[2].trim();
			if(( args.length == 4) && NumberUtil.isDigits( args[3])) stVrsticLoga= Integer.parseInt( args[3]);
		}
	}

	try{
		shrOznakaZapisa= -1;
		short oznakaZapisa= -1;

		// inZapri is set right after opening, so any later exit through j_koncaj closes the
		// reader.
		in= new BufferedReader(new InputStreamReader( new FileInputStream( fileNameTxt), kodnaTabela));
		inZapri= true;

		// Creating the output marks it for deletion until the conversion completes, so an exit in
		// the middle removes the partial XML.
		izhodniTok= new PrintWriter(new OutputStreamWriter( new FileOutputStream( fileNameXml), "UTF-8")); brisiIzhodniTok= true;
		String str;
		while((str= in.readLine()) != null){
			// Incremented before the blank check so reported numbers match physical input lines.
			stVrstice ++;
			if(! str.trim().equals("")){

				// Two spaces of padding give even a one-character line a two-character key; an
				// unknown key yields -1 and reaches the default branch.
				oznakaZapisa= j_vrniOznakoZapise((str + StringUtil.repeat(' ', 2)).substring( 0, 2));

			    // Each case checks the exact line length, checks which types may precede it, and
			    // passes the text after the two-character key to its writer; a failed check exits
			    // through j_koncaj, which does not return.
			    int dolzina;
				switch( oznakaZapisa){
					case 1:
                        // Type 1 must be the first non-blank record; its writer also emits the XML
                        // declaration and the root element.
                        dolzina= DolPodEpoisez.dolzina_tPodatkiOshemi;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						if( shrOznakaZapisa != -1){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						dolociPodatkiOshemi( str.substring( 2, dolzina));
						break;
					case 2:
    	               	dolzina= DolPodEpoisez.dolzina_tVhodSplosno;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						// Type 2 must come directly after type 1.
						if( shrOznakaZapisa != 1){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						dolociVhodSplosno( str.substring( 2, dolzina));
						break;
					case 3:
    	               	dolzina= DolPodEpoisez.dolzina_tPoizvedbaVhod;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						// Type 3 starts a query; it may follow type 2 or any record of the
						// previous query (types 3 to 9).
						if(( shrOznakaZapisa != 2) && ( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4) && ( shrOznakaZapisa != 5) && ( shrOznakaZapisa != 6) &&
                            ( shrOznakaZapisa != 7) && ( shrOznakaZapisa != 8) && ( shrOznakaZapisa != 9)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						// After type 2 nothing is open yet; otherwise the previous query's output
						// element, if any, and its query element are closed before the new one
						// opens.
						if( shrOznakaZapisa != 2){
							if( obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"</"+ OznakeEpoisez.tPoizvedba[ 1] +">");
							izhodniTok.println( j_zamik( 1) +"</"+ OznakeEpoisez.epoiSez[ 2] +">");
						}
						dolociPoizvedbaVhod( str.substring( 2, dolzina));
						// A new query starts with no output element open.
						obstojPoizvedbaIzhod= false;
						break;
					case 4:
    	               	dolzina= DolPodEpoisez.dolzina_tPodatkiOpoizvedbi;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						// Type 4 is accepted only directly after type 3.
						if( shrOznakaZapisa != 3){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						// Types 4 to 9 open the output element on the first of them in a query;
						// the flag keeps later ones from opening a second.
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociPodatkiOpoizvedbi( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					case 5:
    	               	dolzina= DolPodEpoisez.dolzina_tNapaka;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						// Together the predecessor checks mean that within a query types never
						// decrease: 4 only right after 3, 5, 6 and 7 at most once each, and 8 and
						// 9 may repeat.
						if(( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociNapaka( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					case 6:
    	               	dolzina= DolPodEpoisez.dolzina_tPodatkiOsubjektu;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						if(( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4) && ( shrOznakaZapisa != 5)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociPodatkiOsubjektu( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					case 7:
    	               	dolzina= DolPodEpoisez.dolzina_steviloZavarovanihOseb;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						if(( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4) && ( shrOznakaZapisa != 5) && ( shrOznakaZapisa != 6)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociSteviloZavarovanihOseb( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					case 8:
    	               	dolzina= DolPodEpoisez.dolzina_tPodatkiOosebi;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						if(( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4) && ( shrOznakaZapisa != 5) && ( shrOznakaZapisa != 6) && ( shrOznakaZapisa != 7) && ( shrOznakaZapisa != 8)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociPodatkiOosebi( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					case 9:
    	               	dolzina= DolPodEpoisez.dolzina_tPodatkiOpodlagi;
						if( str.length() != dolzina){ j_napakaDolzina( stVrstice); j_koncaj(); }
						if(( shrOznakaZapisa != 3) && ( shrOznakaZapisa != 4) && ( shrOznakaZapisa != 5) && ( shrOznakaZapisa != 6) && ( shrOznakaZapisa != 7) && ( shrOznakaZapisa != 8) && ( shrOznakaZapisa != 9)){ j_napakaZaporedje( stVrstice); j_koncaj(); }
						if(! obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 1] +">");
						dolociPodatkiOpodlagi( str.substring( 2, dolzina));
						obstojPoizvedbaIzhod= true;
						break;
					// An unrecognised record key fails the whole conversion.
					default:
						napaka= true; j_zapisiVPorocilo("Napaka: Napa\u010dna vrsta podatkov - vrstica "+ stVrstice +".");
						j_zapisiVPorociloStatusnaVrstica(! napaka); j_koncaj();
				}
				// Only non-blank lines update the previous type, so blank lines never affect the
				// ordering checks.
				shrOznakaZapisa= oznakaZapisa;
			}
		}
		// A valid file ends inside a query (last type 3 to 9). The open output element, the query
		// element and the root are closed here; an empty file, or one ending after type 1 or 2, is
		// an error.
		if(( shrOznakaZapisa == 3) || ( shrOznakaZapisa == 4) || ( shrOznakaZapisa == 5) || ( shrOznakaZapisa == 6) || ( shrOznakaZapisa == 7) || ( shrOznakaZapisa == 8) || ( shrOznakaZapisa == 9)){
			if( obstojPoizvedbaIzhod) izhodniTok.println( j_zamik( 2) +"</"+ OznakeEpoisez.tPoizvedba[ 1] +">");
			izhodniTok.println( j_zamik( 1) +"</"+ OznakeEpoisez.epoiSez[ 2] +">");
			izhodniTok.println( "</EpoiSez>");
		} else{
			napaka= true;
			j_zapisiVPorocilo("Datoteka se ne zaklju\u010di s pravim tipom zapisa.");
			j_zapisiVPorociloStatusnaVrstica(! napaka);
			j_koncaj();
		}
		// Clearing inZapri keeps j_koncaj from closing the reader a second time.
		in.close(); inZapri= false;

		if(! napaka){
			// Closing flushes the document before validation; clearing brisiIzhodniTok keeps the
			// XML even if the schema check later fails.
			izhodniTok.close(); brisiIzhodniTok= false;
			j_zapisiVPorociloStatusnaVrstica(! napaka);
            // The error text after the '*' is written with vednoIzpisi, so it is kept even when
            // the report is already at its cap.
            dirXsd = Preverjanje.preveriLokXML( fileNameXml, "ePoiSez.xsd");
			if( dirXsd.startsWith("*")){
				j_zapisiVPorocilo( dirXsd.substring( 1), true);
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
                napaka= true;
			} else{
	            // The buffered report goes to the log now and the flag is cleared, so j_koncaj
	            // doesn't write it twice; the checker appends its own messages through the same
	            // writer, up to stVrsticLoga lines.
	            j_porocilo(); zapisiPorociloVKoncaj= false;
	            PreveriPoShemiEpoisez.napake= por;
	            if(! PreveriPoShemiEpoisez.preveri( fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga))
					napaka= true;
			}
		} else{
			j_zapisiVPorociloStatusnaVrstica(! napaka);
		}
	} catch( Exception ex){
		napaka= true;
		System.out.println( ex.toString());
		j_zapisiVPorocilo( ex.toString());
		j_zapisiVPorociloStatusnaVrstica(! napaka);
	}
// Reached after both success and caught failure; the exit code comes from napaka.
j_koncaj();
}

//-------------------------------------------------------------------------
private static short j_vrniOznakoZapise( String niz){
	// Keys are trimmed and upper-cased before comparison with the DolPodEpoisez constants, so
	// matching ignores case; codes 1 to 9 follow the order of the checks, and anything else gives
	// -1.
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPodatkiOshemi)){ return 1; }
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tVhodSplosno)) return 2;
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPoizvedbaVhod)){ return 3; }
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPodatkiOpoizvedbi)) return 4;
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tNapaka)){ return 5; }
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPodatkiOsubjektu)) return 6;
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_steviloZavarovanihOseb)){ return 7; }
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPodatkiOosebi)) return 8;
	if( niz.trim().toUpperCase().equals( DolPodEpoisez.vrstaZapisa_tPodatkiOpodlagi)){ return 9; }
return -1;

}
//-------------------------------------------------------------------------
/** Koncaj izvajanje metode s statusno kodo odvisno od uspešnosti pretvorbe datoteke ASCII formata v XML format.
 * <p><b>Koda 0</b> signalizira uspešno izvedbo, <b>koda 1</b> neuspešnost.
 */
//-------------------------------------------------------------------------
static boolean zapisiPorociloVKoncaj;
/**
 * Writes the buffered report if still pending, closes the log and the reader if open, and closes
 * and deletes the XML while it is marked unfinished; cleanup errors are only printed. It then
 * calls System.exit with 0 when napaka is false and 1 otherwise, so it never returns to its
 * caller.
 */
private static void j_koncaj(){
	try{
		if( zapisiPorociloVKoncaj) j_porocilo();
	    por.close();
	    if( inZapri) in.close();
	    if( brisiIzhodniTok){ 
	        izhodniTok.close(); File pathName= new File( fileNameXml);
	        if( pathName.exists()) pathName.delete();
	    }
	} catch( Exception ex){ System.out.println( ex.toString()); }
	if(! napaka) System.exit( 0);
	else System.exit( 1);
}
//-------------------------------------------------------------------------
private static void j_navodilo(){
	// Marks the run as failed and queues the usage text, which j_koncaj later writes to the log.
	napaka= true;
	j_zapisiVPorocilo("Napa\u010dni parametri!");
	j_zapisiVPorocilo("Na\u010din uporabe: java"+ " -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
	j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
	j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
	j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
	j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
	j_zapisiVPorocilo("Primeri uporabe:");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt EpoisezTest.xml EpoisezTest.log");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt EpoisezTest.xml");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt EpoisezTest.xml EpoisezTest.log 500");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt EpoisezTest.xml 500");
	j_zapisiVPorocilo("\tjava -classpath pretvornikEpoisez.jar;xml-apis.jar;xercesImpl.jar;"+
					" si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml"+
					" EpoisezTest.txt 500");
   	j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
	for( int i= 1; i < stVrsticPorocila; i++)
		System.out.println( vrsticePorocila[ i]);
}
//-------------------------------------------------------------------------
/** Zapisuje poročilo o pretvorbi datoteke ASCII formata v XML format.
 */
//-------------------------------------------------------------------------
private static void j_porocilo(){
	// The log is opened on first use, falling back to EpoisezPor.log in the working directory and
	// then to standard error, so the report always has a destination.
	if( por == null){
		try{ por= new PrintWriter(new OutputStreamWriter( new FileOutputStream( fileNameLog), "Cp1250"));
		}catch( Exception ex){ try{ por= new PrintWriter(new OutputStreamWriter( new FileOutputStream("EpoisezPor.log"), "Cp1250")); }catch( Exception exc){} }
		if( por == null) por= new PrintWriter( System.err, true);
	}
	// Writes every buffered line; calling this twice would duplicate the report, which
	// zapisiPorociloVKoncaj prevents.
	for( int i= 0; i < stVrsticPorocila; i++) por.println( vrsticePorocila[ i]);
}
//-------------------------------------------------------------------------
private static void j_zapisiVPorocilo( String vrsticaPorocila){ j_zapisiVPorocilo( vrsticaPorocila, false); }
//-------------------------------------------------------------------------
private static void j_zapisiVPorocilo( String vrsticaPorocila, boolean vednoIzpisi){
	// Ordinary lines are stored only while the counter is below the cap; forced lines are always
	// stored.
	if( vednoIzpisi || ( stVrsticPorocila < maxDolPorocila)){
		// When the buffer is full, Util.resizeArray is asked for counter plus 10 slots and the
		// capacity grows by 10; for example, a forced line at counter 100 leads to capacity 110
		// and is stored at index 100.
		if( stVrsticPorocila >= maxDataLen){
			vrsticePorocila= (String[]) Util.resizeArray( vrsticePorocila, stVrsticPorocila +10);
			maxDataLen += 10;
		}
		// The ordinary line that would fill slot 99 becomes "..." to show truncation, so at most
		// 98 real ordinary lines follow the header.
		if(( vednoIzpisi) || ( stVrsticPorocila != maxDolPorocila -1)) vrsticePorocila[ stVrsticPorocila]= vrsticaPorocila;
		else vrsticePorocila[ stVrsticPorocila]= "...";
		stVrsticPorocila++ ;
	}
}
//-------------------------------------------------------------------------
private static void j_zapisiVPorociloPraznaVrstica( int stVrstice){ j_zapisiVPorocilo("Vrstica \u0161t. "+ stVrstice +" je prazna!"); }
//-------------------------------------------------------------------------
private static void j_zapisiVPorociloStatusnaVrstica( boolean uspesnost){
	// Callers pass !napaka, so the status reflects the current error state.
	String status;
	if( uspesnost) status= "Status pretvorbe "+ fileNameTxt +" v "+ fileNameXml +": USPESNO";
	else status= "Status pretvorbe "+ fileNameTxt +" v "+ fileNameXml +": NI USPESNO";
	// The status and a blank separator are forced so they appear even past the cap; the status is
	// also echoed to standard output.
	j_zapisiVPorocilo( status, true);
	j_zapisiVPorocilo("", true);
   	System.out.println( status);
}
//-------------------------------------------------------------------------
private static void j_napakaDolzina( int stVrstice){
	// Records the length error with its input line number plus a failed status; the caller then
	// exits through j_koncaj.
	napaka= true; j_zapisiVPorocilo("Napaka: "+"Napa\u010dno dol\u017eina podatkov - vrstica "+ stVrstice +".");
	j_zapisiVPorociloStatusnaVrstica(! napaka);
}
//-------------------------------------------------------------------------
private static void j_napakaZaporedje( int stVrstice){
	// Records an ordering error for this input line plus a failed status; the caller then exits
	// through j_koncaj.
	napaka= true; j_zapisiVPorocilo("Napaka: "+"Napa\u010dno zaporedje podatkov - vrstica "+ stVrstice +".");
	j_zapisiVPorociloStatusnaVrstica(! napaka);
}
//-------------------------------------------------------------------------
private static void dolociPodatkiOshemi( String vrstica) throws Exception{
	// Only type 1 calls this, and the order checks let type 1 appear just once, so the XML
	// declaration and root start are written once.
	j_zacetekEpoisez();
	izhodniTok.println( j_zamik( 1) +"<"+ OznakeEpoisez.epoiSez[ 0] +">");
	int i;
	// Each DolPodEpoisez row gives [length, offset] within the text after the key; for example, a
	// row {10, 5} takes payload characters 5 to 14, which are columns 7 to 16 of the input line.
	for( i= 0; i < DolPodEpoisez.tPodatkiOshemi.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPodatkiOshemi[ i][ 1],
										DolPodEpoisez.tPodatkiOshemi[ i][ 1] + DolPodEpoisez.tPodatkiOshemi[ i][ 0]);
		// The matching TipPodEpoisez row supplies the mandatory flag in [1] and the value passed
		// to Formatiranje.vrniASCII2XML in [0]; a blank optional field produces no element.
		if( napolni( TipPodEpoisez.tPodatkiOshemi[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 2) +"<"+ OznakeEpoisez.tPodatkiOshemi[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPodatkiOshemi[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPodatkiOshemi[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 1) +"</"+ OznakeEpoisez.epoiSez[ 0] +">");
}
//-------------------------------------------------------------------------
private static void dolociVhodSplosno( String vrstica) throws Exception{
	// Writes the second top-level section at indent level 1, with its fields at level 2.
	izhodniTok.println( j_zamik( 1) +"<"+ OznakeEpoisez.epoiSez[ 1] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tVhodSplosno.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tVhodSplosno[ i][ 1],
										DolPodEpoisez.tVhodSplosno[ i][ 1] + DolPodEpoisez.tVhodSplosno[ i][ 0]);
		if( napolni( TipPodEpoisez.tVhodSplosno[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 2) +"<"+ OznakeEpoisez.tVhodSplosno[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tVhodSplosno[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tVhodSplosno[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 1) +"</"+ OznakeEpoisez.epoiSez[ 1] +">");
}
//-------------------------------------------------------------------------
private static void dolociPoizvedbaVhod( String vrstica) throws Exception{
	// Opens the query element, left open until the next type 3 record or end of input, and writes
	// the query's input fields as a child that closes here.
	izhodniTok.println( j_zamik( 1) +"<"+ OznakeEpoisez.epoiSez[ 2] +">");
	izhodniTok.println( j_zamik( 2) +"<"+ OznakeEpoisez.tPoizvedba[ 0] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tPoizvedbaVhod.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPoizvedbaVhod[ i][ 1],
										DolPodEpoisez.tPoizvedbaVhod[ i][ 1] + DolPodEpoisez.tPoizvedbaVhod[ i][ 0]);
		if( napolni( TipPodEpoisez.tPoizvedbaVhod[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaVhod[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPoizvedbaVhod[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPoizvedbaVhod[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 2) +"</"+ OznakeEpoisez.tPoizvedba[ 0] +">");
}
//-------------------------------------------------------------------------
private static void dolociPodatkiOpoizvedbi( String vrstica) throws Exception{
	// Writes at level 3 inside the output element that main opens before the first type 4 to 9
	// record of a query.
	izhodniTok.println( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 0] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tPodatkiOpoizvedbi.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPodatkiOpoizvedbi[ i][ 1],
										DolPodEpoisez.tPodatkiOpoizvedbi[ i][ 1] + DolPodEpoisez.tPodatkiOpoizvedbi[ i][ 0]);
		if( napolni( TipPodEpoisez.tPodatkiOpoizvedbi[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 4) +"<"+ OznakeEpoisez.tPodatkiOpoizvedbi[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPodatkiOpoizvedbi[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPodatkiOpoizvedbi[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 3) +"</"+ OznakeEpoisez.tPoizvedbaIzhod[ 0] +">");
}
//-------------------------------------------------------------------------
private static void dolociNapaka( String vrstica) throws Exception{
	// Uses the same field-slicing loop with the tNapaka tables, wrapped in tPoizvedbaIzhod[1].
	izhodniTok.println( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 1] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tNapaka.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tNapaka[ i][ 1],
										DolPodEpoisez.tNapaka[ i][ 1] + DolPodEpoisez.tNapaka[ i][ 0]);
		if( napolni( TipPodEpoisez.tNapaka[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 4) +"<"+ OznakeEpoisez.tNapaka[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tNapaka[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tNapaka[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 3) +"</"+ OznakeEpoisez.tPoizvedbaIzhod[ 1] +">");
}
//-------------------------------------------------------------------------
private static void dolociPodatkiOsubjektu( String vrstica) throws Exception{
	// Uses the same field-slicing loop with the tPodatkiOsubjektu tables, wrapped in
	// tPoizvedbaIzhod[2].
	izhodniTok.println( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 2] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tPodatkiOsubjektu.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPodatkiOsubjektu[ i][ 1],
										DolPodEpoisez.tPodatkiOsubjektu[ i][ 1] + DolPodEpoisez.tPodatkiOsubjektu[ i][ 0]);
		if( napolni( TipPodEpoisez.tPodatkiOsubjektu[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 4) +"<"+ OznakeEpoisez.tPodatkiOsubjektu[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPodatkiOsubjektu[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPodatkiOsubjektu[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 3) +"</"+ OznakeEpoisez.tPoizvedbaIzhod[ 2] +">");
}
//-------------------------------------------------------------------------
private static void dolociSteviloZavarovanihOseb( String vrstica) throws Exception{
	// A single field printed on one line; the element is written even when an optional value is
	// blank, leaving it empty.
	izhodniTok.print( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 3] +">");
	vsebinaPolja= vrstica.substring( DolPodEpoisez.steviloZavarovanihOseb[ 0][ 1],
									DolPodEpoisez.steviloZavarovanihOseb[ 0][ 1] + DolPodEpoisez.steviloZavarovanihOseb[ 0][ 0]);
	if( napolni( TipPodEpoisez.steviloZavarovanihOseb[ 0][ 1], vsebinaPolja))
		izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.steviloZavarovanihOseb[ 0][ 0]));
	izhodniTok.println("</"+ OznakeEpoisez.tPoizvedbaIzhod[ 3] +">");
}
//-------------------------------------------------------------------------
private static void dolociPodatkiOosebi( String vrstica) throws Exception{
	// Type 8 may repeat, so several of these elements can appear in one query.
	izhodniTok.println( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 4] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tPodatkiOosebi.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPodatkiOosebi[ i][ 1],
										DolPodEpoisez.tPodatkiOosebi[ i][ 1] + DolPodEpoisez.tPodatkiOosebi[ i][ 0]);
		if( napolni( TipPodEpoisez.tPodatkiOosebi[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 4) +"<"+ OznakeEpoisez.tPodatkiOosebi[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPodatkiOosebi[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPodatkiOosebi[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 3) +"</"+ OznakeEpoisez.tPoizvedbaIzhod[ 4] +">");
}
//-------------------------------------------------------------------------
private static void dolociPodatkiOpodlagi( String vrstica) throws Exception{
	// Type 9 may repeat as well, each record adding one element after any type 8 elements.
	izhodniTok.println( j_zamik( 3) +"<"+ OznakeEpoisez.tPoizvedbaIzhod[ 5] +">");
	int i;
	for( i= 0; i < DolPodEpoisez.tPodatkiOpodlagi.length; i++){
		vsebinaPolja= vrstica.substring( DolPodEpoisez.tPodatkiOpodlagi[ i][ 1],
										DolPodEpoisez.tPodatkiOpodlagi[ i][ 1] + DolPodEpoisez.tPodatkiOpodlagi[ i][ 0]);
		if( napolni( TipPodEpoisez.tPodatkiOpodlagi[ i][ 1], vsebinaPolja)){
			izhodniTok.print( j_zamik( 4) +"<"+ OznakeEpoisez.tPodatkiOpodlagi[ i] +">");
			izhodniTok.print( Formatiranje.vrniASCII2XML( vsebinaPolja, TipPodEpoisez.tPodatkiOpodlagi[ i][ 0]));
			izhodniTok.println("</"+ OznakeEpoisez.tPodatkiOpodlagi[ i] +">");
		}
	}
	izhodniTok.println( j_zamik( 3) +"</"+ OznakeEpoisez.tPoizvedbaIzhod[ 5] +">");
}
//-------------------------------------------------------------------------
private static String j_zamik( int nivo){ return StringUtil.repeat("    ", nivo); }
//-------------------------------------------------------------------------
private static void j_zacetekEpoisez(){
	// The declared encoding matches the UTF-8 writer opened in main.
	izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	izhodniTok.println("<EpoiSez xsi:schemaLocation=\"http://garberix.si/b2b/ePoizvedbe ePoiSez.xsd\""+
						" xmlns=\"http://garberix.si/b2b/ePoizvedbe\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
}
//-------------------------------------------------------------------------
private static boolean napolni( String obvezenVnos, String vsebina){
	// "Y" marks a mandatory field, which is always written even when blank; other fields are
	// written only when they have non-space content.
	if( obvezenVnos.equals("Y") || ( vsebina.trim().length() != 0)) return true;
return false;
}
//-------------------------------------------------------------------------
}
