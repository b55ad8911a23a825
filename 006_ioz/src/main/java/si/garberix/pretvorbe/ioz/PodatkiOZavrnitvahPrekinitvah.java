package si.garberix.pretvorbe.ioz;

/**
 * Holds the values under PodatkiOZavrnitvahPrekinitvah, in the order of OznakeIoz.podatkiOZavrnitvahPrekinitvah.
 */
public class PodatkiOZavrnitvahPrekinitvah {

   // vsebinski elementi
   private String sifraVzrokaZavrnitve;
   private String opisVzrokaZavrnitve;
   private String datumPrekinitve;
   private String sifraVzrokaPrekinitve;
   private String opisVzrokaPrekinitve;

   /**
    * @return the sifraVzrokaZavrnitve
    */
   public String getSifraVzrokaZavrnitve() {
      return sifraVzrokaZavrnitve;
   }
   /**
    * @return the opisVzrokaZavrnitve
    */
   public String getOpisVzrokaZavrnitve() {
      return opisVzrokaZavrnitve;
   }
   /**
    * @return the datumPrekinitve
    */
   public String getDatumPrekinitve() {
      return datumPrekinitve;
   }
   /**
    * @return the sifraVzrokaPrekinitve
    */
   public String getSifraVzrokaPrekinitve() {
      return sifraVzrokaPrekinitve;
   }
   /**
    * @return the opisVzrokaPrekinitve
    */
   public String getOpisVzrokaPrekinitve() {
      return opisVzrokaPrekinitve;
   }
   /**
    * @param sifraVzrokaZavrnitve the sifraVzrokaZavrnitve to set
    */
   public void setSifraVzrokaZavrnitve(String sifraVzrokaZavrnitve) {
      this.sifraVzrokaZavrnitve = sifraVzrokaZavrnitve;
   }
   /**
    * @param opisVzrokaZavrnitve the opisVzrokaZavrnitve to set
    */
   public void setOpisVzrokaZavrnitve(String opisVzrokaZavrnitve) {
      this.opisVzrokaZavrnitve = opisVzrokaZavrnitve;
   }
   /**
    * @param datumPrekinitve the datumPrekinitve to set
    */
   public void setDatumPrekinitve(String datumPrekinitve) {
      this.datumPrekinitve = datumPrekinitve;
   }
   /**
    * @param sifraVzrokaPrekinitve the sifraVzrokaPrekinitve to set
    */
   public void setSifraVzrokaPrekinitve(String sifraVzrokaPrekinitve) {
      this.sifraVzrokaPrekinitve = sifraVzrokaPrekinitve;
   }
   /**
    * @param opisVzrokaPrekinitve the opisVzrokaPrekinitve to set
    */
   public void setOpisVzrokaPrekinitve(String opisVzrokaPrekinitve) {
      this.opisVzrokaPrekinitve = opisVzrokaPrekinitve;
   }
}
