/*
 * Converts one XML query document into a fixed-width text file, one line per record, using a
 * validating SAX parse, and writes a Cp1250 log of the run. main resolves the input, output and
 * log file names and an error-line limit from the arguments, fills the name vectors through
 * polniImena, checks the schema location, opens the output and parses. startElement records which
 * record or sub-group is open and creates a fresh record object; endElement passes each leaf's
 * trimmed text to a dolociX setter and, at a record's closing tag, writes the line built by the
 * matching kreirajZapisX method. All state is static, and log lines are buffered in
 * vrsticePorocila until j_koncaj writes them, deletes the output on failure and exits with 0 or 1.
 */
package si.garberix.pretvorbe.epoizvedbe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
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
 * Pretvorba datoteke XML v ASCII datoteko,
 * ime vhodne XML datoteke je argument,
 * ime izhodne ASCII datoteke je osnova vhodne datoteke z razsiritvijo .txt,
 * ime log datoteke z zapisom o pretvorbi in morebitnih napakah je osnova vhodne datoteke z razsiritvijo .log,
 * kodna tabela je Cp1250
 *
 * @see    javax.xml.parsers.SAXParserFactory
 */

public class PretvorbaEpoizvedbeXmlToAscii extends DefaultHandler
 {

 /**
  * Printed on the console at start and used as the first log line, followed by "Cas:" and the
  * current date and time.
  */
 static String   verzija = "Verzija pretvornika: 1.4  Za verzijo XML sheme: od 0005 dalje ";

 /**
  * Each name vector is filled by polniImena from the OznakeEpoizvedbe array of the same name, so
  * the position of an element name in the vector equals its array index, and that index selects
  * the switch case in the matching dolociX method; reordering the array without reordering the
  * cases stores values in the wrong fields.
  */
 private static Vector vPodatkiOshemi     = new Vector();

 /**
  * Look-up vectors for the fields of the schema-info, general-input and query-input records
  * (letters S, V and P).
  */
 private static Vector vVhodSplosno       = new Vector();
 private static Vector vPoizvedbaVhod     = new Vector();

 /**
  * Look-up vectors for the output records: the insurance record (Z) and the three sub-groups of
  * the general output record (query data, error and person).
  */
 private static Vector vPoizvedbaIzhodZavarovanje = new Vector();
 private static Vector vPodatkiOpoizvedbi = new Vector();
 private static Vector vNapaka            = new Vector();
 private static Vector vPodatkiOosebi     = new Vector();
 /**
  * Shared by the permanent address, the temporary address and the payer address, so all three use
  * the same index order for street, postcode, post name and country code.
  */
 private static Vector vNaslov            = new Vector();

 /**
  * Look-up vector for the two fields of the control record (K).
  */
 private static Vector vKontrolniZapis    = new Vector();

 /**
  * The record objects being filled; startElement replaces each one at its record's opening tag,
  * the dolociX methods fill it, and endElement turns it into an output line at the closing tag.
  */
 static PodatkiOshemi                 podatkiOshemi1;

 static VhodSplosno                   vhodSplosno1;
 static PoizvedbaVhod                 poizvedbaVhod1;

 static PoizvedbaIzhodSplosno         poizvedbaIzhodSplosno1;
 static PoizvedbaIzhodZavarovanje     poizvedbaIzhodZavarovanje1;

 static KontrolniZapis         	      kontrolniZapis1;

//------------------------------------------------------------
 static boolean  napaka;
 /**
  * Log lines waiting to be written by j_porocilo; the array starts with 100 slots, tracked by
  * maxDataLen, and j_zapisiVPorocilo enlarges it 10 slots at a time.
  */
 static String[] vrsticePorocila  = new String[100];
 static int      maxDataLen=100;
 /**
  * Number of filled slots in vrsticePorocila, which is also the index the next line goes to.
  */
 static int      stVrsticPorocila;
 /**
  * Cap on ordinary log lines: once the count reaches it only forced lines, such as the status
  * line, are still added.
  */
 static int      maxDolPorocila=100;
 /**
  * Tells the outer catch in main whether the version and time header has already gone to the log,
  * so that a second header is not added.
  */
 static boolean  izpisana1vrst=false;

 static String   fileNameXml;
 static String   fileNameTxt;
 static String   fileNameLog;
 /**
  * Defaults to 200 and is overridden by a numeric last argument; it is only passed on to
  * PreveriPoShemiEpoizvedbe.preveri when a parse error occurs.
  */
 static int      stVrsticLoga;

 /**
  * The log writer; main opens it once the file names are known, and j_porocilo opens it itself
  * when the run ends before that point.
  */
 static PrintWriter por;

 //-------------------------------------
 static PrintWriter            out=null;

 /**
  * Result of Preverjanje.preveriLokXML: a leading "*" marks an error message, an empty value makes
  * main parse from a stream with an empty system id, and any other value makes it parse by file
  * name.
  */
 static String                 dirXsd;

 static InputSource   vhodniTok;

 //-------------------------------------

 private static StringBuffer m_contentBuffer=null;

 //-------------------------------------

 private static String vrstaZapisa="";
 /**
  * Set only after the text output has been opened, so that j_koncaj deletes a partly written
  * output file on failure and does not touch a file that was never created.
  */
 private static boolean kreiranOut=false;

 //-------------------------------------

 //dolzine posameznih vrst zapisov
 public static int dolzinaS=  5;
 /**
  * Required length of each line type, including the leading type letter, checked by
  * j_KontrolaDolzine; for example dolzinaS of 5 means the fields after the "S" must total 4
  * characters, and dolzinaP of 361 means the 16 query-input fields must total 360.
  */
 public static int dolzinaV= 56;
 public static int dolzinaP= 361;
 public static int dolzinaI= 726;
 public static int dolzinaZ= 819;
 public static int dolzinaK= 11;

//-------------------------------------------------

 /**
 * razclene vhodno XML datoteko v SAX dogodke
 */

 public static void main( String[] args )
   {

   // The buffer must exist before parsing starts, because characters appends to it on every text
   // event.
   m_contentBuffer = new StringBuffer();
   // Code page of the text output; the log is always written in Cp1250 as well.
   String kodnaTabela = "Cp1250";

   // Resets the run state, so the outcome depends only on what happens in this run.
   napaka=false;
   stVrsticPorocila=0;
   izpisana1vrst=false;

   fileNameTxt=""; fileNameXml="";
   // Fallback log name used when the run ends before the real names are derived, for example on
   // wrong arguments.
   fileNameLog="EpoizvedbePor.log";
   stVrsticLoga=200;
   System.out.println(verzija);

   // Between one and four arguments are accepted; j_koncaj calls System.exit and never returns, so
   // execution does not continue past a rejection.
   if ( (args.length<1) || (args.length>4) )
        {
        j_navodilo();
        j_koncaj();
        }

   // A digits-only argument is accepted only in the last position and never first, and a fourth
   // argument must be digits; for example "a.xml 500 b.txt" is rejected because 500 sits at index
   // 1 and is not last.
   for( int i=0; i<args.length; i++ ) {
        if ( (NumberUtil.isDigits(args[i]) && i==0) ||(NumberUtil.isDigits(args[i]) && i!=args.length-1) ||
             (!NumberUtil.isDigits(args[i]) && i==3) ) {
             j_navodilo();
             j_koncaj();
         }
      }

   // The input name must end in ".xml" in any letter case and have at least 5 characters, so
   // "x.xml" is the shortest accepted name.
   if ((args[0].trim().length() < 5) || (!StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML"))){
       j_navodilo();
	   j_koncaj();
	}
   // From here on, args[0] holds a file name ending in ".xml".
   fileNameXml=args[0].trim();

// With only the XML name, or with a number as the second argument, both the output and the log
// names come from the input name; for example "Test.xml 500" gives Test.txt, Test.log and a limit
// of 500.
if ( args.length == 1 || NumberUtil.isDigits(args[1]) ){
    if (args.length>1)
	   stVrsticLoga=Integer.parseInt(args[1]);
	// Cutting the last 4 characters removes the ".xml" ending before the new extension is added.
	fileNameTxt=fileNameXml.substring(0,fileNameXml.length()-4) +".txt";
	fileNameLog=fileNameXml.substring(0,fileNameXml.length()-4) +".log";
    } else {
	    // An output name equal to the input name is rejected, because opening the output would
	    // overwrite the XML before it is read.
	    if (args[1].trim().equals(fileNameXml)){
	        j_navodilo();
		    j_koncaj();
		}
	    // Two or more arguments with a non-numeric second one: the second argument is the output
	    // name, taken as given without trimming.
	    fileNameTxt=args[1];

        // The log name comes from the input name unless a third, non-numeric argument names it.
        if ( args.length == 2 || NumberUtil.isDigits(args[2]) ){
            if (args.length>2) stVrsticLoga=Integer.parseInt(args[2]);
            fileNameLog=fileNameXml.substring(0,fileNameXml.length()-4) +".log";
            } else {
	                // The log may not share a name with the output or the input, since opening it
	                // would overwrite that file.
	                if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)){
			            j_navodilo();
			            j_koncaj();
		                }
		            fileNameLog=args[2].trim();

                    // Reaching this point with four arguments means args[3] is digits, as the loop
                    // above already enforced.
                    if (args.length==4 && NumberUtil.isDigits(args[3]))
                     stVrsticLoga=Integer.parseInt(args[3]);
                    }
        }

   // The name vectors must be filled before parsing, because every dolociX method looks field
   // names up in them.
   polniImena();
   try
       {

   // Opening the log can fail, for example on an unwritable path; the outer catch then handles it
   // with por still null, and j_porocilo later tries again.
   por=new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
   por.println(verzija+"Cas:"+Formatiranje.dateTimeToString(new java.util.Date()));
   // The header has just gone straight to the log rather than into the buffer.
   izpisana1vrst=true;

   // Checks where the ePoizvedbe.xsd schema is to be found for this XML before any output is
   // created.
   dirXsd = Preverjanje.preveriLokXML(fileNameXml,"ePoizvedbe.xsd");
   // A "*" result ends the run: the message without the star is forced into the log, followed by
   // the failed status lines; no output file exists yet, so there is nothing to delete.
   if (dirXsd.startsWith("*")) {
	   napaka=true;
       j_zapisiVPorocilo(dirXsd.substring(1),true);
	   j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
	   j_zapisiVPorociloStatusnaVrstica(!napaka);
       j_koncaj();
	}

   // PreveriPoShemiEpoizvedbe gets the same log writer, so its messages end up in this run's log.
   PreveriPoShemiEpoizvedbe.napake=por;

   SAXParserFactory spf = SAXParserFactory.newInstance();
   // Namespace awareness is required because startElement and endElement compare localName, which
   // a parser without namespace processing reports as empty.
   spf.setValidating(true);
   spf.setNamespaceAware(true);

   try {
       // Turns on schema validation and turns off external general entities; if a feature cannot
       // be set, only a console message is printed and parsing goes ahead with the parser
       // defaults.
       spf.setFeature("http://apache.org/xml/features/validation/schema", true);
       // zunanje entitete se ne razresujejo
       spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
   } catch ( SAXNotRecognizedException e ) {
	   System.out.println( "NAPAKA: Lastnost parserja je nepoznana!" );
	   e.printStackTrace();
   } catch ( SAXNotSupportedException e ) {
	   System.out.println( "NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!" );
	   e.printStackTrace();
   } catch ( ParserConfigurationException e ) {
       System.out.println( "NAPAKA ParserConfigurationException: " + e.getMessage() );
	   e.printStackTrace();
   }
//-----------------------------------------------------------------------------
      out=new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt),kodnaTabela));
      // From here on a failed run deletes the output file in j_koncaj.
      kreiranOut=true;
      // PreveriPoShemiEpoizvedbe gets the output writer and its name, for use when it is called
      // after a parse error.
      PreveriPoShemiEpoizvedbe.tekstovnaDatoteka=out;
      PreveriPoShemiEpoizvedbe.fileNameTxt=fileNameTxt;

      try {
	      // Each parse gets a new handler instance, but all the state it uses is static, so the
	      // instance itself carries nothing.
	      SAXParser parser = spf.newSAXParser();

	       // A non-empty schema result selects parsing by file name; an empty one parses from an
	       // input stream with an empty system id.
	       if(!dirXsd.trim().equals("")){
	             parser.parse(fileNameXml,new PretvorbaEpoizvedbeXmlToAscii());
	             } else {
			         parser.parse(new FileInputStream (fileNameXml),new PretvorbaEpoizvedbeXmlToAscii(),"");
			         }

               // Reached only when parsing returned without an exception; since error, fatalError
               // and warning all throw, any validation message leads to the SAXException branch
               // instead.
               String status ="Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
               por.println(status);
               System.out.println(status);
              } catch (FileNotFoundException e) {
					// Each of these branches sets napaka before calling j_koncajVprimeruNapake,
					// which logs the exception, writes the failed status line and exits.
					napaka=true;
					j_koncajVprimeruNapake(e);
	          } catch (UnsupportedEncodingException e) {
                   System.out.println( "NAPAKA: Napacna kodna tabela!" );
				   napaka=true;
				   j_koncajVprimeruNapake(e);
                } catch (IOException e) {
                   System.out.println( "NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!" );
				   napaka=true;
				   j_koncajVprimeruNapake(e);
                } catch ( ParserConfigurationException e ) {
                   System.out.println( "NAPAKA ParserConfigurationException: " + e.getMessage() );
				   napaka=true;
				   j_koncajVprimeruNapake(e);
                } catch (SAXException e) {
			                    // The outcome of a parse error is left to
			                    // PreveriPoShemiEpoizvedbe.preveri, which gets the input name, the
			                    // schema result, the text "XML2ASCII", the output name and the
			                    // error-line limit; only a false result ends the run as failed,
			                    // and a true result carries on to close the output as on success.
			                    String ok = "XML2ASCII";
			                    if (!PreveriPoShemiEpoizvedbe.preveri(fileNameXml,dirXsd,ok,fileNameTxt,stVrsticLoga)) {
                                      napaka=true;
			                          j_koncajVprimeruNapake(null);
								      }
                            }
      // PrintWriter does not throw on write errors, so checkError, which also flushes, is the only
      // way to learn that the output was not written completely.
      out.close();
      if (out.checkError()) {
        napaka = true;
        System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
        // Forced into the log so that it is kept even after the ordinary line cap has been
        // reached.
        j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
      }
