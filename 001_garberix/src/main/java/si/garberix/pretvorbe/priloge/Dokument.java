package si.garberix.pretvorbe.priloge;

/**
 * Class Dokument.
 */
public class Dokument extends si.garberix.pretvorbe.priloge.TDokument
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Dokument() {
        // Has no fields of its own. They are held in TDokument.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Other exceptions propagate.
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
        // Passing this, a Dokument, makes Castor handle the concrete class. TDokument leaves
        // marshal abstract.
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
        // Same serialisation as the writer form, but the events go to a SAX ContentHandler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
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
     * si.garberix.pretvorbe.priloge.Dokument
     */
    public static si.garberix.pretvorbe.priloge.Dokument unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new Dokument built from the reader, not this instance.
        return (si.garberix.pretvorbe.priloge.Dokument) org.exolab.castor.xml.Unmarshaller.unmarshal(si.garberix.pretvorbe.priloge.Dokument.class, reader);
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
        // Validates this object together with the fields it inherits from TDokument.
        validator.validate(this);
    }

}
