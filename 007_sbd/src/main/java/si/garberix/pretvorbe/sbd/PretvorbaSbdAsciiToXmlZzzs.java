/*
 * Converts a fixed-width text file, in which each non-blank line is a record whose first character
 * gives its type, into an XML document, then validates that document against a schema and writes a
 * report log. main reads the input line by line, checks each record's exact length and its order
 * against the records seen so far, and hands the payload to a matching dolociX method that cuts
 * fields out by offset and length tables and prints nested elements to izhodniTok. When a required
 * earlier record is missing, a j_narediPrazenX method writes an empty placeholder element and logs
 * a warning, so the output nesting stays complete. Report lines collect in vrsticePorocila and
 * reach the log through j_porocilo. Every run ends in j_koncaj, which writes any pending report,
 * closes the streams, deletes an unfinished XML file and calls System.exit; since all state sits
 * in static fields, one run handles one conversion.
 */
package si.garberix.pretvorbe.sbd;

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

public class PretvorbaSbdAsciiToXmlZzzs
{
    static String verzija = "Verzija pretvornika: 1.0 "+
    						" Za verzijo XML sheme: od 0001"+
                            " dalje ";

    /**
     * Counts physical lines including blank ones and the C line that the B case reads itself, so
     * reported numbers match the file.
     */
    static int stVrstice;          //zaporedna številka tekoče vrstice
    /**
     * Decides both the status text and the exit code (1 when set, 0 otherwise) in j_koncaj.
     */
    static boolean napaka;          //true pomeni, da je bila ob pretvorbi najdena napaka
    /**
     * Slot 0 always holds the version line, which is why stVrsticPorocila starts at 1.
     */
    static String vrsticePorocila[]; //vsebina poročila o uspešnosti pretvorbe

    /**
     * Current capacity of vrsticePorocila; grows by 10 whenever a forced line would go past it.
     */
    static int maxDataLen = 100;    //hrani dejansko dolžino vrstic poročila
    /**
     * Index of the next free report slot.
     */
    static int stVrsticPorocila;	//tekoče zaporedja vrstice v poročilu
    /**
     * Cap for ordinary report lines; past it only forced lines (status lines, schema messages) are
     * stored.
     */
    static int maxDolPorocila = 100;//maksimalna dolžina poročila v vrsticah
    
    static String fileNameTxt;   //ime vhodne ASCII datoteke
    static String fileNameXml;   //ime izhodne XML datoteke
    static String fileNameLog; //ime izhodne datoteke poročila o uspešnosti pretvorbe, SBDPor.log - privzeto
    /**
     * Passed on to PreveriPoShemiSBD.preveri; set from a trailing all-digit argument.
     */
    static int stVrsticLoga; //število vrstic v logu pri napakah - privzeto začetnih 200 vrstic

    /**
     * B payload followed by the C payload, parsed as one record: with the checked lengths 169 and
     * 140 it is 168 + 139 = 307 characters.
     */
    static String vrsticaBinC;  //trenutno vsebina vrstice B+C

    /**
     * Each flag turns true once its record has been written, either from input or as a
     * placeholder; the cases test them to decide which placeholders to insert and when a record
     * comes too late.
     */
    static boolean podatkiP;   //true - shranjeni P podatki
    static boolean podatkiO;   //true - shranjeni O podatki
    static boolean podatkiZ;   //true - shranjeni Z podatki
    static boolean podatkiD;   //true - shranjeni D podatki
    static boolean podatkiB;   //true - shranjeni B podatki
    static boolean podatkiK;   //true - shranjeni K podatki
    static boolean podatkiT;   //true - shranjeni T podatki
    static boolean podatkiF;   //true - shranjeni F podatki

    /**
     * Number of D sections opened; above zero, a new D must first close the previous section.
     */
    static int stSpecifikacija; //D
    /**
     * Number of B records in the current D section; above zero, a new B must first close the
     * previous B's element.
     */
    static int stPodatkiObolnisnicnihObravnavah; //B
    /**
     * False while the group element opened at the end of a B record is still open; every closing
     * site checks and resets it so the closing tag is written exactly once.
     */
    static boolean zakljucenaBolnisnicnaObravnavaIstegaTipa = true; //F
    /**
     * Scratch value shared by all dolociX methods for the field being written.
     */
    static String vsebinaPolja; //vsebina polja

	/**
	 * Created lazily by j_porocilo; PreveriPoShemiSBD also writes its messages into it.
	 */
	static PrintWriter por; 
	/**
	 * Result of Preverjanje.preveriLokXML; a leading "*" marks a failure, with the message after
	 * it.
	 */
	static String dirXsd;
	static PrintWriter izhodniTok;
	/**
	 * True while the input reader is open, so j_koncaj knows to close it.
	 */
	static boolean inZapri;
	/**
	 * True while the XML file is open and unfinished; j_koncaj then closes and deletes it, so a
	 * failed run leaves no partial XML.
	 */
	static boolean brisiIzhodniTok;
    static BufferedReader in;
	/**
	 * Cleared once the report has been written before schema validation, so j_koncaj does not
	 * write the same lines a second time.
	 */
	static boolean zapisiPorociloVKoncaj;
	
