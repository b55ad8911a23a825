/*
 * Checks an XML document against an XSD schema with a namespace-aware, validating SAX parser, and
 * reports the result on the console and in a shared error log. Each public preveri overload calls
 * preverjanje. That method builds a fresh instance, copies the arguments into it, opens napake.log
 * once per JVM, checks that the input is a regular file, parses it with sparsaj and ends with
 * koncnoPorocilo. Each error passed to zapisiNapako clears the status and is counted. In the
 * ASCII2XML or XML2ASCII modes, reaching the limit prints the report, closes the log and exits the
 * JVM. The static writers and file name are shared by every instance.
 */
package si.garberix.pretvorbe.epoizvedbe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Moduli Java razreda se imenuje <b>PreveriPoShemiEpoizvedbe</b>. Njegov namen
 * je na podlagi XSD sheme preveriti, ali XML dokument izpolnjuje strukturo
 * poizvedbe.
 **/

public class PreveriPoShemiEpoizvedbe {

    /**
     * Opened on the input file by preveriParameterVhodnaDatoteka and closed only in
     * koncnoPorocilo; the parser opens the file on its own and never reads through this reader.
     */
    private Reader vhodniTok;

    // specificira izhodni tok za pisanje v datoteko napake
    public static Writer napake;

    public static Writer tekstovnaDatoteka; // tekstovna datoteka pretvorbe

    public static String fileNameTxt; // ime tekstovne datoteke pretvorbe

    /**
     * Starts true and is cleared by zapisiNapako, by any exception caught in sparsaj, or by
     * preverjanje when the input is missing; preverjanje returns it as the result.
     */
    boolean statusPretvorbe = true; // ali je bila pretvorba uspesna

    private String imeDirektorijaXMLSheme = ""; // direktorij XML sheme

    /**
     * Mode string; only "ASCII2XML" and "XML2ASCII" turn on the stop at the error limit and the
     * extra report lines, and the short preveri overloads pass an empty string, which turns both
     * off.
     */
    private String pret = "";

    /**
     * Used only in the XML2ASCII report line.
     */
    private String imeAsciiDatoteke;

    private String imeXmlDatoteke;

    /**
     * Incremented for every zapisiNapako call, even when the message itself is not logged because
     * maxStNapak is zero or negative.
     */
    private int stNapak = 0;

    /**
     * Overwritten by preverjanje with the caller's limit. With a limit of 0 or less nothing is
     * written to the log, and in an ASCII2XML or XML2ASCII mode the first error already gives
     * stNapak 1 >= limit, so the run exits at once.
     */
    private int maxStNapak = 200;

    /**
     * Cleared when an error text contains "VerzijaPosiljke"; the report then gets one extra
     * closing line.
     */
    private boolean verPosiljke = true;

    /***************************************************************************
     * Izpise ustrezno koncno porocilo.
     **************************************************************************/
    public void koncnoPorocilo() {
        String[] tekst;

        // On success the report is a single line; on failure the array is sized first and then
        // filled, so the two conditions below must stay identical.
        if (this.statusPretvorbe) { // pretvorba uspesna?
            tekst = new String[1];
            tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: USPESNO";
        } else {
            // Example: XML2ASCII with 200 errors at limit 200 and a version error gives st = 3 + 1
            // = 4, that is status, limit line, conversion status and version hint in slot 3. With
            // no limit hit but a version error, st = 2 and the hint goes to slot 1.
            int st;
            if (this.stNapak >= this.maxStNapak
                    && (this.pret.equals("ASCII2XML") || this.pret
                            .equals("XML2ASCII"))) {
                if (this.pret.equals("XML2ASCII")) {
                    st = 3;
                } else {
                    st = 2;
                }
            } else {
                st = 1;
            }

            if (!this.verPosiljke) {
                st++;
            }

            tekst = new String[st];
            tekst[0] = "Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO";

            // Same test as when sizing, so slots 1 and 2 exist exactly when they are filled here.
            if (this.stNapak >= this.maxStNapak
                    && (this.pret.equals("ASCII2XML") || this.pret
                            .equals("XML2ASCII"))) {
                tekst[1] = "Stevilo vrstic napak v XML dokumentu je vecje ali enako "
                        + this.maxStNapak + ".";

                if (this.pret.equals("XML2ASCII")) {
                    tekst[2] = "Status pretvorbe " + this.imeXmlDatoteke
                            + " v " + this.imeAsciiDatoteke + ": NI USPESNO";
                }
            }

            if (!this.verPosiljke) {
                tekst[st - 1] = "PREVERITE VERZIJO POSILJKE XML DOKUMENTA IN VERZIJO SHEME.";
            }
        }

        // The lines go to the console only together with the log; when the log could not be
        // created, navodila does nothing and no report appears at all.
        try {
            if (napake != null) {
                for (int i = 0; i < tekst.length; i++) {
                    napake.write(tekst[i] + "\r\n");
                    System.out.println(tekst[i]);
                }
            } else {
                navodila();
            }
            if (napake != null) {
                napake.flush();
            }
        } catch (IOException e) {
            System.out
                    .println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
            e.printStackTrace();
        }

        // Closes the reader opened by preveriParameterVhodnaDatoteka; the later, successful path
        // reaches this point only after parsing.
        try {
            // sprosti vire
            if (vhodniTok != null)
                vhodniTok.close();
        } catch (IOException e) {
            System.out.println("NAPAKA: Napaka pri sproscanju virov !");
            e.printStackTrace();
        }

    }

