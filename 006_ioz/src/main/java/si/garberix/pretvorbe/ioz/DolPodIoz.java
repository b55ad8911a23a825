package si.garberix.pretvorbe.ioz;

/**
 * Definicija dolzin in zacetkov podatkovnih polj<br>
 * Vsak par je {dolzina, zacetek}; zacetek steje od znaka za vrsto zapisa.
 */
public class DolPodIoz {

	// Podatki o posiljki (P)
	public final static int[][] posiljka = {{10,0},{4,10},{2,14}};

	// Podatki o vrsti posiljke (V)
	public final static int[][] vrstaPosiljke = {{3,0}};

	// Podatki o izvajalcu (I)
	public final static int[][] izvajalec = {{5,0},{9,5},{35,14},{35,49},{35,84}};

	// Podatki o zdravniku (Z)
	public final static int[][] zdravnik = {{5,0},{24,5},{18,29},{6,47}};

	// Podatki o osebi (O)
	public final static int[][] oseba = {{9,0},{24,9},{18,33},{10,51},{10,61}};

	// Podatki o zavrnitvah in prekinitvah (N)
	public final static int[][] zavrnitvePrekinitve = {{3,0},{40,3},{10,43},{3,53},{40,56}};

	// Kontrolni zapis (K)
	public final static int[][] kontrola = {{8,0}};

}
