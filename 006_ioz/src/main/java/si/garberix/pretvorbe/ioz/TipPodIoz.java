package si.garberix.pretvorbe.ioz;

/**
 * Vsak par je {tip podatka, zastavica}; "Y" pomeni, da se podatek vedno zapise.
 */
public class TipPodIoz { // Opis podatkov za kontrolne namene

	public static final String[][] posiljka = {{"DT","Y"},{"IN/VN","Y"},{"IN/VN","Y"}};
	public static final String[][] vrstaPosiljke = {{"TX","Y"}};
	public static final String[][] izvajalec = {{"IN","Y"},{"IN","Y"},{"TX","Y"},{"TX","Y"},{"TX","Y"}};
	public static final String[][] zdravnik = {{"IN","Y"},{"TX","Y"},{"TX","Y"},{"TX","Y"}};
	public static final String[][] oseba = {{"TX","Y"},{"TX","Y"},{"TX","Y"},{"DT","Y"},{"DT","Y"}};
	public static final String[][] zavrnitvePrekinitve = {{"IN","N"},{"TX","N"},{"DT","N"},{"IN","N"},{"TX","N"}};
	public static final String[][] kontrola = {{"IN","Y"}};

}
