package si.garberix.nsk.util;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ResourceBundle;

/**
 * Pomozni razredi in metode.
 */
public class Util {
	private static Font defaultFont = null;

	private Util() {
	}

	// Prijateljska metoda pri primerjanju objektov ki vkljucuje pogoj za 'null'.
	// 'Null' je enako 'null'. (=null se nikoli enako).
	public static boolean equals(Object obj1, Object obj2) {
		// Two nulls are equal; null is never equal to a non-null value.
		return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
	}

	// Osnovna pretvorba nizov v cela in realna stevila.
	// Privzeto vrne vrednosti '0', '0L', '+0.0', 'false' v primeru napake

	public static int to_int(String s) {
		return to_int(s, 0, 10);
	}

	public static int to_int(String s, int errorVal) {
		return to_int(s, errorVal, 10);
	}

	public static int to_int(String s, int errorVal, int radix) {
		if (s == null || s.length() == 0)
			return errorVal;
		// Removes one leading '+', so "+12" gives 12; "++1", values outside int range and an empty
		// string give errorVal.
		if (s.charAt(0) == '+')
			s = s.substring(1);
		try {
			return Integer.parseInt(s, radix);
		} catch (NumberFormatException e) {
			return errorVal;
		}
	}

	public static long to_long(String s) {
		return to_long(s, 0L, 10);
	}

	public static long to_long(String s, int errorVal) {
		return to_long(s, errorVal, 10);
	}

	public static long to_long(String s, long errorVal, int radix) {
		if (s == null || s.length() == 0)
			return errorVal;
		if (s.charAt(0) == '+')
			s = s.substring(1);
		try {
			return Long.parseLong(s, radix);
		} catch (NumberFormatException e) {
			return errorVal;
		}
	}

	public static double to_double(String s) {
		return to_double(s, 0.0);
	}

	public static double to_double(String s, double errorVal) {
		if (s == null || s.length() == 0)
			return errorVal;
		if (s.charAt(0) == '+')
			s = s.substring(1);
		try {
			// Double.valueOf also accepts "NaN" and "Infinity".
			return Double.valueOf(s).doubleValue();
		} catch (NumberFormatException e) {
			return errorVal;
		}
	}

	public static boolean to_boolean(String s) {
		return to_boolean(s, false);
	}

	public static boolean to_boolean(String s, boolean defaultValue) {
		if (s == null || s.length() == 0)
			return defaultValue;
		// Comparison ignores case; text that is in neither list returns the default, not false.
		s = s.toUpperCase();
		if (s.equals("TRUE") || s.equals("1") || s.equals("YES") || s.equals("Y") ||
				s.equals("ON"))
			return true;
		if (s.equals("FALSE") || s.equals("0") || s.equals("NO") || s.equals("N") ||
				s.equals("OFF"))
			return false;
		return defaultValue;
	}

	// Sprememba velikosti elementov primitivnih tabel.
	public static boolean[] resizeBooleanArray(boolean[] array, int newSize) {
		return (boolean[]) resizeArray(array, newSize);
	}

	public static byte[] resizeByteArray(byte[] array, int newSize) {
		return (byte[]) resizeArray(array, newSize);
	}

	public static char[] resizeCharArray(char[] array, int newSize) {
		return (char[]) resizeArray(array, newSize);
	}

	public static short[] resizeShortArray(short[] array, int newSize) {
		return (short[]) resizeArray(array, newSize);
	}

	public static int[] resizeIntArray(int[] array, int newSize) {
		return (int[]) resizeArray(array, newSize);
	}

	public static long[] resizeLongArray(long[] array, int newSize) {
		return (long[]) resizeArray(array, newSize);
	}

	public static float[] resizeFloatArray(float[] array, int newSize) {
		return (float[]) resizeArray(array, newSize);
	}

	public static double[] resizeDoubleArray(double[] array, int newSize) {
		return (double[]) resizeArray(array, newSize);
	}

	public static Object resizeArray(Object array, int newSize) {
		if (array == null)
			return null;
		// A non-array argument throws instead of returning null.
		if (!array.getClass().isArray())
			throw new ArrayStoreException();
		int oldSize = Array.getLength(array);
		// The same size returns the very same array. Otherwise a new array is made: truncated, or
		// padded with 0/false. A negative size throws NegativeArraySizeException.
		if (oldSize == newSize)
			return array;
		Object newArray =
				Array.newInstance(array.getClass().getComponentType(), newSize);
		System.arraycopy(array, 0, newArray, 0, Math.min(oldSize, newSize));
		return newArray;
	}

