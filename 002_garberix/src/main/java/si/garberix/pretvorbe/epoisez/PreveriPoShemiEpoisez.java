/*
 * Checks an XML file against its schema with a validating SAX parser and writes every reported
 * problem to a shared error log, then prints a final status report. Each public preveri overload
 * calls preverjanje. It builds a fresh instance, opens napake.log if no writer exists yet, checks
 * that the input file exists, parses it and then reports. Parser diagnostics come back to
 * zapisiNapako through an ObravnavaNapakEpoisez handler that wraps the instance. The writers
 * napake and tekstovnaDatoteka and the name fileNameTxt are static, so every instance shares them.
 */
package si.garberix.pretvorbe.epoisez;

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
 * <p>Title: Prenos ePoisez</p>
 *
 * <p>Description: Preverjanje ali je vhodna datoteka XML veljaven
 * dokument v skladu s podano shemo</p>
 */
public class PreveriPoShemiEpoisez {
	private Reader vhodniTok;
	
	/**
	 * Static, so once a log is open, later checks keep writing into the same file instead of
	 * opening a new one.
	 */
	public static Writer napake;
	
	/**
	 * Read only in zapisiNapako: in XML2ASCII mode at the error limit it is closed and the file
	 * named fileNameTxt is deleted.
	 */
	public static Writer tekstovnaDatoteka;
	
	public static String fileNameTxt;
	
	/**
	 * Starts true and is cleared by any reported error, a missing input file or a parse exception;
	 * its final value is what preveri returns.
	 */
	boolean statusPretvorbe = true;
	
	private String imeDirektorijaXMLSheme = "";
	
	/**
	 * Only "ASCII2XML" and "XML2ASCII" switch on the error limit that ends the process and the
	 * longer final report.
	 */
	private String pret = "";
	
	private String imeAsciiDatoteke;
	
	private String imeXmlDatoteke;
	
	private int stNapak = 0;
	
	/**
	 * Replaced by the value passed to preverjanje, which is 200 for the overloads without a limit
	 * argument.
	 */
	private int maxStNapak = 200;
	
	/**
	 * Cleared when an error text contains VerzijaPosiljke, which adds the version warning as the
	 * report's last line.
	 */
	private boolean verPosiljke = true;
	
	
	/**
	 * Report size is 1 line below the limit or when pret is neither ASCII2XML nor XML2ASCII, 2 at
	 * the limit for ASCII2XML, and 3 at the limit for XML2ASCII. One more line is added when
	 * verPosiljke was cleared. Example: XML2ASCII
	 * with 200 errors, limit 200 and a bad version gives 4 lines, with the version warning last.
	 */
	public void koncnoPorocilo() {
		String[] tekst;
		int st;
		if ( statusPretvorbe ) {
			tekst = new String[1];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
		}
		else {
			// A blank mode or a count under the limit leaves only the status line, plus the
			// version line if needed.
			if ( stNapak < maxStNapak || pret.trim().equals("")) {
					st = 1;
			}
			else {
				if ( pret.equals("XML2ASCII") ) {
					st = 3;
				}
				else if ( pret.equals("ASCII2XML") ) {
					st = 2;
				}
				else {
					st = 1;
				}
			}
		
			if ( !verPosiljke ) {
				st++;
			}
		
		
			tekst = new String [st];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";
			// tekst[1] exists here because st is at least 2 whenever this condition holds.
			if ( (stNapak >= maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")) ) {
				tekst[1] = "Stevilo vrstic napak v XML dokumentu je vecje ali enako " + maxStNapak + ".";
				if ( pret.equals("XML2ASCII") ) {
					tekst[2] = "Status pretvorbe " + imeXmlDatoteke + " v " + imeAsciiDatoteke + ": NI USPESNO";
				}
			}
			
			if ( !verPosiljke ) {
				tekst[ st - 1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
			}
		}
		
		// Console output happens only inside the null check, so without a log writer the report is
		// not printed at all.
		try  {
			if ( napake != null ) {
	 			for ( int i=0; i<tekst.length; i++ ) {
					napake.write(tekst[i] +"\r\n");
					System.out.println(tekst[i]);
				}
			}
			else {
				navodila();
			}
			if ( napake != null ) {
				napake.flush();
			}
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}
		
		// Closes the reader opened by preveriParameterVhodnaDatoteka; the parser reads the file
		// through its own stream or URI.
		try {
			if ( vhodniTok != null ) {
				vhodniTok.close();
			}
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Napaka pri sproscanju virov !");
			e.printStackTrace();
		}
		
	}
	
	private static boolean preverjanje(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii, int predanoMaxStNapak) {
		PreveriPoShemiEpoisez preveritelj = new PreveriPoShemiEpoisez();
		preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
		preveritelj.pret = pret;
		preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
		preveritelj.imeXmlDatoteke = imeDatotekeXml; 
		preveritelj.verPosiljke = true;
		preveritelj.maxStNapak = predanoMaxStNapak;
		try {
			// Any failure to create the log is swallowed. Errors are then not written anywhere,
			// but they are still counted and still clear the status.
			if ( napake == null ) {
				preveritelj.narediDatotekoNapak();
			}
		}
		catch (Exception e) {
		}
		
		try {
			// For a missing file, the nested zapisiNapako call has already counted the error, so
			// the report shows NI USPESNO and false is returned.
			if ( ! preveritelj.preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke) ) {
				navodila();
				preveritelj.statusPretvorbe = false;
				preveritelj.koncnoPorocilo();
				return preveritelj.statusPretvorbe;
			}
			preveritelj.sparsaj(preveritelj.imeXmlDatoteke,preveritelj);
			preveritelj.koncnoPorocilo();
		}
		catch (java.io.FileNotFoundException e1) {
			System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
			preveritelj.statusPretvorbe = false;
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
			e.printStackTrace();
		}
		return preveritelj.statusPretvorbe;
	}
	
	public static boolean preveri(String imeDatoteke) {
		return preverjanje(imeDatoteke, "" ,"" ,"", 200);
	}
	
	public static boolean preveri(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii) {
		return preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, 200);
	}
	
