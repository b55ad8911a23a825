package si.garberix.pretvorbe.artikli;

//Lastnost - Tip podatka
public class TipPodArtikli
{
  //Podatki o poiljki
  public static final String[][] podatkiOposiljki =
  {
    { "DT", "Y"},
    { "IN/VN", "Y"},
    { "IN/VN", "Y"},
  };
  //Posiljatelj
  public static final String[][] posiljatelj =
  {
    { "IN", "Y"},
    { "TX", "Y"},
    { "TX", "Y"},
    { "TX", "Y"},
    { "TX", "Y"},
  };
  //Seznam MTP
  public static final String[][] seznamMTP =
  {
    { "IN/VN", "Y"},
    { "DT", "Y"},
  };
  //Podatki o vrsti MTP
  public static final String[][] podatkiOvrstiMTP =
  {
    { "IN/VN", "Y"},
    { "IN/VN", "Y"},
  };
  //Oznake tipov podatkov artikla
  public static final String[][] podatkiOArtikluMTP =
  {
    { "IN", "N"},
    { "TX", "N"},
    { "TX", "Y"},
    { "TX", "Y"},
    { "TX", "N"},
    { "TX", "Y"},
    { "TX", "Y"},
    { "IN", "Y"},
    { "TX", "Y"},
    { "IN", "N"},
    { "TX", "N"},
    { "IN", "Y"},
    { "DE", "Y"},
    { "DE", "N"},
    { "TXIZ", "Y"},
    { "IN", "N"},
    { "IN", "N"},
    { "DE", "N"},
    { "DE", "N"},
  };
  //Rezervni deli
  public static final String[][] tRezervniDeli =
  {
    { "TX", "Y"},
    { "TX", "Y"},
    { "DE", "Y"},
  };
  //Seznam napak
  public static final String[][] seznamNapak =
  {
    { "IN", "Y"},
    { "TX", "Y"},
    { "TX", "Y"},
  };
  //Kontrolni zapis
  public static final String[][] kontrolniZapis =
  {
    { "IN", "Y"},
    { "IN", "Y"},
    { "IN", "Y"},
  };
}
