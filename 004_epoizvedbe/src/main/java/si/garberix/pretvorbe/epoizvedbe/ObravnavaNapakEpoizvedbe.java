/*
 * Receives problems reported by the SAX parser and turns each into a one-line text with the line,
 * column, system id and message. It then hands that text to the object given to the constructor.
 * Forwarding works only for PreveriPoShemiEpoizvedbe or PretvorbaEpoizvedbeXmlToAscii; for any
 * other object, or null, the text is dropped. None of the callbacks rethrows, so whether to stop
 * after a fatal error is left to the parser.
 */
package si.garberix.pretvorbe.epoizvedbe;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ObravnavaNapakEpoizvedbe extends DefaultHandler {

	/* Objekt, ki lahko po vrsti objektov:
			 *    -PreveriPoShemiEpoizvedbe
			 *    -PretvorbaEpoizvedbeXmlToAscii
			 *     
	     * zapise nastale napake (exception).
	     * 
	     */
	private Object pretvornik = null;
	
	
	/* Konstruktor.
	     * 
	     * Nastavi objekt, ki mu metoda zapisiNapako
	     * posreduje nastalo napako.
	     * 
	     */
	public ObravnavaNapakEpoizvedbe(Object pretvornik) {
		       
	   	this.pretvornik = pretvornik;
	} 
	
	
	/**
	 * Recoverable errors such as validity errors arrive here. Returning normally lets the parser
	 * carry on, so later errors in the same document are reported too.
	 */
	public void error (SAXParseException exception) throws SAXException {
	    	    	
	    	// Each message ends with CRLF, so messages written one after another form separate
	    	// lines; a missing system id appears as the text null.
	    	String napaka = ("Napaka:   Vrstica:  " + exception.getLineNumber() + " : " +
	                		"stolpec: " + exception.getColumnNumber() + 
	                        "  URI:  " + exception.getSystemId() + " " +
	                        "  Sporo\u010dilo: " + exception.getMessage() + "\r\n");			                      
	        zapisiNapako(napaka);          
	}
	
	
	public void fatalError (SAXParseException exception) throws SAXException {
	    	    	
        String napaka = (" Napaka:   Vrstica:  " + exception.getLineNumber() + " : " +
                		 "stolpec: " + exception.getColumnNumber() + 
                         "  URI:   " + exception.getSystemId() + " " +
                         "  Sporo\u010dilo: " + exception.getMessage() + "\r\n");
			                      
	        zapisiNapako(napaka);
	}
	
    	
	public void warning (SAXParseException exception) throws SAXException {
	
	    // The Opozorilo prefix is what tells warnings apart from the Napaka lines written by error
	    // and fatalError.
	    String napaka = ("Opozorilo:   Vrstica:  " + exception.getLineNumber() + " : " +
	                	     "stolpec: " + exception.getColumnNumber() + 
	                         "  URI:  " + exception.getSystemId() + " " +
	                         "  Sporo\u010dilo: " + exception.getMessage() + "\r\n");
			   	    		                      
	    zapisiNapako(napaka);	    	    
	}
	 
	   
	    /* Metoda posreduje nastalo napako objektu pretvornik.
	     * Glede na dejanski tip objekta se poklice njegova
	     * metoda zapisiNapako.
	     * 
	     */
	private void zapisiNapako(String napaka) {  
	
			// The dispatch goes by runtime type because the field is declared as Object; a
			// receiver of any other type gets nothing.
			if(this.pretvornik instanceof PreveriPoShemiEpoizvedbe) {
				((PreveriPoShemiEpoizvedbe) pretvornik).zapisiNapako(napaka);
			}
			if(this.pretvornik instanceof PretvorbaEpoizvedbeXmlToAscii) {
				((PretvorbaEpoizvedbeXmlToAscii) pretvornik).zapisiNapako(napaka);
			}		
	}
}
