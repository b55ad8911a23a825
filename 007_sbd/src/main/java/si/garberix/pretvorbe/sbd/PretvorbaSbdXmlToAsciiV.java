/*
 * Converts an XML document into a text file of one-line, fixed-length records, each starting with
 * a letter (P, O, D, B, K, T, N or Z), and writes a report log. main parses the command line,
 * opens the log and a Cp1250 text writer, shares both with PreveriPoShemiSBD, and runs a
 * validating SAX parse with an instance of this class as the handler. The SAX callbacks keep the
 * current group in vrstaZapisa and collect each leaf element's trimmed text into that group's
 * HashMap. At group boundaries they build a record by walking the group's ordered name Vector, and
 * then clear the map. Report lines are buffered in vrsticePorocila and flushed by j_koncaj, which
 * also exits the JVM and, on failure, deletes the text file.
 */
package si.garberix.pretvorbe.sbd;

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
 * Extends DefaultHandler only to receive SAX callbacks; every field is static, so the handler
 * instances created in main share one set of maps, buffers and writers.
 */
public class PretvorbaSbdXmlToAsciiV extends DefaultHandler {

	static String verzija="Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";

	/**
	 * Element names of each record group in output order, filled by polniImena; position i in a
	 * Vector matches row i of the same-named arrays in DolPodSBD and TipPodSBD when a record is
	 * built.
	 */
	private static Vector vPodatkiOposiljki				= new Vector();
	private static Vector vPodatkiOposiljatelju			= new Vector();
	private static Vector vPodatkiOdokumentu			= new Vector();
	private static Vector vPodatkiOzavarovaniOsebi		= new Vector();
	private static Vector vBolnisnicnaObravnavaIstegaTipa= new Vector();
	private static Vector vTerapevtskiAliDiagnosticniPostopek= new Vector();
	private static Vector vZdravila						= new Vector();
	private static Vector vSeznamNapak					= new Vector();
	private static Vector vKontrolniZapis				= new Vector();


	/**
	 * Values of the record being collected, keyed by element local name; each kreirajZapis method
	 * clears its map after use, so a record never inherits fields from the previous one of its
	 * kind.
	 */
	private static HashMap hmPodatkiOposiljki           	= new HashMap();
	private static HashMap hmPodatkiOposiljatelju           = new HashMap();
	private static HashMap hmPodatkiOdokumentu				= new HashMap();
	private static HashMap hmPodatkiOzavarovaniOsebi 		= new HashMap();
	private static HashMap hmBolnisnicnaObravnavaIstegaTipa = new HashMap();
	private static HashMap hmTerapevtskiAliDiagnosticniPostopek 	= new HashMap();
	private static HashMap hmZdravila						= new HashMap();
	private static HashMap hmSeznamNapak					= new HashMap();
	private static HashMap hmKontrolniZapis					= new HashMap();

	/**
	 * Reset when that element starts and again after each B record is built.
	 */
	private static String zaporednaStevilkaBolObravnave="";


    /**
     * Set on any failure; j_koncaj reads it to pick the exit code and to decide whether to delete
     * the text file.
     */
    static boolean napaka = false;
    /**
     * Report buffer: vrsticePorocila holds stVrsticPorocila lines, maxDataLen tracks the array
     * length so it can be grown, and maxDolPorocila caps lines that are not forced.
     */
    static String[] vrsticePorocila = new String[100];
    static int maxDataLen = 100;
    static int stVrsticPorocila = 0;
    static int maxDolPorocila = 100;
    /**
     * True once the version header has been written to the log, so the final catch in main does
     * not add it again.
     */
    static boolean izpisana1vrst = false;

	static String fileNameXml;
	static String fileNameTxt;
	static String fileNameLog;
	/**
	 * Passed to PreveriPoShemiSBD.preveri; defaults to 200 and is overridden by a trailing numeric
	 * argument.
	 */
	static int stVrsticLoga;
	/**
	 * The log and text writers are both handed to PreveriPoShemiSBD by assignment in main.
	 */
	static PrintWriter por;
	static PrintWriter out;
    static String dirXsd;
	static InputSource  vhodniTok;
	/**
	 * Cleared at every startElement, so at the endElement of a leaf it holds only that leaf's
	 * text.
	 */
	private static StringBuffer m_contentBuffer;
	/**
	 * Current group: P, O, D, K, T, N or Z for the flat groups, and B, BZO or BAO inside
	 * PodatkiObolnisnicnihObravnavah; empty until the first group starts.
	 */
	private static String vrstaZapisa = "";
	/**
	 * Tells j_koncaj that out exists and that the text file must be deleted on failure.
	 */
	private static boolean kreiranOut=false;



