/*
 * Converts and checks dates held as "dd.mm.yyyy" strings, GregorianCalendar objects or separate
 * year, month and day ints. Day arithmetic goes through Julian day numbers: the toJulian1
 * overloads turn a date into a day number and fromJulian turns it back. Each isValidDate overload
 * makes this round trip and compares fields, so an impossible date such as 30.2 comes back
 * changed. The public toJulian overloads, povecaj, primerjava, stringToDate and dateToString
 * validate first and throw IllegalArgumentException on failure. Other helpers pad short date
 * strings, map blank dates to and from a fixed far-future date, give month bounds and weekday
 * names, and read a date from an EMSO string.
 */
package si.garberix.nsk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;




public class Datum
{


  public Datum()
  {
  }
  

  /**
   * Formats the current moment in the default time zone as dd.MM.yyyy, e.g. "05.03.2001".
   */
  public static String danes(){
	  
	  SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
	  String dns = formatter.format(new Date()); 
	  
	  return dns;
  }
  

  


  /**
   * Builds dd.mm.yyyy by hand: one is added to the 0-based calendar month, and a single-digit day
   * or month gets a leading zero. The year is not padded. Throws IllegalArgumentException when the
   * round-trip check rejects the date.
   */
  public static String dateToString(GregorianCalendar datum) 
   throws IllegalArgumentException
  {

    if (! isValidDate(datum)) 
      throw new IllegalArgumentException() ;

    String datumS;

    String mesec = (datum.get(GregorianCalendar.MONTH) + 1) + "";
    String dan = datum.get(GregorianCalendar.DATE) + "";
    if (mesec.length() == 1){
      mesec = "0" + mesec;
    }
    if (dan.length() == 1){
      dan = "0" + dan;
    }
    datumS =  dan + "." + mesec + "." + datum.get(GregorianCalendar.YEAR);

    return datumS;
  }

  

  public static String timeStamp()
  {
	 return "";
 }
  

  
  // Converts a Julian day number back to a calendar date.
  public static GregorianCalendar fromJulian(int j)
  {

    int ja, jalpha, jb, jc, jd, je, day, month, year;
    GregorianCalendar datum = new GregorianCalendar();
    // JGREG is the first Julian day that gets the Gregorian correction; below it the day number is
    // used as is.
    int JGREG = 2299161;

    if (j>= JGREG) {
      // jalpha estimates the Gregorian centuries elapsed. Adding 1 + jalpha minus a quarter of
      // jalpha undoes the century leap-day rule, so the rest of the formula can treat every fourth
      // year as a leap year.
      jalpha=(int) (((float) (j - 1867216) - 0.25)/36524.25);
      ja=j + 1 + jalpha - (int) (0.25*jalpha);
    } 
     else ja=j;
    // The remaining steps count years of 365.25 days and months of 30.6001 days in a year that
    // starts in March. January and February therefore come out as months 13 and 14 and are wrapped
    // below.
    jb=ja + 1524;
    jc=(int) (6680.0 + ((float) (jb-2439870) - 122.1)/365.25);
    jd=(int) (365*jc + 0.25*jc);
    je=(int) ((jb-jd)/30.6001);
    day=jb-jd-(int) (30.6001*je);
    month=je-1;
    if (month > 12) month = month - 12;
    year=jc-4715;
    // jc - 4715 is the year for January and February; March to December lie one year earlier.
    // There is no year zero, so results at or below zero shift down by one.
    if (month > 2) --year;
    if (year <= 0) --year;
    // datum was created at the current moment, so only year, month (0-based) and day are replaced
    // and the time-of-day fields keep their creation values.
    datum.set( year, month - 1, day );

    return datum;
  }




  /**
   * Round-trips the 1-based fields through a Julian day number; an out-of-range day rolls into the
   * next month and no longer matches. Example: 30.2.2000 gives 2451605, which converts back to
   * 1.3.2000, so the result is false.
   */
  public static boolean isValidDate(int year, int month, int day)
  {
    GregorianCalendar datum = fromJulian(toJulian1(year,month,day));

    if ((datum.get(GregorianCalendar.DATE)        == day) && 
        (datum.get(GregorianCalendar.MONTH) + 1 == month) &&
        (datum.get(GregorianCalendar.YEAR)      == year)) {

      return true;

    } else {

      return false;

    }
  }
     
 



