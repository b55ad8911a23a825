/*
 * Holds the sender's seven values as strings behind plain accessors that store and return values
 * as given, with no trimming or checks. The fields follow the order of OznakeFakture.posiljatelj
 * and of DolPodFakture.posiljatelj, whose last pair {11,136} ends the record at 147 characters.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Razred hrani podatke iz <b>Pošiljatelj</b> XML<br>
 */
public class Posiljatelj {
	private String sifraIzvajalca;
	private String zzzsStevilkaIzvajalca;
	/**
	 * Paired with {35,16} in DolPodFakture.posiljatelj: 35 characters at offset 16, the same width
	 * as each of the two address parts that follow, at 51 and 86.
	 */
	private String nazivIzvajalca;
	private String naslovIzvajalca1del;
	private String naslovIzvajalca2del;
	private String transakcijskiRacun;
	private String davcnaStevilkaPosiljatelja;
	
	public String getDavcnaStevilkaPosiljatelja() {
		return davcnaStevilkaPosiljatelja;
	}
	
	public String getNaslovIzvajalca1del() {
		return naslovIzvajalca1del;
	}
	
	public String getNaslovIzvajalca2del() {
		return naslovIzvajalca2del;
	}
	
	public String getNazivIzvajalca() {
		return nazivIzvajalca;
	}
	
	public String getSifraIzvajalca() {
		return sifraIzvajalca;
	}
	
	public String getTransakcijskiRacun() {
		return transakcijskiRacun;
	}
	
	public String getZzzsStevilkaIzvajalca() {
		return zzzsStevilkaIzvajalca;
	}
	
	public void setDavcnaStevilkaPosiljatelja(String davcnaStevilkaPosiljatelja) {
		this.davcnaStevilkaPosiljatelja = davcnaStevilkaPosiljatelja;
	}
	
	public void setNaslovIzvajalca1del(String naslovIzvajalca1del) {
		this.naslovIzvajalca1del = naslovIzvajalca1del;
	}
	
	public void setNaslovIzvajalca2del(String naslovIzvajalca2del) {
		this.naslovIzvajalca2del = naslovIzvajalca2del;
	}
	
	public void setNazivIzvajalca(String nazivIzvajalca) {
		this.nazivIzvajalca = nazivIzvajalca;
	}
	
	public void setSifraIzvajalca(String sifraIzvajalca) {
		this.sifraIzvajalca = sifraIzvajalca;
	}
	
	public void setTransakcijskiRacun(String transakcijskiRacun) {
		this.transakcijskiRacun = transakcijskiRacun;
	}
	
	public void setZzzsStevilkaIzvajalca(String zzzsStevilkaIzvajalca) {
		this.zzzsStevilkaIzvajalca = zzzsStevilkaIzvajalca;
	}
	

}
