/*
 * Holds one hospital treatment of the same type as 27 text fields plus three nested groups:
 * billing data, a therapeutic or diagnostic procedure, and medicines. Every scalar value is kept
 * as a String with no parsing, trimming or checks, so setters accept any text, including empty
 * strings and null. The constructor creates the three nested groups, so their getters return
 * objects until a setter replaces them. The fields follow the order of the
 * bolnisnicnaObravnavaIstegaTipa table in DolPodSBD, which gives each one a fixed width and start
 * position in a 139-character record.
 */
package si.garberix.pretvorbe.sbd;

/**
 * Description:
 * Vsebuje skupino podatkov o bolnisnicni obravnavi istega tipa, skupaj z obracunskimi podatki,
 * terapevtskim ali diagnosticnim postopkom in zdravili.
 */
public class BolnisnicnaObravnavaIstegaTipa {
	/**
	 * In the DolPodSBD table the first three fields are one character each, at positions 0, 1 and
	 * 2, so each fits a single code character.
	 */
	private String premestitevNeposrednaNapotitevIzDrugeBolnice;
	private String indikatorSprejema;
	private String ponovniSprejem;
	/**
	 * Width 19 starting at position 3, so it fills characters 3 through 21 and the next field
	 * starts at 22. The other three date-time fields (start, end and discharge) also have width
	 * 19.
	 */
	private String datumUraPrihodaVbolnico;
	private String datumUraZacetkaBolnisnicneObravneIstegaTipa;
	/**
	 * Width 3 at position 41, so anything longer than three characters does not fit its slot.
	 */
	private String steviloEpizod;
	/**
	 * Width 10 at position 44, ending just before the closing date-time at 54.
	 */
	private String lececaZdravstvenaSluzbaZlokacijo;
	private String datumUraZakljuckaBolnisnicneObravneIstegaTipa;
	private String napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa;
	private String vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
	private String sifraDrugeBolnice;
	/**
	 * steviloUrVintenzivniTerapiji and ureMehanskeVentilacije both get width 4, at positions 80
	 * and 89. tezaDojenckaObSprejemu sits between them with width 5 at 84.
	 */
	private String steviloUrVintenzivniTerapiji;
	private String tezaDojenckaObSprejemu;
	private String ureMehanskeVentilacije;
	private String steviloDniNeakutneObravnave;
	private String vrstaBolnisnicneObravnaveIstegaTipa;
	private String zdravstvenaDejavnost;
	private String kategorija;
	/**
	 * Width 2 at position 101.
	 */
	private String sifraZavarovalnice;
	private String steviloDniDolgotrajneDnevneObravnave;
	private String obravnavaSlediVpisuIzCakalneKnjige;
	/**
	 * Width 6 at position 107, between two one-character slots at 106 and 113.
	 */
	private String programCakalneKnjige;
	private String bolnikNiVecZavedenVcakalniKnjigi;
	private String razlogBolnisnicneObravnave;
	private String stevilkaPoroda;
	/**
	 * Width 19 at position 119, running through character 137.
	 */
	private String datumInUraOdpustaIzBolnisnice;
	/**
	 * Last slot of the layout, one character at position 138, which makes the record 139
	 * characters long (138 + 1).
	 */
	private String tipBolnisnicneObravnave;
	/**
	 * This and the next two groups are created in the constructor. Their setters can later replace
	 * them with another object or with null.
	 */
	private ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa obracunskiPodatkiBolnisnicneObravnaveIstegaTipa;
	private TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek;
	private Zdravila zdravila;

	/**
	 * Ustvari prazne podrejene skupine podatkov.
	 */
	public BolnisnicnaObravnavaIstegaTipa() {
		// Creating the nested groups here lets callers use the three group getters right after
		// construction without a null check. Passing null to their setters undoes this.
		this.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa = new ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
		this.terapevtskiAliDiagnosticniPostopek = new TerapevtskiAliDiagnosticniPostopek();
		this.zdravila = new Zdravila();
	}

	public String getDatumUraPrihodaVbolnico() {
		return datumUraPrihodaVbolnico;
	}

	public String getDatumUraZacetkaBolnisnicneObravneIstegaTipa() {
		return datumUraZacetkaBolnisnicneObravneIstegaTipa;
	}

	public String getDatumUraZakljuckaBolnisnicneObravneIstegaTipa() {
		return datumUraZakljuckaBolnisnicneObravneIstegaTipa;
	}

	public String getKategorija() {
		return kategorija;
	}

	public String getLececaZdravstvenaSluzbaZlokacijo() {
		return lececaZdravstvenaSluzbaZlokacijo;
	}

