package si.garberix.pretvorbe.artikli;

///////////////////////////////////////////////////////////////////////////////
// Razred, ki hrani dolzine podatkov v ASCII formatu enega 
// sporocila artikli.
//
///////////////////////////////////////////////////////////////////////////////

public class DolPodArtikli
{
  //Vrsta zapisa slogov iz specifikacije
  //Vrsta zapisa za podatke o poiljki
  public static String vrstaZapisa_podatkiOposiljki = "0";
  //Dolzina podatkov o posiljki
  public static short dolzina_podatkiOposiljki = 17;
  //Polja v posiljki
  public static final int[][] podatkiOposiljki =
  { {10, 0}, {4, 10}, {2, 14},};
  //Vrsta zapisa za podatke o posiljatlju
  public static String vrstaZapisa_posiljatelj = "1";
  /**
   * Record length is one more than the end of the last field: 9+9+250+50+50 = 368, so 369. Keep
   * both in step when a field changes.
   */
  public static short dolzina_posiljatelj = 369;
  /**
   * Rows are {length, start}; each start is the previous start plus its length, so {250, 18} is
   * followed by {50, 268}.
   */
  public static final int[][] posiljatelj =
  { {9, 0}, {9, 9}, {250, 18}, {50, 268}, {50, 318},};
  public static String vrstaZapisa_seznamMTP = "O";
  public static short dolzina_seznamMTP = 13;
  public static final int[][] seznamMTP =
  { {2, 0}, {10, 2},};
  public static String vrstaZapisa_podatkiOvrstiMTP = "M";
  public static short dolzina_podatkiOvrstiMTP = 7;
  public static final int[][] podatkiOvrstiMTP =
  { {2, 0}, {4, 2},};

public static String vrstaZapisa_podatkiOArtikluMTP = "S";
//Odgovarja vrstici "Podatki o artiklu MTP" v specifikaciji.
public static short dolzina_podatkiOArtikluMTP = 945;
//Dolzine in zacetni indeksi polj v nizu podatkov, ki predstavljajo
//podatke o artiklu MTP.
public static final int[][] podatkiOArtikluMTP =
{ {9, 0},{120, 9},{30, 129},{60, 159},
{30, 219},{13, 249},{60, 262},{3, 322},
{40, 325},{3, 365},{40,368},{6, 408},
{5,414},{9,419},{500,428},{3, 928},
{3, 931},{5, 934},{5,939},};
//Vrsta zapisa za R in V deli
public static String vrstaZapisa_tRezervniDeliPopravilo = "R";
public static String vrstaZapisa_tRezervniDeliVzdrzevanje = "V";
/**
 * One layout for both R and V records: 13+120+7 = 140, plus one gives 141.
 */
public static short dolzina_tRezervniDeli = 141;
public static final int[][] tRezervniDeli =
{ {13, 0}, {120, 13}, {7, 133},};
//Seznam napak 
public static String vrstaZapisa_seznamNapakA = "A";
public static String vrstaZapisa_seznamNapakB = "B";
public static String vrstaZapisa_seznamNapakC = "C";
/**
 * One layout for A, B and C records: 3+120+120 = 243, plus one gives 244.
 */
public static short dolzina_seznamNapak = 244;
public static final int[][] seznamNapak =
{ {3, 0}, {120, 3}, {120, 123},};

//Kontrolni zapis
public static String vrstaZapisa_kontrolniZapis = "Z";
public static short dolzina_kontrolniZapis = 16;
public static final int[][] kontrolniZapis =
{ {5, 0}, {5, 5}, {5,10},};
}
