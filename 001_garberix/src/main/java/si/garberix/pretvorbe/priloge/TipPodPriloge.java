/*
 * Fixed tables, one per record section, with one row per field named in the trailing comments.
 * Each row pairs a format code with a Y or N flag. The codes are the ones Formatiranje's
 * vrniASCII2XML and vrniXML2ASCII switch on.
 */
package si.garberix.pretvorbe.priloge;

public class TipPodPriloge
{
   /**
    * The second and third rows carry no field-name comment.
    */
   public final static String[][] posiljka =
         {
            {"DT"   ,"Y"} , //datum izdaje
            {"IN/VN","Y"} ,
            {"IN/VN","Y"}
         };
   /**
    * IN* matches no branch of the Formatiranje converters. Toward XML such a value comes back
    * unchanged; toward ASCII it is upper-cased and right-padded like TX.
    */
   public final static String[][] posiljatelj =
         {
            {"IN*"  ,"Y"} , //steviika branike
            {"IN"   ,"Y"} , //DDV
            {"TX"   ,"Y"} , //Naziv
            {"TX"   ,"Y"} , //naslov1del
            {"TX"   ,"Y"}   //naslov2del
         };
   /**
    * Only datumIzokljucitve, stMesecevIzokljucitve and vrstaIzterjave are flagged N here.
    */
   public final static String[][] dokument =
         {
            {"IN/VN","Y"} , //vrstaDokumenta
            {"TX"   ,"Y"} , //stevilkaDokumenta
            {"TX"   ,"Y"} , //sifraDejavnosti
            {"TX"   ,"Y"} , //kodaUprave
            {"IN"   ,"Y"} , //rokPlacila
            {"TX"   ,"Y"} , //sifraValute
            {"DT"   ,"Y"} , //datumZapadlosti
            {"IN"   ,"Y"} , //st_okr
            {"DT"   ,"N"} , //datumIzokljucitve
            {"IN"   ,"N"} , //stMesecevIzokljucitve
            {"IN/VN","N"} , //vrstaIzterjave
            {"DT"   ,"Y"} , //obdobjeDo
            {"DT"   ,"Y"}   //obdobjeOd
         };

   /**
    * tipZO is the single N row. znesekOzz uses DE, which the Formatiranje converters write with
    * two decimal places unless told otherwise.
    */
   public final static String[][] zavOseba =
         {
            {"IN"   ,"N"} ,   //tipZO
            {"TX"   ,"Y"} ,   //zzzsStevilka
            {"TX"   ,"Y"} ,   //priimek
            {"TX"   ,"Y"} ,   //ime
            {"TX"   ,"Y"} ,   //naslov1del
            {"TX"   ,"Y"} ,   //naslov2del
            {"DT"   ,"Y"} ,   //datumRojstva
            {"DE"   ,"Y"}     //znesekOzz
         };
   public final static String[][] napake =
         {
            {"IN"   ,"Y"} ,   //stevilkaNapake
            {"TX"   ,"Y"}     //opisNapake
         };
   public final static String[][] kontrola =
         {
            {"IN"   ,"Y"} ,
            {"DE"   ,"Y"}
         };

}
