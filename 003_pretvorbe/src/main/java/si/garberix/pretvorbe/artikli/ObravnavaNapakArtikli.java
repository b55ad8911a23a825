package si.garberix.pretvorbe.artikli;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

//Prestrezanje napak v procesu preverjanja sheme XML dokumenta
public class ObravnavaNapakArtikli extends DefaultHandler
{
  /**
   * Only PreveriPoShemiArtikli and PretvorbaArtikliXmlToAscii receive messages; with any other
   * object every report is dropped.
   */
  private Object pretvornik = null;

  //Konstruktor
  public ObravnavaNapakArtikli(Object o)
  {
    pretvornik = o;
  }

  //Metoda, ki je namenjena obdelavi napake
  //izvozeni izjemi org.xml.sax.SAXParseException
  public void error(SAXParseException exception)
    throws SAXException
  {
    // Returning without throwing lets the parser go on, so later errors are still reported. The
    // text ends in \r\n and PreveriPoShemiArtikli adds another, leaving a blank line after each
    // entry.
    String napaka = "Napaka: " +
      "  Vrstica:  " + exception.getLineNumber() +
      " : stolpec: " + exception.getColumnNumber() +
      "  URI:  " + exception.getSystemId() + " " +
      "  Sporočilo: " + exception.getMessage() + "\r\n";
    // klic metode za zapisovaj podatke o napaki v datoteko
    zapisiNapako(napaka);
  }

  //Metoda, ki je namenjena obdelavi napake
  //izvozena izjeme org.xml.sax.SAXParseException
  public void fatalError(SAXParseException exception)
    throws SAXException
  {
    String napaka = " Napaka: " +
      "  Vrstica:  " + exception.getLineNumber() +
      " : stolpec: " + exception.getColumnNumber() +
      "  URI:   " + exception.getSystemId() + " " +
      "  Sporočilo: " + exception.getMessage() + "\r\n";
    // klic metode za zapisovaj podatke o napaki v datoteko
    zapisiNapako(napaka);
  }

  //Metoda, ki je namenjena obdelavi opozoril
  //izvozene izjeme org.xml.sax.SAXParseException
  public void warning(SAXParseException exception)
    throws SAXException
  {
    // Warnings take the same path, so in PreveriPoShemiArtikli they also mark the check as failed
    // and count toward the error limit.
    String napaka = "Opozorilo: " +
      "  Vrstica:  " + exception.getLineNumber() +
      " : stolpec: " + exception.getColumnNumber() +
      "  URI:  " + exception.getSystemId() + " " +
      "  Sporočilo: " + exception.getMessage() + "\r\n";
    // klic metode za zapisovaj podatke o napaki v datoteko
    zapisiNapako(napaka);
  }

  //Posredovanje napake pretvorniku
  private void zapisiNapako(String napaka)
  {
    //Klic metode pretvornika, ki zapise napako
    if (pretvornik instanceof PreveriPoShemiArtikli)
    {
      ((PreveriPoShemiArtikli) pretvornik).zapisiNapako(napaka);
    }
    if (pretvornik instanceof PretvorbaArtikliXmlToAscii)
    {
      ((PretvorbaArtikliXmlToAscii) pretvornik).zapisiNapako(napaka);
    }
  }
}
