/*
 * Checks one ASCII field value against a Castor field descriptor. Each preveriTip turns the text
 * into the field's Java type, using Formatiranje for decimals and date-times, and passes it to the
 * descriptor's type validator. It returns null when the value passes or its type is not checked.
 * Otherwise it returns the field name, two spaces and the error text.
 */
package si.garberix.pretvorbe.skupni_razredi;

import org.exolab.castor.types.Date;
import org.exolab.castor.xml.ValidationContext;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class Kontrole
{

   public Kontrole()
   {
   }
   
   /**
    * Only BigDecimal fields are checked, reading the text with stDecMest implied decimals. Any
    * failure from parsing or from the validator is caught and reported. Blank text is not
    * special-cased and fails while parsing.
    */
   public static String preveriTip( XMLFieldDescriptor fDesc, String zapis, int stDecMest )
   {
      try
      {
         if (fDesc.getFieldType().getName().equals("java.math.BigDecimal"))
            fDesc.getValidator().getTypeValidator()
                  .validate( Formatiranje.stringToBigDecimal( zapis.trim(), stDecMest ), new ValidationContext() );
         else
            return null;
      }
      catch ( Exception e )
      {
         return  fDesc.getFieldName() + "  " + e.getMessage();
      }
         return null;
   }

   public static String preveriTip( XMLFieldDescriptor fDesc, String zapis )
   {
      // Blank text is an error only for required fields; optional blank fields pass without a type
      // check.
      if( zapis.trim().equals("") )
         if( fDesc.isRequired() )
         {
            return  fDesc.getFieldName() + "  " + "is required";
         }
         else
            return null;

      try
      {
         // Strings reach the validator untrimmed, and Castor dates are parsed first.
         // java.util.Date values are only parsed against the yyyy-MM-dd-HH.mm.ss stamp, with no
         // validator call. BigDecimal assumes two implied decimals. Types not listed pass
         // unchecked.
         if ( fDesc.getFieldType().getName().equals("java.lang.String"))
            fDesc.getValidator().getTypeValidator().validate( zapis, new ValidationContext() );
         else if ( fDesc.getFieldType().getName().equals("org.exolab.castor.types.Date"))
            fDesc.getValidator().getTypeValidator()
                  .validate( Date.parseDate( zapis.trim() ), new ValidationContext() );
         else if ( fDesc.getFieldType().getName().equals("java.util.Date"))
            Formatiranje.stringToDateTime( zapis.trim() );
         else if ( fDesc.getFieldType().getName().equals("java.math.BigDecimal"))
            fDesc.getValidator().getTypeValidator()
                  .validate( Formatiranje.stringToBigDecimal( zapis, 2 ), new ValidationContext() );
         else if ( fDesc.getFieldType().getName().equals("long"))
            fDesc.getValidator().getTypeValidator()
                  .validate( new Long( zapis.trim() ), new ValidationContext() );
         else if ( fDesc.getFieldType().getName().equals("int"))
            fDesc.getValidator().getTypeValidator()
                  .validate( new Integer( zapis.trim() ), new ValidationContext() );
         else return null;
      }
      catch ( Exception e )
      {
         return  fDesc.getFieldName() + "  " + e.getMessage();
      }
      return null;
   }
}
