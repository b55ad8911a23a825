/*
 * Converts the example artikli file to XML once, before all tests, into a shared temporary folder.
 * Both XML to ASCII jobs then turn that XML back and must give the original lines. The other tests
 * edit copies of the example lines or of the XML and expect exit code 1, the error in the log and
 * no output file. Every job runs through Zagon.pretvori in a child JVM with sheme/ as working
 * directory, taking input, output and log paths in that order.
 */
package si.garberix.pretvorbe.artikli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import si.garberix.pretvorbe.Zagon;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;

/** The three artikli jobs, each through its own main, with sheme/ as working directory. */
class PretvorbaArtikliTest {

   private static final String A2X = "si.garberix.pretvorbe.artikli.PretvorbaArtikliAsciiToXml";
   private static final String X2A = "si.garberix.pretvorbe.artikli.PretvorbaArtikliXmlToAscii";
   private static final String MX = "si.garberix.pretvorbe.artikli.PretvorbaMETKAartikliXmlToAscii";
   /**
    * ASCII inputs, outputs and logs are read and written as Cp1250, while the XML is read as
    * UTF-8.
    */
   private static final Charset CP1250 = Charset.forName( "Cp1250" );

   @TempDir
   static Path skupna;
   static List<String> primer;
   static Zagon.Izid izidPrimera;

   @BeforeAll
   static void pretvoriPrimer() throws Exception {
      primer = Files.readAllLines( Paths.get( "primeri", "003-artikli.txt" ), CP1250 );
      // The exit code is checked only in asciiToXmlWritesValidXml; the other tests just use primer
      // and primer.xml.
      izidPrimera = asciiVXml( skupna, "primer", primer );
   }

   /** Writes the lines as a Cp1250 input and runs ASCII->XML into ime.xml and ime.log. */
   private static Zagon.Izid asciiVXml( Path mapa, String ime, List<String> vrstice ) throws Exception {
      Path vhod = Files.write( mapa.resolve( ime + ".txt" ), vrstice, CP1250 );
      return Zagon.pretvori( A2X, vhod.toFile(), mapa.resolve( ime + ".xml" ).toFile(), mapa.resolve( ime + ".log" ).toFile() );
   }

   private static Zagon.Izid xmlVAscii( String razred, Path xml, Path mapa ) throws Exception {
      // The output and log names are fixed, so each caller passes its own folder.
      return Zagon.pretvori( razred, xml.toFile(), mapa.resolve( "izhod.txt" ).toFile(), mapa.resolve( "izhod.log" ).toFile() );
   }

