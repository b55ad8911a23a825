package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki vsebuje splosne podatke o izidu poizvedbe, morebitni napaki
 * in iskani osebi.
 * 
 * PoizvedbaIzhodSplosno vsebuje objekte PodatkiOpoizvedbi, Napaka in PodatkiOosebi.
 * 
 */
public class PoizvedbaIzhodSplosno {

	/**
	 * The three parts lie back to back: 42 characters of query data at offset 0, 252 of error data
	 * at 42, and 431 of person data at 294.
	 */
	private PodatkiOpoizvedbi podatkiOpoizvedbi = new PodatkiOpoizvedbi();
	private Napaka napaka = new Napaka();
	private PodatkiOosebi podatkiOosebi = new PodatkiOosebi();
	
	
	public Napaka getNapaka() {
		return napaka;
	}
	
	public PodatkiOosebi getPodatkiOosebi() {
		return podatkiOosebi;
	}
	
	public PodatkiOpoizvedbi getPodatkiOpoizvedbi() {
		return podatkiOpoizvedbi;
	}
	
	public void setNapaka(Napaka napaka) {
		this.napaka = napaka;
	}
	
	public void setPodatkiOosebi(PodatkiOosebi podatkiOosebi) {
		this.podatkiOosebi = podatkiOosebi;
	}
	
	public void setPodatkiOpoizvedbi(PodatkiOpoizvedbi podatkiOpoizvedbi) {
		this.podatkiOpoizvedbi = podatkiOpoizvedbi;
	}
}
