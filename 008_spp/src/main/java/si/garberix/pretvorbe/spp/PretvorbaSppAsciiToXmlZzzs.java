/*
 * Converts a fixed-width ASCII record file, read as Cp1250, into a UTF-8 XML document and then
 * checks that document against the RIPSPP.xsd schema. main turns the arguments into input, XML and
 * log file names plus a limit on logged schema errors. It then reads the input line by line and
 * picks a record type from the first character (P, O, D, B with its following C, K, T, N, Z). For
 * each record it checks the exact line length and the record order, and the dolociXxx methods
 * write the matching XML. Those methods cut fields using the offset and length tables in
 * DolPodSPP, the type and mandatory flags in TipPodSPP and the tag names in OznakeSPP. Static
 * flags record which record types have appeared, so missing parent records are replaced by empty
 * elements and open elements are closed in order. Report lines are buffered, written to the log by
 * j_porocilo, and j_koncaj closes everything and exits with 0 or 1.
 */
package si.garberix.pretvorbe.spp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 *  Pretvorba ASCII datoteke SPP v XML obliko definirano
 *  v pripadajoci XML shemi RIPSPP.xsd
 *
 */
public class PretvorbaSppAsciiToXmlZzzs {

  static String verzija = "Verzija pretvornika: 1.7  Za verzijo XML sheme: od 0007 dalje ";

  static int stVrstice;                    // stevec vrstic v ASCII datoteki
  static boolean napaka;                // ali je bilo ze javljene napake
  /**
   * Buffered report lines: index 0 holds the banner and stVrsticPorocila is the next free index,
   * so the buffer holds nothing else until the first message is added.
   */
  static String[] vrsticePorocila;
  /**
   * Current capacity of vrsticePorocila; it starts equal to the 100 entries allocated in main and
   * rises by 10 each time j_zapisiVPorocilo grows the array.
   */
  static int maxDataLen = 100;  // maksimalne razpolozljivost
  static int stVrsticPorocila;    // stevec vrstic porocila
  /**
   * Cap for ordinary report lines: they are accepted while the counter is below 100, and the one
   * that would land at index 99 is replaced by "..." to show truncation; forced lines ignore this
   * cap.
   */
  static int maxDolPorocila = 100;  // maksimalni dolzina porocila

  static String fileNameTxt;
  static String fileNameXml;
  static String fileNameLog;
  /**
   * Largest number of schema error lines that PreveriPoShemiSPP.preveri may write; 200 unless a
   * numeric argument overrides it.
   */
  static int stVrsticLoga;

  /**
   * One logical hospital-treatment record: the B line without its type character (168 chars)
   * followed by the C line without its type character (192 chars), 360 characters in all.
   */
  static String vrsticaBinC;        // dve vrstici tipa B in C

  /**
   * Each podatkiX flag becomes true once a record of that type has been written, either from input
   * or as an empty placeholder; later records use the flags to decide which parents to synthesise
   * and which repeats to reject.
   */
  static boolean podatkiP;
  static boolean podatkiO;
  static boolean podatkiZ;
  static boolean podatkiD;
  static boolean podatkiB;
  static boolean podatkiK;
  static boolean podatkiT;
  /**
   * Counts opened specification blocks; a value above zero tells a new D record that a previous
   * specification is still open and must be closed first.
   */
  static int stSpecifikacija;               // stevilo specifikacij v racunu
  /**
   * Hospital-treatment blocks in the current specification; reset to zero on every D so the first
   * B of a specification does not try to close a block that belongs to the previous one.
   */
  static int stPodatkiObolnisnicnihObravnavah; // stevilo podatkov o bolnisnicnih obravnavah v specifikaciji racuna

  /**
   * Stays false while the acute-treatment element is open so that K and T lines can still append
   * children to it; every closing site sets it back to true before printing the end tag, so the
   * tag is printed only once.
   */
  static boolean zakljucenaPodatkiOakutniObravnavi = true;  // ali je bil zakljucen oddelek ripspp:specifikacija:podatkiObolnisnicnihObravnavah:podatkiOakutniObravnavi

  /**
   * Scratch value of the field being written, shared by all dolociXxx methods and overwritten for
   * each field.
   */
  static String vsebinaPolja;
  /**
   * Log writer, opened lazily by j_porocilo; it is also passed to PreveriPoShemiSPP so schema
   * errors go to the same log.
   */
  static PrintWriter por;
  static String dirXsd;   // path do XSD datotek

  /**
   * XML output writer; the file is created as soon as conversion starts and is deleted by j_koncaj
   * unless brisiIzhodniTok has been cleared.
   */
  static PrintWriter izhodniTok;
  static boolean inZapri;   // ali je in potrebno zapreti
  /**
   * True while the XML file is not yet accepted; j_koncaj then closes the writer and deletes the
   * file.
   */
  static boolean brisiIzhodniTok;

  static BufferedReader in;
  /**
   * When true, j_koncaj flushes the report buffer; cleared once the buffer has been written before
   * schema validation, because j_porocilo writes the whole buffer on each call and a second call
   * would duplicate every line.
   */
  static boolean zapisiPorociloVKoncaj;

