/*
 * Tests the SBD jobs in two layouts, chosen by a suffix: "" and "Zzzs". The suffix picks both the
 * example file through primer and the job class name (PAKET + base name + suffix). vXml converts a
 * layout's example, requires exit 0 and the successful schema status, and also validates the XML
 * against RIPSBD.xsd itself. The tests check the round trip for each layout, that both layouts
 * give identical XML, four rejected inputs, a schema-invalid XML, a run where no log can be
 * opened, and a write failure through /dev/full.
 */
package si.garberix.pretvorbe.sbd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import si.garberix.pretvorbe.Zagon;

class PretvorbaSbdTest {

   /**
    * Ends with a dot, so appending "PretvorbaSbdAsciiToXml" plus the suffix gives the full class
    * name.
    */
   static final String PAKET = "si.garberix.pretvorbe.sbd.";
   static final Charset CP1250 = Charset.forName( "Cp1250" );
   static final String SHEMA_USPESNO = "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";

   /** The example of a layout: "" the one-line B record, "Zzzs" B and C. */
   static Path primer( String oblika ) {
      // Any non-empty layout selects the Zzzs example; only "" selects the other one.
      return Path.of( "primeri", oblika.isEmpty() ? "007-sbd.txt" : "007-sbd-zzzs.txt" );
   }

