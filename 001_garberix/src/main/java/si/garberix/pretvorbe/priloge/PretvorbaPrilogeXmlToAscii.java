package si.garberix.pretvorbe.priloge;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

import si.garberix.nsk.util.StringUtil;
import si.garberix.nsk.util.Util;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.PreveriPoShemi;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

/****************************************************************************
 *   P R E T V O R N I K    V   P R I L O G A H 
 *                     
 *                     prevzem iz XML datoteke v izhodno ASCII
 ****************************************************************************/
public class PretvorbaPrilogeXmlToAscii {
	
	// ime datoteke vhodnega XML dokumenta
	static String fileNameXml;
	// ime datoteke izhodnega ASCII dokumenta
	static String fileNameTxt; 
	// ime datoteke za zapis informacij o izvajanju pretvorbe
	static String fileNameLog;
	// ime direktorija in datoteke XSD
  static String dirXsd; 
  
	static String verzija = "Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";
	
  // globalna spremenljivka ima vrednost true, ob prvi napaki
  static boolean napaka;
  
  // globalni PrintWriter za izpis poročil o pretvorbi
  static PrintWriter por;
  
  // array izpisov za porocilo
  static String[] vrsticePorocila = new String[100];
  static int stVrsticPorocila;
  static int maxDataLen = 100;
  static int maxDolPorocila=100;  
  static boolean izpisana1vrst = false;

  // prebrani objekt RIPPRILOGE, privzeto null
  static RIPPRILOGE ripPRILOGE1 = null;

  /** konec programa z izpisom poročila na por
   */
  private static void j_koncaj() { 
  	j_porocilo();
  	por.close();
  	if (!napaka) {
  		System.exit(0);  // prevzem v redu
  	} else {
  		System.exit(1);  // napaka
  	}
  }
  
  /** zapis navodila za uporabo programa v poročilo in na ekran
   */
  private static void j_navodilo() {
  	
  	// Wrong parameters always count as a failure, so the exit code becomes 1.
  	napaka = true;
  	
  	vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
  	izpisana1vrst = true;
  	// Index 0 holds the version and time header, so usage lines start at 1.
  	stVrsticPorocila = 1;  
  	
  	j_zapisiVPorocilo("Napa\u010dni parametri!");
  	j_zapisiVPorocilo("Na\u010din uporabe: java -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.priloge.PretvorbaPrilogeXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka]");
  	j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
  	j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
  	j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
  	j_zapisiVPorocilo("Primeri uporabe:");
  	j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.priloge.PretvorbaPrilogeXmlToAscii PrilTest.xml PrilTest.txt PrilTest.log");
  	j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.priloge.PretvorbaPrilogeXmlToAscii PrilTest.xml PrilTest.txt");
  	j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.priloge.PretvorbaPrilogeXmlToAscii PrilTest.xml");

  	j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");
  	
  	// Starts at 1 because the version line was already printed to the screen when main began.
  	for (int i=1; i < stVrsticPorocila; i++) {
  		System.out.println(vrsticePorocila[i]);
  	}
  }
    
  /** izpis seznama poročila 
   */

