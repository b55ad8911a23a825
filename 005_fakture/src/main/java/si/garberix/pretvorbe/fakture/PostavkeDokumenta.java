/*
 * Holds the fourteen item values of one document as strings behind plain accessors, with no
 * arithmetic or checks, so no totals are derived here from counts and prices. Field order follows
 * OznakeFakture.postavkeDokumenta and the fourteen {length, start} pairs of
 * DolPodFakture.postavkeDokumenta. The last pair, {17,128}, sets a record width of 145 characters.
 * One instance is held per Dokument.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Razred hrani podatke iz <b>postavkeDokumenta</b> XML<br>
 */
public class PostavkeDokumenta {
	private String ZdravstvenaDejavnost;
	private String Kategorija;
	private String PodskupinaPoddejavnost;
	private String PrimeriObiski;
	/**
	 * First of three per-category amount fields, each paired with a 17-character width in
	 * DolPodFakture at offsets 14, 31 and 48; each start is the previous start plus 17.
	 */
	private String VrednostStroskovZaKategorijoPodskupine;
	private String ZnesekOzzZaKategorijoPodskupine;
	private String ZnesekPzzZaKategorijoPodskupine;
	/**
	 * Four characters at offset 65, the first value after the category amounts: 48 + 17 = 65.
	 */
	private String SifraStoritve;
	private String SteviloPrimerovZaStoritev;
	private String SteviloStoritev;
	/**
	 * Paired with {9,85}: 9 characters, starting where SteviloStoritev's {9,76} ends. The price is
	 * stored as text, and the service value below is not computed from it here.
	 */
	private String CenaZaStoritev;
	/**
	 * Opens the second block of 17-character amounts, at offsets 94, 111 and 128, mirroring the
	 * three per-category amounts above.
	 */
	private String VrednostStoritveZaSifroStoritve;
	private String ZnesekOzzZaSifroStoritve;
	private String ZnesekPzzZaSifroStoritve;
	
	public String getCenaZaStoritev() {
		return CenaZaStoritev;
	}
	
	public void setCenaZaStoritev(String cenaZaStoritev) {
		CenaZaStoritev = cenaZaStoritev;
	}
	
	public String getKategorija() {
		return Kategorija;
	}
	
	public void setKategorija(String kategorija) {
		Kategorija = kategorija;
	}
	
	public String getPodskupinaPoddejavnost() {
		return PodskupinaPoddejavnost;
	}
	
	public void setPodskupinaPoddejavnost(String podskupinaPoddejavnost) {
		PodskupinaPoddejavnost = podskupinaPoddejavnost;
	}
	
	public String getPrimeriObiski() {
		return PrimeriObiski;
	}
	
	public void setPrimeriObiski(String primeriObiski) {
		PrimeriObiski = primeriObiski;
	}
	
	public String getSifraStoritve() {
		return SifraStoritve;
	}
	public void setSifraStoritve(String sifraStoritve) {
		SifraStoritve = sifraStoritve;
	}
	
	public String getSteviloPrimerovZaStoritev() {
		return SteviloPrimerovZaStoritev;
	}
	public void setSteviloPrimerovZaStoritev(String steviloPrimerovZaStoritev) {
		SteviloPrimerovZaStoritev = steviloPrimerovZaStoritev;
	}
	
	public String getSteviloStoritev() {
		return SteviloStoritev;
	}
	public void setSteviloStoritev(String steviloStoritev) {
		SteviloStoritev = steviloStoritev;
	}
	
	public String getVrednostStoritveZaSifroStoritve() {
		return VrednostStoritveZaSifroStoritve;
	}
	public void setVrednostStoritveZaSifroStoritve(
			String vrednostStoritveZaSifroStoritve) {
		VrednostStoritveZaSifroStoritve = vrednostStoritveZaSifroStoritve;
	}
	
	public String getVrednostStroskovZaKategorijoPodskupine() {
		return VrednostStroskovZaKategorijoPodskupine;
	}
	public void setVrednostStroskovZaKategorijoPodskupine(
			String vrednostStroskovZaKategorijoPodskupine) {
		VrednostStroskovZaKategorijoPodskupine = vrednostStroskovZaKategorijoPodskupine;
	}
	
	public String getZdravstvenaDejavnost() {
		return ZdravstvenaDejavnost;
	}
	public void setZdravstvenaDejavnost(String zdravstvenaDejavnost) {
		ZdravstvenaDejavnost = zdravstvenaDejavnost;
	}
	
	public String getZnesekOzzZaKategorijoPodskupine() {
		return ZnesekOzzZaKategorijoPodskupine;
	}
	public void setZnesekOzzZaKategorijoPodskupine(
			String znesekOzzZaKategorijoPodskupine) {
		ZnesekOzzZaKategorijoPodskupine = znesekOzzZaKategorijoPodskupine;
	}
	
	public String getZnesekOzzZaSifroStoritve() {
		return ZnesekOzzZaSifroStoritve;
	}
	public void setZnesekOzzZaSifroStoritve(String znesekOzzZaSifroStoritve) {
		ZnesekOzzZaSifroStoritve = znesekOzzZaSifroStoritve;
	}
	
	public String getZnesekPzzZaKategorijoPodskupine() {
		return ZnesekPzzZaKategorijoPodskupine;
	}
	public void setZnesekPzzZaKategorijoPodskupine(
			String znesekPzzZaKategorijoPodskupine) {
		ZnesekPzzZaKategorijoPodskupine = znesekPzzZaKategorijoPodskupine;
	}
	
	public String getZnesekPzzZaSifroStoritve() {
		return ZnesekPzzZaSifroStoritve;
	}
	public void setZnesekPzzZaSifroStoritve(String znesekPzzZaSifroStoritve) {
		ZnesekPzzZaSifroStoritve = znesekPzzZaSifroStoritve;
	}	
}
