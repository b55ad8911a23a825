package si.garberix.pretvorbe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a main class in a child JVM (the converters end with System.exit and keep static state),
 * with the test classpath, in the given working directory.
 */
public final class Zagon {

   /** The schema folder, the converters' working directory. */
   public static final Path SHEME = Paths.get( "sheme" ).toAbsolutePath();

   /** Exit code and everything the child printed (stdout and stderr). */
   public record Izid( int izhod, String izpis ) { }

   private Zagon() { }

   public static Izid zazeni( Path delovnaMapa, String razred, String... argumenti ) throws Exception {
      List<String> ukaz = new ArrayList<>();
      ukaz.add( Paths.get( System.getProperty( "java.home" ), "bin", "java" ).toString() );
      ukaz.add( "-cp" );
      ukaz.add( System.getProperty( "java.class.path" ) );
      ukaz.add( razred );
      ukaz.addAll( List.of( argumenti ) );
      Process p = new ProcessBuilder( ukaz ).directory( delovnaMapa.toFile() ).redirectErrorStream( true ).start();
      p.getOutputStream().close();
      ByteArrayOutputStream izpis = new ByteArrayOutputStream();
      try ( InputStream in = p.getInputStream() ) {
         in.transferTo( izpis );
      }
      if ( !p.waitFor( 120, TimeUnit.SECONDS ) ) {
         p.destroyForcibly();
         throw new IllegalStateException( razred + " did not end" );
      }
      return new Izid( p.exitValue(), izpis.toString() );
   }

   /** Runs a converter in sheme/, as the README does. */
   public static Izid pretvori( String razred, File... datoteke ) throws Exception {
      String[] argumenti = new String[ datoteke.length ];
      for ( int i = 0; i < datoteke.length; i++ )
         argumenti[ i ] = datoteke[ i ].getAbsolutePath();
      return zazeni( SHEME, razred, argumenti );
   }
}
