/*
 * Runs the Datum main class in a child JVM inside a temporary folder, then checks that it exits
 * with 0 and prints both conversions: string to date and date to string.
 */
package si.garberix.nsk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import si.garberix.pretvorbe.Zagon;

class DatumTest {

   @Test
   void mainPrintsAllItsLines( @TempDir Path mapa ) throws Exception {
      Zagon.Izid izid = Zagon.zazeni( mapa, "si.garberix.nsk.util.Datum" );
      // Each message is the whole child output, so a failure shows what was printed.
      assertEquals( 0, izid.izhod(), izid.izpis() );
      assertTrue( izid.izpis().contains( "String 15.03.2001 v datum: 15.3.2001" ), izid.izpis() );
      assertTrue( izid.izpis().contains( "Datum 15.3.2001 v string: 15.03.2001" ), izid.izpis() );
   }
}
