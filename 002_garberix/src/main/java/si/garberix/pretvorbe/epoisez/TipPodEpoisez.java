package si.garberix.pretvorbe.epoisez;

/**
 * <p>Title: Prenos ePoisez</p>
 *
 * <p>Description: Dolocitev tipa podatka, N = podatek ni obvezen
 *  in Y = mora vsebovati podatek v skladu s shemo ePoisez</p>
 */
public class TipPodEpoisez {
	
	/**
	 * Tip podatka za elemente tPodatkiOshemi: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPodatkiOshemi = {
		{"IN/VN","Y"} // VerzijaSheme
	};
	
	/**
	 * Tip podatka za elemente tVhodSplosno: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tVhodSplosno ={
		{"TX","Y"}, // StevilkaPogodbe
		{"IN","Y"}, // StevilkaOsebeZnotrajPogodbe
		{"IN","Y"}, // ZakonskaPodlaga
		{"TX","Y"}, // TipPoizvedbe
		{"DCD","N"} // DatumInCasPoizvedbe
	};
	
	/**
	 * Tip podatka za elemente tPoizvedbaVhod: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPoizvedbaVhod = {
		{"IN","Y"},	// TipSeznama
		{"IN","N"}, // RegistrskaStevilkaVhod
		{"TXRT","N"}, // MaticnaStevilkaPRSVhod
		{"TX","N"}, // MaticnaStevilkaEnoteVhod
		{"DT","N"}, // DatumOd
		{"DT","N"}, // DatumDo
		{"TX","Y"}, // NamenPoizvedbe
		{"TX","N"}, // OmejitevPraviceDoSeznanitve
		{"IN","N"}  // SteviloMesecevOmejitve
	};
	
	/**
	 * Tip podatka za elemente tPodatkiOpoizvedbi: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPodatkiOpoizvedbi = {
		{"IN","Y"}, // UspesnostPoizvedbe
		{"IN","Y"}, // StevilkaPaketa
		{"IN","Y"}, // StevilkaPoizvedbeVpaketu
		{"DCD","Y"} // DatumInCasPripravePodatkov
	};
	
	/**
	 * Tip podatka za elemente tNapaka: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tNapaka = {
		{"TX","Y"}, // SifraNapake
		{"TX","Y"}, // OpisNapake
		{"TX","Y"} // NavodilaZaOdpravoNapake
	};
	
	/**
	 * Tip podatka za elemente tPodatkiOsubjektu: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPodatkiOsubjektu = {
		{"IN","N"}, // RegistrskaStevilkaZavezanca
		{"TXRT","N"}, //MaticnaStevilkaPRS
		{"TX","N"}, // EMSOzavezanca
		{"TX","Y"}, // PopolnoImeAliPriimek
		{"TX","N"}, // KratkoImeAliIme
		{"TXRT","N"}, // MaticnaStevilkaEnote
		{"TX","N"}, // PopolnoImeEnote
		{"TX","N"} // KratkoImeEnote
	};
	
	/**
	 * Tip podatka za element steviloZavarovanihOseb: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] steviloZavarovanihOseb = {
		{"IN","Y"} // SteviloZavarovanihOseb
	};
	
	/**
	 * Tip podatka za elemente tPodatkiOosebi: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPodatkiOosebi = {
		{"IN","Y"}, // StevilkaIzhodnegaZapisa
		{"TX","Y"}, // EMSOOsebe
		{"TX","Y"}, // PriimekOsebe1Del
		{"TX","N"}, // PriimekOsebe2Del
		{"TX","N"}, // PriimekOsebeVezaj
		{"TX","Y"}, // ImeOsebe1Del
		{"TX","N"}, // ImeOsebe2Del
		{"TX","N"}, // ImeOsebeVezaj
		{"IN","Y"}, // PodlagaZavarovanjaOsebe
		{"DT","Y"}, // ZacetekZavarovanjaOsebe
		{"DT","N"}, // KonecZavarovanjaOsebe
		{"TXRT","N"} // MaticnaStevilkaEnoteZap
	};
	
	/**
	 * Tip podatka za elemente tPodatkiOpodlagi: [i][0] tip podatka, [i][1] Y ali N
	 */
	public static final String[][] tPodatkiOpodlagi = {
		{"IN","Y"}, // PodlagaZavarovanja
		{"IN","Y"}  // SteviloZavarovanjPoPodlagi
	};
	
}
