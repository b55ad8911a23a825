/*
 * Holds the recipient's nine values as strings and the one Dokument that belongs to it. The fields
 * follow OznakeFakture.prejemnik, whose tenth name, Dokument, matches the nested field. They also
 * follow the nine {length, start} pairs of DolPodFakture.prejemnik, where the last pair {35,190}
 * gives a 225-character record.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Razred hrani podatke iz <b>Prejemnik</b> XML<br>
 */
public class Prejemnik {
	private String NazivPrejemnika;
	private String NaslovPrejemnika1del;
	private String NaslovPrejemnika2del;
	private String DavcnaStevilka;
	/**
	 * Two characters at offset 116, after the 11-character tax number at 105; the next code takes
	 * offset 118.
	 */
	private String SifraPrejemnikaOe;
	private String SifraPrejemnikaIzpostave;
	private String NazivOe;
	private String NaslovOe1del;                        
	private String NaslovOe2del; 
	
	/**
	 * Created with the Prejemnik, so a new Prejemnik already owns a Dokument that in turn owns a
	 * PostavkeDokumenta; only one document is held per recipient.
	 */
	private Dokument dokument = new Dokument();

	public String getDavcnaStevilka() {
		return DavcnaStevilka;
	}

	public void setDavcnaStevilka(String davcnaStevilka) {
		DavcnaStevilka = davcnaStevilka;
	}

	public Dokument getDokument() {
		return dokument;
	}
	
	public String getSifraPrejemnikaOe() {
		return SifraPrejemnikaOe;
	}
	
	public String getSifraPrejemnikaIzpostave() {
		return SifraPrejemnikaIzpostave;
	}
	
	public String getNazivPrejemnika() {
		return NazivPrejemnika;
	}
	
	public String getNazivOe() {
		return NazivOe;
	}
	
	public String getNaslovPrejemnika2del() {
		return NaslovPrejemnika2del;
	}
	
	public String getNaslovPrejemnika1del() {
		return NaslovPrejemnika1del;
	}
	
	public String getNaslovOe2del() {
		return NaslovOe2del;
	}
	
	public String getNaslovOe1del() {
		return NaslovOe1del;
	}
	
	/**
	 * Stores the given reference, replacing the one created at construction; passing null makes
	 * getDokument return null.
	 */
	public void setDokument(Dokument dokument) {
		this.dokument = dokument;
	}
	
	public void setSifraPrejemnikaOe(String sifraPrejemnikaOe) {
		SifraPrejemnikaOe = sifraPrejemnikaOe;
	}
	
	public void setSifraPrejemnikaIzpostave(String sifraPrejemnikaIzpostave) {
		SifraPrejemnikaIzpostave = sifraPrejemnikaIzpostave;
	}
	
	public void setNazivPrejemnika(String nazivPrejemnika) {
		NazivPrejemnika = nazivPrejemnika;
	}
	
	public void setNazivOe(String nazivOe) {
		NazivOe = nazivOe;
	}
	
	public void setNaslovPrejemnika2del(String naslovPrejemnika2del) {
		NaslovPrejemnika2del = naslovPrejemnika2del;
	}
	
	public void setNaslovPrejemnika1del(String naslovPrejemnika1del) {
		NaslovPrejemnika1del = naslovPrejemnika1del;
	}
	
	public void setNaslovOe2del(String naslovOe2del) {
		NaslovOe2del = naslovOe2del;
	}
	
	public void setNaslovOe1del(String naslovOe1del) {
		NaslovOe1del = naslovOe1del;
	}
	
	
	
}
