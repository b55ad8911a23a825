/*
 * Holds one group of values named by OznakeSPP.podatkiOakutniObravnavi: 32 string fields, declared
 * in that array's order, plus two nested objects for its last two names. Every value is kept as
 * text exactly as set, with no parsing, trimming or length check, and each string starts as null.
 * Field comments give the DolPodSPP.podatkiOakutniObravnavi row at the same index as {length,
 * offset}; the accessors below follow a different order than the fields.
 */
package si.garberix.pretvorbe.spp;

import si.garberix.pretvorbe.sbd.TerapevtskiAliDiagnosticniPostopek;

public class PodatkiOakutniObravnavi {
    /**
     * Row {1, 0}: one character at the start of the group.
     */
    private String premestitevNeposrednaNapotitevIzDrugeBolnice;
    /**
     * Row {1, 1}, directly after the previous single character.
     */
    private String indikatorSprejema;
    /**
     * Row {1, 2}; the first three fields fill offsets 0 to 2.
     */
    private String ponovniSprejem;
    /**
     * Row {19, 3}: 19 characters, ending before offset 22.
     */
    private String datumUraPrihodaVbolnico;
    /**
     * Row {19, 22}, the same width as the field before it.
     */
    private String datumUraZacetkaAkutneBolnisnicneObravne;
    /**
     * Row {3, 41}, ending before 44.
     */
    private String steviloEpizod;
    /**
     * Row {10, 44}, ending before offset 54.
     */
    private String lececaZdravstvenaSluzbaZlokacijo;
    /**
     * Row {19, 54}, the third 19-character slot, ending before 73.
     */
    private String datumUraZakljuckaAkutneBolnisnicneObravne;
    /**
     * Row {1, 73}: a single character.
     */
    private String napotitevStanjeObZakljuckuAkutneBolnisnicneObravnave;
    /**
     * Row {1, 74}, right after the previous single character.
     */
    private String vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
    /**
     * Row {5, 75}, ending before 80.
     */
    private String sifraDrugeBolnice;
    /**
     * Row {4, 80}, ending before 84.
     */
    private String steviloUrVintenzivniTerapiji;
    /**
     * Row {5, 84}, ending before 89.
     */
    private String tezaDojenckaObSprejemu;
    /**
     * Row {4, 89}, ending before 93.
     */
    private String ureMehanskeVentilacije;
    /**
     * Row {3, 93}, ending before 96.
     */
    private String steviloDniNeakutneObravnave;
    /**
     * Row {1, 96}: one character.
     */
    private String vrstaBolnisnicneObravnave;
    /**
     * Row {3, 97}, ending before 100.
     */
    private String zdravstvenaDejavnost;
    /**
     * Row {1, 100}: one character.
     */
    private String kategorija;
    /**
     * Row {3, 101}, ending before 104.
     */
    private String podskupinaPoddejavnost;
    /**
     * Row {4, 104}, ending before 108.
     */
    private String sifraSPP;
    /**
     * Row {10, 108}, ending before 118.
     */
    private String steviloUteziZaSPP;
    /**
     * Row {17, 118}, ending before 135.
     */
    private String cenaZaUtez;
    /**
     * Row {17, 135}, ending before 152.
     */
    private String celotnaVrednostStoritev;
    /**
     * Row {5, 152}, ending before 157.
     */
    private String odstotekDoplacila;
    /**
     * Row {17, 157}, the third 17-character slot, ending before 174.
     */
    private String znesekOZZ;
    /**
     * Row {2, 174}, ending before 176.
     */
    private String sifraZavarovalnice;
    /**
     * Row {3, 176}, ending before 179.
     */
    private String steviloDniDolgotrajneDnevneObravnave;
    /**
     * Row {1, 179}: one character.
     */
    private String obravnavaSlediVpisuIzCakalneKnjige;
    /**
     * Row {6, 180}, ending before 186.
     */
    private String programCakalneKnjige;
    /**
     * Row {1, 186}: one character.
     */
    private String bolnikNiVecZavedenVcakalniKnjigi;
    /**
     * Row {1, 187}: one character.
     */
    private String razlogBolnisnicneObravnave;
    /**
     * Row {4, 188}, the last row, so the 32 rows cover 192 characters.
     */
    private String stevilkaPoroda;
    /**
     * Created eagerly, with the type imported from the sbd package; OznakeSPP lists three names
     * for this group and DolPodSPP gives them {2, 0}, {7, 2} and {10, 9}.
     */
    private TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek = new TerapevtskiAliDiagnosticniPostopek();
    /**
     * Also created eagerly, from this package; its three names pair by index with DolPodSPP rows
     * {6, 0}, {4, 6} and {10, 10}, 20 characters in all.
     */
    private Zdravila zdravila = new Zdravila();

    public String getCelotnaVrednostStoritev() {
        return celotnaVrednostStoritev;
    }

    public String getCenaZaUtez() {
        return cenaZaUtez;
    }

    public String getDatumUraPrihodaVbolnico() {
        return datumUraPrihodaVbolnico;
    }

    public String getDatumUraZacetkaAkutneBolnisnicneObravne() {
        return datumUraZacetkaAkutneBolnisnicneObravne;
    }

