/*
 * Holds ordered name lists as static string arrays that form a tree: RIPSPP lists four top-level
 * names, and a name such as Specifikacija or PodatkiOposiljatelju has its own array here listing
 * its children, down to arrays of leaf names. Those leaf arrays share their names and, apart from
 * podatkiOakutniObravnavi, their entry counts with the DolPodSPP tables, so a name and a {length,
 * offset} pair can be matched by index.
 */
package si.garberix.pretvorbe.spp;

public class OznakeSPP {
    public static final String[] RIPSPP =
            {"PodatkiOposiljki", "PodatkiOposiljatelju", "Specifikacija", "KontrolniZapis"};

    public static final String[] podatkiOposiljki =
            {"DatumPripravePosiljke", "VerzijaPosiljke", "StatusIzmenjave"};

    public static final String[] podatkiOposiljatelju =
            {"SifraIzvajalca", "ZzzsStevilkaIzvajalca", "NazivIzvajalca", "NaslovIzvajalca1del", "NaslovIzvajalca2del"};


    /**
     * Both entries name groups with arrays of their own here; neither this array nor RIPSPP has a
     * DolPodSPP table.
     */
    public static final String[] specifikacija =
            {"PodatkiOdokumentu", "PodatkiObolnisnicnihObravnavah"};

    public static final String[] podatkiOdokumentu =
            {"SifraPrejemnikaIzpostava", "NazivPrejemnika", "VrstaDokumenta", "StevilkaDokumenta", "DatumDokumenta",
                    "SifraRazlogaObravnave", "SifraKriterijaZaPrilaganjeSpecifikacij", "SifraDrzave",
                    "ZacetekObracunskegaObdobja", "KonecObracunskegaObdobja"};

    /**
     * Mixed list: ZaporednaStevilkaBolObravnave has no array here but a one-row DolPodSPP table,
     * {6, 0}, while the other three name groups with arrays of their own.
     */
    public static final String[] podatkiObolnisnicnihObravnavah =
            {"ZaporednaStevilkaBolObravnave", "PodatkiOzavarovaniOsebi", "PodatkiOakutniObravnavi", "SeznamNapak"};

    public static final String[] podatkiOzavarovaniOsebi =
            {"Stevilka_ZZZS", "Priimek", "Ime", "DatumRojstva", "Spol", "TipZavarovaneOsebe", "NaslovZavOsebe1del",
                    "NaslovZavOsebe2del", "RegistrskaStevilka", "PodlagaZaZdravstvenoZavarovanje",
                    "DatumVeljavnostiObvZavarovanja", "SifraVsebineObravnave"};

    /**
     * 34 names: the first 32, read by index with DolPodSPP.podatkiOakutniObravnavi, run from {1,
     * 0} to {4, 188}; the last two name the nested groups listed by
     * terapevtskiAliDiagnosticniPostopki and zdravila, so pairing by index covers only the first
     * 32.
     */
    public static final String[] podatkiOakutniObravnavi =
            {"PremestitevNeposrednaNapotitevIzDrugeBolnice", "IndikatorSprejema", "PonovniSprejem",
                    "DatumUraPrihodaVbolnico", "DatumUraZacetkaAkutneBolnisnicneObravne", "SteviloEpizod",
                    "LececaZdravstvenaSluzbaZlokacijo", "DatumUraZakljuckaAkutneBolnisnicneObravne",
                    "NapotitevStanjeObZakljuckuAkutneBolnisnicneObravnave",
                    "VrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu", "SifraDrugeBolnice", "SteviloUrVintenzivniTerapiji",
                    "TezaDojenckaObSprejemu", "UreMehanskeVentilacije", "SteviloDniNeakutneObravnave",
                    "VrstaBolnisnicneObravnave", "ZdravstvenaDejavnost", "Kategorija", "PodskupinaPoddejavnost",
                    "SifraSPP", "SteviloUteziZaSPP", "CenaZaUtez", "CelotnaVrednostStoritev", "OdstotekDoplacila",
                    "ZnesekOZZ", "SifraZavarovalnice", "SteviloDniDolgotrajneDnevneObravnave",
                    "ObravnavaSlediVpisuIzCakalneKnjige", "ProgramCakalneKnjige",
                    "BolnikNiVecZavedenVcakalniKnjigi", "RazlogBolnisnicneObravnave", "StevilkaPoroda",
                    "TerapevtskiAliDiagnosticniPostopki", "Zdravila"};

    public static final String[] terapevtskiAliDiagnosticniPostopki =
            {"ZaporednaStTerapevtskegaAliDiagnosticnegaPostopka",
                    "SifraTerapevtskegaAliDiagnosticnegaPostopka", "DatumTerapevtskegaAliDiagnosticnegaPostopka"};

    public static final String[] zdravila = {"DelovnaSifraZdravila", "OsnovnaEnotaZaAplikacijo",
            "KolicinaPorabljenegaZdravila"};

    public static final String[] seznamNapak =
            {"SifraNapake", "OpisNapake"};

    public static final String[] kontrolniZapis =
            {"SkupnoSteviloBolnisnicnihObravnav", "SestevekCelotneVrednostiStoritevVsehObravnav"};


}
