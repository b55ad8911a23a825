/*
 * Holds the fixed-width layout of the ASCII form: each row is {length, offset}, and each offset
 * equals the previous row's offset plus its length, so rows must stay in field order. Nested
 * addresses are expanded inline, taking four rows each in the naslov pattern.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Dolzine in zamiki polj v ASCII zapisu ePoizvedb.
 *
 * Pojasnilo polj:
 *       [i][0] -> dolzina polja
 *       [i][1] -> zamik zapisa
 *       indeks i sledi oznakam v {@link OznakeEpoizvedbe}
 *
 */
public class DolPodEpoizvedbe {
	
	public final static int[][] podatkiOshemi = {{4, 0}};
	
	public final static int[][] vhodSplosno = {{20, 0}, {3, 20}, {3, 23}, {2, 26}, {1, 28}, {26, 29}};
	
	public final static int[][] poizvedbaVhod = {{1, 0}, {13, 1}, {10, 14}, {35, 24}, {35, 59}, {35, 94}, {35, 129}, {10, 164}, {10, 174}, {120, 184}, {20, 304}, {1, 324}, {3, 325}, {10, 328}, {9, 338}, {13, 347}};
	
	/**
	 * Joins the rows of podatkiOpoizvedbi, napaka and podatkiOosebi, with the offsets running on.
	 * The error block starts at 42, the person data at 294, and the last field ends at 725.
	 */
	public final static int[][] poizvedbaIzhodSplosno = {{1, 0}, {10, 1}, {5, 11}, {26, 16}, {12, 42}, {120, 54}, {120, 174}, {13, 294}, {35, 307}, {35, 342}, {1, 377}, {35, 378}, {35, 413}, {1, 448}, {3, 449}, {10, 452}, {60, 462}, {4, 522}, {60, 526}, {3, 586}, {60, 589}, {4, 649}, {60, 653}, {3, 713}, {9, 716}};
	
	public final static int[][] podatkiOpoizvedbi = {{1, 0}, {10, 1}, {5, 11}, {26, 16}};
	
	public final static int[][] napaka = {{12, 0}, {120, 12}, {120, 132}};
	
	/**
	 * Has 18 rows for 12 labels, because NaslovStalni and NaslovZacasni each take the four naslov
	 * rows, at offsets 168 and 295.
	 */
	public final static int[][] podatkiOosebi = {{13, 0}, {35, 13}, {35, 48}, {1, 83}, {35, 84}, {35, 119}, {1, 154}, {3, 155}, {10, 158}, {60, 168}, {4, 228}, {60, 232}, {3, 292}, {60, 295}, {4, 355}, {60, 359}, {3, 419}, {9, 422}};
	
	public final static int[][] naslov = {{60, 0}, {4, 60}, {60, 64}, {3, 124}};
	
	public final static int[][] poizvedbaIzhodZavarovanje = {{4, 0}, {3, 4}, {10, 7}, {10, 17}, {2, 27}, {2, 29}, {7, 31}, {11, 38}, {10, 49}, {3, 59}, {10, 62}, {2, 72}, {35, 74}, {35, 109}, {1, 144}, {35, 145}, {35, 180}, {1, 215}, {13, 216}, {10, 229}, {10, 239}, {13, 249}, {250, 262}, {140, 512}, {60, 652}, {4, 712}, {60, 716}, {3, 776}, {6, 779}, {10, 785}, {10, 795}, {2, 805}, {2, 807}, {9, 809}};
	
	public final static int[][] kontrolniZapis = {{5, 0}, {5, 5}};
}
