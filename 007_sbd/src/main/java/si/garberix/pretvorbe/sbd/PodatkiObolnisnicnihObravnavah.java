/*
 * Holds one entry of the group named PodatkiObolnisnicnihObravnavah: a sequence number kept as a
 * String, plus three nested objects. Each field matches one name in
 * OznakeSBD.podatkiObolnisnicnihObravnavah and is reached through a plain getter and setter.
 */
package si.garberix.pretvorbe.sbd;

public class PodatkiObolnisnicnihObravnavah {

   // nivo 3 vsebinske oznake
   private String zaporednaStevilkaBolObravnave;
   /**
    * Child objects are created with the instance, so a fresh entry can be filled through getter
    * chains without null checks. A setter replaces the object, and references taken earlier still
    * point to the old one.
    */
   private PodatkiOzavarovaniOsebi podatkiOzavarovaniOsebi = new PodatkiOzavarovaniOsebi();
   private BolnisnicnaObravnavaIstegaTipa bolnisnicnaObravnavaIstegaTipa = new BolnisnicnaObravnavaIstegaTipa();
   private SeznamNapak seznamNapak= new SeznamNapak();
   public BolnisnicnaObravnavaIstegaTipa getBolnisnicnaObravnavaIstegaTipa() {
      return bolnisnicnaObravnavaIstegaTipa;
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
   public void setBolnisnicnaObravnavaIstegaTipa(
         BolnisnicnaObravnavaIstegaTipa bolnisnicnaObravnavaIstegaTipa) {
      this.bolnisnicnaObravnavaIstegaTipa = bolnisnicnaObravnavaIstegaTipa;
   }
   public void setPodatkiOzavarovaniOsebi(
         PodatkiOzavarovaniOsebi podatkiOzavarovaniOsebi) {
      this.podatkiOzavarovaniOsebi = podatkiOzavarovaniOsebi;
   }
   public void setSeznamNapak(SeznamNapak seznamNapak) {
      this.seznamNapak = seznamNapak;
   }
   public void setZaporednaStevilkaBolObravnave(
         String zaporednaStevilkaBolObravnave) {
      this.zaporednaStevilkaBolObravnave = zaporednaStevilkaBolObravnave;
   }
}
