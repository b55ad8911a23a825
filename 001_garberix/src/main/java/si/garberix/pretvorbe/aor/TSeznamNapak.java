package si.garberix.pretvorbe.aor;

import java.io.IOException;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;

/**
 * Class TSeznamNapak.
 */
public abstract class TSeznamNapak implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * opis napake
     */
    private java.lang.String _opisNapake;

    /**
     * šifra napake
     */
    private java.lang.String _sifraNapake;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSeznamNapak() {
        // Both fields start as null. validate() and isValid() report whether that is acceptable.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'opisNapake'. The field
     * 'opisNapake' has the following description: opis napake
     * 
     * @return the value of field 'opisNapake'.
     */
    public java.lang.String getOpisNapake(
    ) {
        return this._opisNapake;
    }

    /**
     * Returns the value of field 'sifraNapake'. The field
     * 'sifraNapake' has the following description: šifra napake
     * 
     * @return the value of field 'sifraNapake'.
     */
    public java.lang.String getSifraNapake(
    ) {
        return this._sifraNapake;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Any other exception thrown while validating
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public abstract void marshal(
            final Writer out)
    throws MarshalException, ValidationException;

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public abstract void marshal(
            final ContentHandler handler)
    throws IOException, MarshalException, ValidationException;

    /**
     * Sets the value of field 'opisNapake'. The field 'opisNapake'
     * has the following description: opis napake
     * 
     * @param opisNapake the value of field 'opisNapake'.
     */
    public void setOpisNapake(
            final java.lang.String opisNapake) {
        // Stored as given, null included. No length or format check is done when the value is set.
        this._opisNapake = opisNapake;
    }

    /**
     * Sets the value of field 'sifraNapake'. The field 'sifraNapake'
     * has the following description: šifra napake
     * 
     * @param sifraNapake the value of field 'sifraNapake'.
     */
    public void setSifraNapake(
            final java.lang.String sifraNapake) {
        // Stored unchanged. Any code-format rule applies only when validate() runs.
        this._sifraNapake = sifraNapake;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The descriptor is looked up for the runtime class, so the concrete subclass decides the
        // rules.
        validator.validate(this);
    }

}
