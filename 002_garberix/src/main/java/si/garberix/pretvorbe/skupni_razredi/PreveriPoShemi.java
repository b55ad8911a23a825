/*
 * Validates an XML file against an XML Schema using a validating, namespace-aware SAX parser, then
 * writes a pass/fail report. Each `preveri` call builds a fresh instance and, if no writer exists
 * yet, opens `napake.log` as the static `napake`. It then checks that the file exists, parses it
 * and calls `koncnoPorocilo`. `napake` is shared by every instance and stays open between calls.
 * `zapisiNapako` counts and logs errors and clears the success flag. In ASCII2XML or XML2ASCII
 * mode, going past the error limit ends the process.
 */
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

public class PreveriPoShemi {
	
	private Reader vhodniTok;
	public static Writer napake;
	boolean statusPretvorbe = true;
	private String imeDirektorijaXMLSheme = "";
	private String pret = "";
	private String imeAsciiDatoteke;
	private String imeXmlDatoteke;
	/**
	 * Only more than 200 errors trigger the limit, so the 201st error in ASCII2XML or XML2ASCII
	 * mode reports and exits.
	 */
	private int stNapak = 0, maxStNapak = 200; 
	/**
	 * Cleared when a logged message mentions VerzijaPosiljke, which adds a version hint as the
	 * last line of the report.
	 */
	private boolean verPosiljke = true;

