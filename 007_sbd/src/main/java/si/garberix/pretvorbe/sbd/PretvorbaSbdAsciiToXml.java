/*
 * Converts a fixed-width ASCII data file, read as Cp1250, into a UTF-8 XML document, then checks
 * that document against the RIPSBD.xsd schema and writes a report log. main checks the arguments
 * and reads the input line by line. It dispatches on the first character of each line (P, O, D, B,
 * K, T, F, N, Z) to a dolociX writer, which slices fields using the DolPodSBD offset tables and
 * prints elements named from OznakeSBD. Static flags track which record kinds have appeared, so
 * missing ones are written as empty-element versions with a warning and open elements are closed
 * in the required order. Report lines collect in a bounded in-memory buffer, and every exit path
 * runs through j_koncaj, which writes the report, closes the streams, deletes an unfinished XML
 * file and ends the process with status 0 or 1.
 */
package si.garberix.pretvorbe.sbd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

import si.garberix.nsk.util.NumberUtil;
import si.garberix.nsk.util.StringUtil;
import si.garberix.nsk.util.Util;
import si.garberix.pretvorbe.skupni_razredi.Formatiranje;
import si.garberix.pretvorbe.skupni_razredi.Preverjanje;

public class PretvorbaSbdAsciiToXml {

        /**
         * Version banner, printed at startup and stored as the first report line together with the
         * run time.
         */
        static String verzija = "Verzija pretvornika: 1.0  Za verzijo XML sheme: od 0001 dalje ";
        /**
         * Scratch holder for the field currently sliced out of a record line; every dolociX writer
         * shares it and overwrites it for each field.
         */
        static String vsebinaPolja;
        /**
         * One-based number of the last line read, counting blank lines too, so report messages
         * point at the physical line in the input file.
         */
        static int stVrstice=0;
        /**
         * Set by any error path; j_koncaj turns it into exit status 1, otherwise the status is 0.
         */
        static boolean napaka = false;
        /**
         * In-memory report buffer; index 0 holds the version and time, messages start at index 1,
         * and only j_porocilo writes them to the log.
         */
        static String vrsticePorocila[];
        /**
         * maxDataLen is the current capacity of the report buffer, stVrsticPorocila the number of
         * filled entries (starting at 1 because of the header), and maxDolPorocila the cap beyond
         * which only forced lines are still stored.
         */
        static int maxDataLen=100,stVrsticPorocila=1,maxDolPorocila=100;
        /**
         * The output and log names are derived from the input name unless given on the command
         * line; the log stays SBDPor.log when it is written before any name is set, for example
         * after an argument error.
         */
        static String fileNameTxt="",fileNameXml="",fileNameLog="SBDPor.log";
        /**
         * Line limit for schema-check errors, taken from a trailing numeric argument and handed to
         * PreveriPoShemiSBD.preveri.
         */
        static int stVrsticLoga=200;
        /**
         * Set once a P block, read or generated empty, has been written; a second P record is
         * rejected.
         */
        static boolean podatkiP=false;
        /**
         * Same for the O block: it may appear once and is generated empty when a later record
         * needs it first.
         */
        static boolean podatkiO=false;
        /**
         * Set after the control record is written; any later D, B, K, T, F or Z record is rejected
         * as out of order.
         */
        static boolean podatkiZ=false;
        /**
         * Once D or its empty form has been written, this stays true for the rest of the file, so
         * later records never regenerate a D block.
         */
        static boolean podatkiD=false;
        /**
         * Cleared whenever a D opens a new specification, so the first K, T, F or Z after it
         * generates an empty B block if no B record arrived.
         */
        static boolean podatkiB=false;
        /**
         * Set by K, and cleared by each D and B together with the T flag below.
         */
        static boolean podatkiK=false;
        static boolean podatkiT=false;
        /**
         * Cleared by each D and B; checked before K, T, a following B or D, and Z, so every B
         * block gets an F part ahead of them.
         */
        static boolean podatkiF=false;
        /**
         * Number of specification blocks opened; a value above zero tells a new D that the
         * previous RIPSBD[2] element must be closed first.
         */
        static int stSpecifikacija=0;
        /**
         * Number of B blocks in the current specification, reset to zero by each D; above zero it
         * tells a new B to close the previous specifikacija[1] element.
         */
        static int stPodatkiObolnisnicnihObravnavah=0;
        /**
         * False while the podatkiObolnisnicnihObravnavah[2] element opened by a B writer is still
         * open; the next record that must sit outside it (N, B, D, Z or the end of input) writes
         * its closing tag and sets this back to true.
         */
        static boolean zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
        /**
         * Report log writer, opened on first use by j_porocilo and later handed to the schema
         * checker so its errors land in the same file.
         */
        static PrintWriter por;
        /**
         * Result of Preverjanje.preveriLokXML; a leading asterisk marks an error message instead
         * of a schema location.
         */
        static String dirXsd;
        /**
         * UTF-8 writer for the generated XML.
         */
        static PrintWriter izhodniTok;
        /**
         * True while the input reader is open, so j_koncaj knows whether to close it.
         */
        static boolean inZapri=false;
        /**
         * True from the moment the XML file is created until it is completed without error; while
         * it is set, j_koncaj closes and deletes the file so no partial XML remains on disk.
         */
        static boolean brisiIzhodniTok=false;
        /**
         * Reader over the input file, opened with the Cp1250 code page.
         */
        static BufferedReader in;
        // ali naj j_koncaj zapiše poročilo v log datoteko
        static boolean zapisiPorociloVKoncaj=true;


