/*
 * Holds the element names of a five-level nested layout as constant string arrays: RIPSBD lists
 * the root's four children, and each later array lists the children of one group. The arrays link
 * only by spelling. A name that has children of its own reappears, with its first letter
 * lowercased, as the field name of the array that lists those children, so the tree can be walked
 * from RIPSBD downward. A name with no matching array has no child list here.
 */
package si.garberix.pretvorbe.sbd;

/**
 * Only static constants are declared, and no code here checks that a group name and its child
 * array still match, so renaming one side silently breaks the link. The final modifier fixes each
 * array reference but not its elements, so writing into an entry changes it for every reader of
 * the shared array.
 */
public class OznakeSBD {


   // nivo 1
   public static final String[] RIPSBD = {"PodatkiOposiljki","PodatkiOposiljatelju","Specifikacija","KontrolniZapis"};

   // nivo 2
   public static final String[] podatkiOposiljki = {"DatumPripravePosiljke","VerzijaPosiljke","StatusIzmenjave"};
   /**
    * None of these five names has an array of its own, so all are leaves under
    * PodatkiOposiljatelju.
    */
   public static final String[] podatkiOposiljatelju = {"SifraIzvajalca",
                                                        "ZzzsStevilkaIzvajalca",
                                                        "NazivIzvajalca",
                                                        "NaslovIzvajalca1del",
                                                        "NaslovIzvajalca2del"};
   /**
    * Both entries have level-3 arrays, so Specifikacija has no leaves of its own in this table;
    * its content is reached only through podatkiOdokumentu and podatkiObolnisnicnihObravnavah.
    */
   public static final String[] specifikacija = {"PodatkiOdokumentu","PodatkiObolnisnicnihObravnavah"};
   /**
    * Two leaves. This completes the root's children: the four RIPSBD entries map, in order, to
    * podatkiOposiljki, podatkiOposiljatelju, specifikacija and kontrolniZapis.
    */
   public static final String[] kontrolniZapis = {"SkupnoSteviloBolnisnicnihObravnav","SestevekCelotneVrednostiStoritevVsehObravnav"};

   // nivo 3 (PodatkiOdokumentu in PodatkiObolnisnicnihObravnavah)
   public static final String[] podatkiOdokumentu = {"SifraPrejemnikaIzpostava",
                                                     "NazivPrejemnika",
                                                     "VrstaDokumenta",
                                                     "StevilkaDokumenta",
                                                     "DatumDokumenta",
                                                     "SifraRazlogaObravnave",
                                                     "SifraKriterijaZaPrilaganjeSpecifikacij",
                                                     "SifraDrzave",
                                                     "ZacetekObracunskegaObdobja",
                                                     "KonecObracunskegaObdobja"};

   /**
    * Mixes a leaf with groups: ZaporednaStevilkaBolObravnave has no array, while the other three
    * names each have a level-4 array. The class PodatkiObolnisnicnihObravnavah has one field for
    * each of these four names, in the same order.
    */
   public static final String[] podatkiObolnisnicnihObravnavah={"ZaporednaStevilkaBolObravnave",
                                                                "PodatkiOzavarovaniOsebi",
                                                                "BolnisnicnaObravnavaIstegaTipa",
                                                                "SeznamNapak"};

   // nivo 4
   public static final String[] podatkiOzavarovaniOsebi = {"Stevilka_ZZZS",
                                                           "Priimek",
                                                           "Ime",
                                                           "DatumRojstva",
                                                           "Spol",
                                                           "TipZavarovaneOsebe",
                                                           "NaslovZavOsebe1del",
                                                           "NaslovZavOsebe2del",
                                                           "RegistrskaStevilka",
                                                           "PodlagaZaZdravstvenoZavarovanje",
                                                           "DatumVeljavnostiObvZavarovanja",
                                                           "SifraVsebineObravnave"};
   /**
    * Thirty names. Only the last three, ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa,
    * TerapevtskiAliDiagnosticniPostopki and Zdravila, have level-5 arrays; the other twenty-seven
    * are leaves. A name added here needs a matching array only if it is given children.
    */
   public static final String[] bolnisnicnaObravnavaIstegaTipa = {"PremestitevNeposrednaNapotitevIzDrugeBolnice",
                                                                  "IndikatorSprejema",
                                                                  "PonovniSprejem",
                                                                  "DatumUraPrihodaVbolnico",
                                                                  "DatumUraZacetkaBolnisnicneObravneIstegaTipa",
                                                                  "SteviloEpizod",
                                                                  "LececaZdravstvenaSluzbaZlokacijo",
                                                                  "DatumUraZakljuckaBolnisnicneObravneIstegaTipa",
                                                                  "NapotitevStanjeObZakljuckuBolnisnicneObravnaveIstegaTipa",
                                                                  "VrstaNapotitveVdrugoBolnicoKdrugemuIzvajalcu",
                                                                  "SifraDrugeBolnice",
                                                                  "SteviloUrVintenzivniTerapiji",
                                                                  "TezaDojenckaObSprejemu",
                                                                  "UreMehanskeVentilacije",
                                                                  "SteviloDniNeakutneObravnave",
                                                                  "VrstaBolnisnicneObravnaveIstegaTipa",
                                                                  "ZdravstvenaDejavnost",
                                                                  "Kategorija",
                                                                  "SifraZavarovalnice",
                                                                  "SteviloDniDolgotrajneDnevneObravnave",
                                                                  "ObravnavaSlediVpisuIzCakalneKnjige",
                                                                  "ProgramCakalneKnjige",
                                                                  "BolnikNiVecZavedenVcakalniKnjigi",
                                                                  "RazlogBolnisnicneObravnave",
                                                                  "StevilkaPoroda",
                                                                  "DatumInUraOdpustaIzBolnisnice",
                                                                  "TipBolnisnicneObravnave",
                                                                  "ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa",
                                                                  "TerapevtskiAliDiagnosticniPostopki",
                                                                  "Zdravila"};
   /**
    * Two leaves, closing level 4. Together with the two arrays above, they cover all three groups
    * listed in podatkiObolnisnicnihObravnavah.
    */
   public static final String[] seznamNapak = {"SifraNapake","OpisNapake"};

   // nivo 5
   public final static String[] obracunskiPodatkiBolnisnicneObravnaveIstegaTipa = 
                                                       {"PodskupinPoddejavnost",
                                                        "SifraStoritve",
                                                        "SteviloPrimerovZaStoritev",
                                                        "SteviloStoritev",
                                                        "CenaZaStoritev",
                                                        "VrednostStoritveZaSifroStoritve",
                                                        "OdstotekDoplacila",
                                                        "ZnesekOZZ"};
   /**
    * Three leaves under TerapevtskiAliDiagnosticniPostopki, the second of the three level-5
    * groups.
    */
   public final static String[] terapevtskiAliDiagnosticniPostopki = {
                                                        "ZaporednaStTerapevtskegaAliDiagnosticnegaPostopka",
                                                        "SifraTerapevtskegaAliDiagnosticnegaPostopka",
                                                        "DatumTerapevtskegaAliDiagnosticnegaPostopka"};
   /**
    * Level 5 is the deepest: no name in this array or the two above it has an array of its own, so
    * the walk from RIPSBD ends here.
    */
   public final static String[] zdravila = {"DelovnaSifraZdravila",
                                            "OsnovnaEnotaZaAplikacijo",
                                            "KolicinaPorabljenegaZdravila",
                                            "NabavnaCenaZdravila"};

}
