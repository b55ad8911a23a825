/*
 * Converts a fixed-width ASCII ePoizvedbe file (read as Cp1250) into a UTF-8 XML document, then
 * checks that document against the ePoizvedbe.xsd schema. main reads the input line by line and
 * chooses a writer method by the first character of each record (S, V, P, I, Z, K). Each writer
 * slices fields using the offset and length tables in DolPodEpoizvedbe and writes the matching
 * OznakeEpoizvedbe elements. Missing leading records are replaced by empty elements, with a
 * warning. All state lives in static fields shared by the methods: the open streams, the "seen"
 * flags for each record type and a buffered report. The report is written to the log by
 * j_porocilo, and j_koncaj closes everything and ends the process.
 */
package si.garberix.pretvorbe.epoizvedbe;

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
 * Razred omogoca pretvorbo ASCII VPS ePoizvedbe v XML obliko.
 *
 * @version 1.4
 */
public class PretvorbaEpoizvedbeAsciiToXml {
	/** Verzija pretvorbe */
	static String verzija="Verzija pretvornika: 1.4 " +
		" Za verzijo XML sheme: od 0005 dalje ";
	/** Stevec vrstic vhodne datoteke */
	static int stVrstice;
	/** Izkazana napaka */
	static boolean napaka;
	/** Vrstice porocila */
	static String[] vrsticePorocila;
	/** Ustrezna dolzina vrstic porociala */
	static int maxDataLen=100;
	/** Stevec vrstic porocila */
	static int stVrsticPorocila;
	/** Pri koliko vrsticah se pise porocilo */
	static int maxDolPorocila=100;
	/** Ime ASCII datoteke */
	static String fileNameTxt;
	/** Ime XML datoteke */
	static String fileNameXml;
	/** Ime datoteke - porocila*/
	static String fileNameLog;
	/** Koliko vrstic prvih zapisov se izpise v log datoteko */
	static int stVrsticLoga;
	/** Indikator, ali preveri tip zapisa PodatkiOshemi, TRUE je že preveril */
	static boolean podatkiS;
	/** Indikator, ali depreveru tip zapisa VhodSplosno, TRUE je že bil */
	static boolean podatkiV;
	/** Indikator, ali je enkrat bil tip zapisa PoizvedbaVhod */
	static boolean podatkiP;
	/** Indikator, ali je tip zapisa PoizvedbaIzhod.. ali drug. */
	static boolean podatkiI;
	/** Indikator, ali je bil tip zapisa KontrolniZapis*/
	static boolean podatkiK;
	/*Stevec ePoizvedb*/ 
	static int stPoizvedba;
	/** Vmesna spremenljivka vrsticaPodatkov za stevilo */
	static String vsebinaPolja;
	/** Spremenljivka tipa PrintWriter, ki vsebuje porocilo o napakah */
	static PrintWriter por;
	/** Lokacija XSD datotek */ 
	static String dirXsd;
	/** Izhodni tok tipa PrintWriter */
	static PrintWriter izhodniTok;
        /** Ali je bila v metodi main zaprta datoteka fileNameTxt */
	static boolean inZapri;
        /** Ali je bila je bila v metodi main zaprta datoteka fileNameXml, da jo bomo izbrisali */
	static boolean brisiIzhodniTok;
	/** Spremenljivka tipa BufferedReader */
	static BufferedReader in;
	/** Ali se porocilo v koncaju zapise v log datoteko */
	static boolean zapisiPorociloVKoncaj;
	
	/** Dejanska dolzina podatkov  (vsa polja skupaj)*/
	static int dolzinaNaslova;
	static int dolzinaPodatkiOpoizvedbi;
	static int dolzinaNapaka;
	static int dolzinaPodatkiOosebi;
	

	/** Spremenljivka, ki hrani vrsticaPodatkov datoteke (X-string)*/
	static String vsebinaX;

        /**
	  * Metoda main je lastna program izvajanja. Pri povezovanju razredov
	  * je to metoda, namenjena pozivanju.
	  * @param  args sprejema parametre: vhodno_datoteko, izhodno_datoteko, log_datoteko in maksimalno število vrstic izpisanih napak pri preverjanju po shemi
	  */
	public static void main(String[] args) {
		// Every static field is reset here because all methods share them; the defaults give a log
		// name to use even if argument parsing fails before a log name is derived.
		fileNameTxt="";
		fileNameXml="";
		fileNameLog="EpoizvedbePor.log";
                stVrsticLoga=200;
		String kodnaTabela="Cp1250";
		stVrstice=0;
		napaka=false;
		// Starts at 1 because slot 0 of vrsticePorocila is reserved for the version and time line
		// filled in below.
		stVrsticPorocila=1;
		podatkiS=false;
		podatkiV=false;
		podatkiP=false;
		podatkiI=false;
		podatkiK=false;
		stPoizvedba=0;
		
	    // Eksplicitna inicializacija tabelarnih spremenljivk
		vrsticePorocila=new String[100];
		inZapri=false;
		brisiIzhodniTok=false;
		zapisiPorociloVKoncaj=true;

		j_dolociDolzinoNaslov();
		j_dolociDolzinaPodatkiOpoizvedbi();
		j_dolociDolzinoNapaka();
		j_dolociDolzinoPodatkiOosebi();

		System.out.println(verzija);
		// Slot 0 of the report always holds the version and start time, so j_porocilo writes it
		// first and j_navodilo skips it when echoing to the console.
		vrsticePorocila[0]=verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());

