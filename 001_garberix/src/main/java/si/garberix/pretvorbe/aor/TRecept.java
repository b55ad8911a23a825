package si.garberix.pretvorbe.aor;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;

/**
 * Class TRecept.
 */
public abstract class TRecept implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _celotnaVrednostReceptaAliNarocilnice;

    /**
     * Like every value field in this class, it is held as a String. The setter stores the value as
     * given, null included, with no parsing, trimming or range check.
     */
    private java.lang.String _cenaPakiranja;

    private java.lang.String _cenaTocke;

    /**
     * Held as text, so no date format is enforced when the value is set.
     */
    private java.lang.String _datumIzdajeZdravila;

    private java.lang.String _datumRojstva;

    private java.lang.String _datumVeljavnostiPzz;

    private java.lang.String _delovnaSifraIzdanegaZdravila;

    private java.lang.String _delovnaSifraPredpisanegaZdravila;

    private java.lang.String _drzavaKonvecija;

    /**
     * Held as text, so nothing here stops a non-numeric or negative value.
     */
    private java.lang.String _kolicinaIzdanegaZdravila;

    private java.lang.String _kolicinaZdravila;

    private java.lang.String _nacinDoplacila;

    private java.lang.String _obnovljiviRecept;

    private java.lang.String _podlagaZavarovanja;

    private java.lang.String _razlogIzdajeZdravilaKiPresegaNPV;

    private java.lang.String _razlogObravnave;

    private java.lang.String _razvrstitevIzdanegaZdravila;

    private java.lang.String _registrskaStevilka;

    /**
     * Seznam napak
     */
    private java.util.ArrayList _seznamNapakList;

    private java.lang.String _sifraPridobivanjaPodatkovOzz;

    private java.lang.String _sifraPridobivanjaPodatkovPzz;

    private java.lang.String _sifraZaNujnoIzdajoZdravila;

    private java.lang.String _sifraZavarovalnice;

    private java.lang.String _sifraZavarovanja;

    private java.lang.String _spol;

    private java.lang.String _stevilkaIzvajalca;

    private java.lang.String _stevilkaLekarne;

    private java.lang.String _stevilkaPolice;

    private java.lang.String _stevilkaReceptaAliNarocilnice;

    private java.lang.String _stevilkaZahtevkaOzz;

    private java.lang.String _stevilkaZahtevkaPzz;

    private java.lang.String _stevilkaZdravnika;

    /**
     * Held as text like the other counts. The class never compares or updates it.
     */
    private java.lang.String _steviloPreostalihIzdajNaObnovljivemReceptu;

    private java.lang.String _steviloTock;

    private java.lang.String _vrstaDokumenta;

    /**
     * Held as text, so no arithmetic or rounding happens in this class.
     */
    private java.lang.String _znesekOzz;

    private java.lang.String _znesekPzz;

    private java.lang.String _zzzsStevilkaZavarovaneOsebe;


      //----------------/
     //- Constructors -/
    //----------------/

    public TRecept() {
        super();
        // The list is created here so the add, remove, count and array methods never meet a null
        // list. It starts empty, and getSeznamNapak() then returns a zero-length array.
        this._seznamNapakList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vSeznamNapak
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSeznamNapak(
            final int index, 
            final si.garberix.pretvorbe.aor.SeznamNapak vSeznamNapak)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts any index from 0 to the current count. Inserting at an index moves the
        // entry there and every later one one place up, so indexes held by callers shift. For
        // example, adding at 1 to a list of three puts the old second entry at 2.
        this._seznamNapakList.add(index, vSeznamNapak);
    }

    /**
     * 
     * 
     * @param vSeznamNapak
     */
    public void addSeznamNapak(
            final si.garberix.pretvorbe.aor.SeznamNapak vSeznamNapak)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are kept, so the count grows by one on every
        // call.
        this._seznamNapakList.add(vSeznamNapak);
    }

    /**
     */
    public void clearSeznamNapak(
    ) {
        // After this the count is 0. Any Enumeration still open over the old contents fails on its
        // next element.
        this._seznamNapakList.clear();
    }

    /**
     * Method enumerateSeznamNapak.
     * 
     * @return an Enumeration over all SeznamNapak elements
     */
    public java.util.Enumeration enumerateSeznamNapak(
    ) {
        // The enumeration walks the list's own iterator rather than a copy, so adding, removing or
        // clearing entries before it is exhausted makes the ArrayList iterator throw
        // ConcurrentModificationException on the next element.
        return new org.exolab.castor.util.IteratorEnumeration(this._seznamNapakList.iterator());
    }

    /**
     * Returns the value of field 'celotnaVrednostReceptaAliNarocilnice'.
     * 
     * @return the value of field
     * 'celotnaVrednostReceptaAliNarocilnice'.
     */
    public java.lang.String getCelotnaVrednostReceptaAliNarocilnice(
    ) {
        return this._celotnaVrednostReceptaAliNarocilnice;
    }

    /**
     * Returns the value of field 'cenaPakiranja'.
     * 
     * @return the value of field 'cenaPakiranja'.
     */
    public java.lang.String getCenaPakiranja(
    ) {
        return this._cenaPakiranja;
    }

    /**
     * Returns the value of field 'cenaTocke'.
     * 
     * @return the value of field 'cenaTocke'.
     */
    public java.lang.String getCenaTocke(
    ) {
        return this._cenaTocke;
    }

    /**
     * Returns the value of field 'datumIzdajeZdravila'.
     * 
     * @return the value of field 'datumIzdajeZdravila'.
     */
    public java.lang.String getDatumIzdajeZdravila(
    ) {
        return this._datumIzdajeZdravila;
    }

    /**
     * Returns the value of field 'datumRojstva'.
     * 
     * @return the value of field 'datumRojstva'.
     */
    public java.lang.String getDatumRojstva(
    ) {
        return this._datumRojstva;
    }

    /**
     * Returns the value of field 'datumVeljavnostiPzz'.
     * 
     * @return the value of field 'datumVeljavnostiPzz'.
     */
    public java.lang.String getDatumVeljavnostiPzz(
    ) {
        return this._datumVeljavnostiPzz;
    }

    /**
     * Returns the value of field 'delovnaSifraIzdanegaZdravila'.
     * 
     * @return the value of field
     * 'delovnaSifraIzdanegaZdravila'.
     */
    public java.lang.String getDelovnaSifraIzdanegaZdravila(
    ) {
        return this._delovnaSifraIzdanegaZdravila;
    }

    /**
     * Returns the value of field
     * 'delovnaSifraPredpisanegaZdravila'.
     * 
     * @return the value of field 'delovnaSifraPredpisanegaZdravila'
     */
    public java.lang.String getDelovnaSifraPredpisanegaZdravila(
    ) {
        return this._delovnaSifraPredpisanegaZdravila;
    }

    /**
     * Returns the value of field 'drzavaKonvecija'.
     * 
     * @return the value of field 'drzavaKonvecija'.
     */
    public java.lang.String getDrzavaKonvecija(
    ) {
        return this._drzavaKonvecija;
    }

    /**
     * Returns the value of field 'kolicinaIzdanegaZdravila'.
     * 
     * @return the value of field 'kolicinaIzdanegaZdravila'.
     */
    public java.lang.String getKolicinaIzdanegaZdravila(
    ) {
        return this._kolicinaIzdanegaZdravila;
    }

    /**
     * Returns the value of field 'kolicinaZdravila'.
     * 
     * @return the value of field 'kolicinaZdravila'.
     */
    public java.lang.String getKolicinaZdravila(
    ) {
        return this._kolicinaZdravila;
    }

    /**
     * Returns the value of field 'nacinDoplacila'.
     * 
     * @return the value of field 'nacinDoplacila'.
     */
    public java.lang.String getNacinDoplacila(
    ) {
        return this._nacinDoplacila;
    }

    /**
     * Returns the value of field 'obnovljiviRecept'.
     * 
     * @return the value of field 'obnovljiviRecept'.
     */
    public java.lang.String getObnovljiviRecept(
    ) {
        return this._obnovljiviRecept;
    }

    /**
     * Returns the value of field 'podlagaZavarovanja'.
     * 
     * @return the value of field 'podlagaZavarovanja'.
     */
    public java.lang.String getPodlagaZavarovanja(
    ) {
        return this._podlagaZavarovanja;
    }

    /**
     * Returns the value of field
     * 'razlogIzdajeZdravilaKiPresegaNPV'.
     * 
     * @return the value of field 'razlogIzdajeZdravilaKiPresegaNPV'
     */
    public java.lang.String getRazlogIzdajeZdravilaKiPresegaNPV(
    ) {
        return this._razlogIzdajeZdravilaKiPresegaNPV;
    }

    /**
     * Returns the value of field 'razlogObravnave'.
     * 
     * @return the value of field 'razlogObravnave'.
     */
    public java.lang.String getRazlogObravnave(
    ) {
        return this._razlogObravnave;
    }

    /**
     * Returns the value of field 'razvrstitevIzdanegaZdravila'.
     * 
     * @return the value of field 'razvrstitevIzdanegaZdravila'.
     */
    public java.lang.String getRazvrstitevIzdanegaZdravila(
    ) {
        return this._razvrstitevIzdanegaZdravila;
    }

    /**
     * Returns the value of field 'registrskaStevilka'.
     * 
     * @return the value of field 'registrskaStevilka'.
     */
    public java.lang.String getRegistrskaStevilka(
    ) {
        return this._registrskaStevilka;
    }

    /**
     * Returns the value of field 'seznamNapak'.
     * 
     * @return the value of field 'seznamNapak'.
     */
    public SeznamNapak[] getSeznamNapak(
    ) {
        // The caller gets a new array on every call, and a zero-length one when the list is empty,
        // never null. Replacing slots in it does not touch the list, but the SeznamNapak objects
        // themselves are shared, so changing one changes the entry held here.
        int size = this._seznamNapakList.size();
        SeznamNapak[] mArray = new SeznamNapak[size];
        for (int index = 0; index < size; index++) {
            // The cast holds because every entry enters through a SeznamNapak-typed parameter of
            // add or set.
            mArray[index] = (SeznamNapak) this._seznamNapakList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSeznamNapak.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the SeznamNapak at the given index
     */
    public SeznamNapak getSeznamNapak(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._seznamNapakList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Same cast rule as the array getter: every stored entry is a SeznamNapak, or null if one
        // was added as null.
        return (SeznamNapak) _seznamNapakList.get(index);
    }

    /**
     * Method getSeznamNapakCount.
     * 
     * @return the size of this collection
     */
    public int getSeznamNapakCount(
    ) {
        // Always equals the length of the array that getSeznamNapak() would return at the same
        // moment.
        return this._seznamNapakList.size();
    }

    /**
     * Returns the value of field 'sifraPridobivanjaPodatkovOzz'.
     * 
     * @return the value of field 'sifraPridobivanjaPodatkovOzz'.
     */
    public java.lang.String getSifraPridobivanjaPodatkovOzz(
    ) {
        return this._sifraPridobivanjaPodatkovOzz;
    }

    /**
     * Returns the value of field 'sifraPridobivanjaPodatkovPzz'.
     * 
     * @return the value of field 'sifraPridobivanjaPodatkovPzz'.
     */
    public java.lang.String getSifraPridobivanjaPodatkovPzz(
    ) {
        return this._sifraPridobivanjaPodatkovPzz;
    }

    /**
     * Returns the value of field 'sifraZaNujnoIzdajoZdravila'.
     * 
     * @return the value of field 'sifraZaNujnoIzdajoZdravila'.
     */
    public java.lang.String getSifraZaNujnoIzdajoZdravila(
    ) {
        return this._sifraZaNujnoIzdajoZdravila;
    }

    /**
     * Returns the value of field 'sifraZavarovalnice'.
     * 
     * @return the value of field 'sifraZavarovalnice'.
     */
    public java.lang.String getSifraZavarovalnice(
    ) {
        return this._sifraZavarovalnice;
    }

    /**
     * Returns the value of field 'sifraZavarovanja'.
     * 
     * @return the value of field 'sifraZavarovanja'.
     */
    public java.lang.String getSifraZavarovanja(
    ) {
        return this._sifraZavarovanja;
    }

    /**
     * Returns the value of field 'spol'.
     * 
     * @return the value of field 'spol'.
     */
    public java.lang.String getSpol(
    ) {
        return this._spol;
    }

    /**
     * Returns the value of field 'stevilkaIzvajalca'.
     * 
     * @return the value of field 'stevilkaIzvajalca'.
     */
    public java.lang.String getStevilkaIzvajalca(
    ) {
        return this._stevilkaIzvajalca;
    }

    /**
     * Returns the value of field 'stevilkaLekarne'.
     * 
     * @return the value of field 'stevilkaLekarne'.
     */
    public java.lang.String getStevilkaLekarne(
    ) {
        return this._stevilkaLekarne;
    }

    /**
     * Returns the value of field 'stevilkaPolice'.
     * 
     * @return the value of field 'stevilkaPolice'.
     */
    public java.lang.String getStevilkaPolice(
    ) {
        return this._stevilkaPolice;
    }

    /**
     * Returns the value of field 'stevilkaReceptaAliNarocilnice'.
     * 
     * @return the value of field 'stevilkaReceptaAliNarocilnice'.
     */
    public java.lang.String getStevilkaReceptaAliNarocilnice(
    ) {
        return this._stevilkaReceptaAliNarocilnice;
    }

    /**
     * Returns the value of field 'stevilkaZahtevkaOzz'.
     * 
     * @return the value of field 'stevilkaZahtevkaOzz'.
     */
    public java.lang.String getStevilkaZahtevkaOzz(
    ) {
        return this._stevilkaZahtevkaOzz;
    }

    /**
     * Returns the value of field 'stevilkaZahtevkaPzz'.
     * 
     * @return the value of field 'stevilkaZahtevkaPzz'.
     */
    public java.lang.String getStevilkaZahtevkaPzz(
    ) {
        return this._stevilkaZahtevkaPzz;
    }

    /**
     * Returns the value of field 'stevilkaZdravnika'.
     * 
     * @return the value of field 'stevilkaZdravnika'.
     */
    public java.lang.String getStevilkaZdravnika(
    ) {
        return this._stevilkaZdravnika;
    }

    /**
     * Returns the value of field
     * 'steviloPreostalihIzdajNaObnovljivemReceptu'.
     * 
     * @return the value of field
     * 'steviloPreostalihIzdajNaObnovljivemReceptu'.
     */
    public java.lang.String getSteviloPreostalihIzdajNaObnovljivemReceptu(
    ) {
        return this._steviloPreostalihIzdajNaObnovljivemReceptu;
    }

    /**
     * Returns the value of field 'steviloTock'.
     * 
     * @return the value of field 'steviloTock'.
     */
    public java.lang.String getSteviloTock(
    ) {
        return this._steviloTock;
    }

    /**
     * Returns the value of field 'vrstaDokumenta'.
     * 
     * @return the value of field 'vrstaDokumenta'.
     */
    public java.lang.String getVrstaDokumenta(
    ) {
        return this._vrstaDokumenta;
    }

    /**
     * Returns the value of field 'znesekOzz'.
     * 
     * @return the value of field 'znesekOzz'.
     */
    public java.lang.String getZnesekOzz(
    ) {
        return this._znesekOzz;
    }

    /**
     * Returns the value of field 'znesekPzz'.
     * 
     * @return the value of field 'znesekPzz'.
     */
    public java.lang.String getZnesekPzz(
    ) {
        return this._znesekPzz;
    }

    /**
     * Returns the value of field 'zzzsStevilkaZavarovaneOsebe'.
     * 
     * @return the value of field 'zzzsStevilkaZavarovaneOsebe'.
     */
    public java.lang.String getZzzsStevilkaZavarovaneOsebe(
    ) {
        return this._zzzsStevilkaZavarovaneOsebe;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception thrown while
            // validating reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Whatever detail the exception carried is dropped here. Call validate() directly to
            // see why the object fails.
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
     * Method removeSeznamNapak.
     * 
     * @param vSeznamNapak
     * @return true if the object was removed from the collection.
     */
    public boolean removeSeznamNapak(
            final si.garberix.pretvorbe.aor.SeznamNapak vSeznamNapak) {
        // ArrayList matches with equals and removes only the first match. When nothing matches,
        // the list is left unchanged and false is returned.
        boolean removed = _seznamNapakList.remove(vSeznamNapak);
        return removed;
    }

    /**
     * Sets the value of field 'celotnaVrednostReceptaAliNarocilnice'
     * .
     * 
     * @param celotnaVrednostReceptaAliNarocilnice the value of
     * field 'celotnaVrednostReceptaAliNarocilnice'.
     */
    public void setCelotnaVrednostReceptaAliNarocilnice(
            final java.lang.String celotnaVrednostReceptaAliNarocilnice) {
        // Stored as given. Nothing in this class parses or checks the value when it is set.
        this._celotnaVrednostReceptaAliNarocilnice = celotnaVrednostReceptaAliNarocilnice;
    }

    /**
     * Sets the value of field 'cenaPakiranja'.
     * 
     * @param cenaPakiranja the value of field 'cenaPakiranja'.
     */
    public void setCenaPakiranja(
            final java.lang.String cenaPakiranja) {
        this._cenaPakiranja = cenaPakiranja;
    }

    /**
     * Sets the value of field 'cenaTocke'.
     * 
     * @param cenaTocke the value of field 'cenaTocke'.
     */
    public void setCenaTocke(
            final java.lang.String cenaTocke) {
        this._cenaTocke = cenaTocke;
    }

    /**
     * Sets the value of field 'datumIzdajeZdravila'.
     * 
     * @param datumIzdajeZdravila the value of field
     * 'datumIzdajeZdravila'.
     */
    public void setDatumIzdajeZdravila(
            final java.lang.String datumIzdajeZdravila) {
        this._datumIzdajeZdravila = datumIzdajeZdravila;
    }

    /**
     * Sets the value of field 'datumRojstva'.
     * 
     * @param datumRojstva the value of field 'datumRojstva'.
     */
    public void setDatumRojstva(
            final java.lang.String datumRojstva) {
        this._datumRojstva = datumRojstva;
    }

    /**
     * Sets the value of field 'datumVeljavnostiPzz'.
     * 
     * @param datumVeljavnostiPzz the value of field
     * 'datumVeljavnostiPzz'.
     */
    public void setDatumVeljavnostiPzz(
            final java.lang.String datumVeljavnostiPzz) {
        this._datumVeljavnostiPzz = datumVeljavnostiPzz;
    }

    /**
     * Sets the value of field 'delovnaSifraIzdanegaZdravila'.
     * 
     * @param delovnaSifraIzdanegaZdravila the value of field
     * 'delovnaSifraIzdanegaZdravila'.
     */
    public void setDelovnaSifraIzdanegaZdravila(
            final java.lang.String delovnaSifraIzdanegaZdravila) {
        this._delovnaSifraIzdanegaZdravila = delovnaSifraIzdanegaZdravila;
    }

    /**
     * Sets the value of field 'delovnaSifraPredpisanegaZdravila'.
     * 
     * @param delovnaSifraPredpisanegaZdravila the value of field
     * 'delovnaSifraPredpisanegaZdravila'.
     */
    public void setDelovnaSifraPredpisanegaZdravila(
            final java.lang.String delovnaSifraPredpisanegaZdravila) {
        this._delovnaSifraPredpisanegaZdravila = delovnaSifraPredpisanegaZdravila;
    }

    /**
     * Sets the value of field 'drzavaKonvecija'.
     * 
     * @param drzavaKonvecija the value of field 'drzavaKonvecija'.
     */
    public void setDrzavaKonvecija(
            final java.lang.String drzavaKonvecija) {
        this._drzavaKonvecija = drzavaKonvecija;
    }

    /**
     * Sets the value of field 'kolicinaIzdanegaZdravila'.
     * 
     * @param kolicinaIzdanegaZdravila the value of field
     * 'kolicinaIzdanegaZdravila'.
     */
    public void setKolicinaIzdanegaZdravila(
            final java.lang.String kolicinaIzdanegaZdravila) {
        this._kolicinaIzdanegaZdravila = kolicinaIzdanegaZdravila;
    }

    /**
     * Sets the value of field 'kolicinaZdravila'.
     * 
     * @param kolicinaZdravila the value of field 'kolicinaZdravila'.
     */
    public void setKolicinaZdravila(
            final java.lang.String kolicinaZdravila) {
        this._kolicinaZdravila = kolicinaZdravila;
    }

    /**
     * Sets the value of field 'nacinDoplacila'.
     * 
     * @param nacinDoplacila the value of field 'nacinDoplacila'.
     */
    public void setNacinDoplacila(
            final java.lang.String nacinDoplacila) {
        this._nacinDoplacila = nacinDoplacila;
    }

    /**
     * Sets the value of field 'obnovljiviRecept'.
     * 
     * @param obnovljiviRecept the value of field 'obnovljiviRecept'
     */
    public void setObnovljiviRecept(
            final java.lang.String obnovljiviRecept) {
        this._obnovljiviRecept = obnovljiviRecept;
    }

    /**
     * Sets the value of field 'podlagaZavarovanja'.
     * 
     * @param podlagaZavarovanja the value of field
     * 'podlagaZavarovanja'.
     */
    public void setPodlagaZavarovanja(
            final java.lang.String podlagaZavarovanja) {
        this._podlagaZavarovanja = podlagaZavarovanja;
    }

    /**
     * Sets the value of field 'razlogIzdajeZdravilaKiPresegaNPV'.
     * 
     * @param razlogIzdajeZdravilaKiPresegaNPV the value of field
     * 'razlogIzdajeZdravilaKiPresegaNPV'.
     */
    public void setRazlogIzdajeZdravilaKiPresegaNPV(
            final java.lang.String razlogIzdajeZdravilaKiPresegaNPV) {
        this._razlogIzdajeZdravilaKiPresegaNPV = razlogIzdajeZdravilaKiPresegaNPV;
    }

    /**
     * Sets the value of field 'razlogObravnave'.
     * 
     * @param razlogObravnave the value of field 'razlogObravnave'.
     */
    public void setRazlogObravnave(
            final java.lang.String razlogObravnave) {
        this._razlogObravnave = razlogObravnave;
    }

    /**
     * Sets the value of field 'razvrstitevIzdanegaZdravila'.
     * 
     * @param razvrstitevIzdanegaZdravila the value of field
     * 'razvrstitevIzdanegaZdravila'.
     */
    public void setRazvrstitevIzdanegaZdravila(
            final java.lang.String razvrstitevIzdanegaZdravila) {
        this._razvrstitevIzdanegaZdravila = razvrstitevIzdanegaZdravila;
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
     * 
     * 
     * @param seznamNapakArray
     */
    public void setSeznamNapak(
            final si.garberix.pretvorbe.aor.SeznamNapak[] seznamNapakArray) {
        //-- copy array
        _seznamNapakList.clear();

        // A null array throws NullPointerException here, after clear() has already emptied the
        // list, so the old entries are lost. Null elements are stored as they are, and the list
        // keeps its own references, so later changes to the array do not reach it.
        for (int i = 0; i < seznamNapakArray.length; i++) {
            this._seznamNapakList.add(seznamNapakArray[i]);
        }
    }

    /**
     * 
     * 
     * @param index
     * @param vSeznamNapak
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSeznamNapak(
            final int index, 
            final si.garberix.pretvorbe.aor.SeznamNapak vSeznamNapak)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._seznamNapakList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place. The count stays the same and no other entry moves, unlike
        // the indexed add.
        this._seznamNapakList.set(index, vSeznamNapak);
    }

    /**
     * Sets the value of field 'sifraPridobivanjaPodatkovOzz'.
     * 
     * @param sifraPridobivanjaPodatkovOzz the value of field
     * 'sifraPridobivanjaPodatkovOzz'.
     */
    public void setSifraPridobivanjaPodatkovOzz(
            final java.lang.String sifraPridobivanjaPodatkovOzz) {
        this._sifraPridobivanjaPodatkovOzz = sifraPridobivanjaPodatkovOzz;
    }

    /**
     * Sets the value of field 'sifraPridobivanjaPodatkovPzz'.
     * 
     * @param sifraPridobivanjaPodatkovPzz the value of field
     * 'sifraPridobivanjaPodatkovPzz'.
     */
    public void setSifraPridobivanjaPodatkovPzz(
            final java.lang.String sifraPridobivanjaPodatkovPzz) {
        this._sifraPridobivanjaPodatkovPzz = sifraPridobivanjaPodatkovPzz;
    }

    /**
     * Sets the value of field 'sifraZaNujnoIzdajoZdravila'.
     * 
     * @param sifraZaNujnoIzdajoZdravila the value of field
     * 'sifraZaNujnoIzdajoZdravila'.
     */
    public void setSifraZaNujnoIzdajoZdravila(
            final java.lang.String sifraZaNujnoIzdajoZdravila) {
        this._sifraZaNujnoIzdajoZdravila = sifraZaNujnoIzdajoZdravila;
    }

    /**
     * Sets the value of field 'sifraZavarovalnice'.
     * 
     * @param sifraZavarovalnice the value of field
     * 'sifraZavarovalnice'.
     */
    public void setSifraZavarovalnice(
            final java.lang.String sifraZavarovalnice) {
        this._sifraZavarovalnice = sifraZavarovalnice;
    }

    /**
     * Sets the value of field 'sifraZavarovanja'.
     * 
     * @param sifraZavarovanja the value of field 'sifraZavarovanja'.
     */
    public void setSifraZavarovanja(
            final java.lang.String sifraZavarovanja) {
        this._sifraZavarovanja = sifraZavarovanja;
    }

    /**
     * Sets the value of field 'spol'.
     * 
     * @param spol the value of field 'spol'.
     */
    public void setSpol(
            final java.lang.String spol) {
        this._spol = spol;
    }

    /**
     * Sets the value of field 'stevilkaIzvajalca'.
     * 
     * @param stevilkaIzvajalca the value of field
     * 'stevilkaIzvajalca'.
     */
    public void setStevilkaIzvajalca(
            final java.lang.String stevilkaIzvajalca) {
        this._stevilkaIzvajalca = stevilkaIzvajalca;
    }

    /**
     * Sets the value of field 'stevilkaLekarne'.
     * 
     * @param stevilkaLekarne the value of field 'stevilkaLekarne'.
     */
    public void setStevilkaLekarne(
            final java.lang.String stevilkaLekarne) {
        this._stevilkaLekarne = stevilkaLekarne;
    }

    /**
     * Sets the value of field 'stevilkaPolice'.
     * 
     * @param stevilkaPolice the value of field 'stevilkaPolice'.
     */
    public void setStevilkaPolice(
            final java.lang.String stevilkaPolice) {
        this._stevilkaPolice = stevilkaPolice;
    }

    /**
     * Sets the value of field 'stevilkaReceptaAliNarocilnice'.
     * 
     * @param stevilkaReceptaAliNarocilnice the value of field
     * 'stevilkaReceptaAliNarocilnice'.
     */
    public void setStevilkaReceptaAliNarocilnice(
            final java.lang.String stevilkaReceptaAliNarocilnice) {
        this._stevilkaReceptaAliNarocilnice = stevilkaReceptaAliNarocilnice;
    }

    /**
     * Sets the value of field 'stevilkaZahtevkaOzz'.
     * 
     * @param stevilkaZahtevkaOzz the value of field
     * 'stevilkaZahtevkaOzz'.
     */
    public void setStevilkaZahtevkaOzz(
            final java.lang.String stevilkaZahtevkaOzz) {
        this._stevilkaZahtevkaOzz = stevilkaZahtevkaOzz;
    }

    /**
     * Sets the value of field 'stevilkaZahtevkaPzz'.
     * 
     * @param stevilkaZahtevkaPzz the value of field
     * 'stevilkaZahtevkaPzz'.
     */
    public void setStevilkaZahtevkaPzz(
            final java.lang.String stevilkaZahtevkaPzz) {
        this._stevilkaZahtevkaPzz = stevilkaZahtevkaPzz;
    }

    /**
     * Sets the value of field 'stevilkaZdravnika'.
     * 
     * @param stevilkaZdravnika the value of field 'stevilkaZdravnika'
     */
    public void setStevilkaZdravnika(
            final java.lang.String stevilkaZdravnika) {
        this._stevilkaZdravnika = stevilkaZdravnika;
    }

    /**
     * Sets the value of field
     * 'steviloPreostalihIzdajNaObnovljivemReceptu'.
     * 
     * @param steviloPreostalihIzdajNaObnovljivemReceptu the value
     * of field 'steviloPreostalihIzdajNaObnovljivemReceptu'.
     */
    public void setSteviloPreostalihIzdajNaObnovljivemReceptu(
            final java.lang.String steviloPreostalihIzdajNaObnovljivemReceptu) {
        this._steviloPreostalihIzdajNaObnovljivemReceptu = steviloPreostalihIzdajNaObnovljivemReceptu;
    }

    /**
     * Sets the value of field 'steviloTock'.
     * 
     * @param steviloTock the value of field 'steviloTock'.
     */
    public void setSteviloTock(
            final java.lang.String steviloTock) {
        this._steviloTock = steviloTock;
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
     * Sets the value of field 'znesekOzz'.
     * 
     * @param znesekOzz the value of field 'znesekOzz'.
     */
    public void setZnesekOzz(
            final java.lang.String znesekOzz) {
        this._znesekOzz = znesekOzz;
    }

    /**
     * Sets the value of field 'znesekPzz'.
     * 
     * @param znesekPzz the value of field 'znesekPzz'.
     */
    public void setZnesekPzz(
            final java.lang.String znesekPzz) {
        this._znesekPzz = znesekPzz;
    }

    /**
     * Sets the value of field 'zzzsStevilkaZavarovaneOsebe'.
     * 
     * @param zzzsStevilkaZavarovaneOsebe the value of field
     * 'zzzsStevilkaZavarovaneOsebe'.
     */
    public void setZzzsStevilkaZavarovaneOsebe(
            final java.lang.String zzzsStevilkaZavarovaneOsebe) {
        // Stored as given. Only validate() can reject the value, and only after it has been set.
        this._zzzsStevilkaZavarovaneOsebe = zzzsStevilkaZavarovaneOsebe;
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
        // Castor checks the object against the descriptor for its runtime class. This class is
        // abstract, so the concrete subclass decides which fields are checked and how.
        validator.validate(this);
    }

}
