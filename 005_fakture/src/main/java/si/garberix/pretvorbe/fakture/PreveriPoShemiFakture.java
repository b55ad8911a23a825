/*
 * Validates an XML invoice file against its XML schema with a validating, namespace-aware SAX
 * parser, and writes the outcome to napake.log and the console. Every static preveri overload
 * calls preverjanje. That method builds a fresh checker, opens the shared log if none exists yet,
 * checks that the input path is a regular file, parses it, and then writes the final report
 * through koncnoPorocilo. zapisiNapako clears the success flag and counts errors. In the ASCII2XML
 * and XML2ASCII modes it ends the JVM once the count reaches the limit. The writers napake and
 * tekstovnaDatoteka are static, so every checker in the process shares them.
 */
package si.garberix.pretvorbe.fakture;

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

/*
 * PURPOSE: verifies xml invoice documents by schema; errors are written to napake.log
 */
public class PreveriPoShemiFakture {

	/**
	 * Opened on the input file by preveriParameterVhodnaDatoteka and closed at the end of
	 * koncnoPorocilo; parsing opens its own stream.
	 */
	private Reader vhodniTok;
	/**
	 * Shared log writer for every check in the process; once it exists, later calls write into the
	 * same file.
	 */
	public static Writer napake;
	/**
	 * Not assigned in this class; it is only used to close and delete a partial text output when
	 * an XML2ASCII run hits the error limit.
	 */
	public static Writer tekstovnaDatoteka;
	public static String fileNameTxt;
	/**
	 * Starts true and is set false by any recorded error; preveri returns this value.
	 */
	boolean statusPretvorbe = true;
	private String imeDirektorijaXMLSheme = "";
	/**
	 * Mode string; only "ASCII2XML" and "XML2ASCII" turn on the error limit and the extra report
	 * lines, and the shorter overloads pass "".
	 */
	private String pret = "";
	private String imeAsciiDatoteke;
	private String imeXmlDatoteke;
    private int stNapak = 0;
	private int maxStNapak = 200;
	/**
	 * Cleared when an error text contains VerzijaPosiljke, which adds a version hint as the last
	 * report line.
	 */
	private boolean verPosiljke = true;

