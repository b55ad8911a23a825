package si.garberix.pretvorbe.aor;

import java.io.PrintWriter;

/**
 * Pretvornik AOR iz XML v ASCII. Ima le zapisiNapako, ki ji ObravnavaNapak preda sporočila SAX.
 */
public class PretvorbaAorXmlToAscii {

	// globalna spremenljivka ima vrednost true, ob prvi napaki
	static boolean napaka;

	// globalni PrintWriter za izpis poročil o pretvorbi
	static PrintWriter por;

	/**
	 * Writes straight to the log, bypassing the buffer and its cap, and sets napaka.
	 */
	public void zapisiNapako(String tekst) {
		napaka = true;
		por.println(tekst);
	}

}
