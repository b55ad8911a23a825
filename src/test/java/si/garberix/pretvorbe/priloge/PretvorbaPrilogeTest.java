/*
 * Runs both priloge conversions against the primeri example and against bad inputs, using a fresh
 * temporary directory for every test through the dir field and the f helper. vXml converts the
 * example and returns the XML text. asciiVXml then validates that text against RipPriloge.xsd with
 * the JDK validator, separately from the job's own check, and looks for specific elements.
 * xmlVAscii converts the XML back and compares it line by line with the example. The remaining
 * tests call the jobs with too few arguments, with a shortened line, with a repeated first line,
 * and with XML the schema rejects; each expects exit code 1 and no output file.
 */
package si.garberix.pretvorbe.priloge;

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

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import si.garberix.pretvorbe.Zagon;
import si.garberix.pretvorbe.Zagon.Izid;

/**
 * Both priloge jobs through their own main: ASCII -> XML (Castor, checked against RipPriloge.xsd)
 * and back, and the error paths they rest on.
 */
class PretvorbaPrilogeTest {

   private static final String V_XML = "si.garberix.pretvorbe.priloge.PretvorbaPrilogeAsciiToXml";
   private static final String V_ASCII = "si.garberix.pretvorbe.priloge.PretvorbaPrilogeXmlToAscii";
   /**
    * Used for every ASCII file and log this test reads or writes.
    */
   private static final Charset CP1250 = Charset.forName( "Cp1250" );
   /**
    * The path is relative, so the tests must run with the project root as the working directory.
    */
   private static final Path PRIMER = Paths.get( "primeri", "001-priloge.txt" );

   /**
    * An instance field injected before each test method, so fixed names like a.log and a.xml never
    * collide between tests.
    */
   @TempDir
   Path dir;

   private File f( String ime ) {
      return dir.resolve( ime ).toFile();
   }

   /** The example as ASCII -> XML writes it. */
   private String vXml( File xml ) throws Exception {
      Izid izid = Zagon.pretvori( V_XML, PRIMER.toFile(), xml, f( "a.log" ) );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      // The XML is read as UTF-8, unlike the ASCII files, which are read as Cp1250.
      return Files.readString( xml.toPath(), StandardCharsets.UTF_8 );
   }

   @Test
   void asciiVXml() throws Exception {
      File xml = f( "a.xml" );
      String vsebina = vXml( xml );
      // validate throws on the first schema error, and that exception fails the test.
      SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI )
            .newSchema( Zagon.SHEME.resolve( "RipPriloge.xsd" ).toFile() )
            .newValidator().validate( new StreamSource( xml ) );
      assertTrue( vsebina.contains( "<RIPPRILOGE xmlns=\"http://garberix.si/b2b/priloge\"" ), vsebina );
      // The -1 limit keeps trailing empty pieces, so the count stays exact even if the tag ends
      // the text.
      assertEquals( 2, vsebina.split( "<Dokument>", -1 ).length - 1 );
      assertEquals( 3, vsebina.split( "<ZavarovanaOseba>", -1 ).length - 1 );
      // The & is escaped once (Castor), and the Cp1250 letters reach the UTF-8 XML.
      for ( String s : new String[] { "<NazivIzvajalca>ZDRAVSTVENI DOM NOVAK &amp; CO</NazivIzvajalca>",
            "<SifraIzvajalca>12345</SifraIzvajalca>", "<NaslovPrejemnika1del>MIKLOŠIČEVA 24</NaslovPrejemnika1del>",
            "<Priimek>KOVAČ</Priimek>", "<ZnesekOzz>123.45</ZnesekOzz>", "<SifraDrzave>705</SifraDrzave>",
            "<SifraNapake>12</SifraNapake>", "<SestevekCelotneVrednostiVsehPostavkDokumentov>174.45<" } )
         assertTrue( vsebina.contains( s ), s );
   }

   @Test
   void xmlVAscii() throws Exception {
      File xml = f( "a.xml" ), txt = f( "b.txt" );
      vXml( xml );
      Izid izid = Zagon.pretvori( V_ASCII, xml, txt, f( "b.log" ) );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertEquals( Files.readAllLines( PRIMER, CP1250 ), Files.readAllLines( txt.toPath(), CP1250 ) );
   }

   @Test
   void napacniParametri() throws Exception {
      // One call with no arguments and one with only an input file; each array starts with the
      // class name.
      for ( String[] klic : new String[][] { { V_XML }, { V_ASCII, "vhod.txt" } } ) {
         List<String> argumenti = new ArrayList<>( List.of( klic ) );
         // remove(0) takes the class name off the list, and whatever is left is passed as the raw
         // argument array.
         Izid izid = Zagon.zazeni( dir, argumenti.remove( 0 ), argumenti.toArray( new String[ 0 ] ) );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         assertTrue( izid.izpis().contains( "Način uporabe" ), izid.izpis() );
      }
   }

   @Test
   void napacnaDolzinaInZaporedje() throws Exception {
      List<String> vrstice = Files.readAllLines( PRIMER, CP1250 );
      List<String> kratka = new ArrayList<>( vrstice );
      kratka.set( 2, kratka.get( 2 ).substring( 0, kratka.get( 2 ).length() - 1 ) );
      List<String> zaporedje = new ArrayList<>( vrstice );
      zaporedje.add( 1, vrstice.get( 0 ) );
      String[][] primeri = { { "dolzina", "Napačno dolžina podatkov - vrstica 3." },
            { "zaporedje", "Napačno zaporedje podatkov - vrstica 2." } };
      for ( int i = 0; i < 2; i++ ) {
         File txt = f( primeri[ i ][ 0 ] + ".txt" ), xml = f( primeri[ i ][ 0 ] + ".xml" ), log = f( primeri[ i ][ 0 ] + ".log" );
         Files.write( txt.toPath(), i == 0 ? kratka : zaporedje, CP1250 );
         Izid izid = Zagon.pretvori( V_XML, txt, xml, log );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         assertFalse( xml.exists() );
         // The expected messages end with a period, so they must match the end of the log text
         // exactly.
         assertTrue( Files.readString( log.toPath(), CP1250 ).contains( primeri[ i ][ 1 ] ) );
      }
   }

   @Test
   void xmlNiPoShemi() throws Exception {
      File xml = f( "n.xml" ), txt = f( "n.txt" );
      // A well-formed document with the namespace and schema location, but containing only an
      // empty PodatkiOposiljki, which the test requires the schema to reject.
      Files.writeString( xml.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<RIPPRILOGE xmlns=\"http://garberix.si/b2b/priloge\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:schemaLocation=\"http://garberix.si/b2b/priloge RipPriloge.xsd\"><PodatkiOposiljki/></RIPPRILOGE>\n" );
      Izid izid = Zagon.pretvori( V_ASCII, xml, txt, f( "n.log" ) );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "na podlagi sheme: NI USPESNO" ), izid.izpis() );
      // Schema failure must leave no ASCII file.
      assertFalse( txt.exists() );
   }
}
