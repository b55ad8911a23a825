package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki vsebuje podatek o verziji sheme (VerzijaSheme).
 * V ASCII zapisu je dolg 4 znake.
 *  
 */
public class PodatkiOshemi {

	/**
	 * The value is stored as text and is 4 characters wide.
	 */
	private String verzijaSheme;
	
	
	public String getVerzijaSheme() {
		return verzijaSheme;
	}
	
	public void setVerzijaSheme(String verzijaSheme) {
		this.verzijaSheme = verzijaSheme;
	}
}
