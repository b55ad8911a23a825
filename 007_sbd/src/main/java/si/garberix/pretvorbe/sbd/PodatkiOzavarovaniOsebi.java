package si.garberix.pretvorbe.sbd;

/**
 * Holds the level 4 values under PodatkiOzavarovaniOsebi. The fields follow the order of
 * OznakeSBD.podatkiOzavarovaniOsebi one to one, so the last field sits at the position of
 * SifraVsebineObravnave. Every value, dates included, is a String stored as given, and null is
 * allowed. The underscore in stevilka_ZZZS carries into getStevilka_ZZZS and setStevilka_ZZZS,
 * matching the Stevilka_ZZZS entry.
 */
public class PodatkiOzavarovaniOsebi {

   // nivo 4 vsebinski elementi
   private String stevilka_ZZZS;
   private String priimek;
   private String ime;
   /**
    * Birth date and validity date are both kept as text. Any parsing, or any comparison between
    * them, is left to the caller.
    */
   private String datumRojstva;
   private String spol;
   private String tipZavarovaneOsebe;
   private String naslovZavOsebe1del;
   private String naslovZavOsebe2del;
   private String registrskaStevilka;
   private String podlagaZaZdravstvenoZavarovanje;
   private String datumVeljavnostiObvZavarovanja;
   /**
    * The accessor names are built from this field name as it stands:
    * getSifraVsebineObravnaveprivate and setSifraVsebineObravnaveprivate. Renaming the field means
    * renaming both accessors and every caller.
    */
   private String sifraVsebineObravnaveprivate;

   /**
    * @return the datumRojstva
    */
   public String getDatumRojstva() {
      return datumRojstva;
   }

   /**
    * @return the datumVeljavnostiObvZavarovanja
    */
   public String getDatumVeljavnostiObvZavarovanja() {
      return datumVeljavnostiObvZavarovanja;
   }

   /**
    * @return the ime
    */
   public String getIme() {
      return ime;
   }

   /**
    * @return the naslovZavOsebe1del
    */
   public String getNaslovZavOsebe1del() {
      return naslovZavOsebe1del;
   }

   /**
    * @return the naslovZavOsebe2del
    */
   public String getNaslovZavOsebe2del() {
      return naslovZavOsebe2del;
   }

   /**
    * @return the podlagaZaZdravstvenoZavarovanje
    */
   public String getPodlagaZaZdravstvenoZavarovanje() {
      return podlagaZaZdravstvenoZavarovanje;
   }

   /**
    * @return the priimek
    */
   public String getPriimek() {
      return priimek;
   }

   /**
    * @return the registrskaStevilka
    */
   public String getRegistrskaStevilka() {
      return registrskaStevilka;
   }

   /**
    * @return the sifraVsebineObravnaveprivate
    */
   public String getSifraVsebineObravnaveprivate() {
      return sifraVsebineObravnaveprivate;
   }

   /**
    * @return the spol
    */
   public String getSpol() {
      return spol;
   }

   /**
    * @return the stevilka_ZZZS
    */
   public String getStevilka_ZZZS() {
      return stevilka_ZZZS;
   }

   /**
    * @return the tipZavarovaneOsebe
    */
   public String getTipZavarovaneOsebe() {
      return tipZavarovaneOsebe;
   }

   /**
    * @param datumRojstva the datumRojstva to set
    */
   public void setDatumRojstva(String datumRojstva) {
      this.datumRojstva = datumRojstva;
   }

   /**
    * @param datumVeljavnostiObvZavarovanja the datumVeljavnostiObvZavarovanja to set
    */
   public void setDatumVeljavnostiObvZavarovanja(
         String datumVeljavnostiObvZavarovanja) {
      this.datumVeljavnostiObvZavarovanja = datumVeljavnostiObvZavarovanja;
   }

   /**
    * @param ime the ime to set
    */
   public void setIme(String ime) {
      this.ime = ime;
   }

   /**
    * @param naslovZavOsebe1del the naslovZavOsebe1del to set
    */
   public void setNaslovZavOsebe1del(String naslovZavOsebe1del) {
      this.naslovZavOsebe1del = naslovZavOsebe1del;
   }

   /**
    * @param naslovZavOsebe2del the naslovZavOsebe2del to set
    */
   public void setNaslovZavOsebe2del(String naslovZavOsebe2del) {
      this.naslovZavOsebe2del = naslovZavOsebe2del;
   }

   /**
    * @param podlagaZaZdravstvenoZavarovanje the podlagaZaZdravstvenoZavarovanje to set
    */
   public void setPodlagaZaZdravstvenoZavarovanje(
         String podlagaZaZdravstvenoZavarovanje) {
      this.podlagaZaZdravstvenoZavarovanje = podlagaZaZdravstvenoZavarovanje;
   }

   /**
    * @param priimek the priimek to set
    */
   public void setPriimek(String priimek) {
      this.priimek = priimek;
   }

   /**
    * @param registrskaStevilka the registrskaStevilka to set
    */
   public void setRegistrskaStevilka(String registrskaStevilka) {
      this.registrskaStevilka = registrskaStevilka;
   }

   /**
    * @param sifraVsebineObravnaveprivate the sifraVsebineObravnaveprivate to set
    */
   public void setSifraVsebineObravnaveprivate(String sifraVsebineObravnaveprivate) {
      this.sifraVsebineObravnaveprivate = sifraVsebineObravnaveprivate;
   }

   /**
    * @param spol the spol to set
    */
   public void setSpol(String spol) {
      this.spol = spol;
   }

   /**
    * @param stevilka_ZZZS the stevilka_ZZZS to set
    */
   public void setStevilka_ZZZS(String stevilka_ZZZS) {
      this.stevilka_ZZZS = stevilka_ZZZS;
   }

   /**
    * @param tipZavarovaneOsebe the tipZavarovaneOsebe to set
    */
   public void setTipZavarovaneOsebe(String tipZavarovaneOsebe) {
      this.tipZavarovaneOsebe = tipZavarovaneOsebe;
   }

}