  public static void main(String[] args) {

    // All statics are reset here; the log name defaults to SPPPor.log, which is also where
    // j_navodilo's usage text goes if the arguments are rejected before a log name is derived.
    fileNameTxt = "";
    fileNameXml = "";
    fileNameLog = "SPPPor.log";
    stVrsticLoga = 200;
    String kodnaTabela = "Cp1250";

    stVrstice = 0;
    napaka = false;
    // Starts at 1 because index 0 is filled with the banner just below.
    stVrsticPorocila = 1;

    podatkiP = false;
    podatkiO = false;
    podatkiZ = false;
    podatkiD = false;
    podatkiB = false;
    podatkiK = false;
    podatkiT = false;
    stSpecifikacija = 0;
    stPodatkiObolnisnicnihObravnavah = 0;
    zakljucenaPodatkiOakutniObravnavi = true;  // ali je bil zakljucen oddelek ripspp:specifikacija:podatkiObolnisnicnihObravnavah:podatkiOakutniObravnavi

    vrsticePorocila = new String[100];

    inZapri = false;
    brisiIzhodniTok = false;
    zapisiPorociloVKoncaj = true;

    vrsticaBinC = "";

    // First character of the last non-blank line handled; N records check it for ordering and the
    // end-of-file check uses it to see whether a Z came last.
    char shrTipZapisa;  // sifra tipa zapisa

    String str;
    int dolzina;
    System.out.println(verzija);

    // j_navodilo prints report lines from index 1 on, so this banner is not printed to the console
    // twice.
    vrsticePorocila[0] = verzija + "Cas:" + si.garberix.pretvorbe.skupni_razredi.Formatiranje.dateTimeToString(new Date());
    // PREVERJANJE PARAMETROV

    if ((args.length < 1) || (args.length > 4)) {
      j_navodilo();
      j_koncaj();
    }

    // A numeric argument is allowed only as the last argument and never first, and a fourth
    // argument must be numeric. Example: "a.txt 500" passes, while "a.txt 500 b.xml" fails because
    // 500 is not last, and "a.txt b.xml c.log d" fails because d is fourth and not numeric.
    for (int i = 0; i < args.length; i++) {
      if ((si.garberix.nsk.util.NumberUtil.isDigits(args[i])) && (i == 0 || i != (args.length - 1)) ||
          (!si.garberix.nsk.util.NumberUtil.isDigits(args[i]) && i == 3)) {
        j_navodilo();
        j_koncaj();
      }
    }

    // The input name needs at least 5 characters, a dot four characters from the end (a
    // three-character extension) and an extension other than .xml or .log. The derived names below
    // rely on this, since they replace the last four characters; for example "in.txt" gives
    // "in.xml" and "in.log".
    if (args[0].trim().length() < 5 || (!args[0].trim().substring(args[0].trim().length() - 4, args[0].trim().length() - 3).equals("."))
        || (si.garberix.nsk.util.StringUtil.right(args[0].trim(), 4).toUpperCase()).equals(".XML") ||
        (si.garberix.nsk.util.StringUtil.right(args[0].trim(), 4).toUpperCase()).equals(".LOG")) {
      j_navodilo();
      j_koncaj();
    }
    fileNameTxt = args[0].trim();

    // A non-numeric second argument is the XML name, which must end in .xml (case ignored) and
    // have at least 5 characters.
    if ((args.length != 1) && (!si.garberix.nsk.util.NumberUtil.isDigits(args[1]))) {

      if ((args[1].trim().length() < 5) || (!(si.garberix.nsk.util.StringUtil.right(args[1].trim(), 4).toUpperCase()).equals(".XML"))) {
        j_navodilo();

        j_koncaj();
      }
      fileNameXml = args[1];

      // A non-numeric third argument is the log name, and it may not equal the input or XML name,
      // so the log cannot overwrite either file.
      if ((args.length != 2) && (!si.garberix.nsk.util.NumberUtil.isDigits(args[2]))) {
        if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
          j_navodilo();
          j_koncaj();
        }
        fileNameLog = args[2].trim();

        // The first check already guaranteed that a fourth argument is numeric.
        if (args.length == 4 && si.garberix.nsk.util.NumberUtil.isDigits(args[3])) {
          stVrsticLoga = Integer.parseInt(args[3]);
        }
      } else {

        // The third argument is absent or numeric here. Example: "data.txt out.xml 500" gives the
        // log name data.log and a limit of 500.
        if (args.length > 2) {
          stVrsticLoga = Integer.parseInt(args[2]);
        }
        fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
      }
    } else {

      // Only the input name, optionally followed by a number, was given. Example: "data.txt 500"
      // gives data.xml, data.log and a limit of 500.
      if (args.length > 1) {
        stVrsticLoga = Integer.parseInt(args[1]);
      }
      fileNameXml = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".xml";
      fileNameLog = fileNameTxt.substring(0, fileNameTxt.length() - 4) + ".log";
    }

    // PRETVORBA

