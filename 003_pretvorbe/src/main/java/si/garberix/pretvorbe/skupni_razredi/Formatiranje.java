package si.garberix.pretvorbe.skupni_razredi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.exolab.castor.types.Date;
import org.exolab.castor.types.GYearMonth;
import org.exolab.castor.types.Time;

import si.garberix.nsk.util.Datum;
import si.garberix.nsk.util.NumberUtil;
import si.garberix.nsk.util.StringUtil;

/**
 * Static conversions between fixed-width ASCII fields and XML values, chosen by format codes such
 * as TX, DE, IN and DC. nadomesceniZnaki is state shared by all callers.
 */
public class Formatiranje {

  // dovoljeni znaki, ostali znaki se pri predpretvorbi nadomestijo s presledkom
  public static String znakiVsi = "ABCČDEFGHIJKLMNOPRSŠTUVZŽQXYĆĐÄ" +
                                   "ËÖÜW$%&/*'!();:-?,.+ \\\"" +
                                   "1234567890abcčdefghijklmnopr" +
                                   "sštuvzžqxyćđw" +
                                   "><üÁé[]ö~{}°_^ß";

  // pri pretvorbah TXIZ se znaki-izjeme nadomestijo z ustreznimi kodami,
  // ostali neveljavni znaki pa s presledkom
  public static String[][] znakiIzjeme = {
                                                                         {"µ", "&M"}
                                                                         };
  // znaki, ki niso vsebovani v dovoljenih znakih in so bili nadomesceni
  public static String nadomesceniZnaki="";

  /**
   * Iz String-a naredi String ki se lahko uporabi v XML datoteki.
   * @param niz String
   * @return String
   */
  public static String StrinToString(String niz) {
    return StrinToString(niz, true);
  }

  public static String StrinToString(String niz, boolean sTrim) {
    if (sTrim)
      niz = niz.trim();

    // The ampersand has to be escaped first. If it came later, the '&' of every entity added below
    // would be escaped again, turning "<" into "&amp;lt;".
    if (niz.indexOf('&') > -1)
      niz = StringUtil.replace(niz, "&", "&amp;");
    if (niz.indexOf('<') > -1)
      niz = StringUtil.replace(niz, "<", "&lt;");
    if (niz.indexOf('>') > -1)
      niz = StringUtil.replace(niz, ">", "&gt;");
    if (niz.indexOf('"') > -1)
      niz = StringUtil.replace(niz, "\"", "&quot;");
    if (niz.indexOf("'") > -1) {
      niz = StringUtil.replace(niz, "'", "&apos;");
    }

    return niz;
  }

  /**
   * zapiše decimalno število v XML datoteko
   * @param stevilo String
   * @param stDecMest int
   * @return String
   */
  public static String stringToStringDecimal(String stevilo, int stDecMest) {
    String znak = "";
    if (stevilo.trim().equals(""))
      return stevilo.trim();
    // odstranim vse presledke
    stevilo = StringUtil.replace(stevilo, " ", "");
    // Every '-' anywhere is removed and the result is made negative, so "12-" gives "-12".
    if (stevilo.indexOf('-') > -1) {
      stevilo = StringUtil.replace(stevilo, "-", "");
      znak = "-";
    }
    // podaljsam z vodilnimi niclami na stevilo decimalnih mest
    if (stevilo.trim().length() < stDecMest)
      stevilo = StringUtil.padLeft(stevilo, '0', stDecMest);
    if (stDecMest <= 0) {
      // With zero decimal places all digits are kept and leading zeros dropped: "007" gives "7".
      // "000" gives "", which becomes "0" below.
      String st = zeroLeft(stevilo.substring(0, stevilo.length() - stDecMest));
      if (st.trim().equals(""))
        st = "0";
      return znak + st;
     }
      
    // Short input was zero-padded first, so ("5", 2) becomes "05", then ".05", then "0.05".
    // ("0050", 2) gives "0.50".
    String st =
        zeroLeft(stevilo.substring(0, stevilo.length() -
                                   stDecMest) + "." +
                 stevilo.substring(stevilo.length() - stDecMest));
    if (st.charAt(0) == '.')
      st = "0" + st;
    return znak + st;
  }

