package si.garberix.pretvorbe.epoisez;

/**
 * <p>Title: Prenos ePoisez</p>
 *
 * <p>Description: Vsebuje oznake elementov v shemi ePoisez</p>
 */
public class OznakeEpoisez {
	
	/**
	 * Oznaka je skupaj z elementoma ePoisez v skskladu s shemo ePoisez
	 */
	public static final String[] epoiSez = {
		"PodatkiOshemi",
		"VhodSplosno",
		"Poizvedba"
	};
	
	/**
	 * Oznake so skupaj z elementi tPodatkiOshemi v skskladu s shemo ePoisez
	 */
	public static final String[] tPodatkiOshemi = {
		"VerzijaSheme"
	};
	
	/**
	 * Oznake so skupaj z elementi tVhodSplosno v skskladu s shemo ePoisez
	 */
	public static final String[] tVhodSplosno = {
		"StevilkaPogodbe",
		"StevilkaOsebeZnotrajPogodbe",
		"ZakonskaPodlaga",
		"TipPoizvedbe",
		"DatumInCasPoizvedbe"
	};
	
	/**
	 * Oznake so skuapj z elementi tPoizvedba v skladu s shemo ePoisez
	 */
	public static final String[] tPoizvedba = {
		"PoizvedbaVhod",
		"PoizvedbaIzhod",
	};
	
	/**
	 * Oznake so skupaj z elementi tPoizvedbaVhod v skladu s shemo ePoisez
	 */
	public static final String[] tPoizvedbaVhod = {
		"TipSeznama",
		"RegistrskaStevilkaVhod",
		"MaticnaStevilkaPRSVhod",
		"MaticnaStevilkaEnoteVhod",
		"DatumOd",
		"DatumDo",
		"NamenPoizvedbe",
		"OmejitevPraviceDoSeznanitve",
		"SteviloMesecevOmejitve"
	};
	
	/**
	 * Oznake so skupaj z elementi tPoizvedbaIzhod v skladu s shemo ePoisez
	 */
	public static final String[]tPoizvedbaIzhod = {
		"PodatkiOpoizvedbi",
		"Napaka",
		"PodatkiOsubjektu",
		"SteviloZavarovanihOseb",
		"PodatkiOosebi",
		"PodatkiOpodlagi"
	};
	
	/**
	 * Oznake so skupaj z elementi tPodatkiOpoizvedbi v skladu s shemo ePoisez
	 */
	public static final String[] tPodatkiOpoizvedbi = {
		"UspesnostPoizvedbe",
		"StevilkaPaketa",
		"StevilkaPoizvedbeVpaketu",
		"DatumInCasPripravePodatkov"
	};
	
	/**
	 * Oznake so skupaj z elementi tNapaka v skladu s shemo ePoisez
	 */
	public static final String[] tNapaka = {
		"SifraNapake",
		"OpisNapake",
		"NavodilaZaOdpravoNapake"
	};
	
	/**
	 * Oznake so skupaj z elementi tPodatkiOsubjektu v skladu s shemo ePoisez
	 */
	public static final String[] tPodatkiOsubjektu = {
		"RegistrskaStevilkaZavezanca",
		"MaticnaStevilkaPRS",
		"EMSOzavezanca",
		"PopolnoImeAliPriimek",
		"KratkoImeAliIme",
		"MaticnaStevilkaEnote",
		"PopolnoImeEnote",
		"KratkoImeEnote"
	};
	
	/**
	 * Oznake so skupaj z elementi tPodatkiOosebi v skladu s shemo ePoisez
	 */
	public static final String[] tPodatkiOosebi = {
		"StevilkaIzhodnegaZapisa",
		"EMSOOsebe",
		"PriimekOsebe1Del",
		"PriimekOsebe2Del",
		"PriimekOsebeVezaj",
		"ImeOsebe1Del",
		"ImeOsebe2Del",
		"ImeOsebeVezaj",
		"PodlagaZavarovanjaOsebe",
		"ZacetekZavarovanjaOsebe",
		"KonecZavarovanjaOsebe",
		"MaticnaStevilkaEnoteZap"
	};
	
	/**
	 * Oznake so skupaj z elementi tPodatkiOpodlagi v skladu s shemo ePoisez
	 */
	public static final String[] tPodatkiOpodlagi = {
		"PodlagaZavarovanja",
		"SteviloZavarovanjPoPodlagi"
	};
}
