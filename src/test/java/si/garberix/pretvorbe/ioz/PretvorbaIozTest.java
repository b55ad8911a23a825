/*
 * Runs the IOZ ASCII-to-XML and XML-to-ASCII jobs by class name through Zagon.pretvori, on the
 * primeri example and on broken copies written into a JUnit temporary directory. vXml is the
 * shared first step: it converts the example and requires exit code 0 and the successful schema
 * status in the output, so the round trip and the invalid-XML test start from a known-good XML.
 * The success case checks the record counts in the XML and that converting it back gives the
 * example's lines again. Each failure case expects exit code 1, no output file, and a specific
 * message in the log or output.
 */
package si.garberix.pretvorbe.ioz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import si.garberix.pretvorbe.Zagon;

class PretvorbaIozTest {

   /**
    * Zagon.pretvori takes the job as a fully qualified class name string, so a renamed class only
    * fails at run time.
    */
   static final String A2X = "si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml";
   static final String X2A = "si.garberix.pretvorbe.ioz.PretvorbaIozXmlToAscii";
   /**
    * The example and the converted ASCII are both read with this charset, so the round-trip
    * comparison decodes both files the same way.
    */
   static final Charset CP1250 = Charset.forName( "Cp1250" );
   static final Path PRIMER = Path.of( "primeri", "006-ioz.txt" );

   /** ASCII->XML of the example: exit 0 and a schema-valid XML; returns the XML. */
   static File vXml( Path mapa ) throws Exception {
      File xml = mapa.resolve( "ioz.xml" ).toFile();
      // The log goes into the temporary directory so runs don't share a log file.
      Zagon.Izid izid = Zagon.pretvori( A2X, PRIMER.toFile(), xml, mapa.resolve( "a.log" ).toFile() );
      // The job's output is passed as the failure message, so a failing run shows what the job
      // printed.
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ), izid.izpis() );
      return xml;
   }

   @Test
   void asciiVXmlInNazajDaIsteZapise( @TempDir Path mapa ) throws Exception {
      File xml = vXml( mapa );
      String vsebina = Files.readString( xml.toPath() );
      // split without a limit drops trailing empty pieces, but the tag is never the last text of
      // the XML, so n occurrences give n+1 pieces; for example, 2 tags give 3 pieces, and 3 - 1 =
      // 2.
      assertEquals( 2, vsebina.split( "<PodatkiOzdravniku>" ).length - 1 );
      assertEquals( 3, vsebina.split( "<PodatkiOosebi>" ).length - 1 );
      File txt = mapa.resolve( "nazaj.txt" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( X2A, xml, txt, mapa.resolve( "x.log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      // readAllLines ignores the line-ending style and a missing final newline, so only the line
      // contents have to match.
      assertEquals( Files.readAllLines( PRIMER, CP1250 ), Files.readAllLines( txt.toPath(), CP1250 ) );
   }

   @Test
   void asciiVXmlZavrneZaporedjeDolzinoInVrsto( @TempDir Path mapa ) throws Exception {
      List<String> vrstice = Files.readAllLines( PRIMER, CP1250 );
      // N before the first O (right after Z), I one character short, an unknown type X
      List<String> brezO = new ArrayList<>( vrstice );
      brezO.add( 4, brezO.remove( 5 ) );
      List<String> kratka = new ArrayList<>( vrstice );
      kratka.set( 2, "I" + vrstice.get( 2 ).substring( 2 ) );
      List<String> tuja = new ArrayList<>( vrstice );
      tuja.add( 3, "X1" );
      List<List<String>> vhodi = List.of( brezO, kratka, tuja );
      // Message i belongs to input i in vhodi, and each message names the line traced above.
      String[] sporocila = { "Napa\u010dno zaporedje podatkov - vrstica 5", "Napa\u010dno dol\u017eina podatkov - vrstica 3",
         "Napa\u010dna vrsta podatkov - vrstica 4" };
      for ( int i = 0; i < vhodi.size(); i++ ) {
         File txt = mapa.resolve( "v" + i + ".txt" ).toFile();
         Files.write( txt.toPath(), vhodi.get( i ), CP1250 );
         File xml = mapa.resolve( "v" + i + ".xml" ).toFile();
         File log = mapa.resolve( "v" + i + ".log" ).toFile();
         Zagon.Izid izid = Zagon.pretvori( A2X, txt, xml, log );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         // A rejected input must leave no XML file behind.
         assertFalse( xml.exists(), sporocila[ i ] );
         // The expected messages contain č and ž, so the test expects the log to be written in
         // Cp1250.
         assertTrue( Files.readString( log.toPath(), CP1250 ).contains( sporocila[ i ] ), sporocila[ i ] );
      }
   }

   @Test
   void xmlVAsciiZavrneNeveljavenXml( @TempDir Path mapa ) throws Exception {
      File xml = vXml( mapa );
      // If ">12345<" were not in the generated XML, replace would change nothing and the test
      // would fail on the exit code instead of the schema check.
      Files.writeString( xml.toPath(), Files.readString( xml.toPath() ).replace( ">12345<", ">12A45<" ) );
      File txt = mapa.resolve( "ioz.txt" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( X2A, xml, txt, mapa.resolve( "x.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" ), izid.izpis() );
      // A schema failure must stop the run before any ASCII file is created.
      assertFalse( txt.exists() );
   }
}