  /**
   * zapiše celo število v XML datoteko
   *
   * @param stevilo String
   * @return String
   */
  public static String stringToStringInteger(String stevilo) {
    String znak = "";

    // odstranim vse presledke
    stevilo = StringUtil.replace(stevilo, " ", "");
    if (stevilo.indexOf('-') > -1) {
      stevilo = StringUtil.replace(stevilo, "-", "");
      znak = "-";
    }

    // There is no digit check: " 1 2-" gives "-12".
    return znak + stevilo;
  }

  /**
   * zapiše v XML celo število brez vodilnih ničel
   *
   * @param stevilo String
   * @return String
   */
  public static String stringToStringIntegerBrezVodilnihNicel(String stevilo) {
    String znak = "";

    // odstranim vse presledke
    stevilo = StringUtil.replace(stevilo, " ", "");
    if (stevilo.indexOf('-') > -1) {
      stevilo = StringUtil.replace(stevilo, "-", "");
      znak = "-";
    }

    if (NumberUtil.isDigits(stevilo))
      stevilo = new Integer(Integer.parseInt(stevilo)).toString();

    return znak + stevilo;
  }

  /**
   * zapise datum&uram v XML 
   * @param datum String
   * @return String
   */
  public static String stringToStringDateTime(String datum) {
    if (!datum.trim().equals("")) {
      // pike v uri nadomestim z dvopicji, zadnji '-' postane 'T'
      datum = StringUtil.replace(datum, ".", ":");
      int i = datum.lastIndexOf("-");
      // "2004-05-03-10.20.30" gives "2004-05-03T10:20:30". A non-blank value without '-' throws
      // StringIndexOutOfBoundsException.
      datum = datum.substring(0, i) + "T" + datum.substring(i + 1, datum.length());
    }
    return datum;
  }

  public static String stringDB2DateToDate(String datum) {
    if (datum.trim().equals(""))
      return datum;
    if (Datum.isValidDate(datum))
      return Datum.getYear(datum)+"-"+Datum.getMonth(datum)+"-"+Datum.getDay(datum);
    // An invalid date comes back as text; nothing is thrown.
    return "Error date "+datum; 
  }

  /**
   * zapiše datum&uram v XML - Long
   * @param datum String
   * @return String
   */
  public static String stringToStringDateTimeLong(String datum) {
    int pozicijaT = 0;
    int pozicijaPika = 0;

    if (!datum.trim().equals("")) {
      // pike v uri nadomestim z dvopicji, zadnji '-' postane 'T'
      datum = StringUtil.replace(datum, ".", ":");
      pozicijaT = datum.lastIndexOf("-");
      pozicijaPika = datum.lastIndexOf(":");
      // Dots were turned into colons first, so the last ':' is the fraction separator:
      // "2004-05-03-10.20.30.123456" gives "2004-05-03T10:20:30.123456".
      datum = datum.substring(0, pozicijaT) + "T" +
              datum.substring(pozicijaT + 1, pozicijaPika) +
              "." +
              datum.substring(pozicijaPika + 1, datum.length());
    }
    return datum;
  }

  /**
   * preveri če je datum ok
   *
   * @param datum String
   * @return String
   */
  public static String formatDateString(String datum) {

    if (!datum.trim().equals("")) {
      try {
        datum = Date.parseDate(datum).toString();
      }
      catch (ParseException parseExc) {
        // Ten blanks keep the width of a yyyy-MM-dd field.
        datum = StringUtil.repeat(" ", 10);
      }
    }
    return datum;
  }

  /**
   * v XML zapise "YearMonth".
   * Preveri pravilnost podatka
   *
   * @param datum String
   * @return String
   */
  public static String formatYearMonthString(String datum) {

    if (!datum.trim().equals("")) {
      try {
        datum = GYearMonth.parseGYearMonth(datum).toString();
      }
      catch (ParseException parseExc) {
        // Seven blanks keep the width of yyyy-MM.
        datum = StringUtil.repeat(" ", 7);
      }
    }
    return datum;
  }

  /**
   * Preveri ali ima datum&ura pravo strukturo, konvertira
   * datum iz XML formata v DB2 format 1956-08-17-22.23.00
   *
   * @param datum String
   * @return String
   */