	/**
	 * Builds the report lines, writes and flushes them to the log, echoes them to the console,
	 * then closes the input reader; it runs at the end of preverjanje or from zapisiNapako when
	 * the limit is hit.
	 */
	public void koncnoPorocilo() {
		String[] tekst;
		if (this.statusPretvorbe)
		   {
			tekst = new String[1];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
		   }
		else
		   {
		    int st;
			// The array size is counted first: 1 for the status line, 2 when a conversion mode hit
			// the limit, 3 for XML2ASCII, plus 1 for the version hint. Example: XML2ASCII with 200
			// of 200 errors and a version error gives st = 4.
			if ((this.stNapak >= this.maxStNapak) && ((this.pret.equals("ASCII2XML")) || (this.pret.equals("XML2ASCII"))))
			   {
				if (this.pret.equals("XML2ASCII"))
				   st = 3;
				else
				   st = 2;
			   }
			else
			   st = 1;
			if (!this.verPosiljke)
			   st++;
			tekst = new String[st];
			tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";
			if ((this.stNapak >= this.maxStNapak) && ((this.pret.equals("ASCII2XML")) || (this.pret.equals("XML2ASCII"))))
			   {
				tekst[1] = "Stevilo vrstic napak v XML dokumentu je vecje ali enako " + this.maxStNapak + ".";
				if (this.pret.equals("XML2ASCII"))
					tekst[2] = "Status pretvorbe " + this.imeXmlDatoteke + " v " + this.imeAsciiDatoteke +
					           ": NI USPESNO";
			   }
			if (!this.verPosiljke)
				tekst[st-1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
		   }
		try
		   {
			// The console echo sits inside this branch, so without a log the report is not shown
			// anywhere.
			if (napake != null)
			   {
			    for (int i=0; i<tekst.length; i++)
			       {
		            napake.write(tekst[i] + "\r\n");
		            System.out.println (tekst[i]);
			       }
			   }
			else
			   PreveriPoShemiFakture.navodila();
			if (napake != null)
		       napake.flush();
		   }
		catch (IOException e) {
		                        System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
		                        e.printStackTrace();
					          }
		try
		   {
			if (vhodniTok != null)
		       {
			    vhodniTok.close();
		       }
		   }
		catch (IOException e) {
		                        System.out.println("NAPAKA: Napaka pri sproscanju virov !");
		                        e.printStackTrace();
					          }
	}

	/**
	 * Sets up a new checker for one file. Its statusPretvorbe is the result: true only if no error
	 * was recorded.
	 */
	private static boolean preverjanje(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii, int predanoMaxStNapak)
		   {
		    PreveriPoShemiFakture preveritelj = new PreveriPoShemiFakture();
            preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
            preveritelj.pret = pret;
            preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
            preveritelj.imeXmlDatoteke = imeDatotekeXml;
            preveritelj.verPosiljke = true;
            preveritelj.maxStNapak = predanoMaxStNapak;
		    try
		       {
		        // Only the first check opens the log, and any failure is swallowed, leaving napake
		        // null so later writes are skipped.
		        if (napake == null)
		           preveritelj.narediDatotekoNapak();
		       }
		    catch (Exception e) {}
		    try
		       {
		        // A path that is not a regular file records an error and returns false after the
		        // report, without parsing.
		        if (!(preveritelj.preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke)))
		           {
				    PreveriPoShemiFakture.navodila();
				    preveritelj.statusPretvorbe = false;
				    preveritelj.koncnoPorocilo();
				    return preveritelj.statusPretvorbe;
		           }
				preveritelj.sparsaj(preveritelj.imeXmlDatoteke, preveritelj);
				preveritelj.koncnoPorocilo();
		       }
		    catch (FileNotFoundException e) {
		    	                             System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
		    	                             preveritelj.statusPretvorbe = false;
					                        }
		    catch (IOException e) {
		        System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
		        e.printStackTrace();
					              }
		    return preveritelj.statusPretvorbe;
		   }

	/**
	 * Checks with no schema directory, no conversion mode and the default limit of 200.
	 */
	public static boolean preveri(String imeDatoteke)
		   {
			return PreveriPoShemiFakture.preverjanje(imeDatoteke, "", "", "", 200);
		   }

