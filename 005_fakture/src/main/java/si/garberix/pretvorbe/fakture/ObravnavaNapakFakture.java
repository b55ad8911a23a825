/*
 * Turns SAX parser errors, fatal errors and warnings into one-line text messages and passes each
 * to the object given to the constructor. Each of the three callbacks builds a message from the
 * parse line and column, the system id and the parser's message, ending in CR LF. It then calls
 * zapisiNapako, which forwards the message only when that object is a PreveriPoShemiFakture or a
 * PretvorbaFaktureXmlToAscii.
 */
package si.garberix.pretvorbe.fakture;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ObravnavaNapakFakture extends DefaultHandler {
	/** Reference na aplikacijo iz katere je klican razred */
	private Object pretvornik = null;

	/** Napake posreduje pretvorniku, ki je podan v konstruktorju */
	public ObravnavaNapakFakture(Object objReference) {
		pretvornik = objReference;
	}

	public void error(SAXParseException exception) throws SAXException {
		String napaka = new StringBuffer().append("Napaka:   Vrstica:  ")
				.append(exception.getLineNumber()).append(" : stolpec: ")
				.append(exception.getColumnNumber()).append("  URI:  ")
				.append(exception.getSystemId()).append(" ").append(
						"  Sporočilo: ").append(exception.getMessage()).append(
						"\r\n").toString();
		zapisiNapako(napaka);
	}

	/**
	 * Unlike DefaultHandler's own fatalError, which throws the exception, this one only records
	 * it, so whether parsing stops is left to the parser.
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
		String napaka = new StringBuffer().append(" Napaka:   Vrstica:  ")
				.append(exception.getLineNumber()).append(" : stolpec: ")
				.append(exception.getColumnNumber()).append("  URI:   ")
				.append(exception.getSystemId()).append(" ").append(
						"  Sporočilo: ").append(exception.getMessage()).append(
						"\r\n").toString();
		zapisiNapako(napaka);
	}

	public void warning(SAXParseException exception) throws SAXException {
		String napaka = new StringBuffer().append("Opozorilo:   Vrstica:  ")
				.append(exception.getLineNumber()).append(" : stolpec: ")
				.append(exception.getColumnNumber()).append("  URI:  ")
				.append(exception.getSystemId()).append(" ").append(
						"  Sporočilo: ").append(exception.getMessage()).append(
						"\r\n").toString();
		zapisiNapako(napaka);
	}

	private void zapisiNapako(String napaka) {
		//Identifikacija aplikacije, od kod se poklicao razred
		if (pretvornik instanceof PreveriPoShemiFakture) {
			((PreveriPoShemiFakture) pretvornik).zapisiNapako(napaka);
		}

		// This is a separate check rather than an else branch. A pretvornik of any other type, or
		// null, makes both instanceof tests false, and the message is dropped.
		if (pretvornik instanceof PretvorbaFaktureXmlToAscii) {
			((PretvorbaFaktureXmlToAscii) pretvornik).zapisiNapako(napaka);
		}
	}
}
