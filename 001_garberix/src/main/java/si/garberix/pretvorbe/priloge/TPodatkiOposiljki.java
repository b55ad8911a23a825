package si.garberix.pretvorbe.priloge;

/**
 * Class TPodatkiOposiljki.
 */
public abstract class TPodatkiOposiljki implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _datumPripravePosiljke
     */
    private java.lang.String _datumPripravePosiljke;

    /**
     * Field _statusIzmenjave
     */
    private java.lang.String _statusIzmenjave;

    /**
     * Field _verzijaPosiljke
     */
    private java.lang.String _verzijaPosiljke;


      //----------------/
     //- Constructors -/
    //----------------/

    public TPodatkiOposiljki() {
        // All three fields are Strings that stay null until set. The date and version are held as
        // text and are not parsed by this class.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'datumPripravePosiljke'.
     * 
     * @return the value of field 'DatumPripravePosiljke'.
     */
    public java.lang.String getDatumPripravePosiljke(
    ) {
        // Returns the text exactly as it was set, or null.
        return this._datumPripravePosiljke;
    }

    /**
     * Returns the value of field 'statusIzmenjave'.
     * 
     * @return the value of field 'StatusIzmenjave'.
     */
    public java.lang.String getStatusIzmenjave(
    ) {
        return this._statusIzmenjave;
    }

    /**
     * Returns the value of field 'verzijaPosiljke'.
     * 
     * @return the value of field 'VerzijaPosiljke'.
     */
    public java.lang.String getVerzijaPosiljke(
    ) {
        return this._verzijaPosiljke;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException turns into false; other exceptions reach the caller.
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
     * Sets the value of field 'datumPripravePosiljke'.
     * 
     * @param datumPripravePosiljke the value of field
     * 'datumPripravePosiljke'.
     */
    public void setDatumPripravePosiljke(
            final java.lang.String datumPripravePosiljke) {
        // No date parsing; the String is kept as given.
        this._datumPripravePosiljke = datumPripravePosiljke;
    }

    /**
     * Sets the value of field 'statusIzmenjave'.
     * 
     * @param statusIzmenjave the value of field 'statusIzmenjave'.
     */
    public void setStatusIzmenjave(
            final java.lang.String statusIzmenjave) {
        // Any String is accepted. Null clears the value.
        this._statusIzmenjave = statusIzmenjave;
    }

    /**
     * Sets the value of field 'verzijaPosiljke'.
     * 
     * @param verzijaPosiljke the value of field 'verzijaPosiljke'.
     */
    public void setVerzijaPosiljke(
            final java.lang.String verzijaPosiljke) {
        this._verzijaPosiljke = verzijaPosiljke;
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
        // Validates the runtime subclass, since TPodatkiOposiljki is abstract and declares marshal
        // without a body.
        validator.validate(this);
    }

}
