/*
 * Groups the parts of one record: shipment data, sender, recipient, an error entry and a control
 * record. Each field starts as a new object, so the getters return a usable instance before any
 * setter is called. Callers can fill the parts in place through the getters or replace them whole
 * with the setters.
 */
package si.garberix.pretvorbe.fakture;

public class RIPFAKTURE {

     private PodatkiOposiljki podatkiOposiljki = new PodatkiOposiljki();
     private Posiljatelj posiljatelj = new Posiljatelj();
     private Prejemnik prejemnik = new Prejemnik();
     private SeznamNapak seznamNapak = new SeznamNapak();
     private KontrolniZapis kontrolniZapis = new KontrolniZapis();

 // metode ---------------------------------------------------------------------


 public KontrolniZapis getKontrolniZapis()
     {
           return kontrolniZapis;
     }

 public PodatkiOposiljki getPodatkiOposiljki()
     {
           return podatkiOposiljki;
     }

 public Posiljatelj getPosiljatelj()
     {
           return posiljatelj;
     }

 public Prejemnik getPrejemnik()
     {
           return prejemnik;
     }

 public SeznamNapak getSeznamNapak()
     {
           return seznamNapak;
     }

 /**
  * No null check, so a null passed here makes the matching getter return null.
  */
 public void setKontrolniZapis(KontrolniZapis kontrolniZapis)
     {
           this.kontrolniZapis = kontrolniZapis;
     }

 public void setPodatkiOposiljki(PodatkiOposiljki podatkiOposiljki)
     {
           this.podatkiOposiljki = podatkiOposiljki;
     }

 public void setPosiljatelj(Posiljatelj posiljatelj)
     {
           this.posiljatelj = posiljatelj;
     }

 public void setPrejemnik(Prejemnik prejemnik)
     {
           this.prejemnik = prejemnik;
     }

 public void setSeznamNapak(SeznamNapak seznamNapak)
     {
           this.seznamNapak = seznamNapak;
     }

}
