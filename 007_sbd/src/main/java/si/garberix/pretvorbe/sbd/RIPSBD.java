/*
 * Groups one dispatch into four parts: sending data, sender data, specification and control
 * record. Each part is created when the object is built, so a getter returns a non-null object
 * until a setter stores another reference, which replaces that whole part.
 */
package si.garberix.pretvorbe.sbd;

public class RIPSBD
{
  
  /**
   * The getters return these same objects, so changes made through a returned part show up in this
   * object.
   */
  private PodatkiOposiljki                podatkiOposiljki               = new PodatkiOposiljki();
  private PodatkiOposiljatelju            podatkiOposiljatelju           = new PodatkiOposiljatelju();
  private Specifikacija                   specifikacija                  = new Specifikacija();
  private KontrolniZapis                  kontrolniZapis                 = new KontrolniZapis();

  public KontrolniZapis getKontrolniZapis() {
    return this.kontrolniZapis;
  }

  public PodatkiOposiljatelju getPodatkiOposiljatelju() {
    return this.podatkiOposiljatelju;
  }

  public PodatkiOposiljki getPodatkiOposiljki() {
    return this.podatkiOposiljki;
  }

  public Specifikacija getSpecifikacija() {
    return this.specifikacija;
  }


  public void setKontrolniZapis(KontrolniZapis kontrolniZapis) {
    this.kontrolniZapis = kontrolniZapis;
  }

  public void setPodatkiOposiljatelju(PodatkiOposiljatelju podatkiOposiljatelju) {
    this.podatkiOposiljatelju = podatkiOposiljatelju;
  }

  public void setPodatkiOposiljki(PodatkiOposiljki podatkiOposiljki) {
    this.podatkiOposiljki = podatkiOposiljki;
  }

  public void setSpecifikacija(Specifikacija specifikacija) {
    this.specifikacija = specifikacija;
  }

  public RIPSBD()
  {
  }
}
