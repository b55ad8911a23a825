package si.garberix.pretvorbe.sbd;

/**
 * Holds the level 2 values under PodatkiOposiljatelju, with fields in the order of
 * OznakeSBD.podatkiOposiljatelju. Setters store any String unchanged, null included, with no
 * checks.
 */
public class PodatkiOposiljatelju {

   // nivo 2 vsebinski elementi
   private String sifraIzvajalca;
   private String zzzsStevilkaIzvajalca;
   private String nazivIzvajalca;
   /**
    * The address comes in two separate parts. Neither part is derived from the other, and nothing
    * here joins them.
    */
   private String naslovIzvajalca1del;
   private String naslovIzvajalca2del;
   
   /**
    * @return the naslovIzvajalca1del
    */
   public String getNaslovIzvajalca1del() {
      return naslovIzvajalca1del;
   }
   /**
    * @return the naslovIzvajalca2del
    */
   public String getNaslovIzvajalca2del() {
      return naslovIzvajalca2del;
   }
   /**
    * @return the nazivIzvajalca
    */
   public String getNazivIzvajalca() {
      return nazivIzvajalca;
   }
   /**
    * @return the sifraIzvajalca
    */
   public String getSifraIzvajalca() {
      return sifraIzvajalca;
   }
   /**
    * @return the zzzsStevilkaIzvajalca
    */
   public String getZzzsStevilkaIzvajalca() {
      return zzzsStevilkaIzvajalca;
   }
   /**
    * @param naslovIzvajalca1del the naslovIzvajalca1del to set
    */
   public void setNaslovIzvajalca1del(String naslovIzvajalca1del) {
      this.naslovIzvajalca1del = naslovIzvajalca1del;
   }
   /**
    * @param naslovIzvajalca2del the naslovIzvajalca2del to set
    */
   public void setNaslovIzvajalca2del(String naslovIzvajalca2del) {
      this.naslovIzvajalca2del = naslovIzvajalca2del;
   }
   /**
    * @param nazivIzvajalca the nazivIzvajalca to set
    */
   public void setNazivIzvajalca(String nazivIzvajalca) {
      this.nazivIzvajalca = nazivIzvajalca;
   }
   /**
    * @param sifraIzvajalca the sifraIzvajalca to set
    */
   public void setSifraIzvajalca(String sifraIzvajalca) {
      this.sifraIzvajalca = sifraIzvajalca;
   }
   /**
    * @param zzzsStevilkaIzvajalca the zzzsStevilkaIzvajalca to set
    */
   public void setZzzsStevilkaIzvajalca(String zzzsStevilkaIzvajalca) {
      this.zzzsStevilkaIzvajalca = zzzsStevilkaIzvajalca;
   }
   
   

}
