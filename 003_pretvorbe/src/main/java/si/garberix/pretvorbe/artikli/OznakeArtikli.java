/*
 * Holds the XML element names for each record group of the article message as constant string
 * arrays, with no behavior of its own. Several arrays have as many names as the matching length
 * tables in DolPodArtikli and type tables in TipPodArtikli. In tSeznamMTP, tPodatkiOvrstiMTP and
 * tPodatkiOArtikluMTP, the extra names beyond that count (1, 1 and 3) have no length entry.
 */
package si.garberix.pretvorbe.artikli;

//Oblika polj v ustreznem objektu zdej ze predstavlja lastnosti v XML formatu
public class OznakeArtikli
{
  /**
   * Four top-level group names of the article message.
   */
  public static final String[] artikliMTP =
  {
    "PodatkiOposiljki", "Posiljatelj", "SeznamMTP", "KontrolniZapis"
  };

  /**
   * Three names, one for each of the three fields in DolPodArtikli.podatkiOposiljki.
   */
  public static final String[] podatkiOposiljki =
  {
      "DatumPripravePosiljke", "VerzijaPosiljke", "StatusIzmenjave"
  };

  /**
   * Five names, matching the five length and offset pairs of the sender record.
   */
  public static final String[] posiljatelj =
  {
    "ZzzsStevilkaDobavitelja", "DavcnaStevilkaDobavitelja",
    "NazivDobavitelja", "NaslovDobavitelja1del", "NaslovDobavitelja2del"
  };

  public static final String[] tSeznamMTP =
  {
    "VrstaSeznama", "DatumVeljavnostiSeznama", "PodatkiOvrstiMTP"
  };
  //Podatki o vrsti MTP
  public static final String[] tPodatkiOvrstiMTP =
  {"SkupinaMTP", "SifraVrsteMTP", "PodatkiOArtikluMTP" };
  //Podatki o artiklu MTP
  public static final String[] tPodatkiOArtikluMTP =
  {
    "SifraProizvajalca","NazivProizvajalca",
    "SifraArtiklaProizvajalca","NazivArtiklaProizvajalca",
    "KataloskaStevilkaArtikla","InternaSifraArtikla",
    "NazivArtiklaDobavitelja","SifraOsnovneEnoteMere","OpisSifreOsnovneEnoteMere",
    "SifraOsnovnegaPakiranja","OpisSifreOsnovnegaPakiranja","SteviloKosovVosnovnemPakiranju",
    "StopnjaDdv","CenaArtiklaZddv","GlavneTehnicneLastnosti","GarancijskaDobaVmesecih",
    "DobavniRokVDnevih","CenaDelovneUrePopravila","CenaDelovneUreVzdrzevanja","NapakaArtikel",
    "RezervniDelZaPopravilo", "RezervniDelZaVzdrzevanje"
  };

  //Oznake rezervni delov
  public static final String[] tRezervniDel =
  {"SifraArtiklaRezervnegaDela","NazivArtiklaRezervnegaDela","CenaArtiklaRezervnegaDelaZddv"};

  /**
   * Two names, with no length table of their own in DolPodArtikli.
   */
  public static final String[] tRezervniDelNapaka =
  {"NapakaRezervniDelZaPopravilo","NapakaRezervniDelZaVzdrzevanje"};

  //Seznam napak
  public static final String[] tSeznamNapak =
  {"SifraNapake","OpisNapake","NasvetZaOdpravoNapake"};

  //Kontrolni zapis
  public static final String[] kontrolniZapis =
  {"SkupnoSteviloArtiklov","SkupnoSteviloRezervnihDelovPopravila","SkupnoSteviloRezervnihDelovVzdrzevanja"};

}