	/**
	 * Each j_koncaj call inside this method ends the process through System.exit, so code after a
	 * failed check runs only when that check passed.
	 */
	public static void main(String[] args) {
           // Code page of the input only; the XML is written as UTF-8, matching the declaration
           // printed by j_začetekRIPSBD.
           String kodnaTabela="Cp1250";

           System.out.println(verzija);


           vrsticePorocila = new String[maxDolPorocila];
           // The version line was already printed to the console above; it is kept here so the log
           // also records the version and run time.
           vrsticePorocila[0]=verzija+"Cas:"+Formatiranje.dateTimeToString(new Date());

            // One to four arguments are accepted: the input file, an optional XML name, an
            // optional log name and an optional numeric line limit.
            if (args.length<1 || args.length>4) {
		j_navodilo();
		j_koncaj();
	    }

            // A purely numeric argument is allowed only in the last position and never first, and
            // a fourth argument must be numeric. Example: "a.txt 500" passes, "a.txt 500 a.log"
            // fails because 500 is not last, and "a.txt a.xml a.log x" fails at index 3.
            for (int i=0;i<args.length;i++) {
                if ((NumberUtil.isDigits(args[i]) && (i==0 || i!=args.length-1)) || (!NumberUtil.isDigits(args[i]) && i==3)) {
                    j_navodilo();
                    j_koncaj();
                }
            }

            // testiraj ali je args[0] ime vhodne datoteke
            if (args[0].trim().length()<5 || !args[0].trim().substring(args[0].trim().length()-4,args[0].trim().length()-3).equals(".") || StringUtil.right(args[0].trim(),4).toUpperCase().equals(".XML") || StringUtil.right(args[0].trim(),4).toUpperCase().equals(".LOG")) {
                // Reached when the input name is shorter than five characters, has no dot four
                // characters from the end, or ends in .xml or .log in any case, which keeps it
                // apart from the files being written. Example: "Test.txt" has its dot at index 4
                // of 8 and passes.
                j_navodilo();
		j_koncaj();
            }
            fileNameTxt=args[0].trim();

            // testiraj ali je args[1] ime generirane XML datoteke ali število
            if (args.length==1 || NumberUtil.isDigits(args[1])) {
               // Only the input name, or the input name plus a line limit, was given: both other
               // names come from the input name with its four-character extension replaced, so
               // "Test.txt" gives "Test.xml" and "Test.log".
               if (args.length>1) stVrsticLoga=Integer.parseInt(args[1]);
               fileNameXml=fileNameTxt.substring(0,fileNameTxt.length()-4)+".xml";
               fileNameLog=fileNameTxt.substring(0,fileNameTxt.length()-4)+".log";
            }
            else {
               // An explicit XML name must be at least five characters long and end in .xml,
               // compared case-insensitively.
               if (args[1].trim().length()<5 || !StringUtil.right(args[1].trim(),4).toUpperCase().equals(".XML")) {
                    j_navodilo();
                    j_koncaj();
               }
               fileNameXml=args[1];
               // testiraj ali je args[2] ime generirane datoteke poročila ali število
               if (args.length==2 || NumberUtil.isDigits(args[2])) {
                 // With no log name given, the log is named after the input file, as in the
                 // single-argument case.
                 if (args.length>2) stVrsticLoga=Integer.parseInt(args[2]);
                 fileNameLog=fileNameTxt.substring(0,fileNameTxt.length()-4)+".log";
               }
               else {
                 // The log may not take the name of the input or the XML file; the names are
                 // compared exactly after trimming the log name.
                 if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
                     j_navodilo();
                     j_koncaj();
                 }
                 fileNameLog=args[2].trim();
                 // The digit rule in the argument loop has already rejected a non-numeric fourth
                 // argument, so only a line limit can appear here.
                 if (args.length==4 && NumberUtil.isDigits(args[3])) stVrsticLoga=Integer.parseInt(args[3]);
               }
            }