  public static boolean isValidDate(String datumS) 
  {
    int day;
    int month;
    int year;

    // Only the exact dd.mm.yyyy layout passes: ten characters, dots at positions 2 and 5 and no
    // space anywhere. So "1.3.2001" fails until kreirajVeljavenDatum pads it.
    if (datumS.length() != 10) return false;
   
    if ((datumS.substring(0,2).equals("  ")) ||
        (datumS.substring(3,5).equals("  ")) ||
        (datumS.substring(6,10).equals("    ")))
    {
      return false;
    }
    if ( (! datumS.substring( 2, 3).equals(".")) ||
         (! datumS.substring( 5, 6).equals("."))) return false;

    
    if ( datumS.indexOf( " ") >= 0 ){
        return false;
     }
          
    // Non-digit characters in the day, month or year fields make Integer.parseInt throw
    // NumberFormatException rather than return false.
    day   = Integer.parseInt(datumS.substring(0, 2));
    month = Integer.parseInt(datumS.substring(3, 5));
    year  = Integer.parseInt(datumS.substring(6,10));

    
    GregorianCalendar datum = fromJulian(toJulian1(datumS));
    
    if ((datum.get(GregorianCalendar.DATE)        == day) && 
        (datum.get(GregorianCalendar.MONTH) + 1 == month) &&
        (datum.get(GregorianCalendar.YEAR)      == year)) {
    
       return true;

    } else {

       return false;
    }

    }


    
    // Pads single-digit day and month with a leading zero (d.m.yyyy -> dd.mm.yyyy).
    public static String kreirajVeljavenDatum(String dd) {
		int ddi=0;
		// Empty input becomes the blank template "  .  .    ", which isValidDate rejects because
		// it contains spaces.
		if(dd.length()==0)
			dd = "  .  .    ";
		// Eight characters means both day and month have one digit: "1.2.2001" becomes
		// "01.02.2001".
		if(dd.length()==8) 
			dd= "0" + dd.substring(0,2) + "0" + dd.substring(2,4) + dd.substring(4,8);
		// With nine characters the first dot shows which part is short. A dot at index 1 pads the
		// day ("1.12.2001" to "01.12.2001"); a dot at index 2 pads the month ("12.3.2001" to
		// "12.03.2001"). Other lengths are returned unchanged.
		if (dd.length() == 9){
			ddi= dd.indexOf(".");
			if (ddi == 1) 
				dd= "0" + dd.substring(0,2) + dd.substring(2,5) + dd.substring(5,9);
			if (ddi== 2) 
				dd= dd.substring(0,3) + "0" + dd.substring(3,5) + dd.substring(5,9);
		}
		return dd;
	 }
    
    



  
  /**
   * Compares the calendar's own fields with the round-tripped ones. A default GregorianCalendar is
   * lenient and normalizes overflowing fields when they are read, so set(2001, 2, 33) reads back
   * as 2.4.2001 and passes.
   */
  public static boolean isValidDate(GregorianCalendar datum) 
  {

    GregorianCalendar datum1 = fromJulian(toJulian1(datum));
    
    if ((datum1.get(GregorianCalendar.DATE)  == datum.get(GregorianCalendar.DATE))  && 
        (datum1.get(GregorianCalendar.MONTH) == datum.get(GregorianCalendar.MONTH)) &&
        (datum1.get(GregorianCalendar.YEAR)  == datum.get(GregorianCalendar.YEAR))) {
    
       return true;

    } else {

       return false;

    }

    }
	



