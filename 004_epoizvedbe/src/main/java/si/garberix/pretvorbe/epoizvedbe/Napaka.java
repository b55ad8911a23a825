package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki vsebuje informacije o napaki pri {@link Poizvedba}.
 * 
 * V ASCII zapisu je sifra napake ({@link #sifraNapake}) dolga 12 znakov, opis
 * napake ({@link #opisNapake}) 120 znakov in navodilo za odpravo napake
 * ({@link #navodilaZaOdpravoNapake}) 120 znakov.
 * 
 * Vrednosti so tipa String.
 * 
 */
public class Napaka {

	/**
	 * Inside PoizvedbaIzhodSplosno these three fields sit at offsets 42, 54 and 174, directly
	 * after the 42 characters of PodatkiOpoizvedbi. The error part takes 252 characters in all.
	 */
	private String sifraNapake;
	private String opisNapake;
	private String navodilaZaOdpravoNapake;
	
	
	public String getNavodilaZaOdpravoNapake() {
		return navodilaZaOdpravoNapake;
	}
	
	public String getOpisNapake() {
		return opisNapake;
	}
	
	public String getSifraNapake() {
		return sifraNapake;
	}
	
	public void setNavodilaZaOdpravoNapake(String navodilaZaOdpravoNapake) {
		this.navodilaZaOdpravoNapake = navodilaZaOdpravoNapake;
	}
	
	public void setOpisNapake(String opisNapake) {
		this.opisNapake = opisNapake;
	}
	
	public void setSifraNapake(String sifraNapake) {
		this.sifraNapake = sifraNapake;
	}
}
