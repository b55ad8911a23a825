/*
 * Defines fixed lookup tables, one per record group. Each table is an array of two-element rows,
 * and each row gives a type code and a Y or N flag. Nothing in a row names its field, so rows
 * holding the same pair can only be told apart by their index. The final modifier fixes only each
 * array reference: any code can still overwrite a row or an element, and that change is then
 * visible to every reader in the process.
 */
package si.garberix.pretvorbe.sbd;

// Vsak par: {tip podatka, zastavica Y/N}
public class TipPodSBD
{
  /**
   * Three rows; the second and third hold the same pair, so only their index separates them.
   */
  public static final String[][] podatkiOposiljki = {
                                                   {"DT"     , "Y"},
                                                   {"IN/VN"     , "Y"},
                                                   {"IN/VN"     , "Y"}
                                            };

  /**
   * Five rows, two with IN and three with TX, all flagged Y.
   */
  public static final String[][] podatkiOposiljatelju = {{"IN"     , "Y"},
                                                         {"IN"     , "Y"},
                                                         {"TX"     , "Y"},
                                                         {"TX"     , "Y"},
                                                         {"TX"     , "Y"}
                                                         };

  /**
   * Ten rows, all flagged Y except the eighth, at index 7, which is the only N.
   */
  public static final String[][] podatkiOdokumentu = {{"IN/VN"     ,              "Y"},
                                                      {"TX"     ,              "Y"},
                                                      {"IN"     ,              "Y"},
                                                      {"TX"     ,              "Y"},
                                                      {"DT"     ,              "Y"},
                                                      {"IN"     ,              "Y"},
                                                      {"IN"     ,              "Y"},
                                                      {"IN/VN"     ,              "N"},
                                                      {"DT"     ,              "Y"},
                                                      {"DT"     ,              "Y"}};


 /**
  * A single row. It is still a two-dimensional array, so its values are read as
  * zaporednaStevilkaBolObravnave[0][0] and [0][1].
  */
 public static final String[][] zaporednaStevilkaBolObravnave = {{"IN"     ,              "Y"}};

  /**
   * Twelve rows; the N flags sit at indexes 0, 5, 8, 9 and 10, and the other seven rows are Y.
   */
  public static final String[][] podatkiOzavarovaniOsebi = {{"IN"     ,              "N"},
                                                            {"TX"     ,              "Y"},
                                                            {"TX"     ,              "Y"},
                                                            {"DT"     ,              "Y"},
                                                            {"T?"     ,              "Y"},
                                                            {"IN"     ,              "N"},
                                                            {"TX"     ,              "Y"},
                                                            {"TX"     ,              "Y"},
                                                            {"IN"     ,              "N"},
                                                            {"IN/VN"     ,              "N"},
                                                            {"DT"     ,              "N"},
                                                            {"IN"     ,              "Y"}};

  /**
   * Twenty-seven rows, the longest table. The N flags are at indexes 9 to 14, 18, 20 to 22 and 24,
   * eleven in all, and the other sixteen rows are Y.
   */
  public static final String[][] bolnisnicnaObravnavaIstegaTipa = {{"T?"     ,              "Y"},
                                                                    {"T?"     ,              "Y"},
                                                                    {"T?"     ,              "Y"},
                                                                    {"DC"     ,              "Y"},
                                                                    {"DC"     ,              "Y"},
                                                                    {"IN"     ,              "Y"},
                                                                    {"IN"     ,              "Y"},
                                                                    {"DC"     ,              "Y"},
                                                                    {"T?"     ,              "Y"},
                                                                    {"T?"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                   {"T?"     ,              "Y"},
                                                                    {"IN"     ,              "Y"},
                                                                    {"IN"     ,              "Y"},
                                                                    {"IN/VN"     ,              "N"},
                                                                    {"IN"     ,              "Y"},
                                                                    {"TX"     ,              "N"},
                                                                    {"IN"     ,              "N"},
                                                                    {"TX"     ,              "N"},
                                                                    {"TX"     ,              "Y"},
                                                                    {"IN"     ,              "N"},
                                                                    {"DC"     ,              "Y"},
                                                                    {"T?"     ,              "Y"}
                                                                    };


   /**
    * Eight rows: the first two are Y and the last six are N, five of which hold the same DE pair.
    */
   public static final String[][] obracunskiPodatkiBolnisnicneObravnaveIstegaTipa = {{"IN/VN"     ,              "Y"},
                                                                                      {"T?"     ,              "Y"},
                                                                                      {"IN"     ,              "N"},
                                                                                      {"DE"     ,              "N"},
                                                                                      {"DE"     ,              "N"},
                                                                                      {"DE"     ,              "N"},
                                                                                      {"DE"     ,              "N"},
                                                                                      {"DE"     ,              "N"}
                                                                          };
  /**
   * Three rows, all Y, the same count as the fields of TerapevtskiAliDiagnosticniPostopek.
   */
  public static final String[][] terapevtskiAliDiagnosticniPostopki = {
                                                                       {"IN"     ,              "Y"},
                                                                       {"T?"     ,              "Y"},
                                                                       {"DT"     ,              "Y"}
                                                                        };
  /**
   * Four rows, all Y, the same count as the fields of Zdravila.
   */
  public static final String[][] zdravila = {{"IN/VN"     ,"Y"},
                                             {"IN"     ,"Y"},
                                             {"IN"     ,"Y"},
                                             {"DE"     ,"Y"}
                                            };

  /**
   * Two rows, matching the two fields of SeznamNapak in count.
   */
  public static final String[][] seznamNapak = {{"IN"     , "Y"},
                                                {"TX"     , "Y"}
                                                };

   /**
    * Two rows, both flagged Y.
    */
   public static final String[][] kontrolniZapis = {{"IN"     , "Y"},
                                                     {"DE"     , "Y"}
                                                   };
}
