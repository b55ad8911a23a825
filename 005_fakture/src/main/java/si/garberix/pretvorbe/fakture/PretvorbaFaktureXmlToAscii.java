/*
 * Converts an invoice XML file into a fixed-width text file with one line per record, and writes a
 * report log. main turns the arguments into file names and a report line limit, fills the tag-name
 * lists, opens the log and checks the schema location. It then runs a validating SAX parse with an
 * instance of this class as the handler. The callbacks gather element text into static record
 * objects chosen by the current record type, and print a formatted line as each record closes. A
 * wrong record length or an unknown tag ends the run at once. Report lines are buffered and
 * written to the log by j_koncaj, which exits with 0 on success or 1 on failure and deletes the
 * text file on failure.
 */
package si.garberix.pretvorbe.fakture;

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
 * Both the program entry point and the SAX handler; every field is static, so a JVM run performs
 * one conversion and the handler instance only forwards callbacks into that shared state.
 */
public class PretvorbaFaktureXmlToAscii extends DefaultHandler 
{
	/**
	 * Printed to the console at start-up and used as the first report line, followed by a
	 * timestamp.
	 */
	static String verzija = "Verzija pretvornika: 1.5  Za verzijo XML sheme: od 0005 dalje ";
	
	/**
	 * Tag-name lists filled by polniImena from OznakeFakture; the position of a tag in its list
	 * picks the setter in the matching doloci* method, so the order must follow OznakeFakture.
	 */
	private static Vector vPodatkiOposiljki   = new Vector();
	private static Vector vPosiljatelj        = new Vector();
	private static Vector vPrejemnik          = new Vector();
	private static Vector vDokument           = new Vector();
	private static Vector vPostavkeDokumenta  = new Vector();
	private static Vector vSeznamNapak		  = new Vector();
	private static Vector vKontrolniZapis 	  = new Vector();

	/**
	 * The record being filled for each record type; startElement replaces it with a fresh object,
	 * and the kreirajZapis* methods read it when the line is written.
	 */
	static PodatkiOposiljki  podatkiOposiljki1;
	static Posiljatelj       posiljatelj1;
	static Prejemnik         prejemnik1;
	static Dokument          dokument1;
	static PostavkeDokumenta postavkeDokumenta1;
	static SeznamNapak 	 	 seznamNapak1;
	static KontrolniZapis 	 kontrolniZapis1;
	
	/**
	 * Shared failure flag; it picks the exit code and the USPESNO / NI USPESNO status text, and
	 * nothing in this class clears it after main starts.
	 */
	static boolean             	napaka;
	/**
	 * Report buffer: stVrsticPorocila counts the used slots, maxDataLen tracks the array capacity
	 * and maxDolPorocila is the soft limit on ordinary lines.
	 */
	static String[]            	vrsticePorocila = new String[100];
	static int                 	maxDataLen      = 100;
	static int                 	stVrsticPorocila;
	static int                 	maxDolPorocila  = 100;
	/**
	 * True once the header line has gone out, either straight to the log or into slot 0 of the
	 * buffer, so the catch-all handler in main does not add a second one.
	 */
	static boolean 				izpisana1vrst   = false;
	
	static String fileNameXml;
	static String fileNameTxt;
	static String fileNameLog;
	/**
	 * Line limit handed to PreveriPoShemiFakture.preveri; it defaults to 200 and can be replaced
	 * by a trailing numeric argument.
	 */
	static int    stVrsticLoga;
							
	static PrintWriter por;
	static PrintWriter out;
	static String      dirXsd;
	static InputSource vhodniTok;
	
	/**
	 * Text of the element being parsed; it is emptied at every start tag, so a leaf element's end
	 * tag sees only its own text.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * Current record type code, "" until the first record element; endElement uses it to send leaf
	 * fields to the right doloci* method.
	 */
	private static String vrstaZapisa = "";
	/**
	 * Set only after the text file is opened, so j_koncaj closes and deletes that file only when
	 * it exists.
	 */
	private static boolean kreiranOut = false;

    /**
     * Validates the arguments, derives the file names, opens the log and output, and parses; every
     * path ends in j_koncaj, which calls System.exit.
     */
    public static void main(String[] args) {
		// Created here because the callbacks that fill it are instance methods but the buffer is
		// static.
		m_contentBuffer = new StringBuffer();
		String kodnaTabela = "Cp1250";	
		
		napaka           = false;
		stVrsticPorocila = 0;
		izpisana1vrst    = false;	
		fileNameTxt      = "";
		fileNameXml      = "";
		// Fallback log name, used only when argument checks fail before names are derived;
		// j_porocilo then opens it lazily.
		fileNameLog      = "FaktPor.log";	
		stVrsticLoga     = 200;
				
		System.out.println(verzija);
				
		// Between 1 and 4 arguments are accepted; j_koncaj exits, so no later line runs on this
		// path.
		if (args.length < 1 || args.length > 4) { 
			j_navodilo();
			j_koncaj();
		}	
	    // A numeric argument is allowed only in last position and never first, and a fourth
	    // argument must be numeric: "a.xml 500" passes, "a.xml 500 b.log" fails at i=1, and "a.xml
	    // b.txt c.log d" fails at i=3.
	    for (int i=0; i < args.length; i++) {
	    	if ((NumberUtil.isDigits(args[i]) && (i==0 || i != args.length-1)) ||
			    (!NumberUtil.isDigits(args[i]) && i == 3)) {
	    		j_navodilo();
	    		j_koncaj();
	    	}
	    }
	    // The trimmed input name must have at least 5 characters and end in ".xml" in any case;
	    // "x.XML" passes, ".xml" is too short.
	    if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
	    	j_navodilo();
	    	j_koncaj();
	    }  
	    fileNameXml = args[0].trim();
	    
