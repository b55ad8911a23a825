package si.garberix.pretvorbe.sbd;

/**
 * These are layouts of fixed-width records, given as {length, offset} pairs with one row per field
 * in record order. Offsets are relative to the start of each record, since every table begins at
 * offset 0.
 */
public class DolPodSBD {

	/*****************************************************************************/
    /* Podatki o posiljki
    /*****************************************************************************/
	public static final int[][] podatkiOposiljki =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{10, 0},
		{4,  10},
		{2,  14},
	};
	
	/*****************************************************************************/
    /* Podatki o oposiljatelju
    /*****************************************************************************/
	public static final int[][] podatkiOposiljatelju =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{5,  0},
		{9,  5},
		{35, 14},
		{35, 49},
		{35, 84},
	};
	
	/*****************************************************************************/
    /* Podatki o dokumentu
    /*****************************************************************************/
	public static final int[][] podatkiOdokumentu =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{2,  0},
		{35, 2},
		{2,  37},
		{10, 39},
		{10, 49},
		{2,  59},
		{1,  61},
		{3,  62},
		{10, 65},
		{10, 75},
	};
	
	/*****************************************************************************/
    /* Zaporedna stevilka bolnisnicne obravnave
    /*****************************************************************************/
	public static final int[][] zaporednaStevilkaBolObravnave =
	{
		{6,  0},		//zaporednaStevilkaBolObravnave
	};
	
	/*****************************************************************************/
    /* Zavarovana oseba
    /*****************************************************************************/
	public static final int[][] podatkiOzavarovaniOsebi =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{9,  0},
		{24, 9},
		{18, 33},
		{10, 51},
		{1,  61},
		{2,  62},
		{35, 64},
		{35, 99},
		{10, 134},
		{6,  144},
		{10, 150},
		{2,  160},
	};
	
	/****************************************************************************
	/* Podatki o bolnisnicni obravnavi istega tipa
    /*****************************************************************************/
	public static final int[][] bolnisnicnaObravnavaIstegaTipa =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{1,  0},		//premestitevNeposrednaNapotitevIzDrugeBolnice
		{1,  1},		//indikatorSprejema
		{1,  2},		//ponovniSprejem
		{19, 3},		//datumUraPrihodaVbolnico
		{19, 22},		//datumUraZacetkaBolnisnicneObravneIstegaTipa
		{3,  41},		//steviloEpizod
		{10, 44},		//lececaZdravstvenaSluzbaZlokacijo
		{19, 54},		//datumUraZakljuckaBolnisnicneObravneIstegaTipa
		{1,  73},		//napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa
		{1,  74},		//vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu
		{5,  75},		//sifraDrugeBolnice
		{4,  80},		//steviloUrVintenzivniTerapiji
		{5,  84},		//tezaDojenckaObSprejemu
		{4,  89},		//ureMehanskeVentilacije
		{3,  93},		//steviloDniNeakutneObravnave
		{1,  96},		//vrstaBolnisnicneObravnaveIstegaTipa
		{3,  97},		//zdravstvenaDejavnost
		{1,  100},		//kategorija
		{2,  101},		//sifraZavarovalnice
		{3,  103},		//steviloDniDolgotrajneDnevneObravnave
		{1,  106},		//obravnavaSlediVpisuIzCakalneKnjige
		{6,  107},		//programCakalneKnjige
		{1,  113},		//bolnikNiVecZavedenVcakalniKnjigi
		{1,  114},		//razlogBolnisnicneObravnave
		{4,  115},		//stevilkaPoroda
		{19, 119},		//datumInUraOdpustaIzBolnisnice
		{1,  138},		//tipBolnisnicneObravnave
	};
	
	/****************************************************************************
	/* Obracunski podatki bolnisnicne obravnave istega tipa
    /*****************************************************************************/
	public static final int[][] obracunskiPodatkiBolnisnicneObravnaveIstegaTipa =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{3,  0},		//podskupinaPoddejavnost
		{4,  3},		//sifraStoritve
		{7,  7},		//steviloPrimerovZaStoritev
		{10, 14},		//steviloStoritev
		{17, 24},		//cenaZaStoritev
		{17, 41},		//vrednostStoritveZaSifroStoritve
		{5,  58},		//odstotekDoplacila
		{17, 63},		//znesekOZZ
	};
	
	/****************************************************************************
	/* Podatki o terapevtskem ali diagnosticnem postopku
    /*****************************************************************************/
	public static final int[][] terapevtskiAliDiagnosticniPostopki =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{2,  0},
		{7,  2},
		{10, 9},
	};
	
	
	/****************************************************************************
	/* Podatki o zdravilih
    /*****************************************************************************/
	public static final int[][] zdravila =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{6,  0},
		{4,  6},
		{10, 10},
		{17, 20},
	};
	
	/*****************************************************************************/
    /* Podatki o seznamu napak
    /*****************************************************************************/
	public static final int[][] seznamNapak =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{3,  0},
		{120,  3},
	};
	
	/*****************************************************************************/
    /* Podatki o kontrolnem zapisu
    /*****************************************************************************/
	public static final int[][] kontrolniZapis =
	{
		//prvi podatek je dolzina, drugi pa pozicija v zapisu
		{6,  0},		//skupnoSteviloBolnisnicnihObravnav
		{17,  6},		//sestevekCelotneVrednostiStoritevVsehObravnav
	};
}
