/*
 * Converts field values between fixed-width ASCII records and XML text. vrniASCII2XML turns an
 * ASCII field into its XML form, and vrniXML2ASCII turns an XML value back into a field of width
 * dolzina. Both pick the conversion by a format code (TX, DT, DT*, DM, DC, IN, IN/VN, DE) and hand
 * off to the date, integer and decimal helpers below. Date-times are written yyyy-MM-dd-HH.mm.ss
 * on the ASCII side and with a T and colons on the XML side. Decimals are held in ASCII without a
 * point, the last stDecMest digits being the fraction.
 */
package si.garberix.pretvorbe.skupni_razredi;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.exolab.castor.types.GYearMonth;
import org.exolab.castor.types.Time;

import si.garberix.nsk.util.StringUtil;

public class Formatiranje
{

   public Formatiranje()
   {
   }

   /**
    * Yields a 19-character stamp of the form yyyy-MM-dd-HH.mm.ss in the JVM's default time zone;
    * stringToDateTime reads the same pattern back.
    */
   public static String dateTimeToString( Date datum )
   {
      SimpleDateFormat  formatter = new SimpleDateFormat( "yyyy-MM-dd-HH.mm.ss" );
      return formatter.format( datum );
   }

   /**
    * Normalises an XML date through Castor's Date type. Blank input comes back unchanged and
    * unpadded. Unparsable input becomes ten spaces, the width of a yyyy-MM-dd field. A null
    * argument fails at trim.
    */
   public static String formatDateString( String datum )
   {
      if( !datum.trim().equals("") )
      try
      {
         datum = org.exolab.castor.types.Date.parseDate( datum ).toString();
      }
      catch ( ParseException parseExc )
      {
         datum = StringUtil.repeat( " ",10 );
      }
      return datum;
   }
   /**
    * Turns an XML date-time into the ASCII stamp. The text is split at its last T, the date part
    * goes through Castor's Date and the time part through Castor's Time, and the two are joined
    * with a hyphen and dots in place of colons. So yyyy-MM-ddTHH:mm:ss becomes
    * yyyy-MM-dd-HH.mm.ss.
    */
   public static String formatDateTimeString( String datum )
   {
      // Blank input skips parsing. A value whose first hyphen sits at index 3 gets 4 - 3 = 1 zero
      // added on the left, so a three-digit year becomes four digits.
      if( !datum.trim().equals("") )
      {
         // pad the year part to four digits
         if( datum.indexOf('-') < 4 )
            datum = StringUtil.padLeft( datum, '0',  datum.length() + (4 - datum.indexOf('-'))  );
         
         String  datumDate = "";
         String  datumTime = "";

         try
         {
            // With no T there is no time part, so this goes to the same catch as a parse failure
            // and yields 19 spaces.
            if( datum.lastIndexOf("T") < 0 )
               throw new ParseException( datum, 0 );
            datumDate += org.exolab.castor.types.Date.parseDate( datum.substring( 0, datum.lastIndexOf("T") ) );
            datumTime += Time.parseTime( datum.substring( datum.lastIndexOf("T")+1, datum.length() ) );

            datum = datumDate + "-" + StringUtil.replace( datumTime , ":" ,"." );
         }
         catch ( ParseException parseExc )
         {
            datum = StringUtil.repeat( " ", 19 );
         }
      }
      // Anything the Time text adds past 19 characters is cut so the result fits the stamp width;
      // shorter results, such as blank input, are returned as they are.
      if( datum.length() >= 19 )
         return datum.substring(0,19);
      return datum;
   }
   /**
    * Normalises a year-month through Castor's GYearMonth. Unparsable input becomes seven spaces,
    * the width of yyyy-MM, and blank input is returned unchanged.
    */
   public static String formatYearMonthString( String datum )
   {
      if( !datum.trim().equals("") )
      try
      {
         datum = GYearMonth.parseGYearMonth( datum ).toString();
      }
      catch ( ParseException parseExc )
      {
         datum = StringUtil.repeat( " ",7 );
      }
      return datum;
   }
   /**
    * Writes a decimal as a fixed-width digit string without a point. The sign is taken off, the
    * value is set to stDecMest places, the point is removed, and the digits are zero-padded on the
    * left to dolzina less one place for a minus. For -12.5 with 2 places and width 8 this gives
    * 12.50, then 1250, then 0001250, so the result is -0001250. setScale has no rounding mode, so
    * input with more than stDecMest decimals throws ArithmeticException.
    */
   public static String stringDecimalToString( String stevilo, int stDecMest, int dolzina )
   {
      String  znak = "";
      // Blank input is returned as given, keeping its own length rather than dolzina.
      if( stevilo.trim().equals("") ) return stevilo;
      if( stevilo.startsWith("-") )
      {
         stevilo = stevilo.substring(1,stevilo.length());
         znak = "-";
      }
      String st =   StringUtil.padLeft(
                           StringUtil.replace(
                                 new BigDecimal( stevilo ).setScale( stDecMest ) + "",
                                 ".",""
                                 )
                           ,'0',dolzina - znak.length()
                        );
      return znak + st;                        
   }