	public static void main(String args[]) {



		// Created before parsing because characters and the element callbacks use it across every
		// handler instance.
		m_contentBuffer = new StringBuffer();
		String kodnaTabela = "Cp1250";

		// SBDPor.log remains the log name only if the arguments are rejected before the names are
		// derived.
		napaka = false;
		stVrsticPorocila = 0;
		izpisana1vrst = false;
		fileNameTxt = "";
		fileNameXml = "";
		fileNameLog = "SBDPor.log";
		stVrsticLoga = 200;

		System.out.println(verzija);

		// j_navodilo followed by j_koncaj writes the usage text and exits with code 1, so none of
		// the argument checks below returns.
		if (args.length < 1 || args.length > 4) {
			j_navodilo();
			j_koncaj();
		}
		// A numeric argument is accepted only as the line count, which must be last and never
		// first, and a fourth argument must be numeric. For example, a.xml 500 b.txt is rejected
		// because 500 is not last.
		for (int i = 0; i < args.length; i++) {
			if (NumberUtil.isDigits(args[i]) && ((i == 0) || (i != args.length - 1)) || (!NumberUtil.isDigits(args[i])) && (i == 3)) {
				j_navodilo();
				j_koncaj();
			}
		}

		// The name needs at least one character before an extension that matches .XML
		// case-insensitively, so .xml alone (4 characters) fails.
		if (args[0].trim().length() < 5 || !StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML")) {
			j_navodilo();
			j_koncaj();
		}
		fileNameXml = args[0].trim();

		// With only the input name, or with a count as the second argument, the txt and log names
		// replace the last four characters: SBDTest.xml gives SBDTest.txt and SBDTest.log.
		if (args.length == 1 || NumberUtil.isDigits(args[1])) {
			if (args.length > 1)
				stVrsticLoga = Integer.parseInt(args[1]);
			fileNameTxt = fileNameXml.substring(0, fileNameXml.length() - 4) + ".txt";
			fileNameLog = fileNameXml.substring(0, fileNameXml.length() - 4) + ".log";
		}
		else {
			// An output or log name equal to an earlier name is refused, so one file is never
			// opened for two roles.
			if (args[1].trim().equals(fileNameXml)) {
				j_navodilo();
				j_koncaj();
			}
			fileNameTxt = args[1];
			// The third argument is either the count, in which case the log name is derived, or
			// the log name, optionally followed by the count.
			if (args.length == 2 || NumberUtil.isDigits(args[2])) {
				if (args.length > 2)
					stVrsticLoga = Integer.parseInt(args[2]);
				fileNameLog = fileNameXml.substring(0, fileNameXml.length() - 4) + ".log";
			}
			else {
				if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
					j_navodilo();
					j_koncaj();
				}
				fileNameLog = args[2].trim();
				if (args.length == 4 && NumberUtil.isDigits(args[3]))
					stVrsticLoga = Integer.parseInt(args[3]);
			}
		}

		// Must run before parsing, because the record builders iterate these Vectors; an empty
		// Vector would yield a record that holds only its letter.
		polniImena();

