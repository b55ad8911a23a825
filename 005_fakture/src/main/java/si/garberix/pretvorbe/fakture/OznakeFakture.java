/*
 * Lists the element names for each group of the invoice XML, one array per group. Each array
 * follows the order of the matching holder class's fields and of the {length, start} pairs in
 * DolPodFakture.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Oznake in podoznake RIP fakture<br>
 * 
 */
public class OznakeFakture {
	/**
	 * Names the top-level groups. Dokument and PostavkeDokumenta are absent here because they
	 * appear as the last entries of prejemnik and dokument, matching the nested fields in
	 * Prejemnik and Dokument.
	 */
	public final static String[] RIPFAKTURE = { "PodatkiOposiljki", "Posiljatelj", "Prejemnik", "SeznamNapak", "KontrolniZapis" };
	
	public final static String[] podatkiOposiljki = { "DatumPripravePosiljke", "VerzijaPosiljke", "StatusIzmenjave" };
	
	public final static String[] posiljatelj = { "SifraIzvajalca", "ZzzsStevilkaIzvajalca", "NazivIzvajalca", "NaslovIzvajalca1del", 
		"NaslovIzvajalca2del", "TransakcijskiRacun", "DavcnaStevilkaPosiljatelja" };
	
	/**
	 * Ten names against nine pairs in DolPodFakture.prejemnik: the tenth, Dokument, is the nested
	 * group, so pairing by index holds only for the first nine.
	 */
	public final static String[] prejemnik = { "NazivPrejemnika", "NaslovPrejemnika1del", "NaslovPrejemnika2del",
		"DavcnaStevilka", "SifraPrejemnikaOe", "SifraPrejemnikaIzpostave", "NazivOe", "NaslovOe1del", "NaslovOe2del", "Dokument" };
		
	public final static String[] dokument = { "VrstaDokumenta", "SifraVrsteZavarovanja", "OriginalnaStevilkaDokumenta", "DatumDokumenta",
		"DatumDolzniskoUpniskoRazmerje", "ZacetekObracunskegaObdobja", "KonecObracunskegaObdobja", "OriginalniZnesekRacuna",
		"LetoInMesecStoritve", "Ddv90", "Ddv91", "SifraRazlogaObravnave", "SklicNaStevilko", "RegistrskaStevilka", "DrzavaKonvencije",
		"SifraKriterijaZaPriloge", "PostavkeDokumenta" };
	
	public final static String[] postavkeDokumenta = { "ZdravstvenaDejavnost", "Kategorija", "PodskupinaPoddejavnost", "PrimeriObiski", 
		"VrednostStroskovZaKategorijoPodskupine", "ZnesekOzzZaKategorijoPodskupine", "ZnesekPzzZaKategorijoPodskupine", "SifraStoritve", 
		"SteviloPrimerovZaStoritev", "SteviloStoritev", "CenaZaStoritev", "VrednostStoritveZaSifroStoritve", "ZnesekOzzZaSifroStoritve", 
		"ZnesekPzzZaSifroStoritve" };
	
	public final static String[] seznamNapak = {"SifraNapake","OpisNapake"};

	public final static String[] kontrolniZapis = {"SkupnoSteviloFaktur","SestevekCelotneVrednostiStoritevVsehFaktur"};
}