  /**
   * Runs primer as a demonstration; any Throwable prints a message to System.err and its stack
   * trace to System.out.
   */
  public static void main(String args[])
  {

    try {

      Datum dat  = new Datum();
      
	  dat.primer();
      
    }
    catch(Throwable exception)
    {
      System.err.println("Exception occurred in main() of util.Datum");
      exception.printStackTrace(System.out);
    }
   }


	
	public void primer(){

	
		
		GregorianCalendar danes = new GregorianCalendar();
	
		int leto1 = danes.get( Calendar.YEAR );
		int mesec1 = danes.get( Calendar.MONTH ) + 1;
		int dan1 = danes.get( Calendar.DATE );
		
		
		
		
		// Julian day numbers differ by exactly the number of days between two dates, so
		// subtraction gives the span.
		int st_dni = (Datum.toJulian(leto1,mesec1,dan1)) - (Datum.toJulian(2000,12,31));
		System.out.println("Število dni med danes in 31.12.2000 je: " + st_dni);
		
		GregorianCalendar jutri = fromJulian(Datum.toJulian(danes) + 1);
		System.out.println("Jutri je še en dan: " + jutri.get(jutri.DATE) + "." + (jutri.get(jutri.MONTH)+1) + "." + jutri.get(jutri.YEAR));
		
		
		// Month index 2 is March; day 33 overflows into 2 April in the lenient calendar.
		danes.set( 2001, 2, 33 );	
		System.out.println("Pravilnost datuma 1: " + danes.get( Calendar.DATE ) + "." + (danes.get( Calendar.MONTH )+1) + "." + danes.get( Calendar.YEAR ) + " je " + isValidDate( danes ));		

		
		
		danes.set( 2001, 2, 25 );
		
		leto1 = danes.get( Calendar.YEAR );
		mesec1 = danes.get( Calendar.MONTH ) + 1;
		dan1 = danes.get( Calendar.DATE );
		
		st_dni = (Datum.toJulian(leto1,mesec1,dan1)) - (Datum.toJulian(2000,12,31));
		System.out.println("Število dni med 25.3.2001 in 31.12.2000 je: " + st_dni);

		
		// 2451988 is the number toJulian1 yields for 19.3.2001, as traced there.
		GregorianCalendar dat1 = fromJulian(2451988);
		System.out.println("Datum 19.3.2001: " + dat1.get( Calendar.DATE ) + "." + (dat1.get( Calendar.MONTH )+1) + "." + dat1.get( Calendar.YEAR ));
		
		
		leto1 = 2000;
		mesec1 = 2;
		dan1 = 30;
		System.out.println("Pravilnost datuma 2: " + dan1 + "." + mesec1 + "." + leto1 + " je " + isValidDate(leto1,mesec1,dan1));
		
		
		dat1= stringToDate( "15.03.2001" );
		System.out.println("String 15.03.2001 v datum: " +  dat1.get( Calendar.DATE ) + "." + (dat1.get( Calendar.MONTH )+1) + "." + dat1.get( Calendar.YEAR ));
		
		String zn = dateToString( dat1 );
		System.out.println("Datum 15.3.2001 v string: " + zn);
		
		

		
		

		
	
	}




  /**
   * Each toJulian overload checks its input with the matching isValidDate, throws
   * IllegalArgumentException on failure, then delegates to toJulian1.
   */
  public static int toJulian(int year, int month, int day)
  {
    if (! Datum.isValidDate(year, month, day)) 
      throw new IllegalArgumentException() ;

    return toJulian1(year, month, day);

  }





  public static int toJulian(String datumS)
  {
    if (! Datum.isValidDate(datumS)) 
      throw new IllegalArgumentException() ;

    return toJulian1(datumS);

  }



  public static int toJulian(GregorianCalendar datum)
  {
    if (! Datum.isValidDate(datum)) 
      throw new IllegalArgumentException() ;

    return toJulian1(datum);

  }



