/*
 * Converts an IOZ XML document into a fixed-width text file of one-letter records, and keeps a log
 * of the run. main reads the command line into the XML, text and log file names and an error-line
 * limit, opens the log, locates the schema through Preverjanje, then runs a validating SAX parse
 * with an instance of this class as the handler. The handler gathers element text into a shared
 * buffer and fills the current data object through the dolociPodatki methods. As container
 * elements open or close, it writes P, V, I, Z, O, N and K records built by the kreirajZapis
 * methods, and each record is checked for its exact length. Report lines build up in a static
 * array and j_koncaj flushes them to the log and ends the JVM, exiting 1 and deleting the text
 * file whenever napaka is set.
 */
package si.garberix.pretvorbe.ioz;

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
import si.garberix.pretvorbe.sbd.PodatkiOposiljki;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

/**
 * PretvorbaIozXmlToAscii: glavni program, ki uporablja SAX parser za branje XML datoteke in 
 * preverjanje na podlagi schema
 * 
 */

public class PretvorbaIozXmlToAscii extends DefaultHandler {
  
  /**
   * Printed to the console at start and used as the first log line, followed by the current time.
   */
  static String verzija = "Verzija pretvornika: 1.2  Za verzijo XML sheme: od 0001 dalje ";
  // shema - RipIoz.xsd


  // polna imena posameznih FieldDescriptor-jev
  private static Vector vPodatkiOposiljki = new Vector();
  /**
   * Each Vector, like vPodatkiOposiljki above, holds the element names of one record type in
   * setter order and is filled by polniImena; the position found by indexOf selects the setter in
   * the matching dolociPodatki method.
   */
  private static Vector vPodatkiOizvajalcu = new Vector();
  private static Vector vPodatkiOzdravniku = new Vector();
  private static Vector vPodatkiOosebi = new Vector();
  private static Vector VPodatkiOZavrnitvahPrekinitvah = new Vector();
  
  // vsebine posameznih podatkov
  static PodatkiOposiljki podatkiOposiljki1;
  /**
   * Objects being filled for the record that is currently open: startElement replaces them and
   * endElement turns them into output lines, while the V and K values are plain strings taken from
   * the element text.
   */
  static String podatkiOvrstiPosiljke1;
  static PodatkiOizvajalcu podatkiOizvajalcu1;
  static PodatkiOzdravniku podatkiOzdravniku1;
  static PodatkiOosebi podatkiOosebi1;
  static PodatkiOZavrnitvahPrekinitvah podatkiOZavrnitvahPrekinitvah1;
  static String kontrolniZapis1;
  
  // porocilo o pretvorbi
  static boolean napaka;
  /**
   * Report lines are held here until j_porocilo writes them to the log; maxDataLen tracks the
   * array's current capacity and grows with it in steps of 10.
   */
  static String[] vrsticePorocila = new String[100];
  static int maxDataLen = 100;
  /**
   * Number of used slots in vrsticePorocila, which is also the index of the next line to store.
   */
  static int stVrsticPorocila;
  static int maxDolPorocila = 100;  // max. dolzina posebej za izpis v Window in log
  /**
   * True once the version and time header is either in the log or in slot 0, so the catch-all
   * handler in main does not add it a second time.
   */
  static boolean izpisana1vrst = false;
  
  // vhodne in izhodne datoteke
  static String fileNameXml;
  static String fileNameTxt;
  static String fileNameLog;
  /**
   * Upper limit of schema error lines, passed to PreveriPoShemiIoz.preveri; it defaults to 200 and
   * is set by the last argument when that argument is numeric.
   */
  static int stVrsticLoga;
  /**
   * Log writer, also handed to PreveriPoShemiIoz; it is null until main opens it, and if it is
   * still null j_porocilo opens it itself.
   */
  static PrintWriter por;
  /**
   * Writer for the text records, shared with PreveriPoShemiIoz and written to by the SAX callbacks
   * as elements close.
   */
  static PrintWriter out;
  
  // shema
  static String dirXsd;
  static InputSource vhodniTok;
  
  /**
   * Text of the current element: it is cleared on every start tag and appended to by characters,
   * so at an end tag it holds only the text that came after the latest start tag.
   */
  private static StringBuffer m_contentBuffer;
  /**
   * Letter of the record type being filled; endElement routes leaf values by it, and the switches
   * between Z, O and N decide when Z and O records are written.
   */
  private static  String vrstaZapisa = "";
  /**
   * Set once the text file has been opened, so that j_koncaj closes and deletes it only when it
   * exists.
   */
  private static boolean kreiranOut = false;

