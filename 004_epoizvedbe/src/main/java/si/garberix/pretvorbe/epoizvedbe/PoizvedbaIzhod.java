/*
 * Groups the query results into a general part and an insurance part, in the order of
 * OznakeEpoizvedbe.poizvedbaIzhod.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
* Objekt, ki vsebuje rezultate poizvedbe.
* 
* Objekt PoizvedbaIzhod vsebuje objekta PoizvedbaIzhodSplosno in
* PoizvedbaIzhodZavarovanje.
*
*/
public class PoizvedbaIzhod {
	
	private PoizvedbaIzhodSplosno poizvedbaIzhodSplosno = new PoizvedbaIzhodSplosno();
	/**
	 * Created eagerly like the general part, so callers can fill the insurance fields through the
	 * getter. Its ASCII record is 818 characters long, per
	 * DolPodEpoizvedbe.poizvedbaIzhodZavarovanje.
	 */
	private PoizvedbaIzhodZavarovanje poizvedbaIzhodZavarovanje = new PoizvedbaIzhodZavarovanje();
	
	
	public PoizvedbaIzhodSplosno getPoizvedbaIzhodSplosno() {
		return poizvedbaIzhodSplosno;
	}
	
	public PoizvedbaIzhodZavarovanje getPoizvedbaIzhodZavarovanje() {
		return poizvedbaIzhodZavarovanje;
	}
	
	public void setPoizvedbaIzhodSplosno(PoizvedbaIzhodSplosno poizvedbaIzhodSplosno) {
		this.poizvedbaIzhodSplosno = poizvedbaIzhodSplosno;
	}
	
	public void setPoizvedbaIzhodZavarovanje(PoizvedbaIzhodZavarovanje poizvedbaIzhodZavarovanje) {
		this.poizvedbaIzhodZavarovanje = poizvedbaIzhodZavarovanje;
	}
}
