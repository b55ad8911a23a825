package si.garberix.pretvorbe.ioz;

/**
 * Holds the values under PodatkiOzdravniku, in the order of OznakeIoz.podatkiOzdravniku.
 */
public class PodatkiOzdravniku {

   // vsebinski elementi
   private String sifraZdravnika;
   private String priimekZdravnika;
   private String imeZdravnika;
   private String sifraZdravstveneDejavnostiZdravnika;

   /**
    * @return the sifraZdravnika
    */
   public String getSifraZdravnika() {
      return sifraZdravnika;
   }
   /**
    * @return the priimekZdravnika
    */
   public String getPriimekZdravnika() {
      return priimekZdravnika;
   }
   /**
    * @return the imeZdravnika
    */
   public String getImeZdravnika() {
      return imeZdravnika;
   }
   /**
    * @return the sifraZdravstveneDejavnostiZdravnika
    */
   public String getSifraZdravstveneDejavnostiZdravnika() {
      return sifraZdravstveneDejavnostiZdravnika;
   }
   /**
    * @param sifraZdravnika the sifraZdravnika to set
    */
   public void setSifraZdravnika(String sifraZdravnika) {
      this.sifraZdravnika = sifraZdravnika;
   }
   /**
    * @param priimekZdravnika the priimekZdravnika to set
    */
   public void setPriimekZdravnika(String priimekZdravnika) {
      this.priimekZdravnika = priimekZdravnika;
   }
   /**
    * @param imeZdravnika the imeZdravnika to set
    */
   public void setImeZdravnika(String imeZdravnika) {
      this.imeZdravnika = imeZdravnika;
   }
   /**
    * @param sifraZdravstveneDejavnostiZdravnika the sifraZdravstveneDejavnostiZdravnika to set
    */
   public void setSifraZdravstveneDejavnostiZdravnika(String sifraZdravstveneDejavnostiZdravnika) {
      this.sifraZdravstveneDejavnostiZdravnika = sifraZdravstveneDejavnostiZdravnika;
   }
}
