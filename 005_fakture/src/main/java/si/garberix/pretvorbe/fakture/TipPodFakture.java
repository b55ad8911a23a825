package si.garberix.pretvorbe.fakture;

/**
 * Each array lists a record's fields as {type code, required flag}. The arrays are final, but
 * their elements can still be reassigned by any caller.
 */
public class TipPodFakture { // Opis podatkov za kontrolne namene

	public static final String[][] podatkiOposiljki = {{"DT","Y"},{"IN/VN","Y"},{"IN/VN","Y"}}; // Oznaka prvega podatka Y v polju zacetna vrednost pomeni da je podatek obvezen (N, da je podatek neobvezen)
	public static final String[][] posiljatelj = {{"IN/VN","Y"},{"IN","Y"},{"TX","Y"},{"TX","Y"},{"TX","Y"},{"IN/VN","Y"},{"TX","Y"}};
	public static final String[][] prejemnik = {{"TX","Y"},{"TX","Y"},{"TX","Y"},{"TX","Y"},{"IN/VN","N"},{"IN/VN","Y"},{"TX","N"},{"TX","N"},{"TX","N"}};
	public static final String[][] dokument = {{"IN","Y"},{"TX","Y"},{"TX","Y"},{"DT","Y"},{"DT","Y"},{"DT","Y"},{"DT","Y"},{"DE","Y"},{"DT*","Y"},{"DE","N"},{"DE","N"},{"IN","Y"},{"TX","Y"},{"IN","N"},{"IN/VN","N"},{"IN/VN","Y"}}; // "DT*" pomeni, da bodo imeli zapisi lahko tudi prazno vrednost $, tipa DT
	public static final String[][] postavkeDokumenta = {{"IN","Y"},{"T?","Y"},{"IN/VN","Y"},{"IN","Y"},{"DE","Y"},{"DE","Y"},{"DE","Y"},{"TX","Y"},{"IN","N"},{"DE","N"},{"DE","N"},{"DE","N"},{"DE","N"},{"DE","N"}}; // "T?" pomeni, da bo imel lahko zapis N ali 0
	public static final String[][] seznamNapak = {{"IN","Y"},{"TX","Y"}};
	public static final String[][] kontrolniZapis = {{"IN","Y"},{"DE","Y"}};

}
