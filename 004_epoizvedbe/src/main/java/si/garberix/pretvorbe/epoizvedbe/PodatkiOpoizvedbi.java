package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt s splosnimi informacijami o poizvedbi: ali je bila uspesna, stevilka
 * paketa, stevilka poizvedbe v paketu ter datum in cas priprave podatkov.
 * 
 * Objekt PodatkiOpoizvedbi vsebuje podatke o:
 * 
 *      UspesnostPoizvedbe;
 *      StevilkaPaketa;
 *      StevilkaPoizvedbeVpaketu;
 *      DatumInCasPripravePodatkov.
 * 
 */

public class PodatkiOpoizvedbi {

	/**
	 * These four fields open the PoizvedbaIzhodSplosno record with widths 1, 10, 5 and 26 at
	 * offsets 0, 1, 11 and 16, which is 42 characters. The values are stored as given, without
	 * parsing.
	 */
	private String uspesnostPoizvedbe;
	private String stevilkaPaketa;
	private String stevilkaPoizvedbeVpaketu;
	private String datumInCasPripravePodatkov;
	
	
	public String getDatumInCasPripravePodatkov() {
		return datumInCasPripravePodatkov;
	}
	
	public String getStevilkaPaketa() {
		return stevilkaPaketa;
	}
	
	public String getStevilkaPoizvedbeVpaketu() {
		return stevilkaPoizvedbeVpaketu;
	}
	
	public String getUspesnostPoizvedbe() {
		return uspesnostPoizvedbe;
	}
	
	public void setDatumInCasPripravePodatkov(String datumInCasPripravePodatkov) {
		this.datumInCasPripravePodatkov = datumInCasPripravePodatkov;
	}
	
	public void setStevilkaPaketa(String stevilkaPaketa) {
		this.stevilkaPaketa = stevilkaPaketa;
	}
	
	public void setStevilkaPoizvedbeVpaketu(String stevilkaPoizvedbeVpaketu) {
		this.stevilkaPoizvedbeVpaketu = stevilkaPoizvedbeVpaketu;
	}
	
	public void setUspesnostPoizvedbe(String uspesnostPoizvedbe) {
		this.uspesnostPoizvedbe = uspesnostPoizvedbe;
	}
}