  public static String formatDateTimeString(String datum) {

    // leto dopolnim na 4 mesta
    if (!datum.trim().equals("")) {
      // When the first '-' sits before index 4, the year is zero-padded to four digits:
      // "956-08-17T..." becomes "0956-08-17T...".
      if (datum.indexOf('-') < 4)
        datum = StringUtil.padLeft(datum, '0',
                                   datum.length() + 4 - datum.indexOf('-'));
      String datumDate = "";
      String datumTime = "";
      try {
        // The value is split at the last 'T'. Input without a 'T' is treated as a parse error.
        // "1956-08-17T22:23:00" becomes "1956-08-17-22.23.00".
        if (datum.lastIndexOf("T") < 0)
          throw new ParseException(datum, 0);
        datumDate = "" + Date.parseDate(datum.substring(0, datum.lastIndexOf("T")));
        datumTime =
            "" + Time.parseTime(datum.substring(datum.lastIndexOf("T") + 1,
                                                datum.length()));
        datum = datumDate + "-" + StringUtil.replace(datumTime, ":", ".");
      }
      catch (ParseException parseExc) {
        // Nineteen blanks keep the width of yyyy-MM-dd-HH.mm.ss.
        datum = StringUtil.repeat(" ", 19);
      }
    }

    // The result is capped at the 19 characters of the DB2 form, blank input included.
    if (datum.length() > 19) {
      return datum.substring(0, 19);
    }
    else {
      return datum;
    }
  }

  /**
   * Preveri ali ima datum&ura pravo strukturo, konvertira
   * datum iz XML formata v DB2 format 1956-08-17-22.23.00.000000 - razširjen SEC
   *
   * @param datum String
   * @return String
   */

  public static String formatDateTimeStringLong(String datum) {

    // leto dopolnim na 4 mesta
    if (!datum.trim().equals("")) {
      // This is the same four-digit year padding as in formatDateTimeString.
      if (datum.indexOf('-') < 4)
        datum = StringUtil.padLeft(datum, '0',
                                   datum.length() + 4 - datum.indexOf('-'));
      String datumDate = "";
      String datumTime = "";
      String datumSec = "";
      int pozicijaT = 0;
      int pozicijaPike = 0;
      try {
        if (datum.lastIndexOf("T") < 0)
          throw new ParseException(datum, 0);
        datumDate = "" + Date.parseDate(datum.substring(0, datum.lastIndexOf("T")));
        pozicijaT = datum.lastIndexOf("T");
        // The date and time parts contain no '.', so the last '.' marks the fraction.
        pozicijaPike = datum.lastIndexOf(".");
        if (pozicijaPike < 0) {
          datumTime =
              "" + Time.parseTime(datum.substring(pozicijaT + 1,
                                                  datum.length()));
          datumSec = ".000000";
        }
        else {
          datumTime =
              "" + Time.parseTime(datum.substring(pozicijaT + 1, pozicijaPike));
          // The fraction keeps its dot and is right-padded to seven characters: ".5" becomes
          // ".500000".
          datumSec =
              StringUtil.padRight(datum.substring(pozicijaPike, datum.length())
                                  , '0', 7);
        }
        datum = datumDate + "-" + StringUtil.replace(datumTime, ":", ".") +
                datumSec;
      }
      catch (ParseException parseExc) {
        datum = StringUtil.repeat(" ", 26);
      }
    }

    // 26 is 19 for date and time plus 7 for the fraction; longer fractions are cut here.
    if (datum.length() > 26) {
      return datum.substring(0, 26);
    }
    else {
      return datum;
    }
  }

