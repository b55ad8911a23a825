/*
 * Collects XML parser diagnostics for the object that owns the parse. The SAX callbacks error,
 * fatalError and warning each put the line, column, system id and message into one CRLF-terminated
 * text and pass it to zapisiNapako. None of the callbacks throws, so errors and warnings do not
 * stop the parse by themselves.
 */
package si.garberix.pretvorbe.skupni_razredi;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import si.garberix.pretvorbe.aor.PretvorbaAorXmlToAscii;

public class ObravnavaNapak extends DefaultHandler
{
  /**
   * Target for reports. Only PreveriPoShemi and PretvorbaAorXmlToAscii instances receive them; any
   * other value, including null, drops them.
   */
  private Object pretvornik = null;
  
  public ObravnavaNapak( Object pretvornik) 
  {
    this.pretvornik = pretvornik;
  }
   
  public void error(SAXParseException exception) throws SAXException
  {
      String napaka =
          "Napaka:   Vrstica:  "
          + exception.getLineNumber()
          + " : stolpec: "
          + exception.getColumnNumber()
          + "  URI:  "
          + exception.getSystemId()
          + " "
          + "  Sporočilo: "
          + exception.getMessage()
          + "\r\n";
          
      zapisiNapako( napaka );
  }
   
  /**
   * Same layout as error, with a leading space before the label.
   */
  public void fatalError(SAXParseException exception) throws SAXException
  {
      String napaka =
          " Napaka:   Vrstica:  "
          + exception.getLineNumber()
          + " : stolpec: "
          + exception.getColumnNumber()
          + "  URI:   "
          + exception.getSystemId()
          + " "
          + "  Sporočilo: "
          + exception.getMessage()
          + "\r\n";
          
      zapisiNapako( napaka );
  }
   
  /**
   * Labelled Opozorilo instead of Napaka, but passed on the same way.
   */
  public void warning(SAXParseException exception) throws SAXException
  {
      String napaka =
          "Opozorilo:   Vrstica:  "
          + exception.getLineNumber()
          + " : stolpec: "
          + exception.getColumnNumber()
          + "  URI:  "
          + exception.getSystemId()
          + " "
          + "  Sporočilo: "
          + exception.getMessage()
          + "\r\n";
      zapisiNapako( napaka );
  }

  /**
   * Routes by runtime type; the two instanceof tests are independent, so the message goes to each
   * type the object matches.
   */
  private void zapisiNapako( String napaka )
  {
    if( pretvornik instanceof PreveriPoShemi )
    {
        ( ( PreveriPoShemi )pretvornik ).zapisiNapako( napaka );
    }
    if( pretvornik instanceof PretvorbaAorXmlToAscii )
    {
        ( ( PretvorbaAorXmlToAscii )pretvornik ).zapisiNapako( napaka );
    }
    
  }


}