		try {
			// Only the header and the schema status line go straight to the log here. Lines added
			// through j_zapisiVPorocilo are buffered and reach the log only in j_koncaj, after
			// anything written directly by this method or by PreveriPoShemiSBD.
			por = new PrintWriter( new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
			por.println(verzija + "Cas:" + Formatiranje.dateTimeToString(new Date()));
			izpisana1vrst=true;

            // A result beginning with * carries an error message after the star. Any other result
            // is used below, where a blank value selects parsing from a stream instead of by file
            // name.
            dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RIPSBD.xsd");
            if (dirXsd.startsWith("*")) {
                napaka=true;
                j_zapisiVPorocilo(dirXsd.substring(1),true);
                j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
                j_zapisiVPorociloStatusnaVrstica(!napaka);
                j_koncaj();
            }

            PreveriPoShemiSBD.napake = por;

			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Schema validation sends violations to the handler's error callbacks, and external
			// general and parameter entities are turned off. A rejected feature is only printed,
			// and the run continues with the factory as configured so far.
			spf.setValidating(true);
			spf.setNamespaceAware(true);
			try {
				spf.setFeature("http://apache.org/xml/features/validation/schema",true);
				spf.setFeature("http://xml.org/sax/features/external-general-entities",false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			} catch (SAXNotRecognizedException e) {
				System.out.println("NAPAKA: Lastnost parserja je nepoznana!");
				e.printStackTrace();
			} catch (SAXNotSupportedException e) {
				System.out.println("NAPAKA: Lastnost parserja je poznana, vendar lastnosti ne podpira!");
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				System.out.println("NAPAKA ParserConfigurationException: " + e.getMessage());
				e.printStackTrace();
			}

			// Opened after the schema location check, so a failure there leaves no text file; from
			// here on kreiranOut lets j_koncaj delete a partial file.
			out = new PrintWriter( new OutputStreamWriter(new FileOutputStream(fileNameTxt), kodnaTabela));    // tekstovna datoteka
			kreiranOut=true;
			PreveriPoShemiSBD.tekstovnaDatoteka = out;
            PreveriPoShemiSBD.fileNameTxt  = fileNameTxt;

			try {
				SAXParser parser = spf.newSAXParser();
				// A non-blank schema location parses by file name; otherwise the file is read from
				// a stream with an empty system id.
				if ( !dirXsd.trim().equals("")) {
					parser.parse(fileNameXml, new PretvorbaSbdXmlToAsciiV());    //vhodna XML datoteka
				}
				else {
					parser.parse(new FileInputStream(fileNameXml), new PretvorbaSbdXmlToAsciiV(), ""); }
				
				// Reached only when the parse ended without an exception; a failed record length
				// check exits from inside the parse.
				por.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
				System.out.println("Status preverjanja XML dokumenta na podlagi sheme: USPESNO");
			}catch(FileNotFoundException e) {
				napaka=true;
				j_koncajVprimeruNapake(e);
            }catch(UnsupportedEncodingException e) {
            			System.out.println("NAPAKA: Napacna kodna tabela!");
                		napaka=true;
						j_koncajVprimeruNapake(e);
            }catch (IOException e) {
            			System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
						napaka=true;
						j_koncajVprimeruNapake(e);
			} catch (ParserConfigurationException e) {
				System.out.println("NAPAKA ParserConfigurationException: " + e.getMessage());
				napaka=true;
				j_koncajVprimeruNapake(e);
			}catch (SAXException e) {
                if ( !PreveriPoShemiSBD.preveri(fileNameXml,dirXsd,"XML2ASCII",fileNameTxt,stVrsticLoga )) {
                    napaka=true;
                    j_koncajVprimeruNapake(null);
                }
            }



			// PrintWriter swallows write errors, so checkError after close is the only sign that
			// the text file was not fully written.
			out.close();
			if (out.checkError()) {
				napaka = true;
				System.out.println("NAPAKA: Pisanje ASCII datoteke ni uspelo!");
				j_zapisiVPorocilo("NAPAKA: Pisanje ASCII datoteke ni uspelo!", true);
			}

			j_zapisiVPorociloStatusnaVrstica(!napaka);

		} catch (Exception ex) {
			napaka = true;
			if ( ! izpisana1vrst) {
				vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
				stVrsticPorocila++;
			}
			System.out.println(ex.toString());
			j_zapisiVPorocilo(ex.toString());
			j_zapisiVPorociloStatusnaVrstica(!napaka);
			ex.printStackTrace();

		}
		// Writes the buffered report, closes the log and exits with 0 or 1.
		j_koncaj();
	}

	/**
	 * e is null when the message was already reported elsewhere; the status line is added in every
	 * case. Never returns, because j_koncaj exits.
	 */
	private static void j_koncajVprimeruNapake(Exception e) {
		if (e!=null) {
			System.out.println(e.toString());
			j_zapisiVPorocilo(e.toString());
		}
		j_zapisiVPorociloStatusnaVrstica(!napaka);
		j_koncaj();
	}


	/**
	 * Exits in both branches. On failure after out was opened, out is closed before the delete so
	 * that the partial text file can be removed.
	 */
	private static void j_koncaj() {
		j_porocilo();
		por.close();
		if (!napaka)
			System.exit(0);
		else {
			if(kreiranOut){
				out.close();
				File datoteka = new File(fileNameTxt);
				datoteka.delete();
			}
			System.exit(1);
		}
	}

	/**
	 * Puts the version header at index 0, then prints lines from index 1 onward, because main
	 * already printed the version to the console. The caller must follow with j_koncaj to write
	 * the report to the log and exit.
	 */
	private static void j_navodilo() {
		napaka = true;
		vrsticePorocila[0] = verzija + "Cas:" + Formatiranje.dateTimeToString(new Date());
		izpisana1vrst=true;
		stVrsticPorocila = 1;
		j_zapisiVPorocilo("Napačni parametri!");
		j_zapisiVPorocilo("Način uporabe: java -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne XML datoteke");
		j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane ASCII datoteka (opcijsko)");
		j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
		j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
		j_zapisiVPorocilo("Primeri uporabe:");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt SBDTest.log");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt SBDTest.log 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml SBDTest.txt 500");
		j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdXmlToAscii SBDTest.xml 500");
		j_zapisiVPorocilo("Status pretvorbe XML datoteke v ASCII datoteko: NI USPESNO");

		for (int i = 1; i < stVrsticPorocila; i++) {
			System.out.println(vrsticePorocila[i]);
		}
	}