    try {

      // A blank start value makes an N record as the first record fail the ordering check.
      shrTipZapisa = ' ';

      in = new BufferedReader(
          new InputStreamReader(
              new FileInputStream(fileNameTxt), kodnaTabela));
      // Set only after the reader opened, so j_koncaj closes only a reader that exists.
      inZapri = true;
      izhodniTok = new PrintWriter(
          new OutputStreamWriter(
              new FileOutputStream(fileNameXml),  "UTF-8"));
      // From here on, any early exit through j_koncaj deletes the partly written XML file.
      brisiIzhodniTok = true;

      while ((str = in.readLine()) != null) {
        stVrstice++;

        // Blank lines still advance the line counter used in messages, but they skip the update of
        // shrTipZapisa at the bottom of the loop.
        if (str.trim().equals("")) {
          continue;
        }

        // The required length includes the type character; each writer receives the rest of the
        // line via substring(1), so table offsets count from the character after the type.
        switch (str.charAt(0)) {   // 1. znak zapisa

          // P record: 17 characters and at most one; dolociPodatkiOposiljki also writes the XML
          // declaration and the root start tag.
          case 'P':
            dolzina = 17;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            // No else branch is needed, because j_koncaj exits the process.
            if (podatkiP) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }

            dolociPodatkiOposiljki(str.substring(1));
            podatkiP = true;

            break;

          // O record: 120 characters and at most one; a missing P is replaced by an empty one so
          // the root element exists first.
          case 'O':
            dolzina = 120;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiO) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            dolociPodatkiOposiljatelju(str.substring(1));
            podatkiO = true;

            break;

          // D record: 86 characters; starts a new specification, and it is rejected after Z.
          case 'D':
            dolzina = 86;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiZ) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            if (!podatkiO) {
              j_narediPrazenPodatkiOposiljatelju();
            }
            // A specification is already open. Its children are closed innermost first: the
            // acute-treatment element, then specifikacija[1], then RIPSPP[2], matching the order
            // in which they were opened.
            if (stSpecifikacija > 0) {

              //  ZATVORI specifikacijo

              if (!podatkiB) {
                j_narediPrazenPodatkiObolnisnicnihObravnavah();
              }
              if (!zakljucenaPodatkiOakutniObravnavi) {
                zakljucenaPodatkiOakutniObravnavi = true;
                izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
              }

              izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[1] + ">");
              izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[2] + ">");
            }

            // Counting happens before writing; stPodatkiObolnisnicnihObravnavah and the B, K and T
            // flags are reset so the next B does not close anything from the previous
            // specification.
            stSpecifikacija++;
            dolociPodatkiOdokumentu((String) str.substring(1));
            stPodatkiObolnisnicnihObravnavah = 0;

            podatkiD = true;
            podatkiB = false;
            podatkiK = false;
            podatkiT = false;

            break;

          // B record: 169 characters, and it must be followed directly by a C line; the two lines
          // form one hospital-treatment record.
          case 'B':

            dolzina = 169;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiZ) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            if (!podatkiO) {
              j_narediPrazenPodatkiOposiljatelju();
            }
            if (!podatkiD) {
              j_narediPrazenPodatkiOdokumentu();
            }

            //  ZATVORI prejsnje podatke O BOLNISNICNIH OBRAVNAVAH znotraj specifikacije

            if (stPodatkiObolnisnicnihObravnavah > 0) {
              if (!zakljucenaPodatkiOakutniObravnavi) {
                zakljucenaPodatkiOakutniObravnavi = true;
                izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
              }

              izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[1] + ">");
            }

            stPodatkiObolnisnicnihObravnavah++;

            vrsticaBinC = str.substring(1);

            // The C line is read here and not by the loop, so it never reaches the switch, yet it
            // is still counted. Because str now holds the C line, shrTipZapisa becomes 'C' after
            // this record, which is why N accepts 'C' as a predecessor.
            str = in.readLine();
            stVrstice++;
            // A null line means the input ended right after B.
            if (str == null || str.charAt(0) != 'C') {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            // 193 characters including the type character, so 192 are appended after the 168 taken
            // from B.
            dolzina = 193;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            vrsticaBinC += str.substring(1);

            //  IZPIS PODATKOV O BOLNISNICNIH OBRAVNAVAH

            dolociPodatkiObolnisnicnihObravnavah(vrsticaBinC);

            podatkiB = true;
            podatkiK = false;
            podatkiT = false;

            break;

          // K record: 20 characters; its element is added inside the still-open acute-treatment
          // element, and several K lines may follow one B.
          case 'K':
            dolzina = 20;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiZ) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            if (!podatkiO) {
              j_narediPrazenPodatkiOposiljatelju();
            }
            if (!podatkiD) {
              j_narediPrazenPodatkiOdokumentu();
            }
            if (!podatkiB) {
              j_narediPrazenPodatkiObolnisnicnihObravnavah();
            }

            dolociTerapevtskiAliDiagnosticniPostopki(str.substring(1));

            podatkiK = true;

            break;

          // T record: 21 characters; added inside the open acute-treatment element in the same way
          // as K.
          case 'T':
            dolzina = 21;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiZ) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            if (!podatkiO) {
              j_narediPrazenPodatkiOposiljatelju();
            }
            if (!podatkiD) {
              j_narediPrazenPodatkiOdokumentu();
            }
            if (!podatkiB) {
              j_narediPrazenPodatkiObolnisnicnihObravnavah();
            }

            dolociZdravila(str.substring(1));

            podatkiT = true;

            break;

          // N record: 124 characters, allowed only directly after K, T, another N or the C line of
          // a B/C pair. The acute-treatment element is closed first, so the error list becomes its
          // sibling at indent level 3; for a second consecutive N the element is already closed.
          case 'N':
            dolzina = 124;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }

            if (shrTipZapisa != 'K' && shrTipZapisa != 'T' && shrTipZapisa != 'N' && shrTipZapisa != 'C') {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }

            if (!zakljucenaPodatkiOakutniObravnavi) {
              zakljucenaPodatkiOakutniObravnavi = true;
              izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
            }

            dolociSeznamNapak(str.substring(1));
            break;

          // Z record: 24 characters; it closes all open elements, writes the control record and
          // the root end tag. After it every non-blank line is rejected: P and O are already
          // flagged, D, B, K, T and Z check podatkiZ, and N needs K, T, N or C before it.
          case 'Z':

            dolzina = 24;
            if (str.length() != dolzina) {
              j_napakaDolzina(stVrstice);
              j_koncaj();
            }
            if (podatkiZ) {
              j_napakaZaporedje(stVrstice);
              j_koncaj();
            }
            if (!podatkiP) {
              j_narediPrazenPodatkiOposiljki();
            }
            if (!podatkiO) {
              j_narediPrazenPodatkiOposiljatelju();
            }
            if (!podatkiD) {
              j_narediPrazenPodatkiOdokumentu();
            }
            if (!podatkiB) {
              j_narediPrazenPodatkiObolnisnicnihObravnavah();
            }

            if (!zakljucenaPodatkiOakutniObravnavi) {
              zakljucenaPodatkiOakutniObravnavi = true;
              izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
            }

            izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[1] + ">");
            izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[2] + ">");

            dolociKontrolniZapis(str.substring(1));

            podatkiZ = true;

            break;

          // An unknown type character stops the conversion at once.
          default:
            napaka = true;
            j_zapisiVPorocilo("Napaka: " + "Napačna vrsta podatkov - vrstica " + stVrstice + ".");
            j_zapisiVPorociloStatusnaVrstica(!napaka);
            j_koncaj();
        } // kon. switch

        // After a B/C pair this holds 'C', because str was replaced by the C line.
        shrTipZapisa = str.charAt(0);

      } // dokler ni konec datoteke ...

      // No Z came last. If podatkiP is still false, no non-blank record was ever accepted, since
      // every type except N creates a P and N cannot come first. Otherwise the missing elements
      // are synthesised, the open ones are closed and an empty control record ends the document.
      if (shrTipZapisa != 'Z') {
        if (!podatkiP) {
          napaka = true;
          j_zapisiVPorocilo("Napaka: " + "Datoteka je prazna.");
          j_zapisiVPorociloStatusnaVrstica(!napaka);
          j_koncaj();
        } else {
          j_zapisiVPorocilo("Opozorilo: " + "Datoteka se ne zaključi z zapisom tipa KontrolniZapis.");
        }

        if (!podatkiO) {
          j_narediPrazenPodatkiOposiljatelju();
        }
        if (!podatkiD) {
          j_narediPrazenPodatkiOdokumentu();
        }
        if (!podatkiB) {
          j_narediPrazenPodatkiObolnisnicnihObravnavah();
        }

        if (!zakljucenaPodatkiOakutniObravnavi) {
          zakljucenaPodatkiOakutniObravnavi = true;
          izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
        }

        izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[1] + ">");
        izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[2] + ">");

        dolociPrazniKontrolniZapis();

        podatkiZ = true;
      }

      in.close();
      inZapri = false;

      // zapis datoteke

      if (!napaka) {
        izhodniTok.close();
        brisiIzhodniTok = false;
        j_zapisiVPorociloStatusnaVrstica(!napaka);

        // PODATKI SE PREVERIJO ZOPET S SHEMO XSD

           dirXsd = si.garberix.pretvorbe.skupni_razredi.Preverjanje.preveriLokXML(fileNameXml, "RIPSPP.xsd");
           if (dirXsd.startsWith("*")) {
             // Forced write, so the message is kept even when the report cap has been reached.
             j_zapisiVPorocilo(dirXsd.substring(1), true);
             j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
             napaka = true;
           } else {
             // The buffered report is written now, before PreveriPoShemiSPP writes its schema
             // errors to the same writer, which keeps the log in chronological order.
             j_porocilo();
             zapisiPorociloVKoncaj = false;
             PreveriPoShemiSPP.napake = por;
           if (!PreveriPoShemiSPP.preveri(fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga)) {
             napaka = true;
           }
        }


      } else {
        j_zapisiVPorociloStatusnaVrstica(!napaka);
      }

    }
    catch (Exception exc) {
      napaka = true;
      System.out.println(exc.toString());
      j_zapisiVPorocilo(exc.toString());
      j_zapisiVPorociloStatusnaVrstica(!napaka);
    }

    j_koncaj();

  } // kon. main

  /**
   * Never returns: it flushes the report unless that has already been done, closes the open
   * streams, deletes the XML while brisiIzhodniTok is set, and exits with 1 if any error was
   * recorded, otherwise 0.
   */
  private static void j_koncaj() {
    try {
      if (zapisiPorociloVKoncaj) {
        j_porocilo();
      }
      if (por != null) {
        por.close();
      }

      if (inZapri) {
        in.close();
      }

      // The writer is closed before deleting, so the file handle is released first.
      if (brisiIzhodniTok) {
        izhodniTok.close();

        File pathName = new File(fileNameXml);
        if (pathName.exists()) {
          pathName.delete();
        }
      }
    } catch (Exception exc) {
      System.out.println(exc.toString());
    }

    if (!napaka) {
      System.exit(0);
    } else {
      System.exit(1);
    }
  }


  /**
   * Writes an empty P element (with the XML header), warns with the current line number, and sets
   * the flag so the placeholder is written only once.
   */
  private static void j_narediPrazenPodatkiOposiljki() throws Exception {
    dolociPrazniPodatkiOposiljki(); // izpis
    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis PodatkiOposiljki - vrstica " + stVrstice + ".");
    podatkiP = true;
  }

  private static void j_narediPrazenPodatkiOposiljatelju() throws Exception {
    dolociPrazniPodatkiOposiljatelju();
    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis PodatkiOposiljatelju - vrstica " + stVrstice + ".");
    podatkiO = true;
  }

  /**
   * Runs only while podatkiD is false. That holds only before the first specification, because
   * podatkiD is never set back to false, so no earlier specification needs closing here.
   */
  private static void j_narediPrazenPodatkiOdokumentu() throws Exception {
    stSpecifikacija++;
    dolociPrazniPodatkiOdokumentu();

    stPodatkiObolnisnicnihObravnavah = 0;

    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis PodatkiOdokumentu - vrstica " + stVrstice + ".");
    podatkiD = true;
    podatkiB = false;
    podatkiK = false;
    podatkiT = false;

  }

  /**
   * Writes an empty hospital-treatment block that leaves the acute-treatment element open, just as
   * a real B does, so a following K or T nests inside it.
   */
  private static void j_narediPrazenPodatkiObolnisnicnihObravnavah() throws Exception {
    stPodatkiObolnisnicnihObravnavah++;
    dolociPrazniPodatkiObolnisnicnihObravnavah();
    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis PodatkiObolnisnicnihObravnavah - vrstica " + stVrstice + ".");
    podatkiB = true;
    podatkiK = false;
    podatkiT = false;
  }

  /**
   * Writes an empty K-type element inside the open acute-treatment element and warns.
   */
  private static void j_narediPrazenTerapevtskiAliDiagnosticniPostopki() throws Exception {
    dolociPrazniTerapevtskiAliDiagnosticniPostopki();
    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis TerapevtskiAliDiagnosticniPostopki - vrstica " + stVrstice + ".");
    podatkiK = true;
  }

  /**
   * Writes an empty T-type element inside the open acute-treatment element and warns.
   */
  private static void j_narediPrazenZdravila() throws Exception {
    dolociPrazniZdravila();
    j_zapisiVPorocilo("Opozorilo: " + "Manjka zapis Zdravila - vrstica " + stVrstice + ".");
    podatkiT = true;
  }


  /**
   * Records the usage text, marks the run as failed and echoes the report to the console from
   * index 1 on; the callers then call j_koncaj, which writes the same lines to the log.
   */
  private static void j_navodilo() {
    napaka = true;
    j_zapisiVPorocilo("Napačni parametri!");
    j_zapisiVPorocilo("Način uporabe: java -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
    j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
    j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
    j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poročila (opcijsko)");
    j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno število vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
    j_zapisiVPorocilo("Primeri uporabe:");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt Test.xml Test.log");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt Test.xml");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt Test.xml Test.log 500");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt Test.xml 500");
    j_zapisiVPorocilo("\tjava -classpath pretvorbe.jar;xml-apis.jar;xercesImpl.jar; " +
        "si.garberix.pretvorbe.spp.PretvorbaSppAsciiToXmlZzzs Test.txt 500");

    j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
    for (int i = 1; i < stVrsticPorocila; i++) {
      System.out.println(vrsticePorocila[i]);
    }
  }

  /**
   * Opens the log in Cp1250 on first use and falls back to SPPPor.log in the working directory; if
   * both attempts fail, por stays null and the lines are dropped. Each call writes the whole
   * buffer from index 0.
   */
  private static void j_porocilo() {
    if (por==null) try {
      por = new PrintWriter(
              new OutputStreamWriter(
                  new FileOutputStream(fileNameLog),"Cp1250"));
    } catch (Exception exc1) {
          try {
            por = new PrintWriter(
                new OutputStreamWriter(
                    new FileOutputStream("SPPPor.log"), "Cp1250"));
                    } catch (Exception exc) {}
    }
    for (int i = 0; por != null && i < stVrsticPorocila; i++) {
      por.println(vrsticePorocila[i]);
    }
  }

  private static void j_zapisiVPorocilo(String vrsticaPorocila) {
    j_zapisiVPorocilo(vrsticaPorocila, false);
  }

  /**
   * Stores one report line. Forced lines (vednoIzpisi) bypass the 100-line cap; the others stop at
   * index 99, where "..." is stored instead of the text.
   */
  private static void j_zapisiVPorocilo(String vrsticaPorocila, boolean vednoIzpisi) {
    if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {

      // Grows the buffer when the next index reaches capacity. Example: a forced line at index 100
      // requests 110 entries, and maxDataLen becomes 110.
      if (stVrsticPorocila >= maxDataLen) {
        vrsticePorocila = (String[])
            si.garberix.nsk.util.Util.resizeArray(vrsticePorocila, stVrsticPorocila + 10);
        maxDataLen += 10;
      }

      if (!vednoIzpisi && stVrsticPorocila == maxDolPorocila-1) {
        vrsticePorocila[stVrsticPorocila] = "...";
      } else {
        vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
      }
      stVrsticPorocila++;
    }
  }

  private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
    j_zapisiVPorocilo("Vrstica št. " + stVrstice + " je prazna!");
  }

  /**
   * The status line and a blank line after it are forced, so they appear even when the report cap
   * has been reached.
   */
  private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
    String status;
    if (uspesnost) {
      status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": USPESNO";
    } else {
      status = "Status pretvorbe " + fileNameTxt + " v " + fileNameXml + ": NI USPESNO";
    }
    j_zapisiVPorocilo(status, true);
    j_zapisiVPorocilo("", true);
    System.out.println(status);
  }

  /**
   * napaka is set before the status is built, so the status reads NI USPESNO; the caller still has
   * to call j_koncaj.
   */
  private static void j_napakaDolzina(int stVrstice) {
    napaka = true;
    j_zapisiVPorocilo("Napaka: " + "Napačno dolžina podatkov - vrstica " + stVrstice + ".");
    j_zapisiVPorociloStatusnaVrstica(!napaka);
  }

  private static void j_napakaZaporedje(int stVrstice) {
    napaka = true;
    j_zapisiVPorocilo("Napaka: " + "Napačno zaporedje podatkov - vrstica " + stVrstice + ".");
    j_zapisiVPorociloStatusnaVrstica(!napaka);
  }

  /**
   * Each table row holds [length, offset] relative to the text after the type character. Example:
   * row {5, 3} yields substring(3, 8). A field is written only if napolni accepts it, formatted by
   * vrniASCII2XML using the type in TipPodSPP[i][0].
   */
  private static void dolociPodatkiOposiljki(String vrstica) throws Exception {

    j_začetekRIPSPP();
    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[0] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOposiljki.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.podatkiOposiljki[i][1],
          DolPodSPP.podatkiOposiljki[i][1] + DolPodSPP.podatkiOposiljki[i][0]);
      if (napolni(TipPodSPP.podatkiOposiljki[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.podatkiOposiljki[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOposiljki[i][0], true));
        izhodniTok.println("</" + OznakeSPP.podatkiOposiljki[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[0] + ">");
  }

  /**
   * Empty variant: mandatory fields become empty elements and optional fields are omitted, so the
   * result keeps the required structure.
   */
  private static void dolociPrazniPodatkiOposiljki() throws Exception {
    j_začetekRIPSPP();
    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[0] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOposiljki.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.podatkiOposiljki[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.podatkiOposiljki[i] + ">");
        izhodniTok.println("</" + OznakeSPP.podatkiOposiljki[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[0] + ">");
  }

  private static void dolociPodatkiOposiljatelju(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[1] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOposiljatelju.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.podatkiOposiljatelju[i][1],
          DolPodSPP.podatkiOposiljatelju[i][1] + DolPodSPP.podatkiOposiljatelju[i][0]);
      if (napolni(TipPodSPP.podatkiOposiljatelju[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.podatkiOposiljatelju[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOposiljatelju[i][0], true));
        izhodniTok.println("</" + OznakeSPP.podatkiOposiljatelju[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[1] + ">");
  }

  private static void dolociPrazniPodatkiOposiljatelju() throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[1] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOposiljatelju.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.podatkiOposiljatelju[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.podatkiOposiljatelju[i] + ">");
        izhodniTok.println("</" + OznakeSPP.podatkiOposiljatelju[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[1] + ">");
  }

  /**
   * Opens RIPSPP[2] and writes the whole specifikacija[0] element. RIPSPP[2] stays open until a
   * later D, a Z or the end of input closes it.
   */
  private static void dolociPodatkiOdokumentu(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[2] + ">");
    izhodniTok.println(j_zamik(2) + "<" + OznakeSPP.specifikacija[0] + ">");

    for (int i = 0; i < DolPodSPP.podatkiOdokumentu.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.podatkiOdokumentu[i][1],
          DolPodSPP.podatkiOdokumentu[i][1] + DolPodSPP.podatkiOdokumentu[i][0]);
      if (napolni(TipPodSPP.podatkiOdokumentu[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(3) + "<" + OznakeSPP.podatkiOdokumentu[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodSPP.podatkiOdokumentu[i][0], true));
        izhodniTok.println("</" + OznakeSPP.podatkiOdokumentu[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[0] + ">");
  }

  private static void dolociPrazniPodatkiOdokumentu() throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[2] + ">");
    izhodniTok.println(j_zamik(2) + "<" + OznakeSPP.specifikacija[0] + ">");

    for (int i = 0; i < DolPodSPP.podatkiOdokumentu.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.podatkiOdokumentu[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(3) + "<" + OznakeSPP.podatkiOdokumentu[i] + ">");
        izhodniTok.println("</" + OznakeSPP.podatkiOdokumentu[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(2) + "</" + OznakeSPP.specifikacija[0] + ">");
  }

  /**
   * The 360-character B/C record holds three consecutive sections. zac advances by the end (length
   * plus offset) of each table's last field, so each table's offsets are relative to the start of
   * its own section. Example: if the last sequence-number row is {3, 0}, zac becomes 3 and the
   * person fields start at 3.
   */
  private static void dolociPodatkiObolnisnicnihObravnavah(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(2) + "<" + OznakeSPP.specifikacija[1] + ">");
    int zac = 0;
    int j = 0;
    vsebinaPolja = vrstica.substring(DolPodSPP.zaporednaStevilkaBolObravnave[j][1] + zac,
        DolPodSPP.zaporednaStevilkaBolObravnave[j][1] + zac + DolPodSPP.zaporednaStevilkaBolObravnave[j][0]);

    if (napolni(TipPodSPP.zaporednaStevilkaBolObravnave[j][1], vsebinaPolja)) {
      izhodniTok.print(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[0] + ">");
      izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
          TipPodSPP.zaporednaStevilkaBolObravnave[j][0], true));
      izhodniTok.println("</" + OznakeSPP.podatkiObolnisnicnihObravnavah[0] + ">");
    }

    zac = zac +
        DolPodSPP.zaporednaStevilkaBolObravnave[DolPodSPP.zaporednaStevilkaBolObravnave.length - 1][0] +
        DolPodSPP.zaporednaStevilkaBolObravnave[DolPodSPP.zaporednaStevilkaBolObravnave.length - 1][1];

    izhodniTok.println(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[1] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOzavarovaniOsebi.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.podatkiOzavarovaniOsebi[i][1] + zac,
          DolPodSPP.podatkiOzavarovaniOsebi[i][1] + zac + DolPodSPP.podatkiOzavarovaniOsebi[i][0]);
      if (napolni(TipPodSPP.podatkiOzavarovaniOsebi[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(4) + "<" + OznakeSPP.podatkiOzavarovaniOsebi[i] + ">");
        // Field 11 is formatted with the two-argument vrniASCII2XML overload and field 20 of the
        // next section with the overload taking 4; all other fields use the boolean form.
        if (i == 11) {
          izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
              TipPodSPP.podatkiOzavarovaniOsebi[i][0]));
        } else {
          izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
              TipPodSPP.podatkiOzavarovaniOsebi[i][0], true));
        }
        izhodniTok.println("</" + OznakeSPP.podatkiOzavarovaniOsebi[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[1] + ">");

    zac = zac +
        DolPodSPP.podatkiOzavarovaniOsebi[DolPodSPP.podatkiOzavarovaniOsebi.length-1][0] +
        DolPodSPP.podatkiOzavarovaniOsebi[DolPodSPP.podatkiOzavarovaniOsebi.length-1][1];

    izhodniTok.println(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOakutniObravnavi.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.podatkiOakutniObravnavi[i][1] + zac,
          DolPodSPP.podatkiOakutniObravnavi[i][1] + zac + DolPodSPP.podatkiOakutniObravnavi[i][0]);
      if (napolni(TipPodSPP.podatkiOakutniObravnavi[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[i] + ">");
        if (i == 20) {
          izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
              TipPodSPP.podatkiOakutniObravnavi[i][0], 4));
        } else {
          izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
              TipPodSPP.podatkiOakutniObravnavi[i][0], true));
        }
        izhodniTok.println("</" + OznakeSPP.podatkiOakutniObravnavi[i] + ">");
      }
    }

    // The acute-treatment element is left open so K, T and N lines can attach to it; N, D, B, Z or
    // the end of input closes it.
    zakljucenaPodatkiOakutniObravnavi = false;
  }

  /**
   * Same structure as a real B/C record, with only mandatory empty elements, and it also leaves
   * the acute-treatment element open.
   */
  private static void dolociPrazniPodatkiObolnisnicnihObravnavah() throws Exception {

    izhodniTok.println(j_zamik(2) + "<" + OznakeSPP.specifikacija[1] + ">");
    int j = 0;
    vsebinaPolja = "";
    if (napolni(TipPodSPP.zaporednaStevilkaBolObravnave[j][1], vsebinaPolja)) {
      izhodniTok.print(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[0] + ">");
      izhodniTok.println("</" + OznakeSPP.podatkiObolnisnicnihObravnavah[0] + ">");
    }

    izhodniTok.println(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[1] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOzavarovaniOsebi.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.podatkiOzavarovaniOsebi[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(4) + "<" + OznakeSPP.podatkiOzavarovaniOsebi[i] + ">");
        izhodniTok.println("</" + OznakeSPP.podatkiOzavarovaniOsebi[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[1] + ">");

    izhodniTok.println(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[2] + ">");
    for (int i = 0; i < DolPodSPP.podatkiOakutniObravnavi.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.podatkiOakutniObravnavi[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[i] + ">");
        izhodniTok.println("</" + OznakeSPP.podatkiOakutniObravnavi[i] + ">");
      }
    }

    zakljucenaPodatkiOakutniObravnavi = false;
  }

  /**
   * K fields form the child element named by podatkiOakutniObravnavi[32] at indent level 4, inside
   * the open acute-treatment element.
   */
  private static void dolociTerapevtskiAliDiagnosticniPostopki(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[32] + ">");
    for (int i = 0; i < DolPodSPP.terapevtskiAliDiagnosticniPostopki.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][1],
          DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][1] + DolPodSPP.terapevtskiAliDiagnosticniPostopki[i][0]);
      if (napolni(TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(5) + "<" + OznakeSPP.terapevtskiAliDiagnosticniPostopki[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
            TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][0], true));
        izhodniTok.println("</" + OznakeSPP.terapevtskiAliDiagnosticniPostopki[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(4) + "</" + OznakeSPP.podatkiOakutniObravnavi[32] + ">");
  }

  private static void dolociPrazniTerapevtskiAliDiagnosticniPostopki() throws Exception {

    izhodniTok.println(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[32] + ">");
    for (int i = 0; i < DolPodSPP.terapevtskiAliDiagnosticniPostopki.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.terapevtskiAliDiagnosticniPostopki[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(5) + "<" + OznakeSPP.terapevtskiAliDiagnosticniPostopki[i] + ">");
        izhodniTok.println("</" + OznakeSPP.terapevtskiAliDiagnosticniPostopki[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(4) + "</" + OznakeSPP.podatkiOakutniObravnavi[32] + ">");
  }

  /**
   * T fields form the child element named by podatkiOakutniObravnavi[33], nested in the same way
   * as K.
   */
  private static void dolociZdravila(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[33] + ">");
    for (int i = 0; i < DolPodSPP.zdravila.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.zdravila[i][1],
          DolPodSPP.zdravila[i][1] + DolPodSPP.zdravila[i][0]);
      if (napolni(TipPodSPP.zdravila[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(5) + "<" + OznakeSPP.zdravila[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
            TipPodSPP.zdravila[i][0], true));
        izhodniTok.println("</" + OznakeSPP.zdravila[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(4) + "</" + OznakeSPP.podatkiOakutniObravnavi[33] + ">");
  }

  private static void dolociPrazniZdravila() throws Exception {

    izhodniTok.println(j_zamik(4) + "<" + OznakeSPP.podatkiOakutniObravnavi[33] + ">");
    for (int i = 0; i < DolPodSPP.zdravila.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.zdravila[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(5) + "<" + OznakeSPP.zdravila[i] + ">");
        izhodniTok.println("</" + OznakeSPP.zdravila[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(4) + "</" + OznakeSPP.podatkiOakutniObravnavi[33] + ">");
  }

  /**
   * Written at indent level 3 after the acute-treatment element has been closed, as the fourth
   * child of the hospital-treatment block.
   */
  private static void dolociSeznamNapak(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(3) + "<" + OznakeSPP.podatkiObolnisnicnihObravnavah[3] + ">");
    for (int i = 0; i < DolPodSPP.seznamNapak.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.seznamNapak[i][1],
          DolPodSPP.seznamNapak[i][1] + DolPodSPP.seznamNapak[i][0]);
      if (napolni(TipPodSPP.seznamNapak[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(4) + "<" + OznakeSPP.seznamNapak[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
            TipPodSPP.seznamNapak[i][0], true));
        izhodniTok.println("</" + OznakeSPP.seznamNapak[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(3) + "</" + OznakeSPP.podatkiObolnisnicnihObravnavah[3] + ">");
  }

  /**
   * Writes the control record and then the literal root end tag that matches the start tag written
   * by j_začetekRIPSPP.
   */
  private static void dolociKontrolniZapis(String vrstica) throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[3] + ">");
    for (int i = 0; i < DolPodSPP.kontrolniZapis.length; i++) {
      vsebinaPolja = vrstica.substring(DolPodSPP.kontrolniZapis[i][1],
          DolPodSPP.kontrolniZapis[i][1] + DolPodSPP.kontrolniZapis[i][0]);
      if (napolni(TipPodSPP.kontrolniZapis[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.kontrolniZapis[i] + ">");
        izhodniTok.print(si.garberix.pretvorbe.skupni_razredi.Formatiranje.vrniASCII2XML(vsebinaPolja,
            TipPodSPP.kontrolniZapis[i][0], true));
        izhodniTok.println("</" + OznakeSPP.kontrolniZapis[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[3] + ">");
    izhodniTok.println("</RIPSPP>");
  }

  /**
   * Empty control record, used when the input lacks a Z; it also ends the root element.
   */
  private static void dolociPrazniKontrolniZapis() throws Exception {

    izhodniTok.println(j_zamik(1) + "<" + OznakeSPP.RIPSPP[3] + ">");
    for (int i = 0; i < DolPodSPP.kontrolniZapis.length; i++) {
      vsebinaPolja = "";
      if (napolni(TipPodSPP.kontrolniZapis[i][1], vsebinaPolja)) {
        izhodniTok.print(j_zamik(2) + "<" + OznakeSPP.kontrolniZapis[i] + ">");
        izhodniTok.println("</" + OznakeSPP.kontrolniZapis[i] + ">");
      }
    }
    izhodniTok.println(j_zamik(1) + "</" + OznakeSPP.RIPSPP[3] + ">");
    izhodniTok.println("</RIPSPP>");
  }

  /**
   * Four spaces per nesting level; level 0 yields an empty string.
   */
  private static String j_zamik(int nivo) {
    return si.garberix.nsk.util.StringUtil.repeat("    ", nivo);
  }

  /**
   * Writes the XML declaration and the root start tag with its namespace and schema location; only
   * the P writers call it, so it appears once.
   */
  private static void j_začetekRIPSPP() {
    izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    izhodniTok.println("<RIPSPP xsi:schemaLocation=\"http://garberix.si/b2b/spp RIPSPP.xsd\" " +
        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/spp\">");
  }

  /**
   * A field is written when its mandatory flag equals "Y" exactly or its content is not all
   * spaces. Example: "   " with any other flag returns false and the element is omitted.
   */
  private static boolean napolni(String obvezenVnos, String vsebina) {
    if (obvezenVnos.equals("Y") || vsebina.trim().length() != 0) {
      return true;
    }
    return false;
  }


} //Pretvorba
