/*
 * Pairs the input and output of one query, in the order of OznakeEpoizvedbe.poizvedba. Both parts
 * are created up front, so the getters return objects ready to fill.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Objekt, ki je sestavljen iz {@link PoizvedbaVhod} in {@link PoizvedbaIzhod}.
 * 
 */  
public class Poizvedba {
	
	private PoizvedbaVhod poizvedbaVhod = new PoizvedbaVhod();
	private PoizvedbaIzhod poizvedbaIzhod = new PoizvedbaIzhod();
	
	
	public PoizvedbaIzhod getPoizvedbaIzhod() {
		return poizvedbaIzhod;
	}
	
	public PoizvedbaVhod getPoizvedbaVhod() {
		return poizvedbaVhod;
	}
	
	public void setPoizvedbaIzhod(PoizvedbaIzhod poizvedbaIzhod) {
		this.poizvedbaIzhod = poizvedbaIzhod;
	}
	
	public void setPoizvedbaVhod(PoizvedbaVhod poizvedbaVhod) {
		this.poizvedbaVhod = poizvedbaVhod;
	}
}
