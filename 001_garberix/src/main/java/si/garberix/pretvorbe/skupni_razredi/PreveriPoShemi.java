package si.garberix.pretvorbe.skupni_razredi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Preverjanje elektronske posiljke glede na podano shemo.
 */

public class PreveriPoShemi {

	/**
	 * Statusna spremenljivka; pove ali je prislo do napake,
	 * true-ni bilo napake,
	 * false-je prislo do napake.
	 */
	boolean     statusPretvorbe;

	/**
	 * Objekt za zapis napak v datoteko napak.
	 */
	public static Writer napake;

	/**
	 * Ime datoteke XML za pretvorbo
	 */
	private String          imeXmlDatoteke;

	/**
	 * Ime datoteke ASCII; vhodna ali izhodna datoteka.
	 */
	private String          imeAsciiDatoteke;

	/**
	 * Ime direktorija z XML shemami tabel.
	 */
	private String          imeDirektorijaXMLSheme;

	/**
	 * Vhodni tok preverjane datoteke XML.
	 */
	private Reader          vhodniTok;

	/**
	 * Vrsta pretvorbe.
	 */
	private String          pret;

	/**
	 * Stevec napak.
	 */
	private int             stNapak;

	/**
	 * Najvecje stevilo napak pri katerem se izvajanje preneha.
	 */
	private int             maxStNapak;

	/**
	 * Zastavica za preverjanje verzije posiljke
	 */
	private boolean verPosiljke;

	/**
	* Privzeti konstruktor.
	*/
	public PreveriPoShemi() {

		statusPretvorbe = true;
		imeDirektorijaXMLSheme = "";
		pret    = "";
		stNapak = 0;
		maxStNapak = 200;
		verPosiljke = true;

	}

	/**
	 * Metoda za vracanje stevila napak v datoteki.
	 */
	public int getStNapak() {

		return stNapak;

	}

	/**
	 * Metoda za prikaz koncnega porocila o parsanju oziroma pretvorbi.
	 */
	public void koncnoPorocilo() {

		String[]  tekst;

		// The line count in st must match the slots filled below. For example, XML2ASCII over the
		// error limit with a flagged version gives 1+2+1 = 4 lines, and the version warning lands
		// in tekst[3].
		if ( statusPretvorbe ) {
			tekst    =    new String[1];
			tekst[0]    =    "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
		} else {
			int     st    =    1;
			if ( stNapak > maxStNapak  && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")) ) {
				if ( pret.equals("XML2ASCII") ) {
					st++;
				}
				st++;
			}
			if ( ! verPosiljke )
				st++;
			tekst           =    new String[st];
			tekst[0]        =    "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";
			if ( stNapak > maxStNapak  && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")) ) {
				tekst[1]        =	"Stevilo napak v XML dokumentu vecje od " +maxStNapak+".";
				if ( pret.equals("XML2ASCII") ) {
					tekst[2]        =	"Status pretvorbe " +imeXmlDatoteke+ " v " +imeAsciiDatoteke+ ": NI USPESNO";
				}
			}
			if ( ! verPosiljke )
				tekst[st-1]     =	"PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
		}
		// Lines go to both the error file and the console. Without an error file nothing is
		// printed, since navodila has an empty body.
		try {
			if ( napake != null ) {
				// Zapisi sporocilo o koncu pretvorbe.
				for ( int i=0 ; i<tekst.length ; i++ ) {
					napake.write( tekst[i]+"\r\n" );
					System.out.println( tekst[i] );
				}
			} else {
				navodila();
			}
			if ( napake != null ) {
				napake.flush();
			}
		} catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}

