package si.garberix.pretvorbe.epoisez;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>Title: Prenos ePoisez</p>
 *
 * <p>Description: Objekt za obravnavo napak pri kontroli XML sheme</p>
 */
public class ObravnavaNapakEpoisez extends DefaultHandler {
	/**
	 * Only PreveriPoShemiEpoisez and PretvorbaEpoisezXmlToAscii instances receive messages. With
	 * any other object every report is silently dropped.
	 */
	private Object pretvornik = null;
	
	/**
	 * konstruktor
	 */
	public ObravnavaNapakEpoisez(Object pretvornik) {
		this.pretvornik = pretvornik;
	}
	
	/**
	 * Napaka se zapise preko pretvornika.
	 */
	public void error(SAXParseException exception) throws SAXException {
		// None of the three handlers throws, so the parser keeps going after recoverable errors
		// and each one gets logged.
		String napaka = "Napaka:   Vrstica:  " +exception.getLineNumber() + " : stolpec: "
			+exception.getColumnNumber() 
			+ "  URI:  "+ exception.getSystemId() + " "
			+ "  Sporočilo: " + exception.getMessage() + "\r\n";
	
		zapisiNapako(napaka);
	}
	
	/**
	 * Usodna napaka se zapise preko pretvornika.
	 */
	public void fatalError(SAXParseException exception)
		throws SAXException {
		String napaka = " Napaka:   Vrstica:  " +exception.getLineNumber() + " : stolpec: "
			+exception.getColumnNumber() 
			+ "  URI:   "+ exception.getSystemId() + " "
			+ "  Sporočilo: " + exception.getMessage() + "\r\n";
	
		zapisiNapako(napaka);
	}

	/**
	 * Opozorilo se zapise preko pretvornika.
	 */
	public void warning(SAXParseException exception)
		throws SAXException {
		String napaka = "Opozorilo:   Vrstica:  " +exception.getLineNumber() + " : stolpec: "
			+exception.getColumnNumber() 
			+ "  URI:  "+ exception.getSystemId() + " "
			+ "  Sporočilo: " + exception.getMessage()+"\r\n";
	
		zapisiNapako(napaka);
	}
	

	/**
	 * These are two independent checks, not else-if. An object of neither type loses the message.
	 */
	private void zapisiNapako(String napaka) {
		// napako zapise pretvornik, ki je sprozil preverjanje
		if ( pretvornik instanceof PreveriPoShemiEpoisez ) {
			((PreveriPoShemiEpoisez) pretvornik).zapisiNapako(napaka);
		}
		if ( pretvornik instanceof PretvorbaEpoisezXmlToAscii ) {
			((PretvorbaEpoisezXmlToAscii) pretvornik).zapisiNapako(napaka);
		}
	}


	
}