    /***************************************************************************
     * Metoda preverjanje je zagonska metoda modula <b>PreveriPoShemiEpoizvedbe
     * .java</b>. Nastavi predane parametre, preveri, ali vhodna datoteka
     * obstaja, nato jo s klicem metode sparsaj preveri po shemi in izpise
     * koncno porocilo.
     **************************************************************************/
    private static boolean preverjanje(String imeDatotekeXml,
            String imeDirektorija, String pret, String imeDatotekeAscii,
            int predanoMaxStNapak) {
        // A new instance per call keeps counters and status separate, while the static log writer
        // stays open and is reused across calls.
        PreveriPoShemiEpoizvedbe preveritelj = new PreveriPoShemiEpoizvedbe();

        preveritelj.imeDirektorijaXMLSheme = imeDirektorija;
        preveritelj.pret = pret;
        preveritelj.imeAsciiDatoteke = imeDatotekeAscii;
        preveritelj.imeXmlDatoteke = imeDatotekeXml;
        preveritelj.verPosiljke = true;
        preveritelj.maxStNapak = predanoMaxStNapak;

        // Any failure creating the log is swallowed. napake then stays null, and every later write
        // and report is silently skipped.
        try {
            if (PreveriPoShemiEpoizvedbe.napake == null) { // se doloci samo
                // enkrat

                preveritelj.narediDatotekoNapak();

            }
        } catch (Exception e) {
        }

        // When the input is not a regular file, zapisiNapako has already recorded the error; in an
        // ASCII2XML or XML2ASCII mode with a limit of 1 or less, that call exits the JVM before
        // this branch returns.
        try {
            if (!preveritelj
                    .preveriParameterVhodnaDatoteka(preveritelj.imeXmlDatoteke)) {
                PreveriPoShemiEpoizvedbe.navodila();
                preveritelj.statusPretvorbe = false;
                preveritelj.koncnoPorocilo();
                return preveritelj.statusPretvorbe;
            }

            // sparsaj catches its own parse and IO exceptions, so the catches below cover only the
            // input check, for example a file that exists but cannot be opened.
            preveritelj.sparsaj(preveritelj.imeXmlDatoteke, preveritelj); // sparsaj
            // datoteko

            preveritelj.koncnoPorocilo();

        } catch (FileNotFoundException e) {
            System.out
                    .println("NAPAKA: Podana je neobstojeca datoteka kot parameter!");
            preveritelj.statusPretvorbe = false;
            preveritelj.koncnoPorocilo();
        } catch (IOException e) {
            System.out
                    .println("NAPAKA: Prislo je do napake pri delu z viri v glavnem programu!");
            e.printStackTrace();
        }
        return preveritelj.statusPretvorbe;
    }