		// This closes the reader opened by preveriParameterVhodnaDatoteka, so the report must run
		// only after parsing has finished.
		try {
			if ( this.vhodniTok != null	) {
				this.vhodniTok.close();
			}
		} catch (IOException e) {
			System.out.println("NAPAKA: Napaka pri sproscanju virov !");
			e.printStackTrace();
		}

	}

	/**
	 * Metoda, ki ustvari datoteko za beleženje napak
	 * 
	 * @exception Exception Izjema
	 */
	private void narediDatotekoNapak() throws Exception {

		// napake is static, so this file is created only once per process and shared by every
		// later check. Opening it truncates any existing napake.log in the working directory.
		napake = new PrintWriter (
				new OutputStreamWriter(
						new FileOutputStream("napake.log")));

		return;
	}

	/**
	 * Metoda za navodila za uporabo metode. Klicana v primeru, de ni bila
	 * inicalizirana izhodna datoteka.
	 */
	private static void navodila() {
	}

	/**
	 * Metoda za preverjanje XML posiljke glede na podano shemo poskrbi da se sproscajo ustrezni viri in,
	 * ter metoda, ki preverja posiljko.
	 */
	public static boolean preveri( String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii ) {

		return preverjanje( imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii );

	}
	/**
	 * With an empty schema directory and conversion type, the input is parsed as a stream, and the
	 * error limit never ends the process.
	 */
	public static boolean preveri( String imeDatoteke ) {

		return preverjanje( imeDatoteke, "", "", "" );
	}
	
	/**
	 * Metoda, ki preveri, ce je navedena vhodna datoteka obstojeca
	 */
	private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke) throws
	FileNotFoundException, UnsupportedEncodingException {
		File datoteka = new File(nazivDatoteke);
		// isFile is false for directories as well as for missing paths. The reader uses the
		// platform default charset.
		if (datoteka.isFile()) {
			FileInputStream  fis = new FileInputStream( nazivDatoteke );
			this.vhodniTok       = new InputStreamReader( fis );
			return true;
		} else {
			System.out.println("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke +
			" ne obstaja!\n" );
			zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke +
			" ne obstaja!");
			return false;
		}
	}
	/**
	 * Metoda, ki sprozi preverjanje posiljke glede na podano shemo.
	 */
	private static boolean preverjanje( String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii ) {

		PreveriPoShemi preveritev = new PreveriPoShemi();

		preveritev.imeDirektorijaXMLSheme    = imeDirektorija;
		preveritev.pret                      = pret;
		preveritev.imeAsciiDatoteke          = imeDatotekeAscii;
		preveritev.imeXmlDatoteke            = imeDatotekeXml;
		preveritev.verPosiljke               = true;

		try {
			// If the error file cannot be created, the failure is swallowed and checking continues
			// without an error file.
			if(napake == null)
				preveritev.narediDatotekoNapak();
		} catch(Exception e) {
		}

		try {
			// The status starts as true and is cleared only by zapisiNapako or by the error
			// branches in sparsaj.
			if ( ! preveritev.preveriParameterVhodnaDatoteka( preveritev.imeXmlDatoteke ) ) {
				// Vhodna datoteka ne obstaja.
				// Izpisi navodila in koncno porocilo ter vrni status.
				navodila();
				preveritev.statusPretvorbe = false;
				preveritev.koncnoPorocilo();
				return preveritev.statusPretvorbe;
			}
			preveritev.sparsaj( preveritev.imeXmlDatoteke, preveritev );
			preveritev.koncnoPorocilo();
		} catch(FileNotFoundException e) {
			System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
			preveritev.statusPretvorbe = false;
		} catch(IOException e) {
			System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
			e.printStackTrace();
		}

		return preveritev.statusPretvorbe;

	}

	/**
	 * Metoda za (pre)parsanje datoteke
	 */
	private void sparsaj(String uri, Object preveritev) {

		try {

			// Najprej ustvarimo SAXParserFactory in ga postavimo v odvisnost od
			// imen (namespace).
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setValidating(true);

			// This is an Apache Xerces feature name. A parser that rejects it throws here, which
			// is caught below and sets the status to false.
			spf.setFeature("http://apache.org/xml/features/validation/schema", true);
			// Zunanje entitete se ne nalagajo.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			SAXParser parser = spf.newSAXParser();

			// Only when a schema directory is given is the document parsed by URI, so the parser
			// receives a system id for resolving relative references. Otherwise the stream gets an
			// empty system id.
			if(!imeDirektorijaXMLSheme.trim().equals("")) {
				parser.parse(uri, new ObravnavaNapak(preveritev));
			} else {
				parser.parse(new FileInputStream(uri), new ObravnavaNapak(preveritev), "");
			}

		} catch (SAXException e) {
			System.out.println("Error: " + e.getMessage());
			((PreveriPoShemi)preveritev).statusPretvorbe = false;
		}
		catch (IOException e) {
			System.out.println("IO Error: " + e.getMessage());
			try {
				if ( napake != null ) {
					napake.write( e.toString()+"\r\n" );
				} else {
					navodila();
				}
				if ( napake != null ) {
					napake.flush();
				}
			} catch (IOException en) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				en.printStackTrace();
			}
			((PreveriPoShemi)preveritev).statusPretvorbe = false;
		}
		catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			try {
				if ( napake != null ) {
					napake.write( e.toString()+"\r\n" );
				} else {
					navodila();
				}
				if ( napake != null ) {
					napake.flush();
				}
			} catch (IOException en) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				en.printStackTrace();
			}
			((PreveriPoShemi)preveritev).statusPretvorbe = false;
		}

	}

	/**
	 * Metoda za zapisovanje napak v datoteko napak.
	 */
	public void zapisiNapako( String tekst ) {

		statusPretvorbe    = false;
		stNapak++;

		try {
			if ( napake != null ) {
				napake.write( tekst+"\r\n" );
			} else {
				navodila();
			}
			if ( napake != null ) {
				napake.flush();
			}
			// Any error text mentioning VerzijaPosiljke adds the version warning to the final
			// report.
			if ( tekst.indexOf("VerzijaPosiljke") > -1 ) {
				verPosiljke    = false;
			}
			// With the default limit of 200, the 201st error in ASCII2XML or XML2ASCII mode prints
			// the report and ends the JVM with status 1, so the caller never gets a return value.
			if ( stNapak > maxStNapak  &&  (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")) ) {
				koncnoPorocilo();
				napake.close();
				System.exit(1);
			}
		} catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}

	}

}
