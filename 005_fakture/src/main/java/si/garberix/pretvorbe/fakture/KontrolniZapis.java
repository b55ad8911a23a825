/*
 * Holds the control record's two values, the invoice count and the sum of all service values, as
 * strings behind plain accessors; nothing here counts or adds them up.
 */
package si.garberix.pretvorbe.fakture;

public class KontrolniZapis {
	
	private String skupnoSteviloFaktur;
	private String sestevekCelotneVrednostiStoritevVsehFaktur;
	
	public String getSestevekCelotneVrednostiStoritevVsehFaktur() {
		return sestevekCelotneVrednostiStoritevVsehFaktur;
	}

	public String getSkupnoSteviloFaktur() {
		return skupnoSteviloFaktur;
	}

	public void setSestevekCelotneVrednostiStoritevVsehFaktur(
			String sestevekCelotneVrednostiStoritevVsehFaktur) {
		this.sestevekCelotneVrednostiStoritevVsehFaktur = sestevekCelotneVrednostiStoritevVsehFaktur;
	}

	public void setSkupnoSteviloFaktur(String skupnoSteviloFaktur) {
		this.skupnoSteviloFaktur = skupnoSteviloFaktur;
	}

}
