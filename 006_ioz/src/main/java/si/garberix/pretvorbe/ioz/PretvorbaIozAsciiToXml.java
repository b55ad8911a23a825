package si.garberix.pretvorbe.ioz;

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

/**
 * Pretvori ASCII datoteko poro?il IOZ  v XML obliko po predpisanem standardu.
 */
public class PretvorbaIozAsciiToXml {
    /**
     * Verzija pretvornika.
     */
    static String verzija = "Verzija pretvornika: 1.2  Za verzijo XML sheme: od 0001 dalje ";
    /**
     * Tecoca ?tevilka podatkovne vrstice v datoteki obrazca.
     */
    static int stVrstice;
    /**
     * Ugotovljena je napaka v vrstici
     */
    static boolean napaka;
    /**
     * Vektor vrstic poro?ila o napravljenih spremembah pri izvozu.
     */
    static String[] vrsticePorocila;
    /**
     * Najve?je ?tevilo vrstic vektorja vrsticePorocila
     */
    static int maxDataLen = 100;
    /**
     * dejansko ?tevilo vrstic v vektorju vrsticePorocila
     */
    static int stVrsticPorocila;
    /**
     * dolžina poro?ila Najve?je dovoljeno ?tevilo vrstic poro?ila.       
     */
    static int maxDolPorocila = 100;
    /**
     * Ime ASCII vhodne datoteke.
     */
    static String fileNameTxt;
    /**
     * Ime XML izhodne datoteke.
     */
    static String fileNameXml;
    /**
     * Ime datoteke zapisa o napravljenih spremembah pri pretvorbi.
     */
    static String fileNameLog;
    /**
     * Najve?je ?tevilo vrstic preverjanja XML dokumenta na podlagi sheme.
     */
    static int stVrsticLoga;

    /**
     * Pogoj, da je bila oddana posiljka. true = da, false = ne.
     */
    static boolean podatkiP;
	/**
     * Pogoj, da je bila oddana vrsta posiljke. true = da, false = ne.
     */
	static boolean podatkiV;
    /**
     * Pogoj, da je bil oddan izvajalec. true = da, false = ne.
     */
	static boolean podatkiI;
	/**
     * Pogoj, da je bila oddan zdravnik. true = da, false = ne.
     */
	static boolean podatkiZ;
	/**
     * Pogoj, da je bila oddan tudi kontrolni zapis. true = da, false = ne.
     */
	static boolean podatkiK;
	/**
	 * tecoca ?tevilka zapisa o zdravniku
	 */   
	static int stZdravnik;
	/**
	 * tecoca ???tevilka zapisa o ubeséeni osebi
	 */   
	static int stOseba;
    /**
     * Vsebina vnosnega polja.
     */
	static String vsebinaPolja;
/**
 * Izhod v log datoteko poro?ila
 */
	static PrintWriter por;
    /**
     * Direktorij datoteke XSD.
     */
	static String dirXsd;
    /**
     * Datoteka XML.
     */
	static PrintWriter izhodniTok;
    /**
     * Zapri vhod v datoteko ASCII.
     */
    static boolean inZapri;
    /**
     * Obrìši datoteko XML v primeru, da se datoteka ni pravilno formirala.
     */
    static boolean brisiIzhodniTok;
	static BufferedReader in;
    /**
     * Spremenljivka 'true', èe zapisati poro?ilo v metodi KONCAJ. Sicer je ?e bil klican 
     * main program (PreveriPoShemiIoz).  
     */
    static boolean zapisiPorociloVKoncaj;

    /**
     * Glavni program.
     * Pomembne spremenljivke programa main:
     * shrTipZapisa= oznaka zadnjega tipa vrstice.
     */
    public static void main(String[] args) {
        fileNameTxt = "";
        fileNameXml = "";
        // Default log name, used when argument checks fail before a name is derived.
        fileNameLog = "IozPor.log";
        stVrsticLoga = 200;
        String kodnaTabela = "Cp1250";
        stVrstice = 0;
        napaka = false;
        // Starts at 1 because slot 0 holds the version and time header set below.
        stVrsticPorocila = 1;
        podatkiP = false;
        podatkiV = false;
        podatkiI = false;
        podatkiZ = false;
        podatkiK = false;
        stZdravnik=0;
        stOseba = 0;
        vrsticePorocila = new String[100];
        inZapri = false;
        brisiIzhodniTok = false;
        zapisiPorociloVKoncaj = true;
        System.out.println(verzija);
        // Slot 0 goes to the log, but j_navodilo leaves it out of the console listing since the
        // version was already printed.
        vrsticePorocila[0] =new StringBuffer().append(verzija).append("Cas:").append(Formatiranje.dateTimeToString( new java.util.Date())).toString();
        //preveri parametre programa
        if (args.length < 1 || args.length > 4) {
            j_navodilo();
            j_koncaj();
        }
        // A number may appear only as the last argument and never as the first, and a fourth
        // argument must be a number. Because && binds tighter than ||, each half of the condition
        // is tested on its own. j_koncaj exits the program, so no later check runs after a
        // failure.
        for (int i = 0; i < args.length; i++)
          if (NumberUtil.isDigits(args[i]) && (i == 0 || i != args.length - 1) ||
            !NumberUtil.isDigits(args[i]) && i == 3) {
            j_navodilo();
            j_koncaj();
          }
        // The input name needs at least five characters and a dot fourth from the end, as in
        // "IozTest.txt" with '.' at index 7 of 11. It must not end in .xml or .log, because those
        // endings are used for the derived output names.
        if (args[0].trim().length() < 5 ||
          !args[0].trim().substring(args[0].trim().length() - 4, args[0].trim().length() - 3).equals(".") ||
          StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".XML") ||
          StringUtil.right(args[0].trim(), 4).toUpperCase().equals(".LOG")) {
            j_navodilo();
            j_koncaj();
        }
        fileNameTxt = args[0].trim();

