/*
 * Checks one XML file against its schema with a validating SAX parser, writing error lines to the
 * static writer napake, which is opened as napake.log when nothing has set it. Each preveri
 * overload calls preverjanje, which builds a fresh checker, stores the parameters, confirms the
 * input is a regular file, runs sparsaj with an ObravnavaNapakSPP handler and then writes the
 * summary with koncnoPorocilo. zapisiNapako counts errors and, in the two conversion modes, stops
 * the whole program once the count reaches the cap. The three static fields are shared by every
 * instance and outlive each call.
 */
package si.garberix.pretvorbe.spp;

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

public class PreveriPoShemiSPP
{
  // Branje vhodne XML datoteke
  private Reader vhodniTok;
  /**
   * Shared by every instance; narediDatotekoNapak assigns it only while it is null, so a writer
   * set by a caller or by an earlier call is reused. Lines are ended with "\r\n".
   */
  public static Writer napake;
  /**
   * Touched only by zapisiNapako at the cap in XML2ASCII mode, which closes it and deletes the
   * file named by fileNameTxt; the caller must set both, and if either is null that step is
   * skipped.
   */
  public static Writer tekstovnaDatoteka;
  public static String fileNameTxt;

  /**
   * Starts true and is only ever set to false: by zapisiNapako, by any exception caught in
   * sparsaj, or when the input file is missing.
   */
  boolean statusPretvorbe = true;

  // Parametri 
  private String imeDirektorijaXMLSheme="";
  /**
   * Only "ASCII2XML" and "XML2ASCII" enable the error cap and the extra summary lines; the short
   * preveri overloads pass "".
   */
  private String pret="";
  private String imeAsciiDatoteke;
  private String imeXmlDatoteke;

  /**
   * Counts every zapisiNapako call, including the one for a missing input file.
   */
  private int stNapak    = 0; // stevec napak
  private int maxStNapak = 200;

  /**
   * Cleared when an error text contains "VerzijaPosiljke", which adds a final hint line to the
   * summary.
   */
  private boolean verPosiljke = true;

