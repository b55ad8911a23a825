package si.garberix.pretvorbe.sbd;

/**
 * Holds the level 3 values under PodatkiOdokumentu, one field per entry of
 * OznakeSBD.podatkiOdokumentu in the same order. Every value, dates included, is kept as a String.
 * Setters store exactly what they receive, including null and empty strings, with no parsing,
 * trimming or checks.
 */
public class PodatkiOdokumentu {
   
   // nivo 3 vsebinski elementi
   private String sifraPrejemnikaIzpostava;
   private String nazivPrejemnika;
   private String vrstaDokumenta;
   private String stevilkaDokumenta;
   /**
    * Dates are kept as text, so format and ordering are left to the caller. Comparing two of these
    * Strings compares characters, not calendar dates.
    */
   private String datumDokumenta;
   private String sifraRazlogaObravnave;
   private String sifraKriterijaZaPrilaganjeSpecifikacij;
   private String sifraDrzave;
   /**
    * Nothing ties the start of the period to its end, so a start later than the end is stored as
    * given.
    */
   private String zacetekObracunskegaObdobja;
   private String konecObracunskegaObdobja;
   
   /**
    * @return the datumDokumenta
    */
   public String getDatumDokumenta() {
      return datumDokumenta;
   }
   /**
    * @return the konecObracunskegaObdobja
    */
   public String getKonecObracunskegaObdobja() {
      return konecObracunskegaObdobja;
   }
   /**
    * @return the nazivPrejemnika
    */
   public String getNazivPrejemnika() {
      return nazivPrejemnika;
   }
   /**
    * @return the sifraDrzave
    */
   public String getSifraDrzave() {
      return sifraDrzave;
   }
   /**
    * @return the sifraKriterijaZaPrilaganjeSpecifikacij
    */
   public String getSifraKriterijaZaPrilaganjeSpecifikacij() {
      return sifraKriterijaZaPrilaganjeSpecifikacij;
   }
   /**
    * @return the sifraPrejemnikaIzpostava
    */
   public String getSifraPrejemnikaIzpostava() {
      return sifraPrejemnikaIzpostava;
   }
   /**
    * @return the sifraRazlogaObravnave
    */
   public String getSifraRazlogaObravnave() {
      return sifraRazlogaObravnave;
   }
   /**
    * @return the stevilkaDokumenta
    */
   public String getStevilkaDokumenta() {
      return stevilkaDokumenta;
   }
   /**
    * @return the vrstaDokumenta
    */
   public String getVrstaDokumenta() {
      return vrstaDokumenta;
   }
   /**
    * @return the zacetekObracunskegaObdobja
    */
   public String getZacetekObracunskegaObdobja() {
      return zacetekObracunskegaObdobja;
   }
   /**
    * @param datumDokumenta the datumDokumenta to set
    */
   public void setDatumDokumenta(String datumDokumenta) {
      this.datumDokumenta = datumDokumenta;
   }
   /**
    * @param konecObracunskegaObdobja the konecObracunskegaObdobja to set
    */
   public void setKonecObracunskegaObdobja(String konecObracunskegaObdobja) {
      this.konecObracunskegaObdobja = konecObracunskegaObdobja;
   }
   /**
    * @param nazivPrejemnika the nazivPrejemnika to set
    */
   public void setNazivPrejemnika(String nazivPrejemnika) {
      this.nazivPrejemnika = nazivPrejemnika;
   }
   /**
    * @param sifraDrzave the sifraDrzave to set
    */
   public void setSifraDrzave(String sifraDrzave) {
      this.sifraDrzave = sifraDrzave;
   }
   /**
    * @param sifraKriterijaZaPrilaganjeSpecifikacij the sifraKriterijaZaPrilaganjeSpecifikacij to set
    */
   public void setSifraKriterijaZaPrilaganjeSpecifikacij(String sifraKriterijaZaPrilaganjeSpecifikacij) {
      this.sifraKriterijaZaPrilaganjeSpecifikacij = sifraKriterijaZaPrilaganjeSpecifikacij;
   }
   /**
    * @param sifraPrejemnikaIzpostava the sifraPrejemnikaIzpostava to set
    */
   public void setSifraPrejemnikaIzpostava(String sifraPrejemnikaIzpostava) {
      this.sifraPrejemnikaIzpostava = sifraPrejemnikaIzpostava;
   }
   /**
    * @param sifraRazlogaObravnave the sifraRazlogaObravnave to set
    */
   public void setSifraRazlogaObravnave(String sifraRazlogaObravnave) {
      this.sifraRazlogaObravnave = sifraRazlogaObravnave;
   }
   /**
    * @param stevilkaDokumenta the stevilkaDokumenta to set
    */
   public void setStevilkaDokumenta(String stevilkaDokumenta) {
      this.stevilkaDokumenta = stevilkaDokumenta;
   }
   /**
    * @param vrstaDokumenta the vrstaDokumenta to set
    */
   public void setVrstaDokumenta(String vrstaDokumenta) {
      this.vrstaDokumenta = vrstaDokumenta;
   }
   /**
    * @param zacetekObracunskegaObdobja the zacetekObracunskegaObdobja to set
    */
   public void setZacetekObracunskegaObdobja(String zacetekObracunskegaObdobja) {
      this.zacetekObracunskegaObdobja = zacetekObracunskegaObdobja;
   }

}