        // A numeric second argument is the line limit for schema validation errors, so both
        // outputs are named after the input.
        if (args.length == 1 || NumberUtil.isDigits(args[1])) { //Case: java PretvorbaIozAsciiToXml IozTest.txt
            if (args.length > 1) stVrsticLoga = Integer.parseInt(args[1]);
            // Drop the last four characters, the dot and extension, so "IozTest.txt" gives
            // "IozTest.xml" and "IozTest.log".
            fileNameXml = new StringBuffer().append(fileNameTxt.substring(0, fileNameTxt.length() - 4)).append(".xml").toString();
            fileNameLog = new StringBuffer().append(fileNameTxt.substring(0, fileNameTxt.length() - 4)).append(".log").toString();
        } else {
            if (args[1].trim().length() < 5 ||
              !StringUtil.right(args[1].trim(), 4).toUpperCase().equals(".XML")) {
                j_navodilo();
                j_koncaj();
            }
            fileNameXml = args[1];
            if (args.length == 2 || NumberUtil.isDigits(args[2]))
                { //Case: java PretvorbaIozAsciiToXml IozTest.txt IozTest.xml
                    if (args.length > 2) stVrsticLoga = Integer.parseInt(args[2]);
                    fileNameLog = new StringBuffer().append(fileNameTxt.substring(0, fileNameTxt.length() - 4)).append(".log").toString();
            }
            else {//Case: java PretvorbaIozAsciiToXml IozTest.txt IozTest.xml IozTest.log 400
                // The log may not reuse the input or output name, or it would overwrite one of
                // them.
                if (args[2].trim().equals(fileNameTxt) || args[2].trim().equals(fileNameXml)) {
                    j_navodilo();
                    j_koncaj();
                   }
                fileNameLog = args[2].trim();
               // The loop above already rejected a non-numeric fourth argument, so this test only
               // confirms what was checked.
               if (args.length == 4) {
                 if (NumberUtil.isDigits(args[3]))
                   stVrsticLoga = Integer.parseInt(args[3]);
                 }
               }
            }      
        try {
            // Beri vhodno ASCII datoteko po vrsticah in sproti zapisuj XML
            char shrTipZapisa= ' ';
            in = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameTxt),kodnaTabela));
            // inZapri and brisiIzhodniTok are set right after each open. From here on, any exit
            // makes j_koncaj close the input and delete a partly written XML file.
            inZapri = true;
            // Output is UTF-8 to match the declaration written by j_začetekRIPIOZ, while input is
            // read as Cp1250.
            izhodniTok = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameXml),"UTF-8"));
            brisiIzhodniTok = true;
            String str; //prebrana vsebina vhodne vrstice
            while ((str = in.readLine()) != null) {
                    // Blank lines are counted too, so reported numbers match lines in the file.
                    // They are skipped without changing shrTipZapisa.
                    stVrstice++;

                    if(str.trim().equals(""))
                            continue;
                    // The record type is the first character of the untrimmed line, so a line with
                    // leading spaces falls into the default error. The lengths below include this
                    // character, and only the rest is passed on, so field offsets count from the
                    // character after the type.
                    switch(str.charAt(0)) {

                            case 'I': {
                                    // Length is checked on the untrimmed line, so trailing spaces
                                    // count toward it.
                                    if(str.length() != 120) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    if(podatkiI) {
                                            j_napakaZaporedje(stVrstice);
                                            j_koncaj();
                                    }
                                    // Missing earlier records are written as empty placeholders,
                                    // with a warning, before this one. This keeps the element
                                    // order P, V, I, Z, K. Because a placeholder sets its flag, a
                                    // real record of that type arriving later is rejected as a
                                    // sequence error.
                                    if(!podatkiP) j_narediPrazenPodatkiOposiljki();
                                    if(!podatkiV) j_narediPrazenPodatkiOvrstiPosiljke();
                                    dolociPodatkiOizvajalcu(str.substring(1));
                                    podatkiI = true;
                                    break;
                            }

                            case 'K': {
                                    if(str.length() != 9) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    if(podatkiK) {
                                            j_napakaZaporedje(stVrstice);
                                            j_koncaj();
                                    }
                                    if(!podatkiP) j_narediPrazenPodatkiOposiljki();
                                    if(!podatkiV) j_narediPrazenPodatkiOvrstiPosiljke();
                                    if(!podatkiI) j_narediPrazenPodatkiOizvajalcu();
                                    if(!podatkiZ) j_narediPrazenPodatkiOzdravniku();
                                    // A doctor with no person records first gets an empty person.
                                    // This must come before the two closing tags below, which
                                    // close the open person element and then the doctor element.
                                    if(stZdravnik>0 &&  stOseba==0) j_narediPrazenOseba();
                                    // dolociOseba leaves person elements open, and
                                    // dolociPodatkiOzdravniku leaves doctor elements open, so
                                    // later O and N records nest inside them. They are closed
                                    // here, at the next O or Z, or at end of input.
                                    if(stOseba>0) izhodniTok.println(j_zamik(2) +"</"+OznakeIoz.podatkiOzdravniku[4]+">");
                                    if(stZdravnik>0) izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[3]+">");
                                    dolociKontrolniZapis(str.substring(1));
                                    podatkiK = true;
                                    break;
                            }

                            case 'N': {
                                    if(str.length() != 97) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    // N must directly follow an O record, with only blank lines
                                    // allowed between. So each person has at most one N element,
                                    // nested in the still open person.
                                    if(shrTipZapisa!= 'O') {
                                            j_napakaZaporedje(stVrstice);
                                            j_koncaj();
                                    }
                                    dolociZavrnitvePrekinitve(str.substring(1));
                                    break;
                            }

                            case 'O': {
                                    if(str.length() != 72) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    if(podatkiK) {
                                        j_napakaZaporedje(stVrstice);
                                        j_koncaj();
                                    }
                                    if(!podatkiP) j_narediPrazenPodatkiOposiljki();
                                    if(!podatkiV) j_narediPrazenPodatkiOvrstiPosiljke();
                                    if(!podatkiI) j_narediPrazenPodatkiOizvajalcu();
                                    if(!podatkiZ) j_narediPrazenPodatkiOzdravniku();
                                    // Close the previous person before opening the next one within
                                    // the same doctor.
                                    if(stOseba>0) izhodniTok.println(j_zamik(2) +"</"+OznakeIoz.podatkiOzdravniku[4]+">");
                                    dolociOseba(str.substring(1));
                                    stOseba++;
                                    break;
                            }

                            case 'P': {
                                    if(str.length() != 17) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    if(podatkiP) {
                                        j_napakaZaporedje(stVrstice);
                                        j_koncaj();
                                    }
                                    // Writes the XML declaration and root start. Every other
                                    // record type first creates P if it is missing, and a second P
                                    // is rejected, so the root is opened exactly once and before
                                    // any other element.
                                    dolociPodatkiOposiljki(str.substring(1));
                                    podatkiP = true;
                                    break;
                            }

                            case 'V': {
                                    if(str.length() != 4) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    if(podatkiV) {
                                        j_napakaZaporedje(stVrstice);
                                        j_koncaj();
                                    }
                                    if(!podatkiP) j_narediPrazenPodatkiOposiljki();
                                    dolociPodatkiOvrstiPosiljke(str.substring(1));
                                    podatkiV = true;
                                    break;
                            }

                            case 'Z': {
                                    if(str.length() != 54) {
                                            j_napakaDolzina(stVrstice);
                                            j_koncaj();
                                    }
                                    //je ze bil oddan kontrolni zapis?
                                    if(podatkiK) {
                                        j_napakaZaporedje(stVrstice);
                                        j_koncaj();
                                    }
                                    if(!podatkiP) j_narediPrazenPodatkiOposiljki();
                                    if(!podatkiV) j_narediPrazenPodatkiOvrstiPosiljke();
                                    if(!podatkiI) j_narediPrazenPodatkiOizvajalcu();
                                    // The previous doctor is closed before the new one opens.
                                    // stOseba is reset only afterwards, as the new doctor has no
                                    // persons yet.
                                    if(stZdravnik>0 &&  stOseba==0) j_narediPrazenOseba();
                                    if(stOseba>0) izhodniTok.println(j_zamik(2) +"</"+OznakeIoz.podatkiOzdravniku[4]+">");
                                    if(stZdravnik>0) izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[3]+">");
                                    dolociPodatkiOzdravniku(str.substring(1));
                                    stZdravnik++;
                                    stOseba=0;
                                    podatkiZ = true;
                                    break;
                            }

                            default: {
                            napaka = true;
                            j_zapisiVPorocilo("Napaka: Napa\u010dna vrsta podatkov - vrstica " + stVrstice + ".");
                            j_zapisiVPorociloStatusnaVrstica(!napaka);
                            j_koncaj();
                            }
                    }
                    // Reached only for accepted records, since every error path exits in j_koncaj.
                    shrTipZapisa = str.charAt(0);
            }
            // Any record after K is rejected, so reaching here without K as the last type means K
            // never came. With no P there was no non-blank record at all, which is the empty-file
            // error. Otherwise the structure is completed as for a K record.
            if(shrTipZapisa != 'K') {
                if(!podatkiP) {
                    napaka = true;
                    j_zapisiVPorocilo("Napaka: Datoteka je prazna.");
                    j_zapisiVPorociloStatusnaVrstica(!napaka);
                    j_koncaj();
                }
                j_zapisiVPorocilo("Opozorilo: Datoteka se ne zaklju\u010di z zapisom tipa KontrolniZapis.");
                if(!podatkiV) j_narediPrazenPodatkiOvrstiPosiljke();
                if(!podatkiI) j_narediPrazenPodatkiOizvajalcu();
                if(!podatkiZ) j_narediPrazenPodatkiOzdravniku();
                if(stZdravnik>0 &&  stOseba==0) j_narediPrazenOseba();
                if(stOseba>0) izhodniTok.println(j_zamik(2) +"</"+OznakeIoz.podatkiOzdravniku[4]+">");
                if(stZdravnik>0) izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[3]+">");
                dolociPrazniKontrolniZapis();
                podatkiK = true;
            }
            in.close();
            inZapri = false;
            if (!napaka) {
                // The XML is closed and no longer marked for deletion before schema validation. It
                // is therefore complete on disk and kept even if validation fails.
                izhodniTok.close();
                brisiIzhodniTok = false;
                j_zapisiVPorociloStatusnaVrstica(!napaka);
                dirXsd = Preverjanje.preveriLokXML(fileNameXml, "RipIoz.xsd");
                // A result starting with '*' is a failure message. The marker is stripped and the
                // message is written regardless of the report limit.
                if (dirXsd.startsWith("*")) {
                    j_zapisiVPorocilo(dirXsd.substring(1), true);
                    j_zapisiVPorocilo("Status preverjanja XML dokumenta na podlagi sheme: NI USPESNO");
                    napaka = true;
                }
                else {
                    // The report is written now and its writer handed to PreveriPoShemiIoz, so
                    // validation errors follow in the same log. zapisiPorociloVKoncaj is cleared
                    // so j_koncaj does not write these lines a second time.
                    j_porocilo();
                    zapisiPorociloVKoncaj = false;
                    PreveriPoShemiIoz.napake = por;
                    if(!PreveriPoShemiIoz.preveri(fileNameXml, dirXsd, "ASCII2XML", fileNameTxt, stVrsticLoga)) {
                        napaka = true;
                    }
                }
            }
            else {
                j_zapisiVPorociloStatusnaVrstica(!napaka);
            }
        }
        catch(Exception ex) {
            // Any exception, including a substring out of range, marks the conversion as failed.
            // j_koncaj then deletes the partial XML if it is still marked.
            napaka = true;
            System.out.println(ex.toString());
            j_zapisiVPorocilo(ex.toString());
            j_zapisiVPorociloStatusnaVrstica(!napaka);
        }
        j_koncaj();
    }

    /**
     * Zapiši poro?ilo v log datoteko, zapri datoteke in kon?aj program.
    */
    private static void j_koncaj() {
        // Writes the report unless it was already written, closes files, and deletes the XML only
        // while it is marked incomplete. This method never returns.
        try {
        if (zapisiPorociloVKoncaj) j_porocilo();
        if (por != null) por.close();
            if (inZapri) in.close();
            if (brisiIzhodniTok)
                { //Brisanje izhodne datoteke, ki ni pravilno nastala.
                izhodniTok.close();
                File pathName = new File(fileNameXml);
                if (pathName.exists()) pathName.delete();
                }
        }
        catch(Exception ex) {
            System.out.println(ex.toString());
        }
        // Exit status is 0 only when no error was recorded.
        if(!napaka) System.exit(0);
       else System.exit(1);
    }

    /**
     * Dodaj prazen zapis za PodatkiOposiljki.
     */
    private static void j_narediPrazenPodatkiOposiljki() throws Exception {
        dolociPrazniPodatkiOposiljki();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOposiljki - vrstica " + stVrstice + ".");
        podatkiP = true;
    }

    /**
     * Dodaj prazen zapis za PodatkiOvrstiPosiljke.
     */
    private static void j_narediPrazenPodatkiOvrstiPosiljke() throws Exception {
        dolociPrazniPodatkiOvrstiPosiljke();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOvrstiPosiljke - vrstica " + stVrstice + ".");
        podatkiV = true;
    }

    /**
     * Dodaj prazen zapis za PodatkiOizvajalcu.
     */
    private static void j_narediPrazenPodatkiOizvajalcu() throws Exception {
        dolociPrazniPodatkiOizvajalcu();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOizvajalcu - vrstica " + stVrstice + ".");
        podatkiI = true;
    }

    /**
     * Dodaj prazen zapis za PodatkiOzdravniku.
     */
    private static void j_narediPrazenPodatkiOzdravniku() throws Exception {
        dolociPrazniPodatkiOzdravniku();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis PodatkiOzdravniku - vrstica " + stVrstice + ".");
        podatkiZ = true;
        // The placeholder counts as a doctor, so its element is closed later and it gets a
        // placeholder person if needed.
        stZdravnik++;
    }


    /**
     * Dodaj prazen zapis za Osebo.
     */
    private static void j_narediPrazenOseba() throws Exception {
        dolociPrazniOseba();
        j_zapisiVPorocilo("Opozorilo: Manjka zapis Oseba - vrstica " + stVrstice + ".");
        // The placeholder counts as a person, so its element is closed before the next person,
        // doctor or control record.
        stOseba++;
    }

    /**
     * Izpisi navodilo za uporabo.
     */
    private static void j_navodilo() {
        napaka = true;
        j_zapisiVPorocilo("Napa\u010dni parametri!");
        j_zapisiVPorocilo("Na\u010din uporabe: java -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml vhodna_datoteka [izhodna_datoteka] [log_datoteka] [st_vrstic_log]");
        j_zapisiVPorocilo("\tvhodna_datoteka            : ime vhodne ASCII datoteke");
        j_zapisiVPorocilo("\tizhodna_datoteka           : ime generirane XML datoteka (opcijsko)");
        j_zapisiVPorocilo("\tlog_datoteka               : ime generirane datoteke - poro\u010dila (opcijsko)");
        j_zapisiVPorocilo("\tst_vrstic_log              : maksimalno \u0161tevilo vrstic izpisanih napak pri preverjanju XML dokumenta na podlagi sheme (opcijsko)");
        j_zapisiVPorocilo("Primeri uporabe:");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt IozTest.xml IozTest.log");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt IozTest.xml");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt IozTest.xml IozTest.log 500");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt IozTest.xml 500");
        j_zapisiVPorocilo("\tjava -classpath pretvornikIoz.jar;xml-apis.jar;xercesImpl.jar; si.garberix.pretvorbe.ioz.PretvorbaIozAsciiToXml IozTest.txt 500");
        j_zapisiVPorocilo("Status pretvorbe ASCII datoteke v  XML datoteko: NI USPESNO");
        // Starts at 1 to skip the version header already printed to the console.
        for (int i = 1; i < stVrsticPorocila; i++)
           System.out.println(vrsticePorocila[i]);
    }

    /**
     * Zapiši poro?ilo v log datoteko.
     */
    private static void j_porocilo() {
        // The log file is opened on first write. If the chosen name cannot be opened, IozPor.log
        // is tried, and if that also fails, por stays null.
        if (por == null) {
            try {
                por = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileNameLog),"Cp1250"));
            }
            catch(Exception ex) {
                 try {
                     por = new PrintWriter(new OutputStreamWriter(new FileOutputStream("IozPor.log"),"Cp1250"));
                 }
                catch(Exception ex1) { }
             }
        }
        // Writes every collected line, starting with the header in slot 0.
        if (por != null)
            for(int i=0; i<stVrsticPorocila; i++)
                por.println(vrsticePorocila[i]);
    }

    /**
     * Zapisi v vektor 'vrsticePorocila' prvih 'maxDolPorocila' \u0161tevilo vrstic poro?ila. 
     */
    private static void j_zapisiVPorocilo(String vrstica) {
         j_zapisiVPorocilo(vrstica, false);
    }

    /**
     * Zapisi v vektor 'vrsticePorocila' zadnjo vrstico poro?ila. vednoIzpisi==true
     * @param vrstica - vrstica poro?ila
     * @param vednoIzpisi - ?e napisa naj se kljub maxDolPorocila ?tevilu vrstic poro?ila
    */
    private static void j_zapisiVPorocilo(String vrstica, boolean vednoIzpisi) {
        // Ordinary lines are kept only while fewer than maxDolPorocila (100) are stored, and the
        // last of those slots gets "..." instead of the text. Lines with vednoIzpisi are always
        // stored. For example, at count 99 an ordinary line stores "..." and the count becomes
        // 100. Later ordinary lines are dropped, while a forced line at 100 first grows the
        // storage.
        if (vednoIzpisi || stVrsticPorocila<maxDolPorocila) {
            // The array is resized through Util.resizeArray, and maxDataLen is raised by 10 to
            // track its size, which starts at 100.
            if (stVrsticPorocila >= maxDataLen) {
                vrsticePorocila = (String[]) Util.resizeArray(vrsticePorocila,stVrsticPorocila + 10);
                maxDataLen += 10;
            }
            if (!vednoIzpisi && stVrsticPorocila==maxDolPorocila-1)
                vrsticePorocila[stVrsticPorocila] = "..."; //Najve?je dovoljeno ?tevilo vrstic poro?ila je zapolnjeno.
            else
                vrsticePorocila[stVrsticPorocila] = vrstica;
            stVrsticPorocila++;
        }
    }

    /**
     * Izpi?i da je vrstica prazna.
     */
    private static void j_zapisiVPorociloPraznaVrstica(int stVrstice) {
        j_zapisiVPorocilo("Vrstica \u0161t. " + stVrstice + " je prazna!");
    }

    private static void j_zapisiVPorociloStatusnaVrstica(boolean uspesnost) {
        String status;
        if (uspesnost)
           status = new StringBuffer().append("Status pretvorbe ").append(fileNameTxt).append(" v ").append(fileNameXml).append(": USPESNO").toString();
        else
           status =  new StringBuffer().append("Status pretvorbe ").append(fileNameTxt).append(" v ").append(fileNameXml).append(": NI USPESNO").toString();
        // The status line and the empty line after it bypass the report limit, so the outcome is
        // always recorded. The status is also printed to the console.
        j_zapisiVPorocilo(status,true);
        j_zapisiVPorocilo("",true);
        System.out.println(status);
}

    /**
     * Poro?ilo da je prislo do napake pri pretvoritvi datoteke.
     */
    private static void j_napakaDolzina(int stVrstice) {
        // napaka is set first so the status line below reports failure.
        napaka = true;
        j_zapisiVPorocilo(new StringBuffer().append("Napaka: Napa\u010dno dol\u017eina podatkov - vrstica ")
          .append(stVrstice).append(".").toString());
        j_zapisiVPorociloStatusnaVrstica(!napaka);
    }

    /**
     * Poro?ilo da je napacno zaporedje zapisov.
     */
    private static void j_napakaZaporedje(int stVrstice) {
        napaka = true;
        j_zapisiVPorocilo(new StringBuffer().append("Napaka: Napa\u010dno zaporedje podatkov - vrstica ")
          .append(stVrstice).append(".").toString());
        j_zapisiVPorociloStatusnaVrstica(!napaka);
    }

    /**
     * Iz prebrane vrstice, ki zacne s 'P', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociPodatkiOposiljki(String vrstica) throws Exception {
        //Zacenta s 'P'
        j_za\u010detekRIPIOZ();
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[0]+">");

        for (int i = 0; i < DolPodIoz.posiljka.length; i++) {
            // Each field is a pair {length, offset} within the line without its type character.
            // For example, {3, 10} takes characters 10 to 12.
            vsebinaPolja = vrstica.substring(DolPodIoz.posiljka[i][1],
                                             DolPodIoz.posiljka[i][1] +
                                             DolPodIoz.posiljka[i][0]);
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.posiljka[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOposiljki[i]+">");
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.posiljka[i][0]));
                izhodniTok.println("</"+OznakeIoz.podatkiOposiljki[i]+">");
            }
        }

        izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[0]+">");
    }

     /**
     * Dodaj prazen zapis za PodatkiOposiljki.
     */
     private static void dolociPrazniPodatkiOposiljki() throws Exception {
        //Zacenta s 'P'
        j_za\u010detekRIPIOZ();
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[0]+">");

        for (int i = 0; i < DolPodIoz.posiljka.length; i++) {
            // The content is blank, so only fields marked mandatory produce empty elements.
            vsebinaPolja = "";
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.posiljka[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOposiljki[i]+">");
                izhodniTok.println("</"+OznakeIoz.podatkiOposiljki[i]+">");
            }
        }

        izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[0]+">");
    }

    /**
     * Iz prebrane vrstice, ki zacne s 'V', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociPodatkiOvrstiPosiljke(String vrstica) throws Exception {
        //Zacenta s 'V'
        izhodniTok.print(j_zamik(1) +"<"+OznakeIoz.IOZ[1]+">");

        // The V value is written inline in its single element, with no child fields.
        vsebinaPolja =
            vrstica.substring(DolPodIoz.vrstaPosiljke[0][1],
                              DolPodIoz.vrstaPosiljke[0][1] +
                              DolPodIoz.vrstaPosiljke[0][0]);
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
                      if(napolni(TipPodIoz.vrstaPosiljke[0][1], vsebinaPolja)) {
                    izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.vrstaPosiljke[0][0]));
                    }

        izhodniTok.println("</"+OznakeIoz.IOZ[1]+">");
    }

    /**
     * Dodaj prazen zapis za PodatkiOvrstiPosiljke.
     */
    private static void dolociPrazniPodatkiOvrstiPosiljke() throws Exception {
        izhodniTok.print(j_zamik(1) +"<"+OznakeIoz.IOZ[1]+">");
        izhodniTok.println("</"+OznakeIoz.IOZ[1]+">");
    }

    /**
     * Iz prebrane vrstice, ki zacne s 'I', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociPodatkiOizvajalcu(String vrstica) throws Exception {
         //Zacne s 'I'
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[2]+">");

        for (int i = 0; i < DolPodIoz.izvajalec.length; i++) {
            vsebinaPolja =
                vrstica.substring(DolPodIoz.izvajalec[i][1],
                                  DolPodIoz.izvajalec[i][1] +
                                  DolPodIoz.izvajalec[i][0]);
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.izvajalec[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOizvajalcu[i]+">");
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.izvajalec[i][0]));
                izhodniTok.println("</"+OznakeIoz.podatkiOizvajalcu[i]+">");
            }
        }

        izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[2]+">");
    }

    /**
     * Dodaj prazen zapis za PodatkiOizvajalcu.
     */
    private static void dolociPrazniPodatkiOizvajalcu() throws Exception {
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[2]+">");

        for (int i = 0; i < DolPodIoz.izvajalec.length; i++) {
            vsebinaPolja = "";
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.izvajalec[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOizvajalcu[i]+">");
                izhodniTok.println("</"+OznakeIoz.podatkiOizvajalcu[i]+">");
            }
        }

        izhodniTok.println(j_zamik(1) +"</"+OznakeIoz.IOZ[2]+">");
    }

    /**
     * Iz prebrane vrstice, ki zacne s 'Z', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociPodatkiOzdravniku(String vrstica) throws Exception {
        //Zacne s 'Z'
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[3]+">");

        for (int i = 0; i < DolPodIoz.zdravnik.length; i++) {
            vsebinaPolja =
                vrstica.substring(DolPodIoz.zdravnik[i][1],
                                  DolPodIoz.zdravnik[i][1] +
                                  DolPodIoz.zdravnik[i][0]);
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.zdravnik[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOzdravniku[i]+">");
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.zdravnik[i][0]));
                izhodniTok.println("</"+OznakeIoz.podatkiOzdravniku[i]+">");
            }
        }
    }

    /**
     * Dodaj prazen zapis za PodatkiOzdravniku.
     */
    private static void dolociPrazniPodatkiOzdravniku() throws Exception {
        //Zacne s 'Z'
        izhodniTok.println(j_zamik(1) +"<"+OznakeIoz.IOZ[3]+">");

        for (int i = 0; i < DolPodIoz.zdravnik.length; i++) {
            vsebinaPolja = "";
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.zdravnik[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(2) +"<"+OznakeIoz.podatkiOzdravniku[i]+">");
                izhodniTok.println("</"+OznakeIoz.podatkiOzdravniku[i]+">");
            }
        }
    }

    /**
     * Iz prebrane vrstice, ki zacne s 'O', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociOseba(String vrstica) throws Exception {

        //Zacne s 'O'
        izhodniTok.println(j_zamik(2) +"<"+OznakeIoz.podatkiOzdravniku[4]+">");

        // Only the first five person fields are read. Index 5 of podatkiOosebi names the N element
        // written by dolociZavrnitvePrekinitve.
        for (int i = 0; i < 5; i++) {
            vsebinaPolja =
                vrstica.substring(DolPodIoz.oseba[i][1],
                                  DolPodIoz.oseba[i][1] + DolPodIoz.oseba[i][0]);
        //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.oseba[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(3) +"<"+OznakeIoz.podatkiOosebi[i]+">");
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.oseba[i][0]));
                izhodniTok.println("</"+OznakeIoz.podatkiOosebi[i]+">");
            }
        }

    }

    /**
     * Dodaj prazen zapis za PodatkiOsebi.
     */
    private static void dolociPrazniOseba() throws Exception {
        //Zacne s 'O'
        izhodniTok.println(j_zamik(2) +"<"+OznakeIoz.podatkiOzdravniku[4]+">");

        for (int i = 0; i < 5; i++) {
            vsebinaPolja = "";
        //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.oseba[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(3) +"<"+OznakeIoz.podatkiOosebi[i]+">");
                izhodniTok.println("</"+OznakeIoz.podatkiOosebi[i]+">");
            }
        }

    }



    /**
     * Iz prebrane vrstice, ki zacne s 'N', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociZavrnitvePrekinitve(String vrstica) throws Exception {
        //Zacne s 'N'
        izhodniTok.println(j_zamik(3) +"<"+OznakeIoz.podatkiOosebi[5]+">");

        for (int i = 0; i < DolPodIoz.zavrnitvePrekinitve.length; i++) {
            vsebinaPolja =
                vrstica.substring(DolPodIoz.zavrnitvePrekinitve[i][1],
                                  DolPodIoz.zavrnitvePrekinitve[i][1] +
                                  DolPodIoz.zavrnitvePrekinitve[i][0]);
            //Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.zavrnitvePrekinitve[i][1], vsebinaPolja)) {
                izhodniTok.print(j_zamik(4) +"<"+OznakeIoz.podatkiOZavrnitvahPrekinitvah[i]+">");
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.zavrnitvePrekinitve[i][0]));
                izhodniTok.println("</"+OznakeIoz.podatkiOZavrnitvahPrekinitvah[i]+">");
            }
        }
        // The N element is closed here, unlike the person element that contains it.
        izhodniTok.println(j_zamik(3) +"</"+OznakeIoz.podatkiOosebi[5]+">");
   }

    /**
     * Iz prebrane vrstice, ki zacne s 'K', tvorimo stavek XML - glej DolPodIoz in TipPodIoz.
     *
     * @param  vrstica - Preslikana vrstica, ki vsebuje vse predpisane podatke.
     */
    private static void dolociKontrolniZapis(String vrstica) throws Exception {
        //Zacne s 'K'
        izhodniTok.print(j_zamik(1) +"<"+OznakeIoz.IOZ[4]+">");

        vsebinaPolja =
            vrstica.substring(DolPodIoz.kontrola[0][1],
                              DolPodIoz.kontrola[0][1] +
                              DolPodIoz.kontrola[0][0]);
          //Tudi dolzina je pravilna.Prenesem v xml posodo vse podatke, razen tistih z Length = 0 - prazna polja}
            if(napolni(TipPodIoz.kontrola[0][1], vsebinaPolja)) {
                izhodniTok.print(Formatiranje.vrniASCII2XML(vsebinaPolja, TipPodIoz.kontrola[0][0]));
            }

        izhodniTok.println("</"+OznakeIoz.IOZ[4]+">");
        // Closes the root element opened in j_začetekRIPIOZ, so the literal must match the name
        // written there.
        izhodniTok.println("</IOZ>");
    }

    /**
     * Dodaj prazen zapis za KontrolniZapis.
     */
    private static void dolociPrazniKontrolniZapis() throws Exception {
        //Zacne s 'K'
        izhodniTok.print(j_zamik(1) +"<"+OznakeIoz.IOZ[4]+">");
        izhodniTok.println("</"+OznakeIoz.IOZ[4]+">");
        izhodniTok.println("</IOZ>");
   }

   /**
     * Vrni zamik za vrstice XML datoteke zaradi preglednosti.
     */
    private static String j_zamik(int nivo) {
        // Four spaces per level, so level 2 gives eight spaces.
        return StringUtil.repeat("    ", nivo);
    }

    /**
     * Dodaj zacetek XML datoteke.
     */
    private static void j_za\u010detekRIPIOZ() {
        izhodniTok.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        izhodniTok.println("<IOZ xsi:schemaLocation=\"http://garberix.si/b2b/ioz RipIoz.xsd\" " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "+ "xmlns=\"http://garberix.si/b2b/ioz\">");
    }

/**
 * Preveri ali je vnosno polje napolnjeno ali ne.
 * @param obvezenVnos - oznaka obveznega vnosa; "Y" pomeni, da se polje vedno zapiše.
 * @param vsebina vsebina vnosnega polja.
 * @return true - napolnjeno ali obvezno, false - prazno.
 */
    private static boolean napolni(String obvezenVnos, String vsebina) {
        // Fields marked "Y" are written even when blank, and other fields are skipped when empty
        // or whitespace only. In the placeholder methods, this means only mandatory fields appear,
        // as empty elements.
        if (!obvezenVnos.equals("Y")) {
            if (vsebina.trim().length() == 0) return false;
        }
        return true;
    }
};