  // Julian day number of the given date, without validation.
  public static int toJulian1(int year, int month, int day)
  {
    // Worked example for 19.3.2001: jy is 2001 and jm is 4. floor(365.25*2001) is 730865 and
    // floor(30.6001*4) is 122; adding 19 and 1720995 gives 2452001. The Gregorian step with ja 20
    // adds 2-20+5, giving 2451988.
    int jul = 0, jy, jm, ja, IGREG;

    // IGREG packs 15.10.1582 into day + 31*(month + 12*year), the same scale used in the
    // comparison below, so the Gregorian correction applies from that date onward.
    IGREG = (15 + 31 * (10 + 12 * 1582));

     
    jy = year; 
    // There is no year zero, so negative years shift up by one before the arithmetic.
    if (year < 0) ++jy; 
    
    jm = month; 
    // January and February count as months 13 and 14 of the previous year. This puts the leap day
    // at the end of the year, where the 30.6001-day month length needs no special case.
    if (month > 2) ++jm; 
    else {
      --jy; 
      jm += 13; 
    }
    
    jul = (int) (Math.floor(365.25* jy) + Math.floor(30.6001 * jm) + day + 1720995.0);
    
    if ((day + 31 * (month + 12 * year)) >= IGREG) {
        // Gregorian correction: subtracts ja century leap days, adds back one in four of them,
        // plus a fixed offset of 2.
        ja = (int) (0.01 * jy);
        jul += 2 - ja + (int) (0.25 * ja);
    } 
    
    return jul;
  }




  /**
   * Does no validation: reads day, month and year from fixed positions of dd.mm.yyyy and applies
   * the same formula as the int overload. Malformed text throws from substring or
   * Integer.parseInt.
   */
  public static int toJulian1(String datumS)
  {

    int jul = 0, jy, jm, ja, day, month, year, IGREG;

    IGREG = (15 + 31 * (10 + 12 * 1582));


    day = Integer.parseInt( datumS.substring( 0, 2 ) );
    month = Integer.parseInt( datumS.substring( 3, 5 ) );
    year = Integer.parseInt( datumS.substring( 6, 10 ) );
     
    jy = year; 
    if (year < 0) ++jy; 
    
    jm = month; 
    if (month > 2) ++jm; 
    else {
      --jy; 
      jm += 13; 
    }
    
    jul = (int) (Math.floor(365.25* jy) + Math.floor(30.6001 * jm) + day + 1720995.0);
    
    if ((day + 31 * (month + 12 * year)) >= IGREG) {
      ja = (int) (0.01 * jy);
      jul += 2 - ja + (int) (0.25 * ja);
    } 
    
    return jul;
  }



  /**
   * Same formula, with the 0-based calendar month turned into 1-based first.
   */
  private static int toJulian1(GregorianCalendar datum)
  {

    int jul = 0, jy, jm, ja, IGREG;

    IGREG = (15 + 31 * (10 + 12 * 1582));

    int day = datum.get(GregorianCalendar.DATE);
    int month = (datum.get(GregorianCalendar.MONTH) + 1);
    int year = (datum.get(GregorianCalendar.YEAR));


    jy = year; 
    if (year < 0) ++jy; 
    
    jm = month; 
    if (month > 2) ++jm; 
    else {
      --jy; 
      jm += 13; 
    }
    
    jul = (int) (Math.floor(365.25* jy) + Math.floor(30.6001 * jm) + day + 1720995.0);
    
    if ((day + 31 * (month + 12 * year)) >= IGREG) {
      ja = (int) (0.01 * jy);
      jul += 2 - ja + (int) (0.25 * ja);
    } 
    
    return jul;
  }

  /**
   * Blank input, the space-filled template or the underscore template maps to "01.01.2999"; any
   * other value passes through untouched. fromHostNull maps it back.
   */
  public static String toHostNull(String datumS)
  {
    if ( datumS.trim().equals("") || datumS.equals("  .  .    ") || datumS.equals("__.__.____") ) 
                  return "01.01.2999";
    
    return datumS;
  }  

