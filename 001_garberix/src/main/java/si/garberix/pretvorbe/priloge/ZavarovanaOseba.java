package si.garberix.pretvorbe.priloge;

/**
 * Concrete Castor-bound class. All data and accessors come from TZavarovanaOseba. This class adds
 * the marshal, unmarshal and validation entry points.
 */
public class ZavarovanaOseba extends si.garberix.pretvorbe.priloge.TZavarovanaOseba
implements java.io.Serializable {

    /**
     * Lazily filled cache of this class's Class object. It is not volatile, so two threads may
     * both look it up. They store the same Class either way.
     */
    static java.lang.Class class$si$zzzs$pretvorbe$priloge$ZavarovanaOseba;
    /**
     * Turns the checked ClassNotFoundException into an Error so callers need not declare it. It
     * cannot occur here because the name is this class's own.
     */
    static java.lang.Class _class(java.lang.String s)
    {
        try {
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    public ZavarovanaOseba()
    {
        super();
    }



    /**
     * Returns whether this object passes validation.
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid()
    {
        // Same as the inherited isValid: only a ValidationException maps to false.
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
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The static Marshaller call marshals this object and reports failures through the
        // declared exceptions.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler)


    /**
     * Marshals this object to the given writer.
     *
     * @param out the target writer
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer)

    /**
     * Reads a ZavarovanaOseba from the given reader.
     *
     * @param reader the source reader
     * @return the unmarshalled object
     */
    public static si.garberix.pretvorbe.priloge.ZavarovanaOseba unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unmarshals into this concrete class. The cast can only fail if the reader's root element
        // maps to another class.
        return (si.garberix.pretvorbe.priloge.ZavarovanaOseba) org.exolab.castor.xml.Unmarshaller.unmarshal(((class$si$zzzs$pretvorbe$priloge$ZavarovanaOseba == null) ? (class$si$zzzs$pretvorbe$priloge$ZavarovanaOseba = _class("si.garberix.pretvorbe.priloge.ZavarovanaOseba")) : class$si$zzzs$pretvorbe$priloge$ZavarovanaOseba), reader);
    } //-- si.garberix.pretvorbe.priloge.ZavarovanaOseba unmarshal(java.io.Reader)

    /**
     * Validates this object.
     *
     * @throws org.exolab.castor.xml.ValidationException if validation fails
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Validates against the constraints Castor holds for ZavarovanaOseba, not those of the
        // base class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

}