	/**
	 * The log writer is still null when the arguments were rejected before it was opened. It then
	 * falls back to SBDPor.log, and if that also fails the report goes to the console.
	 */
	private static void j_porocilo() {
		if (por == null) {
			try {
				por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
			} catch (Exception ex) {
				try {
					por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("SBDPor.log"),"Cp1250"));
				} catch (Exception ex2) {
					System.out.println(ex2.toString());
					por = new PrintWriter(System.out);
				}
			}
		}
		// Writes every buffered line in order, including forced lines beyond the cap.
		for (int i = 0; i < stVrsticPorocila; i++) {
			por.println(vrsticePorocila[i]);
		}
	}

	private static void j_zapisiVPorocilo(String vrsticaPorocila) {
		j_zapisiVPorocilo(vrsticaPorocila, false);
	}

	/**
	 * Non-forced lines are kept while fewer than maxDolPorocila are buffered, and the last free
	 * slot receives ... instead of the text; later non-forced lines are dropped, while forced
	 * lines are always kept. Example: with 99 lines buffered, a normal line is stored as ...
	 * (count 100) and the next normal line is dropped. A forced status line then grows the array
	 * to 110 and lands at index 100.
	 */
	private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
		if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
			if (stVrsticPorocila >= maxDataLen) {
				vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila, stVrsticPorocila + 10);
				maxDataLen += 10;
			}
			if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila - 1)
				vrsticePorocila[stVrsticPorocila] = "...";
			else
				vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;

			stVrsticPorocila++;
		}
	}

	/**
	 * Forced past the cap and echoed to the console.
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
	 * The expected totals include the leading letter, so a P record is the letter plus 16
	 * characters; any other letter is not checked. A mismatch is reported and ends the run through
	 * j_koncajVprimeruNapake, from inside the SAX callback that built the record.
	 */
	private static void j_KontrolaDolzine(String zapis, char vrstaZapisa) {
		short pravaDolzinaZapisa=0;
		char napacnaVrstaZapisa=' ';
		switch (vrstaZapisa) {
			case('B'):
				if(zapis.length()!=361) {
					pravaDolzinaZapisa=361;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('D'):
				if(zapis.length()!=86) {
					pravaDolzinaZapisa=86;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('K'):
			    if(zapis.length()!=20) {
					pravaDolzinaZapisa=20;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
			   	}
			   	break;
			case('N'):
			    if(zapis.length()!=124) {
					pravaDolzinaZapisa=124;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('O'):
			    if(zapis.length()!=120) {
					pravaDolzinaZapisa=120;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('P'):
			    if(zapis.length()!=17) {
					pravaDolzinaZapisa=17;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('T'):
			    if(zapis.length()!=21) {
					pravaDolzinaZapisa=21;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			case('Z'):
			    if(zapis.length()!=24) {
					pravaDolzinaZapisa=24;
					napacnaVrstaZapisa=vrstaZapisa;
					napaka=true;
				}
				break;
			default:
				break;
		}
		if (napaka) {
				j_zapisiVPorocilo("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
						          " dolžina = " + zapis.length() +
						          " namesto " + pravaDolzinaZapisa + ".");
				System.out.println("napačna dolžina zapisa: vrsta zapisa = " + napacnaVrstaZapisa +
				          " dolžina = " + zapis.length() +
				          " namesto " + pravaDolzinaZapisa + ".");
	            j_koncajVprimeruNapake(null);
		}

	}



	/**
	 * Starts with the record letter and appends one formatted piece per name in vPodatkiOposiljki,
	 * in Vector order, using the DolPodSBD and TipPodSBD rows at the same index; a name with no
	 * collected element is formatted from null. The O, D, K, T, N and Z builders follow the same
	 * pattern with their own Vector, map and arrays.
	 */
	private static String kreirajZapisP() {
		String zapisP="P";
		for (int i=0;i<vPodatkiOposiljki.size();i++)
			if(hmPodatkiOposiljki.containsKey(vPodatkiOposiljki.get(i).toString()))
				zapisP +=Formatiranje.vrniXML2ASCII((String)hmPodatkiOposiljki.get(vPodatkiOposiljki.get(i).toString()),DolPodSBD.podatkiOposiljki[i][0],true,TipPodSBD.podatkiOposiljki[i][0]);
			else
				zapisP +=Formatiranje.vrniXML2ASCII(null,DolPodSBD.podatkiOposiljki[i][0],true,TipPodSBD.podatkiOposiljki[i][0]);

		// Cleared so that the next record of this kind starts from an empty map.
		hmPodatkiOposiljki.clear();
		j_KontrolaDolzine(zapisP,'P');
		return zapisP;
	}


	private static String kreirajZapisO() {
		String zapisO="O";
		for (int i=0;i<vPodatkiOposiljatelju.size();i++)
			if(hmPodatkiOposiljatelju.containsKey(vPodatkiOposiljatelju.get(i).toString()))
				zapisO+=Formatiranje.vrniXML2ASCII((String)hmPodatkiOposiljatelju.get(vPodatkiOposiljatelju.get(i).toString()),DolPodSBD.podatkiOposiljatelju[i][0],true,TipPodSBD.podatkiOposiljatelju[i][0]);
			else
				zapisO+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.podatkiOposiljatelju[i][0],true,TipPodSBD.podatkiOposiljatelju[i][0]);

		hmPodatkiOposiljatelju.clear();
		j_KontrolaDolzine(zapisO,'O');
		return zapisO;
	}

	private static String kreirajZapisD() {
		String zapisD="D";
		for (int i=0;i<vPodatkiOdokumentu.size();i++)
			if(hmPodatkiOdokumentu.containsKey(vPodatkiOdokumentu.get(i).toString()))
				zapisD+=Formatiranje.vrniXML2ASCII((String)hmPodatkiOdokumentu.get(vPodatkiOdokumentu.get(i).toString()),DolPodSBD.podatkiOdokumentu[i][0],true,TipPodSBD.podatkiOdokumentu[i][0]);
			else
				zapisD+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.podatkiOdokumentu[i][0],true,TipPodSBD.podatkiOdokumentu[i][0]);

		hmPodatkiOdokumentu.clear();
		j_KontrolaDolzine(zapisD,'D');
		return zapisD;
	}

	/**
	 * Builds the B record from the sequence number, which is formatted with false where every
	 * other field passes true, then the PodatkiOzavarovaniOsebi fields, then the
	 * BolnisnicnaObravnavaIstegaTipa fields. Names TerapevtskiAliDiagnosticniPostopki and Zdravila
	 * are skipped because they become their own K and T records.
	 */
	private static String kreirajZapisB() {
		String zapisB="B";
		zapisB+=Formatiranje.vrniXML2ASCII(zaporednaStevilkaBolObravnave,DolPodSBD.zaporednaStevilkaBolObravnave[0][0],false,TipPodSBD.zaporednaStevilkaBolObravnave[0][0]);

		for (int i=0;i<vPodatkiOzavarovaniOsebi.size();i++)
			if(hmPodatkiOzavarovaniOsebi.containsKey(vPodatkiOzavarovaniOsebi.get(i).toString()))
				zapisB+=Formatiranje.vrniXML2ASCII((String)hmPodatkiOzavarovaniOsebi.get(vPodatkiOzavarovaniOsebi.get(i).toString()),DolPodSBD.podatkiOzavarovaniOsebi[i][0],true,TipPodSBD.podatkiOzavarovaniOsebi[i][0]);
			else
				zapisB+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.podatkiOzavarovaniOsebi[i][0],true,TipPodSBD.podatkiOzavarovaniOsebi[i][0]);

		for (int i=0;i<vBolnisnicnaObravnavaIstegaTipa.size();i++) {
			if (
				(!vBolnisnicnaObravnavaIstegaTipa.get(i).toString().equals("TerapevtskiAliDiagnosticniPostopki")) &&
				(!vBolnisnicnaObravnavaIstegaTipa.get(i).toString().equals("Zdravila"))
				) {
				if(hmBolnisnicnaObravnavaIstegaTipa.containsKey(vBolnisnicnaObravnavaIstegaTipa.get(i).toString()))
					if(i==20)
						zapisB+=Formatiranje.vrniXML2ASCII((String)hmBolnisnicnaObravnavaIstegaTipa.get(vBolnisnicnaObravnavaIstegaTipa.get(i).toString()),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0],true,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0],4);
					else
						zapisB+=Formatiranje.vrniXML2ASCII((String)hmBolnisnicnaObravnavaIstegaTipa.get(vBolnisnicnaObravnavaIstegaTipa.get(i).toString()),DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0],true,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0]);
					else
						zapisB+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0],true,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0]);
			}
		}

		// All three B inputs are reset so that the next block does not reuse them.
		zaporednaStevilkaBolObravnave="";
		hmPodatkiOzavarovaniOsebi.clear();
		hmBolnisnicnaObravnavaIstegaTipa.clear();
		j_KontrolaDolzine(zapisB,'B');
		return zapisB;
	}


	/**
	 * Called at the end of each TerapevtskiAliDiagnosticniPostopki element, so each such element
	 * yields one K record.
	 */
	private static String kreirajZapisK() {
		String zapisK="K";
		for (int i=0;i<vTerapevtskiAliDiagnosticniPostopek.size();i++)
			if(hmTerapevtskiAliDiagnosticniPostopek.containsKey(vTerapevtskiAliDiagnosticniPostopek.get(i).toString()))
				zapisK+=Formatiranje.vrniXML2ASCII((String)hmTerapevtskiAliDiagnosticniPostopek.get(vTerapevtskiAliDiagnosticniPostopek.get(i).toString()),DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][0],true,TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][0]);
			else
				zapisK+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][0],true,TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][0]);

		hmTerapevtskiAliDiagnosticniPostopek.clear();
		j_KontrolaDolzine(zapisK,'K');
		return zapisK;
	}

	/**
	 * Called at the end of each Zdravila element, so each such element yields one T record.
	 */
	private static String kreirajZapisT() {
		String zapisT="T";
		for (int i=0;i<vZdravila.size();i++)
			if(hmZdravila.containsKey(vZdravila.get(i).toString()))
				zapisT+=Formatiranje.vrniXML2ASCII((String)hmZdravila.get(vZdravila.get(i).toString()),DolPodSBD.zdravila[i][0],true,TipPodSBD.zdravila[i][0]);
			else
				zapisT+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.zdravila[i][0],true,TipPodSBD.zdravila[i][0]);

		hmZdravila.clear();
		j_KontrolaDolzine(zapisT,'T');
		return zapisT;
	}

	private static String kreirajZapisN() {
		String zapisN="N";
		for (int i=0;i<vSeznamNapak.size();i++)
			if(hmSeznamNapak.containsKey(vSeznamNapak.get(i).toString()))
				zapisN+=Formatiranje.vrniXML2ASCII((String)hmSeznamNapak.get(vSeznamNapak.get(i).toString()),DolPodSBD.seznamNapak[i][0],true,TipPodSBD.seznamNapak[i][0]);
			else
				zapisN+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.seznamNapak[i][0],true,TipPodSBD.seznamNapak[i][0]);

		hmSeznamNapak.clear();
		j_KontrolaDolzine(zapisN,'N');
		return zapisN;
	}

	private static String kreirajZapisZ() {
		String zapisZ="Z";
		for (int i=0;i<vKontrolniZapis.size();i++)
			if(hmKontrolniZapis.containsKey(vKontrolniZapis.get(i).toString()))
				zapisZ+=Formatiranje.vrniXML2ASCII((String)hmKontrolniZapis.get(vKontrolniZapis.get(i).toString()),DolPodSBD.kontrolniZapis[i][0],true,TipPodSBD.kontrolniZapis[i][0]);
			else
				zapisZ+=Formatiranje.vrniXML2ASCII(null,DolPodSBD.kontrolniZapis[i][0],true,TipPodSBD.kontrolniZapis[i][0]);

		hmKontrolniZapis.clear();
		j_KontrolaDolzine(zapisZ,'Z');
		return zapisZ;
	}


	/**
	 * SAX may split one text node across several calls, so the pieces are appended here and read
	 * only at endElement.
	 */
	public void characters(char[] chars, int start, int length) {
		m_contentBuffer.append(chars, start, length);
	}




  	public void startElement(String uri,
  							 String localName,
		                     String qualifiedName,
		                     Attributes attributes) {

		m_contentBuffer.setLength(0);

		// Group starts only switch vrstaZapisa; records are written at group ends, except B, which
		// may be written when a child group starts.
		if (localName.equals("PodatkiOposiljki"))
			vrstaZapisa="P";
		else if(localName.equals("PodatkiOposiljatelju"))
			vrstaZapisa="O";
		else if(localName.equals("PodatkiOdokumentu"))
			vrstaZapisa="D";
		else if(localName.equals("PodatkiObolnisnicnihObravnavah"))
			vrstaZapisa="B";
		else if(localName.equals("ZaporednaStevilkaBolObravnave"))
			zaporednaStevilkaBolObravnave="";
		else if(localName.equals("PodatkiOzavarovaniOsebi"))
			vrstaZapisa="BZO";
		else if(localName.equals("BolnisnicnaObravnavaIstegaTipa"))
			vrstaZapisa="BAO";
		else if(localName.equals("TerapevtskiAliDiagnosticniPostopki")) {
				// The B record must precede its K and T records, so it is written at the first
				// child group while the state still starts with B. The state then becomes K or T,
				// so later children do not write it again. Example: a block with two Zdravila
				// writes B, T, T, and its end writes nothing more.
				if (vrstaZapisa.substring(0,1).equals("B")) {
					out.println(kreirajZapisB());
				}
				vrstaZapisa="K";
		}
		else if(localName.equals("Zdravila")) {
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB());
			}
			vrstaZapisa="T";
		}
		else if(localName.equals("SeznamNapak"))
			vrstaZapisa="N";
		else if(localName.equals("KontrolniZapis"))
			vrstaZapisa="Z";



  	}

  	/**
  	 * Container names are tested first, so a group element never lands in a field map; any other
  	 * element is a leaf, and its trimmed text is stored under its local name in the current
  	 * group's map.
  	 */
  	public void endElement(String uri, String localName, String qualifiedName) {
		if (localName.equals("PodatkiOposiljki"))
			out.println(kreirajZapisP());
		else if(localName.equals("PodatkiOposiljatelju"))
			out.println(kreirajZapisO());
		else if(localName.equals("PodatkiOdokumentu"))
			out.println(kreirajZapisD());
		else if(localName.equals("PodatkiObolnisnicnihObravnavah"))
			;
		else if(localName.equals("ZaporednaStevilkaBolObravnave"))
			zaporednaStevilkaBolObravnave=m_contentBuffer.toString().trim();
		else if(localName.equals("PodatkiOzavarovaniOsebi"))
			vrstaZapisa="B";
		else if(localName.equals("BolnisnicnaObravnavaIstegaTipa")) {
			// Writes B only if no K or T child has already done so, since such a child leaves the
			// state starting with K or T.
			if (vrstaZapisa.substring(0,1).equals("B")) {
				out.println(kreirajZapisB());
			}
		}
		else if(localName.equals("TerapevtskiAliDiagnosticniPostopki"))
			out.println(kreirajZapisK());
		else if(localName.equals("Zdravila"))
			out.println(kreirajZapisT());
		else if(localName.equals("SeznamNapak"))
			out.println(kreirajZapisN());
		else if(localName.equals("KontrolniZapis"))
			out.println(kreirajZapisZ());
		else if(localName.equals("RIPSBD") || localName.equals("Specifikacija"))
			;
		else if (vrstaZapisa.equals("P"))
			dolociPodatkiOposiljki(localName,m_contentBuffer.toString().trim());
		else if(vrstaZapisa.equals("O"))
			dolociPodatkiOposiljatelju(localName,m_contentBuffer.toString().trim());
		else if(vrstaZapisa.equals("D"))
			dolociPodatkiOdokumentu(localName,m_contentBuffer.toString().trim());
		else if (vrstaZapisa.substring(0,1).equals("B")) {
			if(vrstaZapisa.equals("BZO"))
				dolociPodatkiOzavarovaniOsebi(localName,m_contentBuffer.toString().trim());
			if(vrstaZapisa.equals("BAO"))
				dolociBolnisnicnaObravnavaIstegaTipa(localName,m_contentBuffer.toString().trim());
		}
		else if(vrstaZapisa.equals("K"))
			dolociTerapevtskiAliDiagnosticniPostopek(localName,m_contentBuffer.toString().trim());
		else if(vrstaZapisa.equals("T"))
			dolociZdravila(localName,m_contentBuffer.toString().trim());
		else if(vrstaZapisa.equals("N"))
			dolociSeznamNapak(localName,m_contentBuffer.toString().trim());
		else if(vrstaZapisa.equals("Z"))
			dolociKontrolniZapis(localName,m_contentBuffer.toString().trim());

 	}


    /**
     * Each doloci method stores one leaf into its group's map; a repeated local name within one
     * record overwrites the earlier value.
     */
    private static void dolociPodatkiOposiljki(String localName, String content){
     	hmPodatkiOposiljki.put(localName, content.toString().trim());
    }
    private static void dolociPodatkiOposiljatelju(String localName, String content){
        hmPodatkiOposiljatelju.put(localName, content.toString().trim());
    }
    private static void dolociPodatkiOdokumentu(String localName, String content){
		hmPodatkiOdokumentu.put(localName,content.toString().trim());
	}
	private static void dolociPodatkiOzavarovaniOsebi(String localName, String content){
		hmPodatkiOzavarovaniOsebi.put(localName,content.toString().trim());
	}
	private static void dolociBolnisnicnaObravnavaIstegaTipa(String localName, String content){
		hmBolnisnicnaObravnavaIstegaTipa.put(localName,content.toString().trim());
	}
	private static void dolociTerapevtskiAliDiagnosticniPostopek(String localName, String content){
		hmTerapevtskiAliDiagnosticniPostopek.put(localName,content.toString().trim());
	}
	private static void dolociZdravila(String localName, String content){
		hmZdravila.put(localName,content.toString().trim());
	}
	private static void dolociSeznamNapak(String localName, String content){
		hmSeznamNapak.put(localName,content.toString().trim());
	}
	private static void dolociKontrolniZapis(String localName, String content){
		hmKontrolniZapis.put(localName,content.toString().trim());
	}


 	/**
 	 * The Vectors are static and only appended to, so this must run once per JVM before parsing,
 	 * which main does.
 	 */
 	private static void polniImena() {
		for (int i=0;i<OznakeSBD.podatkiOposiljki.length;i++)
			vPodatkiOposiljki.add(OznakeSBD.podatkiOposiljki[i]);
		for (int i=0;i<OznakeSBD.podatkiOposiljatelju.length;i++)
			vPodatkiOposiljatelju.add(OznakeSBD.podatkiOposiljatelju[i]);
		for (int i=0;i<OznakeSBD.podatkiOdokumentu.length;i++)
			vPodatkiOdokumentu.add(OznakeSBD.podatkiOdokumentu[i]);
		for (int i=0;i<OznakeSBD.podatkiOzavarovaniOsebi.length;i++)
			vPodatkiOzavarovaniOsebi.add(OznakeSBD.podatkiOzavarovaniOsebi[i]);
		for (int i=0;i<OznakeSBD.bolnisnicnaObravnavaIstegaTipa.length;i++)
			vBolnisnicnaObravnavaIstegaTipa.add(OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]);
		for (int i=0;i<OznakeSBD.terapevtskiAliDiagnosticniPostopki.length;i++)
			vTerapevtskiAliDiagnosticniPostopek.add(OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]);
		for (int i=0;i<OznakeSBD.zdravila.length;i++)
			vZdravila.add(OznakeSBD.zdravila[i]);
		for (int i=0;i<OznakeSBD.kontrolniZapis.length;i++)
			vKontrolniZapis.add(OznakeSBD.kontrolniZapis[i]);
		for (int i=0;i<OznakeSBD.seznamNapak.length;i++)
			vSeznamNapak.add(OznakeSBD.seznamNapak[i]);
	}

    /**
     * All three callbacks discard the parser's details and throw, so even a warning stops the
     * parse; main's SAXException handler then calls PreveriPoShemiSBD.preveri.
     */
    public void error(SAXParseException exception) throws SAXException {
    	throw new SAXException("Nastala je napaka");
    }
    public void fatalError(SAXParseException exception) throws SAXException {
      throw new SAXException("Nastala je kriticna napaka");
    }
    public void warning(SAXParseException exception) throws SAXException {
      throw new SAXException("Opozorilo");
    }
    /**
     * Writes straight to the log instead of the buffer, so the line appears before the buffered
     * report lines, and marks the run as failed.
     */
    public void zapisiNapako(String tekst) {
		napaka = true;
		por.println(tekst);
    }



}