    /**
     * Resets every static field, validates the arguments, converts the input and then validates
     * the result; each call to j_koncaj ends the JVM, so no code after such a call runs.
     */
    public static void main ( String args[] )
    {	
    	//inicializacija
		String kodnaTabela = "Cp1250";

    	fileNameTxt = "";
	    fileNameXml = "";
	    fileNameLog = "SBDPor.log";
	    stVrsticLoga = 200;
	
	    stVrstice = 0;
	    napaka = false;
		stVrsticPorocila = 1;
    
	    podatkiP = false;
	    podatkiO = false;
	    podatkiZ = false;
	    podatkiD = false;
	    podatkiB = false;
	    podatkiK = false;
	    podatkiT = false;
	    podatkiF = false;
		
		stSpecifikacija = 0; //D
    	stPodatkiObolnisnicnihObravnavah = 0; //B
    	zakljucenaBolnisnicnaObravnavaIstegaTipa = true; //F
	    
	    vrsticePorocila = new String[maxDolPorocila]; 
	    inZapri = false;
	    brisiIzhodniTok = false;
	    zapisiPorociloVKoncaj = true;
    
    	vrsticaBinC = ""; 

        //prikazovanje verzije
        System.out.println(verzija);
    	    
        // j_navodilo prints from slot 1, so this line appears only in the log, not twice on the
        // console.
        vrsticePorocila[0] = verzija + "Cas:"+ Formatiranje.dateTimeToString(new Date());

        //preverjanje števila argumentov
        if(args.length < 1 || args.length > 4){
           j_navodilo();
           j_koncaj();
        }

       	//preverjanje obligatornih numeric argumentov od 2 dalje
        for (int i = 0; i < args.length; i++){	
           // An all-digit argument is rejected when it is first or not last, and a non-digit
           // argument is rejected in fourth place. Example: "a.txt 500" passes, "a.txt 500 b.log"
           // and "a.txt b.xml c.log x" fail.
           if(NumberUtil.isDigits(args[i]) && (i == 0 || i != args.length -1) || !NumberUtil.isDigits(args[i]) && i == 3){
				j_navodilo();
				j_koncaj();
	        }
	    }
        
        //prvi argument je vhodna datoteka, VHOD
	    if(args[0].trim().length() < 5 || !args[0].trim().substring(args[0].trim().length() - 4 ,args[0].trim().length() - 3).equals(".")
	    	|| StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML") || StringUtil.right(args[0].trim(),4).toUpperCase().equals(".LOG")){
	    	// The input name needs at least 5 characters, a dot fourth from the end, and must not
	    	// end in .XML or .LOG in any case; "data.txt" passes, "dat" and "data.xml" fail.
	    	j_navodilo();
	    	j_koncaj();
	    }
	    else{
	    	fileNameTxt = args[0].trim();
	    }
		//drugi argument je XML datoteka, IZHOD
       	if(args.length == 1 || NumberUtil.isDigits(args[1])){
			// With only the input name, or a number as second argument, both output names come
			// from swapping the last four characters: "Test.txt 500" gives Test.xml, Test.log and
			// 500 log lines.
			if(args.length > 1) stVrsticLoga = Integer.parseInt(args[1]);
			fileNameXml = fileNameTxt.substring(0, fileNameTxt.length()-4) + ".xml";
			//ime poročila z razširitvijo log
			fileNameLog = fileNameTxt.substring(0, fileNameTxt.length()-4) + ".log";
		}
		else{
	    	// An explicit XML name must have at least 5 characters and end in .XML in any case.
	    	if(args[1].trim().length() < 5 || !StringUtil.right(args[1].trim(), 4).toUpperCase().equals(".XML")){
	    		j_navodilo();
	    		j_koncaj();
	    	}
	    	else{
	    		fileNameXml = args[1];
	    	}
	   		//tretji argument je LOG datoteka
	       	if(args.length == 2 || NumberUtil.isDigits(args[2])){
				// Third argument missing or numeric: the log name is again derived from the input
				// name.
				if(args.length > 2) stVrsticLoga = Integer.parseInt(args[2]);
				//ime poročila z razširitvijo log
				fileNameLog = fileNameTxt.substring(0, fileNameTxt.length()-4) + ".log";
			}
			else{
				// The log is opened for writing and would truncate the input or XML file if it
				// shared their name.
				if(args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)){
		    		j_navodilo();
		    		j_koncaj();
		    	}
				fileNameLog = args[2].trim();
				//četrti argument je NUM (max število vrstic v logu pri napakah)
		       	if(args.length == 4 && NumberUtil.isDigits(args[3])){
					stVrsticLoga = Integer.parseInt(args[3]);
				}
			}
		}

