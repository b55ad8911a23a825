package si.garberix.pretvorbe.artikli;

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

public class PreveriPoShemiArtikli
{

  /**
   * Static, so one napake.log writer is shared by all instances and calls; preverjanje opens it
   * only while it is null.
   */
  public static Writer napake = null;
  /**
   * Set outside this class; used only to close and delete the partial ASCII file when the error
   * limit stops an XML2ASCII run.
   */
  public static Writer tekstovnaDatoteka = null;
  public static String fileNameTxt = null;
  private Reader vhodniTok = null;
  /**
   * Starts true; any call to zapisiNapako, warnings included, sets it to false.
   */
  boolean statusPretvorbe = true;
  private String imeDirektorijaXMLSheme = "";
  private String pret = "";
  private String imeAsciiDatoteke;
  private String imeXmlDatoteke;
  private int stNapak = 0;
  /**
   * With 0 or less nothing is written to napake.log, but errors are still counted.
   */
  private int maxStNapak = 200;
  private boolean verPosiljke = true;

  //Poročilo o koncu obdelave
  public void koncnoPorocilo()
  {
    String[] tekst = null;
    //Koncno poročilo o rezultatu preverjanja
    if (statusPretvorbe)
    {
      tekst = new String[1];
      tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: " + "USPESNO";
    }
    else
    {
      //Preverjanje napak
      int st = 1;
      //Preverjanje, ali je doseženo največje stevilo napak pri pretvorbi
      if ((stNapak >= maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")))
      {
        if (pret.equals("XML2ASCII"))
        {
          // Example: XML2ASCII with the limit reached and a bad version gives 3 + 1 = 4 lines:
          // status, error count, conversion status, version hint.
          st = 3;
        }
        else
        {
          st = 2;
        }
      }
      //Preverjanje verzije posiljke
      if (! verPosiljke)
      {
        st = st + 1;
      }
      //Priprava besedila porocila
      tekst = new String[st];
      // Line 0 is always the failure status; the version hint, when present, is always the last
      // line.
      tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";
      if ((stNapak >= maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")))
      {
        tekst[1] = "Stevilo vrstic napak v XML dokumentu je vecje ali enako " + maxStNapak + ".";
        if (pret.equals("XML2ASCII"))
        {
          tekst[2] = "Status pretvorbe " + imeXmlDatoteke + " v " + imeAsciiDatoteke + ": NI USPESNO";
        }
      }
      if (! verPosiljke)
      {
        tekst[st - 1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
      }
    }
    //Pisanje v datoteko napak in konzolo
    try
    {
      // Lines reach the console only when the log is open.
      if (napake != null)
      {
        for (int i = 0; i < tekst.length; i++)
        {
          napake.write(tekst[i] + "\r\n");
          System.out.println(tekst[i]);
        }
      }
      else
      {
        navodila();
      }
      if (napake != null)
      {
        napake.flush();
      }
    }
    catch (IOException e)
    {
      System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
      e.printStackTrace();
    }
    try
    {
      if (vhodniTok != null)
      {
        // The reader opened by preveriParameterVhodnaDatoteka is closed only here.
        vhodniTok.close();
      }
    }
    catch (IOException e)
    {
      System.out.println("NAPAKA: Napaka pri sproscanju virov !");
      e.printStackTrace();
    }
  }

  //----------------------------------------
  //Preverjanje datoteke
  private static boolean preverjanje(
    String imeDatotekeXml
    , String imeDirektorija
    , String pret
    , String imeDatotekeAscii
    , int predanoMaxStNapak)
  {
    //Objekt, ki hrani stanje preverjanja
    PreveriPoShemiArtikli preveritelj = new PreveriPoShemiArtikli();
    preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
    preveritelj.pret = pret;
    preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
    preveritelj.imeXmlDatoteke = imeDatotekeXml;
    preveritelj.verPosiljke = true;
    preveritelj.maxStNapak = predanoMaxStNapak;
    try
    {
      // A failure to open the log is ignored; napake then stays null and all later writes are
      // skipped.
      if (napake == null)
      {
        preveritelj.narediDatotekoNapak();
      }
    }
    catch (Exception e0)
    {}
    try
    {
      // A missing input still counts as one error and produces the final report before returning
      // false.
      if (! preveritelj.preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke))
      {
        navodila();
        preveritelj.statusPretvorbe = false;
        preveritelj.koncnoPorocilo();
        return preveritelj.statusPretvorbe;
      }
      preveritelj.sparsaj(preveritelj.imeXmlDatoteke, preveritelj);
      preveritelj.koncnoPorocilo();
    }
    catch (FileNotFoundException e)
    {
      System.out.println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
      preveritelj.statusPretvorbe = false;
    }
    catch (IOException e)
    {
      System.out.println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
      e.printStackTrace();
    }
    return preveritelj.statusPretvorbe;
  }

  //------------------------------------------------------
  //Preverjanje XML datoteke na podlagi sheme
  //Parameter: ime XML datoteke
  //Rezultat: true, ce je preverjanje uspesno, sicer false
  public static boolean preveri(
    String imeDatoteke)
  {
    // Defaults: no schema directory, no conversion type and a limit of 200, so reaching the limit
    // never ends the process.
    return preverjanje(imeDatoteke, "", "", "", 200);
  }

  /**------------------------------------------------------
  Preverjanje XML datoteke na podlagi sheme
  Parameter: ime XML datoteke, ime direktorija, ki vsebuje sheme,
  			vrsta pretvorbe, ime ASCII datoteke pri pretvorbi XML/ASCII
  Rezultat: true, ce je preverjanje uspesno, sicer false
  */
  public static boolean preveri(
    String imeDatotekeXml
    , String imeDirektorija
    , String pret
    , String imeDatotekeAscii)
  {
    return preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, 200);
  }

  /**------------------------------------------------------
  Preverjanje XML datoteke na podlagi sheme
  Parameter: ime XML datoteke, MAX stevilo napak, kjer se prekine preverjanje
  Rezultat: true, ce je preverjanje uspesno, sicer false
  */
  public static boolean preveri(
    String imeDatoteke, int predanoMaxStNapak)
  {
    return preverjanje(imeDatoteke, "", "", "", predanoMaxStNapak);
  }

  /**------------------------------------------------------
  Preverjanje XML datoteke na podlagi sheme
  Parameter: ime XML datoteke, ime direktorija, ki vsebuje sheme,
  			vrsta pretvorbe, ime ASCII datoteke pri pretvorbi XML/ASCII,
  			MAX stevilo napak, kjer se prekine preverjanje
  Rezultat: true, ce je preverjanje uspesno, sicer false
  */
  public static boolean preveri(
    String imeDatotekeXml
    , String imeDirektorija
    , String pret
    , String imeDatotekeAscii
    , int predanoMaxStNapak)
  {
    return preverjanje(imeDatotekeXml, imeDirektorija, pret, imeDatotekeAscii, predanoMaxStNapak);
  }

  //--------------------------------------
  //Navodila za klic
  private static void navodila()
  {}

  //----------------------------------------
  /**Odpre datoteko napak napake.log**/
  private void narediDatotekoNapak() throws Exception
  {
    // Relative name, so the log is created in the working directory, replacing any earlier
    // content.
    napake = new PrintWriter(new OutputStreamWriter(new FileOutputStream("napake.log")));
  }

  //Metoda, ki opravi zapisovanje napak v datoteko napak
  public void zapisiNapako(String tekst)
  {
    statusPretvorbe = false;
    stNapak++;
    try
    {
      if (maxStNapak > 0)
      {
        if (napake != null)
        {
          napake.write(tekst + "\r\n");
        }
        else
        {
          navodila();
        }
        if (napake != null)
        {
          napake.flush();
        }
        // Only checked when maxStNapak > 0; adds the version hint to the final report.
        if (tekst.indexOf("VerzijaPosiljke") > -1)
        {
          verPosiljke = false;
        }
      }
      //Pri pretvorbi se ob doseženem največjem stevilu napak obdelava prekine
      if ((stNapak >= maxStNapak) && (pret.equals("ASCII2XML") || pret.equals("XML2ASCII")))
      {
        // Only for ASCII2XML or XML2ASCII: report, close the log and end the JVM with status 1, so
        // the caller never gets a return value.
        koncnoPorocilo();
        if (napake != null)
        {
          napake.close();
        }
        if ((pret.equals("XML2ASCII")) && (tekstovnaDatoteka != null) && (fileNameTxt != null))
        {
          //Zapri datoteko ASCII
          tekstovnaDatoteka.close();
          //Izbrise nedokoncano ASCII datoteko
          File datoteka = new File(fileNameTxt);
          // An XML2ASCII output cut short is closed and deleted so no partial file remains.
          datoteka.delete();
        }
        //Prekine izvajanje, ker je doseženo največje stevilo napak
        System.exit(1);
      }
    }
    catch (IOException e)
    {
      System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
      e.printStackTrace();
    }
  }

  //----------------------------------------
  //Metoda, ki razcleni XML datoteko in jo preveri na podlagi sheme.
  private void sparsaj(String uri, Object pretvornik)
  {
    try
    {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      spf.setNamespaceAware(true);
      spf.setValidating(true);
      // Turns on XML Schema validation; together with setValidating(true) schema errors reach the
      // handler.
      spf.setFeature("http://apache.org/xml/features/validation/schema", true);
      //Zunanje entitete se ne nalagajo
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser parser = spf.newSAXParser();
      // With a schema directory the file is parsed by name, so relative schema locations resolve
      // against its path; otherwise a stream with an empty system ID is used.
      if (! imeDirektorijaXMLSheme.trim().equals(""))
      {
        parser.parse(uri, new ObravnavaNapakArtikli(pretvornik));
      }
      else
      {
        //Razclenjevanje iz toka s praznim sistemskim ID-jem
        parser.parse(
          new FileInputStream(uri)
          , new ObravnavaNapakArtikli(pretvornik)
          , "");
      }
    }
    catch (SAXException ee)
    {
      System.out.println("Error: " + ee.getMessage());
      ((PreveriPoShemiArtikli)pretvornik).statusPretvorbe = false;
    }
    catch (java.io.IOException e1)
    {
      // I/O problems are logged and mark the check as failed, but do not count toward the limit.
      System.out.println("IO Error: " + e1.getMessage());
      try
      {
        if (napake != null)
        {
          napake.write(e1.toString() + "\r\n");
        }
        else
        {
          navodila();
        }
        if (napake != null)
        {
          napake.flush();
        }
      }
      catch (IOException en)
      {
        System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
        en.printStackTrace();
      }
      ((PreveriPoShemiArtikli) pretvornik).statusPretvorbe = false;
    }
    catch (Exception e2)
    {
      // Same handling as I/O problems: logged, marked as failed, not counted.
      System.out.println("Error: " + e2.getMessage());
      try
      {
        if (napake != null)
        {
          napake.write(e2.toString() + "\r\n");
        }
        else
        {
          navodila();
        }
        if (napake != null)
        {
          napake.flush();
        }
      }
      catch (IOException en)
      {
        System.out.println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
        en.printStackTrace();
      }
      ((PreveriPoShemiArtikli) pretvornik).statusPretvorbe = false;
    }
  }

  //----------------------------------------
  //Preveri ali obstaja datoteka, ki jo klient posreduje kot parameter klica
  private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)
    throws FileNotFoundException, UnsupportedEncodingException
  {
    File datoteka = new File(nazivDatoteke);
    // isFile is false for directories as well as missing paths.
    if (datoteka.isFile())
    {
      FileInputStream fis = new FileInputStream(nazivDatoteke);
      vhodniTok = new InputStreamReader(fis);
      return true;
    }
    System.out.println(
      "NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!\n");
    zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke + " ne obstaja!");
    return false;
  }

  //Metoda vrne vrednost zasebne spremenljivke - stNapak
  public int getStNapak()
  {
    // Includes warnings and the missing-file error.
    return stNapak;
  }
}