  // ----------------------------------------------------------------------------------------------------
  // ----------------------------------------------- glavni program -------------------------------------
  // ----------------------------------------------------------------------------------------------------

  public static void main(String args[]) {
    
    // Resets the shared state and defaults; the log name IozPor.log is where the usage report goes
    // when the arguments are rejected before a log name has been derived.
    m_contentBuffer = new StringBuffer();
    String kodnaTabela = "Cp1250";
    napaka = false;
    stVrsticPorocila = 0;
    izpisana1vrst = false;
    fileNameTxt = "";
    fileNameXml = "";
    fileNameLog = "IozPor.log";
    stVrsticLoga = 200;  // maksimalno stevilo vrstic, ki so izpisane v log za preverjanje XML datoteke na podlagi sheme
    System.out.println(verzija);
    
    // One to four arguments are accepted; j_navodilo and j_koncaj print the usage and end the JVM,
    // so no check below runs on a wrong count.
    if (
        (args.length < 1)  
        ||
        (args.length > 4)  
       ) {
      j_navodilo();
      j_koncaj();
    } 
    // A numeric argument is allowed only in the last position and never first, and a fourth
    // argument must be numeric; for example 'a.xml 500' passes, while 'a.xml 500 b.log' and 'a.xml
    // b.txt c.log d' end in the usage report.
    for (int i = 0; i < args.length; i++) {
      if ((NumberUtil.isDigits(args[i]) && (i == 0 || i != args.length - 1)) ||
          (!NumberUtil.isDigits(args[i]) && i == 3)) {
        j_navodilo();
        j_koncaj();
      }
    }
    
    // The input name must be at least five characters long and end in .xml in any letter case, so
    // a bare '.xml' is rejected.
    if (
        (args[0].trim().length() < 5)  ||
        (!StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML"))
       ) {
      j_navodilo();
      j_koncaj();
    } else {
      fileNameXml = args[0].trim();
    }

    // With only the input name, or with a number second, both output names are made by replacing
    // the last four characters: IozTest.xml gives IozTest.txt and IozTest.log.
    if (args.length == 1 || NumberUtil.isDigits(args[1])) {
      if (args.length > 1) {
        stVrsticLoga = Integer.parseInt(args[1]);
      }
      fileNameTxt = fileNameXml.substring(0,fileNameXml.length()-4) + ".txt";
      fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4) + ".log";
    } else {
      // Otherwise the second argument names the text file; it is compared with the input name
      // after trimming but stored as given.
      if (args[1].trim().equals(fileNameXml)) {
        j_navodilo();
        j_koncaj();
      } else {
        fileNameTxt = args[1];
      }

      // The third argument is either the line limit, in which case the log name is derived as
      // above, or the log name, which must differ from both other files.
      if (args.length == 2 || NumberUtil.isDigits(args[2])) {
        if (args.length > 2) {
          stVrsticLoga = Integer.parseInt(args[2]);
        }
        fileNameLog = fileNameXml.substring(0,fileNameXml.length()-4) + ".log";
      } else {
        if ((args[2].trim().equals(fileNameTxt)) || (args[2].trim().equals(fileNameXml))) {
          j_navodilo();
          j_koncaj();
        } else {
          fileNameLog = args[2].trim();
        }

        // A fourth argument, already checked to be numeric by the loop above, sets the line limit.
        if (
            (args.length == 4)
            &&
            (NumberUtil.isDigits(args[3]))
           ){
          stVrsticLoga = Integer.parseInt(args[3]);
        }
      }
    }

    // napolnimo imena polj
    polniImena();

    // polniImena has just filled the name vectors, which the handler needs before any element
    // arrives.
    try {
 
      // odpremo log datoteko; na objekt por se vezejo vse informacije o napakah

      por = new PrintWriter ((new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250")));

      // The header goes straight into the log instead of into vrsticePorocila, and izpisana1vrst
      // records that it is there.
      por.println(verzija + "Cas:" + Formatiranje.dateTimeToString(new Date()));
      izpisana1vrst = true;

      // preveriLokXML returns the schema location, or an error message prefixed by '*'; the
      // message is stored past the report cap and the run ends with failure.
      dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RipIoz.xsd");
      if (dirXsd.startsWith("*")) {  
        napaka = true;
        j_zapisiVPorocilo(dirXsd.substring(1),true);
        j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
        j_zapisiVPorociloStatusnaVrstica(!napaka);
        j_koncaj();
      }
      // nastavimo por - log (v razredu PreveriPoShemiIoz)
      PreveriPoShemiIoz.napake = por;

      // pridobimo objekt SAXParserFactory
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // Validation together with the schema feature below makes the parser check the document
      // against the schema while it streams the elements.
      spf.setValidating(true);
      spf.setNamespaceAware(true);
      // If a feature cannot be set, the error is printed and the run goes on with the factory as
      // configured up to that point.
      try {
        // features
        spf.setFeature("http://apache.org/xml/features/validation/schema", true);
        // zunanje entitete se ne nalagajo
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXNotRecognizedException e) {
          // Lastnost parserja je nepoznana.
          System.out.println("NAPAKA: Lastnost parserja je nepoznana!");
          e.printStackTrace();
      } catch (SAXNotSupportedException e) {
          // Lastnost parserja je poznana, vendar lastnosti ne podpira.
          System.out.println("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
          e.printStackTrace();
      } catch (ParserConfigurationException e) {
         System.out.println("NAPAKA ParserConfigurationException: " + e.getMessage());
         e.printStackTrace();
      }

      // The text file is opened before parsing because records are written as elements close; it
      // uses the Cp1250 charset.
      out = new PrintWriter (new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));
      kreiranOut = true;
      PreveriPoShemiIoz.tekstovnaDatoteka = out;
      PreveriPoShemiIoz.fileNameTxt = fileNameTxt;
      
      try {
        // preverjamo XML dokument
        SAXParser parser = spf.newSAXParser();
        // With a schema location the parser reads the file by name; with an empty one it reads a
        // stream with an empty system ID.
        if (!dirXsd.trim().equals("")) {
          parser.parse(fileNameXml,new PretvorbaIozXmlToAscii());
        } else {
          parser.parse(new FileInputStream(fileNameXml), new PretvorbaIozXmlToAscii(),"");
        }
        // Reached only when the whole parse finished without the handler throwing.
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
         // Each error, fatal error or warning from the parser ends up here, because the handler
         // throws SAXException for all of them; the file, schema location, text file name and line
         // limit go to PreveriPoShemiIoz.preveri, and a true result lets the run go on to close
         // the text file as usual.
         if (PreveriPoShemiIoz.preveri(fileNameXml, dirXsd, "XML2ASCII", fileNameTxt, stVrsticLoga)) {
         } else {
           napaka = true;
           j_koncajVprimeruNapake(null);
         }
      }

      // PrintWriter does not throw on write failures, so checkError after close is the only sign
      // that the text file was not fully written.
      out.close();
      if (out.checkError()) {
        napaka = true;
        System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
        j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
      }
      // The status line is stored as forced, so it is kept even when the report has reached its
      // 100-line cap.
      j_zapisiVPorociloStatusnaVrstica(!napaka);

    } catch (Exception ex) {
        // Catches failures in opening files and any other exception; the header is put into slot 0
        // of the report if the log was never started.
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
    // Ends the run, with exit status 0 when napaka is still false.
    j_koncaj();

  }
  // ----------------------------------------------------------------------------------------------------
  // ----------------------------------------------------------------------------------------------------
  // ----------------------------------------------------------------------------------------------------

  
  
  
  private static void j_koncajVprimeruNapake(Exception e) {
    // Adds the exception text when one is given, then the status line chosen by napaka, and ends
    // the JVM through j_koncaj; callers pass null when they have already reported the cause.
    if (e != null) {
      System.out.println(e.toString());
      j_zapisiVPorocilo(e.toString());
    }
    j_zapisiVPorociloStatusnaVrstica(!napaka);
    j_koncaj();
  }

  
  
  /**
   * Writes the buffered report to the log and closes it, then exits the JVM, so no caller
   * continues after this call; on failure the text file, if it was opened, is closed and deleted
   * so no partial output is left.
   */
  private static void j_koncaj() {
     j_porocilo();
     por.close();
     if (!napaka) {  System.exit(0);
     } else {
       if (kreiranOut) { out.close(); File datoteka = new File(fileNameTxt); datoteka.delete();}
       System.exit(1);
     }
  }
  
  /**
   * Marks the run as failed and restarts the report with the header in slot 0, dropping anything
   * buffered earlier; only lines from slot 1 on are echoed to the console, since main already
   * printed the version.
   */
  private static void j_navodilo() {
     napaka = true;

     vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
     izpisana1vrst = true;
     stVrsticPorocila = 1;

     j_zapisiVPorocilo("Napačni parametri!");
     j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
     j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
     j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
     j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
     j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
     j_zapisiVPorocilo("Primeri uporabe:");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml IozTest.txt IozTest.log");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml IozTest.txt");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml IozTest.txt IozTest.log 500");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml IozTest.txt 500");
     j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii IozTest.xml 500");
     j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");

     for (int i = 1; i < stVrsticPorocila; i++) {
       System.out.println(vrsticePorocila[i]);
     }
  }

  /**
   * Opens the log when main never got that far, falling back first to IozPor.log and then to the
   * console, and then writes every buffered line in order.
   */
  private static void j_porocilo() {
    if (por == null) {
      try {
        por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), "Cp1250"));
      } catch (Exception ex) {
        try {
          por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("IozPor.log"), "Cp1250"));
        } catch (Exception e) {
          System.out.println(e.toString());
          por = new PrintWriter(System.out);
        } 
      }
    }
    for (int i = 0; i < stVrsticPorocila; i++) {
      por.println(vrsticePorocila[i]);
    }
  }

  private static void j_zapisiVPorocilo(String vrsticaPorocila) {
    j_zapisiVPorocilo(vrsticaPorocila, false);
  }
  
  /**
   * Appends a report line. An unforced line that would fill the last slot under maxDolPorocila,
   * index 99, is replaced by '...', and later unforced lines are dropped. Forced lines are always
   * stored, and the array grows by 10 whenever the count reaches capacity; for example, with 100
   * lines stored, a forced status line makes the array 110 long.
   */
  private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
    if ((vednoIzpisi) || (stVrsticPorocila < maxDolPorocila)) {
      if (stVrsticPorocila >= maxDataLen) {
         vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila, stVrsticPorocila + 10);
         maxDataLen += 10;
      }
      if ((!vednoIzpisi) && (stVrsticPorocila == (maxDolPorocila - 1))) {
        vrsticePorocila[stVrsticPorocila] = "...";
      } else {
        vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
      }
      stVrsticPorocila++;
   }
  }

  /**
   * Builds the status line naming both files, stores it as forced so the cap cannot drop it, and
   * echoes it to the console.
   */
  private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
     String status;
     
     if (uspesnost) {
       status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": USPESNO";
     } else {
       status = "Status pretvorbe " + fileNameXml + " v " + fileNameTxt + ": NI USPESNO";
     }      
     j_zapisiVPorocilo(status, true);
     System.out.println(status);
  }
  
  /**
   * Compares the whole record, leading letter included, with the fixed length for its letter; for
   * example, a V record passes only when its single formatted field adds exactly 3 characters. A
   * mismatch reports both lengths and ends the run with failure, and letters without a case are
   * not checked.
   */
  private static void j_KontrolaDolzine(String zapis, char vrstaZapisa) {
    short pravaDolzinaZapisa = 0;
    char napacnaVrstaZapisa = ' ';
    
    switch (vrstaZapisa) {
       case 'P' :
          if (zapis.length() != 17) {
            pravaDolzinaZapisa = 17;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'V' :
          if (zapis.length() != 4) {
            pravaDolzinaZapisa = 4;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'I' :
          if (zapis.length() != 120) {
            pravaDolzinaZapisa = 120;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'Z' :
          if (zapis.length() != 54) {
            pravaDolzinaZapisa = 54;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'O' :
          if (zapis.length() != 72) {
            pravaDolzinaZapisa = 72;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'N' :
          if (zapis.length() != 97) {
            pravaDolzinaZapisa = 97;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
       case 'K' :
          if (zapis.length() != 9) {
            pravaDolzinaZapisa = 9;
            napacnaVrstaZapisa = vrstaZapisa;
            napaka = true;
          } 
          break;
    }

    if (napaka) {
      j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
      System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa + " dolžina = " + zapis.length() + " namesto " + pravaDolzinaZapisa + ".");
      j_koncajVprimeruNapake(null);
    }
  }
  
  
  // ---------------------------------------------------------------------------------------------------
  // ---------------------------- metode za kreiranje posameznih vrst IOZ zapisov ----------------------
  // ---------------------------------------------------------------------------------------------------

  private static String kreirajZapisP(PodatkiOposiljki podOposiljki) {
     // Concatenates 'P' with the three shipment fields in a fixed order, each converted by
     // Formatiranje.vrniXML2ASCII using the length from DolPodIoz.posiljka and the type from
     // TipPodIoz.posiljka; the result must be 17 characters long.
     String zapisP = "P" + Formatiranje.vrniXML2ASCII(podOposiljki.getDatumPripravePosiljke(), DolPodIoz.posiljka[0][0], TipPodIoz.posiljka[0][0]) +
                           Formatiranje.vrniXML2ASCII(podOposiljki.getVerzijaPosiljke(), DolPodIoz.posiljka[1][0], TipPodIoz.posiljka[1][0])  +  
                           Formatiranje.vrniXML2ASCII(podOposiljki.getStatusIzmenjave(), DolPodIoz.posiljka[2][0],TipPodIoz.posiljka[2][0]);
     j_KontrolaDolzine(zapisP, 'P');
     return zapisP;
   }


  /**
   * Converts the shipment-type text read from its element into a single field after 'V'; the
   * result must be 4 characters long.
   */
  private static String kreirajZapisV(String vrstaPos) {
     String zapisV = "V" + Formatiranje.vrniXML2ASCII(vrstaPos, DolPodIoz.vrstaPosiljke[0][0], TipPodIoz.vrstaPosiljke[0][0]);
     j_KontrolaDolzine(zapisV, 'V');
     return zapisV;
   }


  private static String kreirajZapisI(PodatkiOizvajalcu podOizvajalcu) {
    // The provider code is trimmed before conversion while the other four fields are passed as
    // stored; the result must be 120 characters long.
    String zapisI = "I" + Formatiranje.vrniXML2ASCII(podOizvajalcu.getSifraIzvajalca().trim(), DolPodIoz.izvajalec[0][0], TipPodIoz.izvajalec[0][0]) +  
                          Formatiranje.vrniXML2ASCII(podOizvajalcu.getZzzsStevilkaIzvajalca(), DolPodIoz.izvajalec[1][0], TipPodIoz.izvajalec[1][0]) +  
                          Formatiranje.vrniXML2ASCII(podOizvajalcu.getNazivIzvajalca(), DolPodIoz.izvajalec[2][0],  TipPodIoz.izvajalec[2][0])    +  
                          Formatiranje.vrniXML2ASCII(podOizvajalcu.getNaslovIzvajalca1del(), DolPodIoz.izvajalec[3][0],  TipPodIoz.izvajalec[3][0]) +
                          Formatiranje.vrniXML2ASCII(podOizvajalcu.getNaslovIzvajalca2del(), DolPodIoz.izvajalec[4][0],  TipPodIoz.izvajalec[4][0]);
    j_KontrolaDolzine(zapisI, 'I');
    return zapisI;
  }


  private static String kreirajZapisZ(PodatkiOzdravniku podOzdravniku) {
    // The doctor code is trimmed before conversion, followed by surname, first name and activity
    // code; the result must be 54 characters long.
    String zapisZ = "Z" + Formatiranje.vrniXML2ASCII(podOzdravniku.getSifraZdravnika().trim(), DolPodIoz.zdravnik[0][0], TipPodIoz.zdravnik[0][0]) +  
                          Formatiranje.vrniXML2ASCII(podOzdravniku.getPriimekZdravnika(), DolPodIoz.zdravnik[1][0], TipPodIoz.zdravnik[1][0])       +  
                          Formatiranje.vrniXML2ASCII(podOzdravniku.getImeZdravnika(), DolPodIoz.zdravnik[2][0], TipPodIoz.zdravnik[2][0])           + 
                          Formatiranje.vrniXML2ASCII(podOzdravniku.getSifraZdravstveneDejavnostiZdravnika(), DolPodIoz.zdravnik[3][0], TipPodIoz.zdravnik[3][0]);
    j_KontrolaDolzine(zapisZ, 'Z');
    return zapisZ;
  }


  private static String kreirajZapisO(PodatkiOosebi podOosebi) {
    // Builds the person record from the five person fields in the order of DolPodIoz.oseba; it
    // must be 72 characters long.
    String zapisO = "O" +  Formatiranje.vrniXML2ASCII(podOosebi.getZzzsStevilkaOsebe(), DolPodIoz.oseba[0][0], TipPodIoz.oseba[0][0]) +  
                           Formatiranje.vrniXML2ASCII(podOosebi.getPriimekZavarovaneOsebe(), DolPodIoz.oseba[1][0], TipPodIoz.oseba[1][0]) +
                           Formatiranje.vrniXML2ASCII(podOosebi.getImeZavarovaneOsebe(), DolPodIoz.oseba[2][0], TipPodIoz.oseba[2][0])      + 
                           Formatiranje.vrniXML2ASCII(podOosebi.getDatumRojstvaZavarovaneOsebe(), DolPodIoz.oseba[3][0], TipPodIoz.oseba[3][0]) +    
                           Formatiranje.vrniXML2ASCII(podOosebi.getDatumIzbire(), DolPodIoz.oseba[4][0], TipPodIoz.oseba[4][0]);
    j_KontrolaDolzine(zapisO, 'O');
    return zapisO;
  }


  private static String kreirajZapisN(PodatkiOZavrnitvahPrekinitvah podOZavrnitvahPrekinitvah) {
    // Builds the record from the five refusal and interruption fields in the order of
    // DolPodIoz.zavrnitvePrekinitve; it must total 97 characters.
    String zapisN = "N" + Formatiranje.vrniXML2ASCII(podOZavrnitvahPrekinitvah.getSifraVzrokaZavrnitve(), DolPodIoz.zavrnitvePrekinitve[0][0], TipPodIoz.zavrnitvePrekinitve[0][0]) +  
                          Formatiranje.vrniXML2ASCII(podOZavrnitvahPrekinitvah.getOpisVzrokaZavrnitve(), DolPodIoz.zavrnitvePrekinitve[1][0], TipPodIoz.zavrnitvePrekinitve[1][0]) +  
                          Formatiranje.vrniXML2ASCII(podOZavrnitvahPrekinitvah.getDatumPrekinitve(), DolPodIoz.zavrnitvePrekinitve[2][0], TipPodIoz.zavrnitvePrekinitve[2][0])    +  
                          Formatiranje.vrniXML2ASCII(podOZavrnitvahPrekinitvah.getSifraVzrokaPrekinitve(), DolPodIoz.zavrnitvePrekinitve[3][0], TipPodIoz.zavrnitvePrekinitve[3][0]) +
                          Formatiranje.vrniXML2ASCII(podOZavrnitvahPrekinitvah.getOpisVzrokaPrekinitve(), DolPodIoz.zavrnitvePrekinitve[4][0], TipPodIoz.zavrnitvePrekinitve[4][0]);
    j_KontrolaDolzine(zapisN, 'N');
    return zapisN;
  }


  private static String kreirajZapisK(String kontrolniZapis) {
    // Unlike the other records, this one uses the four-argument vrniXML2ASCII overload with false
    // as the third argument; the result must be 9 characters long.
    String zapisK = "K" + Formatiranje.vrniXML2ASCII(kontrolniZapis, DolPodIoz.kontrola[0][0], false, TipPodIoz.kontrola[0][0]);
    j_KontrolaDolzine(zapisK, 'K');
    return zapisK;
  }


  // ---------------------------------------------------------------------------------------------------
  // -------------------------------- metode za delo s SAX potokom ----------------------------------
  // ---------------------------------------------------------------------------------------------------

  public void characters(char[] chars, int start, int length) {
    // SAX may deliver an element's text in several chunks, so each chunk is appended rather than
    // assigned.
    m_contentBuffer.append(chars, start, length) ;
  }

  public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) {
    // Clears the buffer and, for container elements, switches vrstaZapisa and starts a fresh
    // object; other elements only clear the buffer.
    m_contentBuffer.setLength(0);
    if (localName.equals("PodatkiOposiljki")) {
      vrstaZapisa = "P";
      podatkiOposiljki1 = new PodatkiOposiljki(); 
    } else if (localName.equals("PodatkiOvrstiPosiljke")) {
      vrstaZapisa = "V";
      podatkiOvrstiPosiljke1 = "";
    } else if (localName.equals("PodatkiOizvajalcu")) {
      vrstaZapisa = "I";
      podatkiOizvajalcu1 = new PodatkiOizvajalcu(); 
    } else if (localName.equals("PodatkiOzdravniku")) {
      vrstaZapisa = "Z";
      podatkiOzdravniku1 = new PodatkiOzdravniku(); 
    } else if (localName.equals("PodatkiOosebi")) {
      // lahko se pojavi vec oseb, zato je kreiranje lahko ze bilo
      if (vrstaZapisa.equals("Z")) {
        // If no person has started since the doctor element opened, the Z record is written now so
        // that it comes before the first O record, and the end of PodatkiOzdravniku then skips it
        // because vrstaZapisa has left Z.
        out.println(kreirajZapisZ(podatkiOzdravniku1));
      }
      vrstaZapisa = "O";
      podatkiOosebi1 = new PodatkiOosebi(); 
    } else if (localName.equals("PodatkiOZavrnitvahPrekinitvah")) {
      // The current person's O record is written before its refusal data, so the N record follows
      // it in the file, and the end of PodatkiOosebi then skips the O record because vrstaZapisa
      // is N.
      out.println(kreirajZapisO(podatkiOosebi1));
      vrstaZapisa = "N";
      podatkiOZavrnitvahPrekinitvah1 = new PodatkiOZavrnitvahPrekinitvah(); 
    } else if (localName.equals("KontrolniZapis")) {
      vrstaZapisa = "Z";
      kontrolniZapis1 = "";
    }
  }

  public void endElement(String uri, String localName, String qualifiedName) {
    // Container ends write their record, V and K ends read the element text directly, and the root
    // end does nothing; any other element is treated as a field and passed, trimmed, to the
    // dolociPodatki method chosen by vrstaZapisa.
    if (localName.equals("PodatkiOposiljki")) {
      out.println(kreirajZapisP(podatkiOposiljki1));
    } else if (localName.equals("PodatkiOvrstiPosiljke")) {
      podatkiOvrstiPosiljke1 = m_contentBuffer.toString().trim();
      out.println(kreirajZapisV(podatkiOvrstiPosiljke1));
    } else if (localName.equals("PodatkiOizvajalcu")) {
      out.println(kreirajZapisI(podatkiOizvajalcu1));
    } else if (localName.equals("PodatkiOzdravniku")) {
      // A Z record is written here only when no person element started inside the doctor, since
      // that start writes it and moves vrstaZapisa away from Z.
      if (vrstaZapisa.trim().equals("Z")) {
        out.println(kreirajZapisZ(podatkiOzdravniku1));
      }
    } else if (localName.equals("PodatkiOosebi")) {
      // Written here only when no refusal element followed inside the person, since that start has
      // already written the record.
      if (vrstaZapisa.equals("O")) {
        out.println(kreirajZapisO(podatkiOosebi1));
      }
    } else if (localName.equals("PodatkiOZavrnitvahPrekinitvah")) {
      out.println(kreirajZapisN(podatkiOZavrnitvahPrekinitvah1));
    } else if (localName.equals("KontrolniZapis")) {
      kontrolniZapis1 = m_contentBuffer.toString().trim();
      out.println(kreirajZapisK(kontrolniZapis1));
    } else if (localName.equals("IOZ")) {
    } else {
      // A field seen while vrstaZapisa is V, or still empty, matches no branch and is ignored.
      if (vrstaZapisa.equals("P")) {
        dolociPodatkiOposiljki(localName, m_contentBuffer.toString().trim());
      } else if (vrstaZapisa.equals("I")) {
        dolociPodatkiOizvajalcu(localName, m_contentBuffer.toString().trim());
      } else if (vrstaZapisa.equals("Z")) {
        dolociPodatkiOzdravniku(localName, m_contentBuffer.toString().trim());
      } else if (vrstaZapisa.equals("O")) {
        dolociPodatkiOosebi(localName, m_contentBuffer.toString().trim());
      } else if (vrstaZapisa.equals("N")) {
        dolociPodatkiOZavrnitvahPrekinitvah(localName, m_contentBuffer.toString().trim());
      }
    }
  }

  private static void dolociPodatkiOposiljki(String localName, String content) {
    int i;

    // Looks the element name up in vPodatkiOposiljki and calls the setter at that position; an
    // unknown name gives -1, which reports it and ends the run with failure, so the order of
    // OznakeIoz.podatkiOposiljki has to match the cases.
    i = vPodatkiOposiljki.indexOf(localName);
    switch (i) {
      case 0 : podatkiOposiljki1.setDatumPripravePosiljke(content);
                break;
      case 1 : podatkiOposiljki1.setVerzijaPosiljke(content);
                break;
      case 2 : podatkiOposiljki1.setStatusIzmenjave(content);
                break;
      default: 
          napaka = true;
          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
          System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
          j_koncajVprimeruNapake(null);
      }

  }


  private static void dolociPodatkiOizvajalcu(String localName, String content) {
    int i;

    // Same lookup as dolociPodatkiOposiljki, over the five provider fields.
    i = vPodatkiOizvajalcu.indexOf(localName);
    switch (i) {
      case 0 : podatkiOizvajalcu1.setSifraIzvajalca(content);
                break;
      case 1 : podatkiOizvajalcu1.setZzzsStevilkaIzvajalca(content);
                break;
      case 2 : podatkiOizvajalcu1.setNazivIzvajalca(content);
                break;
      case 3: podatkiOizvajalcu1.setNaslovIzvajalca1del(content);
                break;
      case 4: podatkiOizvajalcu1.setNaslovIzvajalca2del(content);
                break;
      default: 
          napaka = true;
          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
          System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
          j_koncajVprimeruNapake(null);
      }

  }

  private static void dolociPodatkiOzdravniku(String localName, String content) {
    int i;

    // Same lookup as dolociPodatkiOposiljki, over the four doctor fields.
    i = vPodatkiOzdravniku.indexOf(localName);
    switch (i) {
      case 0 : podatkiOzdravniku1.setSifraZdravnika(content);
                break;
      case 1 : podatkiOzdravniku1.setPriimekZdravnika(content);
                break;
      case 2 : podatkiOzdravniku1.setImeZdravnika(content);
                break;
      case 3: podatkiOzdravniku1.setSifraZdravstveneDejavnostiZdravnika(content);
                break;
      default: 
          napaka = true;
          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
          System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
          j_koncajVprimeruNapake(null);
      }

  }

  private static void dolociPodatkiOosebi(String localName, String content) {
    int i;

    // Same lookup as dolociPodatkiOposiljki, over the five person fields.
    i = vPodatkiOosebi.indexOf(localName);
    switch (i) {
      case 0 : podatkiOosebi1.setZzzsStevilkaOsebe(content);
                break;
      case 1 : podatkiOosebi1.setPriimekZavarovaneOsebe(content);
                break;
      case 2 : podatkiOosebi1.setImeZavarovaneOsebe(content);
                break;
      case 3: podatkiOosebi1.setDatumRojstvaZavarovaneOsebe(content);
                break;
      case 4: podatkiOosebi1.setDatumIzbire(content);
                break;
      default: 
          napaka = true;
          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
          System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
          j_koncajVprimeruNapake(null);
      }

  }
  
  private static void dolociPodatkiOZavrnitvahPrekinitvah(String localName, String content) {
    int i;

    // Same lookup as dolociPodatkiOposiljki, over the five refusal and interruption fields.
    i = VPodatkiOZavrnitvahPrekinitvah.indexOf(localName);
    switch (i) {
      case 0 : podatkiOZavrnitvahPrekinitvah1.setSifraVzrokaZavrnitve(content);
                break;
      case 1 : podatkiOZavrnitvahPrekinitvah1.setOpisVzrokaZavrnitve(content);
                break;
      case 2 : podatkiOZavrnitvahPrekinitvah1.setDatumPrekinitve(content);
                break;
      case 3: podatkiOZavrnitvahPrekinitvah1.setSifraVzrokaPrekinitve(content);
                break;
      case 4: podatkiOZavrnitvahPrekinitvah1.setOpisVzrokaPrekinitve(content);
                break;
      default: 
          napaka = true;
          j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
          System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
          j_koncajVprimeruNapake(null);
      }

  }

  private static void polniImena() {
     // Copies the OznakeIoz name arrays in order into the Vectors used by the dolociPodatki
     // lookups; it must run before parsing starts.
     for (int i = 0; i < OznakeIoz.podatkiOposiljki.length; i++) {
       vPodatkiOposiljki.add(OznakeIoz.podatkiOposiljki[i]);
     }
     for (int i = 0; i < OznakeIoz.podatkiOizvajalcu.length; i++) {
       vPodatkiOizvajalcu.add(OznakeIoz.podatkiOizvajalcu[i]);
     }
     for (int i = 0; i < OznakeIoz.podatkiOzdravniku.length; i++) {
       vPodatkiOzdravniku.add(OznakeIoz.podatkiOzdravniku[i]);
     }
     for (int i = 0; i < OznakeIoz.podatkiOosebi.length; i++) {
       vPodatkiOosebi.add(OznakeIoz.podatkiOosebi[i]);
     }
     for (int i = 0; i < OznakeIoz.podatkiOZavrnitvahPrekinitvah.length; i++) {
       VPodatkiOZavrnitvahPrekinitvah.add(OznakeIoz.podatkiOZavrnitvahPrekinitvah[i]);
     }
  }
  
  public void error(SAXParseException exception) throws SAXException {
    // Any recoverable parser error stops the parse; the thrown message carries none of the
    // parser's details, and main reports them through PreveriPoShemiIoz instead.
    throw new SAXException("Nastala je napaka");
  }

  public void fatalError(SAXParseException exception) throws SAXException {
    // A fatal parse error is turned into the same SAXException path in main as an ordinary error.
    throw new SAXException("Nastala je kriticna napaka");
  }

  public void warning(SAXParseException exception) throws SAXException {
    // Even a warning stops the parse and leads to the same handling in main as an error.
    throw new SAXException("Opozorilo");
  }
  
  public void zapisiNapako(String tekst) {
    // Marks the run as failed and writes the text straight to the log, bypassing the report buffer
    // and its cap; por must already be open.
    napaka = true;
    por.println(tekst);
  }

}