    /***************************************************************************
     * Metoda preveri omogoca, da preverjanje zazenemo iz aplikacije ali
     * razreda.
     **************************************************************************/
    public static boolean preveri(String imeDatoteke) {
        // Empty schema directory and mode: the document is parsed from a stream, errors are logged
        // up to the default limit of 200, and the run never exits on the limit.
        return preverjanje(imeDatoteke, "", "", "", 200);
    }

    /***************************************************************************
     * Metoda preveri omogoca, da preverjanje zazenemo iz aplikacije ali
     * razreda.
     **************************************************************************/
    public static boolean preveri(String imeDatotekeXml, String imeDirektorija,
            String pret, String imeDatotekeAscii) {
        return preverjanje(imeDatotekeXml, imeDirektorija, pret,
                imeDatotekeAscii, 200);
    }

    /***************************************************************************
     * Metoda preveri omogoca, da preverjanje zazenemo iz aplikacije ali
     * razreda.
     **************************************************************************/
    public static boolean preveri(String imeDatoteke, int predanoMaxStNapak) {
        return preverjanje(imeDatoteke, "", "", "", predanoMaxStNapak);
    }

    /***************************************************************************
     * Metoda preveri omogoca, da preverjanje zazenemo iz aplikacije ali
     * razreda.
     **************************************************************************/
    public static boolean preveri(String imeDatotekeXml, String imeDirektorija,
            String pret, String imeDatotekeAscii, int predanoMaxStNapak) {
        return preverjanje(imeDatotekeXml, imeDirektorija, pret,
                imeDatotekeAscii, predanoMaxStNapak);
    }

    /***************************************************************************
     * Metoda navodila ne izpise nicesar.
     **************************************************************************/
    private static void navodila() {
    }

    /***************************************************************************
     * metoda narediDatotekoNapak zgradi datoteko z napakami
     * <b>napake.log</b>. V primeru, da te datoteke NI mozno narediti, vrze
     * izjemo.
     **************************************************************************/
    private void narediDatotekoNapak() throws Exception {
        // Created in the working directory; FileOutputStream without append truncates any earlier
        // log, and the default platform charset is used.
        PreveriPoShemiEpoizvedbe.napake = new PrintWriter(
                new OutputStreamWriter(new FileOutputStream("napake.log")));
    }

    /***************************************************************************
     * Metoda zapisiNapako zapise doloceno napako v datoteko napak
     * <b>napake.log</b>. Ko je pri pretvorbi dosezeno najvecje stevilo napak,
     * izpise koncno porocilo in ustavi program.
     *
     * @param tekst
     *            sporocilo napake
     **************************************************************************/
    public void zapisiNapako(String tekst) {
        // Any call counts as a failure, whether or not the text is logged.
        this.statusPretvorbe = false; // napaka pri preverjanju
        this.stNapak++;

        try {
            // Logging and the version check happen only for a positive limit.
            if (maxStNapak > 0) {
                if (napake != null) {
                    napake.write(tekst + "\r\n");
                } else {
                    navodila();
                }
                if (napake != null) {
                    napake.flush();
                }

                // A plain substring test on the message text decides that the document version
                // does not match the schema.
                if (tekst.indexOf("VerzijaPosiljke") > -1) {
                    verPosiljke = false;
                }
            }

            // With the default limit of 200, the 200th error triggers the stop, but only in the
            // two conversion modes.
            if (this.stNapak >= this.maxStNapak
                    && (this.pret.equals("ASCII2XML") || this.pret
                            .equals("XML2ASCII"))) {

                this.koncnoPorocilo();

                if (napake != null) {
                    napake.close();
                }

                // In XML2ASCII mode the partly written text output is closed and deleted, so no
                // incomplete file remains.
                if (this.pret.equals("XML2ASCII")
                        && PreveriPoShemiEpoizvedbe.tekstovnaDatoteka != null
                        && PreveriPoShemiEpoizvedbe.fileNameTxt != null) {
                    PreveriPoShemiEpoizvedbe.tekstovnaDatoteka.close();
                    File datoteka = new File(
                            PreveriPoShemiEpoizvedbe.fileNameTxt);

                    datoteka.delete();
                }

                // Ends the whole JVM with status 1; the caller of preveri never gets a return
                // value on this path.
                System.exit(1);
            }
        } catch (IOException e) {
            System.out
                    .println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
            e.printStackTrace();
        }
    }

