/*
 * Holds the control record's two values as text: the total count of hospital treatments and the
 * sum of the total service value over all of them. DolPodSBD's kontrolniZapis table gives them
 * widths 6 and 17 at positions 0 and 6, 23 characters in all.
 */
package si.garberix.pretvorbe.sbd;

/**
 * Description: Kontrolni zapis s skupnim stevilom bolnisnicnih obravnav in
 * sestevkom celotne vrednosti storitev vseh obravnav.
 */
public class KontrolniZapis {
	private String skupnoSteviloBolnisnicnihObravnav;
	private String sestevekCelotneVrednostiStoritevVsehObravnav;

	public String getSkupnoSteviloBolnisnicnihObravnav() {
		return skupnoSteviloBolnisnicnihObravnav;
	}

	public String getSestevekCelotneVrednostiStoritevVsehObravnav() {
		return sestevekCelotneVrednostiStoritevVsehObravnav;
	}

	public void setSkupnoSteviloBolnisnicnihObravnav(
			String skupnoSteviloBolnisnicnihObravnav) {
		this.skupnoSteviloBolnisnicnihObravnav = skupnoSteviloBolnisnicnihObravnav;
	}

	public void setSestevekCelotneVrednostiStoritevVsehObravnav(
			String sestevekCelotneVrednostiStoritevVsehObravnav) {
		this.sestevekCelotneVrednostiStoritevVsehObravnav = sestevekCelotneVrednostiStoritevVsehObravnav;
	}
}