  private static void j_porocilo() {
  	
  	// por is still null when the run stops before the log is opened in main. The buffered lines
  	// then go to fileNameLog, or to PrilPor.log if that cannot be opened, or else to the console.
  	if (por == null) {
  	  try {                 
  		por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
  	  } catch (Exception ex) {	// log poimenuj kar privzeto
  		try {                 
  	  		por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("PrilPor.log"),"Cp1250"));
  	  	} catch (Exception ex1) {
  	  		// lahko se pojavijo naslednje izjeme: 
  	  		// FileNotFound, UnsupportedEncoding, NullPointer
  	  		// na tem mestu j_koncaj ni možen, ker sproži rekurzijo 
  	  		System.out.println(ex1.toString());
  	  		por = new PrintWriter(System.out, true);
  	  	}
  	  }
  	} 	
  	// Writes only the buffered lines. When por was opened in main, the header was already written
  	// there directly.
  	for ( int i =0; i < stVrsticPorocila; i++ ) {
  	  por.println(vrsticePorocila[i]);	
  		
    }	
  }
  
  /** zapiši stavek v array poročila; če vednoIzpisi ni true, se zapiše le do
   *  največje dolžine poročila, zadnja vrstica pa je "..."
   */
  private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
  	// Unforced lines stop at maxDolPorocila (100). For example, after 99 stored lines the next
  	// unforced line is stored as "..." at index 99 and later unforced lines are dropped. Forced
  	// lines, such as the status line, are always kept.
  	if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
  		// Forced lines can go past the cap. The array then grows by 10, and maxDataLen must grow
  		// with it to keep matching the array length. For example, a forced line at count 100 grows
  		// the array to 110.
  		if ( stVrsticPorocila >= maxDataLen ) {
  			vrsticePorocila = (String[])Util.resizeArray(vrsticePorocila,stVrsticPorocila+10);
  			maxDataLen+=10;
  		}
  	  if (vednoIzpisi || stVrsticPorocila != maxDolPorocila - 1) {
  		  vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;	  
  	  } else {
  	  	vrsticePorocila[stVrsticPorocila] = "...";
  	  }
  		stVrsticPorocila++;
  	}
  }

  /** zapiši stavek v array poročila, dokler ni dosežena največja dolžina poročila
   */
  private static void j_zapisiVPorocilo(String vrsticaPorocila) {
  	j_zapisiVPorocilo(vrsticaPorocila,false);
  }

  /** zapiši statusno vrstico pretvorbe v poročilo in na ekran
   */
  private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
  	
  	String status;
  	if ( uspesnost ) {
  		status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
  	} else {
  		status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
  	} 	
  	j_zapisiVPorocilo(status,true);
    System.out.println(status);
  }

  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapis0(PodatkiOposiljki podOposiljki) {
  	
  	// Each record starts with a one-character type: 0, 1, 2, 3, N or Z. Field widths and types
  	// come from the matching row of DolPodPriloge and TipPodPriloge, so field order here must
  	// follow those tables.
  	return "0" + Formatiranje.vrniXML2ASCII(podOposiljki.getDatumPripravePosiljke(),DolPodPriloge.posiljka[0][0],TipPodPriloge.posiljka[0][0]) +
           Formatiranje.vrniXML2ASCII(podOposiljki.getVerzijaPosiljke(),DolPodPriloge.posiljka[1][0],TipPodPriloge.posiljka[1][0]) +
           Formatiranje.vrniXML2ASCII(podOposiljki.getStatusIzmenjave(),DolPodPriloge.posiljka[2][0],TipPodPriloge.posiljka[2][0]);
  }
  
  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapis1(Posiljatelj podOposiljatelju) {
  	
  	// A seven-character code is copied as is. Other codes get leading zeros through padLeft to 5
  	// and two trailing spaces, so a five-character code fills the same seven positions.
  	return "1" + ((podOposiljatelju.getSifraIzvajalca().trim().length() == 7) ?
  			          podOposiljatelju.getSifraIzvajalca().trim() :
  			          StringUtil.padLeft(podOposiljatelju.getSifraIzvajalca().trim(),'0',5)+"  " ) + 
           Formatiranje.vrniXML2ASCII(podOposiljatelju.getZzzsStevilkaIzvajalca(),DolPodPriloge.posiljatelj[1][0],TipPodPriloge.posiljatelj[1][0]) +
           Formatiranje.vrniXML2ASCII(podOposiljatelju.getNazivIzvajalca(),DolPodPriloge.posiljatelj[2][0],TipPodPriloge.posiljatelj[2][0]) +
           Formatiranje.vrniXML2ASCII(podOposiljatelju.getNaslovIzvajalca1del(),DolPodPriloge.posiljatelj[3][0],TipPodPriloge.posiljatelj[3][0]) +
           Formatiranje.vrniXML2ASCII(podOposiljatelju.getNaslovIzvajalca2del(),DolPodPriloge.posiljatelj[4][0],TipPodPriloge.posiljatelj[4][0]);
  }
  
  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapis2(Dokument podOdokumentu) {
  	
  	return "2" + Formatiranje.vrniXML2ASCII(podOdokumentu.getSifraPrejemnikaIzpostave(),DolPodPriloge.dokument[0][0],TipPodPriloge.dokument[0][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getNazivPrejemnika(),DolPodPriloge.dokument[1][0],TipPodPriloge.dokument[1][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getNaslovPrejemnika1del(),DolPodPriloge.dokument[2][0],TipPodPriloge.dokument[2][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getNaslovPrejemnika2del(),DolPodPriloge.dokument[3][0],TipPodPriloge.dokument[3][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getVrstaDokumenta(),DolPodPriloge.dokument[4][0],TipPodPriloge.dokument[4][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getStevilkaDokumenta(),DolPodPriloge.dokument[5][0],TipPodPriloge.dokument[5][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getDatumDokumenta(),DolPodPriloge.dokument[6][0],TipPodPriloge.dokument[6][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getSifraRazlogaObravnave(),DolPodPriloge.dokument[7][0],TipPodPriloge.dokument[7][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getDatumPlacila(),DolPodPriloge.dokument[8][0],TipPodPriloge.dokument[8][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getRegistrskaStevilka(),DolPodPriloge.dokument[9][0],TipPodPriloge.dokument[9][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getSifraDrzave(),DolPodPriloge.dokument[10][0],TipPodPriloge.dokument[10][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getZacetekObracunskegaObdobja(),DolPodPriloge.dokument[11][0],TipPodPriloge.dokument[11][0]) +
           Formatiranje.vrniXML2ASCII(podOdokumentu.getKonecObracunskegaObdobja(),DolPodPriloge.dokument[12][0],TipPodPriloge.dokument[12][0]);
  }
  
  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapis3(ZavarovanaOseba podOzavarovaniOsebi) {
  	
  	return "3" + Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getZzzsStevilka(),DolPodPriloge.zavOseba[0][0],TipPodPriloge.zavOseba[0][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getPriimek(),DolPodPriloge.zavOseba[1][0],TipPodPriloge.zavOseba[1][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getIme(),DolPodPriloge.zavOseba[2][0],TipPodPriloge.zavOseba[2][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getNaslov1del(),DolPodPriloge.zavOseba[3][0],TipPodPriloge.zavOseba[3][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getNaslov2del(),DolPodPriloge.zavOseba[4][0],TipPodPriloge.zavOseba[4][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getSpol(),DolPodPriloge.zavOseba[5][0],TipPodPriloge.zavOseba[5][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getDatumRojstva(),DolPodPriloge.zavOseba[6][0],TipPodPriloge.zavOseba[6][0]) +
           Formatiranje.vrniXML2ASCII(podOzavarovaniOsebi.getZnesekOzz(),DolPodPriloge.zavOseba[7][0],TipPodPriloge.zavOseba[7][0],2);
  }
  
  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapisN(SeznamNapak seznamNapak) {
  	
  	return "N" + Formatiranje.vrniXML2ASCII(seznamNapak.getSifraNapake(),DolPodPriloge.napake[0][0],TipPodPriloge.napake[0][0]) +
           Formatiranje.vrniXML2ASCII(seznamNapak.getOpisNapake(),DolPodPriloge.napake[1][0],TipPodPriloge.napake[1][0]);
  }
  
  /** vrni record za tekstovno datoteko iz podatkov objekta
   */
  private static String kreirajZapisZ(KontrolniZapis kontrolniZapis) {
  	
  	return "Z" + Formatiranje.vrniXML2ASCII(kontrolniZapis.getSkupnoSteviloPostavkDokumentov(),DolPodPriloge.kontrola[0][0],TipPodPriloge.kontrola[0][0]) +
           Formatiranje.vrniXML2ASCII(kontrolniZapis.getSestevekCelotneVrednostiVsehPostavkDokumentov(),DolPodPriloge.kontrola[1][0],TipPodPriloge.kontrola[1][0],2);
  }
  
  /** main metoda pretvornika, ki ima tri vhodne parametre:
   *  <br><code>args[0]</code> fileNameXml - ime vhodne XML datoteke
   *  <br><code>args[1]</code> fileNameTxt - ime izhodne ASCII datoteke (opcijsko)
   *  <br><code>args[2]</code> fileNameLog - ime izhodne datoteke - poročila (opcijsko)
   */
  public static void main(String[] args) {
  	String kodnaTabela = "Cp1250";

  	// All state is static, so it is reset here before any parameter checks. PrilPor.log is the log
  	// name used if the run stops before a name is derived.
  	napaka = false;
  	stVrsticPorocila = 0;
  	izpisana1vrst = false; 
  	fileNameTxt = "";
  	fileNameXml = "";
  	fileNameLog = "PrilPor.log";  
  	
  	System.out.println(verzija);
  	
  	// preberi vhodne parametre
  	if ( args.length < 1 || args.length > 3) {
  		// j_koncaj exits, so the code below never reads args[0] when no argument is given.
  		j_navodilo();     // izpiši navodilo v poročilo in na ekran
  		j_koncaj();       // konec, zapri poročilo
  	}
  	// The name needs at least one character before a case-insensitive ".xml". For example, "a.xml"
  	// gives "a.txt" and "a.log" when the defaults are derived below.
  	if ( (args[0].trim().length() >= 5) &&  ( StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML") ) ) {
  		fileNameXml = args[0].trim();
  	} else {
  		j_navodilo();     // izpiši navodilo v poročilo in na ekran
  		j_koncaj();       // konec, zapri poročilo
  	}
  	if (args.length == 1) {
  		fileNameTxt = fileNameXml.substring(0,fileNameXml.length()-4) + ".txt";
  		fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4) + ".log";
  	} else {
  		// The output must not have the same name as the input, so the input is never overwritten.
  		if (args[1].trim().equals(fileNameXml)) {
  			j_navodilo();	// izpiši navodilo v poročilo in na ekran
    		j_koncaj();     // konec, zapri poročilo
  		}
  		fileNameTxt = args[1];
  		
  		if (args.length == 2) {
  			fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4) + ".log";
  		} else {
      		// The log may not reuse the name of either the input or the output file.
      		if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
      			j_navodilo();	// izpiši navodilo v poročilo in na ekran
        		j_koncaj();     // konec, zapri poročilo
      		}
  			fileNameLog = args[2].trim();
  		}
  	}
  	
  	try {
  		  		
  		// Once this succeeds, j_porocilo writes to this writer and does not open a new one.
  		por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
  	
  		por.println(verzija +"Cas:" + Formatiranje.dateTimeToString(new Date()));
  		
  		// Marks the header as written, so the catch block does not add it to the report a second
  		// time.
  		izpisana1vrst = true;
  		
  		// poišči lokacijo XSD sheme za vhodni XML
  		dirXsd = Preverjanje.preveriLokXML(fileNameXml,"RipPriloge.xsd");
  		
  		// če je prišlo do napake j_koncaj
  		if (dirXsd.startsWith("*")) {
  			// A leading "*" marks an error. The rest of the string is the message to report.
  			napaka = true;
  			j_zapisiVPorocilo(dirXsd.substring(1),true);
  			j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
  			j_zapisiVPorociloStatusnaVrstica(!napaka);
  			j_koncaj();
  		}
    
  		// preveri XML datoteko glede na XML shemo XSD 
  		PreveriPoShemi.napake = por;
  		if (!PreveriPoShemi.preveri(fileNameXml,dirXsd,"XML2ASCII",fileNameTxt))	{
  			napaka = true;
  			j_zapisiVPorociloStatusnaVrstica(!napaka);
  			j_koncaj();
  		}
  		
	  	// XML je skladen s shemo, preberi XML v drevo objektov
    	ripPRILOGE1 = RIPPRILOGE.unmarshal(new InputStreamReader(new FileInputStream(fileNameXml),"UTF-8")); 
		  	    	
    	// zapiši prebrane podatke v tekstovno datoteko
    	PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt),kodnaTabela));
    	
    	// dodaj še nov record podatki o pošiljki
    	String zapis = kreirajZapis0(ripPRILOGE1.getPodatkiOposiljki());
    	// Record order in the file: 0, then 1, then each 2 followed by its own 3 records, then the
    	// N records, then Z last.
    	out.println(zapis);
    	
    	// dodaj še nov record podatki o pošiljatelju
    	zapis = kreirajZapis1(ripPRILOGE1.getPosiljatelj());
    	out.println(zapis);
    	
    	// dodaj nov record podatki o dokumentu
    	for (int i=0; i < ripPRILOGE1.getDokumentCount(); i++) { 
    		
    	  zapis = kreirajZapis2(ripPRILOGE1.getDokument(i));
      	  out.println(zapis);
      	  
      	// dodaj še nov record podatki o zavarovani osebi
      	  for (int j=0; j < ripPRILOGE1.getDokument(i).getZavarovanaOsebaCount(); j++) {
      		zapis = kreirajZapis3(ripPRILOGE1.getDokument(i).getZavarovanaOseba(j));
  		    out.println(zapis);
      	  } 
    	}  
    	// dodaj še nov record seznam napak
    	if (ripPRILOGE1.getSeznamNapak()!= null && ripPRILOGE1.getSeznamNapakCount() > 0 ) {
    		for (int n=0; n < ripPRILOGE1.getSeznamNapakCount(); n++) {
    			zapis = kreirajZapisN(ripPRILOGE1.getSeznamNapak(n));
    			out.println(zapis);
    		}
    	}  	
    	// dodaj še nov record kontrolni zapis    	
    	zapis = kreirajZapisZ(ripPRILOGE1.getKontrolniZapis());
		out.println(zapis);

		// zapri out 
  		out.close();
  		if (out.checkError()) {
  			napaka = true;
  			System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
  			j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
  		}
  		
  		// zapisi še status pretvorbe v poročilo in izpiši ga še na ekran
		j_zapisiVPorociloStatusnaVrstica(!napaka);

    } catch (Exception ex) {
    	// Any failure while reading or writing ends with status NI USPESNO and exit code 1. The
    	// exception text goes to both the screen and the report.
    	napaka = true;
    	// When the log was never opened, the header is not yet stored anywhere, so it is put at
    	// index 0 before the message.
    	if (!izpisana1vrst) {
    		vrsticePorocila[0] = verzija +"Cas:" + Formatiranje.dateTimeToString(new Date());
    		stVrsticPorocila++;
    	}
    	System.out.println(ex.toString());
    	j_zapisiVPorocilo(ex.toString());
    	// zapisi še status pretvorbe v poročilo in izpiši ga še na ekran
		j_zapisiVPorociloStatusnaVrstica(!napaka);
    }
  	// Also reached after a successful run. It flushes the report and exits with code 0.
  	j_koncaj();
  }
}
