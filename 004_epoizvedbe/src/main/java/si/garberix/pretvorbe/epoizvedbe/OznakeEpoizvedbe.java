/*
 * Lists the element names of ePoizvedbe by group, in document order. Arrays of leaf names line up
 * index by index with the same-named tables in DolPodEpoizvedbe, which give each name its width
 * and offset. The arrays ePoizvedbe, poizvedba, poizvedbaIzhod and poizvedbaIzhodSplosno name only
 * child groups and so describe nesting instead.
 */
package si.garberix.pretvorbe.epoizvedbe;

/** 
 * Class, ki vsebuje oznake elementov ePoizvedb, razvrscene po skupinah.
 * 
 */
public class OznakeEpoizvedbe {
	
	public final static String[] ePoizvedbe = {"PodatkiOshemi", "VhodSplosno", "Poizvedba", "KontrolniZapis"};
	
	public final static String[] podatkiOshemi = {"VerzijaSheme"};
	
	public final static String[] poizvedba = {"PoizvedbaVhod", "PoizvedbaIzhod"};
	
	/**
	 * Index 5, DatumInCasPoizvedbe, maps to DolPodEpoizvedbe.vhodSplosno[5] = {26, 29}. That is 26
	 * characters starting at offset 29, which ends the 55-character block.
	 */
	public final static String[] vhodSplosno = {"StevilkaPogodbe", "StevilkaOsebeZnotrajPogodbe", "ZakonskaPodlaga", "SklopPodatkov", "TipPoizvedbe", "DatumInCasPoizvedbe"};
	
	public final static String[] poizvedbaVhod = {"NacinIskanja", "EMSOosebe", "DatumRojstvaOsebe", "PriimekOsebe1Del", "PriimekOsebe2Del", "ImeOsebe1Del", "ImeOsebe2Del", "ObdobjeZavarovanjaOd", "ObdobjeZavarovanjaDo", "NamenPoizvedbe", "SklicPoizvedbe", "OmejitevPraviceDoSeznanitve", "SteviloMesecevOmejitve", "MaticnaStevilkaZavezVh", "DavcnaStevilkaZavezVh", "EMSOZavezVh"};
	
	public final static String[] poizvedbaIzhod = {"PoizvedbaIzhodSplosno", "PoizvedbaIzhodZavarovanje"};
	
	/**
	 * Names the three child groups, whereas the matching DolPodEpoizvedbe table holds their 25
	 * leaf rows one after another.
	 */
	public final static String[] poizvedbaIzhodSplosno = {"PodatkiOpoizvedbi", "Napaka", "PodatkiOosebi"};
	
	public final static String[] podatkiOpoizvedbi = {"UspesnostPoizvedbe", "StevilkaPaketa", "StevilkaPoizvedbeVpaketu", "DatumInCasPripravePodatkov"};
	
	public final static String[] napaka = {"SifraNapake", "OpisNapake", "NavodilaZaOdpravoNapake"};
	
	/**
	 * NaslovStalni and NaslovZacasni name nested address groups, and each expands to the four
	 * naslov fields in the layout. So index 11 here matches row 17 of
	 * DolPodEpoizvedbe.podatkiOosebi.
	 */
	public final static String[] podatkiOosebi = {"EMSOiskaneOsebe", "PriimekIskaneOsebe1Del", "PriimekIskaneOsebe2Del", "PriimekIskaneOsebeVezaj", "ImeIskaneOsebe1Del", "ImeIskaneOsebe2Del", "ImeIskaneOsebeVezaj", "SifraDrzaveDrzavljanstvo", "DatumSmrtiOsebe", "NaslovStalni", "NaslovZacasni", "ZzzsStevilkaOsebe"};
	
	public final static String[] naslov = {"UlicaInHisnaStevilka", "PostnaStevilka", "NazivPosteKraj", "SifraDrzave"};
	
	/**
	 * NaslovZavezanca, at index 24, likewise expands to four naslov rows, so the 31 names here
	 * cover 34 rows in DolPodEpoizvedbe.
	 */
	public final static String[] poizvedbaIzhodZavarovanje = {"StevilkaIzhodnegaZapisaZnotrajPoizvedbe", "PodlagaZavarovanjaOsebe", "ZacetekZavarovanjaOsebe", "KonecZavarovanjaOsebe", "VzrokPrenehanjaZavarovanja", "ZavarovalniCas", "PoklicOpravljaPoSKP", "StevilkaDelovnegaDovoljenja", "KonecVeljavnostiDelovnegaDovoljenja", "DrzavaNapotitve", "KonecVeljavnostiPotrdilaOsolanju", "SorodstveniOdnosDoNosilcaZavarovanja", "PriimekNosilcaZavarovanja", "PriimekNosilcaZavarovanja2Del", "PriimekNosilcaZavarovanjaVezaj", "ImeNosilcaZavarovanja", "ImeNosilcaZavarovanja2Del", "ImeNosilcaZavarovanjaVezaj", "EMSOnosilcaZavarovanja", "RegistrskaStevilkaZavezanca", "MaticnaStevilkaPRS", "EMSOzavezanca", "NazivZavezancaAliPriimek", "NazivZavezancaAliIme", "NaslovZavezanca", "SifraDejavnostiZavezanca", "ZadnjiDan99", "MaticnaStevilkaEnote", "PolniCasZavez", "RazlogZaZavarovanje", "DavcnaStevilkaZavez"};
	
	public final static String[] kontrolniZapis = {"SkupnoSteviloPoizvedb", "SteviloNeuspesnihPoizvedb"};
}