  /**
   * Vpise koncno porocilo o preverjanju na zaslon, ter v datoteko napake ce obstaja
   * Zapre vhodni tok
   *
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
      // st is the number of summary lines. Example: pret "XML2ASCII", stNapak 200, maxStNapak 200
      // and verPosiljke false give st = 3, then 4 lines; with pret "" and verPosiljke false, st =
      // 2.
      if (this.stNapak >= this.maxStNapak && (pret.equals("ASCII2XML") ||
                                        pret.equals("XML2ASCII")))
      {
        //ascii 2 xml in xml2 ascii
        if (pret.equals("XML2ASCII"))
        {
          st = 3;
        }
        else st = 2;
      }
      else st = 1;

      if(!this.verPosiljke){
        st++;
      }
      tekst = new String[st];
      tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";

      if (this.stNapak >= this.maxStNapak && (pret.equals("ASCII2XML") ||
                                        pret.equals("XML2ASCII")))
      {
        tekst[1] = "Stevilo vrstic napak v XML dokumentu je vecje ali enako "+this.maxStNapak+".";
        if (pret.equals("XML2ASCII"))
        {
          tekst[2] = "Status pretvorbe "+imeXmlDatoteke+ " v "+imeAsciiDatoteke+": NI USPESNO";
        }
      }
      if (!this.verPosiljke){
        // st-1 is always the last slot, so the hint never overwrites the count or conversion
        // lines.
        tekst[st-1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
      }
    }
    try {
      // The summary reaches the console only when napake exists, since both outputs share this
      // loop.
      if (napake != null)
      {
        for (int i = 0; i < tekst.length; i++)
        {
          napake.write(tekst[i]+"\r\n");
          System.out.println(tekst[i]);
        }
      }
      else PreveriPoShemiSPP.navodila();

      // Flushed, not closed, because the static writer stays in use for later checks.
      if(napake != null) napake.flush();
    }
    catch (IOException e) {
      System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
      e.printStackTrace();
    }
    try {
      // vhodniTok is opened by preveriParameterVhodnaDatoteka; sparsaj parses through its own
      // stream, so this reader is only closed here.
      if( vhodniTok != null ) {
        vhodniTok.close();
      }
    }
    catch (IOException e) {
      System.out.println("NAPAKA: Napaka pri sproscanju virov !");
      e.printStackTrace();
    }
  } // metoda - public void koncnoPorocilo()

  private static boolean preverjanje(String imeDatotekeXml, String imeDirektorija,
                                             String pret, String imeDatotekeAscii, int predanoMaxStNapak)
  {
    // A new instance per call resets the counter and status, while the static writers carry over
    // from earlier calls.
    PreveriPoShemiSPP preveritelj = new PreveriPoShemiSPP();

    preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
    preveritelj.pret = pret;
    preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
    preveritelj.imeXmlDatoteke = imeDatotekeXml;
    preveritelj.verPosiljke = true;
    preveritelj.maxStNapak = predanoMaxStNapak;

    try {
      // Any failure to create napake.log is ignored; napake then stays null and every file write
      // below is skipped.
      if (napake == null) preveritelj.narediDatotekoNapak();
    }catch (Exception e) {
    }

    try {
      //Za prenesen parameter preveri ce je datoteka.
      if (!preveritelj.preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke)) {
        navodila();
        preveritelj.statusPretvorbe = false;
        preveritelj.koncnoPorocilo();
        return preveritelj.statusPretvorbe;
      }

      // Passes itself so the handler and the catch blocks in sparsaj reach this instance's status.
      preveritelj.sparsaj(preveritelj.imeXmlDatoteke,preveritelj);
      preveritelj.koncnoPorocilo();
    }

    catch (FileNotFoundException e) {
      System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
      preveritelj.statusPretvorbe = false;
      preveritelj.koncnoPorocilo();
    }

    catch (IOException e) {
      // In this branch the status is left unchanged and no summary is written.
      System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
      e.printStackTrace();
    }
    return preveritelj.statusPretvorbe;
  }


  public static boolean preveri(String imeDatoteke) {
    // Defaults: no schema directory, no conversion mode, cap of 200.
    return PreveriPoShemiSPP.preverjanje(imeDatoteke,"","","",200);
  }

  public static boolean preveri(String imeDatotekeXml,String imeDirektorija ,
                         String pret,String imeDatotekeAscii) {
    return PreveriPoShemiSPP.preverjanje(imeDatotekeXml,imeDirektorija,pret,imeDatotekeAscii,200);
  }

  public static boolean preveri(String imeDatoteke,int predanoMaxStNapak) {
    return PreveriPoShemiSPP.preverjanje(imeDatoteke,"","","",predanoMaxStNapak);
  }

  public static boolean preveri(String imeDatotekeXml,String imeDirektorija ,
                         String pret,String imeDatotekeAscii,int predanoMaxStNapak) {
    return PreveriPoShemiSPP.preverjanje(imeDatotekeXml,imeDirektorija,pret,imeDatotekeAscii,predanoMaxStNapak);
  }

  /**
   * Navodila za uporabo; metoda ne izpise nicesar.
   */
  private static void navodila() {
  }

  /**
   * Metoda za ustvarjanje datoteke napak.
   * @throws Exception
   */
  private void narediDatotekoNapak() throws Exception
  {
    // Created in the working directory with the platform's default encoding, replacing any earlier
    // file of that name.
    PreveriPoShemiSPP.napake = new java.io.PrintWriter(
        new OutputStreamWriter(
            new FileOutputStream("napake.log")));
  } // metoda - private void narediDatotekoNapak()

