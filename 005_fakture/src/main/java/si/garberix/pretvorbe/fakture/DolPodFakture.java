package si.garberix.pretvorbe.fakture;

/**
 * Definicija dolzin in zacetkov podatkovnih polj<br>
 * 
 */
public class DolPodFakture {

	// Podatki o posiljki
	public final static int[][] podatkiOposiljki = {{10,0},{4,10},{2,14}};

	// Posiljatelj
	public final static int[][] posiljatelj = {{7,0},{9,7},{35,16},{35,51},{35,86},{15,121},{11,136}};

	// Prejemnik
	public final static int[][] prejemnik = {{35,0},{35,35},{35,70},{11,105},{2,116},{2,118},{35,120},{35,155},{35,190}};
	
	// Dokument
	public final static int[][] dokument =	{{2,0},{1,2},{10,3},{10,13},{10,23},{10,33},{10,43},{17,53},{7,70},{10,77},{10,87},{1,97},{24,98},{10,122},{3,132},{2,135}};
	
	// Postavke dokumenta
	public final static int[][] postavkeDokumenta = {{3,0},{1,3},{3,4},{7,7},{17,14},{17,31},{17,48},{4,65},{7,69},{9,76},{9,85},{17,94},{17,111},{17,128}};
	
	// Seznam napak
	public final static int[][] seznamNapak = {{3,0},{120,3}};
	
	// Kontrolni zapis
	public final static int[][] kontrolniZapis = {{6,0},{17,6}};
	
}
