/*
 * Holds the three shipment values as strings behind plain accessors. Their order matches
 * OznakeFakture.podatkiOposiljki and DolPodFakture's pairs {10,0}, {4,10} and {2,14}, which make a
 * 16-character record.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Razred hrani podatke iz <b>PodatkiOpošiljki</b> XML<br>
 */
public class PodatkiOposiljki {
	private String datumPripravePosiljke;
	private String verzijaPosiljke;
	private String statusIzmenjave;
	
	public String getDatumPripravePosiljke() {
		return datumPripravePosiljke;
	}
	
	public String getStatusIzmenjave() {
		return statusIzmenjave;
	}
	
	public String getVerzijaPosiljke() {
		return verzijaPosiljke;
	}
	
	public void setDatumPripravePosiljke(String datumPripravePosiljke) {
		this.datumPripravePosiljke = datumPripravePosiljke;
	}
	
	public void setStatusIzmenjave(String statusIzmenjave) {
		this.statusIzmenjave = statusIzmenjave;
	}
	
	public void setVerzijaPosiljke(String verzijaPosiljke) {
		this.verzijaPosiljke = verzijaPosiljke;
	}	
}