   @Test
   void asciiToXmlWritesValidXml() throws Exception {
      assertEquals( 0, izidPrimera.izhod(), izidPrimera.izpis() );
      String log = Files.readString( skupna.resolve( "primer.log" ), CP1250 );
      assertTrue( log.contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ), log );
      String xml = Files.readString( skupna.resolve( "primer.xml" ), StandardCharsets.UTF_8 );
      // The Č shows that the Cp1250 input was decoded correctly into the UTF-8 XML.
      assertTrue( xml.contains( "<NazivArtiklaRezervnegaDela>ZRAČNICA 24 COL</NazivArtiklaRezervnegaDela>" ), xml );
   }

   /**
    * Both X2A and MX must give back exactly the same lines from the same XML.
    */
   @ParameterizedTest
   @ValueSource( strings = { X2A, MX } )
   void xmlToAsciiGivesBackTheInput( String razred, @TempDir Path mapa ) throws Exception {
      Zagon.Izid izid = xmlVAscii( razred, skupna.resolve( "primer.xml" ), mapa );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertEquals( primer, Files.readAllLines( mapa.resolve( "izhod.txt" ), CP1250 ) );
   }

   @Test
   void wrongOrderOrLengthFails( @TempDir Path mapa ) throws Exception {
      List<String> brezM = new ArrayList<>( primer );
      brezM.remove( 3 ); // the first S now follows O directly
      List<String> kratka = new ArrayList<>( primer );
      kratka.set( 3, "M01010" );
      zavrnjen( mapa, "zaporedje", brezM, "Napačno zaporedje podatkov - vrstica 4." );
      zavrnjen( mapa, "dolzina", kratka, "Napačno dolžina podatkov - vrstica 4." );
   }

   /** ASCII->XML ends with exit 1, the message in the log and no XML left. */
   private static void zavrnjen( Path mapa, String ime, List<String> vrstice, String sporocilo ) throws Exception {
      Zagon.Izid izid = asciiVXml( mapa, ime, vrstice );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( Files.readString( mapa.resolve( ime + ".log" ), CP1250 ).contains( sporocilo ), ime );
      // A rejected input must not leave a partial XML behind.
      assertFalse( Files.exists( mapa.resolve( ime + ".xml" ) ), ime );
   }

   @Test
   void txizCharacterNotAllowedIsReplacedAndLogged( @TempDir Path mapa ) throws Exception {
      List<String> vrstice = new ArrayList<>( primer );
      // The @ passes ASCII to XML with exit 0, but X2A replaces it with a space, so the output
      // equals the untouched example.
      vrstice.set( 4, vrstice.get( 4 ).replace( "Nosilnost 120", "Nosilnost@120" ) );
      assertEquals( 0, asciiVXml( mapa, "afna", vrstice ).izhod() );
      // sheme/ is shared and not a temporary folder, so the logs already there are recorded first
      // and only the one new log is counted.
      List<Path> prej = nadomesceniZnakiLogi();
      try {
         Zagon.Izid izid = xmlVAscii( X2A, mapa.resolve( "afna.xml" ), mapa );
         assertEquals( 0, izid.izhod(), izid.izpis() );
         assertEquals( primer, Files.readAllLines( mapa.resolve( "izhod.txt" ), CP1250 ) );
         List<Path> novi = nadomesceniZnakiLogi();
         novi.removeAll( prej );
         assertEquals( 1, novi.size(), novi.toString() );
         // The new log ends with the replaced character.
         assertTrue( Files.readString( novi.get( 0 ), StandardCharsets.UTF_8 ).trim().endsWith( "s presledkom: @" ) );
      } finally {
         // In finally, so only logs created by this test are deleted and sheme/ is left as it was,
         // even when an assertion fails.
         for ( Path log : nadomesceniZnakiLogi() )
            if ( !prej.contains( log ) )
               Files.delete( log );
      }
   }

   /** The replaced-characters logs that X2A writes into its working directory. */
   private static List<Path> nadomesceniZnakiLogi() throws Exception {
      List<Path> logi = new ArrayList<>();
      // The glob matches names that start with NadomesceniZnaki& and end in .log.
      try ( DirectoryStream<Path> ds = Files.newDirectoryStream( Zagon.SHEME, "NadomesceniZnaki&*.log" ) ) {
         ds.forEach( logi::add );
      }
      return logi;
   }

   @ParameterizedTest
   @ValueSource( strings = { X2A, MX } )
   void schemaInvalidXmlGivesNoAscii( String razred, @TempDir Path mapa ) throws Exception {
      String xml = Files.readString( skupna.resolve( "primer.xml" ), StandardCharsets.UTF_8 );
      // 22.005 has one fraction digit more than 22.00, and the schema rejects it with
      // cvc-fractionDigits-valid.
      Path slab = Files.writeString( mapa.resolve( "slab.xml" ), xml.replace( "<StopnjaDdv>22.00<", "<StopnjaDdv>22.005<" ) );
      Zagon.Izid izid = xmlVAscii( razred, slab, mapa );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertFalse( Files.exists( mapa.resolve( "izhod.txt" ) ) );
      String log = Files.readString( mapa.resolve( "izhod.log" ), CP1250 );
      // The log must carry both the validator's error code and the failed status line.
      assertTrue( log.contains( "cvc-fractionDigits-valid" ) && log.contains( "NI USPESNO" ), log );
   }

   @Test
   void decimalWithMoreFractionDigitsIsRounded() {
      // Worked example: "12.345" becomes 12.35 with two fraction digits rounded up, loses the
      // point and is zero-padded to width 8, giving "00001235".
      assertEquals( "00001235", Formatiranje.vrniXML2ASCII( "12.345", 8, "DE" ) );
   }
}
