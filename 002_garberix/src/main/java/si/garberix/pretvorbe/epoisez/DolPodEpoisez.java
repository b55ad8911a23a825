package si.garberix.pretvorbe.epoisez;

/**
 * <p>
 * Title: Prenos ePoisez <br>
 * Description:Razred, ki vsebuje vse dolzine podatkov po shemi ePoisez
 * </p>
 */
public class DolPodEpoisez {
	
	/**
	 * Vrsta zapisa  PodatkiOshemi
	 */
	public static String vrstaZapisa_tPodatkiOshemi = "SH";
	/**
	 * 
	 * Dolzina zapisa  PodatkiOshemi = 6
	 */
	public static short dolzina_tPodatkiOshemi = 6;
	
	/** 
	 * [i][0] - dolzina elementa tPodatkiOshemi,
	 * [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
	 * tPodatkiOshemi
	 */
	
	public static final int tPodatkiOshemi [][] =
	{{ 4, 0 },	// VerzijaSheme
	 };
	 
	 /**
	  * Vrsta zapisa VhodSplosno
	  */
	 public static String vrstaZapisa_tVhodSplosno = "VS";
	 /**
	  * 
	  * Dolzina zapisa VhodSplosno = 55 
	  */
	 public static short dolzina_tVhodSplosno = 55;

/** 
* 
* [i][0] - dolzina elementa tVhodSplosno,
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tVhodSplosno
*/
public static final int tVhodSplosno[][] =
{	{ 20, 0},	 // StevilkaPogodbe
	{  3,20},	 // StevilkaOsebeZnotrajPogodbe
	{  3,23},	 // ZakonskaPodlaga
	{  1,26},	 // TipPoizvedbe
	{ 26,27}	 // DatumInCasPoizvedbe
};

/**
 * Vrsta zapisa  PoizvedbaVhod (vhodna poizvedba)
 */
public static String vrstaZapisa_tPoizvedbaVhod = "PV";
/**
 * Dolzina zapisa  PoizvedbaVhod (vhodna poizvedba) = 175
 */
public static short dolzina_tPoizvedbaVhod = 175;

/** 
*
* [i][0] - dolzina elementa tPoizvedbaVhod (vhodna poizvedba),
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tPoizvedbaVhod (vhodna poizvedba)
*/
public static final int tPoizvedbaVhod[][] =
{	{  2,  0},	// TipSeznama
	{ 10,  2},	// RegistrskaStevilkaVhod
	{  7, 12},	// MaticnaStevilkaPRSVhod
	{ 10, 19},	// MaticnaStevilkaEnoteVhod
	{ 10, 29},	// DatumOd
	{ 10, 39},	// DatumDo
	{120, 49},	// NamenPoizvedbe
	{  1,169},	// OmejitevPraviceDoSeznanitve
	{  3,170}	// SteviloMesecevOmejitve
};
	
/**
 * Vrsta zapisa  PodatkiOpoizvedbi
 */
public static String vrstaZapisa_tPodatkiOpoizvedbi = "I1";
/**
 * Dolzina zapisa  PodatkiOpoizvedbi = 44
 */
public static short dolzina_tPodatkiOpoizvedbi = 44;


/** 
*
* [i][0] - dolzina elementa tPodatkiOpoizvedbi,
*
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tPodatkiOpoizvedbi

*/ 
public static final int tPodatkiOpoizvedbi[][] =
{	{   1, 0},	// UspesnostPoizvedbe
	{  10, 1},	// StevilkaPaketa
	{   5,11},	// StevilkaPoizvedbeVpaketu
	{  26,16}	// DatumInCasPripravePodatkov
};

/**
 * Vrsta zapisa  Napaka
 */
public static String vrstaZapisa_tNapaka = "I2";
/**
 * Dolzina zapisa  Napaka = 254
 */
public static short dolzina_tNapaka = 254;


/** 
* 
* [i][0] - dolzina elementa tNapaka,
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tNapaka
*/

	public static final int tNapaka[][] =
	{{ 12,   0},	// SifraNapake
	 {120,  12},	// OpisNapake
	 {120, 132}	// NavodilaZaOdpravoNapake
	};
	
/**
 * Vrsta zapisa  PodatkiOsubjektu
 */
public static String vrstaZapisa_tPodatkiOsubjektu = "I3";
/**
 * Dolzina zapisa  PodatkiOsubjektu = 825
 */
public static short dolzina_tPodatkiOsubjektu = 825;

/** 
* 
* [i][0] - dolzina elementa tPodatkiOsubjektu,
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tPodatkiOsubjektu

*/
public static final int tPodatkiOsubjektu[][] =
{{ 10, 0},	// RegistrskaStevilkaZavezanca
 { 10,10},	// MaticnaStevilkaPRS
 { 13,20},	// EMSOzavezanca
 {250,33},	// PopolnoImeAliPriimek
 {140,283},	// KratkoImeAliIme
 { 10,423},	// MaticnaStevilkaEnote
 {250,433},	// PopolnoImeEnote
 {140,683}	// KratkoImeEnote
};


/**
 * Vrsta zapisa  SteviloZavarovanihOseb
 */
public static String vrstaZapisa_steviloZavarovanihOseb = "I4";
/**
 * Dolzina zapisa  SteviloZavarovanihOseb = 7
 */
public static short dolzina_steviloZavarovanihOseb = 7;

/** 
*
* [i][0] - dolzina elementa SteviloZavarovanihOseb,
*
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* SteviloZavarovanihOseb
*/
public static final int steviloZavarovanihOseb[][] =
{{5, 0}, // SteviloZavarovanihOseb
};

/**
 * Vrsta zapisa  PodatkiOosebi
 */
public static String vrstaZapisa_tPodatkiOosebi = "I5";
/**
 * 	Dolzina zapisa  PodatkiOosebi = 195
 */
public static short dolzina_tPodatkiOosebi = 195;

/** 
* 
* [i][0] - dolzina elementa tPodatkiOosebi,
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tPodatkiOosebi

*/
public static final int tPodatkiOosebi[][] =
{{ 5,   0},	// StevilkaIzhodnegaZapisa
{13,   5},	// EMSOOsebe
{35,  18},	// PriimekOsebe1Del
{35,  53},	// PriimekOsebe2Del
{ 1,  88},	// PriimekOsebeVezaj
{35,  89},	// ImeOsebe1Del
{35, 124},	// ImeOsebe2Del
{ 1, 159},	// ImeOsebeVezaj
{ 3, 160},	// PodlagaZavarovanjaOsebe
{10, 163},	// ZacetekZavarovanjaOsebe
{10, 173},	// KonecZavarovanjaOsebe
{10, 183}	// MaticnaStevilkaEnoteZap
};

/**
 * Vrsta zapisa  PodatkiOpodlagi
 */
public static String vrstaZapisa_tPodatkiOpodlagi = "I6";
/**
 * 	Dolzina zapisa  PodatkiOpodlagi = 10
 */
public static short dolzina_tPodatkiOpodlagi = 10;


/** 
*
* [i][0] - dolzina elementa tPodatkiOpodlagi,
*
* [i][1] - zacetek elementa v vrsti zapisa, [0] - zacetek je na 0 mestu
* tPodatkiOpodlagi

*/ 
public static final int tPodatkiOpodlagi[][] =
{{ 3,  0}, 	// PodlagaZavarovanja
 { 5,  3}	// SteviloZavarovanjPoPodlagi
};
}
