/*
 * Static helpers with no instances, since the constructor is private. Dialogs are placed relative
 * to a parent and kept on screen. Platform and vendor checks read system properties, and they
 * choose the default font and the line separator. Lenient parsers turn strings into numbers or
 * booleans and return a fallback instead of throwing; compareDottedVersions reuses to_int on each
 * segment. Reflection compares objects field by field and resizes arrays of any component type.
 * Shared state is limited to the lazily cached default font and the cached Object class used by
 * equalFields.
 */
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

public class Util
{
  private Util ()
  {
    
  }

  // Za postavitev oken nadzornih obrazcev jih je treba postaviti v ustrezno
  // lego na zaslonu.
  public static void centerDialogInParent (Dialog dialog, Container parent)
  {
    // Fractions 0.5 and 0.5 place the dialog's centre over the parent's centre (see
    // positionDialogRelativeToParent).
    positionDialogRelativeToParent (dialog, .5, .5, parent);
  }

  public static void centerDialogInParent (Dialog dialog)
  {
    positionDialogRelativeToParent (dialog, .5, .5);
  }

  static Class classForName (String className)
  {
    try {
      // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError, so
      // callers need no try block.
      return Class.forName (className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }

  // Primerja dve verziji, sestavljeni iz številk, ločenih s '.' ali '_',
  // po številčnem vrstnem redu (npr. verziji Jave).
  public static int compareDottedVersions (String a, String b)
  {
    // A null on either side counts as equal, as do identical strings.
    if (a == null || b == null || a.equals (b))
      return 0;
    a = a.replace ('_', '.');
    b = b.replace ('_', '.');
    while (a.length () > 0 && b.length () > 0) {
      int i = a.indexOf ('.');
      int na;
      if (i < 0) {
        na = to_int (a);
        a = "";
      }
      else {
        na = to_int (a.substring (0, i));
        a = a.substring (i+1);
      }
      i = b.indexOf ('.');
      int nb;
      if (i < 0) {
        nb = to_int (b);
        b = "";
      }
      else {
        nb = to_int (b.substring (0, i));
        b = b.substring (i+1);
      }
      if (na < nb)
        return -1;
      else if (na > nb)
        return 1;
    }
    // All compared segments were equal, so the side with segments left over is greater: "1.8" vs
    // "1.8.0" returns -1.
    if (a.length () == 0 && b.length () == 0)
      return 0;
    else if (a.length () == 0)
      return -1;
    else
      return 1;
  }

  public static int compareJavaVersion (String jver)
  {
    // Positive if the running Java is newer than jver, negative if older; a missing java.version
    // property yields 0.
    return compareDottedVersions (System.getProperty ("java.version"), jver);
  }

  public static Color defaultColor (int color_type)
  {
    // Type 1 has its own colour; any other type yields black.
    switch (color_type) {
      case 1:
        return new Color (112, 112, 145);
      default:
        return new Color (0, 0, 0);
    }
  }

  private static Font defaultFont = null;

  // Vrne privzeto pisavo, ustvarjeno ob prvem klicu.
  public static Font defaultFont ()
  {
    // Built on the first call and then reused, so later changes to the platform checks do not
    // affect the returned font; style 0 is Font.PLAIN.
    if (defaultFont == null) {
      defaultFont = new Font (defaultFontName (), 0, defaultFontSize ());
    }
    return defaultFont;
  }

  public static String defaultFontName ()
  {
    if (isWindows()) {
      return "Dialog";
    }
    else {
      return "SansSerif";
    }
  }

  public static int defaultFontSize ()
  {
    if (isWindows()) {
      return 11;
    }
    else if (isHPUX ()) {
      return 9;
    }
    else {
      return 10;
    }
  }

  public static String eol ()
  {
    String line_separator = System.getProperty ("line.separator");
    // The property is normally set; the OS checks are only a fallback when it is absent.
    if (line_separator != null)
      return line_separator;
    else if (isMacClassic())
      return "\r";
    else if (isWindows())
      return "\r\n";
    else
      // Privzeto je Unix
      return "\n";
  }

  // Preveri enakost vseh deklariranih polj objektov, tudi polj nadrazredov.
  static Class objectClass;

  public static boolean equalFields (Object o_1, Object o_2)
  {
    // The same reference, including both null, is equal; exactly one null is not.
    if (o_1 == o_2)
      return true;
    else if (o_1 == null || o_2 == null)
      return false;

    Class class_1 = o_1.getClass();
    // Only objects of exactly the same runtime class are compared; a subclass instance is never
    // equal to its parent.
    if (class_1 != o_2.getClass())
      return false;
    do {
      Field fields[] = class_1.getDeclaredFields();
      // Makes private fields readable; static fields are declared too and are compared as well.
      AccessibleObject.setAccessible (fields, true);
      for (int i = 0; i < fields.length; i++) {
        Field f = fields[i];
        try {
          if (! equals (f.get (o_1), f.get (o_2)))
            return false;
        }
        catch (Exception e) {
          // A field that cannot be read is reported and skipped, so it does not make the objects
          // unequal.
          e.printStackTrace ();
        }
      }
      class_1 = class_1.getSuperclass();
    }
    // Walks up the hierarchy but stops before java.lang.Object, whose Class is looked up once and
    // cached in objectClass.
    while (class_1 != null && class_1 != (objectClass == null ?
      (objectClass = classForName ("java.lang.Object")) : objectClass));
    return true;
  }


  public static boolean equals (Object part, Object all)
  {
    // Delegates to part.equals, so the result depends on part's own equals when the references
    // differ.
    return part == all || part != null && part.equals (all);
  }

  // Vrne pripono imena razreda sporočil: del imena od prvega '_' za zadnjo
  // piko naprej, ali prazen niz, če ga ni.
  public static String getBundleSuffix (ResourceBundle bundle)
  {
    String class_name = bundle.getClass().getName();
    // The search starts at the last dot so underscores in the package name are ignored. Example:
    // "a.b.Messages_sl_SI" gives "_sl_SI"; with no dot the whole name is searched.
    int start = class_name.lastIndexOf ('.');
    if (start < 0)
      start = 0;
    int index = class_name.indexOf ('_', start);
    if (index < 0)
      return "";
    else
      return class_name.substring (index);
  }

  // Postavi dialog zamaknjeno od zgornjega levega kota vsebnika; zamik je
  // odvisen od vrste vsebnika.
  public static void initPozicijaDLG(Dialog dlg, int container_type, Container container) {
    // Offsets are added to the container's own location; any type other than 1 or 2 leaves the
    // dialog where it was.
    if (container_type == 1) {
      dlg.setLocation( (int)container.getLocation().getX() + 12, (int)container.getLocation().getY() + 40);
    }
    if (container_type == 2) {
      dlg.setLocation( (int)container.getLocation().getX() + 12, (int)container.getLocation().getY() + 22);
    }
  }

  public static void initPozicijaDLG(Dialog dlg, int container_type) {
    // The dialog's parent is used as the container, so the dialog must have one.
    Container container = dlg.getParent();
    initPozicijaDLG (dlg, container_type, container);
  }

  public static boolean isASCIIDigit (char ch)
  {
    return '0' <= ch && ch <= '9';
  }

  public static boolean isASCIILetter (char ch)
  {
    return isASCIIUpperCase (ch) || isASCIILowerCase (ch);
  }


  // Poleg ASCII črk upošteva tudi slovenske črke š, đ, č, ć, ž.
  public static boolean isASCIILowerCase (char ch)
  {
    // Besides a–z, the five listed letters count too, so this accepts characters outside ASCII.
    return ('a' <= ch && ch <= 'z') || isASCIISLOLowerCase (ch);
  }

  private static boolean isASCIISLOLowerCase (char ch)
  {
    switch (ch) {
      case '\u0161': case '\u0111': case '\u010D': case '\u0107':
      case '\u017E':
        return true;
      default:
        return false;
    }
  }

  private static boolean isASCIISLOUpperCase (char ch)
  {
    switch (ch) {
      case '\u0160': case '\u0110': case '\u010C': case '\u0106':
      case '\u017D':
        return true;
      default:
        return false;
    }
  }

  public static boolean isASCIIUpperCase (char ch)
  {
		return ('A' <= ch && ch <= 'Z') || isASCIISLOUpperCase (ch);
  }

  public static boolean isHPUX ()
  {
    String os_version = System.getProperty ("os.name");
    // A plain substring test on os.name; a missing property gives false, as in the other OS and
    // vendor checks below.
    return os_version != null && os_version.indexOf ("HP-UX") >= 0;
  }

  public static boolean isLinux ()
  {
    String os_version = System.getProperty ("os.name");
    return os_version != null && os_version.indexOf ("Linux") >= 0;
  }

  public static boolean isMac ()
  {
    String os_version = System.getProperty ("os.name");
    // The trailing space means "Mac OS X" also matches here; isMacClassic excludes it.
    return os_version != null && os_version.indexOf ("Mac ") >= 0;
  }

  public static boolean isMacClassic ()
  {
    return isMac() && ! isMacOSX();
  }

  public static boolean isMacOSX ()
  {
    String os_version = System.getProperty ("os.name");
    return os_version != null && os_version.indexOf ("Mac OS X") >= 0;
  }

  public static boolean isNetscape ()
  {
    String java_vendor = System.getProperty ("java.vendor");
    return java_vendor != null && java_vendor.indexOf ("Netscape") >= 0;
  }

  public static boolean isOS2 ()
  {
    String os_version = System.getProperty ("os.name");
    return os_version != null && os_version.indexOf ("OS/2") >= 0;
  }

  public static boolean isSunOS ()
  {
    String os_version = System.getProperty ("os.name");
    return os_version != null && os_version.indexOf ("SunOS") >= 0;
  }

  public static boolean isSunVendor ()
  {
    String java_vendor = System.getProperty ("java.vendor");
    return java_vendor != null &&
      (java_vendor.indexOf ("Sun ") >= 0 ||  // Sun Microsystems Inc.
        java_vendor.indexOf ("Symantec ") >= 0);  // Symantec Corporation
  }

  public static boolean isWindows ()
  {
    String os_version = System.getProperty ("os.name");
    // Requires "Windows " with a space, e.g. "Windows 10".
    return os_version != null && os_version.indexOf ("Windows ") >= 0;
  }

  public static void positionDialogRelativeToParent (Dialog dialog, double left_of_right,
                                            double top_of_bottom,
                                            Container parent)
  {
    Dimension d = dialog.getSize ();
    Dimension p = parent.getSize ();
    // x runs from the position where the dialog's right edge touches the parent's left edge
    // (fraction 0) to where its left edge touches the parent's right edge (fraction 1). Example:
    // parent x 100, width 400, dialog width 200: x_begin -100, x_length 600, fraction 0.5 gives x
    // 200, centring the dialog over the parent.
    int x_begin = parent.getX () - d.width;
    int y_begin = parent.getY () - d.height;
    int x_length = d.width + p.width;
    int y_length = d.height + p.height;
    int x = x_begin + (int) (left_of_right * x_length);
    int y = y_begin + (int) (top_of_bottom * y_length);
    Dimension s = Toolkit.getDefaultToolkit ().getScreenSize ();
    // Clamping keeps the dialog on screen; the lower bound of 0 is applied last, so a dialog
    // larger than the screen is pinned to the top-left corner.
    if (x > s.width - d.width)
      x = s.width - d.width;
    if (x < 0)
      x = 0;
    if (y > s.height - d.height)
      y = s.height - d.height;
    if (y < 0)
      y = 0;
    dialog.setBounds (x, y, d.width, d.height);
  }

  public static void positionDialogRelativeToParent (Dialog dialog, double left_of_right,
                                            double top_of_bottom)
  {
    Container parent = dialog.getParent ();
    positionDialogRelativeToParent (dialog, left_of_right, top_of_bottom, parent);
  }


  public static Object resizeArray (Object array, int new_size)
  {
    // A null array passes through; a non-array argument throws ArrayStoreException.
    if (array == null)
      return null;
    if (! array.getClass().isArray())
      throw new ArrayStoreException();
    int old_size = Array.getLength (array);
    // At equal size the same instance is returned, not a copy.
    if (old_size == new_size)
      return array;
    // Truncates, or pads new slots with the component type's default value; a negative new_size
    // throws NegativeArraySizeException.
    Object copy = Array.newInstance (array.getClass().getComponentType(),
                                     new_size);
    System.arraycopy (array, 0, copy, 0, Math.min (old_size, new_size));
    return copy;
  }

  public static boolean[] resizeBooleanArray (boolean[] array, int new_size)
  {
    // The typed wrappers below only cast the result of resizeArray.
    return (boolean[]) resizeArray (array, new_size);
  }

  public static byte[] resizeByteArray (byte[] array, int new_size)
  {
    return (byte[]) resizeArray (array, new_size);
  }

  public static char[] resizeCharArray (char[] array, int new_size)
  {
    return (char[]) resizeArray (array, new_size);
  }

  public static double[] resizeDoubleArray (double[] array, int new_size)
  {
    return (double[]) resizeArray (array, new_size);
  }

  public static float[] resizeFloatArray (float[] array, int new_size)
  {
    return (float[]) resizeArray (array, new_size);
  }

  public static int[] resizeIntArray (int[] array, int new_size)
  {
    return (int[]) resizeArray (array, new_size);
  }

  public static long[] resizeLongArray (long[] array, int new_size)
  {
    return (long[]) resizeArray (array, new_size);
  }

  public static short[] resizeShortArray (short[] array, int new_size)
  {
    return (short[]) resizeArray (array, new_size);
  }

  public static boolean sleep (long milliseconds)
  {
    try {
      Thread.sleep (milliseconds);
      return true;
    }
    catch (InterruptedException e) {
      // Interruption is reported as false; Thread.sleep clears the thread's interrupted flag when
      // it throws.
      return false;
    }
  }

  // Vrne šestnajstiški zapis števila z velikimi črkami, dopolnjen z ničlami
  // na levi oz. skrajšan na zadnjih size znakov.
  public static String toHexString (int value, int size)
  {
    // Negative values use the two's-complement digits of Integer.toHexString, e.g. -1 gives
    // "ffffffff" before padding and trimming to size.
    return StringUtil.right
      (StringUtil.padLeft (Integer.toHexString (value), '0', size), size)
      .toUpperCase();
  }

  public static BigDecimal to_BigDecimal (String parameter, BigDecimal def_val)
  {
    try {
      // Parsing through a double means the result carries binary rounding, e.g. "0.1" does not
      // give exactly 0.1.
      return new BigDecimal
        (Double.parseDouble (StringUtil.formatedToNumber (parameter)));
    }
    catch (NumberFormatException e) {
      return def_val;
    }
  }

  public static BigDecimal to_BigDecimal (String parameter)
  {
    // Unparsable input gives -1.
    return to_BigDecimal (parameter, new BigDecimal (-1.));
  }

  public static boolean to_boolean (String parameter, boolean def_val)
  {
    if (parameter == null || parameter.length () == 0)
      return def_val;
    // Matching ignores case; any word not in either list gives def_val.
    parameter = parameter.toUpperCase ();
    if (parameter.equals ("TRUE") || parameter.equals ("1") ||
      parameter.equals ("YES") || parameter.equals ("Y") ||
      parameter.equals ("ON"))
      return true;
    else if (parameter.equals ("FALSE") || parameter.equals ("0") ||
      parameter.equals ("NO") || parameter.equals ("N") ||
      parameter.equals ("OFF"))
      return false;
    else
      return def_val;
  }

  public static boolean to_boolean (String parameter)
  {
    return to_boolean (parameter, false);
  }

  public static double to_double (String parameter, double e_val)
  {
    if (parameter == null || parameter.length () == 0)
      return e_val;
    // A leading '+' is dropped so "+5" parses as 5; a lone "+" becomes empty and falls back to
    // e_val.
    if (parameter.charAt (0) == '+')
      parameter = parameter.substring (1);
    try {
      return Double.valueOf (parameter);
    }
    catch (NumberFormatException e) {
      return e_val;
    }
  }

  public static double to_double (String parameter)
  {
    return to_double (parameter, 0.0);
  }

  public static int to_int (String parameter, int e_val, int base)
  {
    if (parameter == null || parameter.length () == 0)
      return e_val;
    if (parameter.charAt (0) == '+')
      parameter = parameter.substring (1);
    try {
      // Out-of-range values and an invalid base also raise NumberFormatException and give e_val.
      return Integer.parseInt (parameter, base);
    }
    catch (NumberFormatException e) {
      return e_val;
    }
  }

  public static int to_int (String parameter, int e_val)
  {
    return to_int (parameter, e_val, 10);
  }

  public static int to_int (String parameter)
  {
    return to_int (parameter, 0);
  }

  public static long to_long (String parameter, long e_val, int base)
  {
    if (parameter == null || parameter.length () == 0)
      return e_val;
    if (parameter.charAt (0) == '+')
      parameter = parameter.substring (1);
    try {
      return Long.parseLong (parameter, base);
    }
    catch (NumberFormatException e) {
      return e_val;
    }
  }

  public static long to_long (String parameter, int e_val)
  {
    // The int default is widened to long.
    return to_long (parameter, e_val, 10);
  }

  public static long to_long (String parameter)
  {
    // Base 10, with 0 returned for empty or unparsable input.
    return to_long (parameter, 0, 10);
  }

}
