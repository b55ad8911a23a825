/*
 * Pairs the document data with the hospital treatment data of a specification. Both parts exist
 * from construction, and each setter swaps in a whole object.
 */
package si.garberix.pretvorbe.sbd;

public class Specifikacija
{
  /**
   * The getters hand out these very instances, so callers edit them in place.
   */
  private PodatkiOdokumentu podatkiOdokumentu   = new PodatkiOdokumentu();
  private PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah = new PodatkiObolnisnicnihObravnavah();

  public PodatkiObolnisnicnihObravnavah getPodatkiObolnisnicnihObravnavah() {
    return this.podatkiObolnisnicnihObravnavah;
  }

  public PodatkiOdokumentu getPodatkiOdokumentu() {
    return this.podatkiOdokumentu;
  }

  public void setPodatkiObolnisnicnihObravnavah(PodatkiObolnisnicnihObravnavah podatkiObolnisnicnihObravnavah) {
    this.podatkiObolnisnicnihObravnavah = podatkiObolnisnicnihObravnavah;
  }
  public void setPodatkiOdokumentu(PodatkiOdokumentu podatkiOdokumentu) {
    this.podatkiOdokumentu = podatkiOdokumentu;
  }

  public Specifikacija()
  {
  }

}