	/**
	 * Pretvori vrednost v heksadecimalno predstavitev
	 * 
	 * @param n      int stevilo, ki ga zelimo pretvoriti
	 * @param digits int dolzina rezultata
	 * @return String heksadecimalna predstavitev stevila
	 */
	public static String toHexString(int n, int digits) {
		// Integer.toHexString gives two's-complement digits for negative numbers, e.g. -1 gives
		// "ffffffff".
		return StringUtil.right(StringUtil.padLeft(Integer.toHexString(n), '0', digits), digits).toUpperCase();
	}

	/**
	 * Preveri ali je znak lahko ASCII digit.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	public static boolean isASCIIDigit(char ch) {
		return '0' <= ch && ch <= '9';
	}

	/**
	 * Preveri ali je znak lahko ASCII letter.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	public static boolean isASCIILetter(char ch) {
		return isASCIIUpperCase(ch) || isASCIILowerCase(ch);
	}

	/**
	 * Preveri ali je znak lahko ASCII upper case letter.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	public static boolean isASCIIUpperCase(char ch) {
		// Besides A-Z, the letters Š Đ Č Ć Ž are also accepted, so this is wider than plain ASCII.
		return 'A' <= ch && ch <= 'Z' || isASCIISLOUpperCase(ch);
	}

	/**
	 * Preveri ali je znak lahko ASCII lower case letter.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	public static boolean isASCIILowerCase(char ch) {
		return 'a' <= ch && ch <= 'z' || isASCIISLOLowerCase(ch);
	}

	/**
	 * Preveri ali je znak lahko ISO-8859-2 upper case letter.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	private static boolean isASCIISLOUpperCase(char ch) {
		return ch == 'Š' || ch == 'Đ' || ch == 'Č' || ch == 'Ć' || ch == 'Ž';
	}

	/**
	 * Preveri ali je znak lahko ISO-8859-2 lower case letter.
	 * 
	 * @param ch char
	 * @return boolean
	 */
	private static boolean isASCIISLOLowerCase(char ch) {
		return ch == 'š' || ch == 'đ' || ch == 'č' || ch == 'ć' || ch == 'ž';
	}

	//---------------------------------------------------------------------
	// Primerjava razlicic oblike 'MAJOR.MINOR[.REV_A...]'
	// Deli se primerjajo po vrsti od leve proti desni.

	/**
	 * 
	 * @param versionA java.lang.String prva razlicica
	 * @param versionB java.lang.String druga razlicica
	 * @return int negativna: prva je starejsa druge<br>
	 *         nic: prva in druga sta enaki<br>
	 *         pozitivna: prva je novejsa od druge
	 */
	public static int compareDottedVersions(String versionA, String versionB) {
		// Returns only -1, 0 or 1, and 0 when either side is null. Parts are compared as numbers,
		// so "1.10" is newer than "1.9"; a part that is not a number counts as 0.
		if (versionA == null || versionB == null || versionA.equals(versionB))
			return 0;
		// Underscores act as separators, so "1.8.0_292" is compared as 1.8.0.292.
		versionA = versionA.replace('_', '.');
		versionB = versionB.replace('_', '.');
		while (versionA.length() > 0 && versionB.length() > 0) {
			int pos, na, nb;
			if ((pos = versionA.indexOf('.')) < 0) {
				na = to_int(versionA);
				versionA = "";
			}
			else {
				na = to_int(versionA.substring(0, pos));
				versionA = versionA.substring(pos + 1);
			}
			if ((pos = versionB.indexOf('.')) < 0) {
				nb = to_int(versionB);
				versionB = "";
			}
			else {
				nb = to_int(versionB.substring(0, pos));
				versionB = versionB.substring(pos + 1);
			}

			if (na < nb)
				return -1;
			if (na > nb)
				return 1;
		}
		// When all shared parts are equal, the longer version is newer: "1.8.0" against "1.8"
		// gives 1, although both mean the same release.
		if (versionA.length() == 0 && versionB.length() == 0)
			return 0;
		if (versionA.length() == 0)
			return -1;
		return 1;
	}

