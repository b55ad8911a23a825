/*
 * Converts an XML document of articles into a fixed-width text file plus a report log, run from
 * the command line. main checks the arguments and derives file names, then opens the log and
 * output writers. It then runs a validating SAX parse with a new instance of this class as
 * handler; on any parser error it hands over to PreveriPoShemiArtikli for a detailed schema check.
 * During the parse, startElement and endElement track the current record type in vrstaZapisa and
 * gather leaf texts into the matching map, and kreirajZapis turns each map into one line using the
 * field order from polniImena and the widths and types from DolPodArtikli and TipPodArtikli. All
 * state is static, so the handler instance and the static helpers share it; polniImena must run
 * before parsing, and j_koncaj writes the buffered report, sets the exit code and deletes the text
 * file on failure.
 */
package si.garberix.pretvorbe.artikli;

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
 * Extends DefaultHandler so the SAX parser calls characters, startElement, endElement and the
 * three error callbacks on it; those callbacks work only on static fields, so a fresh instance per
 * parse sees the same state.
 */
public class PretvorbaMETKAartikliXmlToAscii extends DefaultHandler {
	
	/**
	 * Printed at start and written as the first report line, ahead of the timestamp.
	 */
	static String verzija = "Verzija pretvornika: 1.2  Za verzijo XML sheme: od 0002 dalje ";
	
	/**
	 * Ordered element names for each record type, filled by polniImena; position i selects row i
	 * of the matching DolPodArtikli and TipPodArtikli tables in kreirajZapis. Both repair-part
	 * records share v_rezervniDel, and the three error-list records share v_seznamNapak.
	 */
	private static Vector v_podatkiOposiljki = new Vector();
	private static Vector v_posiljatelj  = new Vector();
	private static Vector v_seznamMTP = new Vector();
	private static Vector v_podatkiOvrstiMTP = new Vector();
	private static Vector v_podatkiOArtikluMTP = new Vector();
	private static Vector v_rezervniDel  = new Vector();
	private static Vector v_seznamNapak  = new Vector();
	private static Vector v_kontrolniZapis  = new Vector();
	
	/**
	 * Values collected by endElement for the record being assembled, keyed by element local name;
	 * a repeated name within one record overwrites the earlier value.
	 */
	private static HashMap hm_podatkiOposiljki = new HashMap();
	private static HashMap hm_posiljatelj  = new HashMap();
	private static HashMap hm_seznamMTP = new HashMap();
	private static HashMap hm_podatkiOvrstiMTP = new HashMap();
	private static HashMap hm_podatkiOArtikluMTP = new HashMap();
	private static HashMap hm_rezervniDel  = new HashMap();
	private static HashMap hm_seznamNapak  = new HashMap();
	private static HashMap hm_kontrolniZapis  = new HashMap();

	/**
	 * Record type of the innermost container opened so far; it decides which map endElement fills
	 * and which pending record startElement writes out.
	 */
	private static String vrstaZapisa = "";
	
	/**
	 * Name of a leaf element whose text endElement echoes to the console; reset at every
	 * startElement.
	 */
	private static String labela = "";

	/**
	 * Set on any failure; j_koncaj uses it for the exit code and to decide whether to delete the
	 * text file.
	 */
	static boolean napaka;
	/**
	 * In-memory report, copied to the log by j_porocilo only when the program ends.
	 */
	static String [] vrsticePorocila = new String[100];
	static int maxDataLen = 100;    //zacetna velikost tabele vrstic porocila
	/**
	 * Number of used slots in vrsticePorocila.
	 */
	static int stVrsticPorocila;
	static int maxDolPorocila = 100; //kolko vrstic sporocil naj se zapise v datoteko	
	/**
	 * True once the version line is written, either directly to the log or into slot 0 of the
	 * buffer, so the outer catch does not add it again.
	 */
	static boolean izpisana1vrst = false;
	static String fileNameXml;
	static String fileNameTxt;
	static String fileNameLog;
	/**
	 * Error-line limit handed to PreveriPoShemiArtikli.preveri; 200 unless a numeric argument sets
	 * it.
	 */
	static int stVrsticLoga;

	static PrintWriter por;
	static PrintWriter out;
	static String dirXsd;
	static InputSource vhodniTok;
	
	/**
	 * Accumulates the character data of the current element; it is created in main, so parsing
	 * must not start before that.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * True after the text file is opened, so j_koncaj closes and deletes it only when it exists.
	 */
	private static boolean kreiranOut=false;


