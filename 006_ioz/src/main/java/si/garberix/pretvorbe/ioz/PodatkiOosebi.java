package si.garberix.pretvorbe.ioz;

/**
 * Holds the values under PodatkiOosebi, in the order of OznakeIoz.podatkiOosebi.
 */
public class PodatkiOosebi {

   // vsebinski elementi
   private String zzzsStevilkaOsebe;
   private String priimekZavarovaneOsebe;
   private String imeZavarovaneOsebe;
   private String datumRojstvaZavarovaneOsebe;
   private String datumIzbire;

   /**
    * @return the zzzsStevilkaOsebe
    */
   public String getZzzsStevilkaOsebe() {
      return zzzsStevilkaOsebe;
   }
   /**
    * @return the priimekZavarovaneOsebe
    */
   public String getPriimekZavarovaneOsebe() {
      return priimekZavarovaneOsebe;
   }
   /**
    * @return the imeZavarovaneOsebe
    */
   public String getImeZavarovaneOsebe() {
      return imeZavarovaneOsebe;
   }
   /**
    * @return the datumRojstvaZavarovaneOsebe
    */
   public String getDatumRojstvaZavarovaneOsebe() {
      return datumRojstvaZavarovaneOsebe;
   }
   /**
    * @return the datumIzbire
    */
   public String getDatumIzbire() {
      return datumIzbire;
   }
   /**
    * @param zzzsStevilkaOsebe the zzzsStevilkaOsebe to set
    */
   public void setZzzsStevilkaOsebe(String zzzsStevilkaOsebe) {
      this.zzzsStevilkaOsebe = zzzsStevilkaOsebe;
   }
   /**
    * @param priimekZavarovaneOsebe the priimekZavarovaneOsebe to set
    */
   public void setPriimekZavarovaneOsebe(String priimekZavarovaneOsebe) {
      this.priimekZavarovaneOsebe = priimekZavarovaneOsebe;
   }
   /**
    * @param imeZavarovaneOsebe the imeZavarovaneOsebe to set
    */
   public void setImeZavarovaneOsebe(String imeZavarovaneOsebe) {
      this.imeZavarovaneOsebe = imeZavarovaneOsebe;
   }
   /**
    * @param datumRojstvaZavarovaneOsebe the datumRojstvaZavarovaneOsebe to set
    */
   public void setDatumRojstvaZavarovaneOsebe(String datumRojstvaZavarovaneOsebe) {
      this.datumRojstvaZavarovaneOsebe = datumRojstvaZavarovaneOsebe;
   }
   /**
    * @param datumIzbire the datumIzbire to set
    */
   public void setDatumIzbire(String datumIzbire) {
      this.datumIzbire = datumIzbire;
   }
}