	public static int compareJavaVersion(String version) {
		return compareDottedVersions(System.getProperty("java.version"), version);
	}


	//---------------------------------------------------------------------
	// Z uporabo system.properties

	/**
	 * Vrne vrstico prekinitev na tekucem racunalniku.
	 * 
	 * @return java.lang.String
	 */
	public static String eol() {
		String line_separator = System.getProperty("line.separator");
		// The fallback is used only when the property is missing.
		if (line_separator != null)
			return line_separator;

		// Fallback
		if (Util.isMacClassic()) {
			return "\r";
		}
		else if (Util.isWindows()) {
			return "\r\n";
		}
		else {
			return "\n";
		}
	}

	public static boolean isOS2() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("OS/2") >= 0;
	}

	public static boolean isWindows() {
		String os_version = System.getProperty("os.name");
		// Matches "Windows " with a trailing space.
		return os_version != null && os_version.indexOf("Windows ") >= 0;
	}

	public static boolean isMac() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("Mac ") >= 0;
	}

	public static boolean isMacOSX() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("Mac OS X") >= 0;
	}

	public static boolean isMacClassic() {
		// isMac is also true on Mac OS X, so OS X has to be excluded here.
		return isMac() && !isMacOSX();
	}

	public static boolean isHPUX() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("HP-UX") >= 0;
	}

	public static boolean isLinux() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("Linux") >= 0;
	}

	public static boolean isSunOS() {
		String os_version = System.getProperty("os.name");
		return os_version != null && os_version.indexOf("SunOS") >= 0;
	}

	public static boolean isNetscape() {
		String java_vendor = System.getProperty("java.vendor");
		return java_vendor != null && java_vendor.indexOf("Netscape") >= 0;
	}

	public static boolean isSunVendor() {
		String java_vendor = System.getProperty("java.vendor");
		return java_vendor != null &&
				(java_vendor.indexOf("Sun ") >= 0 || java_vendor.indexOf("Symantec ") >= 0);
	}

	/**
	 * Vrne tekst, ki predstavlja ime standardnega fonta.
	 * 
	 * @return java.lang.String
	 */
	public static String defaultFontName() {
		if (isWindows())
			return "Dialog";
		else
			return "SansSerif";
	}

	/**
	 * Vrne velikost standardnega fonta.
	 * 
	 * @return int
	 */
	public static int defaultFontSize() {
		if (isWindows())
			return 11;
		if (isHPUX())
			return 9;
		return 10;
	}

	public static Font defaultFont() {
		// The first call fixes the font for the rest of the run; later changes to size or name
		// rules have no effect.
		if (defaultFont == null)
			defaultFont = new Font(defaultFontName(), Font.PLAIN, defaultFontSize());
		return defaultFont;
	}


	//---------------------------------------------------------------------

	/**
	 * Iz razreda bundle-a vrne del imena razreda od prvega podcrtaja
	 * za zadnjo piko naprej. Ce podcrtaja ni, vrne prazen niz. Primer:
	 * si.garberix.nsk.Txt_sl_SI vrne "_sl_SI"
	 *
	 */
	public static String getBundleSuffix(ResourceBundle bundle) {
		String className = bundle.getClass().getName();
		int pos = className.lastIndexOf('.');
		if (pos < 0)
			pos = 0;
		// The underscore is looked for only after the last dot, so underscores in the package name
		// are ignored.
		pos = className.indexOf('_', pos);
		if (pos < 0)
			return "";
		return className.substring(pos);
	}

	/**
	 * Zaspi program za stevilo milisekund.
	 * 
	 * @param millis long stevilo zaspanih milisekund
	 * @return true ce je bilo zaspanje neprekinjeno,<br>
	 *         false v nasprotnem primeru
	 */
	public static boolean sleep(long millis) {
		try {
			Thread.sleep(millis);
			return true;
		} catch (InterruptedException e) {
			// Thread.sleep clears the interrupt flag when it throws, and it is not set again here.
			return false;
		}
	}

	/**
	 * Sprehodi se skozi vrsto nadrazredov (do razreda Object) in primerja
	 * vrednosti vseh polj razredov.
	 * 
	 */
	public static boolean equalFields(Object a, Object b) {
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		Class currentClass = a.getClass();
		if (currentClass != b.getClass())
			return false;
		// Only classes of exactly the same type can match. Fields of Object itself are never
		// compared, and static fields are compared too.
		do {
			Field[] fields = currentClass.getDeclaredFields();
			AccessibleObject.setAccessible(fields, true);
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				try {
					if (!equals(field.get(a), field.get(b)))
						return false;
				} catch (Exception e) {
					// A field that cannot be read is printed and skipped, so it never counts as a
					// difference.
					e.printStackTrace();
				}
			}
			currentClass = currentClass.getSuperclass();
		} while (currentClass != null && currentClass != Object.class);
		return true;
	}

	/**
	 * Postavi dialog na sredino lastnika.
	 * 
	 */
	public static void centerDialogInParent(Dialog dialog) {
		positionDialogRelativeToParent(dialog, 0.5, 0.5);
	}

	public static void centerDialogInParent(Dialog dialog, Container parent) {
		positionDialogRelativeToParent(dialog, 0.5, 0.5, parent);
	}

	/**
	 * Premika dialog po vsebniku lastnika po relativnih procentih
	 * razdalje.
	 *
	 */
	public static void positionDialogRelativeToParent(Dialog dialog,
	                                                  double horizontalPercent,
	                                                  double verticalPercent) {
		Container parent = dialog.getParent();
		positionDialogRelativeToParent(dialog, horizontalPercent, verticalPercent,
				parent);
	}

	public static void positionDialogRelativeToParent(Dialog dialog,
	                                                  double horizontalPercent,
	                                                  double verticalPercent,
	                                                  Container parent) {
		// Velikost dialoga
		Dimension d = dialog.getSize();

		// Pri 0 je desni rob dialoga na levem robu lastnika,
		// pri 1 je levi rob dialoga na desnem robu lastnika
		Dimension p = parent.getSize();
		// The origin is one dialog width left of and one dialog height above the parent, over a
		// span of dialog plus parent size. Example: parent x=100, width 400, dialog width 200
		// gives baseX=-100 and w=600; at 0.5, x=200, so the dialog covers 200..400 around the
		// parent centre at 300.
		int baseX = parent.getX() - d.width;
		int baseY = parent.getY() - d.height;
		int w = d.width + p.width;
		int h = d.height + p.height;

		int x = baseX + (int) (horizontalPercent * w);
		int y = baseY + (int) (verticalPercent * h);

		// Ne premakni iz vidne povrsine ekrana
		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		x = Math.min(x, s.width - d.width);
		// Applied after the right-edge limit, so a dialog wider than the screen is aligned to the
		// left edge.
		x = Math.max(x, 0);
		y = Math.min(y, s.height - d.height);
		y = Math.max(y, 0);

		// Postavi dialog
		dialog.setBounds(x, y, d.width, d.height);
	}

	public static void initPozicijaDLG(Dialog dialog, int tip) {
		Container parent = dialog.getParent();
		initPozicijaDLG(dialog, tip, parent);
	}

	public static void initPozicijaDLG(Dialog dialog, int tip,
	                                   Container parent) {
		// Makes a null parent fail right here with a NullPointerException.
		parent.getClass();

		if (tip == 1) {
			dialog.setLocation((int) parent.getLocation().getX() + 12, (int) parent.getLocation().getY() + 40);
		}

		// Any tip other than 1 or 2 leaves the dialog where it is.
		if (tip == 2) {
			dialog.setLocation((int) parent.getLocation().getX() + 12, (int) parent.getLocation().getY() + 22);
		}
	}

	public static Color defaultColor(int color) {

		Color defaultColor = null;

		if (color == 1) {
			defaultColor = new Color(112, 112, 145);
		}
		else {
			// Every value other than 1 gives black. A new Color is made on each call.
			defaultColor = new Color(0, 0, 0);
		}

		return defaultColor;

	}

	public static BigDecimal to_BigDecimal(String s) {
		// -1 is the error value when none is given.
		return to_BigDecimal(s, new BigDecimal(-1.0));
	}

	public static BigDecimal to_BigDecimal(String s, BigDecimal errorVal) {
		try {
			// Goes through the shortest decimal form of the double, so "0.1" gives 0.1. Only
			// NumberFormatException falls back to errorVal.
			return BigDecimal.valueOf(Double.parseDouble(StringUtil.formatedToNumber(s)));
		} catch (NumberFormatException e) {
			return errorVal;
		}
	}
}