	/**
	 * Runs a single conversion and never returns normally: every path ends in j_koncaj, which
	 * calls System.exit.
	 */
	public static void main(String[] args) {		  
		m_contentBuffer = new StringBuffer();
		
		String kodnaTabela = "Cp1250"; 

	    napaka = false;
		stVrsticPorocila=0;
		izpisana1vrst = false;
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "ArtikliPor.log";
		stVrsticLoga = 200;
		
		System.out.println(verzija);

	 	// One to four arguments are accepted; j_koncaj exits, so nothing after a usage error runs.
	 	if (args.length < 1 || args.length > 4) {
	 		j_navodilo();
	 		j_koncaj();
	 	}

		// A numeric argument is allowed only in the last position and never first, and a fourth
		// argument must be numeric. For example, 'a.xml 500 b.log' fails because 500 is not last,
		// while 'a.xml b.txt 500' passes.
		for (int i=0;i < args.length ;i++) {
			if (  NumberUtil.isDigits(args[i]) && (i==0 || i != (args.length - 1)) 
				  || !NumberUtil.isDigits(args[i]) && i == 3) {
				j_navodilo();
		 		j_koncaj();
			}
		}
		
		// The input name needs at least one character before a case-insensitive .xml suffix,
		// because the suffix is cut off below to build the default names.
		if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML")) {
	 		j_navodilo();
	 		j_koncaj();
	 	} else {
			fileNameXml = args[0].trim();
	 	}
		