	public static boolean preveri(String imeDatoteke, int predanoMaxStNapak) {
		return preverjanje(imeDatoteke, "" ,"", "", predanoMaxStNapak);
	}
	
	public static boolean preveri(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii, int predanoMaxStNapak) {
		return preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, predanoMaxStNapak);
	}
	
	
	private static void navodila() {
	}
	
	
	private void narediDatotekoNapak() throws Exception {
		napake = new PrintWriter(new OutputStreamWriter(new FileOutputStream("napake.log")));
	}
	
	public void zapisiNapako(String tekst) {
		statusPretvorbe = false;
		stNapak++;
		try  {
			// With a limit of zero or below, errors are counted but not logged. In either mode the
			// limit check below is then met on the first error.
			if ( maxStNapak > 0 ) {
				if ( napake != null ) {
					napake.write(tekst +"\r\n");
				}
				else {
					navodila();
				}
				if ( napake != null ) {
					napake.flush();
				}
			
				if ( tekst.indexOf("VerzijaPosiljke") > -1 ) {
					verPosiljke = false;
				}
			}
			
			
			// Example: limit 200 in XML2ASCII mode. The 200th error writes the report, closes the
			// log, deletes the partial text file and exits with status 1, so control never returns
			// to the caller.
			if (((stNapak >= maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")))) {
				koncnoPorocilo();
				if ( napake != null ) {
					napake.close();
				}
				if ( pret.equals("XML2ASCII") && tekstovnaDatoteka != null && fileNameTxt != null ) {
					tekstovnaDatoteka.close();
					File datoteka = new File(fileNameTxt);
					datoteka.delete();
				}
				System.exit(1);
			}
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Validation uses the XML schema feature with external general and parameter entities switched
	 * off. Parser diagnostics go to the handler, and exceptions here only print, log and clear the
	 * status.
	 */
	private void sparsaj(String uri, Object pretvornik) {
		
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setValidating(true);
          
			spf.setFeature("http://apache.org/xml/features/validation/schema", true);
			// zunanje entitete se ne nalagajo
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          
			// Poisci vmesnik za parsiranje
			SAXParser parser = spf.newSAXParser();
			
			// Naredi parsanje, predaj ime datoteke za parsanje, vmesnik za obravnavo napak
			if ( ! imeDirektorijaXMLSheme.trim().equals("") ) {
				// A non-blank schema directory makes the parser read the file by its name as a
				// URI. Otherwise it reads from a new FileInputStream with an empty system ID.
				parser.parse(uri, new ObravnavaNapakEpoisez(pretvornik));
			}
			else {
				parser.parse(new FileInputStream(uri), new ObravnavaNapakEpoisez(pretvornik), "");
			}
		}
		catch(SAXException sxe) {
			// The cast relies on pretvornik being this class, which preverjanje always passes.
			System.out.println("Error: " + sxe.getMessage());
			((PreveriPoShemiEpoisez)pretvornik).statusPretvorbe = false;
        }
        catch( java.io.IOException ioe) {
			System.out.println("IO Error: "+ioe.getMessage());
			try  {
				if ( napake != null ) {
					napake.write(ioe.toString() +"\r\n");
				}
				else {
					navodila();
				}
				if ( napake != null ) {
					napake.flush();
				}
			}
			catch (IOException e) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				e.printStackTrace();
			}
			((PreveriPoShemiEpoisez) pretvornik).statusPretvorbe = false;
        } 
		catch( Exception e ) {
			System.out.println("Error: "+e.getMessage());
			try  {
				if ( napake != null ) {
					napake.write(e.toString() +"\r\n");
				}
				else {
					navodila();
				}
				if ( napake != null ) {
					napake.flush();
				}
			}
			catch (IOException ex) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				ex.printStackTrace();
			}
			((PreveriPoShemiEpoisez) pretvornik).statusPretvorbe = false;
		}
     }
	
	
	/**
	 * Opens a reader only to confirm that the file is readable; a missing file is also routed
	 * through zapisiNapako, so it counts as one error.
	 */
	private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)
    	throws java.io.FileNotFoundException, UnsupportedEncodingException {
		File datoteka = new File(nazivDatoteke);
    	if(datoteka.isFile()) {
      		FileInputStream fis = new FileInputStream(nazivDatoteke);
      		vhodniTok =	new InputStreamReader(fis);
      		return true;
    	}
    	else {
      		System.out.println("NAPAKA: Navedena vhodna datoteka: "
	      	                   +nazivDatoteke+ " ne obstaja!\n");
      		zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke +" ne obstaja!" );
			
		}
      	return false;
	}
	
	
	/**
	 * Includes the missing-file error as well as every parser error and warning.
	 */
	public int getStNapak() {
		return stNapak;
	}


}// PreveriPoShemiEpoisez
