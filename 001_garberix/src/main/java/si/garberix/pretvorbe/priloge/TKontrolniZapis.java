package si.garberix.pretvorbe.priloge;

/**
 * Class TKontrolniZapis.
 */
public abstract class TKontrolniZapis implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _sestevekCelotneVrednostiVsehPostavkDokumentov
     */
    private java.lang.String _sestevekCelotneVrednostiVsehPostavkDokumentov;

    /**
     * Field _skupnoSteviloPostavkDokumentov
     */
    private java.lang.String _skupnoSteviloPostavkDokumentov;


      //----------------/
     //- Constructors -/
    //----------------/

    public TKontrolniZapis() {
        // Both values are Strings, so the sum and the count are kept as text. Nothing here parses
        // them or compares them with the Dokument list in RIPPRILOGE.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'sestevekCelotneVrednostiVsehPostavkDokumentov'.
     * 
     * @return the value of field
     * 'SestevekCelotneVrednostiVsehPostavkDokumentov'.
     */
    public java.lang.String getSestevekCelotneVrednostiVsehPostavkDokumentov(
    ) {
        // Returns null until the setter has been called.
        return this._sestevekCelotneVrednostiVsehPostavkDokumentov;
    }

    /**
     * Returns the value of field 'skupnoSteviloPostavkDokumentov'.
     * 
     * @return the value of field 'SkupnoSteviloPostavkDokumentov'.
     */
    public java.lang.String getSkupnoSteviloPostavkDokumentov(
    ) {
        return this._skupnoSteviloPostavkDokumentov;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false; other exceptions propagate.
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
     * Sets the value of field 'sestevekCelotneVrednostiVsehPostavkDokumentov'.
     * 
     * @param sestevekCelotneVrednostiVsehPostavkDokumentov the value of field
     * 'sestevekCelotneVrednostiVsehPostavkDokumentov'.
     */
    public void setSestevekCelotneVrednostiVsehPostavkDokumentov(
            final java.lang.String sestevekCelotneVrednostiVsehPostavkDokumentov) {
        // Stored as given, with no numeric check. Null clears the value.
        this._sestevekCelotneVrednostiVsehPostavkDokumentov = sestevekCelotneVrednostiVsehPostavkDokumentov;
    }

    /**
     * Sets the value of field 'skupnoSteviloPostavkDokumentov'.
     * 
     * @param skupnoSteviloPostavkDokumentov the value of field
     * 'skupnoSteviloPostavkDokumentov'.
     */
    public void setSkupnoSteviloPostavkDokumentov(
            final java.lang.String skupnoSteviloPostavkDokumentov) {
        // The count is a String, so values such as an empty string are not rejected here.
        this._skupnoSteviloPostavkDokumentov = skupnoSteviloPostavkDokumentov;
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
        // Validates the concrete subclass instance, because TKontrolniZapis is abstract.
        validator.validate(this);
    }

}
