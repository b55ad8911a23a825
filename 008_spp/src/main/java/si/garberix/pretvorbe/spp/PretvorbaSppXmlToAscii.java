package si.garberix.pretvorbe.spp;

import java.io.PrintWriter;

/**
 * Named only by ObravnavaNapakSPP, which passes it the parser's messages. There is no SPP XML to
 * ASCII conversion; the class holds only zapisiNapako and the two fields that it uses, as in the
 * sbd converters.
 */
public class PretvorbaSppXmlToAscii {

	static boolean napaka;

	static PrintWriter por;

	public void zapisiNapako(String tekst) {
		napaka = true;
		por.println(tekst);
	}
}
