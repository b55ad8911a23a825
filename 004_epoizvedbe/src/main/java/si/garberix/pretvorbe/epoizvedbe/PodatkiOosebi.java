/*
 * Holds the data of the person found by the query: identifiers and name parts as strings, plus two
 * embedded Naslov objects. Field order follows OznakeEpoizvedbe.podatkiOosebi, and each string
 * matches by position a row of DolPodEpoizvedbe.podatkiOosebi, with each address spanning four
 * rows. The addresses are created with the object, so they can be filled field by field through
 * getNaslovStalni and getNaslovZacasni without calling a setter first.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki je del {@link PoizvedbaIzhodSplosno} in predstavlja podatke o iskani osebi.
 * 
 * Objekt PodatkiOosebi vsebuje podatke o:
 * 
 *      EMSOiskaneOsebe;
 *      PriimekIskaneOsebe1Del;
 *      PriimekIskaneOsebe2Del;
 *      PriimekIskaneOsebeVezaj;
 *      ImeIskaneOsebe1Del;
 *      ImeIskaneOsebe2Del;
 *      ImeIskaneOsebeVezaj;
 *      SifraDrzaveDrzavljanstvo;
 *      DatumSmrtiOsebe;  
 *      NaslovStalni;
 *      NaslovZacasni;
 *      ZzzsStevilkaOsebe.
 * 
 */
public class PodatkiOosebi {

	/**
	 * Takes 13 characters at offset 0 of the person block, which itself starts at offset 294 in
	 * the general output record.
	 */
	private String EMSOiskaneOsebe;
	private String priimekIskaneOsebe1del;
	private String priimekIskaneOsebe2del;
	/**
	 * The Vezaj fields are one character wide, at offsets 83 and 154, and each follows a pair of
	 * 35-character name parts.
	 */
	private String priimekIskaneOsebeVezaj;
	private String imeIskaneOsebe1del;
	private String imeIskaneOsebe2del;
	private String imeIskaneOsebeVezaj;
	private String sifraDrzaveDrzavljanstvo;
	/**
	 * Takes 10 characters at offset 158, directly before the permanent address at 168.
	 */
	private String datumSmrtiOsebe;
	/**
	 * The two addresses are separate Naslov instances, so filling one never changes the other. A
	 * setter replaces the instance, and references obtained earlier stay with the old one.
	 */
	private Naslov naslovStalni = new Naslov();
	private Naslov naslovZacasni = new Naslov();
	/**
	 * As the last field, it takes 9 characters at offset 422, so the person block is 431
	 * characters long.
	 */
	private String zzzsStevilkaOsebe;
	
	
	public String getDatumSmrtiOsebe() {
		return datumSmrtiOsebe;
	}
	
	public String getEMSOiskaneOsebe() {
		return EMSOiskaneOsebe;
	}
	
	public Naslov getNaslovStalni() {
		return naslovStalni;
	}
	
	public Naslov getNaslovZacasni() {
		return naslovZacasni;
	}
	
	public String getSifraDrzaveDrzavljanstvo() {
		return sifraDrzaveDrzavljanstvo;
	}
	
	public String getImeIskaneOsebe1del() {
		return imeIskaneOsebe1del;
	}
	
	public String getImeIskaneOsebe2del() {
		return imeIskaneOsebe2del;
	}
	
	public String getImeIskaneOsebeVezaj() {
		return imeIskaneOsebeVezaj;
	}
	
	public String getPriimekIskaneOsebe1del() {
		return priimekIskaneOsebe1del;
	}
	
	public String getPriimekIskaneOsebe2del() {
		return priimekIskaneOsebe2del;
	}
	
	public String getPriimekIskaneOsebeVezaj() {
		return priimekIskaneOsebeVezaj;
	}
	
	public String getZzzsStevilkaOsebe() {
		return zzzsStevilkaOsebe;
	}
	
	public void setDatumSmrtiOsebe(String datumSmrtiOsebe) {
		this.datumSmrtiOsebe = datumSmrtiOsebe;
	}
	
	public void setEMSOiskaneOsebe(String eMSOiskaneOsebe) {
		// The parameter differs from the field in case, so the unqualified assignment still
		// reaches the field.
		EMSOiskaneOsebe = eMSOiskaneOsebe;
	}
	
	public void setNaslovStalni(Naslov naslovStalni) {
		this.naslovStalni = naslovStalni;
	}
	
	public void setNaslovZacasni(Naslov naslovZacasni) {
		this.naslovZacasni = naslovZacasni;
	}
	
	public void setSifraDrzaveDrzavljanstvo(String sifraDrzaveDrzavljanstvo) {
		this.sifraDrzaveDrzavljanstvo = sifraDrzaveDrzavljanstvo;
	}
	
	public void setImeIskaneOsebe1del(String imeIskaneOsebe1del) {
		this.imeIskaneOsebe1del = imeIskaneOsebe1del;
	}
	
	public void setImeIskaneOsebe2del(String imeIskaneOsebe2del) {
		this.imeIskaneOsebe2del = imeIskaneOsebe2del;
	}
	
	public void setImeIskaneOsebeVezaj(String imeIskaneOsebeVezaj) {
		this.imeIskaneOsebeVezaj = imeIskaneOsebeVezaj;
	}
	
	public void setPriimekIskaneOsebe1del(String priimekIskaneOsebe1del) {
		this.priimekIskaneOsebe1del = priimekIskaneOsebe1del;
	}
	
	public void setPriimekIskaneOsebe2del(String priimekIskaneOsebe2del) {
		this.priimekIskaneOsebe2del = priimekIskaneOsebe2del;
	}
	
	public void setPriimekIskaneOsebeVezaj(String priimekIskaneOsebeVezaj) {
		this.priimekIskaneOsebeVezaj = priimekIskaneOsebeVezaj;
	}
	
	public void setZzzsStevilkaOsebe(String zzzsStevilkaOsebe) {
		this.zzzsStevilkaOsebe = zzzsStevilkaOsebe;
	}
}
