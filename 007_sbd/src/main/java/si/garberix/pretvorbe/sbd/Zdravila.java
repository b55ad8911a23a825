/*
 * Stores one medicine entry as four strings: working code, unit for application, quantity used and
 * purchase price. Each stays null until set.
 */
package si.garberix.pretvorbe.sbd;

public class Zdravila
{
 private String delovnaSifraZdravila;
 private String osnovnaEnotaZaAplikacijo;
 /**
  * Quantity and price are kept as text exactly as given, so any arithmetic needs parsing by the
  * caller, and no decimal format is enforced here.
  */
 private String kolicinaPorabljenegaZdravila;
 private String nabavnaCenaZdravila;

  public String getKolicinaPorabljenegaZdravila() {
    return this.kolicinaPorabljenegaZdravila;
  }
  public String getOsnovnaEnotaZaAplikacijo() {
    return this.osnovnaEnotaZaAplikacijo;
  }
  public String getDelovnaSifraZdravila() {
    return this.delovnaSifraZdravila;
  }
 public String getNabavnaCenaZdravila() {
   return this.nabavnaCenaZdravila;
 }

  public void setKolicinaPorabljenegaZdravila(String kolicinaPorabljenegaZdravila) {
    this.kolicinaPorabljenegaZdravila = kolicinaPorabljenegaZdravila;
  }
  public void setOsnovnaEnotaZaAplikacijo(String osnovnaEnotaZaAplikacijo) {
    this.osnovnaEnotaZaAplikacijo = osnovnaEnotaZaAplikacijo;
  }
  public void setDelovnaSifraZdravila(String delovnaSifraZdravila) {
    this.delovnaSifraZdravila = delovnaSifraZdravila;
  }
  public void setNabavnaCenaZdravila(String nabavnaCenaZdravila) {
    this.nabavnaCenaZdravila = nabavnaCenaZdravila;
  }

  public Zdravila()
  {
  }
}
