package si.garberix.pretvorbe.priloge;

/**
 * Class RIPPRILOGE.
 */
public class RIPPRILOGE implements java.io.Serializable {

    // ----------------/
    // - Class/Member Variables -/
    // ----------------/

    /**
     * Field _dokumentList
     */
    private java.util.ArrayList<si.garberix.pretvorbe.priloge.Dokument> _dokumentList;

    /**
     * Field _kontrolniZapis
     */
    private si.garberix.pretvorbe.priloge.KontrolniZapis _kontrolniZapis;

    /**
     * Field _podatkiOposiljki
     */
    private si.garberix.pretvorbe.priloge.PodatkiOposiljki _podatkiOposiljki;

    /**
     * Field _posiljatelj
     */
    private si.garberix.pretvorbe.priloge.Posiljatelj _posiljatelj;

    /**
     * Field _schemaLocation
     */
    private java.lang.String _schemaLocation;

    /**
     * Field _seznamNapakList
     */
    private java.util.ArrayList<si.garberix.pretvorbe.priloge.SeznamNapak> _seznamNapakList;

    /**
     * Field _xsi
     */
    private java.lang.String _xsi;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public RIPPRILOGE() {
        super();
        // The two lists are created here and nothing reassigns them, so they are never null. The
        // single-valued fields stay null until their setters run.
        this._dokumentList = new java.util.ArrayList<si.garberix.pretvorbe.priloge.Dokument>();
        this._seznamNapakList = new java.util.ArrayList<si.garberix.pretvorbe.priloge.SeznamNapak>();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vDokument
     */
    public void addDokument(
            final si.garberix.pretvorbe.priloge.Dokument vDokument)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. ArrayList accepts null and duplicate Dokument entries, so both are
        // kept as given.
        this._dokumentList.add(vDokument);
    }