             try {
                // Letter of the previous non-blank record; it starts as a space, so an N record at
                // the very top fails the order check.
                char shrTipZapisa=' ';
		in = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameTxt),kodnaTabela));
                // Set right after opening so that j_koncaj closes the reader on any later exit.
                inZapri=true;
		izhodniTok = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameXml),"UTF-8"));
                // From here until the output is completed, the XML file counts as unfinished and
                // j_koncaj will delete it.
                brisiIzhodniTok=true;
                String vrstica;
                while ((vrstica = in.readLine())!=null) {
		   // Counted before the blank-line test so that line numbers in messages match the file.
		   stVrstice++;
                   // Blank or whitespace-only lines are skipped and leave shrTipZapisa unchanged.
                   if (!vrstica.trim().equals("")) {
                       int dolzina;
                       // The first character selects the record kind. Each kind has a fixed total
                       // length that includes this letter, and a line of any other length stops
                       // the run with an error.
                       switch (vrstica.charAt(0)) {
                           case 'P':
                                 dolzina=17;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 // A second P record is an ordering error.
                                 if (podatkiP){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 // The type letter is cut off so the DolPodSBD offsets count from
                                 // the first data character; this writer also emits the XML
                                 // declaration and root start tag.
                                 dolociPodatkiOposiljki(vrstica.substring(1));
                                 podatkiP=true;
                                 break;
                           case 'O':
                                 dolzina=120;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                if (podatkiO){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 // An O record with no P before it first gets an empty P block, so
                                 // the root element and its first section exist.
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 dolociPodatkiOposiljatelju(vrstica.substring(1));
                                 podatkiO=true;
                                 break;
                           case 'D':
                                 dolzina=86;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 // D records may repeat, one per specification, but none may
                                 // follow the control record.
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 // For every D after the first, the previous specification is
                                 // finished before the new one opens: an empty B and F are
                                 // generated if it lacked them, the open B element is closed, then
                                 // specifikacija[1] and RIPSBD[2] are closed.
                                 if (stSpecifikacija>0) {
                                     if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                                     if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                     if (!zakljucenaBolnisnicnaObravnavaIstegaTipa) {
                                        zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
                                        izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
                                     }
                                     izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[1]+">");
                                     izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[2]+">");
                                 }
                                 stSpecifikacija++;
                                 dolociPodatkiOdokumentu(vrstica.substring(1));
                                 // A fresh specification has no B blocks yet, and the B, K, T and
                                 // F flags are cleared so missing parts are generated again inside
                                 // it.
                                 stPodatkiObolnisnicnihObravnavah=0;
                                 podatkiD=true;
                                 podatkiB=false;
                                 podatkiK=false;
                                 podatkiT=false;
                                 podatkiF=false;
                                 break;
                           case 'B':
                                 dolzina=308;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                                 // A second or later B in the same specification first completes
                                 // the previous B block with an empty F if needed, then closes its
                                 // inner element and its specifikacija[1] element.
                                 if (stPodatkiObolnisnicnihObravnavah>0) {
                                     if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                     if (!zakljucenaBolnisnicnaObravnavaIstegaTipa) {
                                        zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
                                        izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
                                     }
                                     izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[1]+">");
                                 }
                                 stPodatkiObolnisnicnihObravnavah++;
                                 // Leaves podatkiObolnisnicnihObravnavah[2] open, so the K, T and
                                 // F records that follow are written inside it.
                                 dolociPodatkiObolnisnicnihObravnavah(vrstica.substring(1));
                                 // The new B block starts with its K, T and F parts unseen.
                                 podatkiB=true;
                                 podatkiK=false;
                                 podatkiT=false;
                                 podatkiF=false;
                                 break;
                           case 'K':
                                 dolzina=20;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                                 if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                                 // An empty F part is generated before the first K of a block, so
                                 // inside each B element the F part always comes before any K or T
                                 // part.
                                 if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                 dolociTerapevtskiAliDiagnosticniPostopki(vrstica.substring(1));
                                 podatkiK=true;
                                 break;
                           case 'T':
                                 dolzina=38;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                                 if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                                 // Same rule as for K: the F part must already be written before a
                                 // T part.
                                 if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                 dolociZdravila(vrstica.substring(1));
                                 podatkiT=true;
                                 break;
                           case 'N':
                                 dolzina=124;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 // N is accepted only directly after a K, T, F or another N
                                 // record; this is tracked through the letter of the previous
                                 // non-blank line, not through the flags.
                                 if (!(shrTipZapisa=='K' || shrTipZapisa=='T' || shrTipZapisa=='N' || shrTipZapisa=='F')) {
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 // N data sits beside the element opened by B, not inside it, so
                                 // that element is closed first; after a previous N it is already
                                 // closed and nothing is written.
                                 if (!zakljucenaBolnisnicnaObravnavaIstegaTipa) {
                                    zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
                                    izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
                                 }
                                 // Leaves specifikacija[1] open; the next B, D or Z record closes
                                 // it.
                                 dolociSeznamNapak(vrstica.substring(1));
                                 break;
                           case 'F':
                                 dolzina=81;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 // Unlike K and T, an F record does not generate an empty F first;
                                 // it is the F part itself.
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                                 if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                                 // Written at nesting level 4, inside the element still open from
                                 // the B record.
                                 dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(vrstica.substring(1));
                                 podatkiF=true;
                                 break;
                           case 'Z':
                                 dolzina=24;
                                 if (vrstica.length()!=dolzina) {
                                      j_napakaDolzina(stVrstice);
                                      j_koncaj();
                                 }
                                 if (podatkiZ){
                                    j_napakaZaporedje(stVrstice);
                                    j_koncaj();
                                 }
                                 if (!podatkiP) j_narediPrazenPodatkiOposiljki();
                                 if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                                 if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                                 if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                                 if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                 // Z closes every open element of the last specification before
                                 // writing the control record, which also closes the root element.
                                 if (!zakljucenaBolnisnicnaObravnavaIstegaTipa) {
                                    zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
                                    izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
                                 }
                                 izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[1]+">");
                                 izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[2]+">");
                                 dolociKontrolniZapis(vrstica.substring(1));
                                 podatkiZ=true;
                                 break;
                           default:
                                 // Any other first character stops the conversion with an error;
                                 // the status is written as failed and j_koncaj deletes the
                                 // partial XML.
                                 napaka=true;
                                 j_zapisiVPorocilo("Napaka: Napa\u010dna vrsta podatkov - vrstica "+stVrstice+".");
                                 j_zapisiVPorociloStatusnaVrstica(!napaka);
                                 j_koncaj();
                        }
                        // Remembered only after the record was accepted, for the N order check and
                        // the end-of-input test below.
                        shrTipZapisa=vrstica.charAt(0);
                   }
                }
                // A last record other than Z means no control record was read at all, since
                // nothing is accepted after one.
                if (shrTipZapisa!='Z') {
                   // A P block is generated before any other block is written, so an unset P flag
                   // here means the file held no non-blank line.
                   if (!podatkiP) {
                      napaka=true;
                      j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
                      j_zapisiVPorociloStatusnaVrstica(!napaka);
                      j_koncaj();
                   }
                   // A missing control record is only a warning: the run continues and napaka
                   // stays false.
                   j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaklju\u010di z zapisom tipa KontrolniZapis.");

                   // Missing parts are generated, open elements are closed and an empty control
                   // record is written, so the XML stays well-formed.
                   if (!podatkiO) j_narediPrazenPodatkiOposiljatelju();
                   if (!podatkiD) j_narediPrazenPodatkiOdokumentu();
                   if (!podatkiB) j_narediPrazenPodatkiObolnisnicnihObravnavah();
                   if (!podatkiF) j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                   if (!zakljucenaBolnisnicnaObravnavaIstegaTipa) {
                      zakljucenaBolnisnicnaObravnavaIstegaTipa=true;
                      izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
                   }
                   izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[1]+">");
		   izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[2]+">");

                   dolociPrazniKontrolniZapis();
                   podatkiZ=true;
                }
                in.close();
                inZapri=false;
                // The XML is closed, kept (its deletion flag cleared) and checked against the
                // schema only when the conversion ran without error.
                if (!napaka) {
                   izhodniTok.close();
                   brisiIzhodniTok=false;
                   j_zapisiVPorociloStatusnaVrstica(!napaka);
                   // Looks up RIPSBD.xsd for the generated file; a leading asterisk in the result
                   // means the lookup failed and the rest of the string is the message.
                   dirXsd=Preverjanje.preveriLokXML(fileNameXml,"RIPSBD.xsd");
                   if (dirXsd.startsWith("*")) {
                      // Written as a forced line so the message is kept even when the report
                      // buffer is full.
                      j_zapisiVPorocilo(dirXsd.substring(1),true);
                      j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
                      napaka=true;
                   }
                   else {
                      // The report is written to the log now and not again in j_koncaj, because
                      // the schema checker appends its own errors to the same writer afterwards.
                      j_porocilo();
                      zapisiPorociloVKoncaj=false;
                      // napake preverjanja po shemi se zapisujejo v poročilo
                      PreveriPoShemiSBD.napake=por;
                      // A failed schema check marks the run as failed, giving exit status 1, but
                      // the XML file is kept.
                      if (!PreveriPoShemiSBD.preveri(fileNameXml,dirXsd,"ASCII2XML",fileNameTxt,stVrsticLoga)) napaka=true;
                   }
                }
                else j_zapisiVPorociloStatusnaVrstica(!napaka);
             } catch (Exception e) {
                // Any exception, such as an I/O failure, fails the run; if the XML writer is still
                // flagged as unfinished, j_koncaj then deletes the file.
                napaka=true;
                System.out.println(e.toString());
                j_zapisiVPorocilo(e.toString());
                j_zapisiVPorociloStatusnaVrstica(!napaka);
             }
             // Every path that reaches this line leaves through j_koncaj, which also sets the exit
             // status.
             j_koncaj();
	}

        /**
         * Common exit: writes the buffered report unless main already did, closes the log and the
         * input, deletes the XML while it is flagged unfinished, then exits with 0 on success or 1
         * after any error. An exception during this cleanup is printed but does not change the
         * exit status.
         */
        private static void j_koncaj() {
         try {
             if (zapisiPorociloVKoncaj) j_porocilo();
             if (por!=null) por.close();
             if (inZapri) in.close();
             if (brisiIzhodniTok) {
                izhodniTok.close();
                File pathName=new File(fileNameXml);
                if (pathName.exists()) pathName.delete();
             }
         } catch (Exception e) {
           System.out.println(e.toString());
         }
         if (!napaka) System.exit(0);
         else System.exit(1);
        }


        /**
         * Generates a P block with its required fields as empty elements, logs a warning naming
         * the current line, and marks P as present so it is not generated again.
         */
        private static void j_narediPrazenPodatkiOposiljki() throws Exception {
                                     dolociPrazniPodatkiOposiljki();
                                     j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica "+stVrstice+".");
                                     podatkiP=true;
        }

        /**
         * Generates an empty O block with a warning and marks O as present.
         */
        private static void j_narediPrazenPodatkiOposiljatelju() throws Exception {
                                     dolociPrazniPodatkiOposiljatelju();
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljatelju - vrstica "+stVrstice+".");
                                  podatkiO=true;
        }

        /**
         * Also opens a new specification the way a real D record does: it counts the
         * specification, resets the B count and clears the B, K, T and F flags.
         */
        private static void j_narediPrazenPodatkiOdokumentu() throws Exception {
                                  stSpecifikacija++;
                                  dolociPrazniPodatkiOdokumentu();
                                  stPodatkiObolnisnicnihObravnavah=0;
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOdokumentu - vrstica "+stVrstice+".");
                                  podatkiD=true;
                                  podatkiB=false;
                                  podatkiK=false;
                                  podatkiT=false;
                                  podatkiF=false;
        }

        /**
         * Opens a B element like a real B record, leaving its inner element open, counts the block
         * and clears the K, T and F flags.
         */
        private static void j_narediPrazenPodatkiObolnisnicnihObravnavah() throws Exception {
                                  stPodatkiObolnisnicnihObravnavah++;
                                  dolociPrazniPodatkiObolnisnicnihObravnavah();
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiObolnisnicnihObravnavah - vrstica "+stVrstice+".");
                                  podatkiB=true;
                                  podatkiK=false;
                                  podatkiT=false;
                                  podatkiF=false;
        }

        /**
         * Generates an empty F part inside the open B element and marks F as present for this
         * block.
         */
        private static void j_narediPrazenObracunskiPodatkiBolnisnicneObravnaveIstegaTipa() throws Exception {
                                  dolociPrazniObracunskiPodatkiBolnisnicneObravnaveIstegaTipa();
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis ObracunskiPodatkiBolnisnicneObravnaveIstegaTipa - vrstica "+stVrstice+".");
                                  podatkiF=true;
        }

        /**
         * Generates an empty K part with a warning and sets the K flag.
         */
        private static void j_narediPrazenTerapevtskiAliDiagnosticniPostopki() throws Exception {
                                  dolociPrazniTerapevtskiAliDiagnosticniPostopki();
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis TerapevtskiAliDiagnosticniPostopki - vrstica "+stVrstice+".");
                                  podatkiK=true;
        }

        /**
         * Generates an empty T part with a warning and sets the T flag.
         */
        private static void j_narediPrazenZdravila() throws Exception {
                                  dolociPrazniZdravila();
                                  j_zapisiVPorocilo("Opozorilo: Manjka zapis Zdravila - vrstica "+stVrstice+".");
                                  podatkiT=true;
        }


        /**
         * Records the usage text, marks the run as failed, and prints every buffered line except
         * the version line at index 0, which main already printed; callers follow it with
         * j_koncaj, which writes the same lines to the log.
         */
        private static void j_navodilo() {
                  napaka=true;
 	          j_zapisiVPorocilo("Napa\u010dni parametri!");
		  j_zapisiVPorocilo("Na\u010din uporabe: java -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
		  j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
	          j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
	          j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
                  j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
                  j_zapisiVPorocilo("Primeri uporabe:");
		  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt Test.xml Test.log");
		  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt Test.xml");
		  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt");
                  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt Test.xml Test.log 500");
		  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt Test.xml 500");
		  j_zapisiVPorocilo("\tjava -classpath pretvornikSbd.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.sbd.PretvorbaSbdAsciiToXml Test.txt 500");
		  j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
                  for (int i=1;i<stVrsticPorocila;i++) {
                      System.out.println(vrsticePorocila[i]);
                  }
        }

        /**
         * Opens the log in Cp1250 on first use, falling back to SBDPor.log in the working
         * directory when the chosen name cannot be opened; if neither opens, it prints the
         * exception and writes nothing. It writes the whole buffer, header included, without
         * clearing it.
         */
        private static void j_porocilo() {
                   if (por==null) {
                        try {
                            por= new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
                        } catch (Exception ex) {
                            try {
                                por= new PrintWriter(new OutputStreamWriter(new FileOutputStream("SBDPor.log"),"Cp1250"));
                            } catch (Exception e) {
                                System.out.println(e.toString());
                            }
                        }
                   }
                   if (por==null) return;
                   for (int i=0;i<stVrsticPorocila;i++) {
                     por.println(vrsticePorocila[i]);
                   }
        }

        /**
         * Ordinary report line, subject to the buffer cap.
         */
        private static void j_zapisiVPorocilo(String vrsticaPorocila) {
                  j_zapisiVPorocilo(vrsticaPorocila,false);
        }

        /**
         * Unforced lines are stored only while fewer than maxDolPorocila entries exist, and the
         * last free slot gets "..." instead of the text to show the cut. Forced lines are always
         * stored, growing the array by ten when it is full. With the cap of 100: after entries 0
         * to 98, the next unforced line is stored as "..." at index 99, later unforced lines are
         * dropped, and a forced line grows the array to 110 and lands at index 100.
         */
        private static void j_zapisiVPorocilo(String vrsticaPorocila,boolean vednoIzpisi) {
                   if (vednoIzpisi || stVrsticPorocila < maxDolPorocila) {
                      if (stVrsticPorocila >= maxDataLen) {
                          vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila,stVrsticPorocila + 10);
                          maxDataLen+=10;
                      }
                      if (!vednoIzpisi && stVrsticPorocila ==maxDolPorocila-1) vrsticePorocila[stVrsticPorocila] = "...";
                      else vrsticePorocila[stVrsticPorocila] = vrsticaPorocila;
                      stVrsticPorocila++;
                   }
        }

        /**
         * Reports the given line number as empty.
         */
        private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
                  j_zapisiVPorocilo("Vrstica \u0161t. "+stVrstice+" je prazna!");
        }

        /**
         * Writes the success or failure status and a blank separator as forced lines, so they
         * survive a full buffer, and echoes the status to the console; callers pass !napaka.
         */
        private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
                   String status;

                   if (uspesnost) {
                      status="Status pretvorbe "+fileNameTxt+" v "+fileNameXml+": USPESNO";
                   }
                   else {
                      status="Status pretvorbe "+fileNameTxt+" v "+fileNameXml+": NI USPESNO";
                   }
                   j_zapisiVPorocilo(status,true);
                   j_zapisiVPorocilo("",true);
             	   System.out.println(status);
        }

        /**
         * Flags a record whose length differs from the fixed length for its type; the caller then
         * ends the run with j_koncaj.
         */
        private static void j_napakaDolzina(int stVrstice) {
                  napaka = true;
                  j_zapisiVPorocilo("Napaka: Napa\u010dno dol\u017eina podatkov - vrstica "+stVrstice+".");
                  j_zapisiVPorociloStatusnaVrstica(!napaka);
        }

       /**
        * Flags a record that breaks the allowed order; the caller then ends the run with j_koncaj.
        */
       private static void j_napakaZaporedje(int stVrstice) {
                  napaka = true;
                  j_zapisiVPorocilo("Napaka: Napa\u010dno zaporedje podatkov - vrstica "+stVrstice+".");
                  j_zapisiVPorociloStatusnaVrstica(!napaka);
        }

        /**
         * Field tables: DolPodSBD row i gives {length, start offset} within the record after its
         * type letter, TipPodSBD row i gives {the value passed to Formatiranje.vrniASCII2XML, "Y"
         * if required}, and OznakeSBD gives the tag name. Example: a row {8, 3} takes substring(3,
         * 11), characters 3 to 10. The XML prolog is written first, since the P block is the first
         * block of every output.
         */
        private static void dolociPodatkiOposiljki(String vrstica) throws Exception {
                      j_začetekRIPSBD();

                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[0]+">");
		      for (int i=0;i<DolPodSBD.podatkiOposiljki.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.podatkiOposiljki[i][1],DolPodSBD.podatkiOposiljki[i][1]+DolPodSBD.podatkiOposiljki[i][0]);
                        // Optional blank fields are left out entirely; required ones are written
                        // even when blank.
                        if (napolni(TipPodSBD.podatkiOposiljki[i][1],vsebinaPolja)) {
			    izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.podatkiOposiljki[i]+">");
                            izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.podatkiOposiljki[i][0],true));
                          izhodniTok.println("</"+OznakeSBD.podatkiOposiljki[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[0]+">");
        }

        /**
         * Empty version: required fields become empty elements, optional ones are left out, and no
         * formatting is applied.
         */
        private static void dolociPrazniPodatkiOposiljki() throws Exception {
                      j_začetekRIPSBD();

                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[0]+">");
		      for (int i=0;i<DolPodSBD.podatkiOposiljki.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.podatkiOposiljki[i][1],vsebinaPolja)) {
                              izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.podatkiOposiljki[i]+">");
                              izhodniTok.println("</"+OznakeSBD.podatkiOposiljki[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[0]+">");
        }

        /**
         * Same field-table layout as the P block, written as the RIPSBD[1] section at level 1.
         */
        private static void dolociPodatkiOposiljatelju(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[1]+">");
		      for (int i=0;i<DolPodSBD.podatkiOposiljatelju.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.podatkiOposiljatelju[i][1],DolPodSBD.podatkiOposiljatelju[i][1]+DolPodSBD.podatkiOposiljatelju[i][0]);
                        if (napolni(TipPodSBD.podatkiOposiljatelju[i][1],vsebinaPolja)) {
			    izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.podatkiOposiljatelju[i]+">");
                            izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.podatkiOposiljatelju[i][0],true));
                            izhodniTok.println("</"+OznakeSBD.podatkiOposiljatelju[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[1]+">");
        }

        private static void dolociPrazniPodatkiOposiljatelju() throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[1]+">");
		      for (int i=0;i<DolPodSBD.podatkiOposiljatelju.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.podatkiOposiljatelju[i][1],vsebinaPolja)) {
                              izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.podatkiOposiljatelju[i]+">");
                              izhodniTok.println("</"+OznakeSBD.podatkiOposiljatelju[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[1]+">");
        }

        /**
         * Opens RIPSBD[2] and leaves it open, writing only the specifikacija[0] header inside; B
         * records add to it and the next D or Z closes it.
         */
        private static void dolociPodatkiOdokumentu(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[2]+">");
                      izhodniTok.println(j_zamik(2)+"<"+OznakeSBD.specifikacija[0]+">");
		      for (int i=0;i<DolPodSBD.podatkiOdokumentu.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.podatkiOdokumentu[i][1],DolPodSBD.podatkiOdokumentu[i][1]+DolPodSBD.podatkiOdokumentu[i][0]);
                        if (napolni(TipPodSBD.podatkiOdokumentu[i][1],vsebinaPolja)) {
			    izhodniTok.print(j_zamik(3)+"<"+OznakeSBD.podatkiOdokumentu[i]+">");
                            izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.podatkiOdokumentu[i][0],true));
                          izhodniTok.println("</"+OznakeSBD.podatkiOdokumentu[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[0]+">");
        }

        /**
         * Same open RIPSBD[2] element as a real D record, with required header fields left empty.
         */
        private static void dolociPrazniPodatkiOdokumentu() throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[2]+">");
                      izhodniTok.println(j_zamik(2)+"<"+OznakeSBD.specifikacija[0]+">");
		      for (int i=0;i<DolPodSBD.podatkiOdokumentu.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.podatkiOdokumentu[i][1],vsebinaPolja)) {
                              izhodniTok.print(j_zamik(3)+"<"+OznakeSBD.podatkiOdokumentu[i]+">");
                              izhodniTok.println("</"+OznakeSBD.podatkiOdokumentu[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(2)+"</"+OznakeSBD.specifikacija[0]+">");
        }

        /**
         * A B record holds three consecutive field groups; zac shifts each group's table offsets
         * by the end of the previous group, computed from that group's last row as offset plus
         * length. Example: if the first group's last row is {4, 0}, the insured-person fields are
         * read starting 4 characters further in.
         */
        private static void dolociPodatkiObolnisnicnihObravnavah(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(2)+"<"+OznakeSBD.specifikacija[1]+">");

                      int zac=0;
                      int j=0;
                      // Only row 0 of the first group is read, and it is written as element 0 of
                      // podatkiObolnisnicnihObravnavah.
                      vsebinaPolja=vrstica.substring(DolPodSBD.zaporednaStevilkaBolObravnave[j][1]+zac,DolPodSBD.zaporednaStevilkaBolObravnave[j][1]+zac+DolPodSBD.zaporednaStevilkaBolObravnave[j][0]);
                      if (napolni(TipPodSBD.zaporednaStevilkaBolObravnave[j][1],vsebinaPolja)) {
 		         izhodniTok.print(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[0]+">");
		         izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.zaporednaStevilkaBolObravnave[j][0],true));
 		         izhodniTok.println("</"+OznakeSBD.podatkiObolnisnicnihObravnavah[0]+">");
                      }
                      zac = zac + DolPodSBD.zaporednaStevilkaBolObravnave[DolPodSBD.zaporednaStevilkaBolObravnave.length-1][0] + DolPodSBD.zaporednaStevilkaBolObravnave[DolPodSBD.zaporednaStevilkaBolObravnave.length-1][1];
                      izhodniTok.println(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[1]+">");
		      for (int i=0;i<DolPodSBD.podatkiOzavarovaniOsebi.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.podatkiOzavarovaniOsebi[i][1]+zac,DolPodSBD.podatkiOzavarovaniOsebi[i][1]+zac+DolPodSBD.podatkiOzavarovaniOsebi[i][0]);
                        if (napolni(TipPodSBD.podatkiOzavarovaniOsebi[i][1],vsebinaPolja)) {
 		            izhodniTok.print(j_zamik(4)+"<"+OznakeSBD.podatkiOzavarovaniOsebi[i]+">");
			    // Field 11 is formatted with the two-argument overload instead of the one taking
			    // true.
			    if (i==11) {
                                         izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.podatkiOzavarovaniOsebi[i][0]));
                            }
                            else {
                                         izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.podatkiOzavarovaniOsebi[i][0],true));
                            }
			    izhodniTok.println("</"+OznakeSBD.podatkiOzavarovaniOsebi[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[1]+">");

                      zac = zac + DolPodSBD.podatkiOzavarovaniOsebi[DolPodSBD.podatkiOzavarovaniOsebi.length-1][0] + DolPodSBD.podatkiOzavarovaniOsebi[DolPodSBD.podatkiOzavarovaniOsebi.length-1][1];
                      izhodniTok.println(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
		      for (int i=0;i<DolPodSBD.bolnisnicnaObravnavaIstegaTipa.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1]+zac,DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1]+zac+DolPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0]);
                        if (napolni(TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]+">");
                           izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][0],true));
			   izhodniTok.println("</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]+">");
			}
		      }
                      // The podatkiObolnisnicnihObravnavah[2] element opened above stays open for
                      // the following K, T and F records; the flag tells the callers to close it.
                      zakljucenaBolnisnicnaObravnavaIstegaTipa=false;
        }

        /**
         * Same structure as the B writer with empty content; it too leaves the inner element open
         * and clears the flag.
         */
        private static void dolociPrazniPodatkiObolnisnicnihObravnavah() throws Exception {
                      izhodniTok.println(j_zamik(2)+"<"+OznakeSBD.specifikacija[1]+">");

                      int j=0;
                      vsebinaPolja="";
                      if (napolni(TipPodSBD.zaporednaStevilkaBolObravnave[j][1],vsebinaPolja)) {
		         izhodniTok.print(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[0]+">");
 		         izhodniTok.println("</"+OznakeSBD.podatkiObolnisnicnihObravnavah[0]+">");
                      }

                      izhodniTok.println(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[1]+">");
		      for (int i=0;i<DolPodSBD.podatkiOzavarovaniOsebi.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.podatkiOzavarovaniOsebi[i][1],vsebinaPolja)) {
 		            izhodniTok.print(j_zamik(4)+"<"+OznakeSBD.podatkiOzavarovaniOsebi[i]+">");
			    izhodniTok.println("</"+OznakeSBD.podatkiOzavarovaniOsebi[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[1]+">");

                      izhodniTok.println(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[2]+">");
		      for (int i=0;i<DolPodSBD.bolnisnicnaObravnavaIstegaTipa.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.bolnisnicnaObravnavaIstegaTipa[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]+">");
			   izhodniTok.println("</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[i]+">");
			}
		      }

                      zakljucenaBolnisnicnaObravnavaIstegaTipa=false;
        }

        /**
         * Written at level 4 inside the element left open by the B writer, wrapped in the element
         * named by entry 27 of OznakeSBD.bolnisnicnaObravnavaIstegaTipa.
         */
        private static void dolociObracunskiPodatkiBolnisnicneObravnaveIstegaTipa(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27]+">");
		      for (int i=0;i<DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1],DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1]+DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0]);
                        if (napolni(TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]+">");
			   // Field 3 is formatted with the overload taking 4 instead of the one taking true.
			   if (i==3) {
                                         izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0],4));
                           }
                           else {
                                         izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][0],true));
                           }
			   izhodniTok.println("</"+OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27]+">");
        }

        private static void dolociPrazniObracunskiPodatkiBolnisnicneObravnaveIstegaTipa() throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27]+">");
		      for (int i=0;i<DolPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]+">");
			   izhodniTok.println("</"+OznakeSBD.obracunskiPodatkiBolnisnicneObravnaveIstegaTipa[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[27]+">");
        }

        /**
         * K part, written inside the open B element and wrapped in the element named by entry 28.
         */
        private static void dolociTerapevtskiAliDiagnosticniPostopki(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28]+">");
		      for (int i=0;i<DolPodSBD.terapevtskiAliDiagnosticniPostopki.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][1],DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][1]+DolPodSBD.terapevtskiAliDiagnosticniPostopki[i][0]);
                        if (napolni(TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]+">");
                           izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][0],true));
			   izhodniTok.println("</"+OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28]+">");
        }

        private static void dolociPrazniTerapevtskiAliDiagnosticniPostopki() throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28]+">");
		      for (int i=0;i<DolPodSBD.terapevtskiAliDiagnosticniPostopki.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.terapevtskiAliDiagnosticniPostopki[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]+">");
			   izhodniTok.println("</"+OznakeSBD.terapevtskiAliDiagnosticniPostopki[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[28]+">");
        }

        /**
         * T part, written inside the open B element and wrapped in the element named by entry 29.
         */
        private static void dolociZdravila(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29]+">");
		      for (int i=0;i<DolPodSBD.zdravila.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.zdravila[i][1],DolPodSBD.zdravila[i][1]+DolPodSBD.zdravila[i][0]);
                        if (napolni(TipPodSBD.zdravila[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.zdravila[i]+">");
                           izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.zdravila[i][0],true));
			   izhodniTok.println("</"+OznakeSBD.zdravila[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29]+">");
        }

        private static void dolociPrazniZdravila() throws Exception {
                      izhodniTok.println(j_zamik(4)+"<"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29]+">");
		      for (int i=0;i<DolPodSBD.zdravila.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.zdravila[i][1],vsebinaPolja)) {
 		           izhodniTok.print(j_zamik(5)+"<"+OznakeSBD.zdravila[i]+">");
			   izhodniTok.println("</"+OznakeSBD.zdravila[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(4)+"</"+OznakeSBD.bolnisnicnaObravnavaIstegaTipa[29]+">");
        }

        /**
         * N data is written at level 3 as element 3 of podatkiObolnisnicnihObravnavah, after the
         * caller has closed element 2.
         */
        private static void dolociSeznamNapak(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(3)+"<"+OznakeSBD.podatkiObolnisnicnihObravnavah[3]+">");
		      for (int i=0;i<DolPodSBD.seznamNapak.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.seznamNapak[i][1],DolPodSBD.seznamNapak[i][1]+DolPodSBD.seznamNapak[i][0]);
                        if (napolni(TipPodSBD.seznamNapak[i][1],vsebinaPolja)) {
 		            izhodniTok.print(j_zamik(4)+"<"+OznakeSBD.seznamNapak[i]+">");
 		            izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.seznamNapak[i][0],true));
			    izhodniTok.println("</"+OznakeSBD.seznamNapak[i]+">");
			}
		      }
                      izhodniTok.println(j_zamik(3)+"</"+OznakeSBD.podatkiObolnisnicnihObravnavah[3]+">");
        }

        /**
         * Writes the RIPSBD[3] section and then closes the root element opened by j_začetekRIPSBD,
         * so nothing may be written after it.
         */
        private static void dolociKontrolniZapis(String vrstica) throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[3]+">");
		      for (int i=0;i<DolPodSBD.kontrolniZapis.length;i++) {
			vsebinaPolja=vrstica.substring(DolPodSBD.kontrolniZapis[i][1],DolPodSBD.kontrolniZapis[i][1]+DolPodSBD.kontrolniZapis[i][0]);
                        if (napolni(TipPodSBD.kontrolniZapis[i][1],vsebinaPolja)) {
			   izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.kontrolniZapis[i]+">");
                           izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja,TipPodSBD.kontrolniZapis[i][0],true));
			    izhodniTok.println("</"+OznakeSBD.kontrolniZapis[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[3]+">");
                      izhodniTok.println("</RIPSBD>");
        }

        /**
         * Empty control section with required fields only; it also closes the root element.
         */
        private static void dolociPrazniKontrolniZapis() throws Exception {
                      izhodniTok.println(j_zamik(1)+"<"+OznakeSBD.RIPSBD[3]+">");
		      for (int i=0;i<DolPodSBD.kontrolniZapis.length;i++) {
			vsebinaPolja="";
                        if (napolni(TipPodSBD.kontrolniZapis[i][1],vsebinaPolja)) {
			   izhodniTok.print(j_zamik(2)+"<"+OznakeSBD.kontrolniZapis[i]+">");
			   izhodniTok.println("</"+OznakeSBD.kontrolniZapis[i]+">");
			}
		      }
		      izhodniTok.println(j_zamik(1)+"</"+OznakeSBD.RIPSBD[3]+">");
                      izhodniTok.println("</RIPSBD>");
        }


        /**
         * Four spaces per nesting level; level 3, for example, gives twelve spaces.
         */
        private static String j_zamik(int nivo) {
                 return StringUtil.repeat("    ",nivo);
        }
        

        /**
         * Writes the XML declaration and the root start tag, with the default namespace and a
         * schema location naming RIPSBD.xsd; the declared UTF-8 matches the encoding of
         * izhodniTok.
         */
        private static void j_začetekRIPSBD() {
           izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
           izhodniTok.println("<RIPSBD xsi:schemaLocation=\"http://garberix.si/b2b/sbd RIPSBD.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"http://garberix.si/b2b/sbd\">");
        }

        /**
         * True when the field is marked required with "Y" or has non-blank content; an optional
         * field of spaces, for example, returns false and its element is skipped.
         */
        private static boolean napolni(String obvezenVnos,String vsebina) {
                if (!obvezenVnos.equals("Y") && vsebina.trim().length()==0) return false;
                return true;
        }

}
