/*
 * Holds the XML element names of an IOZ document as fixed string arrays, one per element, each
 * listing its children in document order; when a list ends with a nested element, that element has
 * its own array.
 */
package si.garberix.pretvorbe.ioz;

/**
 * Oznake in podoznake IOZ<br>
 * Imena so v zaporedju zapisa; zadnje ime v seznamu je vgnezdeni element.
 */
public class OznakeIoz {

	public final static String[] IOZ = { "PodatkiOposiljki", "PodatkiOvrstiPosiljke", "PodatkiOizvajalcu", "PodatkiOzdravniku", "KontrolniZapis" };

	public final static String[] podatkiOposiljki = { "DatumPripravePosiljke", "VerzijaPosiljke", "StatusIzmenjave" };

	public final static String[] podatkiOizvajalcu = { "SifraIzvajalca", "ZzzsStevilkaIzvajalca", "NazivIzvajalca", "NaslovIzvajalca1del",
		"NaslovIzvajalca2del" };

	/**
	 * Four data names, as DolPodIoz.zdravnik has four fields; PodatkiOosebi is the fifth, nested
	 * entry.
	 */
	public final static String[] podatkiOzdravniku = { "SifraZdravnika", "PriimekZdravnika", "ImeZdravnika",
		"SifraZdravstveneDejavnostiZdravnika", "PodatkiOosebi" };

	/**
	 * Five data names, like the five DolPodIoz.oseba fields, then one nested element.
	 */
	public final static String[] podatkiOosebi = { "ZzzsStevilkaOsebe", "PriimekZavarovaneOsebe", "ImeZavarovaneOsebe",
		"DatumRojstvaZavarovaneOsebe", "DatumIzbire", "PodatkiOZavrnitvahPrekinitvah" };

	public final static String[] podatkiOZavrnitvahPrekinitvah = { "SifraVzrokaZavrnitve", "OpisVzrokaZavrnitve", "DatumPrekinitve",
		"SifraVzrokaPrekinitve", "OpisVzrokaPrekinitve" };

}
