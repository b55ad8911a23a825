package si.garberix.pretvorbe.epoizvedbe;

/**
 * Kontrolni zapis ePoizvedb.
 * 
 * Podatkovne vrednosti so tipa String in pomenijo:
 *      
 *      SkupnoSteviloPoizvedb - stevilo vseh poizvedb
 *      SteviloNeuspesnihPoizvedb - stevilo neuspesno opravljenih poizvedb
 * 
 */
public class KontrolniZapis {

	/**
	 * Both counts are kept as text rather than numbers. In the ASCII record each one fills 5
	 * characters, at offsets 0 and 5.
	 */
	private String skupnoSteviloPoizvedb;
	private String steviloNeuspesnihPoizvedb;
	
	
	public String getSkupnoSteviloPoizvedb() {
		return skupnoSteviloPoizvedb;
	}
	
	public String getSteviloNeuspesnihPoizvedb() {
		return steviloNeuspesnihPoizvedb;
	}
	
	public void setSkupnoSteviloPoizvedb(String skupnoSteviloPoizvedb) {
		this.skupnoSteviloPoizvedb = skupnoSteviloPoizvedb;
	}
	
	public void setSteviloNeuspesnihPoizvedb(String steviloNeuspesnihPoizvedb) {
		this.steviloNeuspesnihPoizvedb = steviloNeuspesnihPoizvedb;
	}
}
