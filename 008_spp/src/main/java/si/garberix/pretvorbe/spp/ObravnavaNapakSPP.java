/*
 * Turns SAX parser warnings, errors and fatal errors into single text lines and passes each to the
 * object given to the constructor. Each line carries the parser's line and column numbers, system
 * id and message and ends in CRLF; no handler throws, so the parser decides whether to go on.
 */
package si.garberix.pretvorbe.spp;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ObravnavaNapakSPP extends DefaultHandler {
    /**
     * Typed as Object: zapisiNapako picks the target by instanceof, so with null or an object of
     * any other type every report goes nowhere.
     */
    private Object pretvornik = null;

    public ObravnavaNapakSPP(Object pretvornik) {
        this.pretvornik = pretvornik;
    }


    /**
     * Napaka
     *
     * @param exception Napaka
     */
    public void error(SAXParseException exception) throws SAXException {


        String napaka = "Napaka:   Vrstica:  " + exception.getLineNumber()

                + " : stolpec: " + exception.getColumnNumber() + "  URI:  " + exception.getSystemId() + " " + "  Sporočilo: "
                + exception.getMessage() + "\r\n";

        zapisiNapako(napaka);
    }

    /**
     * Usodna napaka
     *
     * @param exception SAXParseException
     */
    public void fatalError(SAXParseException exception) throws SAXException {

        String napaka = " Napaka:   Vrstica:  " + exception.getLineNumber()
                + " : stolpec: " + exception.getColumnNumber() + "  URI:   " + exception.getSystemId() + " "
                + "  Sporočilo: " + exception.getMessage() + "\r\n";

        zapisiNapako(napaka);
    }


    /**
     * Opozorilo
     *
     * @param exception opozorilo razclenjevalnika
     */
    public void warning(SAXParseException exception) throws SAXException {
        String napaka = "Opozorilo:   Vrstica:  " + exception.getLineNumber()

                + " : stolpec: " + exception.getColumnNumber() + "  URI:  " + exception.getSystemId() + " " + "  Sporočilo: "
                + exception.getMessage() + "\r\n";

        zapisiNapako(napaka);

    }

    /**
     * Posreduje napako pretvorniku, ki jo zapise
     *
     * @param napaka napaka
     */
    private void zapisiNapako(String napaka) {
        // Independent ifs, not else-if, so an object matching more than one of these types
        // receives the line once per match.
        if (pretvornik instanceof PreveriPoShemiSPP) ((PreveriPoShemiSPP) pretvornik).zapisiNapako(napaka);
        if (pretvornik instanceof PretvorbaSppXmlToAscii)
            ((PretvorbaSppXmlToAscii) pretvornik).zapisiNapako(napaka);
        if (pretvornik instanceof PretvorbaSppXmlToAsciiZzzs)
            ((PretvorbaSppXmlToAsciiZzzs) pretvornik).zapisiNapako(napaka);

    }

}