   /**
    * Right-aligns an integer in a field of width dolzina. Spaces and every minus are removed, and
    * a minus anywhere marks the value negative. Leading zeros are stripped, and any minus is put
    * ahead of the padding, leaving one place less for the digits. ostaneNicla decides what an
    * all-zero value becomes: true keeps a single 0 via zeroLeftV, while false leaves an empty
    * string via zeroLeft, which is then padded.
    */
   public static String stringIntegerToString( String stevilo, int dolzina, boolean ostaneNicla )
   {
      String  znak = "";
      if( stevilo.trim().equals("") ) return stevilo;
      
      stevilo = StringUtil.replace( stevilo, " ", "" );
      if( stevilo.indexOf( '-' ) > -1 )
      {
         stevilo = StringUtil.replace( stevilo, "-", "" );
         znak = "-";
      }
      String st = "";
      if( ostaneNicla )
      {
         if( znak.equals("-") )
            st  =  znak +  StringUtil.padLeft( zeroLeftV( stevilo ), dolzina - 1 );
         else
            st  =  StringUtil.padLeft( zeroLeftV( stevilo ), dolzina );
            
      }
      else
      {
         if( znak.equals("-") )
            st  =  znak + StringUtil.padLeft( zeroLeft( stevilo ), dolzina - 1 );
         else
            st  =  StringUtil.padLeft( zeroLeft( stevilo ), dolzina );
      }   
      return st;
   }
   
   
   /**
    * Reads an ASCII decimal with an implied point, which is inserted stDecMest characters from the
    * end. So 12345 with 2 places gives 123.45, and 45 gives .45, which BigDecimal reads as 0.45.
    * Input shorter than stDecMest makes substring throw StringIndexOutOfBoundsException rather
    * than NumberFormatException.
    */
   public static BigDecimal stringToBigDecimal( String stevilo, int stDecMest )
                                       throws NumberFormatException
   {
      stevilo = stevilo.trim();
      BigDecimal bigDecStevilo = new BigDecimal( stevilo.substring( 0, stevilo.length() -stDecMest )
                                                +
                                                "."
                                                +
                                                stevilo.substring( stevilo.length() -stDecMest ) );
      return bigDecStevilo;
   }

   /**
    * Parses the stamp written by dateTimeToString; Kontrole calls it only to test that a value
    * parses.
    */
   public static Date stringToDateTime( String datum )
                                 throws ParseException
   {
      SimpleDateFormat  formatter = new SimpleDateFormat();
      formatter.applyPattern( "yyyy-MM-dd-HH.mm.ss" );
      return formatter.parse( datum );
   }
   /**
    * Reverses the layout of formatDateTimeString. Dots become colons, and the last hyphen, the one
    * between date and time, becomes T. Non-blank input needs at least one hyphen, since an index
    * of -1 makes substring throw.
    */
   public static String stringToStringDateTime( String datum )
   {
      int i;
      if( !datum.trim().equals("") )
      {
         datum = StringUtil.replace( datum, ".", ":" );
         i = datum.lastIndexOf("-");
         datum = datum.substring(0,i)+"T"+datum.substring(i+1,datum.length());
      }
      return datum;
   }

