/*
 * Holds two string values with plain getters and setters and no checks; both start as null and
 * nothing here converts or formats them.
 */
package si.garberix.pretvorbe.spp;

public class KontrolniZapis {
    /**
     * By index in OznakeSPP.kontrolniZapis and DolPodSPP.kontrolniZapis, this name pairs with {17,
     * 6} and the other field with {6, 0}.
     */
    private String sestevekCelotneVrednostiStoritevVsehObravnav;
    private String skupnoSteviloBolnisnicnihObravnav;

    public String getSestevekCelotneVrednostiStoritevVsehObravnav() {
        return sestevekCelotneVrednostiStoritevVsehObravnav;
    }

    public String getSkupnoSteviloBolnisnicnihObravnav() {
        return skupnoSteviloBolnisnicnihObravnav;
    }

    public void setSestevekCelotneVrednostiStoritevVsehObravnav(String sestevekCelotneVrednostiStoritevVsehObravnav) {
        this.sestevekCelotneVrednostiStoritevVsehObravnav = sestevekCelotneVrednostiStoritevVsehObravnav;
    }

    public void setSkupnoSteviloBolnisnicnihObravnav(String skupnoSteviloBolnisnicnihObravnav) {
        this.skupnoSteviloBolnisnicnihObravnav = skupnoSteviloBolnisnicnihObravnav;
    }

}
