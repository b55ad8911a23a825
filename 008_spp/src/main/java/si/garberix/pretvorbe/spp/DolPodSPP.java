/*
 * Keeps fixed-width layout tables as static int arrays, one per group, each row a {length, offset}
 * pair in which every offset equals the previous offset plus the previous length, so the rows tile
 * a group without gaps.
 */
package si.garberix.pretvorbe.spp;

/**
 * Vsa polja v tem razredu so dolzine polja  in odmik do zacetka polja.
 * dolzina polja je definirana v  prvem parametru, odmik v drugem.
 */
public class DolPodSPP {
    public static final int[][] podatkiOposiljki = {{10, 0}, {4, 10}, {2, 14}};

    public static final int[][] podatkiOposiljatelju = {{5, 0}, {9, 5}, {35, 14}, {35, 49}, {35, 84}};

    /**
     * Ten rows ending with {10, 75}, so this group spans 85 characters; inserting a row shifts
     * every later offset.
     */
    public static final int[][] podatkiOdokumentu = {{2, 0}, {35, 2}, {2, 37}, {10, 39}, {10, 49}, {2, 59}, {1, 61},
            {3, 62}, {10, 65}, {10, 75}};

    public static final int[][] zaporednaStevilkaBolObravnave = {{6, 0}};

    public static final int[][] podatkiOzavarovaniOsebi = {{9, 0}, {24, 9}, {18, 33}, {10, 51}, {1, 61}, {2, 62},
            {35, 64}, {35, 99}, {10, 134}, {6, 144}, {10, 150}, {2, 160}};

    /**
     * 32 rows, the last {4, 188}, so 192 characters; OznakeSPP.podatkiOakutniObravnavi lists 34
     * names, two more than these rows.
     */
    public static final int[][] podatkiOakutniObravnavi =
            {{1, 0}, {1, 1}, {1, 2}, {19, 3}, {19, 22}, {3, 41}, {10, 44}, {19, 54}, {1, 73}, {1, 74}, {5, 75}, {4, 80},
                    {5, 84}, {4, 89}, {3, 93}, {1, 96}, {3, 97}, {1, 100}, {3, 101}, {4, 104}, {10, 108}, {17, 118},
                    {17, 135}, {5, 152}, {17, 157}, {2, 174}, {3, 176}, {1, 179}, {6, 180}, {1, 186}, {1, 187},
                    {4, 188}};

    public static final int[][] terapevtskiAliDiagnosticniPostopki = {{2, 0}, {7, 2}, {10, 9}};

    public static final int[][] zdravila = {{6, 0}, {4, 6}, {10, 10}};

    public static final int[][] seznamNapak = {{3, 0}, {120, 3}};

    public static final int[][] kontrolniZapis = {{6, 0}, {17, 6}};
}