  public static String fromHostNull(String datumS)
  {
        
    // Both "01.01.2999" and "01.01.2099" count as empty. Surrounding whitespace is ignored only
    // for this comparison; any other value is returned exactly as given.
    if (datumS.trim().equals("01.01.2999") || datumS.trim().equals("01.01.2099")) {
         return "";
        }
        
    return datumS;             
  }

/**
 * Pads the month to two digits and uses the year as given, e.g. ("3", "2001") gives "01.03.2001".
 */
public static String firstDayOfMonth(String pMesec, String pLeto) {
  return "01." + StringUtil.padLeft(pMesec, '0', 2) + "." + pLeto;
}

public static String lastDayOfMonth(String pMesec, String pLeto) {
  // getActualMaximum gives the real length of that month, e.g. ("2", "2000") yields "29.02.2000".
  // Non-numeric arguments make parseInt throw.
  GregorianCalendar dt = new GregorianCalendar(Integer.parseInt(pLeto), Integer.parseInt(pMesec) - 1, 1);
  return dt.getActualMaximum(GregorianCalendar.DAY_OF_MONTH) + "." + StringUtil.padLeft(pMesec, '0', 2) + "." + pLeto; 
}
  // Birth date (dd.mm.yyyy) from the first seven digits of an EMSO number.
  public static String fromEMSO(String emso) {
		String datum = "";
		String tisocletje = "1";
		// Digits 4 to 6 hold the last three year digits. Values below 100 get a leading "2" and
		// others a leading "1", so "995" gives 1995 and "015" gives 2015.
		if (Integer.parseInt(emso.substring(4,7))<100)
			tisocletje="2";
		datum = emso.substring(0,2) + "." + emso.substring(2,4) + "." + tisocletje + emso.substring(4,7);
		return datum;	
  }
  
  


  /**
   * Shifts a date by st_dni days, negative values allowed, through Julian day arithmetic:
   * ("31.12.2000", 1) gives "01.01.2001".
   */
  public static String povecaj( String datumS, int st_dni) 
  throws IllegalArgumentException
  {
    if (! isValidDate(datumS)) 
      throw new IllegalArgumentException() ;

    GregorianCalendar dat1 = fromJulian( toJulian( datumS ) + st_dni );

    return ( dateToString( dat1 ));

  }
  
  

  /**
   * Returns -1, 0 or 1 by comparing Julian day numbers; either invalid string makes toJulian throw
   * IllegalArgumentException.
   */
  public static int primerjava( String datum1, String datum2)
  {
    int j1 = Datum.toJulian( datum1 );
    int j2 = Datum.toJulian( datum2 );

    if ( j1 < j2 ) return -1;
    if ( j1 > j2 ) return 1;

    return 0;

  }



  /**
   * After validation, the fields are set on a calendar made at the current moment, so its time of
   * day is the current one. The month is converted to 0-based.
   */
  public static GregorianCalendar stringToDate(String datumS) 
   throws IllegalArgumentException
  {

    if (! isValidDate(datumS)) 
      throw new IllegalArgumentException() ;

    GregorianCalendar datum = new GregorianCalendar();

    datum.set(
      Integer.parseInt(datumS.substring(6,10)),
      Integer.parseInt(datumS.substring(3, 5)) - 1,
      Integer.parseInt(datumS.substring(0, 2))
    );

    return datum;
  }

   


  


 /**
  * getDay, getMonth and getYear cut fixed positions and assume the dd.mm.yyyy layout without
  * checking it.
  */
 public static String getDay(String datumS)
{
	return datumS.substring(0,2);}
	
public static String getMonth(String datumS)
{return datumS.substring(3,5);}

public static String getYear(String datumS)
{
	return datumS.substring(6,10);
}
/**
 * Returns the weekday name in capitals; an invalid date string makes stringToDate throw
 * IllegalArgumentException.
 */
public static String vrniDanVTednu(String datumS) {
		GregorianCalendar datum = stringToDate(datumS);
		switch (datum.get(GregorianCalendar.DAY_OF_WEEK)) {
			case GregorianCalendar.MONDAY:    return "PONEDELJEK";
			case GregorianCalendar.TUESDAY:   return "TOREK";
			case GregorianCalendar.WEDNESDAY: return "SREDA";
			case GregorianCalendar.THURSDAY:  return "\u010cETRTEK";
			case GregorianCalendar.FRIDAY:    return "PETEK";
			case GregorianCalendar.SATURDAY:  return "SOBOTA";
			case GregorianCalendar.SUNDAY:    return "NEDELJA";
		}
		// Reached only if DAY_OF_WEEK holds a value outside the seven constants.
		return "Neznan";
	}


  
}