  /**
   * Iz String-a decimalnega števila naredi "Decimal" brez decimalne vejice z
   * vodilnimi ničlami
   *
   * @param stevilo String
   * @param stDecMest int
   * @param dolzina int
   * @return String
   */
  public static String stringDecimalToString(String stevilo, int stDecMest,
                                             int dolzina) {

    String znak = "";
    if (stevilo.trim().equals(""))
      return stevilo;

    // Only a leading '-' is taken as the sign here. A value with more decimals than stDecMest is
    // rounded half up, as "12.345" with 2 gives "1235". The sign counts towards dolzina:
    // ("-12.5", 2, 8) gives "-0001250".
    if (stevilo.startsWith("-")) {
      stevilo = stevilo.substring(1, stevilo.length());
      znak = "-";
    }

    // nastavim stevilo decimalnih mest in odstranim decimalno piko
    String st = 
      StringUtil.padLeft(StringUtil.replace
            ((new BigDecimal(stevilo)).setScale(stDecMest, RoundingMode.HALF_UP).toString(), ".", ""), '0',
               (dolzina - znak.length()));

    return znak + st;
  }

  /**
   * Iz String-a decimalnega celega števila naredi "Integer" z
   * vodilnimi presledki
   *
   * pri negativnem številu je znak - vključen v dolzino
   *
   *
   * @param stevilo String
   * @param dolzina int
   * @param ostaneNicla boolean
   * @return String
   */
  public static String stringIntegerToString(String stevilo, int dolzina,
                                             boolean ostaneNicla) {

    String znak = "";
    if (stevilo.trim().equals(""))
      return stevilo;

    // odstranim vse presledke
    stevilo = StringUtil.replace(stevilo, " ", "");
    if (stevilo.indexOf('-') > -1) {
      stevilo = StringUtil.replace(stevilo, "-", "");
      znak = "-";
    }

    String st = "";
    // With ostaneNicla a zero value keeps one "0". Without it the value becomes "" and only
    // padding remains. The '-' stands in front of the padding and uses one of the dolzina
    // positions.
    if (ostaneNicla) {
        if (znak.equals("-"))
            st = znak + StringUtil.padLeft(zeroLeftV(stevilo), dolzina-1);
        else
            st = StringUtil.padLeft(zeroLeftV(stevilo), dolzina);
      }
    else {
        if (znak.equals("-"))
            st = znak + StringUtil.padLeft(zeroLeft(stevilo), dolzina-1);
        else
            st = StringUtil.padLeft(zeroLeft(stevilo), dolzina);
      }
    return st;
  }

/***********************************************************************************************************************************
                                        Primer: stringDateToDB2Date("2004-05-03"); rezultat:  "03.05.2004"
************************************************************************************************************************************/

    public static String stringDateToDB2Date(String datum){
        if (datum.trim().equals(""))
          return datum;
        // Parsing is strict, so an out-of-range month or day such as "2004-13-01" fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setLenient(false);
        java.util.Date date = null;
        try {
            date = formatter.parse(datum);
        }

        catch (ParseException parseExc) {
            // On failure ten blanks are returned, the width of dd.MM.yyyy.
            return datum = StringUtil.repeat(" ", 10);
        }

        formatter = new SimpleDateFormat("dd.MM.yyyy");
        return formatter.format(date);
    }

    /**
     * Leading zeros are stripped without trimming: "0070" gives "70", while all zeros or empty
     * gives "".
     */
    public static String zeroLeft(String s) {
        int i;
        for (i = 0; i != s.length() && s.charAt(i) == '0'; ++i)
            ;
        if (i == s.length())
            return "";
        return s.substring(i);
    }

    /**
     * The value is trimmed first, and all zeros or blank gives "0", so a zero value stays visible.
     */
    public static String zeroLeftV(String s) {
        s = s.trim();
        int i;
        for (i = 0; i != s.length() && s.charAt(i) == '0'; ++i)
            ;
        if (i == s.length())
            return "0";
        return s.substring(i);
    }


/********************************************************************************************************************************************
                                                                      OSTALE FUNKCIJE
********************************************************************************************************************************************/

    /**
     * Iz niza brez decimalne pike naredi BigDecimal s podanim stevilom decimalnih mest.
     */
public static BigDecimal stringToBigDecimal(String stevilo, int stDecMest)
    throws NumberFormatException
{
    stevilo = stevilo.trim();
    // A point is inserted stDecMest digits from the right: ("12345", 2) gives 123.45, and
    // stDecMest 0 gives "123." with scale 0. There is no zero padding, so a string shorter than
    // stDecMest throws StringIndexOutOfBoundsException.
    BigDecimal bigDecStevilo = new BigDecimal((new StringBuilder()).append(stevilo.substring(0, stevilo.length() - stDecMest)).append(".").append(stevilo.substring(stevilo.length() - stDecMest)).toString());
    return bigDecStevilo;
}