  /**
   * Zapise napako v datoteko napak; ob dosezenem najvecjem stevilu napak
   * pri pretvorbi izpise koncno porocilo in konca program.
   */
  public void zapisiNapako(String tekst) {
    // Every call marks failure and counts, even when maxStNapak is zero or negative; such a cap
    // only stops the writing below.
    this.statusPretvorbe = false;
    this.stNapak++;
    try {
      if (this.maxStNapak > 0)
      {
        if(napake != null)
        {
          napake.write(tekst+"\r\n");
        }
        else PreveriPoShemiSPP.navodila();

        if(napake != null) napake.flush();
        if (tekst.indexOf("VerzijaPosiljke") > -1) this.verPosiljke = false;
      }
      // Example: maxStNapak 200 and pret "XML2ASCII": on the 200th call the summary is written,
      // napake is closed, the partial text file is deleted and the JVM exits with status 1. With
      // pret "" the run is never stopped here.
      if (this.stNapak >= this.maxStNapak &&
          (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")) )
      {
        this.koncnoPorocilo();
        if(napake != null) napake.close();

        if (pret.equals("XML2ASCII") && tekstovnaDatoteka != null  && fileNameTxt != null)
        {
          tekstovnaDatoteka.close();
          java.io.File datoteka = new java.io.File(fileNameTxt);
          datoteka.delete();
        }

        System.exit(1);
      }
    }
    catch (IOException e) {
      System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
      e.printStackTrace();
    }
  } // metoda - public void zapisiNapako(String tekst)

  /**
   * Preveri XML datoteko po shemi.
   * @param uri String
   * @param preveritelj Object
   */
  private void sparsaj(String uri, Object preveritelj)
  {
    // preveritelj must be a PreveriPoShemiSPP, because the catch blocks cast it to clear its
    // status.
    try {
        // Dobimo novo instanco SAX factory
        SAXParserFactory spf = SAXParserFactory.newInstance();

        // Parser naj podpira imenske prostore
        spf.setNamespaceAware(true);

        // Together with the schema feature below this turns on schema validation in a parser that
        // accepts those feature names.
        spf.setValidating(true);

        // Vklopimo preverjanje po shemi
        spf.setFeature(
                       "http://apache.org/xml/features/validation/schema",
                       true);

        // Zunanjih entitet ne nalagamo
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        // Ustvarimo parser
        SAXParser parser = spf.newSAXParser();

        // With a schema directory the file name is given as the system ID; without one, the stream
        // is parsed with an empty system ID.
        if(!this.imeDirektorijaXMLSheme.trim().equals(""))
        {
          //Parsa z URI datoteke
          parser.parse(uri,new ObravnavaNapakSPP(preveritelj));
        }
        else
        {
          //Parsa iz toka s praznim sistemskim ID.
          parser.parse(new FileInputStream(uri),new ObravnavaNapakSPP(preveritelj),"");
        }
    }
    catch (org.xml.sax.SAXException se) {
        // SAX napake se tu ne zapisujejo, preverjanje pa ni uspesno
        ((PreveriPoShemiSPP)preveritelj).statusPretvorbe = false;
    }
    catch (java.io.IOException e)
    {
        // I/O failures are printed and also written to napake when it exists.
        System.out.println("IO Error: " + e.getMessage());

        try{
          if (napake != null)
          {
            napake.write(e.toString()+"\r\n");
          }
          else PreveriPoShemiSPP.navodila();

          if(napake != null) napake.flush();
        }
        catch (IOException en) {
          System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
          en.printStackTrace();
        }

        ((PreveriPoShemiSPP)preveritelj).statusPretvorbe = false;
    }
    catch (Exception e)
    {
        // Any other failure, such as an unsupported parser feature, is handled the same way.
        System.out.println("Error: " + e.getMessage());

        try{
          if (napake != null)
          {
            napake.write(e.toString()+"\r\n");
          }
          else PreveriPoShemiSPP.navodila();

          if(napake != null) napake.flush();
        }
        catch (IOException en) {
          System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
          en.printStackTrace();
        }

        ((PreveriPoShemiSPP)preveritelj).statusPretvorbe = false;
    }

  } //Metoda - private void sparsaj(String uri, Object preveritelj)

  /**
   * Metoda preveri vhodno datoteko
   * @return boolean
   */
  private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke) throws FileNotFoundException, UnsupportedEncodingException
  {
    // Only a regular file passes; a directory or missing path writes an error and returns false.
    File datoteka = new File(nazivDatoteke);

    if (datoteka.isFile())
    {
      FileInputStream fis = new FileInputStream(nazivDatoteke);
      // Uses the platform's default charset; this reader is released only in koncnoPorocilo.
      vhodniTok = new InputStreamReader( fis );

      return true;
    }
    else {
      System.out.println("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!\n");
      this.zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!");
      return false;
    }
  } //Metoda - private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)

  /**
   * Number of zapisiNapako calls on this instance.
   */
  public int getStNapak() {
    return this.stNapak;
  } // metoda - public int getStNapak()



  /**
   * Instance fields keep their initial values until preverjanje overwrites them; the static fields
   * are not touched.
   */
  public PreveriPoShemiSPP()
  {

  }
}