		// With only the input name, or a number in second place, both output names come from the
		// input base name: 'Artikli.xml 500' gives Artikli.txt and Artikli.log with a 500-line
		// error limit.
		if (args.length == 1 || NumberUtil.isDigits(args[1])) {
			if (args.length > 1) {
				stVrsticLoga = Integer.parseInt( args[1] );
			};			
			fileNameTxt = fileNameXml.substring(0,fileNameXml.length()-4)+".txt";
			fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4)+".log";
		} else {
			// The output file must not overwrite the input.
			if (args[1].trim().equals(fileNameXml) ) {
	 			j_navodilo();
	 			j_koncaj();
			}
			fileNameTxt = args[1];
			// If the third argument is absent or numeric, the log name comes from the input base
			// name; otherwise it names the log, which must differ from both other files.
			if (args.length == 2 || NumberUtil.isDigits(args[2])) {
				if (args.length > 2) {
					stVrsticLoga = Integer.parseInt( args[2] );
				};			
				fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4)+".log";
			} else {
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
	 				j_navodilo();
	 				j_koncaj();
				}
				fileNameLog = args[2].trim();
				if (args.length == 4 && NumberUtil.isDigits(args[3])) {
					stVrsticLoga = Integer.parseInt( args[3] );
				};			
			};
		}
		

		// Must run before parsing, since kreirajZapis walks these name lists.
		polniImena();


		try {
			
			// The log is opened before the schema location is checked, so even that failure is
			// recorded in it.
			por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
			
            // Written straight to the log rather than the buffer; izpisana1vrst records that it is
            // done.
            por.println(verzija + "Cas:" + Formatiranje.dateTimeToString(new Date()));
            izpisana1vrst = true;

    		// A result starting with '*' carries an error message after the asterisk; otherwise it
    		// is the schema directory, possibly empty, which selects the parse call below.
    		dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RipArtikliMTP.xsd");
    		if (dirXsd.startsWith("*")) {
				napaka=true;
				j_zapisiVPorocilo(dirXsd.substring(1),true );
				j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" );
				j_zapisiVPorociloStatusnaVrstica(!napaka);
				j_koncaj();
    		}	

			// Shares the log writer with the detailed checker so its messages land in the same
			// file.
			PreveriPoShemiArtikli.napake = por;

	 		//Preverjanje XML dokumenta na podlagi sheme
			SAXParserFactory spf = SAXParserFactory.newInstance();
	 		// Validation with schema support makes the parser report schema violations through
	 		// error and warning, which throw and stop the parse; external entities are switched
	 		// off.
	 		spf.setValidating(true);
	 		spf.setNamespaceAware(true);

	 		try {
	 			spf.setFeature("http://apache.org/xml/features/validation/schema", true);
	 			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	 			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	 		} catch (SAXNotRecognizedException e) {
	 			System.out.println( "NAPAKA: Lastnost parserja je nepoznana!" );
	 			e.printStackTrace();
	 		} catch (SAXNotSupportedException e) {
	 			System.out.println( "NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!" );
	 			e.printStackTrace();
	 		} catch (ParserConfigurationException e) {
	 			System.out.println( "NAPAKA ParserConfigurationException: " + e.getMessage() );
	 			e.printStackTrace();
	 		}

	 		// Created before parsing because records are written while the document is read.
	 		out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));		
	 		kreiranOut=true;
	 		
			PreveriPoShemiArtikli.tekstovnaDatoteka = out;
			PreveriPoShemiArtikli.fileNameTxt = fileNameTxt;
			
	 		try{
	 			SAXParser parser = spf.newSAXParser();

	 			if (!dirXsd.trim().equals("")){
	 				// Parsing by file name gives the parser that name as the document's system ID;
	 				// with no schema directory the stream is parsed with an empty system ID
	 				// instead.
	 				parser.parse(fileNameXml,new PretvorbaMETKAartikliXmlToAscii());
	 			} else {
				    parser.parse(new FileInputStream(fileNameXml), new PretvorbaMETKAartikliXmlToAscii(), "" );
	 			}
	 			por.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
	 			System.out.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
	 		} catch (FileNotFoundException e){
	 			napaka=true;
	 			j_koncajVprimeruNapake(e);
	 		} catch (UnsupportedEncodingException e){
	 			System.out.println( "NAPAKA: Napacna kodna tabela!" );
	 			napaka=true;
	 			j_koncajVprimeruNapake(e);
			} catch (IOException e) {
	 			System.out.println( "NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!" );
	 			napaka=true;
	 			j_koncajVprimeruNapake(e);
			} catch (ParserConfigurationException e) {
	 			System.out.println( "NAPAKA ParserConfigurationException: " + e.getMessage() );
	 			napaka=true;
	 			j_koncajVprimeruNapake(e);
			} catch (SAXException e) {
				//podrobno preverjanje po shemi z izpisom napak v porocilo
				if (!PreveriPoShemiArtikli.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga) ) {
					// Any SAXException lands here, including those thrown by error, fatalError and
					// warning. A false result from the detailed check ends the run as a failure,
					// while a true result lets it go on to close the output.
					napaka=true;
					j_koncajVprimeruNapake(null);
				}
 			}

			// PrintWriter hides write failures, so checkError after close is the only way to learn
			// that the text file was not fully written.
			out.close();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}

			// Success status only if no earlier step set napaka.
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			
		} catch(Exception ex) {
			napaka=true;
			// If the failure came before the version line reached the log, it is placed in slot 0
			// so the report still opens with it.
			if (!izpisana1vrst) {vrsticePorocila[0]=verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
			stVrsticPorocila++;}
				System.out.println(ex.toString());
				j_zapisiVPorocilo(ex.toString());
				j_zapisiVPorociloStatusnaVrstica(!napaka);
			ex.printStackTrace();
		}
			
		j_koncaj();
	}
	
	//************************************************************************************************
	private static void j_koncajVprimeruNapake(Exception e){
		// Callers must set napaka first, or the status line reads success and the exit code is 0;
		// they pass null when they have already written their own message.
		if (e != null) {
			System.out.println(e.toString());
			j_zapisiVPorocilo(e.toString());
		}
		j_zapisiVPorociloStatusnaVrstica(!napaka);
		j_koncaj();
	}	

	//************************************************************************************************
	private static void j_koncaj(){
		// Terminates the JVM even when called from inside a parser callback: exit code 0 on
		// success, or 1 after the partial text file is removed.
		j_porocilo();
		por.close();
		if (!napaka) {
			System.exit(0);
		} else {
			if (kreiranOut){
				out.close();
				File datoteka = new File(fileNameTxt);
				datoteka.delete();
			}
			System.exit(1);
		};
	}

	//************************************************************************************************
	private static void j_navodilo(){
		// Restarts the buffer at slot 1 behind a fresh version line and echoes all but that first
		// line, since main already printed the version. It does not exit; every caller follows it
		// with j_koncaj.
		napaka=true;
		vrsticePorocila[0]=verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
		izpisana1vrst = true;
        stVrsticPorocila=1;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml ArtikliTest.txt ArtikliTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml ArtikliTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml ArtikliTest.txt ArtikliTest.log 500");		
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml ArtikliTest.txt 500");		
		j_zapisiVPorocilo("\tjava -classpath pretvornikArtikli.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii ArtikliTest.xml 500");		
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");
	    
        for (int i=1;i<stVrsticPorocila;i++){
            System.out.println(vrsticePorocila[i]);
        }
		
	}

	//************************************************************************************************
	private static void j_porocilo() {
		// Usage errors can end the run before main opened the log, so it is opened here, falling
		// back to ArtikliPor.log and then to the console.
		if (por == null){
        	
		try {por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));}
		catch (Exception ex) {
			try {por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("ArtikliPor.log"),"Cp1250"));}
			catch (Exception ex1) {por = new PrintWriter(System.out);}
		}}
		
        for (int i=0;i<stVrsticPorocila;i++){
            por.println(vrsticePorocila[i]);
        }
    }

	//************************************************************************************************
    private static void j_zapisiVPorocilo(String vrsticaPorocila) {
    	// Unforced lines are subject to the 100-line report cap.
    	j_zapisiVPorocilo(vrsticaPorocila,false);
    }
    
    //************************************************************************************************
   private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
    	//vednoIzpisi: vrstico zapisi tudi, ko je dosezeno maksimalno stevilo vrstic porocila
    	
    	if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
	        // Capacity grows in steps of ten; maxDataLen must follow the array length, because
	        // forced lines can go past the cap.
	        if (stVrsticPorocila >= maxDataLen){
	        	vrsticePorocila = (String [])Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
	        	maxDataLen = maxDataLen + 10;
	        }
			// The last slot under the cap gets '...' instead of the line: with 99 lines present,
			// the next unforced line becomes '...', the count reaches 100, and later unforced
			// lines are dropped while forced ones are still appended.
			if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila-1) {
				vrsticePorocila[stVrsticPorocila]="...";
			} else {
				vrsticePorocila[stVrsticPorocila]=vrsticaPorocila; 
			}
            stVrsticPorocila++;
    	}
	}
	
   //************************************************************************************************
   private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost){
	    
		String status;

	    if (uspesnost) {
	    	status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
	    } else {
	    	status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
	    }
	    
	    // Forced so that a full buffer cannot hide the final status.
	    j_zapisiVPorocilo(status, true);
	    System.out.println(status);
	}
	
	//************************************************************************************************
	private static void j_KontrolaDolzine(String zapis, String vrstaZapisa){
		short pravaDolzinaZapisa=0;
		String napacnaVrstaZapisa="";

		// Each record type has one fixed line length; a mismatch or an unknown type ends the run.
		pravaDolzinaZapisa = j_vrniDolzinoZapisa(vrstaZapisa);
		
		// -1 means the type code matched none known to j_vrniDolzinoZapisa.
		if (pravaDolzinaZapisa==-1) {
			napaka=true;
			j_zapisiVPorocilo("Napaka: Napačna vrsta zapisa "+vrstaZapisa);
			System.out.println("Napaka: Napačna vrsta zapisa " +vrstaZapisa);
			j_koncajVprimeruNapake(null);
		}

		if (zapis.length() != pravaDolzinaZapisa){
			napacnaVrstaZapisa = vrstaZapisa;
			napaka=true;
		}

		if (napaka){
			j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + "." )	;
			System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + "." )	;
			j_koncajVprimeruNapake(null);
		}
	}
	
	//************************************************************************************************
	private static short j_vrniDolzinoZapisa(String vrstaZapisa) {
				
		// Both repair-part types share one length and the three error-list types share another;
		// any other code returns -1.
		if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOposiljki)) {
			return DolPodArtikli.dolzina_podatkiOposiljki;
		} 
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_posiljatelj)) {
			return DolPodArtikli.dolzina_posiljatelj;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP)) {
			return DolPodArtikli.dolzina_seznamMTP;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP)) {
			return DolPodArtikli.dolzina_podatkiOvrstiMTP;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
			return DolPodArtikli.dolzina_podatkiOArtikluMTP;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo)) {
			return DolPodArtikli.dolzina_tRezervniDeli;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje)) {
			return DolPodArtikli.dolzina_tRezervniDeli;
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakA)) {
			return DolPodArtikli.dolzina_seznamNapak;		
		} 
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakB)) {
			return DolPodArtikli.dolzina_seznamNapak;		
		} 
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakC)) {
			return DolPodArtikli.dolzina_seznamNapak;		
		} 
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_kontrolniZapis)) {
			return DolPodArtikli.dolzina_kontrolniZapis;
		}
		else {
			return -1;
		}
				
	}

	//************************************************************************************************
	private static String kreirajZapis(String vrstaZapisa, Vector v_zapis, HashMap hm_Zapis, int[][] dolPod, String[][] tipPod, int odstej) {

		// dolPod[i][0] - dolzina podatka
		// tipPod[i][0] - tip podatka, tipPod[i][1] - ali je podatek obvezen (Y/N)

		String zapis = "" + vrstaZapisa;	

		// The line starts with the type code and appends one fixed-width field per name in
		// v_zapis, in list order, taking width and type from row i of dolPod and tipPod. These
		// tables must list fields in the same order as the names and have at least as many rows.
		// The last odstej names are skipped, and every call here passes 0.
		for (int i=0;i<v_zapis.size()-odstej;i++){
			if (hm_Zapis.containsKey(v_zapis.get(i).toString())) {
				zapis = zapis +  Formatiranje.vrniXML2ASCII(hm_Zapis.get(v_zapis.get(i).toString()).toString(), dolPod[i][0], true, tipPod[i][0]);				
			} else {
				// A mandatory field, flagged 'Y', with no collected value ends the run; an
				// optional one is passed as null to vrniXML2ASCII with the same width and type.
				if (tipPod[i][1].equals("Y")) {
					napaka=true;
					j_zapisiVPorocilo("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() +"'.");
					System.out.println("unable to find FieldDescriptor for '" + v_zapis.get(i).toString() +"'.");
					j_koncajVprimeruNapake(null);
				}
				zapis = zapis +  Formatiranje.vrniXML2ASCII(null, dolPod[i][0], true, tipPod[i][0]);
			}
		}
		// Maps are reused for every record of a type, so without clearing, an optional field
		// missing from the next record would take this record's value.
		hm_Zapis.clear(); //da se lotimo naslednjega zapisa
		j_KontrolaDolzine(zapis, vrstaZapisa);
		return (zapis);
		
	}
	
	
	//************************************************************************************************ 
	public void characters(char[] chars, int start, int length)  {
	  	// SAX may split one element's text across several calls, so text is appended here and
	  	// reset only in startElement.
	  	m_contentBuffer.append(chars, start, length);
 	}

	//************************************************************************************************ 
 	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) 
 	{
 	 	m_contentBuffer.setLength(0); //vsebina prejsnjega elementa ne sme preiti v naslednji element
 	 	labela = "";

	 	// Container elements switch vrstaZapisa. A record whose container holds child containers
	 	// is written when its first child starts, since its own fields are complete by then and
	 	// the child's fields must not mix in.
	 	if (localName.equals("ArtikliMTP")) {	 	
	 	}
	 	else if (localName.equals("PodatkiOposiljki")) {
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOposiljki;
	 	} 
	 	else if (localName.equals("Posiljatelj")) {
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_posiljatelj;
	 	}
	 	else if (localName.equals("SeznamMTP")) {
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamMTP;
	 	}
	 	else if (localName.equals("PodatkiOvrstiMTP")) {
			
 			// Example: SeznamMTP fields, then two PodatkiOvrstiMTP. The first start writes the
 			// list record and switches the type; at the second start the type is no longer the
 			// list type, so the list record is not written again.
 			if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamMTP, v_seznamMTP, hm_seznamMTP, DolPodArtikli.seznamMTP, TipPodArtikli.seznamMTP, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP;
	 	}
	 	else if (localName.equals("PodatkiOArtikluMTP")){
			
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP)){
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP, v_podatkiOvrstiMTP, hm_podatkiOvrstiMTP, DolPodArtikli.podatkiOvrstiMTP, TipPodArtikli.podatkiOvrstiMTP, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP;
	 	}
	 	else if (localName.equals("NapakaArtikel")){
			
	  	 	// An article record is written by whichever comes first: the start of NapakaArtikel or
	  	 	// of either repair-part element, or the article's own end when it has no such
	  	 	// children.
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP, hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
			}

	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakA;
	 	}
	 	else if (localName.equals("RezervniDelZaPopravilo")){
			
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP, hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo;
	 	}
	 	else if (localName.equals("NapakaRezervniDelZaPopravilo")){
			
	  	 	// Likewise, a repair-part record is written at the start of its first error child, or
	  	 	// at its own end if it has none.
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo)){
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo, v_rezervniDel, hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakB;
	 	}
		else if (localName.equals("RezervniDelZaVzdrzevanje")){

	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP, hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje;
	 	}
		else if (localName.equals("NapakaRezervniDelZaVzdrzevanje")){
			
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje, v_rezervniDel, hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
			}
 			
	 		vrstaZapisa = DolPodArtikli.vrstaZapisa_seznamNapakC;
	 	}
		else if (localName.equals("KontrolniZapis")){
	  	 	// The control record has no children, so it is written only at its end.
	  	 	vrstaZapisa = DolPodArtikli.vrstaZapisa_kontrolniZapis;
	 	}

		//za trenutni element nastavim labelo
	 	else if (localName.equals("NazivProizvajalca")){
	 		// These leaves still reach the map-filling branches in endElement; the label only adds
	 		// a console echo.
	 		labela = "NazivProizvajalca";
	 	}
	 	else if (localName.equals("NazivArtiklaProizvajalca")){
	 		labela = "NazivArtiklaProizvajalca";
	 	}
	 	else if (localName.equals("NazivArtiklaRezervnegaDela")){
	 		labela = "NazivArtiklaRezervnegaDela";
	 	}
	 	else if (localName.equals("OpisNapake")){
	 		labela = "OpisNapake";
	 	}
	 	else if (localName.equals("InternaSifraArtikla")){
	 		labela = "InternaSifraArtikla";
	 	}

 	}

	//************************************************************************************************ 
	public void endElement(String uri, String localName, String qualifiedName)  
	{
		// The echo comes before the record logic, so it works for labelled leaves in every record
		// type.
		if (!labela.trim().equals("")) {
			System.out.println(labela + ": " + m_contentBuffer.toString());
		}

	 	// Container ends are matched first so they never land in a map; the leaf branches below
	 	// handle only the other elements.
	 	if (localName.equals("ArtikliMTP")) {
	 	}
	 	else if (localName.equals("PodatkiOposiljki")) {
			// Containers without child containers are written at their own end.
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOposiljki, v_podatkiOposiljki, hm_podatkiOposiljki, DolPodArtikli.podatkiOposiljki, TipPodArtikli.podatkiOposiljki, 0));
	 	} 
	 	else if (localName.equals("Posiljatelj")) {
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_posiljatelj, v_posiljatelj, hm_posiljatelj, DolPodArtikli.posiljatelj, TipPodArtikli.posiljatelj, 0));
	 	}
	 	else if (localName.equals("SeznamMTP")) {
	 		//zapis se izpise ob zacetku elementa PodatkiOvrstiMTP
	 	}
	 	else if (localName.equals("PodatkiOvrstiMTP")) {
	 		//zapis se izpise ob zacetku elementa PodatkiOArtikluMTP
	 	}
		else if (localName.equals("PodatkiOArtikluMTP")) {
			
	  	 	// Written here only if no child element already wrote it in startElement.
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
	  	 		out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP, v_podatkiOArtikluMTP, hm_podatkiOArtikluMTP, DolPodArtikli.podatkiOArtikluMTP, TipPodArtikli.podatkiOArtikluMTP, 0));
	 		}
	 	}
		else if (localName.equals("NapakaArtikel")) {
			// Error entries are written at their end; the three kinds differ only in their type
			// code and share one name list and one map.
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakA, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak, TipPodArtikli.seznamNapak, 0));
	 	}																			 
		else if (localName.equals("RezervniDelZaPopravilo")) {
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo, v_rezervniDel, hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
			}
	 	}
		else if (localName.equals("NapakaRezervniDelZaPopravilo")) {
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakB, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak, TipPodArtikli.seznamNapak, 0));
	 	}
		else if (localName.equals("RezervniDelZaVzdrzevanje")) {
	  	 	if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje)) {
				out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje, v_rezervniDel, hm_rezervniDel, DolPodArtikli.tRezervniDeli, TipPodArtikli.tRezervniDeli, 0));
			}
	 	}
		else if (localName.equals("NapakaRezervniDelZaVzdrzevanje")) {
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_seznamNapakC, v_seznamNapak, hm_seznamNapak, DolPodArtikli.seznamNapak, TipPodArtikli.seznamNapak, 0));
	 	
		}																			
		else if (localName.equals("KontrolniZapis")) {
			out.println(kreirajZapis(DolPodArtikli.vrstaZapisa_kontrolniZapis, v_kontrolniZapis, hm_kontrolniZapis, DolPodArtikli.kontrolniZapis, TipPodArtikli.kontrolniZapis, 0));
		}
		
		//Sestavi HashMap
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOposiljki)){
			hm_podatkiOposiljki.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_posiljatelj)) {
			hm_posiljatelj.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamMTP)) {
			hm_seznamMTP.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOvrstiMTP)) {
			hm_podatkiOvrstiMTP.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_podatkiOArtikluMTP)) {
			hm_podatkiOArtikluMTP.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakA)) {
			hm_seznamNapak.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliPopravilo)) {
			hm_rezervniDel.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakB)) {
			hm_seznamNapak.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_tRezervniDeliVzdrzevanje)) {
			hm_rezervniDel.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_seznamNapakC)) {
			hm_seznamNapak.put(localName, m_contentBuffer.toString());
		}
		else if (vrstaZapisa.equals(DolPodArtikli.vrstaZapisa_kontrolniZapis)) {
			hm_kontrolniZapis.put(localName, m_contentBuffer.toString());
		}

		else {
			// A leaf whose current record type matches none of the known codes ends the run.
			napaka=true;
			j_zapisiVPorocilo("Napaka: Napačna vrsta zapisa "+vrstaZapisa);
			System.out.println("Napaka: Napačna vrsta zapisa "+vrstaZapisa);
			j_koncajVprimeruNapake(null);
	 	}

	} //public void endElement(...)


	//************************************************************************************************ 
	private static void polniImena(){
		
		// Appends to the lists, so a second call would double every list.
		for (int i=0; i < OznakeArtikli.podatkiOposiljki.length; i++){
			v_podatkiOposiljki.add(OznakeArtikli.podatkiOposiljki[i]);
		}
		for (int i=0; i < OznakeArtikli.posiljatelj.length; i++){
			v_posiljatelj.add(OznakeArtikli.posiljatelj[i]);
		}
		// The last name of tSeznamMTP and of tPodatkiOvrstiMTP, and the last three of
		// tPodatkiOArtikluMTP, are not copied, so kreirajZapis never looks them up.
		for (int i=0; i < OznakeArtikli.tSeznamMTP.length-1; i++){
			v_seznamMTP.add(OznakeArtikli.tSeznamMTP[i]);
		}
		for (int i=0; i < OznakeArtikli.tPodatkiOvrstiMTP.length-1; i++){
			v_podatkiOvrstiMTP.add(OznakeArtikli.tPodatkiOvrstiMTP[i]);
		}
		for (int i=0; i < OznakeArtikli.tPodatkiOArtikluMTP.length-3; i++){
			v_podatkiOArtikluMTP.add(OznakeArtikli.tPodatkiOArtikluMTP[i]);
		}
		for (int i=0; i < OznakeArtikli.tRezervniDel.length; i++){
			v_rezervniDel.add(OznakeArtikli.tRezervniDel[i]);
		}
		for (int i=0; i < OznakeArtikli.tSeznamNapak.length; i++){
			v_seznamNapak.add(OznakeArtikli.tSeznamNapak[i]);
		}
		for (int i=0; i < OznakeArtikli.kontrolniZapis.length; i++){
			v_kontrolniZapis.add(OznakeArtikli.kontrolniZapis[i]);
		}
		
	}

	// - - - - - - - - - -  

	// Vsaka napaka, kriticna napaka ali opozorilo parserja prekine razclenjevanje
 	
 	public void error (SAXParseException exception) throws SAXException {
		// Turns every parser complaint into an exception that stops the parse; main then runs the
		// detailed check, which writes the actual messages, because these exceptions carry no
		// details.
		throw new SAXException("Nastala je napaka");					
 	}

 	public void fatalError (SAXParseException exception) throws SAXException {
  		throw new SAXException("Nastala je kriticna napaka");
 	}

 	public void warning (SAXParseException exception) throws SAXException {
  		// Even a warning counts as a failure of this first pass.
  		throw new SAXException("Opozorilo");
 	}
 			
 	//s tem uredim pisanje napak za globalni izpis v por
 	public void zapisiNapako(String tekst){
 	 	// Writes straight to the log, bypassing the buffer and its cap, and marks the run as
 	 	// failed; por must already be open.
 	 	napaka = true;
 		por.println(tekst);
 	}

}