//-----------------------------------------------------------------------------

      j_zapisiVPorociloStatusnaVrstica(!napaka);

      } catch (Exception ex)
         {
	     // Catches anything not handled above, including a failure to open the log or the output;
	     // the run is marked failed.
	     napaka=true;
         // If the header never reached the log, it is put into the buffer so that j_porocilo
         // writes it.
         if (!izpisana1vrst) {
             vrsticePorocila[0]=verzija + "Cas:"+Formatiranje.dateTimeToString(new java.util.Date());
             stVrsticPorocila++;
            }
         System.out.println(ex.toString());
         j_zapisiVPorocilo(ex.toString());

         // napaka was just set, so this writes the failed status.
         j_zapisiVPorociloStatusnaVrstica(!napaka);
         ex.printStackTrace();
         }

   // Normal end; j_koncaj writes the buffered lines and exits with 0 or 1 according to napaka.
   j_koncaj();
   }


//--------------------------------------------------------------------------------------------

 private static void j_koncajVprimeruNapake(Exception e){
     // Callers pass null when they have already logged their own message, so only the status line
     // is added.
     if (e!=null){
         System.out.println(e.toString());
         j_zapisiVPorocilo(e.toString());
     }

     // Every caller sets napaka first, so this writes the failed status before the run ends.
     j_zapisiVPorociloStatusnaVrstica(!napaka);
     j_koncaj();
 }