   /** ASCII->XML of the given lines: exit 0 and an XML valid against sheme/RIPSBD.xsd. */
   static File vXml( String oblika, Path mapa ) throws Exception {
      // The layout is part of the file names, so obeOblikiDajetaIstiXml can convert both layouts
      // into one directory without overwriting the first XML.
      File xml = mapa.resolve( "sbd" + oblika + ".xml" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( PAKET + "PretvorbaSbdAsciiToXml" + oblika, primer( oblika ).toFile(), xml,
         mapa.resolve( "a" + oblika + ".log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( SHEMA_USPESNO ), izid.izpis() );
      // This validation is separate from the job's own schema check, and throwing here fails the
      // test.
      SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI ).newSchema( Zagon.SHEME.resolve( "RIPSBD.xsd" ).toFile() )
         .newValidator().validate( new StreamSource( xml ) );
      return xml;
   }

   @ParameterizedTest
   @ValueSource( strings = { "", "Zzzs" } )
   void asciiVXmlInNazajDaIsteZapise( String oblika, @TempDir Path mapa ) throws Exception {
      File xml = vXml( oblika, mapa );
      String vsebina = Files.readString( xml.toPath() );
      // Counts occurrences the same way as the IOZ test: n tags give n+1 pieces, because the tag
      // never ends the text.
      assertEquals( 2, vsebina.split( "<Specifikacija>" ).length - 1 );
      assertEquals( 3, vsebina.split( "<PodatkiObolnisnicnihObravnavah>" ).length - 1 );
      File txt = mapa.resolve( "nazaj.txt" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( PAKET + "PretvorbaSbdXmlToAscii" + oblika, xml, txt, mapa.resolve( "x.log" ).toFile() );
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertEquals( Files.readAllLines( primer( oblika ), CP1250 ), Files.readAllLines( txt.toPath(), CP1250 ) );
   }

   @Test
   void obeOblikiDajetaIstiXml( @TempDir Path mapa ) throws Exception {
      // Requires the two XML files to match byte for byte as strings, including the header and
      // whitespace.
      assertEquals( Files.readString( vXml( "", mapa ).toPath() ), Files.readString( vXml( "Zzzs", mapa ).toPath() ) );
   }

   @Test
   void asciiVXmlZavrneZaporedjeInDolzino( @TempDir Path mapa ) throws Exception {
      List<String> std = Files.readAllLines( primer( "" ), CP1250 );
      List<String> zzzs = Files.readAllLines( primer( "Zzzs" ), CP1250 );
      // a second O after D; B one character short; Zzzs: B not followed by C; Zzzs: O without its '#'
      List<String> dvaO = new ArrayList<>( std );
      dvaO.add( 3, std.get( 1 ) );
      List<String> kratekB = new ArrayList<>( std );
      kratekB.set( 3, std.get( 3 ).substring( 0, 307 ) );
      List<String> brezC = new ArrayList<>( zzzs );
      brezC.remove( 4 );
      List<String> oBrezLojtre = new ArrayList<>( zzzs );
      oBrezLojtre.set( 1, std.get( 1 ) );
      List<List<String>> vhodi = List.of( dvaO, kratekB, brezC, oBrezLojtre );
      // oblike[i] picks the job for input i: the first two inputs go to the one-line job and the
      // last two go to the Zzzs job.
      String[] oblike = { "", "", "Zzzs", "Zzzs" };
      String[] sporocila = { "Napa\u010dno zaporedje podatkov - vrstica 4", "Napa\u010dno dol\u017eina podatkov - vrstica 4",
         "Napa\u010dno zaporedje podatkov - vrstica 5", "Napa\u010dno dol\u017eina podatkov - vrstica 2" };
      for ( int i = 0; i < vhodi.size(); i++ ) {
         File txt = mapa.resolve( "v" + i + ".txt" ).toFile();
         Files.write( txt.toPath(), vhodi.get( i ), CP1250 );
         File xml = mapa.resolve( "v" + i + ".xml" ).toFile();
         File log = mapa.resolve( "v" + i + ".log" ).toFile();
         Zagon.Izid izid = Zagon.pretvori( PAKET + "PretvorbaSbdAsciiToXml" + oblike[ i ], txt, xml, log );
         assertEquals( 1, izid.izhod(), izid.izpis() );
         assertFalse( xml.exists(), sporocila[ i ] );
         assertTrue( Files.readString( log.toPath(), CP1250 ).contains( sporocila[ i ] ), sporocila[ i ] );
      }
   }

   @ParameterizedTest
   @ValueSource( strings = { "", "Zzzs" } )
   void xmlVAsciiZavrneNeveljavenXml( String oblika, @TempDir Path mapa ) throws Exception {
      File xml = vXml( oblika, mapa );
      // Assumes the example has a male record; turning M into MM is what the schema must reject.
      Files.writeString( xml.toPath(), Files.readString( xml.toPath() ).replace( "<Spol>M</Spol>", "<Spol>MM</Spol>" ) );
      File txt = mapa.resolve( "sbd.txt" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( PAKET + "PretvorbaSbdXmlToAscii" + oblika, xml, txt, mapa.resolve( "x.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" ), izid.izpis() );
      assertFalse( txt.exists() );
   }

   /** Neither the log nor the fallback log opens: the run still ends cleanly and removes the partial XML. */
   @ParameterizedTest
   @ValueSource( strings = { "", "Zzzs" } )
   void asciiVXmlBrezLogaPobriseDelniXml( String oblika, @TempDir Path mapa ) throws Exception {
      List<String> vrstice = new ArrayList<>( Files.readAllLines( primer( oblika ), CP1250 ) );
      vrstice.set( 3, vrstice.get( 3 ).substring( 1 ) );
      File txt = mapa.resolve( "v.txt" ).toFile();
      Files.write( txt.toPath(), vrstice, CP1250 );
      File xml = mapa.resolve( "v.xml" ).toFile();
      // A directory with this name sits where a file would be, so the job cannot open that name
      // for writing.
      Files.createDirectory( mapa.resolve( "SBDPor.log" ) );
      // The log argument is the temporary directory itself, so the log cannot be opened as a file
      // either; zazeni passes these as raw strings.
      Zagon.Izid izid = Zagon.zazeni( mapa, PAKET + "PretvorbaSbdAsciiToXml" + oblika, txt.getPath(), xml.getPath(),
         mapa.toString() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      // The XML started before the error must have been deleted, even though no log could be
      // written.
      assertFalse( xml.exists(), izid.izpis() );
   }

   /** A write error on the ASCII file (a full disk) fails the run. */
   @ParameterizedTest
   @ValueSource( strings = { "", "Zzzs" } )
   void xmlVAsciiJaviNeuspelZapis( String oblika, @TempDir Path mapa ) throws Exception {
      // The test is skipped, not failed, on systems without /dev/full; writes to that device fail
      // because it reports no space.
      assumeTrue( new File( "/dev/full" ).exists() );
      File xml = vXml( oblika, mapa );
      // The job writes through the symbolic link into /dev/full, so its output write fails.
      Path txt = Files.createSymbolicLink( mapa.resolve( "poln.txt" ), Path.of( "/dev/full" ) );
      Zagon.Izid izid = Zagon.pretvori( PAKET + "PretvorbaSbdXmlToAscii" + oblika, xml, txt.toFile(), mapa.resolve( "x.log" ).toFile() );
      assertEquals( 1, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "Pisanje ASCII datoteke ni uspelo" ), izid.izpis() );
   }
}
