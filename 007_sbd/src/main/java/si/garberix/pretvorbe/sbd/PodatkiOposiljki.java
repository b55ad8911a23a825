package si.garberix.pretvorbe.sbd;

/**
 * Holds the level 2 values under PodatkiOposiljki, in the order of OznakeSBD.podatkiOposiljki. The
 * date and the version are plain Strings, stored unchanged without parsing or checks.
 */
public class PodatkiOposiljki {

   // nivo 2 vsebinski elementi
   private String datumPripravePosiljke;
   private String verzijaPosiljke;
   private String statusIzmenjave;
     
   /**
    * @return String datumPripravePosiljke
    */
   public String getDatumPripravePosiljke() {
      return datumPripravePosiljke;
   }
   /**
    * @return String statusIzmenjave
    */
   public String getStatusIzmenjave() {
      return statusIzmenjave;
   }
   /**
    * @return String verzijaPosiljke
    */
   public String getVerzijaPosiljke() {
      return verzijaPosiljke;
   }
   /**
    * @param datumPripravePosiljke the datumPripravePosiljke to set
    */
   public void setDatumPripravePosiljke(String datumPripravePosiljke) {
      this.datumPripravePosiljke = datumPripravePosiljke;
   }
   /**
    * @param statusIzmenjave the statusIzmenjave to set
    */
   public void setStatusIzmenjave(String statusIzmenjave) {
      this.statusIzmenjave = statusIzmenjave;
   }
   /**
    * @param verzijaPosiljke the verzijaPosiljke to set
    */
   public void setVerzijaPosiljke(String verzijaPosiljke) {
      this.verzijaPosiljke = verzijaPosiljke;
   }
}
