/*
 * Holds one address as four strings, in the same order as OznakeEpoizvedbe.naslov. PodatkiOosebi
 * keeps two separate instances, one for the permanent and one for the temporary address.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki vsebuje naslov osebe.
 * 
 * Objekt Naslov vsebuje podatke o:
 * 
 *      UlicaInHisnaStevilka;
 *      PostnaStevilka;
 *      NazivPosteKraj;
 *      SifraDrzave;
 * 
 */
public class Naslov {

	/**
	 * The four fields take 60, 4, 60 and 3 characters in the ASCII layout
	 * (DolPodEpoizvedbe.naslov). The setters themselves check no length.
	 */
	private String ulicaInHisnaStevilka;
	private String postnaStevilka;
	private String nazivPosteKraj;
	private String sifraDrzave;
	
	
	public String getNazivPosteKraj() {
		return nazivPosteKraj;
	}
	
	public String getPostnaStevilka() {
		return postnaStevilka;
	}
	
	public String getSifraDrzave() {
		return sifraDrzave;
	}
	
	public String getUlicaInHisnaStevilka() {
		return ulicaInHisnaStevilka;
	}
	
	public void setNazivPosteKraj(String nazivPosteKraj) {
		this.nazivPosteKraj = nazivPosteKraj;
	}
	
	public void setPostnaStevilka(String postnaStevilka) {
		this.postnaStevilka = postnaStevilka;
	}
	
	public void setSifraDrzave(String sifraDrzave) {
		this.sifraDrzave = sifraDrzave;
	}
	
	public void setUlicaInHisnaStevilka(String ulicaInHisnaStevilka) {
		this.ulicaInHisnaStevilka = ulicaInHisnaStevilka;
	}
}
