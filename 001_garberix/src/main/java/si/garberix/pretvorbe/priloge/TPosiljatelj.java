package si.garberix.pretvorbe.priloge;

/**
 * Class TPosiljatelj.
 */
public abstract class TPosiljatelj implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _naslovIzvajalca1del
     */
    private java.lang.String _naslovIzvajalca1del;

    /**
     * Field _naslovIzvajalca2del
     */
    private java.lang.String _naslovIzvajalca2del;

    /**
     * Field _nazivIzvajalca
     */
    private java.lang.String _nazivIzvajalca;

    /**
     * Field _sifraIzvajalca
     */
    private java.lang.String _sifraIzvajalca;

    /**
     * Field _zzzsStevilkaIzvajalca
     */
    private java.lang.String _zzzsStevilkaIzvajalca;


      //----------------/
     //- Constructors -/
    //----------------/

    public TPosiljatelj() {
        // All five fields are Strings left null until set. The class itself does no checking of
        // codes or addresses.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'naslovIzvajalca1del'.
     * 
     * @return the value of field 'NaslovIzvajalca1del'.
     */
    public java.lang.String getNaslovIzvajalca1del(
    ) {
        // The address is held in two separate parts, and each getter returns only its own part.
        return this._naslovIzvajalca1del;
    }

    /**
     * Returns the value of field 'naslovIzvajalca2del'.
     * 
     * @return the value of field 'NaslovIzvajalca2del'.
     */
    public java.lang.String getNaslovIzvajalca2del(
    ) {
        return this._naslovIzvajalca2del;
    }

    /**
     * Returns the value of field 'nazivIzvajalca'.
     * 
     * @return the value of field 'NazivIzvajalca'.
     */
    public java.lang.String getNazivIzvajalca(
    ) {
        return this._nazivIzvajalca;
    }

    /**
     * Returns the value of field 'sifraIzvajalca'.
     * 
     * @return the value of field 'SifraIzvajalca'.
     */
    public java.lang.String getSifraIzvajalca(
    ) {
        return this._sifraIzvajalca;
    }

    /**
     * Returns the value of field 'zzzsStevilkaIzvajalca'.
     * 
     * @return the value of field 'ZzzsStevilkaIzvajalca'.
     */
    public java.lang.String getZzzsStevilkaIzvajalca(
    ) {
        return this._zzzsStevilkaIzvajalca;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException yields false. Any other exception propagates.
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
     * Sets the value of field 'naslovIzvajalca1del'.
     * 
     * @param naslovIzvajalca1del the value of field
     * 'naslovIzvajalca1del'.
     */
    public void setNaslovIzvajalca1del(
            final java.lang.String naslovIzvajalca1del) {
        // Sets only the first address part; the second part is unaffected.
        this._naslovIzvajalca1del = naslovIzvajalca1del;
    }

    /**
     * Sets the value of field 'naslovIzvajalca2del'.
     * 
     * @param naslovIzvajalca2del the value of field
     * 'naslovIzvajalca2del'.
     */
    public void setNaslovIzvajalca2del(
            final java.lang.String naslovIzvajalca2del) {
        // Sets only the second address part; the first part is unaffected.
        this._naslovIzvajalca2del = naslovIzvajalca2del;
    }

    /**
     * Sets the value of field 'nazivIzvajalca'.
     * 
     * @param nazivIzvajalca the value of field 'nazivIzvajalca'.
     */
    public void setNazivIzvajalca(
            final java.lang.String nazivIzvajalca) {
        this._nazivIzvajalca = nazivIzvajalca;
    }

    /**
     * Sets the value of field 'sifraIzvajalca'.
     * 
     * @param sifraIzvajalca the value of field 'sifraIzvajalca'.
     */
    public void setSifraIzvajalca(
            final java.lang.String sifraIzvajalca) {
        // Stored as text, so leading zeros in a code are kept.
        this._sifraIzvajalca = sifraIzvajalca;
    }

    /**
     * Sets the value of field 'zzzsStevilkaIzvajalca'.
     * 
     * @param zzzsStevilkaIzvajalca the value of field
     * 'zzzsStevilkaIzvajalca'.
     */
    public void setZzzsStevilkaIzvajalca(
            final java.lang.String zzzsStevilkaIzvajalca) {
        // Accepts any String, including null, with no format check here.
        this._zzzsStevilkaIzvajalca = zzzsStevilkaIzvajalca;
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
        // Validates the concrete subclass object, because TPosiljatelj is abstract.
        validator.validate(this);
    }

}