	public void koncnoPorocilo() {
		String[] tekst;
		
		if (statusPretvorbe) {
			tekst = new String[1];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
		}
		else {
			int st;
			// The array size is counted before filling. For example, XML2ASCII with 201 errors and
			// a version error gives 3 + 1 = 4 lines: status, limit, conversion failure and hint.
			if ((stNapak > maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII"))) {
				if (pret.equals("XML2ASCII"))
					st = 3;
				else 
					st = 2;
			}
			else
				st = 1;
			
			if (!verPosiljke)
				st++;
			
			tekst = new String[st];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";
			if ((stNapak > maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII"))) {
				tekst[1] = "Stevilo napak v XML dokumentu vecje od " + maxStNapak + ".";
				if (pret.equals("XML2ASCII")) 
					tekst[2] = "Status pretvorbe " + imeXmlDatoteke + " v " + imeAsciiDatoteke + 
						": NI USPESNO";
			}
			// The hint always goes in the last slot, so it follows whichever lines came before it.
			if (!verPosiljke)
				tekst[st-1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
		}
		
		try {
			//Izpis koncnega statusa
			if (napake != null) {
				// Each line is written to the log and echoed to stdout; with no writer, nothing is
				// printed.
				for (int i = 0; i < tekst.length; i++) {
					napake.write(tekst[i] + "\r\n");
					System.out.println(tekst[i]);
				}
			}
			else
				navodila();
			if (napake != null)
				napake.flush();
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}
		// Closes the reader opened by the existence check; the parser reads the file through its
		// own stream, so this reader is only released here.
		try {
			if (vhodniTok != null)
				vhodniTok.close();
		}
		catch(IOException e){
			System.out.println("NAPAKA: Napaka pri sproscanju virov !");
			e.printStackTrace();
		}
	  }

	/**
	 * Returns `statusPretvorbe`, so a missing file, any parse failure or any logged error yields
	 * false.
	 */
	private static boolean preverjanje(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii) {
		PreveriPoShemi preveritelj = new PreveriPoShemi();
		
		preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
		preveritelj.pret = pret;
		preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
		preveritelj.imeXmlDatoteke = imeDatotekeXml;
		preveritelj.verPosiljke = true;
		
		try {
			// The writer is created once and reused by later calls. A creation failure is
			// swallowed, leaving `napake` null, so messages reach only stdout.
			if (napake == null)
				preveritelj.narediDatotekoNapak();
		}
		catch(Exception e) {
		}
		
		try {
			if (!preveritelj.preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke)) {
				navodila();
				preveritelj.statusPretvorbe = false;			
				preveritelj.koncnoPorocilo();
				return preveritelj.statusPretvorbe;
			}
			
			// `sparsaj` catches its own exceptions, so the report still runs after a failed parse.
			preveritelj.sparsaj(preveritelj.imeXmlDatoteke, preveritelj);
			preveritelj.koncnoPorocilo();
		}
		catch(FileNotFoundException e) {
			System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
			preveritelj.statusPretvorbe = false;
		}
		catch(IOException e){
			System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
			e.printStackTrace();
		}
		return preveritelj.statusPretvorbe;
	}
	
	/**
	 * An empty directory makes the schema come from the document itself, and an empty mode means
	 * the error limit never exits.
	 */
	public static boolean preveri(String imeDatoteke) {
		return preverjanje(imeDatoteke, "", "", "");
	}

	public static boolean preveri(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii) {
		return preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii);
	}
	
	private static void navodila() {
	}
	
	private void narediDatotekoNapak () throws Exception {
		napake = new PrintWriter (new OutputStreamWriter (new FileOutputStream("napake.log"))); 
	}

	/**
	 * Any call marks the check as failed, even before the message is written.
	 */
	public void zapisiNapako(String tekst) {
		statusPretvorbe = false;
		stNapak++;
		try {
			//Zapisovanje napak v datoteko napake.log
			if (napake != null)
				napake.write(tekst + "\r\n");
			else
				navodila();
			if (napake != null)
				napake.flush();
			if (tekst.indexOf("VerzijaPosiljke") > -1)
				verPosiljke = false;
			// The report is printed and the writer is closed first, because `System.exit` means
			// the caller never regains control.
			if ((stNapak > maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII"))) {
				koncnoPorocilo();
				napake.close();
				System.exit(1); 
			}
		}
		catch (IOException e) {
			System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
			e.printStackTrace();
		}
	}
	
	private void sparsaj(String uri, Object preveritelj) {
		try {
	    	SAXParserFactory spf = SAXParserFactory.newInstance();
	    	spf.setNamespaceAware(true);
		    spf.setValidating(true);
		    // Turns on schema validation; the next two lines stop the parser from loading external
		    // entities.
		    spf.setFeature("http://apache.org/xml/features/validation/schema", true); 
		    spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    SAXParser parser = spf.newSAXParser();
		    // With a directory, the parser resolves the file by name; otherwise it reads a stream
		    // with an empty system ID.
		    if (!imeDirektorijaXMLSheme.trim().equals(""))	//preizkuj vir proti podani sheme v direktoriju	
		    	parser.parse(uri, new ObravnavaNapak(preveritelj));
		    else	//preizkuj vir proti shemi, ki je navedena v XML dokumentu; tu je treba direktno odpreti file
		    	parser.parse(new FileInputStream(uri), new ObravnavaNapak(preveritelj),"");	
		}
		catch (SAXException e) {
			// SAX failures are shown on stdout only and are not written to the log.
			System.out.println("Error: " + e.getMessage());
			((PreveriPoShemi)preveritelj).statusPretvorbe = false;
		}
		catch (IOException e){
			System.out.println("IO Error: " + e.getMessage());
			try {
				if (napake != null)
					napake.write(e.toString() + "\r\n");
				else	
					navodila();
				if (napake != null)
					napake.flush();
			}
			catch (IOException en) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				en.printStackTrace();
			}
			((PreveriPoShemi)preveritelj).statusPretvorbe = false;
		}
		catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			try {
				if (napake != null)
					napake.write(e.toString() + "\r\n");
				else	
					navodila();
				if (napake != null)
					napake.flush();
			}
			catch (IOException en) {
				System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
				en.printStackTrace();
			}
			((PreveriPoShemi)preveritelj).statusPretvorbe = false;
		}  	
	}
	
	private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)
	throws FileNotFoundException, UnsupportedEncodingException{
		// Ali vhodna datoteka obstaja
		File datoteka = new File(nazivDatoteke);
		// `isFile` is false for directories as well as for missing paths, so both are reported as
		// "does not exist".
		if (datoteka.isFile()) {
		    FileInputStream fis = new FileInputStream(nazivDatoteke);
		    vhodniTok = new InputStreamReader(fis);
		    return true;
		}
		else {
			System.out.println("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke +
					" ne obstaja!\n");
			zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke +
				" ne obstaja!");
			return false;
		}
		
	}
	public int getStNapak() {
		return stNapak;	
	}
}