	public String getPremestitevNeposrednaNapotitevIzDrugeBolnice() {
		return premestitevNeposrednaNapotitevIzDrugeBolnice;
	}

	public String getNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa() {
		return napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa;
	}

	/**
	 * Returns the very object this record holds, not a copy, so changes made through it are seen
	 * by every later call.
	 */
	public TerapevtskiAliDiagnosticniPostopek getTerapevtskiAliDiagnosticniPostopek() {
		return terapevtskiAliDiagnosticniPostopek;
	}

	public String getPonovniSprejem() {
		return ponovniSprejem;
	}

	public String getSifraDrugeBolnice() {
		return sifraDrugeBolnice;
	}

	public String getSifraZavarovalnice() {
		return sifraZavarovalnice;
	}

	public String getSteviloDniNeakutneObravnave() {
		return steviloDniNeakutneObravnave;
	}

	public String getSteviloUrVintenzivniTerapiji() {
		return steviloUrVintenzivniTerapiji;
	}

	public String getSteviloEpizod() {
		return steviloEpizod;
	}

	public String getTezaDojenckaObSprejemu() {
		return tezaDojenckaObSprejemu;
	}

	public String getUreMehanskeVentilacije() {
		return ureMehanskeVentilacije;
	}

	public String getIndikatorSprejema() {
		return indikatorSprejema;
	}

	public String getVrstaBolnisnicneObravnaveIstegaTipa() {
		return vrstaBolnisnicneObravnaveIstegaTipa;
	}

	public String getVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu() {
		return vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
	}

	public String getZdravstvenaDejavnost() {
		return zdravstvenaDejavnost;
	}

	public Zdravila getZdravila() {
		return zdravila;
	}

	public String getBolnikNiVecZavedenVcakalniKnjigi() {
		return bolnikNiVecZavedenVcakalniKnjigi;
	}

	public String getObravnavaSlediVpisuIzCakalneKnjige() {
		return obravnavaSlediVpisuIzCakalneKnjige;
	}

	public String getProgramCakalneKnjige() {
		return programCakalneKnjige;
	}

	public String getRazlogBolnisnicneObravnave() {
		return razlogBolnisnicneObravnave;
	}

	public String getStevilkaPoroda() {
		return stevilkaPoroda;
	}

	public String getSteviloDniDolgotrajneDnevneObravnave() {
		return steviloDniDolgotrajneDnevneObravnave;
	}

	public ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa getObracunskiPodatkiBolnisnicneObravnaveIstegaTipa() {
		return obracunskiPodatkiBolnisnicneObravnaveIstegaTipa;
	}

	public String getDatumInUraOdpustaIzBolnisnice() {
		return datumInUraOdpustaIzBolnisnice;
	}

	public String getTipBolnisnicneObravnave() {
		return tipBolnisnicneObravnave;
	}

	/**
	 * Like every String setter here, this stores the argument as given. Nothing checks it against
	 * the 19-character width or any date format, so a longer or malformed value is kept unchanged.
	 */
	public void setDatumUraPrihodaVbolnico(String datumUraPrihodaVbolnico) {
		this.datumUraPrihodaVbolnico = datumUraPrihodaVbolnico;
	}

	public void setDatumUraZacetkaBolnisnicneObravneIstegaTipa(
			String datumUraZacetkaBolnisnicneObravneIstegaTipa) {
		this.datumUraZacetkaBolnisnicneObravneIstegaTipa = datumUraZacetkaBolnisnicneObravneIstegaTipa;
	}

	public void setDatumUraZakljuckaBolnisnicneObravneIstegaTipa(
			String datumUraZakljuckaBolnisnicneObravneIstegaTipa) {
		this.datumUraZakljuckaBolnisnicneObravneIstegaTipa = datumUraZakljuckaBolnisnicneObravneIstegaTipa;
	}

	public void setKategorija(String kategorija) {
		this.kategorija = kategorija;
	}

	public void setLececaZdravstvenaSluzbaZlokacijo(
			String lececaZdravstvenaSluzbaZlokacijo) {
		this.lececaZdravstvenaSluzbaZlokacijo = lececaZdravstvenaSluzbaZlokacijo;
	}

	public void setPremestitevNeposrednaNapotitevIzDrugeBolnice(
			String premestitevNeposrednaNapotitevIzDrugeBolnice) {
		this.premestitevNeposrednaNapotitevIzDrugeBolnice = premestitevNeposrednaNapotitevIzDrugeBolnice;
	}

	public void setNapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa(
			String napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa) {
		this.napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa = napotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa;
	}