    public String getDatumUraZakljuckaAkutneBolnisnicneObravne() {
        return datumUraZakljuckaAkutneBolnisnicneObravne;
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

    public String getNapotitevStanjeObZakljuckuAkutneBolnisnicneObravnave() {
        return napotitevStanjeObZakljuckuAkutneBolnisnicneObravnave;
    }

    public String getOdstotekDoplacila() {
        return odstotekDoplacila;
    }

    /**
     * Returns the held object itself, so changes made through it change this instance.
     */
    public TerapevtskiAliDiagnosticniPostopek getTerapevtskiAliDiagnosticniPostopek() {
        return terapevtskiAliDiagnosticniPostopek;
    }

    public String getPodskupinaPoddejavnost() {
        return podskupinaPoddejavnost;
    }

    public String getPonovniSprejem() {
        return ponovniSprejem;
    }

    public String getSifraDrugeBolnice() {
        return sifraDrugeBolnice;
    }

    public String getSifraSPP() {
        return sifraSPP;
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

    public String getSteviloUteziZaSPP() {
        return steviloUteziZaSPP;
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

    public String getVrstaBolnisnicneObravnave() {
        return vrstaBolnisnicneObravnave;
    }

    public String getVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu() {
        return vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
    }

    public String getZdravstvenaDejavnost() {
        return zdravstvenaDejavnost;
    }

    public String getZnesekOZZ() {
        return znesekOZZ;
    }

    /**
     * Like the other nested getter, returns the live object, which is null only after
     * setZdravila(null).
     */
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

    public void setCelotnaVrednostStoritev(String celotnaVrednostStoritev) {
        this.celotnaVrednostStoritev = celotnaVrednostStoritev;
    }

    public void setCenaZaUtez(String cenaZaUtez) {
        this.cenaZaUtez = cenaZaUtez;
    }

    public void setDatumUraPrihodaVbolnico(String datumUraPrihodaVbolnico) {
        this.datumUraPrihodaVbolnico = datumUraPrihodaVbolnico;
    }

    public void setDatumUraZacetkaAkutneBolnisnicneObravne(String datumUraZacetkaAkutneBolnisnicneObravne) {
        this.datumUraZacetkaAkutneBolnisnicneObravne = datumUraZacetkaAkutneBolnisnicneObravne;
    }

    public void setDatumUraZakljuckaAkutneBolnisnicneObravne(String datumUraZakljuckaAkutneBolnisnicneObravne) {
        this.datumUraZakljuckaAkutneBolnisnicneObravne = datumUraZakljuckaAkutneBolnisnicneObravne;
    }

    public void setKategorija(String kategorija) {
        this.kategorija = kategorija;
    }

    public void setLececaZdravstvenaSluzbaZlokacijo(String lececaZdravstvenaSluzbaZlokacijo) {
        this.lececaZdravstvenaSluzbaZlokacijo = lececaZdravstvenaSluzbaZlokacijo;
    }

    public void setPremestitevNeposrednaNapotitevIzDrugeBolnice(String premestitevNeposrednaNapotitevIzDrugeBolnice) {
        this.premestitevNeposrednaNapotitevIzDrugeBolnice = premestitevNeposrednaNapotitevIzDrugeBolnice;
    }

    public void setNapotitevStanjeObZakljuckuAkutneBolnisnicneObravnave(String napotitevStanjeObZakljuckuAkutneBolnisnicneObravnave) {
        this.napotitevStanjeObZakljuckuAkutneBolnisnicneObravnave = napotitevStanjeObZakljuckuAkutneBolnisnicneObravnave;
    }

    public void setOdstotekDoplacila(String odstotekDoplacila) {
        this.odstotekDoplacila = odstotekDoplacila;
    }

    /**
     * Replaces the nested object; the earlier instance is no longer reached from here.
     */
    public void setTerapevtskiAliDiagnosticniPostopek(TerapevtskiAliDiagnosticniPostopek terapevtskiAliDiagnosticniPostopek) {
        this.terapevtskiAliDiagnosticniPostopek = terapevtskiAliDiagnosticniPostopek;
    }

    public void setPodskupinaPoddejavnost(String podskupinaPoddejavnost) {
        this.podskupinaPoddejavnost = podskupinaPoddejavnost;
    }

    public void setPonovniSprejem(String ponovniSprejem) {
        this.ponovniSprejem = ponovniSprejem;
    }

    public void setSifraDrugeBolnice(String sifraDrugeBolnice) {
        this.sifraDrugeBolnice = sifraDrugeBolnice;
    }

    public void setSifraSPP(String sifraSPP) {
        this.sifraSPP = sifraSPP;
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

    public void setSteviloUteziZaSPP(String steviloUteziZaSPP) {
        this.steviloUteziZaSPP = steviloUteziZaSPP;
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

    public void setVrstaBolnisnicneObravnave(String vrstaBolnisnicneObravnave) {
        this.vrstaBolnisnicneObravnave = vrstaBolnisnicneObravnave;
    }

    public void setVrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu(String vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu) {
        this.vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu = vrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu;
    }

    public void setZdravstvenaDejavnost(String zdravstvenaDejavnost) {
        this.zdravstvenaDejavnost = zdravstvenaDejavnost;
    }

    public void setZnesekOZZ(String znesekOZZ) {
        this.znesekOZZ = znesekOZZ;
    }

    /**
     * Accepts null, after which getZdravila returns null.
     */
    public void setZdravila(Zdravila zdravila) {
        this.zdravila = zdravila;
    }

    public void setBolnikNiVecZavedenVcakalniKnjigi(String bolnikNiVecZavedenVcakalniKnjigi) {
        this.bolnikNiVecZavedenVcakalniKnjigi = bolnikNiVecZavedenVcakalniKnjigi;
    }

    public void setObravnavaSlediVpisuIzCakalneKnjige(String obravnavaSlediVpisuIzCakalneKnjige) {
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

    /**
     * Like every setter here, stores the string unchanged; a value longer than its 3-character row
     * is not cut here.
     */
    public void setSteviloDniDolgotrajneDnevneObravnave(String steviloDniDolgotrajneDnevneObravnave) {
        this.steviloDniDolgotrajneDnevneObravnave = steviloDniDolgotrajneDnevneObravnave;
    }
}
