package si.garberix.pretvorbe.priloge;

/**
 * Class TSeznamNapak.
 */
public abstract class TSeznamNapak implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _opisNapake
     */
    private java.lang.String _opisNapake;

    /**
     * Field _sifraNapake
     */
    private java.lang.String _sifraNapake;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSeznamNapak() {
        // Both fields start null. Description and code are set independently, so one can be
        // present without the other.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'opisNapake'.
     * 
     * @return the value of field 'OpisNapake'.
     */
    public java.lang.String getOpisNapake(
    ) {
        return this._opisNapake;
    }

    /**
     * Returns the value of field 'sifraNapake'.
     * 
     * @return the value of field 'SifraNapake'.
     */
    public java.lang.String getSifraNapake(
    ) {
        // Returns the code as text, or null when it has not been set.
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
            // Only ValidationException becomes false; other exceptions are passed on.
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
     * @throws org.exolab.castor.xml.MarshalException if object is null or
     * if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is
     * an invalid instance according to the schema
     */
    public abstract void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is
     * an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or
     * if any SAXException is thrown during marshaling
     */
    public abstract void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'opisNapake'.
     * 
     * @param opisNapake the value of field 'opisNapake'.
     */
    public void setOpisNapake(
            final java.lang.String opisNapake) {
        // Stored as given. Null clears the description.
        this._opisNapake = opisNapake;
    }

    /**
     * Sets the value of field 'sifraNapake'.
     * 
     * @param sifraNapake the value of field 'sifraNapake'.
     */
    public void setSifraNapake(
            final java.lang.String sifraNapake) {
        // Kept as a String, so code values are not parsed or normalised.
        this._sifraNapake = sifraNapake;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is
     * an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs on the runtime subclass instance such as SeznamNapak, since this class is abstract.
        validator.validate(this);
    }

}