		// j_koncaj ends the process with System.exit, so on an invalid argument count nothing
		// after this call runs.
		if (args.length<1 || args.length>4) {
			j_navodilo();
			j_koncaj();
		}
		// For example, "in.txt 500" passes, while "in.txt 500 out.xml" fails at i=1 because a
		// number appears before the last position, and "a.txt b.xml c.log x" fails at i=3.
		for(int i=0;i<args.length;i++) {
			// Stevilo je dovoljeno le kot zadnji (ne prvi) parameter, cetrti parameter mora biti stevilo
			if (NumberUtil.isDigits(args[i]) && (i==0 || i!=args.length-1) || !NumberUtil.isDigits(args[i]) && i==3) {
				j_navodilo();
				j_koncaj();
			}
		}
		// The input name needs at least five characters and a dot fourth from the end, and must
		// not end in .xml or .log. For example, "a.txt" passes because index 1 is '.', while "abc"
		// or "data.xml" are rejected.
		if (args[0].trim().length()<5 
				|| !args[0].trim().substring(args[0].trim().length()-4, args[0].trim().length()-3).equals(".")
				|| StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML")
				|| StringUtil.right(args[0].trim(),4).toUpperCase().equals(".LOG")) {
			j_navodilo();
			j_koncaj();
		}
		fileNameTxt=args[0].trim();
		// With only the input name, or a number second, both output names come from the input by
		// replacing its last four characters, so "data.txt" gives "data.xml" and "data.log"; the
		// number sets the report line limit.
		if (args.length==1 || NumberUtil.isDigits(args[1])) {
			if (args.length>1) stVrsticLoga=Integer.parseInt(args[1]);
			fileNameXml=fileNameTxt.substring(0,fileNameTxt.length()-4) + ".xml";
			fileNameLog=fileNameTxt.substring(0,fileNameTxt.length()-4) + ".log";
		} else if (args[1].trim().length()<5 || !StringUtil.right(args[1].trim(),4).toUpperCase().equals(".XML")) {
			j_navodilo();
			j_koncaj();
		} else {
			fileNameXml=args[1];
			// An explicit XML name followed by nothing or by a number still takes its log name
			// from the input name.
			if (args.length==2 || NumberUtil.isDigits(args[2])) {
				if (args.length>2) stVrsticLoga=Integer.parseInt(args[2]);
				fileNameLog=fileNameTxt.substring(0,fileNameTxt.length()-4) + ".log";
			} else {
				// A third argument that is a name becomes the log file, but it may not equal the
				// input or the XML name, so neither can be overwritten by the report.
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
					j_navodilo();
					j_koncaj();
				}
				fileNameLog=args[2].trim();
				// The earlier loop already ensures a fourth argument is digits; it sets the report
				// line limit passed on to schema validation.
				if (args.length==4 && NumberUtil.isDigits(args[3])) stVrsticLoga=Integer.parseInt(args[3]);
			}
		}
		try {
			char shrTipZapisa=' '; // short Tip zapisa
			int dolzina=-1;

			in = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameTxt),kodnaTabela));
			inZapri=true;
			izhodniTok=new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameXml),"UTF-8"));
			brisiIzhodniTok=true;

			String str;
			while ((str = in.readLine()) != null) {
				stVrstice++;
				if (str.trim().equals("")) {
                                    continue;
                                }
				switch (str.charAt(0)) {
				case 'S':
					dolzina=5;
					// The expected length includes the type character; the writers receive
					// str.substring(1), so the offsets in the DolPodEpoizvedbe tables count from
					// the first character after the type.
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					// Only one S record is allowed. Because synthesizing an empty one also sets
					// podatkiS, an S that arrives after V, P or K is also a sequence error.
					if (podatkiS) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// The S writer also emits the XML declaration and opens the root element, so
					// it, or its empty variant, must run before any other writer.
					dolociPodatkiOshemi(str.substring(1));
					podatkiS=true;
				    break;
				case 'V':
					dolzina=56;
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiV) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// A missing S record is replaced by an empty one here, which also writes the
					// document start.
					if (!podatkiS) j_narediPrazenPodatkiOshemi();
					dolociVhodSplosno(str.substring(1));
					podatkiV=true;
				    break;
				case 'P':
					dolzina=361;
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					// P records may repeat but may not follow the control record.
					if (podatkiK) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					if (!podatkiS) j_narediPrazenPodatkiOshemi();
					if (!podatkiV) j_narediPrazenVhodSplosno();
					if (stPoizvedba>0) {
						if (podatkiI) izhodniTok.println(j_zamik(2) + "</" + OznakeEpoizvedbe.poizvedba[1] + ">");
						izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[2] + ">");
					}
					dolociPoizvedbaVhod(str.substring(1));
					stPoizvedba++;
					podatkiP=true;
					podatkiI=false;
				    break;
				case 'I':
					dolzina=726;
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrTipZapisa!='P') {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					dolociPoizvedbaIzhodSplosno(str.substring(1));
					podatkiI=true;
				    break;
				case 'Z':
					dolzina=819;
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (shrTipZapisa!='I' && shrTipZapisa!='Z') {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					dolociPoizvedbaIzhodZavarovanje(str.substring(1));
				    break;
				case 'K':
					dolzina=11;
					if (str.length()!=dolzina) {
						j_napakaDolzina(stVrstice);
						j_koncaj();
					}
					if (podatkiK) {
						j_napakaZaporedje(stVrstice);
						j_koncaj();
					}
					// Any of S, V or P still missing is synthesized in document order, so the XML
					// keeps the element order the schema expects even for a file that holds only
					// K.
					if (!podatkiS) j_narediPrazenPodatkiOshemi();
					if (!podatkiV) j_narediPrazenVhodSplosno();
					if (!podatkiP) j_narediPrazenPoizvedbaVhod();
					// The last open query is closed before the control element and the root close
					// are written.
					if (stPoizvedba>0) {
						if (podatkiI) izhodniTok.println(j_zamik(2) + "</" + OznakeEpoizvedbe.poizvedba[1] + ">");
						izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[2] + ">");
					}
					dolociKontrolniZapis(str.substring(1));
					podatkiK=true;
				    break;
				// Any other first character is treated as an invalid record type, and conversion
				// stops.
				default:
					napaka=true;
					j_zapisiVPorocilo("Napaka: Napačna vrsta podatkov - vrstica " + stVrstice + ".");
					j_zapisiVPorociloStatusnaVrstica(!napaka);
					j_koncaj();
			           }
				shrTipZapisa=str.charAt(0);
		      }
			// A file that ends without K still produces a complete document: missing parts are
			// synthesized, the open query is closed, and an empty control element closes the root.
			if (shrTipZapisa!='K') {
				// Every record type, and also synthesizing, sets podatkiS, and an unknown type
				// exits, so podatkiS is still false only when no non-blank line was read.
				if (!podatkiS) {
					napaka=true;
					j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
					j_zapisiVPorociloStatusnaVrstica(!napaka);
					j_koncaj();		
				}
				j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");
				if (!podatkiV) j_narediPrazenVhodSplosno();
				if (!podatkiP) j_narediPrazenPoizvedbaVhod();
				if (stPoizvedba>0) {
					if (podatkiI) izhodniTok.println(j_zamik(2) + "</" + OznakeEpoizvedbe.poizvedba[1] + ">");
					izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[2] + ">");
				}
				dolociPrazniKontrolniZapis();
				podatkiK=true;
			}
			in.close();
			inZapri=false;
			// Once the XML is closed, brisiIzhodniTok is cleared so that the finished file is kept
			// even if schema validation later fails.
			if (!napaka) {
				izhodniTok.close();
                                brisiIzhodniTok=false;

				j_zapisiVPorociloStatusnaVrstica(!napaka);

				// Preveri lokacijo XSD sheme
				dirXsd = Preverjanje.preveriLokXML(fileNameXml,"ePoizvedbe.xsd");
				if (dirXsd.startsWith("*")) {
					// Zapiši informacijo o napaki
					j_zapisiVPorocilo(dirXsd.substring(1), true);
					j_zapisiVPorocilo( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
					napaka=true;
				} else {
					// The buffered report is flushed now, which also opens por. Clearing
					// zapisiPorociloVKoncaj stops j_koncaj from writing the same lines again.
					j_porocilo();
	                zapisiPorociloVKoncaj=false;

					
	                // The validator gets the same writer, so its messages follow the conversion
	                // report in the same log file.
	                PreveriPoShemiEpoizvedbe.napake=por;

					// ...preveri, ali je uspesno?
	                if (!PreveriPoShemiEpoizvedbe.preveri(fileNameXml,dirXsd,"ASCII2XML",fileNameTxt,stVrsticLoga)) {
	                	napaka=true;
	                }
		        }
			
			} else
				j_zapisiVPorociloStatusnaVrstica(!napaka);
		} catch (Exception ex) {
			napaka=true;
			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
		}
		// Every path that does not exit earlier ends here, and the exit code reflects napaka.
		j_koncaj();
	}

	/**
	  * Zapise porocilo, zapre datoteke in konca program
	  */
	private static void j_koncaj() {
		// Unless the report was already flushed after conversion, it is written here; j_porocilo
		// creates por, so por is never null when closed.
		try {
			if (zapisiPorociloVKoncaj) {
				j_porocilo();	
			}	
	    por.close();	                

			if (inZapri) in.close();
			// brisiIzhodniTok is still true only when the run stopped after the XML was opened and
			// before it was closed normally, so only an unfinished document is removed.
			if (brisiIzhodniTok) {
				izhodniTok.close();
				File pathName = new File(fileNameXml);
				if (pathName.exists()) pathName.delete();
	            }
			
		} 
		catch (Exception ex) 
		{
			System.out.println(ex.toString());
		}

		// Exit status is 0 on success and 1 after any error, including argument, sequence, length
		// and schema failures.
		if (!napaka) System.exit(0);
		else System.exit(1);
   }
	/**
	  * Ureja zapis vsebine
	  */
	private static void j_narediPrazenPodatkiOshemi()  throws Exception{
		// Writes the document start and an S element holding only the mandatory empty fields, logs
		// a warning with the current line number, and marks S as seen so that a later real S is
		// rejected.
		dolociPrazniPodatkiOshemi();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOshemi - vrstica " + stVrstice + ".");
		podatkiS=true;
	}
	/**
	  * Ureja zapis vsebine
	  */
	private static void j_narediPrazenVhodSplosno() throws Exception{
		dolociPrazniVhodSplosno();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis VhodSplosno - vrstica " + stVrstice + ".");
		podatkiV=true;	
	}
	/**
	  * Ureja zapis vsebine
	  */
	private static void j_narediPrazenPoizvedbaVhod() throws Exception{
		// A synthesized P counts as a query, so the close logic at K or end of file also closes
		// the element it opened; it has no I, so podatkiI stays false.
		dolociPrazniPoizvedbaVhod();
		j_zapisiVPorocilo("Opozorilo: Manjka zapis PoizvedbaVhod - vrstica " + stVrstice + ".");
		podatkiP=true;
		stPoizvedba++;
		podatkiI=false;
	}
	
	/**
	  * Zapiše parametre z primeri
	  */
	private static void j_navodilo() {
		// napaka is set first, so the final status line and the exit code show failure.
		napaka=true;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt EpoizvedbeTest.xml EpoizvedbeTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt EpoizvedbeTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt EpoizvedbeTest.xml EpoizvedbeTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt EpoizvedbeTest.xml 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml EpoizvedbeTest.txt 500");
		j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
		
		// The buffered lines are also echoed to the console, starting from 1 because the version
		// line was already printed by main.
		for ( int i=1;i<stVrsticPorocila;i++) {
			System.out.println(vrsticePorocila[i]);
	    }
	}

	/**
	  * Zapiše vrstice porocila v log datoteko
	  */
	private static void j_porocilo()  {
		// If the log file cannot be opened, this falls back to EpoizvedbePor.log in the working
		// directory, and if that fails too, to the console.
		if (por==null) {
			try {
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
			} catch (Exception ex) {
				try {
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("EpoizvedbePor.log"),"Cp1250"));
				} catch (Exception e) {
					por = new PrintWriter(System.out);
				}
			}
		}
         
		// Writes every buffered line from slot 0, including any forced lines past the limit.
		for ( int i=0;i<stVrsticPorocila;i++ ) {
			por.println(vrsticePorocila[i]);
		}
	}

	/**
	  * Zapiše vrstico v poročilo
	  */
	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
           j_zapisiVPorocilo(vrsticaPorocila,false);
	}
	
	/**
	  * Zapiše vrstico v zacasno poročilo
	  */
	private static void j_zapisiVPorocilo(String vrsticaPorocila,boolean vednoIzpisi) {
   	 // Normal lines are kept only while fewer than maxDolPorocila are buffered; forced lines
   	 // (vednoIzpisi) are always kept. When the array is full it grows by 10 slots.
   	 if ( vednoIzpisi || stVrsticPorocila<maxDolPorocila) {
		   if ( stVrsticPorocila >= maxDataLen ) {
		     vrsticePorocila=(String []) Util.resizeArray(vrsticePorocila,stVrsticPorocila+10);
			 maxDataLen=maxDataLen+10;
		   }
           // The last normal slot gets "..." in place of the message. For example, with a limit of
           // 100, the line arriving when the count is 99 is stored as "..."; the count then
           // reaches 100 and further normal lines are dropped.
           if ( !vednoIzpisi && stVrsticPorocila==maxDolPorocila-1 ) {
				vrsticePorocila[stVrsticPorocila]="...";
          	} else {
				vrsticePorocila[stVrsticPorocila]=vrsticaPorocila;
          	}
          	stVrsticPorocila++;
		}
	}
		
	/*
	  * Zapiše vrstico v porocilo - opis praznih vrstic (golih new line)
	  */
	private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
          j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
	}
	
	/**
	  * Sporočila o statusu prenosa v porocilni datoteki
	  */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;
		
		// The status and a blank line that follows are forced into the report, so they appear even
		// after the line limit, and the status is also printed to the console.
		if (uspesnost) status="Status pretvorbe " + fileNameTxt  + " v " +  fileNameXml + ": USPESNO";
		else status="Status pretvorbe " + fileNameTxt  + " v " +  fileNameXml + ": NI USPESNO";
		j_zapisiVPorocilo(status,true);
		j_zapisiVPorocilo("",true);
        System.out.println(status);
	}
	
	/**
	  * Zabelezi napako v dolzini vrstice
	  */
	private static void j_napakaDolzina(int stVrstice) {
		// napaka is set before the status line is built, so it reads NI USPESNO; the caller then
		// calls j_koncaj.
		napaka=true;
		j_zapisiVPorocilo("Napaka: Napačno dolžina podatkov - vrstica " + stVrstice + ".");
		j_zapisiVPorociloStatusnaVrstica(!napaka);
	}
	
	/**
	  * Zabelezi napako v zaporedju zapisov
	  */
	private static void j_napakaZaporedje(int stVrstice) {
		// Same pattern as the length error: record failure, write the status, and leave it to the
		// caller to end the run.
		napaka=true;
		j_zapisiVPorocilo("Napaka: Napačno zaporedje podatkov - vrstica " + stVrstice + ".");
		j_zapisiVPorociloStatusnaVrstica(!napaka);
	}

	/**
	  * Zapise zacetek dokumenta in element PodatkiOshemi
	  */
	private static void dolociPodatkiOshemi(String vrstica) throws Exception {	
		// Opens the root and the S element. Each field entry in DolPodEpoizvedbe is {length,
		// offset} and each in TipPodEpoizvedbe is {type, mandatory flag}; the type drives the
		// conversion in Formatiranje.vrniASCII2XML.
		j_začetekRIPEpoizvedbe();
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[0] + ">");

		for ( int i=0;i<DolPodEpoizvedbe.podatkiOshemi.length;i++ ) {
			vsebinaPolja=vrstica.substring(DolPodEpoizvedbe.podatkiOshemi[i][1], DolPodEpoizvedbe.podatkiOshemi[i][1]+DolPodEpoizvedbe.podatkiOshemi[i][0]);
			if (napolni(TipPodEpoizvedbe.podatkiOshemi[i][1], vsebinaPolja) ) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.podatkiOshemi[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.podatkiOshemi[i][0]));
				izhodniTok.println("</" + OznakeEpoizvedbe.podatkiOshemi[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[0] + ">");
	}
	
	/**
	  * Zapise zacetek dokumenta in prazen element PodatkiOshemi
	  */
	private static void dolociPrazniPodatkiOshemi() throws Exception {	
		j_začetekRIPEpoizvedbe();
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[0] + ">");

		for ( int i=0;i<DolPodEpoizvedbe.podatkiOshemi.length;i++ ) {
			vsebinaPolja="";
			// With an empty value, napolni passes only fields flagged "Y", so the empty element
			// holds just the mandatory tags with no content.
			if (napolni(TipPodEpoizvedbe.podatkiOshemi[i][1], vsebinaPolja)) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.podatkiOshemi[i] + ">");
				izhodniTok.println("</" + OznakeEpoizvedbe.podatkiOshemi[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[0] + ">");
	}
	
	/**
	 * Writes the V element at level 1, with each field sliced by its {length, offset} entry and
	 * emitted only if mandatory or non-blank.
	 */
	private static void dolociVhodSplosno(String vrstica) throws Exception {	
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[1] + ">");
		
		for ( int i=0;i<DolPodEpoizvedbe.vhodSplosno.length;i++ ) {
			vsebinaPolja=vrstica.substring(DolPodEpoizvedbe.vhodSplosno[i][1], DolPodEpoizvedbe.vhodSplosno[i][1]+DolPodEpoizvedbe.vhodSplosno[i][0]);
			if (napolni(TipPodEpoizvedbe.vhodSplosno[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.vhodSplosno[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.vhodSplosno[i][0]));
				izhodniTok.println("</" + OznakeEpoizvedbe.vhodSplosno[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[1] + ">");
	}
	
	/**
	 * Writes a V element holding only empty mandatory fields.
	 */
	private static void dolociPrazniVhodSplosno() throws Exception {	
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[1] + ">");
		
		for ( int i=0;i<DolPodEpoizvedbe.vhodSplosno.length;i++ ) {
			vsebinaPolja="";
			if (napolni(TipPodEpoizvedbe.vhodSplosno[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.vhodSplosno[i] + ">");
				izhodniTok.println("</" + OznakeEpoizvedbe.vhodSplosno[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[1]  + ">");
	}
	/**
	  * Zapise odprto ePoizvedbo in element PoizvedbaVhod
	  */
	private static void dolociPoizvedbaVhod(String vrstica) throws Exception {	
		// Opens the query element and leaves it open; it is closed by main when the next P or K
		// arrives, or at end of file.
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[2] + ">");
		izhodniTok.println(j_zamik(2) + "<" + OznakeEpoizvedbe.poizvedba[0] + ">");
		for ( int i=0;i<DolPodEpoizvedbe.poizvedbaVhod.length;i++ ) {
			vsebinaPolja=vrstica.substring(DolPodEpoizvedbe.poizvedbaVhod[i][1],DolPodEpoizvedbe.poizvedbaVhod[i][1]+DolPodEpoizvedbe.poizvedbaVhod[i][0]);
			if (napolni(TipPodEpoizvedbe.poizvedbaVhod[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(3) + "<" + OznakeEpoizvedbe.poizvedbaVhod[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.poizvedbaVhod[i][0]));
				izhodniTok.println("</" + OznakeEpoizvedbe.poizvedbaVhod[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(2) + "</" + OznakeEpoizvedbe.poizvedba[0] + ">");
	}
	
	/**
	 * Opens an empty query element in the same way, with only the mandatory input fields, empty;
	 * main closes it later.
	 */
	private static void dolociPrazniPoizvedbaVhod() throws Exception {	
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[2] + ">");
		izhodniTok.println(j_zamik(2) + "<" + OznakeEpoizvedbe.poizvedba[0] + ">");
		for ( int i=0;i<DolPodEpoizvedbe.poizvedbaVhod.length;i++ ) {
			vsebinaPolja="";
			if (napolni(TipPodEpoizvedbe.poizvedbaVhod[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(3) + "<" + OznakeEpoizvedbe.poizvedbaVhod[i] + ">");
				izhodniTok.println("</" + OznakeEpoizvedbe.poizvedbaVhod[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(2) + "</" + OznakeEpoizvedbe.poizvedba[0] + ">");
	}
	
	/**
	  * Zapise element PoizvedbaIzhodSplosno
	  */
	private static void dolociPoizvedbaIzhodSplosno(String vrstica) throws Exception {	
		// Opens the query output wrapper and leaves it open for any Z records; the first output
		// sub-element is opened and closed here.
		izhodniTok.println(j_zamik(2) + "<" + OznakeEpoizvedbe.poizvedba[1] + ">");
		izhodniTok.println(j_zamik(3) + "<" + OznakeEpoizvedbe.poizvedbaIzhod[0] + ">");
		
		// Each group is cut from the line as one block of its full summed width, starting at the
		// offset of its first entry in poizvedbaIzhodSplosno. The group element is omitted when
		// the whole block is blank, even if it holds mandatory fields.
		vsebinaX=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[0][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[0][1]+dolzinaPodatkiOpoizvedbi);
		if (!vsebinaX.trim().equals("")) {	
			izhodniTok.println(j_zamik(4) + "<" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[0] + ">");
			for ( int i=0;i<DolPodEpoizvedbe.podatkiOpoizvedbi.length;i++ ) {
				// Inner offsets in podatkiOpoizvedbi count from the start of the block, not from
				// the start of the line.
				vsebinaPolja=vsebinaX.substring(DolPodEpoizvedbe.podatkiOpoizvedbi[i][1],DolPodEpoizvedbe.podatkiOpoizvedbi[i][1]+DolPodEpoizvedbe.podatkiOpoizvedbi[i][0]);
				if (napolni(TipPodEpoizvedbe.podatkiOpoizvedbi[i][1],vsebinaPolja)) {
					izhodniTok.print(j_zamik(5) + "<" + OznakeEpoizvedbe.podatkiOpoizvedbi[i] + ">");
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.podatkiOpoizvedbi[i][0]));
					izhodniTok.println("</" + OznakeEpoizvedbe.podatkiOpoizvedbi[i] + ">");
				}
			}
			izhodniTok.println(j_zamik(4) + "</" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[0] + ">");
		}
		
		// The error group starts at entry 4 of poizvedbaIzhodSplosno, and its inner offsets count
		// from the block start.
		vsebinaX=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[4][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[4][1]+dolzinaNapaka);
		if (!vsebinaX.trim().equals("")) {	
			izhodniTok.println(j_zamik(4) + "<" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[1] + ">");
			for ( int i=0;i<DolPodEpoizvedbe.napaka.length;i++ ) {
				vsebinaPolja=vsebinaX.substring(DolPodEpoizvedbe.napaka[i][1],DolPodEpoizvedbe.napaka[i][1]+DolPodEpoizvedbe.napaka[i][0]);
				if (napolni(TipPodEpoizvedbe.napaka[i][1],vsebinaPolja)) {
					izhodniTok.print(j_zamik(5) + "<" + OznakeEpoizvedbe.napaka[i] + ">");
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.napaka[i][0]));
					izhodniTok.println("</" + OznakeEpoizvedbe.napaka[i] + ">");
				}
			}
			izhodniTok.println(j_zamik(4) + "</" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[1] + ">");
		}
		
		
		// The person group starts at entry 7; its blank check covers the summed width of all
		// podatkiOosebi entries, including the addresses and the last field.
		vsebinaX=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[7][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[7][1]+dolzinaPodatkiOosebi);
		if (!vsebinaX.trim().equals("")) {		
			izhodniTok.println(j_zamik(4) + "<" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[2] + ">");
			// The loop stops three labels before the end of podatkiOosebi, leaving the two address
			// blocks and the single field written below from their own slices.
			for ( int i=0;i<OznakeEpoizvedbe.podatkiOosebi.length-3;i++ ) {
				vsebinaPolja=vsebinaX.substring(DolPodEpoizvedbe.podatkiOosebi[i][1],DolPodEpoizvedbe.podatkiOosebi[i][1]+DolPodEpoizvedbe.podatkiOosebi[i][0]);
				if (napolni(TipPodEpoizvedbe.podatkiOosebi[i][1],vsebinaPolja)) {
					izhodniTok.print(j_zamik(5) + "<" + OznakeEpoizvedbe.podatkiOosebi[i] + ">");
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.podatkiOosebi[i][0]));
					izhodniTok.println("</" + OznakeEpoizvedbe.podatkiOosebi[i] + ">");
				}
			}
			// Each address is read from the whole line at entries 16 and 20, as one slice
			// dolzinaNaslova wide, and is written as a nested element only when not blank.
			String naslov=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[16][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[16][1]+dolzinaNaslova);
			if (!naslov.trim().equals("")) {		
				izhodniTok.println(j_zamik(5) + "<" + OznakeEpoizvedbe.podatkiOosebi[9] + ">");
				for ( int j=0;j<DolPodEpoizvedbe.naslov.length;j++ ) {
					vsebinaPolja=naslov.substring(DolPodEpoizvedbe.naslov[j][1],DolPodEpoizvedbe.naslov[j][1]+DolPodEpoizvedbe.naslov[j][0]);
					if (napolni(TipPodEpoizvedbe.naslov[j][1],vsebinaPolja)) {
						izhodniTok.print(j_zamik(6) + "<" + OznakeEpoizvedbe.naslov[j] + ">");
						izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.naslov[j][0]));
						izhodniTok.println("</" + OznakeEpoizvedbe.naslov[j] + ">");
					}
				}
				izhodniTok.println(j_zamik(5) + "</" + OznakeEpoizvedbe.podatkiOosebi[9] + ">");
			}
			naslov=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[20][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[20][1]+dolzinaNaslova);
			if (!naslov.trim().equals("")) {		
				izhodniTok.println(j_zamik(5) + "<" + OznakeEpoizvedbe.podatkiOosebi[10] + ">");
				for ( int j=0;j<DolPodEpoizvedbe.naslov.length;j++ ) {
					vsebinaPolja=naslov.substring(DolPodEpoizvedbe.naslov[j][1],DolPodEpoizvedbe.naslov[j][1]+DolPodEpoizvedbe.naslov[j][0]);
					if (napolni(TipPodEpoizvedbe.naslov[j][1],vsebinaPolja)) {
						izhodniTok.print(j_zamik(6) + "<" + OznakeEpoizvedbe.naslov[j] + ">");
						izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.naslov[j][0]));
						izhodniTok.println("</" + OznakeEpoizvedbe.naslov[j] + ">");
					}
				}
				izhodniTok.println(j_zamik(5) + "</" + OznakeEpoizvedbe.podatkiOosebi[10] + ">");
			}
			// Entry 24 is written only when not blank; no mandatory flag is checked here.
			vsebinaPolja=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodSplosno[24][1],DolPodEpoizvedbe.poizvedbaIzhodSplosno[24][1]+DolPodEpoizvedbe.poizvedbaIzhodSplosno[24][0]);
			if (!vsebinaPolja.trim().equals("")) {	
				izhodniTok.print(j_zamik(5) + "<" + OznakeEpoizvedbe.podatkiOosebi[11] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.poizvedbaIzhodSplosno[24][0]));
				izhodniTok.println("</" + OznakeEpoizvedbe.podatkiOosebi[11] + ">");
			}
			izhodniTok.println(j_zamik(4) + "</" + OznakeEpoizvedbe.poizvedbaIzhodSplosno[2] + ">");
		}
		izhodniTok.println(j_zamik(3) + "</" + OznakeEpoizvedbe.poizvedbaIzhod[0] + ">");
	}
	
	/**
	  * Zapise element PoizvedbaIzhodZavarovanje
	  */
	private static void dolociPoizvedbaIzhodZavarovanje(String vrstica) throws Exception {	
		// Labels and field entries are not one-to-one: the address label stands for a run of
		// consecutive field entries, so two separate counters are needed.
		izhodniTok.println(j_zamik(3) + "<" + OznakeEpoizvedbe.poizvedbaIzhod[1] + ">");
		String naslov;
		// z je indeks oznake, i indeks polja v vrstici (naslov zajema vec polj)
		int i=0;
		for ( int z=0;z<OznakeEpoizvedbe.poizvedbaIzhodZavarovanje.length;z++ ) {
			// Until label 24, i equals z because each plain field advances i by one.
			if (z==24) {
				naslov=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][1],DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][1]+dolzinaNaslova);
				if (!naslov.trim().equals("")) {
					izhodniTok.println(j_zamik(4) + "<" + OznakeEpoizvedbe.poizvedbaIzhodZavarovanje[z] + ">");
					for ( int j=0;j<DolPodEpoizvedbe.naslov.length;j++ ) {
						vsebinaPolja=naslov.substring(DolPodEpoizvedbe.naslov[j][1],DolPodEpoizvedbe.naslov[j][1]+DolPodEpoizvedbe.naslov[j][0]);
						if (napolni(TipPodEpoizvedbe.naslov[j][1],vsebinaPolja)) {
							izhodniTok.print(j_zamik(5) + "<" + OznakeEpoizvedbe.naslov[j] + ">");
							izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.naslov[j][0]));
							izhodniTok.println("</" + OznakeEpoizvedbe.naslov[j] + ">");
						}
					}
					izhodniTok.println(j_zamik(4) + "</" + OznakeEpoizvedbe.poizvedbaIzhodZavarovanje[z] + ">");
				}
				// Skips the field entries covered by the address. For example, if naslov had 4
				// fields, label 24 would consume entries 24 to 27 and label 25 would read entry
				// 28.
				i=i+DolPodEpoizvedbe.naslov.length;
			} else {
				vsebinaPolja=vrstica.substring(DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][1],DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][1]+DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][0]);
				if (napolni(TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][1],vsebinaPolja )) {
					izhodniTok.print(j_zamik(4) + "<" + OznakeEpoizvedbe.poizvedbaIzhodZavarovanje[z] + ">");
					izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[i][0]));
					izhodniTok.println("</" + OznakeEpoizvedbe.poizvedbaIzhodZavarovanje[z] + ">");
				}
				i++;
			}
		}
		izhodniTok.println(j_zamik(3) + "</" + OznakeEpoizvedbe.poizvedbaIzhod[1] + ">");
	}
	
	/**
	  * Zapise element KontrolniZapis in zakljuci dokument
	  */
	private static void dolociKontrolniZapis(String vrstica) throws Exception {	
		// Writes the control element and closes the root element opened by j_začetekRIPEpoizvedbe.
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[3] + ">");
		
		for ( int i=0;i<DolPodEpoizvedbe.kontrolniZapis.length;i++ ) {
			vsebinaPolja = vrstica.substring(DolPodEpoizvedbe.kontrolniZapis[i][1], DolPodEpoizvedbe.kontrolniZapis[i][1]+DolPodEpoizvedbe.kontrolniZapis[i][0]);
			if (napolni(TipPodEpoizvedbe.kontrolniZapis[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.kontrolniZapis[i] + ">");
				izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodEpoizvedbe.kontrolniZapis[i][0]));
				izhodniTok.println("</" + OznakeEpoizvedbe.kontrolniZapis[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[3] + ">");
		izhodniTok.println("</Epoizvedbe>");
	}
	
	/**
	  * Zapise prazen element KontrolniZapis in zakljuci dokument
	  */
	private static void dolociPrazniKontrolniZapis() throws Exception {	
		// Writes a control element holding only empty mandatory fields, then closes the root.
		izhodniTok.println(j_zamik(1) + "<" + OznakeEpoizvedbe.ePoizvedbe[3] + ">");
		
		for ( int i=0;i<DolPodEpoizvedbe.kontrolniZapis.length;i++ ) {
			vsebinaPolja = "";
			if (napolni(TipPodEpoizvedbe.kontrolniZapis[i][1],vsebinaPolja )) {
				izhodniTok.print(j_zamik(2) + "<" + OznakeEpoizvedbe.kontrolniZapis[i] + ">");
				izhodniTok.println("</" + OznakeEpoizvedbe.kontrolniZapis[i] + ">");
			}
		}
		izhodniTok.println(j_zamik(1) + "</" + OznakeEpoizvedbe.ePoizvedbe[3] + ">");
		izhodniTok.println("</Epoizvedbe>");
	}
	
	/**
	  * Dolocitev presledka
	  */
	private static String j_zamik(int nivo ) {
		// Indents four spaces per level, so level 3 gives 12 spaces.
		return StringUtil.repeat("    ",nivo);
	}

	/**
	  * Eniciacija XML oznak
	  */
	private static void j_začetekRIPEpoizvedbe() {
		// Writes the XML declaration and opens the root with its namespace and schema location.
		// The root is closed only by the two control-record writers, so every output path must end
		// in one of them.
		izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		izhodniTok.println("<Epoizvedbe xsi:schemaLocation=\"http://garberix.si/b2b/ePoizvedbe ePoizvedbe.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/ePoizvedbe\">");
	}
	
	/**
	  * Preveri, ali se polje zapise (je obvezno ali ni prazno)
	  */
	private static boolean napolni(String obvezenVnos,String vsebina ) {
		// A field is written when its flag is "Y" or its value has any non-space character. For
		// example, flag "N" with value "   " returns false and the element is omitted.
		if ( obvezenVnos.equals("Y") || vsebina.trim().length()!=0 ) {
			return true;
		}
		return false;
	}
	
	/**
	  * Postavi dolzino
	  */
	private static void j_dolociDolzinoNaslov() {
		dolzinaNaslova = 0;
		for (int i=0;i < DolPodEpoizvedbe.naslov.length; i++) {
			dolzinaNaslova = dolzinaNaslova + DolPodEpoizvedbe.naslov[i][0];
				}
	}
	
	/**
	  * Postavi dolzino
	  */
	private static void j_dolociDolzinaPodatkiOpoizvedbi() {
		dolzinaPodatkiOpoizvedbi = 0;
		for (int i=0;i < DolPodEpoizvedbe.podatkiOpoizvedbi.length; i++) {
			dolzinaPodatkiOpoizvedbi = dolzinaPodatkiOpoizvedbi + DolPodEpoizvedbe.podatkiOpoizvedbi[i][0];
		}
	}
	
	/**
	  * Postavi dolzino
	  */
	private static void j_dolociDolzinoNapaka() {
		dolzinaNapaka = 0;
		for (int i=0;i < DolPodEpoizvedbe.napaka.length; i++) {
			dolzinaNapaka = dolzinaNapaka + DolPodEpoizvedbe.napaka[i][0];
		}
	}
	
	/**
	  * Postavi dolzino
	  */
	private static void j_dolociDolzinoPodatkiOosebi() {
		// Sums the lengths of all podatkiOosebi entries, which is the width used for the person
		// block's blank check.
		dolzinaPodatkiOosebi = 0;
		for (int i=0;i < DolPodEpoizvedbe.podatkiOosebi.length; i++) {
			dolzinaPodatkiOosebi = dolzinaPodatkiOosebi + DolPodEpoizvedbe.podatkiOosebi[i][0];
		}
	}
}
