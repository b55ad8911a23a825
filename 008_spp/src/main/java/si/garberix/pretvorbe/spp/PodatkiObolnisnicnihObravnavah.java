/*
 * Holds one group listed by OznakeSPP.podatkiObolnisnicnihObravnavah: a string for its first name
 * and one object for each of the other three, in the same order. PodatkiOzavarovaniOsebi and
 * SeznamNapak come from the sbd package, while PodatkiOakutniObravnavi is this package's class.
 */
package si.garberix.pretvorbe.spp;

import si.garberix.pretvorbe.sbd.PodatkiOzavarovaniOsebi;
import si.garberix.pretvorbe.sbd.SeznamNapak;

public class PodatkiObolnisnicnihObravnavah {
    private String zaporednaStevilkaBolObravnave;
    /**
     * The three parts are created up front, so their getters return objects a caller can fill in
     * place until a setter replaces them, null included.
     */
    private PodatkiOzavarovaniOsebi podatkiOzavarovaniOsebi = new PodatkiOzavarovaniOsebi();
    private PodatkiOakutniObravnavi podatkiOakutniObravnavi = new PodatkiOakutniObravnavi();
    private SeznamNapak seznamNapak = new SeznamNapak();

    public PodatkiOakutniObravnavi getPodatkiOakutniObravnavi() {
        return podatkiOakutniObravnavi;
    }

    public PodatkiOzavarovaniOsebi getPodatkiOzavarovaniOsebi() {
        return podatkiOzavarovaniOsebi;
    }

    public SeznamNapak getSeznamNapak() {
        return seznamNapak;
    }

    public String getZaporednaStevilkaBolObravnave() {
        return zaporednaStevilkaBolObravnave;
    }

    public void setPodatkiOakutniObravnavi(PodatkiOakutniObravnavi podatkiOakutniObravnavi) {
        this.podatkiOakutniObravnavi = podatkiOakutniObravnavi;
    }

    public void setPodatkiOzavarovaniOsebi(PodatkiOzavarovaniOsebi podatkiOzavarovaniOsebi) {
        this.podatkiOzavarovaniOsebi = podatkiOzavarovaniOsebi;
    }

    public void setSeznamNapak(SeznamNapak seznamNapak) {
        this.seznamNapak = seznamNapak;
    }

    public void setZaporednaStevilkaBolObravnave(String zaporednaStevilkaBolObravnave) {
        this.zaporednaStevilkaBolObravnave = zaporednaStevilkaBolObravnave;
    }

}
