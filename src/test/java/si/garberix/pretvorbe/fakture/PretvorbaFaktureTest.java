/*
 * Converts primeri/005-fakture.txt once in @BeforeAll into a static shared folder. Its XML feeds
 * the XML to ASCII and schema tests. Tests that edit the ASCII lines write t.txt, t.xml and t.log
 * into the per-test folder mapa. The checks cover the schema status, element counts, the round
 * trip, a pattern failure, a missing-record warning, misplaced N records and a wrong record
 * length.
 */
package si.garberix.pretvorbe.fakture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import si.garberix.pretvorbe.Zagon;
import si.garberix.pretvorbe.Zagon.Izid;

/** Both fakture jobs through their main, in sheme/ with Ripfakture.xsd. */
class PretvorbaFaktureTest {

   static final String A2X = "si.garberix.pretvorbe.fakture.PretvorbaFaktureAsciiToXml";
   static final String X2A = "si.garberix.pretvorbe.fakture.PretvorbaFaktureXmlToAscii";
   static final Charset CP1250 = Charset.forName( "Cp1250" );
   static final Path PRIMER = Paths.get( "primeri/005-fakture.txt" );
   static final String TRR = "<TransakcijskiRacun>051008010000123</TransakcijskiRacun>";

   @TempDir
   static Path skupna;
   static Izid izidA2X;
   static File xml;

   /**
    * A per-test folder, so the t.* files of one test never mix with another's.
    */
   @TempDir
   Path mapa;

   /** The example converted once; its XML feeds the XML->ASCII tests. */
   @BeforeAll
   static void pretvoriPrimer() throws Exception {
      xml = skupna.resolve( "primer.xml" ).toFile();
      izidA2X = Zagon.pretvori( A2X, PRIMER.toFile(), xml, skupna.resolve( "primer.log" ).toFile() );
   }

   @Test
   void asciiVXml() throws Exception {
      assertEquals( 0, izidA2X.izhod(), izidA2X.izpis() );
      // Here the status line is read from the child's printed output, not from the log file.
      assertTrue( izidA2X.izpis().contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ), izidA2X.izpis() );
      String vsebina = Files.readString( xml.toPath(), StandardCharsets.UTF_8 );
      assertTrue( vsebina.contains( TRR ), vsebina );
      assertTrue( vsebina.contains( "<NazivPrejemnika>ZAVAROVALNICA D&amp;D D.D.</NazivPrejemnika>" ), vsebina );
      // split yields one piece per tag plus one, so 2 Prejemnik and 3 Dokument elements are
      // expected.
      assertEquals( 2, vsebina.split( "<Prejemnik>" ).length - 1 );
      assertEquals( 3, vsebina.split( "<Dokument>" ).length - 1 );
   }

   @Test
   void xmlVAscii() throws Exception {
      File txt = mapa.resolve( "nazaj.txt" ).toFile();
      Izid izid = Zagon.pretvori( X2A, xml, txt, mapa.resolve( "nazaj.log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      List<String> nazaj = Files.readAllLines( txt.toPath(), CP1250 );
      assertEquals( Files.readAllLines( PRIMER, CP1250 ), nazaj );
      assertEquals( "051008010000123", nazaj.get( 1 ).substring( 122, 137 ) );
   }

   @Test
   void neveljavenXmlNiAscii() throws Exception {
      Path slab = mapa.resolve( "slab.xml" );
      Files.writeString( slab, Files.readString( xml.toPath(), StandardCharsets.UTF_8 )
            .replace( "<VerzijaPosiljke>0005<", "<VerzijaPosiljke>005<" ), StandardCharsets.UTF_8 );
      File txt = mapa.resolve( "slab.txt" ).toFile();
      Izid izid = Zagon.pretvori( X2A, slab.toFile(), txt, mapa.resolve( "slab.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertFalse( txt.exists() );
      assertTrue( preberiLog( "slab.log" ).contains( "cvc-pattern-valid" ) );
   }

   @Test
   void manjkajociZapis() throws Exception {
      List<String> vrstice = primer();
      vrstice.remove( 1 );
      // Only the warning is asserted; the exit code is not checked.
      Izid izid = pretvoriVrstice( vrstice );
      assertTrue( preberiLog( "t.log" ).contains( "Opozorilo: Manjka zapis Posiljatelj - vrstica 2." ), izid.izpis() );
   }

   /** N only right after a 4 or an N: after a 3 (line 5) and after the Z (line 15). */
   @Test
   void zapisNNaNapacnemMestu() throws Exception {
      String n = primer().get( 12 );
      for ( int mesto : new int[] { 5, 15 } ) {
         List<String> vrstice = primer();
         // Inserting at mesto - 1 puts the record at 1-based line mesto, the number the message
         // must show.
         vrstice.add( mesto - 1, n );
         Izid izid = pretvoriVrstice( vrstice );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         assertTrue( preberiLog( "t.log" ).contains( "Napačno zaporedje podatkov - vrstica " + mesto + "." ) );
         assertFalse( Files.exists( mapa.resolve( "t.xml" ) ) );
      }
   }

   @Test
   void napacnaDolzina() throws Exception {
      List<String> vrstice = primer();
      vrstice.set( 3, vrstice.get( 3 ) + " " );
      Izid izid = pretvoriVrstice( vrstice );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( preberiLog( "t.log" ).contains( "Napačno dolžina podatkov - vrstica 4." ) );
      assertFalse( Files.exists( mapa.resolve( "t.xml" ) ) );
   }

   private List<String> primer() throws Exception {
      // Returns a fresh mutable copy, so tests can insert and remove lines without touching the
      // example.
      return new ArrayList<>( Files.readAllLines( PRIMER, CP1250 ) );
   }

   private Izid pretvoriVrstice( List<String> vrstice ) throws Exception {
      Path txt = mapa.resolve( "t.txt" );
      Files.write( txt, vrstice, CP1250 );
      return Zagon.pretvori( A2X, txt.toFile(), mapa.resolve( "t.xml" ).toFile(), mapa.resolve( "t.log" ).toFile() );
   }

   private String preberiLog( String ime ) throws Exception {
      return Files.readString( mapa.resolve( ime ), CP1250 );
   }
}