	public static boolean preveri(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii)
		   {
            return PreveriPoShemiFakture.preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, 200);
		   }

	public static boolean preveri(String imeDatoteke, int predanoMaxStNapak)
		   {
			return PreveriPoShemiFakture.preverjanje(imeDatoteke, "", "", "", predanoMaxStNapak);
		   }

	public static boolean preveri(String imeDatotekeXml, String imeDirektorija, String pret, String imeDatotekeAscii, int predanoMaxStNapak)
		   {
		    return PreveriPoShemiFakture.preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, predanoMaxStNapak);
		   }

    private static void navodila()
		   {
		   }

	private void narediDatotekoNapak() throws Exception
		   {
	        // Opened without append, so an existing napake.log is truncated.
	        napake = new PrintWriter(new OutputStreamWriter(new FileOutputStream("napake.log")));
		   }

	/**
	 * Records one error. It is public and takes the already formatted message text.
	 */
	public void zapisiNapako( String tekst )
		   {
			this.statusPretvorbe = false;
			this.stNapak++;
			try
			   {
				// With a limit of 0 or less the text is not logged but is still counted. In a
				// conversion mode the first error then ends the run, because 1 >= 0.
				if (this.maxStNapak > 0)
				   {
					if (napake != null)
		                napake.write(tekst + "\r\n");
					else
						PreveriPoShemiFakture.navodila();
					if (napake != null)
					   napake.flush();
					if (tekst.indexOf("VerzijaPosiljke") > -1)
						this.verPosiljke = false;
				   }
				// The limit check follows the count, so with maxStNapak 200 the 200th error
				// triggers the report, the closing of the log and the exit.
				if ((this.stNapak >= this.maxStNapak) && ((this.pret.equals("ASCII2XML")) || (this.pret.equals("XML2ASCII"))))
				   {
				    koncnoPorocilo();
				    if (napake != null)
					   napake.close();
				    // Only XML2ASCII deletes the text file named by fileNameTxt, so no partial
				    // ASCII output is left behind.
				    if (this.pret.equals("XML2ASCII") && (tekstovnaDatoteka != null) && (fileNameTxt != null))
				       {
				        tekstovnaDatoteka.close();
				        File datoteka = new File(fileNameTxt);
				        datoteka.delete();
				       }
				    // Ends the process with status 1; the preveri call never returns.
				    System.exit(1);
				   }
		       }
		    catch (IOException e) {
		             System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
		             e.printStackTrace();
					  }
		   }

	// parse the specified uri with the specified parser
	private void sparsaj(String uri, Object preveritelj)
		   {
	        // The parser is configured so that schema errors reach the handler built from this
	        // checker instead of stopping at DTD checks alone.
	        try
		   	   {
		        SAXParserFactory spf = SAXParserFactory.newInstance();
	            spf.setNamespaceAware(true);
	            spf.setValidating(true);
	            // The Apache Xerces feature that switches validation to XML Schema; setValidating
	            // alone would not do this.
	            spf.setFeature("http://apache.org/xml/features/validation/schema", true);
	            // Turning off external general and parameter entities stops the parser from
	            // loading content those entities point to.
	            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		        SAXParser parser = spf.newSAXParser();
	            // With a schema directory set, the file name is passed as a URI. Otherwise the
	            // file is read through a FileInputStream with an empty system ID.
	            if (!(this.imeDirektorijaXMLSheme.trim().equals("")))
		           parser.parse(uri, new ObravnavaNapakFakture(preveritelj));
		        else
		           parser.parse(new FileInputStream(uri), new ObravnavaNapakFakture(preveritelj), "");
		       }
			catch (SAXException e) {
			                          // A SAX failure goes only to the console, not to the log,
			                          // but still marks the check as failed.
			                          System.out.println("Error: " + e.getMessage());
			                          ((PreveriPoShemiFakture)preveritelj).statusPretvorbe = false;
			                       }
			catch (IOException e) {
			                          System.out.println("IO Error: " + e.getMessage());
				                      try
				                         {
					                      if (napake != null)
		                                     napake.write(e.toString() + "\r\n");
					                      else
							                  PreveriPoShemiFakture.navodila();
					                      if (napake != null)
				                           napake.flush();
				                         }
			                          catch (IOException en) {
		                                   System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
		                                   en.printStackTrace();
					                      }
					                  ((PreveriPoShemiFakture)preveritelj).statusPretvorbe = false;
		                           }
		    catch (Exception e) {
		    	                  // Other failures, such as a ParserConfigurationException from
		    	                  // newSAXParser, are logged and fail the check like I/O errors.
		    	                  System.out.println("Error: " + e.getMessage());
				                  try
				                     {
		                              if (napake != null)
		                                  napake.write(e.toString() + "\r\n");
			                          else
					                      PreveriPoShemiFakture.navodila();
				                      if (napake != null)
				                         napake.flush();
				                     }
		                          catch (IOException en) {
		                                                   System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
		                                                   en.printStackTrace();
					                                      }
				                  ((PreveriPoShemiFakture)preveritelj).statusPretvorbe = false;
			            }
		   }

	private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)
			throws FileNotFoundException, UnsupportedEncodingException
           {
            // isFile is false both for a missing path and for a directory, so both take the error
            // branch.
            File datoteka = new File(nazivDatoteke);
            if (datoteka.isFile())
                           {
				            FileInputStream fis = new FileInputStream(nazivDatoteke);
				            vhodniTok = new InputStreamReader(fis);
				            return true;
			               }
		    else
               {
		        System.out.println("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!" + "\n");
		        zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!" );
		        return false;
               }
           }

    /**
     * Count of errors recorded so far, including any that were not logged because of a
     * non-positive limit.
     */
    public int getStNapak() {
	    return this.stNapak;
	   }

}
