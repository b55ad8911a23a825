package si.garberix.pretvorbe.priloge;

/**
 * Class TDokument.
 */
public abstract class TDokument implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _datumDokumenta
     */
    private java.lang.String _datumDokumenta;

    /**
     * Field _datumPlacila
     */
    private java.lang.String _datumPlacila;

    /**
     * Field _konecObracunskegaObdobja
     */
    private java.lang.String _konecObracunskegaObdobja;

    /**
     * Field _naslovPrejemnika1del
     */
    private java.lang.String _naslovPrejemnika1del;

    /**
     * Field _naslovPrejemnika2del
     */
    private java.lang.String _naslovPrejemnika2del;

    /**
     * Field _nazivPrejemnika
     */
    private java.lang.String _nazivPrejemnika;

    /**
     * Field _registrskaStevilka
     */
    private java.lang.String _registrskaStevilka;

    /**
     * Field _sifraDrzave
     */
    private java.lang.String _sifraDrzave;

    /**
     * Field _sifraPrejemnikaIzpostave
     */
    private java.lang.String _sifraPrejemnikaIzpostave;

    /**
     * Field _sifraRazlogaObravnave
     */
    private java.lang.String _sifraRazlogaObravnave;

    /**
     * Field _stevilkaDokumenta
     */
    private java.lang.String _stevilkaDokumenta;

    /**
     * Field _vrstaDokumenta
     */
    private java.lang.String _vrstaDokumenta;

    /**
     * Field _zacetekObracunskegaObdobja
     */
    private java.lang.String _zacetekObracunskegaObdobja;

    /**
     * Field _zavarovanaOsebaList
     */
    private java.util.ArrayList<si.garberix.pretvorbe.priloge.ZavarovanaOseba> _zavarovanaOsebaList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TDokument() {
        super();
        // Only the ZavarovanaOseba list is created here. The String fields start null and are
        // stored exactly as given, so dates, codes and numbers get no format check from their
        // setters.
        this._zavarovanaOsebaList = new java.util.ArrayList<si.garberix.pretvorbe.priloge.ZavarovanaOseba>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vZavarovanaOseba
     */
    public void addZavarovanaOseba(
            final si.garberix.pretvorbe.priloge.ZavarovanaOseba vZavarovanaOseba)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate ZavarovanaOseba entries are accepted.
        this._zavarovanaOsebaList.add(vZavarovanaOseba);
    }

    /**
     * 
     * 
     * @param index
     * @param vZavarovanaOseba
     */
    public void addZavarovanaOseba(
            final int index,
            final si.garberix.pretvorbe.priloge.ZavarovanaOseba vZavarovanaOseba)
            throws java.lang.IndexOutOfBoundsException {
        // Index may be 0 through the current size. Size appends, and elements from index onward
        // shift right.
        this._zavarovanaOsebaList.add(index, vZavarovanaOseba);
    }

    public void clearZavarovanaOseba(
    ) {
        // Empties the list in place; the list object itself is kept.
        this._zavarovanaOsebaList.clear();
    }

    /**
     * Method enumerateZavarovanaOseba.
     * 
     * @return an Enumeration over all
     * si.garberix.pretvorbe.priloge.ZavarovanaOseba elements
     */
    public java.util.Enumeration enumerateZavarovanaOseba(
    ) {
        // The enumeration reads the live list. Adding or removing entries before it ends makes
        // ArrayList's iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._zavarovanaOsebaList.iterator());
    }

    /**
     * Returns the value of field 'datumDokumenta'.
     * 
     * @return the value of field 'DatumDokumenta'.
     */
    public java.lang.String getDatumDokumenta(
    ) {
        return this._datumDokumenta;
    }

    /**
     * Returns the value of field 'datumPlacila'.
     * 
     * @return the value of field 'DatumPlacila'.
     */
    public java.lang.String getDatumPlacila(
    ) {
        return this._datumPlacila;
    }

    /**
     * Returns the value of field 'konecObracunskegaObdobja'.
     * 
     * @return the value of field 'KonecObracunskegaObdobja'.
     */
    public java.lang.String getKonecObracunskegaObdobja(
    ) {
        return this._konecObracunskegaObdobja;
    }

    /**
     * Returns the value of field 'naslovPrejemnika1del'.
     * 
     * @return the value of field 'NaslovPrejemnika1del'.
     */
    public java.lang.String getNaslovPrejemnika1del(
    ) {
        return this._naslovPrejemnika1del;
    }

    /**
     * Returns the value of field 'naslovPrejemnika2del'.
     * 
     * @return the value of field 'NaslovPrejemnika2del'.
     */
    public java.lang.String getNaslovPrejemnika2del(
    ) {
        return this._naslovPrejemnika2del;
    }

    /**
     * Returns the value of field 'nazivPrejemnika'.
     * 
     * @return the value of field 'NazivPrejemnika'.
     */
    public java.lang.String getNazivPrejemnika(
    ) {
        return this._nazivPrejemnika;
    }

    /**
     * Returns the value of field 'registrskaStevilka'.
     * 
     * @return the value of field 'RegistrskaStevilka'.
     */
    public java.lang.String getRegistrskaStevilka(
    ) {
        return this._registrskaStevilka;
    }

    /**
     * Returns the value of field 'sifraDrzave'.
     * 
     * @return the value of field 'SifraDrzave'.
     */
    public java.lang.String getSifraDrzave(
    ) {
        return this._sifraDrzave;
    }

    /**
     * Returns the value of field 'sifraPrejemnikaIzpostave'.
     * 
     * @return the value of field 'SifraPrejemnikaIzpostave'.
     */
    public java.lang.String getSifraPrejemnikaIzpostave(
    ) {
        return this._sifraPrejemnikaIzpostave;
    }

    /**
     * Returns the value of field 'sifraRazlogaObravnave'.
     * 
     * @return the value of field 'SifraRazlogaObravnave'.
     */
    public java.lang.String getSifraRazlogaObravnave(
    ) {
        return this._sifraRazlogaObravnave;
    }

    /**
     * Returns the value of field 'stevilkaDokumenta'.
     * 
     * @return the value of field 'StevilkaDokumenta'.
     */
    public java.lang.String getStevilkaDokumenta(
    ) {
        return this._stevilkaDokumenta;
    }

    /**
     * Returns the value of field 'vrstaDokumenta'.
     * 
     * @return the value of field 'VrstaDokumenta'.
     */
    public java.lang.String getVrstaDokumenta(
    ) {
        return this._vrstaDokumenta;
    }

    /**
     * Returns the value of field 'zacetekObracunskegaObdobja'.
     * 
     * @return the value of field 'ZacetekObracunskegaObdobja'.
     */
    public java.lang.String getZacetekObracunskegaObdobja(
    ) {
        return this._zacetekObracunskegaObdobja;
    }

    /**
     * Returns the value of field 'zavarovanaOseba'.
     * 
     * @return the value of field 'ZavarovanaOseba'.
     */
    public si.garberix.pretvorbe.priloge.ZavarovanaOseba[] getZavarovanaOseba(
    ) {
        // A new array is made each call. Its slots are independent of the list, but the
        // ZavarovanaOseba objects are shared. An empty list gives a zero-length array.
        int size = this._zavarovanaOsebaList.size();
        si.garberix.pretvorbe.priloge.ZavarovanaOseba[] mArray = new si.garberix.pretvorbe.priloge.ZavarovanaOseba[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (si.garberix.pretvorbe.priloge.ZavarovanaOseba) this._zavarovanaOsebaList.get(index);
        }
        return mArray;
    }

    /**
     * Method getZavarovanaOseba.Returns the value of field
     * 'zavarovanaOseba'.
     * 
     * @param index
     * @return the value of field 'ZavarovanaOseba'.
     */
    public si.garberix.pretvorbe.priloge.ZavarovanaOseba getZavarovanaOseba(
            final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._zavarovanaOsebaList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (si.garberix.pretvorbe.priloge.ZavarovanaOseba) _zavarovanaOsebaList.get(index);
    }

    /**
     * Method getZavarovanaOsebaCount.
     * 
     * @return the size of this collection
     */
    public int getZavarovanaOsebaCount(
    ) {
        return this._zavarovanaOsebaList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Any other exception from validate
            // propagates.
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
     * Method removeZavarovanaOseba.
     * 
     * @param vZavarovanaOseba
     * @return true if the object was removed from the collection.
     */
    public boolean removeZavarovanaOseba(
            final si.garberix.pretvorbe.priloge.ZavarovanaOseba vZavarovanaOseba) {
        // ArrayList.remove(Object) takes out only the first element equal by equals and returns
        // false if none matches.
        boolean removed = _zavarovanaOsebaList.remove(vZavarovanaOseba);
        return removed;
    }

    /**
     * Sets the value of field 'datumDokumenta'.
     * 
     * @param datumDokumenta the value of field 'datumDokumenta'.
     */
    public void setDatumDokumenta(
            final java.lang.String datumDokumenta) {
        // Stored as a String with no parsing or trimming. Null clears the value.
        this._datumDokumenta = datumDokumenta;
    }

    /**
     * Sets the value of field 'datumPlacila'.
     * 
     * @param datumPlacila the value of field 'datumPlacila'.
     */
    public void setDatumPlacila(
            final java.lang.String datumPlacila) {
        // Kept as text; no date parsing happens here.
        this._datumPlacila = datumPlacila;
    }

    /**
     * Sets the value of field 'konecObracunskegaObdobja'.
     * 
     * @param konecObracunskegaObdobja the value of field
     * 'konecObracunskegaObdobja'.
     */
    public void setKonecObracunskegaObdobja(
            final java.lang.String konecObracunskegaObdobja) {
        this._konecObracunskegaObdobja = konecObracunskegaObdobja;
    }

    /**
     * Sets the value of field 'naslovPrejemnika1del'.
     * 
     * @param naslovPrejemnika1del the value of field
     * 'naslovPrejemnika1del'.
     */
    public void setNaslovPrejemnika1del(
            final java.lang.String naslovPrejemnika1del) {
        // The two address parts are independent fields. Setting one leaves the other unchanged.
        this._naslovPrejemnika1del = naslovPrejemnika1del;
    }

    /**
     * Sets the value of field 'naslovPrejemnika2del'.
     * 
     * @param naslovPrejemnika2del the value of field
     * 'naslovPrejemnika2del'.
     */
    public void setNaslovPrejemnika2del(
            final java.lang.String naslovPrejemnika2del) {
        this._naslovPrejemnika2del = naslovPrejemnika2del;
    }

    /**
     * Sets the value of field 'nazivPrejemnika'.
     * 
     * @param nazivPrejemnika the value of field 'nazivPrejemnika'.
     */
    public void setNazivPrejemnika(
            final java.lang.String nazivPrejemnika) {
        this._nazivPrejemnika = nazivPrejemnika;
    }

    /**
     * Sets the value of field 'registrskaStevilka'.
     * 
     * @param registrskaStevilka the value of field
     * 'registrskaStevilka'.
     */
    public void setRegistrskaStevilka(
            final java.lang.String registrskaStevilka) {
        this._registrskaStevilka = registrskaStevilka;
    }

    /**
     * Sets the value of field 'sifraDrzave'.
     * 
     * @param sifraDrzave the value of field 'sifraDrzave'.
     */
    public void setSifraDrzave(
            final java.lang.String sifraDrzave) {
        this._sifraDrzave = sifraDrzave;
    }

    /**
     * Sets the value of field 'sifraPrejemnikaIzpostave'.
     * 
     * @param sifraPrejemnikaIzpostave the value of field
     * 'sifraPrejemnikaIzpostave'.
     */
    public void setSifraPrejemnikaIzpostave(
            final java.lang.String sifraPrejemnikaIzpostave) {
        this._sifraPrejemnikaIzpostave = sifraPrejemnikaIzpostave;
    }

    /**
     * Sets the value of field 'sifraRazlogaObravnave'.
     * 
     * @param sifraRazlogaObravnave the value of field
     * 'sifraRazlogaObravnave'.
     */
    public void setSifraRazlogaObravnave(
            final java.lang.String sifraRazlogaObravnave) {
        this._sifraRazlogaObravnave = sifraRazlogaObravnave;
    }

    /**
     * Sets the value of field 'stevilkaDokumenta'.
     * 
     * @param stevilkaDokumenta the value of field 'stevilkaDokumenta'.
     */
    public void setStevilkaDokumenta(
            final java.lang.String stevilkaDokumenta) {
        this._stevilkaDokumenta = stevilkaDokumenta;
    }

    /**
     * Sets the value of field 'vrstaDokumenta'.
     * 
     * @param vrstaDokumenta the value of field 'vrstaDokumenta'.
     */
    public void setVrstaDokumenta(
            final java.lang.String vrstaDokumenta) {
        this._vrstaDokumenta = vrstaDokumenta;
    }

    /**
     * Sets the value of field 'zacetekObracunskegaObdobja'.
     * 
     * @param zacetekObracunskegaObdobja the value of field
     * 'zacetekObracunskegaObdobja'.
     */
    public void setZacetekObracunskegaObdobja(
            final java.lang.String zacetekObracunskegaObdobja) {
        this._zacetekObracunskegaObdobja = zacetekObracunskegaObdobja;
    }

    /**
     * 
     * 
     * @param vZavarovanaOsebaArray
     */
    public void setZavarovanaOseba(
            final si.garberix.pretvorbe.priloge.ZavarovanaOseba[] vZavarovanaOsebaArray) {
        //-- copy array
        _zavarovanaOsebaList.clear();

        // The list is cleared before copying, so the array replaces the old contents. A null array
        // throws NullPointerException after the clear, leaving no entries. Null elements are
        // copied unchanged.
        for (int i = 0; i < vZavarovanaOsebaArray.length; i++) {
                this._zavarovanaOsebaList.add(vZavarovanaOsebaArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vZavarovanaOseba
     */
    public void setZavarovanaOseba(
            final int index,
            final si.garberix.pretvorbe.priloge.ZavarovanaOseba vZavarovanaOseba)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._zavarovanaOsebaList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // ArrayList.set overwrites one slot; the size and the other positions stay the same.
        this._zavarovanaOsebaList.set(index, vZavarovanaOseba);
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
        // TDokument is abstract, so this validates the runtime subclass instance with all its
        // fields.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
