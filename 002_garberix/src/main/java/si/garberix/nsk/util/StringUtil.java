/*
 * Static string helpers with no shared state; the private constructor keeps the class from being
 * instantiated. repeat underlies padLeft and padRight, and replace underlies formatedToNumber. The
 * other helpers cover trimming, number formatting with '.' for thousands and ',' for decimals, and
 * per-character code remapping.
 */
package si.garberix.nsk.util;

public class StringUtil {

  private StringUtil() { }
  
  /**
   * Returns null for a null string or a negative count, and "" for an empty string or a zero
   * count. Otherwise it joins count copies, e.g. ("ab", 3) gives "ababab", in a buffer sized up
   * front to the final length.
   */
  public static String repeat(String s, int count) {
  	if (s == null || count < 0) {
  		return null;
  	}
  	
  	if (s.length() == 0 || count == 0) {
  		return "";
  	}
  	StringBuffer result = new StringBuffer(s.length() * count);
  	
  	for (int j = 0 ; j < count ; j++) {
  		result.append(s);
  	}
  	return result.toString();

  }
  
  /**
   * Char version with the same count rules.
   */
  public static String repeat(char c, int count) {
  	if (count < 0) {
  		return null;
  	}
  	
  	if (count == 0) {
  		return "";
  	}
  	StringBuffer result = new StringBuffer(count);
  	for (int j = 0 ; j < count ; j++) {
  		result.append(c);
  	}
  	return result.toString();
  }
  
  /**
   * These overloads pad with spaces or pad the decimal form of an int, then delegate to the full
   * padLeft.
   */
  public static String padLeft(String s, int finalLength) {
    return padLeft(s, ' ', finalLength);
  }


  public static String padLeft(int value, int finalLength) {
    return padLeft("" + value, ' ', finalLength);
  }
  
  public static String padLeft(int value, char padChar, int finalLength) {
    return padLeft("" + value, padChar, finalLength);
  }  

  /**
   * Returns null for null, and the string itself when it already has finalLength characters or
   * more, so nothing is ever cut. Example: ("7", '0', 2) gives "07".
   */
  public static String padLeft(String s, char padChar, int finalLength) {
    if (s == null) {
      return null;
    }
    if (s.length() >= finalLength) {
      return s;
    }
    return repeat(padChar, finalLength - s.length()) + s;
  }

  public static String padRight(String s, int finalLength) {
    return padRight(s, ' ', finalLength);
  }

  public static String padRight(int value, int finalLength) {
    return padRight("" + value, ' ', finalLength);
  }  
  
  public static String padRight(int value, char padChar, int finalLength) {
    return padRight("" + value, padChar, finalLength);
  }  
  
  /**
   * Mirror of padLeft that puts the fill characters after the text, with the same null and length
   * rules.
   */
  public static String padRight(String s, char padChar, int finalLength) {
    if (s == null) {
      return null;
    }
    if (s.length() >= finalLength) {
      return s;
    }
    return s + repeat(padChar, finalLength - s.length());
  }


  // Negative length cuts that many characters off the end instead.
  public static String right(String s, int length) {

    // Examples: ("abcdef", 2) gives "ef", ("abcdef", -2) gives "abcd", ("ab", -5) gives "" and
    // ("ab", 5) gives "ab".
    if (s == null) {
      return null;
    }

    if ((length < 0) && (s.length() <= (-length))) {
      return "";
    }

    if (s.length() <= length) {
      return s;
    }

    if (length < 0) {
      return s.substring(0, (s.length() +length));
    } else {
      return s.substring(s.length() -length);
    }
  }

  public static String replace(String s, String findStr, String replaceStr) {
    int pos;

    pos = 0;
    // After each match the search resumes just past the inserted text, so a replacement that
    // contains findStr is not scanned again. Example: ("1.234.567", ".", "") gives "1234567".
    while (0 <= (pos = s.indexOf(findStr, pos))) {

      s = s.substring(0, pos)
          +replaceStr
          +s.substring(pos +findStr.length());

      pos += replaceStr.length();
    }

    return s;

  }

  /**
   * Lowercases each uppercase letter that directly follows an uppercase letter in the original
   * text. So "ABC DEF" becomes "Abc Def" and "McDONALD" becomes "McDonald".
   */
  public static String toMixedCase(String s) {

    StringBuffer result = new StringBuffer();
    boolean lastWasUpper = false;

    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      boolean isUpper = Character.isUpperCase(ch);
      if (lastWasUpper && isUpper) {
        result.append(Character.toLowerCase(ch));
      } else {
        result.append(ch);
      }
      lastWasUpper = isUpper;
    }