	    // With no second argument or a numeric one, both output names come from the input by
	    // replacing its last 4 characters: "FaktureTest.xml" gives "FaktureTest.txt" and
	    // "FaktureTest.log".
	    if (args.length == 1 || NumberUtil.isDigits(args[1])) {
	    	if (args.length > 1) {
	    		stVrsticLoga = Integer.parseInt(args[1]);
	    	}
	    	fileNameTxt = fileNameXml.substring( 0, fileNameXml.length()-4 )+ ".txt";
	    	fileNameLog = fileNameXml.substring( 0, fileNameXml.length()-4 )+ ".log";
	    } else {
	    	// An output name equal to the input name is refused, so the input is never opened for
	    	// writing; the comparison uses the trimmed argument.
	    	if (args[1].trim().equals(fileNameXml)) {
                j_navodilo();
                j_koncaj();
		    }
	    	fileNameTxt = args[1];
	    	
		    // The third argument is missing or numeric, so only the log name is derived from the
		    // input.
		    if (args.length == 2 || NumberUtil.isDigits(args[2])) {
		    	if (args.length > 2) {
		    		stVrsticLoga = Integer.parseInt(args[2]);
		    	}
		    	fileNameLog = fileNameXml.substring( 0, fileNameXml.length()-4 )+ ".log";
		    } else {	
		    	// An explicit log name must differ from both the output and the input names.
		    	if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) { 
	                j_navodilo();
	                j_koncaj();
			    }
		    	fileNameLog = args[2].trim();
		    	
			    // The loop above already forced a fourth argument to be numeric; this parses it as
			    // the line limit.
			    if (args.length == 4 && NumberUtil.isDigits(args[3])) {
			    	stVrsticLoga = Integer.parseInt(args[3]);
			    }   	    	
		    }
	    }
	    // Must run before parsing, because every doloci* lookup searches these lists.
	    polniImena();
	    try {
	    	// From here on por is set, so j_porocilo writes to this file instead of opening a
	    	// fallback; a failure to open it lands in the catch-all handler below.
	    	por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog), kodnaTabela)); 
	        por.println(verzija+"Cas:"+Formatiranje.dateTimeToString( new Date()));
	        izpisana1vrst = true;
	        
			// A result starting with "*" is treated as a failure message (the text after the
			// star); otherwise the value picks the parse variant below.
			dirXsd = Preverjanje.preveriLokXML(fileNameXml, "Ripfakture.xsd");	
		    if (dirXsd.startsWith("*")) {
		    	napaka = true;
	    		// Forced lines bypass the report limit so the reason always reaches the log.
	    		j_zapisiVPorocilo(dirXsd.substring(1),true);
		    	j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
		   	 	j_zapisiVPorociloStatusnaVrstica(!napaka);
		   	 	j_koncaj();	    	
		    }		    
		    // The schema checker shares this log writer, so its messages land in the same file.
		    PreveriPoShemiFakture.napake = por;
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        // Validation is on, so schema errors arrive through error(), which aborts the parse;
	        // namespace awareness makes localName usable in the callbacks.
	        spf.setValidating(true);
	        spf.setNamespaceAware(true);

	        try {
	            // A feature the parser does not know or support is only printed, and setup
	            // continues with whichever features were set.
	            spf.setFeature("http://apache.org/xml/features/validation/schema", true);
	            // external entities in the input document are not resolved
	            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        }
	        catch (SAXNotRecognizedException e) {
	        	System.out.println("NAPAKA: Lastnost parserja je nepoznana!");
	            e.printStackTrace();
	        }
	        catch (SAXNotSupportedException e) {
	        	System.out.println("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
	            e.printStackTrace();
	        }
	        catch (ParserConfigurationException e) {
	            System.out.println("NAPAKA ParserConfigurationException: "+e.getMessage());
	            e.printStackTrace();
	        }
		    
		    // The text file is opened only after the schema location check passed; kreiranOut is
		    // set right away so any later failure removes the partial file.
		    out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela)); 
		    kreiranOut = true;
		    // Gives the schema checker the same output writer and file name.
		    PreveriPoShemiFakture.tekstovnaDatoteka = out;
		    PreveriPoShemiFakture.fileNameTxt = fileNameTxt;		    
		    try {
		        SAXParser parser = spf.newSAXParser();
		        // A non-empty schema location parses by file name; an empty one parses a
		        // FileInputStream with an empty system id.
		        if (!dirXsd.trim().equals("")) {
		        	parser.parse(fileNameXml, new PretvorbaFaktureXmlToAscii());
		        } else {
		        	parser.parse(new FileInputStream(fileNameXml),new PretvorbaFaktureXmlToAscii(),"");
		        }
		        // Reached only when the parse returned without an exception, so this line and the
		        // console line mean schema validation passed.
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
	            System.out.println("NAPAKA ParserConfigurationException: "+e.getMessage());
	            napaka = true;
		  		j_koncajVprimeruNapake(e);
		    } catch (SAXException e) {   
		  	  if (!PreveriPoShemiFakture.preveri(fileNameXml,dirXsd,"XML2ASCII",fileNameTxt,stVrsticLoga)) {
		  		  napaka = true;
		  		  j_koncajVprimeruNapake(null);
		  	  }
		    }
		    // PrintWriter hides write failures, so after closing, checkError is the only way to
		    // learn whether any output line failed.
		    out.close();
		    if (out.checkError()) {
		    	napaka = true;
		    	System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
		    	j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
		    }
		    // The status line follows the flag; the method then falls through to j_koncaj.
		    j_zapisiVPorociloStatusnaVrstica(!napaka);
	    } catch (Exception ex) { 
	        napaka = true;		   
	        if (!izpisana1vrst) {
	        	vrsticePorocila[0] = verzija+"Cas:"+Formatiranje.dateTimeToString( new Date());
	        	stVrsticPorocila++;
	        }
	        System.out.println(ex.toString());
	        j_zapisiVPorocilo(ex.toString());
	        j_zapisiVPorociloStatusnaVrstica(!napaka);
	        ex.printStackTrace();
		}
	    // Normal end; j_koncaj flushes the report and exits, and does not return.
	    j_koncaj();
	}
	
	/**
	 * Logs the exception text when given (null when the caller already reported the cause), writes
	 * the status line from the current flag and exits; callers set napaka first, so the status
	 * reads NI USPESNO.
	 */
	private static void j_koncajVprimeruNapake(Exception e) {
		if (e != null) {
	 		  System.out.println(e.toString());
	 		  j_zapisiVPorocilo(e.toString());
		}
		j_zapisiVPorociloStatusnaVrstica(!napaka);
		j_koncaj();	
	}
	/**
	 * Writes all buffered report lines, closes the log, then exits with 0, or on failure closes
	 * and deletes the text file if it was opened and exits with 1.
	 */
	private static void j_koncaj() {
		j_porocilo();
		por.close();
		if (!napaka) {
			System.exit(0);
		} else {
			if (kreiranOut) {
				out.close();

				File datoteka = new File(fileNameTxt); 
				datoteka.delete();
			}
			System.exit(1);
		}
	}
	/**
	 * Sets the failure flag and replaces the report buffer with a header plus the usage text,
	 * discarding anything buffered before; the console gets every line but the header, which main
	 * already printed.
	 */
	private static void j_navodilo() {
		napaka           = true;				
		vrsticePorocila[0] = verzija+"Cas:"+Formatiranje.dateTimeToString( new Date());
		izpisana1vrst    = true;
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napa\u010dni parametri!");
		j_zapisiVPorocilo("Na\u010din uporabe: java -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml FaktureTest.txt FaktureTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml FaktureTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml FaktureTest.txt FaktureTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml FaktureTest.txt 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikFakt.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii FaktureTest.xml 500");
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");   
		for (int i = 1; i < stVrsticPorocila; i++) {
			System.out.println(vrsticePorocila[i]);
		}		
	}
	/**
	 * Opens the log on demand, trying fileNameLog, then "FakturePor.log", then System.err, and
	 * then writes the buffer in order; lines written straight to por earlier appear before these
	 * buffered lines.
	 */
	private static void j_porocilo() {
	    if (por == null) {	   
	        try {
	    	    por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250")); 
		    } catch (Exception ex) {
		    	try {		    		
	                por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("FakturePor.log"),"Cp1250")); 
	            } catch (Exception e) {
	            	System.err.println(e.toString());
	            	por = new PrintWriter(System.err);
	            }       	    
		    }
	    } 
	    for (int i = 0; i < stVrsticPorocila; i++) {
	    	por.println(vrsticePorocila[i]);
	    }
	}
	/**
	 * Ordinary report line, subject to the maxDolPorocila limit.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}
	/**
	 * Ordinary lines are taken while fewer than 100 are buffered, and slot 99 gets "..." instead
	 * of the text; forced lines are always kept. Example: with 100 lines buffered and capacity
	 * 100, a forced line resizes the array to 110, raises maxDataLen to 110 and goes to slot 100.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {     
	    	if (stVrsticPorocila >= maxDataLen) {
	    		vrsticePorocila   = (String[]) Util.resizeArray(vrsticePorocila, stVrsticPorocila+10);
	    		maxDataLen        = maxDataLen + 10;
	    	}
	    	if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila-1) {
	    		vrsticePorocila[stVrsticPorocila] = "...";
	    	} else {    	
	    		vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
	    	}
	    	stVrsticPorocila++;
		}
	}
	/**
	 * Forced, so the final status survives the line limit; it also goes to the console.
	 */
	private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
		String status;
		if (uspesnost) {
		    status = "Status pretvorbe "+fileNameXml+" v "+fileNameTxt+": USPESNO"; 
		} else {
		    status = "Status pretvorbe "+fileNameXml+" v "+fileNameTxt+": NI USPESNO"; 
		}
		j_zapisiVPorocilo(status, true);
    	System.out.println(status);
	}
	
	/**
	 * Expected lengths, counting the leading type character: 0=17, 1=148, 2=226, 3=138, 4=146,
	 * N=124, Z=24; an unknown type code checks nothing. A mismatch sets the flag, reports actual
	 * against expected length and ends the run.
	 */
	private static void j_KontrolaDolzine(String zapis, char vrstaZapisa) {
	    short pravaDolzinaZapisa = 0;
	    char  napacnaVrstaZapisa = ' ';
	    switch (vrstaZapisa) {
	      case '0':
	      	if (zapis.length() != 17) {
	      		pravaDolzinaZapisa = 17;
	      		napacnaVrstaZapisa = vrstaZapisa;
	            napaka = true;
	      	}
	      	break;
	      case '1':
	      	if (zapis.length() != 148) {
	      		pravaDolzinaZapisa = 148;
	      		napacnaVrstaZapisa = vrstaZapisa;
	            napaka = true;
	      	}
	      	break;
		  case '2':
		  	if (zapis.length() != 226) {
		  		pravaDolzinaZapisa = 226;
		  		napacnaVrstaZapisa = vrstaZapisa;
	            napaka = true;
		  	}
		  	break;
		  case '3':
		    if (zapis.length() != 138) {
		    	pravaDolzinaZapisa = 138;
		    	napacnaVrstaZapisa = vrstaZapisa;
		        napaka = true;
		    }
		    break;	      
		  case '4':
		    if (zapis.length() != 146) {
		    	pravaDolzinaZapisa = 146;
		    	napacnaVrstaZapisa = vrstaZapisa;
		        napaka = true;
		    }
		    break;
		  case 'N':
			if (zapis.length() != 124) {
				pravaDolzinaZapisa = 124;
				napacnaVrstaZapisa = vrstaZapisa;
			    napaka = true;
			}
			break;
		  case 'Z':
			if (zapis.length() != 24) {
				pravaDolzinaZapisa = 24;
				napacnaVrstaZapisa = vrstaZapisa;
			    napaka = true;
			}
			break;
		  default:
			  break;
	    }
	    if (napaka) {
	    	j_zapisiVPorocilo("napa\u010dna dol\u017eina zapisa: vrsta zapisa = "+napacnaVrstaZapisa+" dol\u017eina = "+zapis.length()+" namesto "+pravaDolzinaZapisa+".");
		    System.out.println("napa\u010dna dol\u017eina zapisa: vrsta zapisa = "+napacnaVrstaZapisa+" dol\u017eina = "+zapis.length()+" namesto "+pravaDolzinaZapisa+".");
    		j_koncajVprimeruNapake(null);
	    }	
	}
	/**
	 * Type character "0" plus three fields, each formatted with the length and type from the
	 * matching row of DolPodFakture and TipPodFakture; the three must total 16 characters to pass
	 * the check.
	 */
	private static String kreirajZapis0(PodatkiOposiljki podatkiOposiljki) {
		String zapis0;

		zapis0 = "0" +
		         Formatiranje.vrniXML2ASCII(podatkiOposiljki.getDatumPripravePosiljke(),          DolPodFakture.podatkiOposiljki[0][0], TipPodFakture.podatkiOposiljki[0][0]) +
		         Formatiranje.vrniXML2ASCII(podatkiOposiljki.getVerzijaPosiljke(),                DolPodFakture.podatkiOposiljki[1][0], TipPodFakture.podatkiOposiljki[1][0]) +
		         Formatiranje.vrniXML2ASCII(podatkiOposiljki.getStatusIzmenjave(),                DolPodFakture.podatkiOposiljki[2][0], TipPodFakture.podatkiOposiljki[2][0]);
		j_KontrolaDolzine( zapis0 , '0');
		return zapis0;
	}
	private static String kreirajZapis1(Posiljatelj posiljatelj) {
		String zapis1;

		// A provider code of exactly 7 characters is copied as is; any other value is formatted
		// with a fixed length of 5 and followed by two spaces. The length check catches a slot
		// that does not come out the right width.
		zapis1 = "1" +
				 (posiljatelj.getSifraIzvajalca().trim().length() == 7 ? posiljatelj.getSifraIzvajalca() : Formatiranje.vrniXML2ASCII(posiljatelj.getSifraIzvajalca(),   5,  TipPodFakture.posiljatelj[0][0]) + "  ") +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getZzzsStevilkaIzvajalca(),           DolPodFakture.posiljatelj[1][0],TipPodFakture.posiljatelj[1][0]) +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getNazivIzvajalca(),                  DolPodFakture.posiljatelj[2][0],TipPodFakture.posiljatelj[2][0]) +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getNaslovIzvajalca1del(),             DolPodFakture.posiljatelj[3][0],TipPodFakture.posiljatelj[3][0]) +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getNaslovIzvajalca2del(),             DolPodFakture.posiljatelj[4][0],TipPodFakture.posiljatelj[4][0]) +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getTransakcijskiRacun(),              DolPodFakture.posiljatelj[5][0],TipPodFakture.posiljatelj[5][0]) +
		         Formatiranje.vrniXML2ASCII(posiljatelj.getDavcnaStevilkaPosiljatelja(),      DolPodFakture.posiljatelj[6][0],TipPodFakture.posiljatelj[6][0]);
		j_KontrolaDolzine(zapis1,'1');
		return zapis1;
	}
	/**
	 * Called both when a Dokument starts and when its Prejemnik ends, and each call site checks
	 * that the type is still "2", so the line is written once and before the lines nested under
	 * it.
	 */
	private static String kreirajZapis2(Prejemnik prejemnik) {
		String zapis2; 

		zapis2 = "2" +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNazivPrejemnika(),                   DolPodFakture.prejemnik[0][0],TipPodFakture.prejemnik[0][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNaslovPrejemnika1del(),              DolPodFakture.prejemnik[1][0],TipPodFakture.prejemnik[1][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNaslovPrejemnika2del(),              DolPodFakture.prejemnik[2][0],TipPodFakture.prejemnik[2][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getDavcnaStevilka(),                    DolPodFakture.prejemnik[3][0],TipPodFakture.prejemnik[3][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getSifraPrejemnikaOe(),                 DolPodFakture.prejemnik[4][0],TipPodFakture.prejemnik[4][0]) +
		   		 Formatiranje.vrniXML2ASCII(prejemnik.getSifraPrejemnikaIzpostave(),          DolPodFakture.prejemnik[5][0],TipPodFakture.prejemnik[5][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNazivOe(),                           DolPodFakture.prejemnik[6][0],TipPodFakture.prejemnik[6][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNaslovOe1del(),                      DolPodFakture.prejemnik[7][0],TipPodFakture.prejemnik[7][0]) +
		         Formatiranje.vrniXML2ASCII(prejemnik.getNaslovOe2del(),                      DolPodFakture.prejemnik[8][0],TipPodFakture.prejemnik[8][0]);

		j_KontrolaDolzine( zapis2 , '2');
		return zapis2;
	}
	/**
	 * The header of a document; like record 2, it is written either at the first PostavkeDokumenta
	 * or when the Dokument ends, whichever comes first.
	 */
	private static String kreirajZapis3(Dokument dokument) {
		String zapis3; 

		zapis3 = "3" +
		         Formatiranje.vrniXML2ASCII(dokument.getVrstaDokumenta(),                     DolPodFakture.dokument[0][0],TipPodFakture.dokument[0][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getSifraVrsteZavarovanja(),              DolPodFakture.dokument[1][0],TipPodFakture.dokument[1][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getOriginalnaStevilkaDokumenta(),        DolPodFakture.dokument[2][0],TipPodFakture.dokument[2][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getDatumDokumenta(),                     DolPodFakture.dokument[3][0],TipPodFakture.dokument[3][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getDatumDolzniskoUpniskoRazmerje(),      DolPodFakture.dokument[4][0],TipPodFakture.dokument[4][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getZacetekObracunskegaObdobja(),         DolPodFakture.dokument[5][0],TipPodFakture.dokument[5][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getKonecObracunskegaObdobja(),           DolPodFakture.dokument[6][0],TipPodFakture.dokument[6][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getOriginalniZnesekRacuna(),             DolPodFakture.dokument[7][0],TipPodFakture.dokument[7][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getLetoInMesecStoritve(),                DolPodFakture.dokument[8][0],TipPodFakture.dokument[8][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getDdv90(),                              DolPodFakture.dokument[9][0],TipPodFakture.dokument[9][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getDdv91(),                              DolPodFakture.dokument[10][0],TipPodFakture.dokument[10][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getSifraRazlogaObravnave(),              DolPodFakture.dokument[11][0],TipPodFakture.dokument[11][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getSklicNaStevilko(),                    DolPodFakture.dokument[12][0],TipPodFakture.dokument[12][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getRegistrskaStevilka(),                 DolPodFakture.dokument[13][0],TipPodFakture.dokument[13][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getDrzavaKonvencije(),                   DolPodFakture.dokument[14][0],TipPodFakture.dokument[14][0]) +
		         Formatiranje.vrniXML2ASCII(dokument.getSifraKriterijaZaPriloge(),            DolPodFakture.dokument[15][0],TipPodFakture.dokument[15][0]);

		j_KontrolaDolzine( zapis3 , '3');
		return zapis3;
	}	
	/**
	 * One line per item, written at each PostavkeDokumenta end tag.
	 */
	private static String kreirajZapis4(PostavkeDokumenta postavkeDokumenta) {
		String zapis4;
		
		zapis4 = "4" +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getZdravstvenaDejavnost(),                  DolPodFakture.postavkeDokumenta[0][0],TipPodFakture.postavkeDokumenta[0][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getKategorija(),                             DolPodFakture.postavkeDokumenta[1][0],TipPodFakture.postavkeDokumenta[1][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getPodskupinaPoddejavnost(),                 DolPodFakture.postavkeDokumenta[2][0],TipPodFakture.postavkeDokumenta[2][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getPrimeriObiski(),                          DolPodFakture.postavkeDokumenta[3][0],TipPodFakture.postavkeDokumenta[3][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getVrednostStroskovZaKategorijoPodskupine(), DolPodFakture.postavkeDokumenta[4][0],TipPodFakture.postavkeDokumenta[4][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getZnesekOzzZaKategorijoPodskupine(),        DolPodFakture.postavkeDokumenta[5][0],TipPodFakture.postavkeDokumenta[5][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getZnesekPzzZaKategorijoPodskupine(),        DolPodFakture.postavkeDokumenta[6][0],TipPodFakture.postavkeDokumenta[6][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getSifraStoritve(),                          DolPodFakture.postavkeDokumenta[7][0],TipPodFakture.postavkeDokumenta[7][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getSteviloPrimerovZaStoritev(),              DolPodFakture.postavkeDokumenta[8][0],TipPodFakture.postavkeDokumenta[8][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getSteviloStoritev(),                        DolPodFakture.postavkeDokumenta[9][0],TipPodFakture.postavkeDokumenta[9][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getCenaZaStoritev(),                         DolPodFakture.postavkeDokumenta[10][0],TipPodFakture.postavkeDokumenta[10][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getVrednostStoritveZaSifroStoritve(),        DolPodFakture.postavkeDokumenta[11][0],TipPodFakture.postavkeDokumenta[11][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getZnesekOzzZaSifroStoritve(),               DolPodFakture.postavkeDokumenta[12][0],TipPodFakture.postavkeDokumenta[12][0]) +
		         Formatiranje.vrniXML2ASCII(postavkeDokumenta.getZnesekPzzZaSifroStoritve(),               DolPodFakture.postavkeDokumenta[13][0],TipPodFakture.postavkeDokumenta[13][0]);

		j_KontrolaDolzine(zapis4,'4');
		return zapis4;
	}
	/**
	 * Two fields: a code and a description.
	 */
	private static String kreirajZapisN(SeznamNapak seznamNapak) {
		String zapisN;
		
		zapisN = "N" +
		         Formatiranje.vrniXML2ASCII(seznamNapak.getSifraNapake(), DolPodFakture.seznamNapak[0][0],TipPodFakture.seznamNapak[0][0]) +
		         Formatiranje.vrniXML2ASCII(seznamNapak.getOpisNapake(),  DolPodFakture.seznamNapak[1][0],TipPodFakture.seznamNapak[1][0]);
		
		j_KontrolaDolzine(zapisN,'N');
		return zapisN;
	}
	/**
	 * Unlike the other records, both fields use the vrniXML2ASCII overload that takes an extra
	 * true argument.
	 */
	private static String kreirajZapisZ(KontrolniZapis kontrolniZapis) {
		String zapisZ;
		
		zapisZ = "Z" +
		         Formatiranje.vrniXML2ASCII(kontrolniZapis.getSkupnoSteviloFaktur(), 							DolPodFakture.kontrolniZapis[0][0],true,TipPodFakture.kontrolniZapis[0][0]) +
		         Formatiranje.vrniXML2ASCII(kontrolniZapis.getSestevekCelotneVrednostiStoritevVsehFaktur(), 	DolPodFakture.kontrolniZapis[1][0],true,TipPodFakture.kontrolniZapis[1][0]);
		
		j_KontrolaDolzine(zapisZ,'Z');
		return zapisZ;
	}	
    /**
     * A parser may deliver one element's text in several pieces; appending collects them until the
     * end tag reads the buffer.
     */
    public void characters(char[] chars, int start, int length)	{
		m_contentBuffer.append(chars, start, length);
	}
	/**
	 * Record elements set the type code and a fresh record object; Dokument and PostavkeDokumenta
	 * first write the still-open record above them. Example: Prejemnik > Dokument > two
	 * PostavkeDokumenta writes 2 at Dokument, 3 at the first item, then 4 twice, and the later end
	 * tags write nothing more.
	 */
	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) {
		m_contentBuffer.setLength(0);
		if (localName.equals("PodatkiOposiljki")) {
			vrstaZapisa = "0";
			podatkiOposiljki1 = new PodatkiOposiljki();
		}
		else if (localName.equals("Posiljatelj")) {
			vrstaZapisa = "1";
			posiljatelj1 = new Posiljatelj();
		}
		else if (localName.equals("Prejemnik")) {
			vrstaZapisa = "2";
			prejemnik1 = new Prejemnik();
		}
		else if (localName.equals("Dokument")) {
			if (vrstaZapisa.equals("2")) {
				out.println(kreirajZapis2(prejemnik1));
			}
			vrstaZapisa = "3";
			dokument1 = new Dokument();
		}	
		else if (localName.equals("PostavkeDokumenta")) {
			if (vrstaZapisa.equals("3")) {
				out.println(kreirajZapis3(dokument1));
			}
			vrstaZapisa = "4";
			postavkeDokumenta1 = new PostavkeDokumenta();
		}	
		else if (localName.equals("SeznamNapak")) {
			vrstaZapisa = "N";
			seznamNapak1 = new SeznamNapak();
		}
		else if (localName.equals("KontrolniZapis")) {
			vrstaZapisa = "Z";
			kontrolniZapis1 = new KontrolniZapis();
		}
	}
	/**
	 * End tags of record elements write their line; any other element except the root RIPFAKTURE
	 * is a field and goes, trimmed, to the setter for the current type. Fields met while the type
	 * is still "" are ignored.
	 */
	public void endElement(String uri, String localName, String qualifiedName) {
		if (localName.equals("PodatkiOposiljki")) {
			out.println(kreirajZapis0(podatkiOposiljki1));
		}	
		else if (localName.equals("Posiljatelj")) {   
			out.println(kreirajZapis1(posiljatelj1));
		} 
		else if (localName.equals("Prejemnik")) {
			// False when a nested Dokument already wrote this record and moved the type on.
			if (vrstaZapisa.trim().equals("2")) {
				out.println(kreirajZapis2(prejemnik1));
			} 
		} 
		else if (localName.equals("Dokument")) {   
			// False when a nested PostavkeDokumenta already wrote this record.
			if (vrstaZapisa.equals("3")) {
				out.println(kreirajZapis3(dokument1));
			}
		} 
		else if (localName.equals("PostavkeDokumenta")) {   
			out.println(kreirajZapis4(postavkeDokumenta1));
		} 
		else if (localName.equals("SeznamNapak")) {   
			out.println(kreirajZapisN(seznamNapak1));
		}
		else if (localName.equals("KontrolniZapis")) {   
			out.println(kreirajZapisZ(kontrolniZapis1));
		}
		else if (!localName.equals("RIPFAKTURE")) {
			if (vrstaZapisa.equals("0")) dolociPodatkiOposiljki  (localName,m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("1")) dolociPosiljatelj  (localName,m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("2")) dolociPrejemnik    (localName,m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("3")) dolociDokument     (localName,m_contentBuffer.toString().trim()); 
			else if (vrstaZapisa.equals("4")) dolociPostavkeDokumenta (localName,m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("N")) dolociSeznamNapak (localName,m_contentBuffer.toString().trim());
			else if (vrstaZapisa.equals("Z")) dolociKontrolniZapis (localName,m_contentBuffer.toString().trim());
		}
    }
	/**
	 * The tag's position in its list selects the setter; indexOf returns -1 for an unknown tag,
	 * which lands in default, sets the flag, reports the name and ends the run. The other doloci*
	 * methods follow the same pattern.
	 */
	private static void dolociPodatkiOposiljki(String localName, String content) {
		int i = vPodatkiOposiljki.indexOf(localName);
		switch (i) {
		   case 0  : podatkiOposiljki1.setDatumPripravePosiljke          (content); break;
		   case 1  : podatkiOposiljki1.setVerzijaPosiljke                (content); break; 
		   case 2  : podatkiOposiljki1.setStatusIzmenjave                (content); break; 
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 to 6 follow the order of OznakeFakture.posiljatelj.
	 */
	private static void dolociPosiljatelj(String localName, String content) {
		int i = vPosiljatelj.indexOf(localName);
		switch (i) {
		   case 0  : posiljatelj1.setSifraIzvajalca              (content); break;
		   case 1  : posiljatelj1.setZzzsStevilkaIzvajalca       (content); break;
		   case 2  : posiljatelj1.setNazivIzvajalca              (content); break;
		   case 3  : posiljatelj1.setNaslovIzvajalca1del         (content); break;
		   case 4  : posiljatelj1.setNaslovIzvajalca2del         (content); break;
		   case 5  : posiljatelj1.setTransakcijskiRacun          (content); break;
		   case 6  : posiljatelj1.setDavcnaStevilkaPosiljatelja  (content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 to 8 follow the order of OznakeFakture.prejemnik.
	 */
	private static void dolociPrejemnik(String localName, String content) {
		int i = vPrejemnik.indexOf(localName);
		switch (i) {
		   case 0  : prejemnik1.setNazivPrejemnika            (content); break;
		   case 1  : prejemnik1.setNaslovPrejemnika1del       (content); break;
		   case 2  : prejemnik1.setNaslovPrejemnika2del       (content); break;
		   case 3  : prejemnik1.setDavcnaStevilka             (content); break;
		   case 4  : prejemnik1.setSifraPrejemnikaOe          (content); break;
		   case 5  : prejemnik1.setSifraPrejemnikaIzpostave   (content); break;
		   case 6  : prejemnik1.setNazivOe                    (content); break;
		   case 7  : prejemnik1.setNaslovOe1del               (content); break;
		   case 8  : prejemnik1.setNaslovOe2del               (content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 to 15 follow the order of OznakeFakture.dokument.
	 */
	private static void dolociDokument(String localName, String content) {
		int i = vDokument.indexOf(localName);
		
		switch (i) { 
		   case 0  : dokument1.setVrstaDokumenta                (content); break;
		   case 1  : dokument1.setSifraVrsteZavarovanja         (content); break;
		   case 2  : dokument1.setOriginalnaStevilkaDokumenta   (content); break;
		   case 3  : dokument1.setDatumDokumenta                (content); break;
		   case 4  : dokument1.setDatumDolzniskoUpniskoRazmerje (content); break;
		   case 5  : dokument1.setZacetekObracunskegaObdobja    (content); break;
		   case 6  : dokument1.setKonecObracunskegaObdobja      (content); break;
		   case 7  : dokument1.setOriginalniZnesekRacuna        (content); break;
		   case 8  : dokument1.setLetoInMesecStoritve           (content); break;
		   case 9  : dokument1.setDdv90                         (content); break;
		   case 10 : dokument1.setDdv91                         (content); break;
		   case 11 : dokument1.setSifraRazlogaObravnave         (content); break;
		   case 12 : dokument1.setSklicNaStevilko               (content); break;
		   case 13 : dokument1.setRegistrskaStevilka            (content); break;
		   case 14 : dokument1.setDrzavaKonvencije              (content); break;
		   case 15 : dokument1.setSifraKriterijaZaPriloge       (content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 to 13 follow the order of OznakeFakture.postavkeDokumenta.
	 */
	private static void dolociPostavkeDokumenta(String localName, String content) {
		int i = vPostavkeDokumenta.indexOf(localName);
		switch (i) {
		   case 0  : postavkeDokumenta1.setZdravstvenaDejavnost                 (content); break;
		   case 1  : postavkeDokumenta1.setKategorija                           (content); break;
		   case 2  : postavkeDokumenta1.setPodskupinaPoddejavnost               (content); break;
		   case 3  : postavkeDokumenta1.setPrimeriObiski                        (content); break;
		   case 4  : postavkeDokumenta1.setVrednostStroskovZaKategorijoPodskupine(content); break;
		   case 5  : postavkeDokumenta1.setZnesekOzzZaKategorijoPodskupine      (content); break;
		   case 6  : postavkeDokumenta1.setZnesekPzzZaKategorijoPodskupine      (content); break;
		   case 7  : postavkeDokumenta1.setSifraStoritve                        (content); break;
		   case 8  : postavkeDokumenta1.setSteviloPrimerovZaStoritev            (content); break;
		   case 9  : postavkeDokumenta1.setSteviloStoritev                      (content); break;
		   case 10 : postavkeDokumenta1.setCenaZaStoritev                       (content); break;
		   case 11 : postavkeDokumenta1.setVrednostStoritveZaSifroStoritve      (content); break;
		   case 12 : postavkeDokumenta1.setZnesekOzzZaSifroStoritve             (content); break;
		   case 13 : postavkeDokumenta1.setZnesekPzzZaSifroStoritve             (content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 and 1 follow the order of OznakeFakture.seznamNapak.
	 */
	private static void dolociSeznamNapak(String localName, String content) {
		int i = vSeznamNapak.indexOf(localName);
		switch (i) {
		   case 0  : seznamNapak1.setSifraNapake(content); break;
		   case 1  : seznamNapak1.setOpisNapake(content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Positions 0 and 1 follow the order of OznakeFakture.kontrolniZapis.
	 */
	private static void dolociKontrolniZapis(String localName, String content) {
		int i = vKontrolniZapis.indexOf(localName);
		switch (i) {
		   case 0  : kontrolniZapis1.setSkupnoSteviloFaktur(content); break;
		   case 1  : kontrolniZapis1.setSestevekCelotneVrednostiStoritevVsehFaktur(content); break;
		   default : napaka = true;
	    	         j_zapisiVPorocilo("unable to find FieldDescriptor for '" + localName + "'.");
	    	         System.out.println("unable to find FieldDescriptor for '" + localName + "'.");
				     j_koncajVprimeruNapake(null);
		}   
	}
	/**
	 * Copies each tag-name array into its list in order, so a tag's list position equals its array
	 * index; main calls it once, so the lists hold no duplicates.
	 */
	private static void polniImena() {
		int i; 
		
		for (i = 0; i < OznakeFakture.podatkiOposiljki.length; i++) {
			vPodatkiOposiljki.add(OznakeFakture.podatkiOposiljki[i]);
		}
		for (i = 0; i < OznakeFakture.posiljatelj.length; i++) {
			vPosiljatelj.add(OznakeFakture.posiljatelj[i]);
		}
		for (i = 0; i < OznakeFakture.prejemnik.length; i++) {
			vPrejemnik.add(OznakeFakture.prejemnik[i]);
		}
		for (i = 0; i < OznakeFakture.dokument.length; i++) {
			vDokument.add(OznakeFakture.dokument[i]);
		}
		for (i = 0; i < OznakeFakture.postavkeDokumenta.length; i++) {
			vPostavkeDokumenta.add(OznakeFakture.postavkeDokumenta[i]);
		}
		for (i = 0; i < OznakeFakture.kontrolniZapis.length; i++) {
			vKontrolniZapis.add(OznakeFakture.kontrolniZapis[i]);
		}
		for (i = 0; i < OznakeFakture.seznamNapak.length; i++) {
			vSeznamNapak.add(OznakeFakture.seznamNapak[i]);
		}
	}

	/**
	 * A recoverable error, including each schema validation error, stops the parse with a generic
	 * message; the parser's own details are dropped, and main's SAXException handler calls preveri
	 * to produce them.
	 */
	public void error(SAXParseException exception) throws SAXException {
	    throw new SAXException("Nastala je napaka");
	}

	/**
	 * A fatal error stops the parse in the same way, with its own generic message.
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
	    throw new SAXException("Nastala je kriticna napaka");
	}

	/**
	 * Even a warning stops the parse and is handled like an error in main.
	 */
	public void warning(SAXParseException exception) throws SAXException {
	    throw new SAXException("Opozorilo");
	}
    /**
     * Writes straight to the log and sets the failure flag, so a later status line reports
     * failure.
     */
    public void zapisiNapako(String tekst) {
    	napaka = true;
    	// Bypasses the report buffer and its limit, so the text lands in the log ahead of the
    	// buffered lines; por must already be open, which main ensures before parsing.
    	por.println(tekst);
    }


}
