/*
 * Converts a fixed-width text file of records into an XML document. main checks the arguments,
 * then reads the input line by line. For each line it picks the record type from the first
 * character, checks the line length and the record order, and hands the rest of the line to a
 * parser that cuts fields using the offset and length tables in DolPodPriloge and formats them
 * according to TipPodPriloge. The parsed objects are assembled into one RIPPRILOGE tree, and any
 * record that should precede a later one but is missing is replaced by an empty placeholder with a
 * warning. All state, including the order flags and the report buffer, is held in static fields
 * and shared by every method. j_koncaj writes the report, closes the streams and ends the process
 * with exit code 0 or 1.
 */
package si.garberix.pretvorbe.priloge;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

import si.garberix.nsk.util.StringUtil;
import si.garberix.nsk.util.Util;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.PreveriPoShemi;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

public class PretvorbaPrilogeAsciiToXml {
    /**
     * Root of the tree being built; every parse step adds to it, and main marshals it to XML only
     * after the whole input has been read.
     */
    static RIPPRILOGE ripPRILOGE1;

    /**
     * Number of the line just read, counting blank lines, so messages refer to positions in the
     * input file.
     */
    static int stVrstice = 0;
    /**
     * Error flag; j_koncaj turns it into exit code 1, and status lines are written with !napaka,
     * so a true value reports NI USPESNO.
     */
    static boolean napaka = false;
    /**
     * Count of report lines in vrsticePorocila; it starts at 1 because slot 0 is filled in main
     * with the version and start time.
     */
    static int stVrsticPorocila = 1;
    /**
     * podatki0 to podatki3 record whether a record of type 0, 1, 2 or 3 is already in the tree,
     * either read or added as a placeholder; podatki3 applies only to the current document and is
     * cleared whenever a document is added.
     */
    static boolean podatki0 = false;
    static boolean podatki1 = false;
    static boolean podatki2 = false;
    static boolean podatki3 = false;
    /**
     * podatkiN and podatkiZ mark that an N or a Z record has been seen; after either one, type 2
     * and type 3 records fail the order check.
     */
    static boolean podatkiN = false;
    static boolean podatkiZ = false;
    /**
     * Number of documents added so far; the current document is at index stDokumentov - 1.
     */
    static int stDokumentov = 0;
    /**
     * Person count of the current document; it is reset for each new document.
     */
    static int stZavarovanihOseb = 0;
    /**
     * In-memory report; it grows in steps of 10 and is written out only by j_porocilo.
     */
    static String[] vrsticePorocila = new String[100];
    /**
     * Current capacity of vrsticePorocila, kept in step with each resize in j_zapisiVPorocilo.
     */
    static int maxDataLen = 100;
    /**
     * Limit for ordinary report lines; lines written with vednoIzpisi bypass it.
     */
    static int maxDolPorocila = 100;
    /**
     * Scratch buffer shared by all dolociX parsers for the field currently being cut out.
     */
    static String vsebinaPolja = "";

    static String fileNameTxt = "";
    static String fileNameXml = "";
    /**
     * This default log name stays in use until main has derived or read a log name, so reports
     * from argument errors go here.
     */
    static String fileNameLog = "PrilPor.log";

    static BufferedReader in;
    /**
     * True while the input is open, so that j_koncaj closes it when exiting early and does not
     * close it a second time after main has closed it.
     */
    static boolean inZapri = false;
    /**
     * Result of Preverjanje.preveriLokXML: an error message prefixed with '*', or otherwise the
     * value passed on to PreveriPoShemi.preveri.
     */
    static String dirXsd;
    /**
     * Cleared after main has flushed the report itself, so j_koncaj does not write the buffered
     * lines a second time.
     */
    static boolean zapisiPorociloVKoncaj = true;
    /**
     * Log writer; it is opened on demand by j_porocilo and is also handed to PreveriPoShemi so
     * schema errors go into the same log.
     */
    static PrintWriter por;
    static String verzija = "Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";
    