        try 
        {	//opening and creating input and output streams, respectively
			// Type letter of the last non-blank line handled; the N case checks it and the
			// end-of-file logic tests it for 'Z'.
			char shrTipZapisa = ' ';
        	in = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameTxt), kodnaTabela));
			inZapri = true;
			// Setting brisiIzhodniTok right after opening makes every later failure delete the XML
			// file.
			izhodniTok = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameXml), "UTF-8"));
			brisiIzhodniTok = true;
          
            // glavna koda
            String str; 
			int dolzina;
			
            // sprehajanje po fileInput vrsticah
            while ((str = in.readLine()) != null) 
            {
            	  stVrstice++;
           		  // prazne vrstice se preskočijo
           		  if(!str.trim().equals("")){

					  // Each case checks the full line length including the type letter, then its
					  // position in the sequence, then inserts placeholders for missing earlier
					  // records, then writes its own element from the payload after the letter.
					  switch (str.charAt(0)){

							case 'P':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 17;
								// A P line must be 17 characters: the type letter plus a
								// 16-character payload.
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiP){ //samo ena vrstica tipa P 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}
					
								// Writing P also writes the XML prolog and the root opening tag.
								dolociPodatkiOposiljki(str.substring(1));
								podatkiP = true;
					
								break;

							case 'O':
		
								//preverjanje dolžine podatkov vrstice
								dolzina = 121;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiO){ //samo ena vrstica tipa O 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();

						  		// A missing P is replaced first, so the root element is always
						  		// open before the sender element.
						  		dolociPodatkiOposiljatelju(str.substring(1));
								podatkiO = true;

								break;

							case 'Z':
	
								//preverjanje dolžine podatkov vrstice
								dolzina = 24;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //samo ena vrstica tipa Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								// Z ends the document, so every missing mandatory level is filled
								// in and the open elements are closed innermost first: the B group
								// if open, then the B element, then the D section.
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
								if(!podatkiD) j_narediPrazenPodatkiOdokumentu();
								if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
								if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
								//podatki K in T niso obvezni

								if(!zakljucenaBolnisnicnaObravnavaIstegaTipa){
									zakljucenaBolnisnicnaObravnavaIstegaTipa = true;
									izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");
								}
								izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[1] + ">");
								izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[2] + ">");
										
								// dolociKontrolniZapis also closes the root; from here on podatkiZ
								// makes any further record a sequence error.
								dolociKontrolniZapis(str.substring(1));
								podatkiZ = true;
							
								break;

							case 'D':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 86;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //pa se poslje Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();

								//v primeru stSpecifikacija > 0 se najprej zaključijo prejšnji XML elementi B in F
								if(stSpecifikacija > 0){
									//elementi B in F
									if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
									if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
									//podatki K in T niso obvezni

									if(!zakljucenaBolnisnicnaObravnavaIstegaTipa){
										zakljucenaBolnisnicnaObravnavaIstegaTipa = true;
										izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");
									}
									izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[1] + ">");
									izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[2] + ">");
								}

								// A new D section starts with no B, so a following K, T or F first
								// gets a placeholder B.
								stSpecifikacija++;
								dolociPodatkiOdokumentu(str.substring(1));
								stPodatkiObolnisnicnihObravnavah = 0;
								podatkiD = true;
								podatkiB = false;
								podatkiK = false;
								podatkiT = false;
								podatkiF = false;
							
								break;
		
							case 'B':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 169;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //pa se poslje Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
								if(!podatkiD) j_narediPrazenPodatkiOdokumentu();

								// Only a second or later B in the section closes the previous B
								// element; the last B of a section is closed by D, Z or end of
								// input.
								if(stPodatkiObolnisnicnihObravnavah > 0){
									if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
									if(!zakljucenaBolnisnicnaObravnavaIstegaTipa){
										zakljucenaBolnisnicnaObravnavaIstegaTipa = true;
										izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");
									}
									izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[1] + ">");
								}

								stPodatkiObolnisnicnihObravnavah++;

								vrsticaBinC = str.substring(1);

								//branje naslednje vrstice v vhodni datoteki (C)
								str = in.readLine();
								// B must be followed directly by a C line, read here so it never
								// reaches the switch; a blank line in between is not skipped at
								// this point.
								stVrstice++;
								
								//preverjanje, ali je naslednja vrstica tipa C
								if(str == null || !(str.charAt(0) == 'C')){
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//preverjanje dolžine podatkov vrstice
								dolzina = 140;
								// A C line must be 140 characters including its letter.
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								vrsticaBinC += str.substring(1);

								//doloci in piši v XML podatke združenih vrstic B in C
								dolociPodatkiObolnisnicnihObravnavah(vrsticaBinC);
								podatkiB = true;
								// Clearing F makes a later K or T insert a placeholder F for this
								// B first, so F always precedes K and T in the group.
								podatkiK = false;
								podatkiT = false;
								podatkiF = false;	
							
								break;

							case 'K':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 20;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //pa se poslje Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
								if(!podatkiD) j_narediPrazenPodatkiOdokumentu();
								if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
								if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
																
								// K and T are optional, but each needs P, O, D, B and F before it,
								// inserting placeholders as needed.
								dolociTerapevtskiAliDiagnosticniPostopki(str.substring(1));
								podatkiK = true;
							
								break;
							
							case 'T':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 38;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //pa se poslje Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
								if(!podatkiD) j_narediPrazenPodatkiOdokumentu();
								if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
								if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
								//podatki K in T niso obvezni
								
								dolociZdravila(str.substring(1));
								// No check of podatkiT, so several T lines in one group each write
								// their own element.
								podatkiT = true;
							
								break;

							case 'F':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 81;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(podatkiZ){ //pa se poslje Z 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								//ustvarjanje izhodne XML datoteke - preverjanje prejšnjih koristnih zapisov
								if(!podatkiP) j_narediPrazenPodatkiOposiljki();
								if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
								if(!podatkiD) j_narediPrazenPodatkiOdokumentu();
								if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
								//podatki K in T niso obvezni
								
								dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(str.substring(1));
								// F fills in P, O, D and B only, since it is the record the others
								// wait for.
								podatkiF = true;
							
								break;

							case 'N':
							
								//preverjanje dolžine podatkov vrstice
								dolzina = 124;
								if (str.length() != dolzina){
									j_napakaDolzina(stVrstice);
									j_koncaj();
								}

								//preverjanje zaporedja vrstice
								if(!(shrTipZapisa == 'K' || shrTipZapisa == 'T' || shrTipZapisa == 'N' || shrTipZapisa == 'F')){ //N mora slediti zapisu K, T, N ali F 
									j_napakaZaporedje(stVrstice);
									j_koncaj();
								}

								// N may only follow K, T, N or F; it closes the group first
								// because its element sits beside the group, one level higher. A
								// line after B is stored as 'C' in shrTipZapisa, so N straight
								// after B fails.
								if(!zakljucenaBolnisnicnaObravnavaIstegaTipa){
									zakljucenaBolnisnicnaObravnavaIstegaTipa = true;
									izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");
								}
								
								dolociSeznamNapak(str.substring(1));
							
								break;

							default:

								// An unknown type letter ends the run with a failure status.
								napaka = true;
								j_zapisiVPorocilo("Napaka: Napačna vrsta podatkov - vrstica " + stVrstice + ".");
								j_zapisiVPorociloStatusnaVrstica(!napaka);
					
								j_koncaj();
					
					  }

					  // For a B record str now holds the C line, so the remembered type is 'C'.
					  shrTipZapisa = str.charAt(0);

			  }
			//konec while zanke 
          }
          //konec vhodne datoteke smo že dosegli
          
           if(shrTipZapisa != 'Z'){
              // Every case either sets podatkiP, directly or through a placeholder, or exits, so
              // this is false only when the input had no non-blank line.
              if(!podatkiP){
                napaka = true;
                j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
                j_zapisiVPorociloStatusnaVrstica(!napaka);
                j_koncaj();
               }
          	  // The missing control record is only a warning: the open levels are filled and
          	  // closed and an empty control record ends the root, leaving a well-formed document.
          	  j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");

              if(!podatkiO) j_narediPrazenPodatkiOposiljatelju();
              if(!podatkiD) j_narediPrazenPodatkiOdokumentu();
              if(!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
              if(!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();

				if(!zakljucenaBolnisnicnaObravnavaIstegaTipa){
					zakljucenaBolnisnicnaObravnavaIstegaTipa = true;
					izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");
				}
				izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[1] + ">");
				izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[2] + ">");
						
				dolociPrazniKontrolniZapis();
				podatkiZ = true;
			}
			in.close(); //zapiranje vhodne datoteke
			inZapri = false;

			// Only a run without errors closes the XML and clears the delete flag, so the file
			// survives; then it is validated against the schema.
			if(!napaka){
				izhodniTok.close(); //zapiranje XML datoteke
				brisiIzhodniTok = false;	
				j_zapisiVPorociloStatusnaVrstica(!napaka);

				//preverjanje XML dokumenta na podlagi sheme
				dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RIPSBD.xsd");
				if (dirXsd.startsWith("*")){
					// Forced, so the schema message is kept even when the report is already at its
					// cap; the XML file is kept in this branch.
					j_zapisiVPorocilo(dirXsd.substring(1), true);
					j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
					napaka = true;
				}
				else{
					// The conversion report is flushed to the log first so that
					// PreveriPoShemiSBD's messages follow it in por; the cleared flag stops
					// j_koncaj from writing it again.
					j_porocilo();
					zapisiPorociloVKoncaj = false;
					PreveriPoShemiSBD.napake = por;
					if(!PreveriPoShemiSBD.preveri(fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga)) napaka = true;
				}
			}
			else{
				j_zapisiVPorociloStatusnaVrstica(!napaka);
			}
        } 
             
        catch (Exception ex){
          // Any exception, including a failing read or write, becomes a failure status; the XML is
          // then deleted by j_koncaj if still flagged.
          napaka = true;
          System.out.println(ex.toString());
          j_zapisiVPorocilo(ex.toString());
          j_zapisiVPorociloStatusnaVrstica(!napaka);
        }

 	   	//končaj
	    j_koncaj();

    }

	/**
	 * The single exit point: writes the pending report, closes the reader and, while flagged,
	 * closes and deletes the XML, then exits with 1 if napaka is set, otherwise 0. Exceptions
	 * during cleanup are only printed, so the exit always happens and the method never returns.
	 */
	private static void j_koncaj(){
		try{
			if(zapisiPorociloVKoncaj) j_porocilo();
			por.close();
			if(inZapri) in.close();
			if(brisiIzhodniTok){
				izhodniTok.close();
				File pathName = new File(fileNameXml);     
			   	if (pathName.exists()){
					pathName.delete();     
				}
			}
		}
		catch(Exception ex){System.out.println(ex.toString());}
		if(!napaka) System.exit(0);
	   	else System.exit(1); 
	}

    /**
     * Each j_narediPrazenX method writes an empty element, logs a warning naming the line where
     * the absence was noticed, and sets the same flag a real record would set.
     */
    private static void j_narediPrazenPodatkiOposiljki() throws Exception{
        dolociPrazniPodatkiOposiljki();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica "+stVrstice+".");
        podatkiP = true;    	
    }

    private static void j_narediPrazenPodatkiOposiljatelju() throws Exception{
        dolociPrazniPodatkiOposiljatelju();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljatelju - vrstica "+stVrstice+".");
        podatkiO = true;    	
    }

    /**
     * Repeats the state changes of the D case, so a placeholder section behaves like a read one.
     */
    private static void j_narediPrazenPodatkiOdokumentu() throws Exception{
    	//enako kot pri ukazu D
        stSpecifikacija++;
        dolociPrazniPodatkiOdokumentu();
		
		stPodatkiObolnisnicnihObravnavah = 0; //B
		
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOdokumentu - vrstica "+stVrstice+".");
        podatkiD = true;    	
        podatkiB = false;
        podatkiK = false;
        podatkiT = false;
        podatkiF = false;

    }

    /**
     * Repeats the counter and flag changes of the B case, including leaving the group open through
     * the dolociPrazni call.
     */
    private static void j_narediPrazenPodatkiObolnisnicnihObravnavah() throws Exception{
		//enako kot pri ukazu B
        stPodatkiObolnisnicnihObravnavah++;
        dolociPrazniPodatkiObolnisnicnihObravnavah();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiObolnisnicnihObravnavah - vrstica "+stVrstice+".");
        podatkiB = true;    	
        podatkiK = false;
        podatkiT = false;
        podatkiF = false;
    }

    private static void j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa() throws Exception{
        dolociPrazniObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa - vrstica "+stVrstice+".");
        podatkiF = true;    	
    }

    private static void j_narediPrazenTerapevtskiAliDiagnosticniPostopki() throws Exception{
        dolociPrazniTerapevtskiAliDiagnosticniPostopki();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis TerapevtskiAliDiagnosticniPostopki - vrstica "+stVrstice+".");
        podatkiK = true;    	
    }

    private static void j_narediPrazenZdravila() throws Exception{
        dolociPrazniZdravila();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis Zdravila - vrstica "+stVrstice+".");
        podatkiT = true;    	
    }

    /**
     * Marks the run as failed and stores the usage text; it prints report lines from slot 1
     * because the version line was printed at start. Callers still have to call j_koncaj.
     */
    private static void j_navodilo(){
    	napaka = true;
    	j_zapisiVPorocilo("Napačni parametri!");
      	j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
	  	j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
	  	j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
      	j_zapisiVPorocilo("Primeri uporabe:");
       	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt Test.xml Test.log");
    	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt Test.xml");
    	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt");
    	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt Test.xml Test.log 500");
    	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt Test.xml 500");
    	j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXmlZzzs Test.txt 500");	
      	j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
		for (int i = 1; i < stVrsticPorocila; i++){
		 	System.out.println(vrsticePorocila[i]);
		}
    }

	/**
	 * Opens the log in Cp1250 on first use, falling back to SBDPor.log in the working directory
	 * and then to the console. Each call writes every stored line from slot 0 again, which is why
	 * zapisiPorociloVKoncaj guards a second call.
	 */
	private static void j_porocilo(){
		if(por == null){
			try{
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
			}
			catch(Exception ex){
				try{
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("SBDPor.log"), "Cp1250"));
				}
				catch(Exception e){
					System.out.println(e.toString());
					por = new PrintWriter(System.out, true);
				}
			}
		}
		for (int i = 0; i < stVrsticPorocila; i++){
			por.println(vrsticePorocila[i]);
		}
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila){
		//kliči funkcijo z vsebino vrstice porocila
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}

	/**
	 * Ordinary lines fill slots 1 to 98; slot 99 gets "..." instead of the text and later ordinary
	 * lines are dropped. Forced lines are always stored: one at index 100 replaces the array with
	 * the one Util.resizeArray returns for size 110 and raises maxDataLen to 110.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi){
		if(vednoIzpisi || stVrsticPorocila < maxDolPorocila){
			//povečanje dimenzije polja vrsticePorocila
			if (stVrsticPorocila >= maxDataLen){
				String pomozni[] = (String[]) Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
				vrsticePorocila = pomozni;
				maxDataLen = maxDataLen+10;
			}
			if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila - 1){
				vrsticePorocila[stVrsticPorocila] = "...";	
			}
			else{
				//shrani vrstico sporočila
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
			}
	
			stVrsticPorocila++;
		}
	}

    private static void j_zapisiVPorociloPraznaVrstica(int stVrstice){
     	j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
    }

    /**
     * Stores the status and a blank line as forced lines, so they survive the cap, and prints the
     * status; callers pass !napaka.
     */
    private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost){
		String status;
       	if(uspesnost){
       		status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": USPESNO"; 
    	}
    	else{
      		status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": NI USPESNO"; 
    	}
    	
    	j_zapisiVPorocilo(status, true);
    	j_zapisiVPorocilo("", true);
       	System.out.println(status);
    }

   	/**
   	 * Like j_napakaZaporedje, only records the failure; the caller must end the run with j_koncaj.
   	 */
   	private static void j_napakaDolzina(int stVrstice){
	   	napaka = true;
	    j_zapisiVPorocilo("Napaka: Napačno dolžina podatkov - vrstica " + stVrstice + ".");
	    j_zapisiVPorociloStatusnaVrstica(!napaka);
	}

    private static void j_napakaZaporedje(int stVrstice){
	   	napaka = true;
	    j_zapisiVPorocilo("Napaka: Napačno zaporedje podatkov - vrstica " + stVrstice + ".");
	    j_zapisiVPorociloStatusnaVrstica(!napaka);
	}
	
    /**
     * Row i of a DolPodSBD table is read as {length, start offset} in the payload, and row i of
     * the TipPodSBD table as {type passed to Formatiranje, mandatory flag}. A row {5, 3} takes
     * payload characters 3 to 7.
     */
    private static void dolociPodatkiOposiljki(String vrstica) throws Exception{
 		j_začetekRIPSBD();
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[0] + ">");
    	
    	for (int i = 0; i < DolPodSBD.podatkiOposiljki.length; i++){
    		vsebinaPolja = vrstica.substring(DolPodSBD.podatkiOposiljki[i][1], DolPodSBD.podatkiOposiljki[i][1] + DolPodSBD.podatkiOposiljki[i][0]);
    		if(napolni(TipPodSBD.podatkiOposiljki[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.podatkiOposiljki[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.podatkiOposiljki[i][0], true));
				izhodniTok.println("</" + OznakeSBD.podatkiOposiljki[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[0] + ">");
    }

    /**
     * Uses the same tables with empty values, so only fields marked mandatory get empty tags.
     */
    private static void dolociPrazniPodatkiOposiljki() throws Exception{
    	j_začetekRIPSBD();
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[0] + ">");

    	for (int i = 0; i < DolPodSBD.podatkiOposiljki.length; i++){
    		vsebinaPolja = "";
    		if(napolni(TipPodSBD.podatkiOposiljki[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.podatkiOposiljki[i] + ">");
				izhodniTok.println("</" + OznakeSBD.podatkiOposiljki[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[0] + ">");
    }

    /**
     * Same field scheme as the P record, inside the second root-level element.
     */
    private static void dolociPodatkiOposiljatelju(String vrstica) throws Exception{
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[1] + ">");
    	
    	for (int i = 0; i < DolPodSBD.podatkiOposiljatelju.length; i++){
    		vsebinaPolja = vrstica.substring(DolPodSBD.podatkiOposiljatelju[i][1], DolPodSBD.podatkiOposiljatelju[i][1] + DolPodSBD.podatkiOposiljatelju[i][0]);
    		if(napolni(TipPodSBD.podatkiOposiljatelju[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.podatkiOposiljatelju[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.podatkiOposiljatelju[i][0], true));
				izhodniTok.println("</" + OznakeSBD.podatkiOposiljatelju[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[1] + ">");
	}

    private static void dolociPrazniPodatkiOposiljatelju() throws Exception{
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[1] + ">");
    	
    	for (int i = 0; i < DolPodSBD.podatkiOposiljatelju.length; i++){
    		vsebinaPolja = "";
    		if(napolni(TipPodSBD.podatkiOposiljatelju[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.podatkiOposiljatelju[i] + ">");
				izhodniTok.println("</" + OznakeSBD.podatkiOposiljatelju[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[1] + ">");
	}

    /**
     * Opens the section element and leaves it open for its B records; D, Z or end of input closes
     * it.
     */
    private static void dolociPodatkiOdokumentu(String vrstica) throws Exception{
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[2] + ">");
    	izhodniTok.println(j_zamik(2) + "<" + OznakeSBD.specifikacija[0] + ">");
    					
		for (int i = 0; i < DolPodSBD.podatkiOdokumentu.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.podatkiOdokumentu[i][1], DolPodSBD.podatkiOdokumentu[i][1] + DolPodSBD.podatkiOdokumentu[i][0]);
			if(napolni(TipPodSBD.podatkiOdokumentu[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(3) + "<" + OznakeSBD.podatkiOdokumentu[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.podatkiOdokumentu[i][0], true));
				izhodniTok.println("</" + OznakeSBD.podatkiOdokumentu[i] + ">");
			}	
		}
		
		izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[0] + ">");

    }

    private static void dolociPrazniPodatkiOdokumentu() throws Exception{
    	izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[2] + ">");
    	izhodniTok.println(j_zamik(2) + "<" + OznakeSBD.specifikacija[0] + ">");
    					
		for (int i = 0; i < DolPodSBD.podatkiOdokumentu.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.podatkiOdokumentu[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(3) + "<" + OznakeSBD.podatkiOdokumentu[i] + ">");
				izhodniTok.println("</" + OznakeSBD.podatkiOdokumentu[i] + ">");
			}	
		}
		
		izhodniTok.println(j_zamik(2) + "</" + OznakeSBD.specifikacija[0] + ">");
    }

    /**
     * Parses the combined B and C payload as three back-to-back tables; zac moves to the end of
     * each table, taken as its last row's offset plus length. If the first table's last row is {5,
     * 0}, zac becomes 5 and offset 0 of the next table reads character 5.
     */
    private static void dolociPodatkiObolnisnicnihObravnavah(String vrstica) throws Exception{
       	izhodniTok.println(j_zamik(2) + "<" + OznakeSBD.specifikacija[1] + ">");
      	int zac = 0;
       			
    	int j = 0;
    	vsebinaPolja = vrstica.substring(DolPodSBD.zaporednaStevilkaBolObravnave[j][1] + zac, DolPodSBD.zaporednaStevilkaBolObravnave[j][1] + zac + DolPodSBD.zaporednaStevilkaBolObravnave[j][0]);
    	if(napolni(TipPodSBD.zaporednaStevilkaBolObravnave[j][1], vsebinaPolja)){
    		izhodniTok.print(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[0] + ">");
			izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.zaporednaStevilkaBolObravnave[j][0], true));
			izhodniTok.println("</" + OznakeSBD.podatkiObolnisnicnihObravnavah[0] + ">");
    	}
    	
    	zac = zac + DolPodSBD.zaporednaStevilkaBolObravnave[DolPodSBD.zaporednaStevilkaBolObravnave.length - 1][0] + DolPodSBD.zaporednaStevilkaBolObravnave[DolPodSBD.zaporednaStevilkaBolObravnave.length - 1][1];

		izhodniTok.println(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[1] + ">");

		for (int i = 0; i < DolPodSBD.podatkiOzavarovaniOsebi.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.podatkiOzavarovaniOsebi[i][1] + zac, DolPodSBD.podatkiOzavarovaniOsebi[i][1] + zac + DolPodSBD.podatkiOzavarovaniOsebi[i][0]);
			if(napolni(TipPodSBD.podatkiOzavarovaniOsebi[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(4) + "<" + OznakeSBD.podatkiOzavarovaniOsebi[i] + ">");
				// Field 11 goes through the two-argument overload, without the boolean the other
				// fields pass.
				if(i == 11) //polje z indeksom 11 se pretvori brez dodatnega parametra
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.podatkiOzavarovaniOsebi[i][0]));
				else
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.podatkiOzavarovaniOsebi[i][0], true));
				
				izhodniTok.println("</" + OznakeSBD.podatkiOzavarovaniOsebi[i] + ">");
			}	
		}
		
		izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[1] + ">");

		zac = zac + DolPodSBD.podatkiOzavarovaniOsebi[DolPodSBD.podatkiOzavarovaniOsebi.length - 1][0] + DolPodSBD.podatkiOzavarovaniOsebi[DolPodSBD.podatkiOzavarovaniOsebi.length - 1][1];

		izhodniTok.println(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");

		for (int i = 0; i < DolPodSBD.bolnisnicnaObravnavaIstegaTipa.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1] + zac, DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1] + zac + DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0]);
			if(napolni(TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0], true));
				izhodniTok.println("</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i] + ">");
			}
		}
		
		// The group element is left open; whoever closes it must also set this flag back to true.
		zakljucenaBolnisnicnaObravnavaIstegaTipa = false;
    }

    /**
     * Writes the same structure with empty values and leaves the B element and group open as the
     * real parser does.
     */
    private static void dolociPrazniPodatkiObolnisnicnihObravnavah() throws Exception{
      	izhodniTok.println(j_zamik(2) + "<" + OznakeSBD.specifikacija[1] + ">");
       			
    	int j = 0;
    	vsebinaPolja = "";
    	if(napolni(TipPodSBD.zaporednaStevilkaBolObravnave[j][1], vsebinaPolja)){
    		izhodniTok.print(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[0] + ">");
			izhodniTok.println("</" + OznakeSBD.podatkiObolnisnicnihObravnavah[0] + ">");
    	}
    	
		izhodniTok.println(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[1] + ">");

		for (int i = 0; i < DolPodSBD.podatkiOzavarovaniOsebi.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.podatkiOzavarovaniOsebi[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(4) + "<" + OznakeSBD.podatkiOzavarovaniOsebi[i] + ">");
				izhodniTok.println("</" + OznakeSBD.podatkiOzavarovaniOsebi[i] + ">");
			}	
		}
		
		izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[1] + ">");
		izhodniTok.println(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[2] + ">");

		for (int i = 0; i < DolPodSBD.bolnisnicnaObravnavaIstegaTipa.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i] + ">");
				izhodniTok.println("</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i] + ">");
			}
		}
		
		zakljucenaBolnisnicnaObravnavaIstegaTipa = false;

    }

    /**
     * Nested inside the open group, using the group's element name at index 27 as its wrapper.
     */
    private static void dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(String vrstica) throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27] + ">");

		for (int i = 0; i < DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1], DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1] + DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0]);
			if(napolni(TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i] + ">");
				// Field 3 uses the overload taking the integer 4 instead of the boolean.
				if(i == 3) //polje z indeksom 3 se pretvori s parametrom 4
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0], 4));
				else
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0], true));
				
				izhodniTok.println("</" + OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27] + ">");
    }

    private static void dolociPrazniObracunskiPodatkiBolnisnicneObravnaveIstegaTipa() throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27] + ">");

		for (int i = 0; i < DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i] + ">");
				izhodniTok.println("</" + OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27] + ">");
    }

    /**
     * Wrapper name is the group's element name at index 28.
     */
    private static void dolociTerapevtskiAliDiagnosticniPostopki(String vrstica) throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28] + ">");

		for (int i = 0; i < DolPodSBD.terapevtskiAliDiagnosticniPostopki.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][1], DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][1] + DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][0]);
			if(napolni(TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.terapevtskiAliDiagnosticniPostopki[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][0], true));
				izhodniTok.println("</" + OznakeSBD.terapevtskiAliDiagnosticniPostopki[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28] + ">");
    }

    private static void dolociPrazniTerapevtskiAliDiagnosticniPostopki() throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28] + ">");

		for (int i = 0; i < DolPodSBD.terapevtskiAliDiagnosticniPostopki.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.terapevtskiAliDiagnosticniPostopki[i] + ">");
				izhodniTok.println("</" + OznakeSBD.terapevtskiAliDiagnosticniPostopki[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28] + ">");
    }

    /**
     * Wrapper name is the group's element name at index 29.
     */
    private static void dolociZdravila(String vrstica) throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29] + ">");

		for (int i = 0; i < DolPodSBD.zdravila.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.zdravila[i][1], DolPodSBD.zdravila[i][1] + DolPodSBD.zdravila[i][0]);
			if(napolni(TipPodSBD.zdravila[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.zdravila[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.zdravila[i][0], true));
				izhodniTok.println("</" + OznakeSBD.zdravila[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29] + ">");

    }

    private static void dolociPrazniZdravila() throws Exception{
    	izhodniTok.println(j_zamik(4) + "<" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29] + ">");

		for (int i = 0; i < DolPodSBD.zdravila.length; i++){
			vsebinaPolja = "";
			if(napolni(TipPodSBD.zdravila[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(5) + "<" + OznakeSBD.zdravila[i] + ">");
				izhodniTok.println("</" + OznakeSBD.zdravila[i] + ">");
			}	
		}
		
    	izhodniTok.println(j_zamik(4) + "</" + OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29] + ">");
    }
	
    /**
     * Written at level 3, beside the group, after the N case has closed it.
     */
    private static void dolociSeznamNapak(String vrstica) throws Exception{
		izhodniTok.println(j_zamik(3) + "<" + OznakeSBD.podatkiObolnisnicnihObravnavah[3] + ">");

		for (int i = 0; i < DolPodSBD.seznamNapak.length; i++){
			vsebinaPolja = vrstica.substring(DolPodSBD.seznamNapak[i][1], DolPodSBD.seznamNapak[i][1] + DolPodSBD.seznamNapak[i][0]);
			if(napolni(TipPodSBD.seznamNapak[i][1], vsebinaPolja)){
				izhodniTok.print(j_zamik(4) + "<" + OznakeSBD.seznamNapak[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.seznamNapak[i][0], true));
				izhodniTok.println("</" + OznakeSBD.seznamNapak[i] + ">");
			}	
		}
		
		izhodniTok.println(j_zamik(3) + "</" + OznakeSBD.podatkiObolnisnicnihObravnavah[3] + ">");

    }

    /**
     * Ends the document: the literal closing tag matches the root opened by j_začetekRIPSBD.
     */
    private static void dolociKontrolniZapis(String vrstica) throws Exception{
 		izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[3] + ">");
    	
    	for (int i = 0; i < DolPodSBD.kontrolniZapis.length; i++){
    		vsebinaPolja = vrstica.substring(DolPodSBD.kontrolniZapis[i][1], DolPodSBD.kontrolniZapis[i][1] + DolPodSBD.kontrolniZapis[i][0]);
    		if(napolni(TipPodSBD.kontrolniZapis[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.kontrolniZapis[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSBD.kontrolniZapis[i][0], true));
				izhodniTok.println("</" + OznakeSBD.kontrolniZapis[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[3] + ">");
    	izhodniTok.println("</RIPSBD>");
    }

    private static void dolociPrazniKontrolniZapis() throws Exception{
 		izhodniTok.println(j_zamik(1) + "<" + OznakeSBD.RIPSBD[3] + ">");
    	
    	for (int i = 0; i < DolPodSBD.kontrolniZapis.length; i++){
    		vsebinaPolja = "";
    		if(napolni(TipPodSBD.kontrolniZapis[i][1], vsebinaPolja)){
    			izhodniTok.print(j_zamik(2) + "<" + OznakeSBD.kontrolniZapis[i] + ">");
				izhodniTok.println("</" + OznakeSBD.kontrolniZapis[i] + ">");
    		}	
    	}
    	
    	izhodniTok.println(j_zamik(1) + "</" + OznakeSBD.RIPSBD[3] + ">");
    	izhodniTok.println("</RIPSBD>");
    }

    /**
     * Four spaces per level, so level 3 gives 12 spaces.
     */
    private static String j_zamik(int nivo){
		return StringUtil.repeat("    ", nivo);	
    }

    /**
     * Called only from the P writers, which run once because podatkiP is then set, so the prolog
     * and root appear once.
     */
    private static void j_začetekRIPSBD(){
    	izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		izhodniTok.println("<RIPSBD xsi:schemaLocation=\"http://garberix.si/b2b/sbd RIPSBD.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/sbd\">");
    }

    /**
     * A field is written when it is mandatory ("Y") or not blank: an optional "   " is omitted, a
     * mandatory "   " is written as is.
     */
    private static boolean napolni(String obvezenVnos, String vsebina){
       	if(!obvezenVnos.equals("Y") && vsebina.trim().length() == 0){
 	    	return false;
    	}

    	return true;
    }
 
}
