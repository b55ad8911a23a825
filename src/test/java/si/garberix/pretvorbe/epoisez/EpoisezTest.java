/*
 * Checks both ePoiSez jobs through their main in child JVMs on primeri/002-epoisez.txt, each test
 * in its own temporary folder. vXml writes the lines as Cp1250 and names the txt, xml and log
 * files after ime. The XML from ASCII to XML is validated again in this process against
 * sheme/ePoiSez.xsd, and XML to ASCII must give back the input lines. An order or length error
 * ends with exit 1 and no XML. A schema error also ends with exit 1, but it leaves an XML that the
 * reverse job then rejects.
 */
package si.garberix.pretvorbe.epoisez;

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

class EpoisezTest {

   static final String A2X = "si.garberix.pretvorbe.epoisez.PretvorbaEpoisezAsciiToXml";
   static final String X2A = "si.garberix.pretvorbe.epoisez.PretvorbaEpoisezXmlToAscii";
   static final Charset CP1250 = Charset.forName( "Cp1250" );
   /** Two queries; the first with I1, I3, I4, two I5 and two I6, the second with PV alone. */
   static final Path PRIMER = Paths.get( "primeri", "002-epoisez.txt" );

   static List<String> primer() throws Exception {
      return Files.readAllLines( PRIMER, CP1250 );
   }

   static String beri( Path datoteka, Charset kodnaTabela ) throws Exception {
      // Decodes the whole file with the given charset, so Cp1250 logs and UTF-8 XML each read
      // correctly.
      return new String( Files.readAllBytes( datoteka ), kodnaTabela );
   }

   /** Runs the ASCII to XML job on the given lines, files named after ime in mapa. */
   static Zagon.Izid vXml( Path mapa, String ime, List<String> vrstice ) throws Exception {
      Path txt = mapa.resolve( ime + ".txt" );
      Files.write( txt, vrstice, CP1250 );
      return Zagon.pretvori( A2X, txt.toFile(), mapa.resolve( ime + ".xml" ).toFile(), mapa.resolve( ime + ".log" ).toFile() );
   }

   @Test
   void asciiToXmlWritesAValidDocument( @TempDir Path mapa ) throws Exception {
      Zagon.Izid izid = vXml( mapa, "e", primer() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      Path xml = mapa.resolve( "e.xml" );
      // Validation runs independently of the job's own log status; validate throws on an invalid
      // document, which fails the test.
      SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI ).newSchema( Zagon.SHEME.resolve( "ePoiSez.xsd" ).toFile() )
         .newValidator().validate( new StreamSource( xml.toFile() ) );
      String vsebina = beri( xml, StandardCharsets.UTF_8 );
      // The date-time reaches the XML in xs:dateTime form with a T and six fraction digits.
      assertTrue( vsebina.contains( "<DatumInCasPripravePodatkov>2024-01-15T10:21:00.123456</DatumInCasPripravePodatkov>" ), vsebina );
      assertTrue( vsebina.contains( "<PriimekOsebe1Del>KOVAČ</PriimekOsebe1Del>" ), vsebina );
      // split gives one piece more than there are tags: for example "a<Poizvedba>b<Poizvedba>c"
      // yields 3 pieces, so 2 means two queries.
      assertEquals( 2, vsebina.split( "<Poizvedba>" ).length - 1, vsebina );
      String log = beri( mapa.resolve( "e.log" ), CP1250 );
      assertTrue( log.contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ), log );
   }

   @Test
   void xmlToAsciiGivesBackTheInputLines( @TempDir Path mapa ) throws Exception {
      assertEquals( 0, vXml( mapa, "e", primer() ).izhod() );
      File txt = mapa.resolve( "nazaj.txt" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( X2A, mapa.resolve( "e.xml" ).toFile(), txt, mapa.resolve( "nazaj.log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertEquals( primer(), Files.readAllLines( txt.toPath(), CP1250 ) );
   }

   @Test
   void recordOutOfOrderOrOfWrongLengthFails( @TempDir Path mapa ) throws Exception {
      List<String> zaporedje = new ArrayList<>( primer() );
      zaporedje.add( 3, zaporedje.remove( 4 ) ); // I3 before I1: I1 no longer right after PV
      List<String> dolzina = new ArrayList<>( primer() );
      dolzina.set( 5, dolzina.get( 5 ) + " " );
      // Each message names the 1-based line of the changed record.
      String[][] primeri = { { "zaporedje", "Napačno zaporedje podatkov - vrstica 5." }, { "dolzina", "Napačno dolžina podatkov - vrstica 6." } };
      for ( String[] p : primeri ) {
         // Both cases share mapa but use different file names, so their logs and XML do not mix.
         Zagon.Izid izid = vXml( mapa, p[ 0 ], p[ 0 ].equals( "zaporedje" ) ? zaporedje : dolzina );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         String log = beri( mapa.resolve( p[ 0 ] + ".log" ), CP1250 );
         assertTrue( log.contains( p[ 1 ] ), log );
         assertFalse( Files.exists( mapa.resolve( p[ 0 ] + ".xml" ) ) );
      }
   }

   @Test
   void documentBreakingTheSchemaFailsBothWays( @TempDir Path mapa ) throws Exception {
      // A 19-character date-time in a 26-character DCD field converts to an invalid xs:dateTime.
      List<String> vrstice = new ArrayList<>( primer() );
      vrstice.set( 1, vrstice.get( 1 ).substring( 0, 29 ) + "2024-01-15-10.20.30       " );
      // The rejected conversion still writes s.xml, and the second half of the test reads it.
      Zagon.Izid izid = vXml( mapa, "s", vrstice );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      String log = beri( mapa.resolve( "s.log" ), CP1250 );
      // The 19-character value comes out as '2024-01-15T10:20.30' and fails the dateTime type.
      assertTrue( log.contains( "'2024-01-15T10:20.30' is not a valid value for 'dateTime'" ), log );
      assertTrue( log.contains( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" ), log );

      Path txt = mapa.resolve( "s-nazaj.txt" );
      // Unlike order and length errors, a schema failure in ASCII to XML leaves the XML, so X2A
      // can be tried on it.
      izid = Zagon.pretvori( X2A, mapa.resolve( "s.xml" ).toFile(), txt.toFile(), mapa.resolve( "s-nazaj.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      // A document that breaks the schema yields no ASCII file.
      assertFalse( Files.exists( txt ) );
      log = beri( mapa.resolve( "s-nazaj.log" ), CP1250 );
      assertTrue( log.contains( "The value '2024-01-15T10:20.30' of element 'DatumInCasPoizvedbe' is not valid." ), log );
      assertTrue( log.contains( ": NI USPESNO" ), log );
   }
}
