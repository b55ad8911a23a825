/*
 * Runs both ePoizvedbe jobs through their main in child JVMs. Each test works in a fresh folder
 * dir and converts the example itself. Every ASCII to XML run writes its log to dir/a2x.log. The
 * checks cover a schema-valid XML with Slovenian letters and an escaped ampersand, a round trip to
 * identical lines, and exit 1 with no output file both for bad input lines and for XML that breaks
 * the schema.
 */
package si.garberix.pretvorbe.epoizvedbe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import si.garberix.pretvorbe.Zagon;

/** Both ePoizvedbe jobs through their main, on the example primeri/004-epoizvedbe.txt. */
class EpoizvedbeTest {

   static final String A2X = "si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeAsciiToXml";
   static final String X2A = "si.garberix.pretvorbe.epoizvedbe.PretvorbaEpoizvedbeXmlToAscii";
   static final Path PRIMER = Paths.get( "primeri", "004-epoizvedbe.txt" );
   static final Charset CP1250 = Charset.forName( "Cp1250" );

   @TempDir
   Path dir;

   private Zagon.Izid vXml( File txt, File xml ) throws Exception {
      // The log path is always a2x.log, so napacenVhod reads that same file after each of its two
      // runs.
      return Zagon.pretvori( A2X, txt, xml, dir.resolve( "a2x.log" ).toFile() );
   }

   private String log( String ime ) throws Exception {
      return Files.readString( dir.resolve( ime ), CP1250 );
   }

   @Test
   void asciiVXml() throws Exception {
      File xml = dir.resolve( "e.xml" ).toFile();
      Zagon.Izid izid = vXml( PRIMER.toFile(), xml );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertTrue( log( "a2x.log" ).contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ) );
      // The relative path resolves against the test's working directory, which must be the project
      // root holding sheme/.
      SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI ).newSchema( new File( "sheme/ePoizvedbe.xsd" ) )
            .newValidator().validate( new StreamSource( xml ) );
      // readString without a charset decodes UTF-8, the XML's encoding.
      String vsebina = Files.readString( xml.toPath() );
      assertTrue( vsebina.contains( "<DatumInCasPoizvedbe>2024-01-15T10:20:30.123456</DatumInCasPoizvedbe>" ) );
      assertTrue( vsebina.contains( "<UlicaInHisnaStevilka>ŠKOFJELOŠKA CESTA 5</UlicaInHisnaStevilka>" ) );
      // The & in the input appears escaped as &amp; in the XML text.
      assertTrue( vsebina.contains( "<NazivZavezancaAliPriimek>NOVAK &amp; SINOVI D.O.O.</NazivZavezancaAliPriimek>" ) );
      assertTrue( vsebina.contains( "<SifraNapake>E001</SifraNapake>" ) );
   }

   @Test
   void xmlVAscii() throws Exception {
      File xml = dir.resolve( "e.xml" ).toFile();
      File txt = dir.resolve( "e.txt" ).toFile();
      assertEquals( 0, vXml( PRIMER.toFile(), xml ).izhod() );
      Zagon.Izid izid = Zagon.pretvori( X2A, xml, txt, dir.resolve( "x2a.log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertEquals( Files.readAllLines( PRIMER, CP1250 ), Files.readAllLines( txt.toPath(), CP1250 ) );
   }

   /** A second I after a P and a P one character short: exit 1, no XML, the line in the log. */
   @Test
   void napacenVhod() throws Exception {
      List<String> vrstice = Files.readAllLines( PRIMER, CP1250 );
      List<String> zaporedje = new ArrayList<>( vrstice );
      zaporedje.add( 4, vrstice.get( 3 ) );
      List<String> dolzina = new ArrayList<>( vrstice );
      dolzina.set( 2, vrstice.get( 2 ).substring( 0, 360 ) );
      String[] sporocila = { "Napačno zaporedje podatkov - vrstica 5.", "Napačno dolžina podatkov - vrstica 3." };
      List<List<String>> vhodi = List.of( zaporedje, dolzina );
      for ( int i = 0; i < 2; i++ ) {
         Path txt = dir.resolve( "n" + i + ".txt" );
         File xml = dir.resolve( "n" + i + ".xml" ).toFile();
         Files.write( txt, vhodi.get( i ), CP1250 );
         Zagon.Izid izid = vXml( txt.toFile(), xml );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         assertFalse( xml.exists() );
         assertTrue( log( "a2x.log" ).contains( sporocila[ i ] ) );
      }
   }

   @Test
   void xmlNiPoShemi() throws Exception {
      File xml = dir.resolve( "e.xml" ).toFile();
      File txt = dir.resolve( "e.txt" ).toFile();
      assertEquals( 0, vXml( PRIMER.toFile(), xml ).izhod() );
      // Every 2020-01-01 becomes 30 February, which is not a valid xs:date.
      String vsebina = Files.readString( xml.toPath() ).replace( "2020-01-01", "2020-02-30" );
      Files.writeString( xml.toPath(), vsebina );
      Zagon.Izid izid = Zagon.pretvori( X2A, xml, txt, dir.resolve( "x2a.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      // The rejected XML yields no ASCII file.
      assertFalse( txt.exists() );
      String log = log( "x2a.log" );
      assertTrue( log.contains( "cvc-datatype-valid.1.2.1: '2020-02-30'" ), log );
      assertTrue( log.contains( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" ) );
   }
}