    /***************************************************************************
     * Metoda sparsaj dobi kot parameter ime XML datoteke in jo s pomocjo
     * validirajocega SAX parserja preveri po shemi.
     *
     * @param uri
     *            uri
     *
     * @param preveritelj
     *            preveritelj
     **************************************************************************/
    private void sparsaj(String uri, Object preveritelj) {
        try {
            /* parse the file */
            // SAXParserFactory.setNamespaceAware(boolean) method enables
            // namespaces
            // SAXParserFactory.setValidating(boolean) method enables validation
            // and
            // SAXParserFactory.setFeature() method allows you enable/disable
            // specific
            // parser features

            SAXParserFactory spf = SAXParserFactory.newInstance(); // factory
            // for
            // getting
            // SAX
            // parser
            spf.setNamespaceAware(true);
            // Validation plus the schema feature makes the parser check the document against its
            // XSD instead of a DTD; a factory that rejects a feature throws, which the last catch
            // turns into a logged failure.
            spf.setValidating(true);
            spf.setFeature("http://apache.org/xml/features/validation/schema",
                    true);
            // zunanje entitete se ne nalagajo
            spf.setFeature("http://xml.org/sax/features/external-general-entities",
                    false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities",
                    false);

            SAXParser parser = spf.newSAXParser(); // gets an instance of the

            // parser

            if (!this.imeDirektorijaXMLSheme.trim().equals("")) {
                parser.parse(uri, new ObravnavaNapakEpoizvedbe(preveritelj));
            } else {
                parser.parse(new FileInputStream(uri),
                        new ObravnavaNapakEpoizvedbe(preveritelj), "");
            }

        } catch (SAXException e) {
            System.out.println("Error: " + e.getMessage());
            ((PreveriPoShemiEpoizvedbe) preveritelj).statusPretvorbe = false;
        } catch (IOException e) {
            System.out.println("IO Error: " + e.getMessage());

            try {
                if (napake != null) {
                    napake.write(e.toString() + "\r\n");
                } else {
                    navodila();
                }
                if (napake != null) {
                    napake.flush();
                }
            } catch (IOException en) {
                System.out
                        .println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
                en.printStackTrace();
            }
            ((PreveriPoShemiEpoizvedbe) preveritelj).statusPretvorbe = false;
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());

            try {
                if (napake != null) {
                    napake.write(e.toString() + "\r\n");
                } else {
                    navodila();
                }
                if (napake != null) {
                    napake.flush();
                }
            } catch (IOException en) {
                System.out
                        .println("NAPAKA: Pri zapisovanju v datoteko napak je prislo do napake!!!");
                en.printStackTrace();
            }
            ((PreveriPoShemiEpoizvedbe) preveritelj).statusPretvorbe = false;
        }
    }

    /***************************************************************************
     * Metoda preveriParameterVhodnaDatoteka preveri, ali podana vhodna
     * datoteka obstaja, in v primeru napake izpise ter zapise opozorilo.
     *
     * @param nazivDatoteke
     *            ime datoteke
     *
     ***************************************************************************/
    private boolean preveriParameterVhodnaDatoteka(String nazivDatoteke)
    throws FileNotFoundException, UnsupportedEncodingException {
        // isFile is false both for a missing path and for a directory, so both give the same
        // error.
        File datoteka = new File(nazivDatoteke);

        if (datoteka.isFile()) {
            FileInputStream fis = new FileInputStream(nazivDatoteke);
            // Uses the default platform charset; the reader is only held for closing later and is
            // not used for validation.
            vhodniTok = new InputStreamReader(fis);
            return true;
        } else {
            System.out.println("NAPAKA: Navedena vhodna datoteka: "
                    + nazivDatoteke + " ne obstaja!\n");
            zapisiNapako("NAPAKA: Navedena vhodna datoteka: " + nazivDatoteke
                    + " ne obstaja!");
            return false;
        }
    }

    /**
     * Metoda vrne stevilo napak
     */
    public int getStNapak() {
        return stNapak;
    }

}
