package si.garberix.pretvorbe.priloge;

/**
 * Base for a person record bound to XML with Castor. Every field, including the date and the
 * amount, is held as text, so format checks happen in validate() or in the conversion code, not in
 * the setters.
 */
public abstract class TZavarovanaOseba
implements java.io.Serializable {
    /**
     * Every field starts as null until a setter or the unmarshaller fills it.
     */
    private java.lang.String _datumRojstva;

    private java.lang.String _ime;

    private java.lang.String _naslov1del;

    private java.lang.String _naslov2del;

    private java.lang.String _priimek;

    private java.lang.String _spol;

    private java.lang.String _znesekOzz;

    private java.lang.String _zzzsStevilka;

    /**
     * Subclasses must call this no-argument constructor because Castor creates instances through
     * it.
     */
    public TZavarovanaOseba() {
        super();
    }

    /**
     * Returns the value of field 'datumRojstva'.
     *
     * @return the value of field 'datumRojstva'.
     */
    public java.lang.String getDatumRojstva() {
        return this._datumRojstva;
    } //-- java.lang.String getDatumRojstva()

    /**
     * Returns the value of field 'ime'.
     *
     * @return the value of field 'ime'.
     */
    public java.lang.String getIme() {
        return this._ime;
    } //-- java.lang.String getIme()

    /**
     * Returns the value of field 'naslov1del'.
     *
     * @return the value of field 'naslov1del'.
     */
    public java.lang.String getNaslov1del() {
        return this._naslov1del;
    } //-- java.lang.String getNaslov1del()

    /**
     * Returns the value of field 'naslov2del'.
     *
     * @return the value of field 'naslov2del'.
     */
    public java.lang.String getNaslov2del() {
        return this._naslov2del;
    } //-- java.lang.String getNaslov2del()

    /**
     * Returns the value of field 'priimek'.
     *
     * @return the value of field 'priimek'.
     */
    public java.lang.String getPriimek() {
        return this._priimek;
    } //-- java.lang.String getPriimek()

    /**
     * Returns the value of field 'spol'.
     *
     * @return the value of field 'spol'.
     */
    public java.lang.String getSpol() {
        return this._spol;
    } //-- java.lang.String getSpol()

    /**
     * Returns the value of field 'znesekOzz'.
     *
     * @return the value of field 'znesekOzz'.
     */
    public java.lang.String getZnesekOzz() {
        return this._znesekOzz;
    } //-- java.lang.String getZnesekOzz()

    /**
     * Returns the value of field 'zzzsStevilka'.
     *
     * @return the value of field 'zzzsStevilka'.
     */
    public java.lang.String getZzzsStevilka() {
        return this._zzzsStevilka;
    } //-- java.lang.String getZzzsStevilka()

    /**
     * Returns whether this object passes validation.
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid() {
        // Only a ValidationException turns into false. Runtime exceptions thrown during validation
        // still propagate to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid()

    /**
     * Marshals this object to the given content handler.
     *
     * @param handler the target content handler
     */
    public abstract void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Marshals this object to the given writer.
     *
     * @param out the target writer
     */
    public abstract void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'datumRojstva'.
     *
     * @param datumRojstva the value of field 'datumRojstva'.
     */
    public void setDatumRojstva(java.lang.String datumRojstva) {
        this._datumRojstva = datumRojstva;
    } //-- void setDatumRojstva(java.lang.String)

    /**
     * Sets the value of field 'ime'.
     *
     * @param ime the value of field 'ime'.
     */
    public void setIme(java.lang.String ime) {
        this._ime = ime;
    } //-- void setIme(java.lang.String)

    /**
     * Sets the value of field 'naslov1del'.
     *
     * @param naslov1del the value of field 'naslov1del'.
     */
    public void setNaslov1del(java.lang.String naslov1del) {
        this._naslov1del = naslov1del;
    } //-- void setNaslov1del(java.lang.String)

    /**
     * Sets the value of field 'naslov2del'.
     *
     * @param naslov2del the value of field 'naslov2del'.
     */
    public void setNaslov2del(java.lang.String naslov2del) {
        this._naslov2del = naslov2del;
    } //-- void setNaslov2del(java.lang.String)

    /**
     * Sets the value of field 'priimek'.
     *
     * @param priimek the value of field 'priimek'.
     */
    public void setPriimek(java.lang.String priimek) {
        this._priimek = priimek;
    } //-- void setPriimek(java.lang.String)

    /**
     * Sets the value of field 'spol'.
     *
     * @param spol the value of field 'spol'.
     */
    public void setSpol(java.lang.String spol) {
        this._spol = spol;
    } //-- void setSpol(java.lang.String)

    /**
     * Sets the value of field 'znesekOzz'.
     *
     * @param znesekOzz the value of field 'znesekOzz'.
     */
    public void setZnesekOzz(java.lang.String znesekOzz) {
        this._znesekOzz = znesekOzz;
    } //-- void setZnesekOzz(java.lang.String)

    /**
     * Sets the value of field 'zzzsStevilka'.
     *
     * @param zzzsStevilka the value of field 'zzzsStevilka'.
     */
    public void setZzzsStevilka(java.lang.String zzzsStevilka) {
        this._zzzsStevilka = zzzsStevilka;
    } //-- void setZzzsStevilka(java.lang.String)

    /**
     * Validates this object.
     *
     * @throws org.exolab.castor.xml.ValidationException if validation fails
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call. It checks the object against the constraints
        // Castor holds for its runtime class, so a subclass is checked by its own rules. A failure
        // is thrown, not returned.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

}
