/*
 * Runs the one-line and Zzzs SPP jobs on their primeri examples and on copies edited by spremeni,
 * all inside the per-test mapa directory. pretvori runs a job and returns its exit code and its
 * log text, and xml reads back the output XML by name. The tests check the content of the one-line
 * XML, that both layouts give the same XML, sequence and length errors (including each job given
 * the other layout), and a date the schema rejects, which leaves the XML in place.
 */
package si.garberix.pretvorbe.spp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import si.garberix.pretvorbe.Zagon;

/** Both SPP jobs through their main, on the primeri/ examples and on broken copies of them. */
class PretvorbaSppTest {

   static final String ENOVRSTICNI = "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXml";
   static final String ZZZS = "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs";
   static final Charset CP1250 = Charset.forName( "Cp1250" );
   static final Path PRIMER = Path.of( "primeri", "008-spp.txt" );
   static final Path PRIMER_ZZZS = Path.of( "primeri", "008-spp-zzzs.txt" );

   @TempDir
   Path mapa;

   /** Runs a job on the input; returns {exit code, log}. */
   Object[] pretvori( String razred, Path vhod, String ime ) throws Exception {
      // The XML and log share the base name, so xml(ime) later finds the file this run wrote.
      File xml = mapa.resolve( ime + ".xml" ).toFile(), log = mapa.resolve( ime + ".log" ).toFile();
      Zagon.Izid izid = Zagon.pretvori( razred, vhod.toFile(), xml, log );
      // The log is read on every run, so a job that writes no log throws NoSuchFileException here;
      // the exit code comes back as a boxed Integer, which assertEquals compares with equals.
      return new Object[] { izid.izhod(), Files.readString( log.toPath(), CP1250 ) };
   }

   /** A copy of the input with line i (0-based) replaced by the given lines. */
   Path spremeni( Path vhod, String ime, int i, String... vrstice ) throws Exception {
      List<String> l = new ArrayList<>( Files.readAllLines( vhod, CP1250 ) );
      l.remove( i );
      l.addAll( i, List.of( vrstice ) );
      Path p = mapa.resolve( ime + ".txt" );
      Files.write( p, l, CP1250 );
      return p;
   }

   String xml( String ime ) throws Exception {
      return Files.readString( mapa.resolve( ime + ".xml" ) );
   }

   @Test
   void enovrsticniZapisB() throws Exception {
      Object[] r = pretvori( ENOVRSTICNI, PRIMER, "a" );
      assertEquals( 0, r[ 0 ], (String) r[ 1 ] );
      assertTrue( ( (String) r[ 1 ] ).contains( "Status preverjanja XML dokumenta na podlagi sheme: USPESNO" ) );
      String x = xml( "a" );
      assertEquals( 2, x.split( "<Specifikacija>" ).length - 1 );
      assertEquals( 3, x.split( "<PodatkiObolnisnicnihObravnavah>" ).length - 1 );
      for ( String s : new String[] { "<Priimek>ZUPAN</Priimek>", "<SteviloUteziZaSPP>1.2345</SteviloUteziZaSPP>",
            "<DatumUraPrihodaVbolnico>2007-01-15T10:30:00</DatumUraPrihodaVbolnico>",
            "<StevilkaPoroda>0001</StevilkaPoroda>", "<OpisNapake>Manjka podatek o napotitvi.</OpisNapake>",
            "<SestevekCelotneVrednostiStoritevVsehObravnav>5555.25</SestevekCelotneVrednostiStoritevVsehObravnav>" } )
         assertTrue( x.contains( s ), s );
      // K and T stay in input order inside PodatkiOakutniObravnavi
      assertTrue( x.indexOf( "<DelovnaSifraZdravila>012345</DelovnaSifraZdravila>", x.indexOf( "087654321" ) )
            < x.indexOf( "<SifraTerapevtskegaAliDiagnosticnegaPostopka>5432100" ) );
   }

   @Test
   void zzzsZapisaBinCDataIstiXml() throws Exception {
      Object[] r = pretvori( ZZZS, PRIMER_ZZZS, "z" );
      assertEquals( 0, r[ 0 ], (String) r[ 1 ] );
      // Both runs write into the same mapa, under the names a and z, so the comparison below reads
      // two different files.
      assertEquals( 0, pretvori( ENOVRSTICNI, PRIMER, "a" )[ 0 ] );
      assertEquals( xml( "a" ), xml( "z" ) );
   }

   @Test
   void napacnoZaporedjeInDolzina() throws Exception {
      String p = Files.readAllLines( PRIMER, CP1250 ).get( 0 );
      // P twice; in Zzzs also a B without its C
      Path dvaP = spremeni( PRIMER, "p", 0, p, p ), dvaPz = spremeni( PRIMER_ZZZS, "pz", 0, p, p );
      Path brezC = spremeni( PRIMER_ZZZS, "c", 4, "K0112345672007-01-16" );
      // The expected fragments leave out the first word, and "ina podatkov" skips the letter ž in
      // "dolžina", so matching depends only on ASCII text.
      Object[][] primeri = { { ENOVRSTICNI, dvaP, "zaporedje podatkov - vrstica 2." },
            { ZZZS, dvaPz, "zaporedje podatkov - vrstica 2." }, { ZZZS, brezC, "zaporedje podatkov - vrstica 5." },
            // each job on the other's layout: B of 169 or 361 characters in line 4
            { ENOVRSTICNI, PRIMER_ZZZS, "ina podatkov - vrstica 4." },
            { ZZZS, PRIMER, "ina podatkov - vrstica 4." } };
      for ( int i = 0; i < primeri.length; i++ ) {
         Object[] r = pretvori( (String) primeri[ i ][ 0 ], (Path) primeri[ i ][ 1 ], "n" + i );
         assertEquals( 1, r[ 0 ], (String) r[ 1 ] );
         assertTrue( ( (String) r[ 1 ] ).contains( (String) primeri[ i ][ 2 ] ), (String) r[ 1 ] );
         assertFalse( Files.exists( mapa.resolve( "n" + i + ".xml" ) ) );
      }
   }

   @Test
   void shemaZavrneXml() throws Exception {
      // Replaces the first line with a P record dated 2007-02-30, a day that does not exist, which
      // the schema's date check must reject.
      Path vhod = spremeni( PRIMER, "s", 0, "P2007-02-30000701" );
      Object[] r = pretvori( ENOVRSTICNI, vhod, "s" );
      String log = (String) r[ 1 ];
      assertEquals( 1, r[ 0 ], log );
      // The log must show the schema error line together with the bad date.
      assertTrue( log.contains( "Napaka:   Vrstica:  " ) && log.contains( "2007-02-30" ), log );
      assertTrue( log.contains( "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO" ), log );
      // Unlike the sequence and length errors, a schema rejection here leaves the written XML on
      // disk.
      assertTrue( Files.exists( mapa.resolve( "s.xml" ) ) );
   }
}
