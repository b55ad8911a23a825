/*
 * Holds the billing data of one hospital treatment of the same type as eight String fields, with
 * plain getters and setters and no parsing or checks. The
 * obracunskiPodatkiBolnisnicneObravnaveIstegaTipa table in DolPodSBD lists their widths in field
 * order, from 3 characters at position 0 to 17 at position 63, which makes 80 characters in all.
 */
package si.garberix.pretvorbe.sbd;

/**
 * Description: Obracunski podatki bolnisnicne obravnave istega tipa.
 */
public class ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa {
	private String podskupinaPoddejavnost;
	private String sifraStoritve;
	private String steviloPrimerovZaStoritev;
	private String steviloStoritev;
	/**
	 * cenaZaStoritev, vrednostStoritveZaSifroStoritve and znesekOZZ each get a 17-character slot,
	 * at positions 24, 41 and 63. odstotekDoplacila sits between them with width 5 at position 58.
	 */
	private String cenaZaStoritev;
	private String vrednostStoritveZaSifroStoritve;
	private String odstotekDoplacila;
	private String znesekOZZ;
	
	public String getVrednostStoritveZaSifroStoritve() {
		return vrednostStoritveZaSifroStoritve;
	}

	public String getCenaZaStoritev() {
		return cenaZaStoritev;
	}

	public String getOdstotekDoplacila() {
		return odstotekDoplacila;
	}

	public String getPodskupinaPoddejavnost() {
		return podskupinaPoddejavnost;
	}

	public String getSifraStoritve() {
		return sifraStoritve;
	}

	public String getSteviloStoritev() {
		return steviloStoritev;
	}

	public String getZnesekOZZ() {
		return znesekOZZ;
	}

	public String getSteviloPrimerovZaStoritev() {
		return steviloPrimerovZaStoritev;
	}

	/**
	 * Stored exactly as given, with no check against its 17-character width.
	 */
	public void setVrednostStoritveZaSifroStoritve(
			String vrednostStoritveZaSifroStoritve) {
		this.vrednostStoritveZaSifroStoritve = vrednostStoritveZaSifroStoritve;
	}

	public void setCenaZaStoritev(String cenaZaStoritev) {
		this.cenaZaStoritev = cenaZaStoritev;
	}

	public void setOdstotekDoplacila(String odstotekDoplacila) {
		this.odstotekDoplacila = odstotekDoplacila;
	}

	public void setPodskupinaPoddejavnost(String podskupinaPoddejavnost) {
		this.podskupinaPoddejavnost = podskupinaPoddejavnost;
	}

	public void setSifraStoritve(String sifraStoritve) {
		this.sifraStoritve = sifraStoritve;
	}

	public void setSteviloStoritev(String steviloStoritev) {
		this.steviloStoritev = steviloStoritev;
	}

	public void setZnesekOZZ(String znesekOZZ) {
		this.znesekOZZ = znesekOZZ;
	}

	public void setSteviloPrimerovZaStoritev(String steviloPrimerovZaStoritev) {
		this.steviloPrimerovZaStoritev = steviloPrimerovZaStoritev;
	}

}