    /**
     * Pretvori niz v formatu yyyy-MM-dd-HH.mm.ss v datum.
     */
    public static java.util.Date stringToDateTime(String datum) throws ParseException {
        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe.
        // Parsing is lenient.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyy-MM-dd-HH.mm.ss");
        return formatter.parse(datum);
    }

    /**
     * Pretvori datum v niz v formatu yyyy-MM-dd-HH.mm.ss.
     */
    public static String dateTimeToString(java.util.Date datum) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
        return formatter.format(datum);
    }


    /**
     * Pretvori vrednost iz XML v ASCII niz podane dolzine.
     *
     * @param niz String
     * @param dolzina int
     * @param format String
     * @return String
     */
    
    public static String vrniXML2ASCII(String niz, int dolzina, String format) {
        return vrniXML2ASCII(niz, dolzina, true, format);
    }
    
    public static String vrniXML2ASCII(String niz, int dolzina, String format, int stDecMest) {
        return vrniXML2ASCII(niz, dolzina, true, format, stDecMest);
    }

    /**
     * "DE" is handled here before delegating, so the "DE" branch of the four-argument overload,
     * which calls back with 2 decimals, cannot loop.
     */
    public static String vrniXML2ASCII(String niz, int dolzina, boolean ostaneNicla, String format, int stDecMest) {
        
        if (format.equals("DE")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return stringDecimalToString(niz.trim(), stDecMest, dolzina);
        }
        else {
            return vrniXML2ASCII(niz, dolzina, ostaneNicla, format);
        }
    }

    /**
     * A null value always yields dolzina blanks. The date formats return their own fixed width and
     * ignore dolzina. An unknown format is treated like "TX".
     */
    public static String vrniXML2ASCII(String niz, int dolzina, boolean ostaneNicla, String format) {
        if (format.equals("TX")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(niz.trim().toUpperCase(), dolzina);
        }

            // "TXDZ" = Text ki mora zadostiti seznamu dovoljenih znakov, drugače se zapiše presledek
        else if (format.equals("TXDZ")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(nadomestiNedovoljeneZnake(niz.trim()), dolzina);
        }
        else if (format.equals("TXIZ")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(nadomestiIzjemeNedovoljeneZnake(niz.trim()), dolzina);
        }
        else if (format.equals("TXCS")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(niz.trim(), dolzina);
        } else if (format.equals("TXRT")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(niz.toUpperCase(), dolzina);
        }else if (format.equals("TXCSRT")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(niz, dolzina);
        }
        else if (format.equals("DT")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return formatDateString(niz.trim());
        }
        else if (format.equals("DTDB2")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return stringDateToDB2Date(niz.trim());
        }

            // "DT*" = YearMonth yyyy-MM format
        else if (format.equals("DT*") || format.equals("DM")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return formatYearMonthString(niz.trim());
        }

            // "DC" = datum in ura
        else if (format.equals("DC")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return formatDateTimeString(niz.trim());
        }

            // "DCD" = datum in ura z mikrosekundami
        else if (format.equals("DCD")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return formatDateTimeStringLong(niz.trim());
        }

            // "IN" = Integer
        else if (format.equals("IN")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            if (ostaneNicla) {
                return stringIntegerToString(niz.trim(), dolzina, true);
            }
            else {
                return stringIntegerToString(niz.trim(), dolzina, false);
            }
        }

            // "IN/VN" = Integer z vodilnimi niclami
        else if (format.equals("IN/VN")) {
            // Long.parseLong throws NumberFormatException on non-digit input, so these
            // fields must hold a number or be blank.
            if (niz == null || niz.trim().equals(""))
                return StringUtil.repeat(" ", dolzina);
            // nicla se zapise kot presledki, razen ce mora nicla ostati
            if (Long.parseLong(niz.trim())==0 && !ostaneNicla)
                return StringUtil.repeat(" ", dolzina);
            else
                return StringUtil.padLeft(niz.trim(), '0', dolzina);
        }

            // "LG/VN" = Long z vodilnimi niclami
        else if (format.equals("LG/VN")) {
            if (niz == null || niz.trim().equals(""))
                return StringUtil.repeat(" ", dolzina);
            // nicla se zapise kot presledki, razen ce mora nicla ostati
            if (Long.parseLong(niz.trim())==0 && !ostaneNicla)
                return StringUtil.repeat(" ", dolzina);
            else
                return StringUtil.padLeft(niz.trim(), '0', dolzina);
        }

        else if (format.equals("DE")) {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return vrniXML2ASCII(niz, dolzina, true, format,2);
        }
        else {
            if (niz == null)
                return StringUtil.repeat(" ", dolzina);
            return StringUtil.padRight(niz.trim().toUpperCase(), dolzina);
        }
    }

    /**
     * Pretvori ASCII niz v vrednost za XML.
     *
     * @param niz String
     * @param format String
     * @param ohraniNiclo boolean ce je true, se za prazno stevilsko vrednost vrne "0"
     * @return String
     */
    public static String vrniASCII2XML(String niz, String format, boolean ohraniNiclo) {
        // ohraniNiclo turns blank IN and INb0 values into "0". For IN/VN and LG/VN only null gives
        // "0"; a blank string comes back as zeros of its own length, "   " giving "000". Other
        // formats fall through unchanged.
        if (ohraniNiclo) {
            if (format.equals("IN")) {
                if (niz==null || niz.trim().equals(""))
                    return ("0");
                return stringToStringInteger(niz.trim());
            }
            // "IN/VN" = Integer z vodilnimi niclami
            if (format.equals("IN/VN")) {
                if (niz==null)
                    return ("0");
                int dolzina = niz.length();
                return StringUtil.padLeft(niz.trim(),'0',dolzina);
              }

            // "LG/VN" = Long z vodilnimi niclami
            if (format.equals("LG/VN")) {
                if (niz==null)
                    return ("0");
                int dolzina = niz.length();
                return StringUtil.padLeft(niz.trim(),'0',dolzina);
            }

              // "INb0" = Integer brez vodilnih nicel
            if (format.equals("INb0")) {
                if (niz==null || niz.trim().equals(""))
                    return ("0");
                return stringToStringIntegerBrezVodilnihNicel(niz.trim());
            }
        }
        return vrniASCII2XML(niz, format);
    }

    public static String vrniASCII2XML(String niz, String format) {

        // A null value yields "" for every format here.
        if (niz == null)
            return "";
        if (format.equals("TX")) {
          return StrinToString(niz.trim());
        }
        else if (format.equals("TXRT")) {
          // presledki na zacetku se ohranijo
          if (niz.trim().equals(""))
            return niz.trim();
          // The value is not trimmed, so leading and trailing spaces reach the XML. An all-blank
          // value becomes empty.
          return StrinToString(niz, false);
        }
        else if (format.equals("TXDZ")) {
            return StrinToString(niz.trim());
        }
        else if (format.equals("TXCSRT")) {
          return StrinToString(niz.trim());
        }
        else if (format.equals("TXUC")) {
            return StrinToString(niz.trim().toUpperCase());
        }
        else if (format.equals("TXIZ")) {
            return StrinToString(niz.trim());
        }
        else if (format.equals("DT")) {
            return niz.trim();
        }
        else if (format.equals("DT*") || format.equals("DM")) {
            return niz.trim();
        }
        else if (format.equals("DTDB2")) {
            return stringDB2DateToDate(niz.trim());
        }
        else if (format.equals("DC")) {
            return stringToStringDateTime(niz.trim());
        }
        else if (format.equals("DCD")) {
            return stringToStringDateTimeLong(niz.trim());
        }
        else if (format.equals("IN")) {
            return stringToStringInteger(niz.trim());
        }
            // "IN/VN" = Integer z vodilnimi niclami
        else if (format.equals("IN/VN")) {
            if (niz.trim().equals(""))
                return niz.trim();
            int dolzina = niz.length();
            // Trimmed spaces come back as leading zeros, so " 42" becomes "042".
            return StringUtil.padLeft(niz.trim(),'0',dolzina);
        }

            // "LG/VN" = Long z vodilnimi niclami
        else if (format.equals("LG/VN")) {
            if (niz.trim().equals(""))
                return niz.trim();
            int dolzina = niz.length();
            return StringUtil.padLeft(niz.trim(),'0',dolzina);
        }
        else if (format.equals("DE")) {
            // Two decimals are the default. The three-argument overload handles "DE" itself, so
            // this does not loop.
            return vrniASCII2XML(niz, format,2);
        }
        else if (format.equals("INb0")) {
            return stringToStringIntegerBrezVodilnihNicel(niz.trim());
        }
        else {
            // An unknown format returns the value untouched, neither trimmed nor escaped.
            return (niz);
        }
    }

    public static String vrniASCII2XML(String niz, String format, int stDecMest) {
        if (niz == null)
            return "";
        if (format.equals("DE")) {
            return stringToStringDecimal(niz.trim(), stDecMest);
        }
        else {
            return vrniASCII2XML(niz,format);
        }
    }


    /**
     * Preveri pravilnost formata za string s podatkom v xml
     *
     * @param niz String
     * @param format String
     * @return boolean
     */
    public static boolean kontrolaFormataXML2ASCII(String niz, String format) {
        // Only DT and IN are checked; every other format passes.
        if (format.equals("DT")) {
            if (!Datum.isValidDate(niz.trim())) {
                return false;
            }
            return true;
        }
        if (format.equals("IN")) {
            if (!NumberUtil.isDigits(niz.trim())) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Vrne string v katerem pravilne znake pusti, ostale zapise kot presledek
     * @param niz String
     * @return String
     */
    public static String nadomestiNedovoljeneZnake(String niz) {
        if (niz != null) {
            for (int ii = 0; ii < niz.length(); ii++) {
                // Every replaced character is appended once to the static nadomesceniZnaki.
                // Nothing here clears it, so it accumulates over all calls of both methods.
                if (znakiVsi.indexOf(niz.substring(ii, ii + 1)) == -1) {
                  // zbiram nadomescene znake
                  if (nadomesceniZnaki.indexOf(niz.substring(ii,ii+1)) == -1)
                    nadomesceniZnaki = nadomesceniZnaki + niz.substring(ii,ii+1);
                  // The replacement is one for one, so the length and the loop index stay aligned.
                  // Characters are tested per UTF-16 unit, so a character outside the BMP becomes
                  // two spaces.
                  niz = (niz.substring(0, ii)) + (" ") + (niz.substring(ii + 1, niz.length()));
                }
            }
        }
        return niz;
    }

    public static String nadomestiIzjemeNedovoljeneZnake(String niz) {
        if (niz != null) {
            for (int ii = 0; ii < niz.length(); ii++) {
                if (znakiVsi.indexOf(niz.substring(ii, ii + 1)) == -1) {
                  boolean nadomesti=true; 
                  // poisci ce je izjema 
                  for (int zz=0; zz < znakiIzjeme.length; zz++) {
                    // An exception character is replaced by its code, so the string grows: "5µg"
                    // becomes "5&Mg". The index then skips the inserted characters, and setting zz
                    // ends the search.
                    if ((znakiIzjeme[zz][0] +"").trim().equals(niz.substring(ii, ii +1)) ){
                      // nastavi ustrezno kodo izjeme
                      niz = (niz.substring(0, ii)) + ((znakiIzjeme[zz][1] +"").trim()) +
                          (niz.substring(ii + 1, niz.length()));
                      // preskoci vstavljene znake
                      ii = ii + ((znakiIzjeme[zz][1] +"").trim()).length()-1;
                      // iz zanke for
                      zz = znakiIzjeme.length;
                      nadomesti=false;
                    }
                  }
                  if (nadomesti) {
                    // zbiram nadomescene znake
                    if (nadomesceniZnaki.indexOf(niz.substring(ii,ii+1)) == -1)
                      nadomesceniZnaki = nadomesceniZnaki + niz.substring(ii,ii+1);
                    //nastavi presledek
                    niz = (niz.substring(0, ii)) + (" ") + (niz.substring(ii + 1, niz.length()));
                  }
                }
            }
        }
        return niz;
    }
}
