package si.garberix.nsk.util;

import org.apache.commons.lang3.math.NumberUtils;

public class NumberUtil {

  private NumberUtil() { }

  /** True only for a non-empty string of digits. */
  public static boolean isDigits(String s) {
  	return NumberUtils.isDigits(s);
  }
}