    /**
     * Parses the 13 fields of a type 2 line (with the type character already removed). Cases 1, 2,
     * 3 and 5 use the local vrniASCII2XML, which only trims text; the other cases use
     * Formatiranje. If the result fails isValid, the problem is logged and an empty Dokument is
     * returned instead; napaka is not set, so the conversion goes on.
     */
    private static Dokument dolociDokument(String vrstica) throws Exception {
        Dokument podatkiDokument = new Dokument();
        for (int i = 0; i < 13; i++) {
            // Each DolPodPriloge row holds a length and then an offset. For example, a row {4, 10}
            // cuts substring(10, 14). An offset plus length beyond the line throws an exception,
            // which is caught in main.
            vsebinaPolja = vrstica.substring(DolPodPriloge.dokument[i][1],
                DolPodPriloge.dokument[i][1] + DolPodPriloge.dokument[i][0]);
            // Optional fields that are blank are skipped, so their setters are never called.
            if (napolni(TipPodPriloge.dokument[i][1], vsebinaPolja)) {
                switch (i) {
                    case 0: podatkiDokument.setSifraPrejemnikaIzpostave(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 1: podatkiDokument.setNazivPrejemnika(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 2: podatkiDokument.setNaslovPrejemnika1del(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 3: podatkiDokument.setNaslovPrejemnika2del(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 4: podatkiDokument.setVrstaDokumenta(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 5: podatkiDokument.setStevilkaDokumenta(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 6: podatkiDokument.setDatumDokumenta(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 7: podatkiDokument.setSifraRazlogaObravnave(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 8: podatkiDokument.setDatumPlacila(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 9: podatkiDokument.setRegistrskaStevilka(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                        break;
                    case 10: podatkiDokument.setSifraDrzave(Formatiranje.
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                         break;
                    case 11: podatkiDokument.setZacetekObracunskegaObdobja(Formatiranje.
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                         break;
                    case 12: podatkiDokument.setKonecObracunskegaObdobja(Formatiranje.
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.dokument[i][0]));
                         break;
                    // Reports an internal error and ends the run; j_koncaj calls System.exit and
                    // does not return.
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociDokument.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        // An invalid record is replaced rather than rejected, so the document keeps its place in
        // the list and the person index stDokumentov - 1 still points to it.
        if (!podatkiDokument.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - Dokument not valid");
            return dolociPrazniDokument();
        }
        return podatkiDokument;
    }

    /**
     * Parses the two fields of a Z line. The sum field is the only one in this method that uses
     * the three-argument Formatiranje call. An invalid record is replaced by an empty one.
     */
    private static KontrolniZapis dolociKontrolniZapis(String vrstica) throws Exception {
        KontrolniZapis kontrolniZapis = new KontrolniZapis();
        for (int i = 0; i < 2; i++) {
            vsebinaPolja = vrstica.substring(DolPodPriloge.kontrola[i][1],
                DolPodPriloge.kontrola[i][1] + DolPodPriloge.kontrola[i][0]);
            if (napolni(TipPodPriloge.kontrola[i][1], vsebinaPolja)) {
                switch (i) {
                    case 0: kontrolniZapis.setSkupnoSteviloPostavkDokumentov(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.kontrola[i][0]));
                        break;
                    case 1: kontrolniZapis.setSestevekCelotneVrednostiVsehPostavkDokumentov(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.kontrola[i][0], 2));
                        break;
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociSeznamNapak.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        if (!kontrolniZapis.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - KontrolniZapis not valid");
            return dolociPrazniKontrolniZapis();
        }
        return kontrolniZapis;
    }

    /**
     * Parses the three fields of a type 0 line into PodatkiOposiljki, falling back to an empty
     * object when isValid fails.
     */
    private static PodatkiOposiljki dolociPodatkiOposiljki(String vrstica) throws Exception {
        PodatkiOposiljki podatkiOposiljki = new PodatkiOposiljki();
        for (int i = 0; i < 3; i++) {
            vsebinaPolja = vrstica.substring(DolPodPriloge.posiljka[i][1],
                DolPodPriloge.posiljka[i][1] + DolPodPriloge.posiljka[i][0]);
            if (napolni(TipPodPriloge.posiljka[i][1], vsebinaPolja)) {
                switch (i) {
                    case 0: podatkiOposiljki.setDatumPripravePosiljke(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljka[i][0]));
                         break;
                    case 1: podatkiOposiljki.setVerzijaPosiljke(Formatiranje.
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljka[i][0]));
                         break;
                    case 2: podatkiOposiljki.setStatusIzmenjave(Formatiranje.
                                   vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljka[i][0]));
                        break;
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociPodatkiOposiljki.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        if (!podatkiOposiljki.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - PodatkiOposiljki not valid");
            return dolociPrazniPodatkiOposiljki();
        }
        return podatkiOposiljki;
    }

    /**
     * Parses a type 1 line. Field 0 is handled before the loop and is always set, even when blank,
     * because it does not go through napolni.
     */
    private static Posiljatelj dolociPosiljatelj(String vrstica) throws Exception {
        Posiljatelj podatkiPosiljatelj = new Posiljatelj();
        // A code that is exactly 7 characters after trimming is kept as it is; any other length
        // goes through StringUtil.padLeft with '0' and 5.
        if (vrstica.substring(DolPodPriloge.posiljatelj[0][1],
              DolPodPriloge.posiljatelj[0][1] + DolPodPriloge.posiljatelj[0][0])
              .trim().length() == 7) {
                 podatkiPosiljatelj.setSifraIzvajalca(vrstica.substring(DolPodPriloge.posiljatelj[0][1],
                     DolPodPriloge.posiljatelj[0][1] + DolPodPriloge.posiljatelj[0][0]).trim());
         }
         else {
             podatkiPosiljatelj.setSifraIzvajalca(StringUtil.padLeft(
                       vrstica.substring(DolPodPriloge.posiljatelj[0][1],
                       DolPodPriloge.posiljatelj[0][1] + DolPodPriloge.posiljatelj[0][0]).trim(), '0', 5));
        }
        // The loop starts at 1 because field 0 has already been set above.
        for (int i = 1; i < 5; i++) {
            vsebinaPolja = vrstica.substring(DolPodPriloge.posiljatelj[i][1],
                DolPodPriloge.posiljatelj[i][1] + DolPodPriloge.posiljatelj[i][0]);
            if (napolni(TipPodPriloge.posiljatelj[i][1], vsebinaPolja)) {
                switch (i) {
                    case 1: podatkiPosiljatelj.setZzzsStevilkaIzvajalca(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljatelj[i][0]));
                        break;
                    case 2: podatkiPosiljatelj.setNazivIzvajalca(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljatelj[i][0]));
                        break;
                    case 3: podatkiPosiljatelj.setNaslovIzvajalca1del(
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljatelj[i][0]));
                        break;
                    case 4: podatkiPosiljatelj.setNaslovIzvajalca2del(
                              vrniASCII2XML(vsebinaPolja, TipPodPriloge.posiljatelj[i][0]));
                        break;
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociPosiljatelj.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        if (!podatkiPosiljatelj.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - Posiljatelj not valid");
            return dolociPrazniPosiljatelj();
        }
        return podatkiPosiljatelj;
    }

    /**
     * Placeholder used when a type 2 record is missing or fails isValid; the fields set here get
     * empty strings.
     */
    private static Dokument dolociPrazniDokument() throws Exception {
        Dokument podatkiDokument = new Dokument();
        podatkiDokument.setSifraPrejemnikaIzpostave("");
        podatkiDokument.setNazivPrejemnika("");
        podatkiDokument.setNaslovPrejemnika1del("");
        podatkiDokument.setNaslovPrejemnika2del("");
        podatkiDokument.setVrstaDokumenta("");
        podatkiDokument.setStevilkaDokumenta("");
        podatkiDokument.setDatumDokumenta("");
        podatkiDokument.setSifraRazlogaObravnave("");
        podatkiDokument.setZacetekObracunskegaObdobja("");
        podatkiDokument.setKonecObracunskegaObdobja("");
        return podatkiDokument;
    }

    /**
     * Empty control record, used when the Z line is invalid or when the file ends without one.
     */
    private static KontrolniZapis dolociPrazniKontrolniZapis() throws Exception {
        KontrolniZapis kontrolniZapis = new KontrolniZapis();
        kontrolniZapis.setSkupnoSteviloPostavkDokumentov("");
        kontrolniZapis.setSestevekCelotneVrednostiVsehPostavkDokumentov("");
        return kontrolniZapis;
    }

    /**
     * Empty header record, used when a later record arrives before any type 0 line, or when the
     * type 0 line is invalid.
     */
    private static PodatkiOposiljki dolociPrazniPodatkiOposiljki() throws Exception {
        PodatkiOposiljki podatkiOposiljki = new PodatkiOposiljki();
        podatkiOposiljki.setDatumPripravePosiljke("");
        podatkiOposiljki.setVerzijaPosiljke("");
        podatkiOposiljki.setStatusIzmenjave("");
        return podatkiOposiljki;
    }

    /**
     * Empty sender, used when a type 1 line is missing or invalid.
     */
    private static Posiljatelj dolociPrazniPosiljatelj() throws Exception {
        Posiljatelj podatkiPosiljatelj = new Posiljatelj();
        podatkiPosiljatelj.setSifraIzvajalca("");
        podatkiPosiljatelj.setZzzsStevilkaIzvajalca("");
        podatkiPosiljatelj.setNazivIzvajalca("");
        podatkiPosiljatelj.setNaslovIzvajalca1del("");
        podatkiPosiljatelj.setNaslovIzvajalca2del("");
        return podatkiPosiljatelj;
    }

    /**
     * Empty error entry, returned when an N line fails isValid.
     */
    private static SeznamNapak dolociPrazniSeznamNapak() throws Exception {
        SeznamNapak seznamNapak = new SeznamNapak();
        seznamNapak.setSifraNapake("");
        seznamNapak.setOpisNapake("");
        return seznamNapak;
    }

    /**
     * Empty person, added to a document that would otherwise have no type 3 line, or used when a
     * type 3 line is invalid.
     */
    private static ZavarovanaOseba dolociPrazniZavarovanaOseba() throws Exception {
        ZavarovanaOseba zavarovanaOseba = new ZavarovanaOseba();
        zavarovanaOseba.setPriimek("");
        zavarovanaOseba.setIme("");
        zavarovanaOseba.setNaslov1del("");
        zavarovanaOseba.setNaslov2del("");
        zavarovanaOseba.setSpol("");
        zavarovanaOseba.setDatumRojstva("");
        zavarovanaOseba.setZnesekOzz("");
        return zavarovanaOseba;
    }

    /**
     * Parses an N line into a SeznamNapak. The description field is text and is only trimmed; the
     * code field goes through Formatiranje.
     */
    private static SeznamNapak dolociSeznamNapak(String vrstica) throws Exception {
        SeznamNapak seznamNapak = new SeznamNapak();
        for (int i = 0; i < 2; i++) {
            vsebinaPolja = vrstica.substring(DolPodPriloge.napake[i][1],
                DolPodPriloge.napake[i][1] + DolPodPriloge.napake[i][0]);
            if (napolni(TipPodPriloge.napake[i][1], vsebinaPolja)) {
                switch (i) {
                    case 0: seznamNapak.setSifraNapake(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.napake[i][0]));
                        break;
                    case 1: seznamNapak.setOpisNapake(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.napake[i][0]));
                        break;
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociSeznamNapak.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        if (!seznamNapak.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - SeznamNapak not valid");
            return dolociPrazniSeznamNapak();
        }
        return seznamNapak;
    }

    /**
     * Parses the eight fields of a type 3 line. Name, address and sex are text fields that are
     * only trimmed. Date of birth and amount go through Formatiranje, and the amount uses the
     * three-argument form.
     */
    private static ZavarovanaOseba dolociZavarovanaOseba(String vrstica) throws Exception {
        ZavarovanaOseba zavarovanaOseba = new ZavarovanaOseba();
        for (int i = 0; i < 8; i++) {
            vsebinaPolja = vrstica.substring(DolPodPriloge.zavOseba[i][1],
                DolPodPriloge.zavOseba[i][1] + DolPodPriloge.zavOseba[i][0]);
            if (napolni(TipPodPriloge.zavOseba[i][1], vsebinaPolja)) {
                switch (i) {
                    case 0: zavarovanaOseba.setZzzsStevilka(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 1: zavarovanaOseba.setPriimek(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 2: zavarovanaOseba.setIme(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 3: zavarovanaOseba.setNaslov1del(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 4: zavarovanaOseba.setNaslov2del(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 5: zavarovanaOseba.setSpol(
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 6: zavarovanaOseba.setDatumRojstva(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0]));
                        break;
                    case 7: zavarovanaOseba.setZnesekOzz(Formatiranje.
                            vrniASCII2XML(vsebinaPolja, TipPodPriloge.zavOseba[i][0], 2));
                        break;
                    default: napaka = true;
                        j_zapisiVPorocilo("Napaka: Napaka v programu - metoda dolociZavarovanaOseba.");
                        j_zapisiVPorociloStatusnaVrstica(!napaka);
                        j_koncaj();
                }
            }
        }
        if (!zavarovanaOseba.isValid()) {
            j_zapisiVPorocilo("Napaka v vrstici št. " + stVrstice + " - ZavarovanaOseba not valid");
            return dolociPrazniZavarovanaOseba();
        }
        return zavarovanaOseba;
    }

    /**
     * Single exit point. It writes the report unless main has already done so, closes the log and,
     * if still open, the input, and then ends the JVM. Failures while closing are printed, but
     * they do not stop the exit.
     */
    private static void j_koncaj() {
        try {
            if (zapisiPorociloVKoncaj) {
                j_porocilo();
            }
            // The report must be written before the log is closed. por is not null here, because
            // j_porocilo opens it when zapisiPorociloVKoncaj is set, and main clears that flag
            // only after calling j_porocilo.
            por.close();
            if (inZapri) {
                in.close();
            }
        }
        catch (Exception ex) {
            System.out.println(ex.toString());
        }
        // Exit code 0 means no error was flagged, and 1 means napaka was set anywhere during the
        // run.
        if (!napaka){
            System.exit(0);
        }
        else {
            System.exit(1);
        }
    }

    /**
     * Logs a line whose length does not match its record type; the caller then calls j_koncaj.
     */
    private static void j_napakaDolzina (int stVrstice) {
        napaka = true;
        j_zapisiVPorocilo("Napaka: Napačno dolžina podatkov - vrstica " + stVrstice + ".");
        j_zapisiVPorociloStatusnaVrstica(!napaka);
    }

    /**
     * Logs a record that is out of order; the caller then calls j_koncaj.
     */
    private static void j_napakaZaporedje (int stVrstice) {
        napaka = true;
        j_zapisiVPorocilo("Napaka: Napačno zaporedje podatkov - vrstica " + stVrstice + ".");
        j_zapisiVPorociloStatusnaVrstica(!napaka);
    }

    /**
     * Inserts an empty header with a warning and sets podatki0, so that later records do not
     * insert it again.
     */
    private static void j_narediPrazenPodatkiOposiljki() throws Exception {
        ripPRILOGE1.setPodatkiOposiljki(dolociPrazniPodatkiOposiljki());
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica " + stVrstice + ".");
        podatki0 = true;
    }

    private static void j_narediPrazenPosiljatelj() throws Exception {
        ripPRILOGE1.setPosiljatelj(dolociPrazniPosiljatelj());
        j_zapisiVPorocilo("Opozorilo: Manjka zapis Posiljatelj - vrstica " + stVrstice + ".");
        podatki1 = true;
    }

    private static void j_narediPrazenZavarovanaOseba() throws Exception {
        // Attaches the person to the last document added. In case '2' this is called before
        // stDokumentov is incremented, so it fills the previous document.
        ripPRILOGE1.getDokument(stDokumentov - 1).addZavarovanaOseba(dolociPrazniZavarovanaOseba());
        stZavarovanihOseb++;
        j_zapisiVPorocilo("Opozorilo: Manjka zapis ZavarovanaOseba - vrstica "+stVrstice+".");
        podatki3 = true;
    }

    /**
     * Adds an empty document and resets the person count and podatki3, so the next person check
     * applies to this new document.
     */
    private static void j_narediPrazeniDokument() throws Exception {
        ripPRILOGE1.addDokument(dolociPrazniDokument());
        stDokumentov++;
        stZavarovanihOseb = 0;
        j_zapisiVPorocilo("Opozorilo: Manjka zapis Dokument - vrstica " + stVrstice + ".");
        podatki2 = true;
        podatki3 = false;
    }

    /**
     * Sets the error flag, adds usage text to the report and echoes it to the console; main then
     * exits through j_koncaj.
     */
    private static void j_navodilo() {
        napaka = true;
        j_zapisiVPorocilo("Napačni parametri!");
        j_zapisiVPorocilo("Način uporabe: java -classpath " +
                          "pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; " +
                          "si.garberix.pretvorbe.priloge.PretvorbaPrilogeAsciiToXml " +
                          "vhodna_datoteka [izhodna_datoteka] [log_datoteka]");
        j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
        j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
        j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
        j_zapisiVPorocilo("Primeri uporabe:");
        j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; "+
                "si.garberix.pretvorbe.priloge.PretvorbaPrilogeAsciiToXml PrilTest.txt " +
                              "PrilTest.xml PrilTest.log");
        j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; "+
                "si.garberix.pretvorbe.priloge.PretvorbaPrilogeAsciiToXml PrilTest.txt " +
                              "PrilTest.xml");
        j_zapisiVPorocilo("\tjava -classpath pretvornikPril.jar;xml-apis.jar;xercesImpl.jar; "+
                "si.garberix.pretvorbe.priloge.PretvorbaPrilogeAsciiToXml " +
                              "PrilTest.txt");
        j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
        // Starts at 1 because the header in slot 0 has already been printed at the beginning of
        // main.
        for (int i = 1; i < stVrsticPorocila; i++) {
            System.out.println(vrsticePorocila[i]);
        }
    }

    /**
     * Opens the log on first use. It falls back first to PrilPor.log in Cp1250 and then to the
     * console. It then writes every buffered line from slot 0 on.
     */
    private static void j_porocilo() {
        if (por == null) {
            try {
                por = new PrintWriter(new OutputStreamWriter(
                                      new FileOutputStream(fileNameLog), "Cp1250"));
            }
            catch (Exception ex) {
                try{
                    por = new PrintWriter(new OutputStreamWriter(
                                          new FileOutputStream("PrilPor.log"), "Cp1250"));
                }
                catch (Exception e) {
                    System.out.println(e.toString());
                    por = new PrintWriter(System.out, true);
                }
            }
        }
        // The buffer is not cleared afterwards, so a second call would repeat every line; main
        // therefore clears zapisiPorociloVKoncaj after calling this itself.
        for (int i = 0; i < stVrsticPorocila; i++) {
            por.println(vrsticePorocila[i]);
        }
    }

    /**
     * Appends one report line. When vednoIzpisi is false, slots 1 to 98 get the text, slot 99 gets
     * "..." and later lines are dropped. Forced lines are always stored. For example, a forced
     * line at count 100 and capacity 100 grows the array to 110 before it is stored.
     */
    private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
        if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
            if (stVrsticPorocila >= maxDataLen) {
                vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila,stVrsticPorocila + 10);
                maxDataLen = maxDataLen + 10;
            }
            // The truncation marker replaces the last line that is allowed, so the reader can see
            // that further lines were cut off.
            if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila-1) {
                vrsticePorocila[stVrsticPorocila] = "...";
            }
            else {
                vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
            }
            stVrsticPorocila++;
        }
    }

    private static void j_zapisiVPorocilo(String vrsticaPorocila) {
        j_zapisiVPorocilo(vrsticaPorocila,false);
    }

    private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
        j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
    }

    /**
     * Status lines are forced past the 100-line limit and followed by a blank forced line. They
     * are also printed to the console, so the outcome is visible even when the log is long.
     */
    private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
        String status;
        if (uspesnost) {
            status = "Status pretvorbe "+fileNameTxt+" v "+fileNameXml+": USPESNO";
        }
        else {
            status = "Status pretvorbe "+fileNameTxt+" v "+fileNameXml+": NI USPESNO";
        }
        j_zapisiVPorocilo(status,true);
        j_zapisiVPorocilo("",true);
        System.out.println(status);
    }

    /**
     * The entry point. It validates up to three arguments, converts the input into the tree,
     * writes the XML in UTF-8, checks it against RipPriloge.xsd, and always finishes through
     * j_koncaj.
     */
    public static void main(String[] args) {
        int dolzina;
        String kodnaTabela = "Cp1250";

        System.out.println(verzija);
        vrsticePorocila[0] = verzija+"Cas:"+Formatiranje.dateTimeToString(new Date());
        // j_koncaj exits, so the argument checks below run only when there are 1 to 3 arguments.
        if (args.length < 1 || args.length > 3) {
            j_navodilo();
            j_koncaj();
        }
        // The input name must have at least 5 characters, with a dot fourth from the end, and must
        // not end in .xml or .log in any case. For example, "a.txt" passes and "PrilTest.xml" is
        // rejected.
        if (args[0].trim().length() < 5 ||
            !args[0].trim().substring(args[0].trim().length() - 4,
                                      args[0].trim().length() - 3).equals(".") ||
             StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML") ||
             StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".LOG")) {
            j_navodilo();
            j_koncaj();
        }
        fileNameTxt = args[0].trim();
        if (args.length == 1) {
            // With a single argument, the last four characters are replaced: "PrilTest.txt" gives
            // "PrilTest.xml" and "PrilTest.log".
            fileNameXml = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".xml";
            fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
        }
        else {
            // The XML name must have at least 5 characters and end in .xml, ignoring case.
            if (args[1].trim().length() < 5 ||
               !StringUtil.right(args[1].trim(), 4).toUpperCase().equals(".XML")) {
                j_navodilo();
                j_koncaj();
            }
            fileNameXml = args[1];
            if (args.length == 2) {
                fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
            }
            else {
                // The log name may not equal the input name or the XML name, so neither file would
                // be overwritten by the report.
                if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
                    j_navodilo();
                    j_koncaj();
                }
                fileNameLog = args[2].trim();
            }
        }
        try {
            ripPRILOGE1 = new RIPPRILOGE();
            // Sets the schema location and the XML Schema instance namespace on the root, for the
            // marshalled document.
            ripPRILOGE1.setSchemaLocation("http://garberix.si/b2b/priloge RipPriloge.xsd");
            ripPRILOGE1.setXsi("http://www.w3.org/2001/XMLSchema-instance");
            String s;
            char shrTipZapisa = ' ';
            in = new BufferedReader(new InputStreamReader(
                                          new FileInputStream(fileNameTxt), kodnaTabela));
            inZapri = true;
            while ((s = in.readLine()) != null) {
                stVrstice++;
                // Whitespace-only lines are skipped. They do not change shrTipZapisa, so the N
                // order check looks past them.
                if (!s.trim().equals("")) {
                    switch (s.charAt(0)) {
                        // Each case first checks the exact line length, including the type
                        // character, and then the order; the parser receives the line without the
                        // type character.
                        case '0' : // PodatkiOposiljki
                            dolzina = 17;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            // A second type 0 line is an order error; this also covers a type 0
                            // line after a placeholder header has been inserted.
                            if (podatki0) {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            ripPRILOGE1.setPodatkiOposiljki(dolociPodatkiOposiljki(s.substring(1)));
                            podatki0 = true;
                            break;
                        case '1' : // Posiljatelj
                            dolzina = 122;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            if (podatki1) {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            // A sender without a header before it gets an empty header first, so
                            // the tree keeps its fixed order.
                            if (!podatki0) {
                                j_narediPrazenPodatkiOposiljki();
                            }
                            ripPRILOGE1.setPosiljatelj(dolociPosiljatelj(s.substring(1)));
                            podatki1 = true;
                            break;
                        case '2' : // Dokument
                            dolzina = 175;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            // Documents are not accepted after N or Z records.
                            if (podatkiZ || podatkiN) {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            if (!podatki0) {
                                j_narediPrazenPodatkiOposiljki();
                            }
                            if (!podatki1) {
                                j_narediPrazenPosiljatelj();
                            }
                            // A previous document with no person gets an empty person before
                            // stDokumentov is incremented, so the placeholder goes to that
                            // previous document.
                            if (stDokumentov > 0 && !podatki3) {
                                j_narediPrazenZavarovanaOseba();
                            }
                            stDokumentov++;
                            ripPRILOGE1.addDokument(dolociDokument(s.substring(1)));
                            stZavarovanihOseb = 0;
                            podatki2 = true;
                            podatki3 = false;
                            break;
                        case '3' : // ZavarovanaOseba
                            dolzina = 150;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            if (podatkiZ || podatkiN) {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            if (!podatki0) {
                                j_narediPrazenPodatkiOposiljki();
                            }
                            if (!podatki1) {
                                j_narediPrazenPosiljatelj();
                            }
                            // A person without any document before it gets an empty document to
                            // attach to.
                            if (!podatki2) {
                                j_narediPrazeniDokument();
                            }
                            // The person goes into the most recently added document.
                            ripPRILOGE1.getDokument(stDokumentov - 1).
                                        addZavarovanaOseba(dolociZavarovanaOseba(s.substring(1)));
                            stZavarovanihOseb++;
                            podatki3 = true;
                            break;
                        case 'N' : 
                            // SeznamNapak
                            dolzina = 124;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            // N lines are accepted only directly after a type 3 line or another N
                            // line; at the start of the file shrTipZapisa is ' ', so an N line
                            // there fails.
                            if (shrTipZapisa != 'N' && shrTipZapisa != '3') {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            ripPRILOGE1.addSeznamNapak(dolociSeznamNapak(s.substring(1)));
                            podatkiN = true;
                            break;
                        case 'Z' : // KontrolniZapis
                            dolzina = 24;
                            if (s.length() != dolzina) {
                                j_napakaDolzina(stVrstice);
                                j_koncaj();
                            }
                            // Only one Z line is accepted. Because Z fills every missing flag, any
                            // later record fails one of the order checks.
                            if (podatkiZ ) {
                                j_napakaZaporedje(stVrstice);
                                j_koncaj();
                            }
                            if (!podatki0) {
                                j_narediPrazenPodatkiOposiljki();
                            }
                            if (!podatki1) {
                                j_narediPrazenPosiljatelj();
                            }
                            if (!podatki2) {
                                j_narediPrazeniDokument();
                            }
                            // The last document must have at least one person before the control
                            // record is set.
                            if (!podatki3) {
                                j_narediPrazenZavarovanaOseba();
                            }
                            ripPRILOGE1.setKontrolniZapis(dolociKontrolniZapis(s.substring(1)));
                            podatkiZ = true;
                            break;
                        // An unknown first character ends the run with an error.
                        default :
                            napaka = true;
                            j_zapisiVPorocilo("Napaka: Napačna vrsta podatkov - vrstica "+stVrstice+".");
                            j_zapisiVPorociloStatusnaVrstica(!napaka);
                            j_koncaj();
                    }
                    shrTipZapisa = s.charAt(0);
                }
            }
            // A file that does not end with Z still gets its missing parts filled in and an empty
            // control record, with a warning.
            if (shrTipZapisa != 'Z') {
                // podatki0 is still false only when no record was read, because every record type
                // that is accepted sets or fills it.
                if (!podatki0) {
                    napaka = true;
                    j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
                    j_zapisiVPorociloStatusnaVrstica(!napaka);
                    j_koncaj();
                }
                j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");
                if (!podatki1) {
                    j_narediPrazenPosiljatelj();
                }
                if (!podatki2) {
                    j_narediPrazeniDokument();
                }
                if (!podatki3) {
                    j_narediPrazenZavarovanaOseba();
                }
                ripPRILOGE1.setKontrolniZapis(dolociPrazniKontrolniZapis());
                podatkiZ = true;
            }
            in.close();
            // The input is already closed, so j_koncaj must not close it again.
            inZapri = false;
            if (!napaka) {
                // The XML is written and validated only when no error has been flagged.
                BufferedWriter izhodXml = new BufferedWriter(new OutputStreamWriter(
                                    new FileOutputStream(fileNameXml), "UTF-8"));
                ripPRILOGE1.marshal(izhodXml);
                izhodXml.close();
                j_zapisiVPorociloStatusnaVrstica(!napaka);
                // A result starting with '*' carries an error message after the asterisk; any
                // other value is passed on to PreveriPoShemi.preveri.
                dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RipPriloge.xsd");
                if (dirXsd.startsWith("*")) {
                    j_zapisiVPorocilo(dirXsd.substring(1),true);
                    j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
                    napaka = true;
                }
                else {
                    // The buffered report is flushed first and the log writer is passed to
                    // PreveriPoShemi, so its schema errors appear after these lines in the same
                    // log.
                    j_porocilo();
                    zapisiPorociloVKoncaj = false;
                    PreveriPoShemi.napake = por;
                    if (!PreveriPoShemi.preveri(fileNameXml, dirXsd,
                                                "ASCII2XML", fileNameTxt)) {
                        napaka = true;
                    }
                }
            }
            else {
                j_zapisiVPorociloStatusnaVrstica(!napaka);
            }
        }
        catch (Exception ex) {
            // Any exception, such as an I/O error, a line too short for its field table, or a
            // marshalling failure, marks the run as failed and is logged with a status line.
            napaka = true;
            System.out.println(ex.toString());
            j_zapisiVPorocilo(ex.toString());
            j_zapisiVPorociloStatusnaVrstica(!napaka);
        }
        // Reached on every path that has not already exited, so the process always ends here with
        // exit code 0 or 1.
        j_koncaj();
    }

    /**
     * TX values are only trimmed here: Castor escapes & < > " ' itself when it marshals, so the
     * escaping in Formatiranje would escape them twice ("A&B" would reach the XML as "A&amp;amp;B").
     * Other formats go to Formatiranje.
     */
    private static String vrniASCII2XML(String vsebina, String format) {
        if (format.equals("TX")) {
            return vsebina.trim();
        }
        return Formatiranje.vrniASCII2XML(vsebina, format);
    }

    /**
     * A field is converted when it is mandatory (flag "Y") or has non-blank content; a blank
     * optional field returns false and is left unset.
     */
    private static boolean napolni(String obvezenVnos, String vsebina) {
        if (obvezenVnos.equals("Y") || vsebina.trim().length() != 0) {
            return true;
        }
        return false;
    }
}
