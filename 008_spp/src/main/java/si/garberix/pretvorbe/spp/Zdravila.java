/*
 * Stores three text values in private fields and exposes each through a getter and setter pair;
 * nothing is validated, converted or shared between instances.
 */
package si.garberix.pretvorbe.spp;

public class Zdravila {
	private String delovnaSifraZdravila;
	private String osnovnaEnotaZaAplikacijo;
	/**
	 * Kept as a String, so a quantity is held as text and never parsed as a number.
	 */
	private String kolicinaPorabljenegaZdravila;

	public String getKolicinaPorabljenegaZdravila() {
		return kolicinaPorabljenegaZdravila;
	}

	public String getOsnovnaEnotaZaAplikacijo() {
		return osnovnaEnotaZaAplikacijo;
	}

	public String getDelovnaSifraZdravila() {
		return delovnaSifraZdravila;
	}

	public void setKolicinaPorabljenegaZdravila(String kolicinaPorabljenegaZdravila) {
		this.kolicinaPorabljenegaZdravila = kolicinaPorabljenegaZdravila;
	}

	/**
	 * Stores the value as given, including null or empty.
	 */
	public void setOsnovnaEnotaZaAplikacijo(String value) {
		this.osnovnaEnotaZaAplikacijo = value;
	}

	public void setDelovnaSifraZdravila(String delovnaSifraZdravila) {
		this.delovnaSifraZdravila = delovnaSifraZdravila;
	}

}