    /**
     * 
     * 
     * @param index
     * @param vDokument
     */
    public void addDokument(
            final int index,
            final si.garberix.pretvorbe.priloge.Dokument vDokument)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts an index from 0 up to the current size. An index equal to the size
        // appends, and the elements from index onward move one place right.
        this._dokumentList.add(index, vDokument);
    }

    /**
     * 
     * 
     * @param vSeznamNapak
     */
    public void addSeznamNapak(
            final si.garberix.pretvorbe.priloge.SeznamNapak vSeznamNapak)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate SeznamNapak entries are kept.
        this._seznamNapakList.add(vSeznamNapak);
    }

    /**
     * 
     * 
     * @param index
     * @param vSeznamNapak
     */
    public void addSeznamNapak(
            final int index,
            final si.garberix.pretvorbe.priloge.SeznamNapak vSeznamNapak)
            throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the current size. An index equal to the size appends, and
        // later entries shift right.
        this._seznamNapakList.add(index, vSeznamNapak);
    }

    public void clearDokument(
    ) {
        // Empties the existing list in place rather than replacing it.
        this._dokumentList.clear();
    }

    public void clearSeznamNapak(
    ) {
        this._seznamNapakList.clear();
    }

    /**
     * Method enumerateDokument.
     * 
     * @return an Enumeration over all si.garberix.pretvorbe.priloge.Dokument
     *         elements
     */
    public java.util.Enumeration enumerateDokument(
    ) {
        // The enumeration walks the live list. If Dokument elements are added or removed before it
        // finishes, ArrayList's fail-fast iterator throws ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._dokumentList.iterator());
    }

    /**
     * Method enumerateSeznamNapak.
     * 
     * @return an Enumeration over all
     * si.garberix.pretvorbe.priloge.SeznamNapak elements
     */
    public java.util.Enumeration enumerateSeznamNapak(
    ) {
        // Reads the live SeznamNapak list. Changing the list while enumerating makes the iterator
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._seznamNapakList.iterator());
    }

    /**
     * Returns the value of field 'dokument'.
     * 
     * @return the value of field 'Dokument'.
     */
    public si.garberix.pretvorbe.priloge.Dokument[] getDokument(
    ) {
        // Builds a fresh array on every call. Writing into the array leaves the list unchanged,
        // but the Dokument objects are shared with the list. An empty list gives a zero-length
        // array, not null.
        int size = this._dokumentList.size();
        si.garberix.pretvorbe.priloge.Dokument[] mArray = new si.garberix.pretvorbe.priloge.Dokument[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (si.garberix.pretvorbe.priloge.Dokument) this._dokumentList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDokument.Returns the value of field 'dokument'.
     * 
     * @param index
     * @return the value of field 'Dokument'.
     */
    public si.garberix.pretvorbe.priloge.Dokument getDokument(
            final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._dokumentList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (si.garberix.pretvorbe.priloge.Dokument) _dokumentList.get(index);
    }

    /**
     * Method getDokumentCount.
     * 
     * @return the size of this collection
     */
    public int getDokumentCount(
    ) {
        return this._dokumentList.size();
    }

    /**
     * Returns the value of field 'kontrolniZapis'.
     * 
     * @return the value of field 'KontrolniZapis'.
     */
    public si.garberix.pretvorbe.priloge.KontrolniZapis getKontrolniZapis(
    ) {
        return this._kontrolniZapis;
    }

    /**
     * Returns the value of field 'podatkiOposiljki'.
     * 
     * @return the value of field 'PodatkiOposiljki'.
     */
    public si.garberix.pretvorbe.priloge.PodatkiOposiljki getPodatkiOposiljki(
    ) {
        return this._podatkiOposiljki;
    }

    /**
     * Returns the value of field 'posiljatelj'.
     * 
     * @return the value of field 'Posiljatelj'.
     */
    public si.garberix.pretvorbe.priloge.Posiljatelj getPosiljatelj(
    ) {
        return this._posiljatelj;
    }

    /**
     * Returns the value of field 'schemaLocation'.
     * 
     * @return the value of field 'SchemaLocation'.
     */
    public java.lang.String getSchemaLocation(
    ) {
        return this._schemaLocation;
    }

    /**
     * Returns the value of field 'seznamNapak'.
     * 
     * @return the value of field 'SeznamNapak'.
     */
    public si.garberix.pretvorbe.priloge.SeznamNapak[] getSeznamNapak(
    ) {
        // Fresh array per call that shares the SeznamNapak objects with the list. An empty list
        // yields a zero-length array.
        int size = this._seznamNapakList.size();
        si.garberix.pretvorbe.priloge.SeznamNapak[] mArray = new si.garberix.pretvorbe.priloge.SeznamNapak[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (si.garberix.pretvorbe.priloge.SeznamNapak) this._seznamNapakList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSeznamNapak.Returns the value of field 'seznamNapak'.
     * 
     * @param index
     * @return the value of field 'SeznamNapak'.
     */
    public si.garberix.pretvorbe.priloge.SeznamNapak getSeznamNapak(
            final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._seznamNapakList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (si.garberix.pretvorbe.priloge.SeznamNapak) _seznamNapakList.get(index);
    }

    /**
     * Method getSeznamNapakCount.
     * 
     * @return the size of this collection
     */
    public int getSeznamNapakCount(
    ) {
        return this._seznamNapakList.size();
    }

    /**
     * Returns the value of field 'xsi'.
     * 
     * @return the value of field 'Xsi'.
     */
    public java.lang.String getXsi(
    ) {
        return this._xsi;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Any other exception thrown by validate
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
     * @throws org.exolab.castor.xml.MarshalException if object is null or
     * if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is
     * an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor serialises this whole tree, including both lists and the nested objects, to the
        // writer.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeDokument.
     * 
     * @param vDokument
     * @return true if the object was removed from the collection.
     */
    public boolean removeDokument(
            final si.garberix.pretvorbe.priloge.Dokument vDokument) {
        // ArrayList.remove(Object) drops only the first element equal by equals. Further equal
        // entries stay, and an absent element gives false.
        boolean removed = _dokumentList.remove(vDokument);
        return removed;
    }

    /**
     * Method removeSeznamNapak.
     * 
     * @param vSeznamNapak
     * @return true if the object was removed from the collection.
     */
    public boolean removeSeznamNapak(
            final si.garberix.pretvorbe.priloge.SeznamNapak vSeznamNapak) {
        // Removes only the first equal SeznamNapak and returns false when none matches.
        boolean removed = _seznamNapakList.remove(vSeznamNapak);
        return removed;
    }

    /**
     * 
     * 
     * @param vDokumentArray
     */
    public void setDokument(
            final si.garberix.pretvorbe.priloge.Dokument[] vDokumentArray) {
        //-- copy array
        _dokumentList.clear();

        // The list is cleared before copying, so the array replaces the old contents entirely. A
        // null array throws NullPointerException after the clear, leaving the list empty. Null
        // entries in the array are copied as they are.
        for (int i = 0; i < vDokumentArray.length; i++) {
                this._dokumentList.add(vDokumentArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vDokument
     */
    public void setDokument(
            final int index,
            final si.garberix.pretvorbe.priloge.Dokument vDokument)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._dokumentList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // ArrayList.set replaces one slot without shifting the other elements.
        this._dokumentList.set(index, vDokument);
    }

    /**
     * Sets the value of field 'kontrolniZapis'.
     * 
     * @param kontrolniZapis the value of field 'kontrolniZapis'.
     */
    public void setKontrolniZapis(
            final si.garberix.pretvorbe.priloge.KontrolniZapis kontrolniZapis) {
        this._kontrolniZapis = kontrolniZapis;
    }

    /**
     * Sets the value of field 'podatkiOposiljki'.
     * 
     * @param podatkiOposiljki the value of field 'podatkiOposiljki'.
     */
    public void setPodatkiOposiljki(
            final si.garberix.pretvorbe.priloge.PodatkiOposiljki podatkiOposiljki) {
        this._podatkiOposiljki = podatkiOposiljki;
    }

    /**
     * Sets the value of field 'posiljatelj'.
     * 
     * @param posiljatelj the value of field 'posiljatelj'.
     */
    public void setPosiljatelj(
            final si.garberix.pretvorbe.priloge.Posiljatelj posiljatelj) {
        this._posiljatelj = posiljatelj;
    }

    /**
     * Sets the value of field 'schemaLocation'.
     * 
     * @param schemaLocation the value of field 'schemaLocation'.
     */
    public void setSchemaLocation(
            final java.lang.String schemaLocation) {
        this._schemaLocation = schemaLocation;
    }

    /**
     * 
     * 
     * @param vSeznamNapakArray
     */
    public void setSeznamNapak(
            final si.garberix.pretvorbe.priloge.SeznamNapak[] vSeznamNapakArray) {
        //-- copy array
        _seznamNapakList.clear();

        // Clearing first makes this a full replacement. A null array throws NullPointerException
        // once the list is already empty.
        for (int i = 0; i < vSeznamNapakArray.length; i++) {
                this._seznamNapakList.add(vSeznamNapakArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vSeznamNapak
     */
    public void setSeznamNapak(
            final int index,
            final si.garberix.pretvorbe.priloge.SeznamNapak vSeznamNapak)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._seznamNapakList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; the list size does not change.
        this._seznamNapakList.set(index, vSeznamNapak);
    }

    /**
     * Sets the value of field 'xsi'.
     * 
     * @param xsi the value of field 'xsi'.
     */
    public void setXsi(
            final java.lang.String xsi) {
        this._xsi = xsi;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is null or
     * if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is
     * an invalid instance according to the schema
     * @return the unmarshaled
     * si.garberix.pretvorbe.priloge.RIPPRILOGE
     */
    public static si.garberix.pretvorbe.priloge.RIPPRILOGE unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new RIPPRILOGE from the reader. The cast matches the class passed to
        // unmarshal.
        return (si.garberix.pretvorbe.priloge.RIPPRILOGE) org.exolab.castor.xml.Unmarshaller.unmarshal(si.garberix.pretvorbe.priloge.RIPPRILOGE.class, reader);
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
        // A new Validator is made on each call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