    return result.toString();

  }

  /**
   * Returns newItem alone when base is null or empty, e.g. ("a", "b", ",") gives "a,b" and ("",
   * "b", ",") gives "b".
   */
  public static String extendDelimited( String base, String newItem, String delimiter )
  {
    if ( ( base != null ) && ( !base.equals( "" ) ) )
      return base + delimiter + newItem;
    else
      return newItem;
  }

  /**
   * Each conv method walks a copy of the text and compares each character's numeric code with a
   * fixed case table, writing the mapped code in place. Characters with no case stay unchanged.
   * Each position is examined once, so a replaced character is not mapped again.
   */
  public static String conv852to1250( String s )
  {
    StringBuffer sb = new StringBuffer( s );

    for (int i=0;i<sb.length();i++) {
      switch ( sb.charAt( i ) - '\0' ) {
      case 231: sb.setCharAt(i,(char)(353+'\0')); break;
      case 166: sb.setCharAt(i,(char)(381+'\0')); break;
      case 167: sb.setCharAt(i,(char)(382+'\0')); break;
      case 378: sb.setCharAt(i,(char)(269+'\0')); break;
      case 263: sb.setCharAt(i,(char)(352+'\0')); break;
      case 172: sb.setCharAt(i,(char)(268+'\0')); break;
      default : break;


      }
    }
    return sb.toString();

  }

  /**
   * Same in-place lookup with its own table; several source codes map to one target, so the result
   * cannot be turned back uniquely.
   */
  public static String conv437to1250( String s )
  {
    StringBuffer sb = new StringBuffer( s );

    for (int i=0;i<sb.length();i++) {
      switch ( sb.charAt( i ) - '\0' ) {
      case  64: sb.setCharAt(i,(char)(381+'\0')); break;
      case  96: sb.setCharAt(i,(char)(381+'\0')); break;
      case 142: sb.setCharAt(i,(char)(381+'\0')); break;
      case 166: sb.setCharAt(i,(char)(381+'\0')); break;
      case  91: sb.setCharAt(i,(char)(352+'\0')); break;
      case 123: sb.setCharAt(i,(char)(352+'\0')); break;
      case 153: sb.setCharAt(i,(char)(352+'\0')); break;
      case 126: sb.setCharAt(i,(char)(268+'\0')); break;
      case 200: sb.setCharAt(i,(char)(268+'\0')); break;
      case 172: sb.setCharAt(i,(char)(268+'\0')); break;
      case  93: sb.setCharAt(i,(char)(262+'\0')); break;
      case  94: sb.setCharAt(i,(char)(268+'\0')); break;
      case  92: sb.setCharAt(i,(char)(272+'\0')); break;
      case 263: sb.setCharAt(i,(char)(262+'\0')); break;
      case 353: sb.setCharAt(i,(char)(352+'\0')); break;
      case 382: sb.setCharAt(i,(char)(381+'\0')); break;
      case 269: sb.setCharAt(i,(char)(268+'\0')); break;
      case 273: sb.setCharAt(i,(char)(272+'\0')); break;
      }
    }

    return sb.toString();

  }

  /**
   * Same pattern; the target codes are written as octal literals.
   */
  public static String conv1250to437( String s )
  {
    StringBuffer sb = new StringBuffer( s );

    for (int i=0;i<sb.length();i++) {
      switch ( sb.charAt( i ) - '\0' ) {
      case 352: sb.setCharAt(i,(char)(0133+'\0')); break;
      case 353: sb.setCharAt(i,(char)(0133+'\0')); break;
      case 262: sb.setCharAt(i,(char)(0135+'\0')); break;
      case 263: sb.setCharAt(i,(char)(0135+'\0')); break;
      case 381: sb.setCharAt(i,(char)(0100+'\0')); break;
      case 382: sb.setCharAt(i,(char)(0100+'\0')); break;
      case 268: sb.setCharAt(i,(char)(0136+'\0')); break;
      case 269: sb.setCharAt(i,(char)(0136+'\0')); break;
      case 272: sb.setCharAt(i,(char)(0134+'\0')); break;
      case 273: sb.setCharAt(i,(char)(0134+'\0')); break;

      }
    }

    return sb.toString();

  }

  /**
   * Same pattern with its own table.
   */
  public static String conv1250to852( String s )
  {
    StringBuffer sb = new StringBuffer( s );

    for (int i=0;i<sb.length();i++) {
      switch ( sb.charAt( i ) - '\0' ) {
      case 196: sb.setCharAt(i,(char)(381+'\0')); break;
      case 215: sb.setCharAt(i,(char)(381+'\0')); break;
      case  64: sb.setCharAt(i,(char)(381+'\0')); break;
      case  96: sb.setCharAt(i,(char)(381+'\0')); break;

      case 220: sb.setCharAt(i,(char)(352+'\0')); break;
      case  91: sb.setCharAt(i,(char)(352+'\0')); break;

      case 258: sb.setCharAt(i,(char)(262+'\0')); break;
      case  93: sb.setCharAt(i,(char)(262+'\0')); break;

      case 336: sb.setCharAt(i,(char)(352+'\0')); break;
      case 352: sb.setCharAt(i,(char)(262+'\0')); break;

      case  94: sb.setCharAt(i,(char)(268+'\0')); break;
      case 340: sb.setCharAt(i,(char)(268+'\0')); break;

      case 173: sb.setCharAt(i,(char)(272+'\0')); break;
      case 273: sb.setCharAt(i,(char)(272+'\0')); break;
      case  92: sb.setCharAt(i,(char)(272+'\0')); break;

      case 9562: sb.setCharAt(i,(char)(268+'\0')); break;

      }
    }

    return sb.toString();

  }

  // Formats a number with '.' as thousands separator and ',' as decimal separator.
  public static String toFormatedNumber( Number num, int dec )
  {
       String zn_final="";
       // Fifty zeros supply the decimal padding, so a dec above 50 makes substring throw.
       String zeros = repeat("0",50);
       String zn1 = num.toString();
       String minus = "";
       int poz,s,d;

       // The sign is split off and restored at the end so it does not count as a digit in the
       // grouping.
       if (zn1.substring(0,1).equals("-")) {
          minus=zn1.substring(0,1);
          zn1 = zn1.substring(1,zn1.length());
       }
       poz = zn1.indexOf(".");
       if (poz==-1)
          poz = zn1.length();

       // Integer digits are grouped from the right: s leading digits form a shorter first group,
       // then d groups of three follow with '.' between them. Example: "1234567" has d 2 and s 1,
       // giving "1.234.567". Three digits or fewer are copied unchanged.
       if (poz>3) {
          String zn2 = zn1.substring(0,poz);
          d = zn1.substring(0,poz).length()/3;
          s=(zn2.substring(0,poz).length()-(d*3));
          if (s!=0)
             zn_final=zn2.substring(0,s);
          for (int i=0;i<d;i++) {
            if(zn_final.length()>0)
               zn_final = zn_final + "." + zn2.substring(s+i*3,s+(i+1)*3);
            else
               zn_final = zn2.substring(s+i*3,s+(i+1)*3);
          }
       } else
         zn_final=zn1.substring(0,poz);

       // Decimals are cut to dec digits, not rounded, or padded with zeros. So 1234567.891 with
       // dec 2 gives "1.234.567,89" and 1234 with dec 2 gives "1.234,00". A dec of 0 or less drops
       // the fraction.
       if (dec>0) {
           if (poz==zn1.length())
              zn_final=zn_final+","+zeros.substring(0,dec);
           else if (poz+dec>=zn1.length()) {
               int z = dec-(zn1.length()-(poz+1));
               zn_final=zn_final+","+zn1.substring(poz+1,zn1.length())+zeros.substring(0,z);
           } else {
             zn_final=zn_final+","+zn1.substring(poz+1,poz+(1+dec));
           }
       }
       zn_final = minus + zn_final;
       return zn_final;
  }

  public static String formatedToNumber( String str ) {
      String s,s1;

      // Dots are removed before commas become dots; otherwise the new decimal point would be
      // removed too. Example: "1.234,56" gives "1234.56".
      s  = replace( str, ".", "" );
      s1 = replace( s, ",", "." );
      return s1;
  }

  public static String decPointToComma( String str )
  {
    // Only the first '.' becomes ',', e.g. "1.5" gives "1,5".
    int poz = str.indexOf( "." );
    if ( poz != -1 ) {
      StringBuffer sb = new StringBuffer( str );
      sb.setCharAt(poz,',');
      return sb.toString();
    } else {
      return str;
    }
  }

  /**
   * Only the space character is trimmed, not tabs or other whitespace; an all-space string gives
   * "".
   */
  public static String trimRight( String s ) {

    int len = s.length();

    while ( ( len != 0 ) && ( s.charAt( len - 1 ) == ' ' ) ) len--;

    if ( len == 0 ) {
      return "";
    } else {
      return s.substring(0,len);
    }
  }

  /**
   * Same space-only rule, applied from the left.
   */
  public static String trimLeft( String s ) {
    int i = 0;

    while ( ( i != s.length() ) && ( s.charAt( i ) == ' ' ) ) i++;

    if ( i == s.length() ) {
      return "";
    } else {
      return s.substring( i );
    }
  }

}