   /**
    * Turns an ASCII decimal with an implied point into XML text. Spaces and minus signs are
    * removed, the digits are zero-padded to at least stDecMest, the point is inserted, leading
    * zeros are stripped, and a bare leading point gets a 0. So 00123 with 2 places gives 001.23
    * then 1.23, 5 gives 05, .05, 0.05, and 00000 gives 0.00.
    */
   public static String stringToStringDecimal( String stevilo, int stDecMest )
   {
      String  znak = "";
      // Blank input becomes the empty string here, whereas the integer and decimal writers return
      // blanks as given.
      if( stevilo.trim().equals("") ) return stevilo.trim();
      
      stevilo = StringUtil.replace( stevilo, " ", "" );
      if( stevilo.indexOf( '-' ) > -1 )
      {
         stevilo = StringUtil.replace( stevilo, "-", "" );
         znak = "-";
      }


      if( stevilo.trim().length() < stDecMest )
         stevilo = StringUtil.padLeft( stevilo, '0',  stDecMest );

      String st = zeroLeft(  stevilo.substring( 0, stevilo.length() -stDecMest )
                                                +
                                                "."
                                                +
                                                stevilo.substring( stevilo.length() -stDecMest )
                  );

      if( st.charAt( 0 ) == '.' )
         st = "0" + st;

      return znak + st;
   }

   /**
    * Only removes spaces and moves any minus to the front; leading zeros stay, so 00 12- gives
    * -0012.
    */
   public static String stringToStringInteger( String stevilo )
   {
      String  znak = "";
   
      stevilo = StringUtil.replace( stevilo, " ", "" );
      if( stevilo.indexOf( '-' ) > -1 )
      {
         stevilo = StringUtil.replace( stevilo, "-", "" );
         znak = "-";
      }
      return znak + stevilo;
   }

   /**
    * Null gives an empty string, and DE goes straight to stringToStringDecimal with the given
    * stDecMest. Other codes use the two-argument form, where DE falls back to 2 places.
    */
   public static String vrniASCII2XML( String niz, String format, int stDecMest )
   {
      if( niz == null )
         return "";
      else if ( format.equals("DE") )
            return stringToStringDecimal( niz.trim(), stDecMest );
         else
            return vrniASCII2XML( niz, format );
   }
   public static String vrniASCII2XML( String niz, String format )
   {
      // TX, DT, DT* and DM are only trimmed; DC goes through stringToStringDateTime and IN through
      // stringToStringInteger. A non-blank IN/VN value is not trimmed but has each space turned
      // into 0, so two spaces then 5 gives 005. A code matching no branch, such as IN*, gets the
      // string back untrimmed.
      if( niz == null )
         return "";
      else if ( format.equals("TX") )
            return niz.trim();
            
         else if ( format.equals("DT") )
            return niz.trim();
            
         else if ( format.equals("DT*") || format.equals("DM") )   //navaden zapis v ascii
            return niz.trim();
            
         else if ( format.equals("DC") )
            return stringToStringDateTime( niz.trim() );

         else if ( format.equals("IN") )
            return stringToStringInteger( niz.trim() );

         else if ( format.equals("IN/VN") )
            if( niz.trim().equals("") )
               return niz.trim();
            else
               return StringUtil.replace( niz, " ", "0" );
           
         else if ( format.equals("DE") )
               return vrniASCII2XML( niz, format, 2 );

      return niz;
   }



