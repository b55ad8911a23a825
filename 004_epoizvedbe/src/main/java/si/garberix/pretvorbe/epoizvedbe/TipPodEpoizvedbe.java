/*
 * Holds static tables that describe record layouts, one table per record kind. Each row pairs a
 * type code with a Y or N flag, and the fields are listed in order; the arrays are public and are
 * read by code outside this class. Row counts vary from 1 in podatkiOshemi to 34 in
 * poizvedbaIzhodZavarovanje.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Razred za opis struktur posamezne vrste datoteke
 */
public class TipPodEpoizvedbe {

    /**
     * The only table with a combined code in its single row.
     */
    public static final String[][] podatkiOshemi =
    {
        {"IN/VN" , "Y"}
    };

    /**
     * Six rows: five flagged Y and a last DCD row flagged N.
     */
    public static final String[][] vhodSplosno =
    {
        {"TX" , "Y"},
        {"IN" , "Y"},
        {"IN" , "Y"},
        {"IN" , "Y"},
        {"TX" , "Y"},
        {"DCD" , "N"}
    };

    /**
     * Sixteen rows, of which only the first, tenth, twelfth and thirteenth are flagged Y.
     */
    public static final String[][] poizvedbaVhod =
    {
        {"IN" , "Y"},
        {"TX" , "N"},
        {"DT" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"DT" , "N"},
        {"DT" , "N"},
        {"TX" , "Y"},
        {"TX" , "N"},
        {"TX" , "Y"},
        {"IN" , "Y"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"}
    };

    /**
     * Twenty-five rows, all flagged N.
     */
    public static final String[][] poizvedbaIzhodSplosno =
    {
        {"IN" , "N"},
        {"IN" , "N"},
        {"IN" , "N"},
        {"DCD" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"DT" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"IN" , "N"}
    };

    public static final String[][] podatkiOpoizvedbi =
    {
        {"IN" , "Y"},
        {"IN" , "Y"},
        {"IN" , "Y"},
        {"DCD" , "Y"}
    };

    /**
     * Three TX rows, all flagged Y; the trailing comma after the last row is legal in a Java array
     * initializer and adds no row.
     */
    public static final String[][] napaka =
    {
        {"TX" , "Y"},
        {"TX" , "Y"},
        {"TX" , "Y"},
    };

    /**
     * Eighteen rows, all flagged N.
     */
    public static final String[][] podatkiOosebi =
    {
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"DT" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"IN" , "N"}
    };

    public static final String[][] naslov =
    {
        {"TX" , "Y"},
        {"IN" , "N"},
        {"TX" , "Y"},
        {"IN" , "Y"}
    };

    /**
     * Thirty-four rows; only the first three are flagged Y.
     */
    public static final String[][] poizvedbaIzhodZavarovanje =
    {
        {"IN" , "Y"},
        {"IN" , "Y"},
        {"DT" , "Y"},
        {"DT" , "N"},
        {"IN" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"DT" , "N"},
        {"IN" , "N"},
        {"DT" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"TX" , "N"},
        {"DT" , "N"},
        {"TX" , "N"},
        {"IN" , "N"},
        {"IN" , "N"},
        {"TX" , "N"}
    };

    /**
     * Two rows: the first is flagged Y, the second N.
     */
    public static final String[][] kontrolniZapis =
    {
        {"IN" , "Y"},
        {"IN" , "N"}
    };

}
