package si.garberix.pretvorbe.priloge;

/**
 * Definicija dolzin in zacetkov podatkovnih polj<br>
 * Vsaka vrstica je {dolzina, zacetek}; zacetek se steje za znakom tipa zapisa.
 */
public class DolPodPriloge {

	// Podatki o posiljki
	public final static int[][] posiljka = {{10,0},{4,10},{2,14}};

	// Posiljatelj
	public final static int[][] posiljatelj = {{7,0},{9,7},{35,16},{35,51},{35,86}};

	// Dokument
	public final static int[][] dokument = {{2,0},{35,2},{35,37},{35,72},{2,107},{10,109},{10,119},{2,129},{10,131},{10,141},{3,151},{10,154},{10,164}};

	// Zavarovana oseba
	public final static int[][] zavOseba = {{9,0},{24,9},{18,33},{35,51},{35,86},{1,121},{10,122},{17,132}};

	// Seznam napak
	public final static int[][] napake = {{3,0},{120,3}};

	// Kontrolni zapis
	public final static int[][] kontrola = {{6,0},{17,6}};

}