   /**
    * A null value gives dolzina spaces for every code. TX and unmatched codes are trimmed,
    * upper-cased and right-padded to dolzina. The date codes are not padded to dolzina; they fill
    * with 10, 7 or 19 spaces only on failure. For IN/VN, a blank or all-zero value becomes spaces
    * when ostaneNicla is false; otherwise the trimmed text is zero-padded on the left. DE is
    * written with two decimals.
    */
   public static String vrniXML2ASCII( String niz, int dolzina, boolean ostaneNicla, String format )
   {
      if ( format.equals("TX") )
         {
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else
               return StringUtil.padRight( niz.trim().toUpperCase(), dolzina );
         }
         
         else if ( format.equals("DT") )
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else
               return  formatDateString( niz.trim() );
            
         else if ( format.equals("DT*") || format.equals("DM") )     //navaden zapis v ascii
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else
               return  formatYearMonthString( niz.trim() );

         else if ( format.equals("DC") )
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else
               return  formatDateTimeString( niz.trim() );

         else if ( format.equals("IN") )
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else if( ostaneNicla )
                     return stringIntegerToString( niz.trim(), dolzina, true );
                  else
                     return stringIntegerToString( niz.trim(), dolzina, false );
                     

         else if ( format.equals("IN/VN") )
            if( niz==null )
               return StringUtil.repeat( " ",dolzina );
            else if( zeroLeft( niz.trim() ).equals("") && !ostaneNicla )
                  return StringUtil.repeat( " ",dolzina );
               else
                  return StringUtil.padLeft( niz.trim(), '0',  dolzina );

         else if ( format.equals("DE") )
            if( niz==null )
               return StringUtil.repeat(" ", dolzina);
            else
               return vrniXML2ASCII( niz, dolzina, true, format, 2 );

            else
               if( niz==null )
                  return StringUtil.repeat(" ", dolzina);
               else
                  return StringUtil.padRight( niz.trim().toUpperCase(), dolzina );
   }
   /**
    * For DE the value is written by stringDecimalToString at stDecMest places and width dolzina.
    * Any other code goes to the four-argument form with ostaneNicla passed as true, whatever the
    * caller gave.
    */
   public static String vrniXML2ASCII( String niz, int dolzina, boolean ostaneNicla, String format, int stDecMest )
   {
      if ( format.equals("DE") )
         if( niz==null )
            return StringUtil.repeat(" ", dolzina);
         else
            return  stringDecimalToString( niz.trim(), stDecMest, dolzina );
      else
         return vrniXML2ASCII( niz, dolzina, true, format );
   }


   /**
    * Short forms that default ostaneNicla to true, so an all-zero IN keeps a single 0 and a blank
    * or zero IN/VN is written as zeros.
    */
   public static String vrniXML2ASCII( String niz, int dolzina, String format, int stDecMest )
   {
      return vrniXML2ASCII( niz, dolzina, true, format, stDecMest );
   }   
   public static String vrniXML2ASCII( String niz, int dolzina, String format )
   {
      return vrniXML2ASCII( niz, dolzina, true, format );
   }
   /**
    * Strips leading '0' characters without trimming, so a leading space stops the scan. 0042 gives
    * 42, and an empty or all-zero string gives an empty string.
    */
   public static String zeroLeft(String s)
   {
       int i=0;
       // The scan stops at the first non-zero character or at the end; i is then the count of
       // zeros to drop.
       for( ; true == (i!=s.length()) &&  s.charAt( i ) == '0' ; i++ );
       if( i==s.length() )
           s = "";
       else
           s = s.substring( i );
       return s;
   }
   /**
    * Like zeroLeft, but it trims first and keeps a lone 0 when nothing else is left, so 000 and a
    * blank string both give 0.
    */
   public static String zeroLeftV(String s)
   {
       int i=0;
       s = s.trim();
       for( ; true == (i!=s.length()) &&  s.charAt( i ) == '0' ; i++ );
       if( i==s.length() )
           s = "0";
       else
           s = s.substring( i );
       return s;
   }
   
}