	/**
	 * Replaces the procedure group made by the constructor. After a null argument, the getter
	 * returns null.
	 */
	public void setTerapevtskiAliDiagnosticniPostopek(
			TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek) {
		this.terapevtskiAliDiagnosticniPostopek = terapevtskiAliDiagnosticniPostopek;
	}

	public void setPonovniSprejem(String ponovniSprejem) {
		this.ponovniSprejem = ponovniSprejem;
	}

	public void setSifraDrugeBolnice(String sifraDrugeBolnice) {
		this.sifraDrugeBolnice = sifraDrugeBolnice;
	}

	public void setSifraZavarovalnice(String sifraZavarovalnice) {
		this.sifraZavarovalnice = sifraZavarovalnice;
	}

	public void setSteviloDniNeakutneObravnave(String steviloDniNeakutneObravnave) {
		this.steviloDniNeakutneObravnave = steviloDniNeakutneObravnave;
	}

	public void setSteviloUrVintenzivniTerapiji(String steviloUrVintenzivniTerapiji) {
		this.steviloUrVintenzivniTerapiji = steviloUrVintenzivniTerapiji;
	}

	public void setSteviloEpizod(String steviloEpizod) {
		this.steviloEpizod = steviloEpizod;
	}

	public void setTezaDojenckaObSprejemu(String tezaDojenckaObSprejemu) {
		this.tezaDojenckaObSprejemu = tezaDojenckaObSprejemu;
	}

	public void setUreMehanskeVentilacije(String ureMehanskeVentilacije) {
		this.ureMehanskeVentilacije = ureMehanskeVentilacije;
	}

	public void setIndikatorSprejema(String indikatorSprejema) {
		this.indikatorSprejema = indikatorSprejema;
	}

	public void setVrstaBolnisnicneObravnaveIstegaTipa(
			String vrstaBolnisnicneObravnaveIstegaTipa) {
		this.vrstaBolnisnicneObravnaveIstegaTipa = vrstaBolnisnicneObravnaveIstegaTipa;
	}

	public void setVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(
			String vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu) {
		this.vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu = vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
	}

	public void setZdravstvenaDejavnost(String zdravstvenaDejavnost) {
		this.zdravstvenaDejavnost = zdravstvenaDejavnost;
	}

	/**
	 * Replaces the medicines group made by the constructor. A caller still holding the old object
	 * no longer affects this record.
	 */
	public void setZdravila(Zdravila zdravila) {
		this.zdravila = zdravila;
	}

	public void setBolnikNiVecZavedenVcakalniKnjigi(
			String bolnikNiVecZavedenVcakalniKnjigi) {
		this.bolnikNiVecZavedenVcakalniKnjigi = bolnikNiVecZavedenVcakalniKnjigi;
	}

	public void setObravnavaSlediVpisuIzCakalneKnjige(
			String obravnavaSlediVpisuIzCakalneKnjige) {
		this.obravnavaSlediVpisuIzCakalneKnjige = obravnavaSlediVpisuIzCakalneKnjige;
	}

	public void setProgramCakalneKnjige(String programCakalneKnjige) {
		this.programCakalneKnjige = programCakalneKnjige;
	}

	public void setRazlogBolnisnicneObravnave(String razlogBolnisnicneObravnave) {
		this.razlogBolnisnicneObravnave = razlogBolnisnicneObravnave;
	}

	public void setStevilkaPoroda(String stevilkaPoroda) {
		this.stevilkaPoroda = stevilkaPoroda;
	}

	public void setSteviloDniDolgotrajneDnevneObravnave(
			String steviloDniDolgotrajneDnevneObravnave) {
		this.steviloDniDolgotrajneDnevneObravnave = steviloDniDolgotrajneDnevneObravnave;
	}

	/**
	 * Replaces the billing group made by the constructor. Passing null makes
	 * getObracunskiPodatkiBolnisnicneObravnaveIstegaTipa return null.
	 */
	public void setObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(
			ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa obracunskiPodatkiBolnisnicneObravnaveIstegaTipa) {
		this.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa = obracunskiPodatkiBolnisnicneObravnaveIstegaTipa;
	}

	public void setDatumInUraOdpustaIzBolnisnice(
			String datumInUraOdpustaIzBolnisnice) {
		this.datumInUraOdpustaIzBolnisnice = datumInUraOdpustaIzBolnisnice;
	}

	/**
	 * Fills the last field of the layout, whose slot in DolPodSBD is one character wide.
	 */
	public void setTipBolnisnicneObravnave(String tipBolnisnicneObravnave) {
		this.tipBolnisnicneObravnave = tipBolnisnicneObravnave;
	}

}
