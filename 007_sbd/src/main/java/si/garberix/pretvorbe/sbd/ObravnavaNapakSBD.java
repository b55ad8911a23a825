package si.garberix.pretvorbe.sbd;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * None of the three callbacks rethrows. The message is only forwarded, so this handler never
 * passes the exception on.
 */
public class ObravnavaNapakSBD extends DefaultHandler {

	// osnovni objekt, preko katerega se zapise napaka;
	// ce ni eden od znanih pretvornikov, se napaka ne zapise
	private Object pretvornik = null;
	
	/**
	 * Konstruktor, ki sprejme parameter, ki predstavlja objekt osnovnega
	 * razreda, znotraj katerega teče pretvorba.
	 */
	public ObravnavaNapakSBD(Object pretvornik) {
		// Any object is accepted. If it is null or none of the three known types, messages are
		// dropped silently.
		this.pretvornik = pretvornik;
	}

	/** napaka pri razclenjevanju. */
	public void error(SAXParseException exception) throws SAXException {
		// Each message ends with \r\n, so appended messages stay one per line.
		String napaka = "Napaka:   Vrstica:  " + exception.getLineNumber()
				+ " : stolpec: " + exception.getColumnNumber() + "  URI:  "
				+ exception.getSystemId() + " " + "  Sporo\u010dilo: "
				+ exception.getMessage() + "\r\n";
		zapisiNapako(napaka);
	}

	/** usodna napaka pri razclenjevanju. */
	public void fatalError(SAXParseException exception) throws SAXException {
		String napaka = " Napaka:   Vrstica:  " + exception.getLineNumber()
				+ " : stolpec: " + exception.getColumnNumber() + "  URI:   "
				+ exception.getSystemId() + " " + "  Sporo\u010dilo: "
				+ exception.getMessage() + "\r\n";
		zapisiNapako(napaka);
	}

	/** opozorilo pri razclenjevanju. */
	public void warning(SAXParseException exception) throws SAXException {
		String napaka = "Opozorilo:   Vrstica:  " + exception.getLineNumber()
				+ " : stolpec: " + exception.getColumnNumber() + "  URI:  "
				+ exception.getSystemId() + " " + "  Sporo\u010dilo: "
				+ exception.getMessage() + "\r\n";
		zapisiNapako( napaka);
	}

	/**
	 * Posreduje besedilo napake pretvorniku, podanemu v konstruktorju.
	 * 
	 * param napaka
	 *            besedilo napake
	 */
	private void zapisiNapako(String napaka) {
		// napaka se zapise glede na vrsto pretvornika
		if (this.pretvornik instanceof PreveriPoShemiSBD) {
			((PreveriPoShemiSBD)this.pretvornik).zapisiNapako(napaka);
		}
		// The checks are independent rather than else-if. An object that matches more than one
		// type gets the message once per match.
		if (this.pretvornik instanceof PretvorbaSbdXmlToAscii) {
			((PretvorbaSbdXmlToAscii)this.pretvornik).zapisiNapako(napaka);
		}
		if (this.pretvornik instanceof PretvorbaSbdXmlToAsciiZzzs) {
			((PretvorbaSbdXmlToAsciiZzzs)this.pretvornik).zapisiNapako(napaka);
		}
	}
}