//--------------------------------------------------------------------------------------------

 private static void j_koncaj(){
  // The buffered lines go to the log before it is closed; this method always ends the JVM and
  // never returns.
  j_porocilo();

  if (por != null) por.close();

  // Exit code 0 on success, 1 on any failure.
  if (!napaka) System.exit(0);
  else {
		// On failure, a partly written output file is closed and deleted, so a failed run leaves
		// no text file behind.
		if (kreiranOut) {
			  out.close();
			  File datoteka = new File(fileNameTxt);
			  datoteka.delete();
		}
        System.exit(1);
       }
 }

 //--------------------------------------------------------------------------------------------

 private static void j_navodilo(){

  // Marks the run as failed and restarts the buffer with a new header in slot 0, dropping any
  // lines buffered before.
  napaka=true;
  vrsticePorocila[0]=verzija+"Cas:"+Formatiranje.dateTimeToString(new java.util.Date());
  izpisana1vrst=true;
  stVrsticPorocila=1;
  j_zapisiVPorocilo("Napačni parametri!");

  j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
  j_zapisiVPorocilo("	vhodna_datoteka            : ime vhodne XML datoteke");
  j_zapisiVPorocilo("	izhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
  j_zapisiVPorocilo("	log_datoteka               : ime generirane datoteke - poročila (opcijsko)");
  j_zapisiVPorocilo("	st_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");

  j_zapisiVPorocilo("Primeri uporabe:");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml EpoizvedbeTest.txt EpoizvedbeTest.log");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml EpoizvedbeTest.txt");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml EpoizvedbeTest.txt EpoizvedbeTest.log 500");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml EpoizvedbeTest.txt 500");
  j_zapisiVPorocilo("	java -classpath pretvornikEpoizvedbe.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii EpoizvedbeTest.xml 500");

  j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");
  // The console copy starts at index 1, leaving out the header, because main already printed the
  // version line at start.
  for (int i = 1; i < stVrsticPorocila; i++) {
       System.out.println(vrsticePorocila[i]);
  }
 }

 //--------------------------------------------------------------------------------------------

 private static void j_porocilo(){
  // The log is opened here only if main never opened it; if the chosen name cannot be opened the
  // fixed fallback name is tried, and if that fails too, the buffered lines are not written
  // anywhere.
  if (por == null) {
        try { por=new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
        } catch (Exception ex) { try { por=new PrintWriter(new OutputStreamWriter(new FileOutputStream("EpoizvedbePor.log"),"Cp1250")); }
           catch (Exception e) {};
        }
   }

   // Writes the buffered lines in the order they were added; the por check skips the loop when no
   // log could be opened.
   for (int i = 0; por != null && i < stVrsticPorocila; i++){
      por.println(vrsticePorocila[i]);

    }
  }

 //--------------------------------------------------------------------------------------------

 private static void j_zapisiVPorocilo(String vrsticaPorocila){

  // Ordinary lines are subject to the maxDolPorocila cap.
  j_zapisiVPorocilo(vrsticaPorocila, false);
 }

 //--------------------------------------------------------------------------------------------

 private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi){
  // Ordinary lines are accepted only while fewer than maxDolPorocila are stored, forced lines
  // always; when the array is full it grows by 10, so with 100 lines stored a forced status line
  // enlarges the array to 110 and goes into slot 100.
  if (vednoIzpisi || (stVrsticPorocila < maxDolPorocila)){
   if (stVrsticPorocila >= maxDataLen) {
            vrsticePorocila=(String[])Util.resizeArray(vrsticePorocila,stVrsticPorocila+10);
    maxDataLen+=10;
   }
   // The last ordinary slot, index 99 with a cap of 100, gets "..." instead of the message,
   // showing that more lines were dropped; the count then reaches the cap and further ordinary
   // lines are ignored.
   if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila -1){
         vrsticePorocila[stVrsticPorocila]=new String("...");
   } else {
         vrsticePorocila[stVrsticPorocila]=vrsticaPorocila;
   }
   // The count moves on for every stored line, "..." included.
   stVrsticPorocila++;
  }
 }

 //--------------------------------------------------------------------------------------------

 private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost){

  // The status names both the input and the output file, for example "Status pretvorbe Test.xml v
  // Test.txt: USPESNO".
  String status;
  if (uspesnost) {
   status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
  } else {
   status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
  }
  // Forced so that the status survives the ordinary line cap, and also printed on the console.
  j_zapisiVPorocilo(status, true);
  System.out.println(status);
 }

 //--------------------------------------------------------------------------------------------

   private static void j_KontrolaDolzine (String zapis, char vrstaZapisa){

	// Compares the line's length with the fixed length for its type letter; a letter without a
	// case is not checked, and on a mismatch the expected length and letter are kept for the
	// message.
	int pravaDolzinaZapisa = 0;
	char napacnaVrstaZapisa = ' ';

	switch (vrstaZapisa) {
		case 'S' : if  (zapis.length() != dolzinaS ){
		                pravaDolzinaZapisa = dolzinaS;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
		case 'V' : if  (zapis.length() != dolzinaV ){
		                pravaDolzinaZapisa = dolzinaV;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
		case 'P' : if  (zapis.length() != dolzinaP ){
		                pravaDolzinaZapisa = dolzinaP;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
		case 'I' : if  (zapis.length() != dolzinaI ){
		                pravaDolzinaZapisa = dolzinaI;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
		case 'Z' : if  (zapis.length() != dolzinaZ ){
		                pravaDolzinaZapisa = dolzinaZ;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
		case 'K' : if  (zapis.length() != dolzinaK ){
		                pravaDolzinaZapisa = dolzinaK;
		                napacnaVrstaZapisa = vrstaZapisa;
                       napaka = true;
                       }; break;
	}
	// When an error is flagged, the actual and expected lengths are reported and the run ends; for
	// example a P line of 360 characters gives "dolžina = 360 namesto 361".
	if (napaka) {
        j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
                                     " dolžina = " +  zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
        System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
                                     " dolžina = " +  zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
        j_koncajVprimeruNapake(null);
		}

   }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisS(PodatkiOshemi podatkiOshemi) {

  // Type letter plus the schema version, formatted with the width and type found in row 0, column
  // 0 of DolPodEpoizvedbe and TipPodEpoizvedbe.
  String zapisS = "S" +
		   Formatiranje.vrniXML2ASCII (podatkiOshemi.getVerzijaSheme(),DolPodEpoizvedbe.podatkiOshemi[0][0],TipPodEpoizvedbe.podatkiOshemi[0][0]);

   // Every kreirajZapisX method checks its line before returning it, so a line of the wrong length
   // ends the run before it is written.
   j_KontrolaDolzine (zapisS,'S');

   return zapisS;

 }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisV (VhodSplosno vhodSplosno){

  // The six fields are joined in a fixed order, and that order sets each field's columns in the
  // line; after the letter they must total 55 characters to give dolzinaV of 56.
  String zapisV = "V" +
 		  Formatiranje.vrniXML2ASCII (vhodSplosno.getStevilkaPogodbe(),DolPodEpoizvedbe.vhodSplosno[0][0],TipPodEpoizvedbe.vhodSplosno[0][0]) +
		  Formatiranje.vrniXML2ASCII (vhodSplosno.getStevilkaOsebeZnotrajPogodbe(),DolPodEpoizvedbe.vhodSplosno[1][0],TipPodEpoizvedbe.vhodSplosno[1][0]) +
		  Formatiranje.vrniXML2ASCII (vhodSplosno.getZakonskaPodlaga(),DolPodEpoizvedbe.vhodSplosno[2][0],TipPodEpoizvedbe.vhodSplosno[2][0]) +
		  Formatiranje.vrniXML2ASCII (vhodSplosno.getSklopPodatkov(),DolPodEpoizvedbe.vhodSplosno[3][0],TipPodEpoizvedbe.vhodSplosno[3][0]) +
		  Formatiranje.vrniXML2ASCII (vhodSplosno.getTipPoizvedbe(),DolPodEpoizvedbe.vhodSplosno[4][0],TipPodEpoizvedbe.vhodSplosno[4][0]) +
		  Formatiranje.vrniXML2ASCII (vhodSplosno.getDatumInCasPoizvedbe(),DolPodEpoizvedbe.vhodSplosno[5][0],TipPodEpoizvedbe.vhodSplosno[5][0]);

   j_KontrolaDolzine (zapisV,'V');

   return zapisV;

 }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisP (PoizvedbaVhod poizvedbaVhod){

  // Sixteen fields with widths from rows 0 to 15 of the poizvedbaVhod tables; after the letter
  // they must total 360 characters to give dolzinaP.
  String zapisP = "P" +
 		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getNacinIskanja(),DolPodEpoizvedbe.poizvedbaVhod[0][0],TipPodEpoizvedbe.poizvedbaVhod[0][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getEMSOosebe(),DolPodEpoizvedbe.poizvedbaVhod[1][0],TipPodEpoizvedbe.poizvedbaVhod[1][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getDatumRojstvaOsebe(),DolPodEpoizvedbe.poizvedbaVhod[2][0],TipPodEpoizvedbe.poizvedbaVhod[2][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getPriimekOsebe1Del(),DolPodEpoizvedbe.poizvedbaVhod[3][0],TipPodEpoizvedbe.poizvedbaVhod[3][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getPriimekOsebe2Del(),DolPodEpoizvedbe.poizvedbaVhod[4][0],TipPodEpoizvedbe.poizvedbaVhod[4][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getImeOsebe1Del(),DolPodEpoizvedbe.poizvedbaVhod[5][0],TipPodEpoizvedbe.poizvedbaVhod[5][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getImeOsebe2Del(),DolPodEpoizvedbe.poizvedbaVhod[6][0],TipPodEpoizvedbe.poizvedbaVhod[6][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getObdobjeZavarovanjaOd(),DolPodEpoizvedbe.poizvedbaVhod[7][0],TipPodEpoizvedbe.poizvedbaVhod[7][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getObdobjeZavarovanjaDo(),DolPodEpoizvedbe.poizvedbaVhod[8][0],TipPodEpoizvedbe.poizvedbaVhod[8][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getNamenPoizvedbe(),DolPodEpoizvedbe.poizvedbaVhod[9][0],TipPodEpoizvedbe.poizvedbaVhod[9][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getSklicPoizvedbe(),DolPodEpoizvedbe.poizvedbaVhod[10][0],TipPodEpoizvedbe.poizvedbaVhod[10][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getOmejitevPraviceDoSeznanitve(),DolPodEpoizvedbe.poizvedbaVhod[11][0],TipPodEpoizvedbe.poizvedbaVhod[11][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getSteviloMesecevOmejitve(),DolPodEpoizvedbe.poizvedbaVhod[12][0],TipPodEpoizvedbe.poizvedbaVhod[12][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getMaticnaStevilkaZavezVh(),DolPodEpoizvedbe.poizvedbaVhod[13][0],TipPodEpoizvedbe.poizvedbaVhod[13][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getDavcnaStevilkaZavezVh(),DolPodEpoizvedbe.poizvedbaVhod[14][0],TipPodEpoizvedbe.poizvedbaVhod[14][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaVhod.getEMSOZavezVh(),DolPodEpoizvedbe.poizvedbaVhod[15][0],TipPodEpoizvedbe.poizvedbaVhod[15][0]);

   j_KontrolaDolzine (zapisP,'P');

   return zapisP;

 }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisI(PoizvedbaIzhodSplosno poizvedbaIzhodSplosno) {

  // Collects 25 fields from the nested parts: table rows 0 to 3 come from the query data, 4 to 6
  // from the error, 7 to 15 and 24 from the person, 16 to 19 from the permanent address and 20 to
  // 23 from the temporary address; the row numbers are positions in the line and differ from the
  // indices in the name vectors.
  String zapisI = "I" +
 		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOpoizvedbi().getUspesnostPoizvedbe(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[0][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[0][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOpoizvedbi().getStevilkaPaketa(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[1][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[1][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOpoizvedbi().getStevilkaPoizvedbeVpaketu(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[2][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[2][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOpoizvedbi().getDatumInCasPripravePodatkov(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[3][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[3][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getNapaka().getSifraNapake(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[4][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[4][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getNapaka().getOpisNapake(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[5][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[5][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getNapaka().getNavodilaZaOdpravoNapake(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[6][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[6][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getEMSOiskaneOsebe(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[7][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[7][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getPriimekIskaneOsebe1del(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[8][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[8][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getPriimekIskaneOsebe2del(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[9][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[9][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getPriimekIskaneOsebeVezaj(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[10][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[10][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getImeIskaneOsebe1del(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[11][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[11][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getImeIskaneOsebe2del(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[12][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[12][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getImeIskaneOsebeVezaj(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[13][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[13][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getSifraDrzaveDrzavljanstvo(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[14][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[14][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getDatumSmrtiOsebe(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[15][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[15][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovStalni().getUlicaInHisnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[16][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[16][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovStalni().getPostnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[17][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[17][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovStalni().getNazivPosteKraj(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[18][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[18][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovStalni().getSifraDrzave(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[19][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[19][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovZacasni().getUlicaInHisnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[20][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[20][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovZacasni().getPostnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[21][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[21][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovZacasni().getNazivPosteKraj(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[22][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[22][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getNaslovZacasni().getSifraDrzave(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[23][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[23][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodSplosno.getPodatkiOosebi().getZzzsStevilkaOsebe(),DolPodEpoizvedbe.poizvedbaIzhodSplosno[24][0],TipPodEpoizvedbe.poizvedbaIzhodSplosno[24][0])
		  ;

   j_KontrolaDolzine (zapisI, 'I');

   return zapisI;

 }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisZ (PoizvedbaIzhodZavarovanje poizvedbaIzhodZavarovanje){

  // Collects 34 fields: rows 0 to 23 and 28 to 33 from the record itself and rows 24 to 27 from
  // the payer address; the row numbers here differ from the vPoizvedbaIzhodZavarovanje indices,
  // for example the activity code is row 28 but case 25 in dolociPoizvedbaIzhodZavarovanje.
  String zapisZ = "Z" +
 		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getStevilkaIzhodnegaZapisaZnotrajPoizvedbe(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[0][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[0][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPodlagaZavarovanjaOsebe(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[1][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[1][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getZacetekZavarovanjaOsebe(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[2][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[2][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getKonecZavarovanjaOsebe(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[3][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[3][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getVzrokPrenehanjaZavarovanja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[4][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[4][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getZavarovalniCas(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[5][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[5][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPoklicOpravljaPoSKP(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[6][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[6][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getStevilkaDelovnegaDovoljenja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[7][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[7][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getKonecVeljavnostiDelovnegaDovoljenja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[8][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[8][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getDrzavaNapotitve(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[9][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[9][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getKonecVeljavnostiPotrdilaOsolanju(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[10][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[10][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getSorodstveniOdnosDoNosilcaZavarovanja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[11][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[11][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPriimekNosilcaZavarovanja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[12][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[12][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPriimekNosilcaZavarovanja2del(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[13][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[13][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPriimekNosilcaZavarovanjaVezaj(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[14][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[14][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getImeNosilcaZavarovanja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[15][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[15][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getImeNosilcaZavarovanja2del(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[16][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[16][0]) +
 		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getImeNosilcaZavarovanjaVezaj(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[17][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[17][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getEMSOnosilcaZavarovanja(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[18][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[18][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getRegistrskaStevilkaZavezanca(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[19][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[19][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getMaticnaStevilkaPRS(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[20][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[20][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getEMSOzavezanca(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[21][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[21][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNazivZavezancaAliPriimek(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[22][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[22][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNazivZavezancaAliIme(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[23][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[23][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNaslovZavezanca().getUlicaInHisnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[24][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[24][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNaslovZavezanca().getPostnaStevilka(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[25][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[25][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNaslovZavezanca().getNazivPosteKraj(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[26][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[26][0]) +
		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getNaslovZavezanca().getSifraDrzave(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[27][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[27][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getSifraDejavnostiZavezanca(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[28][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[28][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getZadnjiDan99(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[29][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[29][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getMaticnaStevilkaEnote(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[30][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[30][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getPolniCasZavez(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[31][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[31][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getRazlogZaZavarovanje(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[32][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[32][0]) +
  		  Formatiranje.vrniXML2ASCII (poizvedbaIzhodZavarovanje.getDavcnaStevilkaZavez(),DolPodEpoizvedbe.poizvedbaIzhodZavarovanje[33][0],TipPodEpoizvedbe.poizvedbaIzhodZavarovanje[33][0]);

   // The Z line must be 819 characters.
   j_KontrolaDolzine (zapisZ,'Z');

   return zapisZ;

 }

 //--------------------------------------------------------------------------------------------

  private static String kreirajZapisK(KontrolniZapis kontrolniZapis) {

  // Unlike the other records, both fields use the four-argument form of vrniXML2ASCII with false
  // as its third argument; the two fields after the letter must total 10 characters to give
  // dolzinaK of 11.
  String zapisK = "K" +
		  Formatiranje.vrniXML2ASCII (kontrolniZapis.getSkupnoSteviloPoizvedb(),DolPodEpoizvedbe.kontrolniZapis[0][0],false,TipPodEpoizvedbe.kontrolniZapis[0][0]) +
		  Formatiranje.vrniXML2ASCII (kontrolniZapis.getSteviloNeuspesnihPoizvedb(),DolPodEpoizvedbe.kontrolniZapis[1][0],false,TipPodEpoizvedbe.kontrolniZapis[1][0]);

   j_KontrolaDolzine (zapisK,'K');

   return zapisK;

 }

 //--------------------------------------------------------------------------------------------


 public void characters(char chars[], int start, int length)
  {
  // The parser may deliver one element's text in several calls, so the pieces are appended rather
  // than replacing the buffer.
  m_contentBuffer.append(chars, start, length);
  }

 /**
 * doloci vrsto zapisa
 */

 public void startElement(String uri, String localName, String qualifiedName, Attributes attributes)
    {

    // Clearing the buffer at every element start means that, at a leaf's end, it holds only that
    // leaf's text.
    m_contentBuffer.setLength(0);

	if (localName.equals("PodatkiOshemi")) {
	   vrstaZapisa ="S";
       podatkiOshemi1   = new PodatkiOshemi();

       } else

	if (localName.equals("VhodSplosno")) {
	   vrstaZapisa ="V";
       vhodSplosno1   = new VhodSplosno();

       } else

	if (localName.equals("PoizvedbaVhod")) {
	   vrstaZapisa ="P";
       poizvedbaVhod1   = new PoizvedbaVhod();

       } else

	if (localName.equals("PoizvedbaIzhodSplosno")) {
       vrstaZapisa ="I";
       poizvedbaIzhodSplosno1  = new PoizvedbaIzhodSplosno();

       } else

	if (localName.equals("PodatkiOpoizvedbi")) {
       vrstaZapisa ="IP";

       } else

	if (localName.equals("Napaka")) {
       vrstaZapisa ="IN";

       } else

	if (localName.equals("PodatkiOosebi")) {
       vrstaZapisa ="IO";

       } else

	if (localName.equals("NaslovStalni")) {
       vrstaZapisa ="ION";

       } else

	if (localName.equals("NaslovZacasni")) {
       vrstaZapisa ="IOZ";

       } else

	if (localName.equals("PoizvedbaIzhodZavarovanje")) {
       vrstaZapisa ="Z";
       poizvedbaIzhodZavarovanje1  = new PoizvedbaIzhodZavarovanje();

       } else

	if (localName.equals("NaslovZavezanca")) {
       vrstaZapisa ="ZN";

       } else

	if (localName.equals("KontrolniZapis")) {
       vrstaZapisa ="K";
       kontrolniZapis1  = new KontrolniZapis();

       } else ;

	}

 /**
 * zapise dolocene vrste zapis v ASCII datoteko in doloci podatkovne elemente za tvorbo naslednjega zapisa
 */

 public void endElement(String uri, String localName, String qualifiedName)
    {

    // A record's closing tag writes its finished line to the output; these checks come before the
    // leaf dispatch below, so record and group names never reach a dolociX method.
    if (localName.equals("PodatkiOshemi")) {
       out.println(kreirajZapisS(podatkiOshemi1));
       } else

    if (localName.equals("VhodSplosno")) {
       out.println(kreirajZapisV(vhodSplosno1));
       } else

    if (localName.equals("PoizvedbaVhod")) {
       out.println(kreirajZapisP(poizvedbaVhod1));
       } else

    if (localName.equals("PoizvedbaIzhodSplosno")) {
       out.println(kreirajZapisI(poizvedbaIzhodSplosno1));

       } else

    if (localName.equals("PodatkiOpoizvedbi")) {
	   // Closing a sub-group restores the parent code, so the siblings that follow go to the right
	   // setter; for example after NaslovStalni closes the code is back to "IO" and the remaining
	   // person fields go to dolociPodatkiOosebi.
	   vrstaZapisa ="I";

       } else

    if (localName.equals("Napaka")) {
       vrstaZapisa ="I";

       } else

    if (localName.equals("PodatkiOosebi")) {
       vrstaZapisa ="I";

       } else

    if (localName.equals("NaslovStalni")) {
       vrstaZapisa ="IO";

       } else

    if (localName.equals("NaslovZacasni")) {
       vrstaZapisa ="IO";

       } else

    if (localName.equals("PoizvedbaIzhodZavarovanje")) {
       out.println(kreirajZapisZ(poizvedbaIzhodZavarovanje1));

       } else

    if (localName.equals("NaslovZavezanca")) {
       // Returns from the payer address to the Z record, so later leaves are stored as Z fields
       // again.
       vrstaZapisa ="Z";

       } else

    if (localName.equals("KontrolniZapis")) {
       out.println(kreirajZapisK(kontrolniZapis1));

       } else

    if (localName.equals("PoizvedbaIzhod")) {

       } else

    if (localName.equals("Poizvedba")) {

       } else

    if (localName.equals("Epoizvedbe")) {

       } else

    if (vrstaZapisa.equals("S")) {
       // Only leaf elements reach this point, and the current record code chooses the setter that
       // receives their trimmed text.
       dolociPodatkiOshemi(localName,m_contentBuffer.toString().trim());

       } else

    if (vrstaZapisa.equals("V")) {
       dolociVhodSplosno(localName,m_contentBuffer.toString().trim());

       } else

    if (vrstaZapisa.substring(0,1).equals("P")) {
       // The P record has no sub-groups, so the first letter is enough to choose the setter.
       dolociPoizvedbaVhod(localName,m_contentBuffer.toString().trim());

       } else

    if (vrstaZapisa.substring(0,1).equals("I")) {
	   if (vrstaZapisa.equals("IP"))
	              dolociPodatkiOpoizvedbi(localName,m_contentBuffer.toString().trim());
	   if (vrstaZapisa.equals("IN"))
		          dolociNapaka(localName,m_contentBuffer.toString().trim());
	   if (vrstaZapisa.equals("IO"))
		          dolociPodatkiOosebi(localName,m_contentBuffer.toString().trim());
	   if (vrstaZapisa.equals("ION"))
		          dolociNaslovStalni(localName,m_contentBuffer.toString().trim());
	   if (vrstaZapisa.equals("IOZ"))
		          dolociNaslovZacasni(localName,m_contentBuffer.toString().trim());

       } else

    if (vrstaZapisa.substring(0,1).equals("Z")) {
	   // "Z" stores the insurance record's own fields and "ZN" the payer address fields.
	   if (vrstaZapisa.equals("Z"))
	              dolociPoizvedbaIzhodZavarovanje(localName,m_contentBuffer.toString().trim());
	   if (vrstaZapisa.equals("ZN"))
		          dolociNaslovZavezanca(localName,m_contentBuffer.toString().trim());

       } else

    if (vrstaZapisa.equals("K")) {
       // Control record fields; the code "K" is set only by KontrolniZapis.
       dolociKontrolniZapis(localName,m_contentBuffer.toString().trim());

       } else ;
    }

 //--------------------------------------------------------------------------------------------

 private static void dolociPodatkiOshemi(String localName, String content)
     {
      // indexOf returns -1 for a name not in the vector, which falls to the default branch; this
      // pattern is the same in every dolociX method.
      int i = vPodatkiOshemi.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              podatkiOshemi1.setVerzijaSheme(content);
	              break;
	              }
		// An unknown field name marks the run failed, logs and prints the name and ends the run,
		// so no line is written for an incomplete record.
		default: napaka=true;
		         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociVhodSplosno(String localName, String content)
     {
      // The case numbers follow the order of OznakeEpoizvedbe.vhodSplosno and match the column
      // order used in kreirajZapisV.
      int i = vVhodSplosno.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              vhodSplosno1.setStevilkaPogodbe(content);
	              break;
	              }
	  case  1 : {
	              vhodSplosno1.setStevilkaOsebeZnotrajPogodbe(content);
	              break;
	              }
	  case  2 : {
	              vhodSplosno1.setZakonskaPodlaga(content);
	              break;
	              }
	  case  3 : {
	              vhodSplosno1.setSklopPodatkov(content);
	              break;
	              }
  	  case  4 : {
	              vhodSplosno1.setTipPoizvedbe(content);
	              break;
	              }
  	  case  5 : {
	              vhodSplosno1.setDatumInCasPoizvedbe(content);
	              break;
	              }

		default: napaka=true;
	          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociPoizvedbaVhod(String localName, String content)
     {
      // Sixteen cases, 0 to 15, in the order of OznakeEpoizvedbe.poizvedbaVhod.
      int i = vPoizvedbaVhod.indexOf(localName);
      switch( i ) {
	  case  0 :  {
	              poizvedbaVhod1.setNacinIskanja(content);
	              break;
	              }
      case  1 :  {
	              poizvedbaVhod1.setEMSOosebe(content);
                  break;
                  }
      case  2 :  {
	              poizvedbaVhod1.setDatumRojstvaOsebe(content);
	              break;
	              }
      case  3 :  {
	              poizvedbaVhod1.setPriimekOsebe1Del(content);
	              break;
	              }
      case  4 :  {
	              poizvedbaVhod1.setPriimekOsebe2Del(content);
                  break;
                  }
      case  5 :  {
	              poizvedbaVhod1.setImeOsebe1Del(content);
	              break;
	              }
      case  6 :  {
	              poizvedbaVhod1.setImeOsebe2Del(content);
                  break;
                  }
      case  7 :  {
	              poizvedbaVhod1.setObdobjeZavarovanjaOd(content);
	              break;
	              }
      case  8 :  {
	              poizvedbaVhod1.setObdobjeZavarovanjaDo(content);
                  break;
                  }
      case  9 :  {
	              poizvedbaVhod1.setNamenPoizvedbe(content);
	              break;
	              }
      case 10 :  {
	              poizvedbaVhod1.setSklicPoizvedbe(content);
                  break;
                  }
      case 11 :  {
	              poizvedbaVhod1.setOmejitevPraviceDoSeznanitve(content);
	              break;
	              }
      case 12 :  {
	              poizvedbaVhod1.setSteviloMesecevOmejitve(content);
                  break;
                  }
      case 13 :  {
	              poizvedbaVhod1.setMaticnaStevilkaZavezVh(content);
	              break;
	              }
      case 14 :  {
	              poizvedbaVhod1.setDavcnaStevilkaZavezVh(content);
                  break;
                  }
      case 15 :  {
	              poizvedbaVhod1.setEMSOZavezVh(content);
	              break;
	              }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociPodatkiOpoizvedbi(String localName, String content)
     {
      int i = vPodatkiOpoizvedbi.indexOf(localName);
      switch( i ) {
	  case 0 :  {
	              poizvedbaIzhodSplosno1.getPodatkiOpoizvedbi().setUspesnostPoizvedbe(content);
                  break;
                  }
      case 1 :  {
	              poizvedbaIzhodSplosno1.getPodatkiOpoizvedbi().setStevilkaPaketa(content);
                  break;
                  }
      case 2 :  {
	              poizvedbaIzhodSplosno1.getPodatkiOpoizvedbi().setStevilkaPoizvedbeVpaketu(content);
                  break;
                  }
      case 3 :  {
	              poizvedbaIzhodSplosno1.getPodatkiOpoizvedbi().setDatumInCasPripravePodatkov(content);
                  break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociNapaka(String localName, String content)
     {
      int i = vNapaka.indexOf(localName);
      switch( i ) {
	  case 0 :  {
	              poizvedbaIzhodSplosno1.getNapaka().setSifraNapake(content);
                  break;
                  }
      case 1 :  {
	              poizvedbaIzhodSplosno1.getNapaka().setOpisNapake(content);
                  break;
                  }
      case 2 :  {
	              poizvedbaIzhodSplosno1.getNapaka().setNavodilaZaOdpravoNapake(content);
	              break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociPodatkiOosebi(String localName, String content)
     {
      int i = vPodatkiOosebi.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setEMSOiskaneOsebe(content);
                  break;
                  }
      case  1 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setPriimekIskaneOsebe1del(content);
                  break;
                  }
      case  2 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setPriimekIskaneOsebe2del(content);
                  break;
                  }
      case  3 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setPriimekIskaneOsebeVezaj(content);
                  break;
                  }

      case  4 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setImeIskaneOsebe1del(content);
                  break;
                  }
      case  5 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setImeIskaneOsebe2del(content);
                  break;
                  }
      case  6 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setImeIskaneOsebeVezaj(content);
                  break;
                  }
      case  7 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setSifraDrzaveDrzavljanstvo(content);
                  break;
                  }
      case  8 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setDatumSmrtiOsebe(content);
                  break;
                  }
      // Names at indices 9 and 10 are accepted without storing anything and without ending the
      // run.
      case  9 :
      case 10 : {
                  break;
                  }
      case 11 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().setZzzsStevilkaOsebe(content);
	              break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociNaslovStalni(String localName, String content)
     {
      // Looks the name up in the shared address vector and stores it in the permanent address.
      int i = vNaslov.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovStalni().setUlicaInHisnaStevilka(content);
                  break;
                  }
      case  1 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovStalni().setPostnaStevilka(content);
                  break;
                  }
      case  2 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovStalni().setNazivPosteKraj(content);
                  break;
                  }
      case  3 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovStalni().setSifraDrzave(content);
	              break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociNaslovZacasni(String localName, String content)
     {
      // Same index order as the permanent address, stored in the temporary address instead.
      int i = vNaslov.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovZacasni().setUlicaInHisnaStevilka(content);
                  break;
                  }
      case  1 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovZacasni().setPostnaStevilka(content);
                  break;
                  }
      case  2 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovZacasni().setNazivPosteKraj(content);
                  break;
                  }
      case  3 : {
	              poizvedbaIzhodSplosno1.getPodatkiOosebi().getNaslovZacasni().setSifraDrzave(content);
	              break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociPoizvedbaIzhodZavarovanje(String localName, String content)
     {
      // Cases 0 to 30 follow the order of OznakeEpoizvedbe.poizvedbaIzhodZavarovanje; from case 25
      // on, the line rows are 3 higher because the four payer-address rows 24 to 27 are placed
      // before them.
      int i = vPoizvedbaIzhodZavarovanje.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              poizvedbaIzhodZavarovanje1.setStevilkaIzhodnegaZapisaZnotrajPoizvedbe(content);
	              break;
	              }
	  case  1 : {
	              poizvedbaIzhodZavarovanje1.setPodlagaZavarovanjaOsebe(content);
	              break;
	              }
	  case  2 : {
	              poizvedbaIzhodZavarovanje1.setZacetekZavarovanjaOsebe(content);
	              break;
	              }
	  case  3 : {
	              poizvedbaIzhodZavarovanje1.setKonecZavarovanjaOsebe(content);
	              break;
	              }
  	  case  4 : {
	              poizvedbaIzhodZavarovanje1.setVzrokPrenehanjaZavarovanja(content);
	              break;
	              }
  	  case  5 : {
	              poizvedbaIzhodZavarovanje1.setZavarovalniCas(content);
	              break;
	              }
	  case  6 : {
	              poizvedbaIzhodZavarovanje1.setPoklicOpravljaPoSKP(content);
	              break;
	              }
	  case  7 : {
	              poizvedbaIzhodZavarovanje1.setStevilkaDelovnegaDovoljenja(content);
	              break;
	              }
	  case  8 : {
	              poizvedbaIzhodZavarovanje1.setKonecVeljavnostiDelovnegaDovoljenja(content);
	              break;
	              }
  	  case  9 : {
	              poizvedbaIzhodZavarovanje1.setDrzavaNapotitve(content);
	              break;
	              }
  	  case 10 : {
	              poizvedbaIzhodZavarovanje1.setKonecVeljavnostiPotrdilaOsolanju(content);
	              break;
	              }

	  case 11 : {
	              poizvedbaIzhodZavarovanje1.setSorodstveniOdnosDoNosilcaZavarovanja(content);
	              break;
	              }
	  case 12 : {
	              poizvedbaIzhodZavarovanje1.setPriimekNosilcaZavarovanja(content);
	              break;
	              }
	  case 13 : {
	              poizvedbaIzhodZavarovanje1.setPriimekNosilcaZavarovanja2del(content);
	              break;
	              }
	  case 14 : {
	              poizvedbaIzhodZavarovanje1.setPriimekNosilcaZavarovanjaVezaj(content);
	              break;
	              }
  	  case 15 : {
	              poizvedbaIzhodZavarovanje1.setImeNosilcaZavarovanja(content);
	              break;
	              }
  	  case 16 : {
	              poizvedbaIzhodZavarovanje1.setImeNosilcaZavarovanja2del(content);
	              break;
	              }

	  case 17 : {
	              poizvedbaIzhodZavarovanje1.setImeNosilcaZavarovanjaVezaj(content);
	              break;
	              }
	  case 18 : {
	              poizvedbaIzhodZavarovanje1.setEMSOnosilcaZavarovanja(content);
	              break;
	              }
	  case 19 : {
	              poizvedbaIzhodZavarovanje1.setRegistrskaStevilkaZavezanca(content);
	              break;
	              }
	  case 20 : {
	              poizvedbaIzhodZavarovanje1.setMaticnaStevilkaPRS(content);
	              break;
	              }
  	  case 21 : {
	              poizvedbaIzhodZavarovanje1.setEMSOzavezanca(content);
	              break;
	              }
  	  case 22 : {
	              poizvedbaIzhodZavarovanje1.setNazivZavezancaAliPriimek(content);
	              break;
	              }

	  case 23 : {
	              poizvedbaIzhodZavarovanje1.setNazivZavezancaAliIme(content);
	              break;
	              }
	  // The name at index 24 is accepted without storing anything.
	  case 24 : {
            	  break;
	              }
	  case 25 : {
	              poizvedbaIzhodZavarovanje1.setSifraDejavnostiZavezanca(content);
	              break;
	              }
	  case 26 : {
	              poizvedbaIzhodZavarovanje1.setZadnjiDan99(content);
	              break;
	              }
  	  case 27 : {
	              poizvedbaIzhodZavarovanje1.setMaticnaStevilkaEnote(content);
	              break;
	              }
  	  case 28 : {
	              poizvedbaIzhodZavarovanje1.setPolniCasZavez(content);
	              break;
	              }

	  case 29 : {
	              poizvedbaIzhodZavarovanje1.setRazlogZaZavarovanje(content);
	              break;
	              }
	  case 30 : {
	              poizvedbaIzhodZavarovanje1.setDavcnaStevilkaZavez(content);
	              break;
	              }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociNaslovZavezanca(String localName, String content)
     {
      // Stores into the payer address of the current Z record, using the shared address vector.
      int i = vNaslov.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              poizvedbaIzhodZavarovanje1.getNaslovZavezanca().setUlicaInHisnaStevilka(content);
                  break;
                  }
      case  1 : {
	              poizvedbaIzhodZavarovanje1.getNaslovZavezanca().setPostnaStevilka(content);
                  break;
                  }
      case  2 : {
	              poizvedbaIzhodZavarovanje1.getNaslovZavezanca().setNazivPosteKraj(content);
                  break;
                  }
      case  3 : {
	              poizvedbaIzhodZavarovanje1.getNaslovZavezanca().setSifraDrzave(content);
	              break;
                  }

		default: napaka=true;
		          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

//-------------------------------------------------------------------------

 private static void dolociKontrolniZapis(String localName, String content)
     {
      // Two cases, the total number of queries and the number of failed queries, kept as the text
      // read from the XML.
      int i = vKontrolniZapis.indexOf(localName);
      switch( i ) {
	  case  0 : {
	              kontrolniZapis1.setSkupnoSteviloPoizvedb(content);
	              break;
	              }
	  case  1 : {
	              kontrolniZapis1.setSteviloNeuspesnihPoizvedb(content);
	              break;
	              }

		default: napaka=true;
			          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
        		 System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
        		 j_koncajVprimeruNapake(null);
				 break;
      }
   }

 //-------------------------------------------------------------------------

 private static void polniImena(){

   // Copies each OznakeEpoizvedbe array into its vector in array order, so that the vector index
   // equals the array index used by the switch cases.
   for (int i=0; i < OznakeEpoizvedbe.podatkiOshemi.length; i++) vPodatkiOshemi.add(OznakeEpoizvedbe.podatkiOshemi[i]);
   for (int i=0; i < OznakeEpoizvedbe.vhodSplosno.length; i++) vVhodSplosno.add(OznakeEpoizvedbe.vhodSplosno[i]);
   for (int i=0; i < OznakeEpoizvedbe.poizvedbaVhod.length; i++) vPoizvedbaVhod.add(OznakeEpoizvedbe.poizvedbaVhod[i]);

   for (int i=0; i < OznakeEpoizvedbe.poizvedbaIzhodZavarovanje.length; i++) vPoizvedbaIzhodZavarovanje.add(OznakeEpoizvedbe.poizvedbaIzhodZavarovanje[i]);
   for (int i=0; i < OznakeEpoizvedbe.podatkiOpoizvedbi.length; i++) vPodatkiOpoizvedbi.add(OznakeEpoizvedbe.podatkiOpoizvedbi[i]);
   for (int i=0; i < OznakeEpoizvedbe.napaka.length; i++) vNapaka.add(OznakeEpoizvedbe.napaka[i]);
   for (int i=0; i < OznakeEpoizvedbe.podatkiOosebi.length; i++) vPodatkiOosebi.add(OznakeEpoizvedbe.podatkiOosebi[i]);
   for (int i=0; i < OznakeEpoizvedbe.naslov.length; i++) vNaslov.add(OznakeEpoizvedbe.naslov[i]);

   for (int i=0; i < OznakeEpoizvedbe.kontrolniZapis.length; i++) vKontrolniZapis.add(OznakeEpoizvedbe.kontrolniZapis[i]);
 }

 //-------------------------------------------------------------------------


public void error(SAXParseException exception) throws SAXException
{
// Turns every recoverable parse or validation error into a SAXException, which stops parsing and
// leads to the SAXException branch in main.
throw new SAXException("Nastala je napaka");
}

public void fatalError(SAXParseException exception)
throws SAXException
{
// A fatal error stops parsing in the same way, with a different message.
throw new SAXException("Nastala je kriticna napaka");
}

public void warning(SAXParseException exception)throws SAXException
{
// Warnings also stop parsing, so any warning leads to the same handling as an error.
throw new SAXException("Opozorilo");
}

 /**
  * Marks the run failed and writes the text straight to the log, bypassing the buffer and its line
  * cap; por must already be open.
  */
 public void zapisiNapako(String tekst) {
	    napaka=true;
        por.println(tekst);
	   }

}
