package si.garberix.pretvorbe.spp;

/**
 * Static tables describing record layouts. Each row is a type code followed by "Y" or "N", under
 * the header "tip elem. v model?". A row carries no field name, so its meaning comes only from its
 * position, as the trailing comments show.
 */
public class TipPodSPP {
	/**
	 * The last two rows are identical, so only the index tells the identification number from the
	 * sending sequence number. Swapping them changes nothing visible but changes which field each
	 * row describes.
	 */
	public static final String[][] podatkiOposiljki = {
			// tip elem. v model?
			{ "DT", "Y"}, // Datum in Čas pošiljanja dokumenta XML
			{ "IN/VN", "Y" }, // Identifikacijska številka
			{ "IN/VN", "Y" } // Zaporedna številka posiljanja
	};

	public static final String[][] podatkiOposiljatelju = {
			// tip elem. v model?
			{ "IN", "Y" }, // Matična številka izvajalca, ki poslal spp
			{ "IN", "Y" }, // Šifra organizacijske enote izvajalca, ki poslal spp
			{ "TX", "Y" }, // Zaposleni, ki je dokument spp poslal (ime in priimek)
			{ "TX", "Y" }, // Adresa in poštna številka zaposlenega
			{ "TX", "Y" } // Elektronski poštni naslov zaposlenega

	};
	/**
	 * Ten rows. Only the principal number at index 7 is flagged "N".
	 */
	public static final String[][] podatkiOdokumentu = {
			// tip elem. v model?

			{ "IN/VN", "Y" }, // Identifikacijska številka dokumenta
			{ "TX", "Y" }, // Vrsta storitve, ki je obračunana s tem dokumentom
			{ "IN", "Y" }, // Vrsta zdravstvenega dokumenta
			{ "TX", "Y" }, // Najavljena maksimalna vrednost posameznega dokumenta
			{ "DT", "Y" }, // Datum veljavnosti dokumenta do
			{ "IN", "Y" }, // Koda sprememb na dokumentu
			{ "IN", "Y" }, // šifra vrste obachuna
			{ "IN/VN", "N" }, // Skrbnikova principalska številka
			{ "DT", "Y" }, // Datum izdaje dokumenta
			{ "DT", "Y" }, // Datum pregleda zaradi katerega je izdan dokument

	};

	/**
	 * A trailing comma after the last row is allowed in Java and adds no empty row, so this table
	 * has exactly one row.
	 */
	public static final String[][] zaporednaStevilkaBolObravnave = {
			// tip elem. v model?
			{ "IN", "Y" }, // zaporedna stevilka bolezenske obravnave
	};

	/**
	 * Twelve rows. Type codes, including "T?", are kept exactly as written, and nothing here
	 * checks them against a fixed set.
	 */
	public static final String[][] podatkiOzavarovaniOsebi = {
			// tip elem. v model?
			{ "IN", "N" }, // šifra vzroka ogroženosti (tabela 24)
			{ "TX", "Y" }, // Ime zavarovane osebe
			{ "TX", "Y" }, // Pririmek zavarovane osebe
			{ "DT", "Y" }, // EMŠO
			{ "T?", "Y" }, // Spol
			{ "IN", "N" }, // Šifra občine bivališča ali prijavljenega stalnega prebivališča
			{ "TX", "Y" }, // Ime in priimek zakonitega zastopnika zaščitnega nadzorstva
			{ "TX", "Y" }, // Ime in priimek nadzorovanega zavarovenca
			{ "IN", "N" }, // poklic po klasifikaciji poklicev 1988
			{ "IN/VN", "N" },// Identifikacijska številka bolnika v drugi organizaciji
			{ "DT", "N" }, // Dan začetka biološke smrti
			{ "IN", "Y" }, // Zvrst zavarovanja
	};

	/**
	 * Thirty-two rows, the longest table, with indexes from 0 (Vrsta sprejema) to 31 (numerus
	 * clausus).
	 */
	public static final String[][] podatkiOakutniObravnavi = {
			// tip elem. v model?
			{ "T?", "Y" }, // Vrsta sprejema
			{ "T?", "Y" }, // Način načrtovanja prihoda
			{ "T?", "Y" }, // Priznanje motnje
			{ "DC", "Y" }, // Mesec in leto navedene vrste sprejema
			{ "DC", "Y" }, // Mesec in leto prenehanja stanja iz prejšnjega hodarja
			{ "IN", "Y" }, // Dolžina prenehanja stanja iz prejšnjega hodarja
			{ "IN", "Y" }, // Dolžina trajanja stanja iz tega obračuna
			{ "DC", "Y" }, // Mesec in leto odkritja motnje
			{ "T?", "Y" }, // Namen obravnave
			{ "T?", "N" }, // Zaključek obravnave
			{ "IN", "N" }, // Oskbrbovalni dnevi za dolgotrajno bolnico
			{ "IN", "N" }, // Oskbrbovalni dnevi za psihiatrično bolnico
			{ "IN", "N" }, // Oskbrbovalni dnevi za ortopedsko bolnico
			{ "IN", "N" }, // Oskbrbovalni dnevi za otrolsko bolnico
			{ "IN", "N" }, // Oskbrbovalni dnevi za zdravstveni dom
			{ "T?", "Y" }, // Izvor napotitve
			{ "IN", "Y" }, // šifra vrste vidnega stika
			{ "IN", "Y" }, // Vzrok ravnangja
			{ "IN/VN", "Y" }, // Poklic
			{ "T?", "Y" }, // VŠS obdelave
			{ "DE", "Y" }, // tehtnica
			{ "DE", "Y" }, // Višinomer
			{ "DE", "Y" }, // Obod pasu
			{ "DE", "Y" }, // Krvni tlak
			{ "DE", "Y" }, // utrip nespremen
			{ "IN/VN", "N" }, // dan začetka stanja v tem dokumentu
			{ "IN", "Y" }, // šifra diagnoze v tem dokumentu
			{ "TX", "N" }, // ambulanta zdrav. delavca izvajalca
			{ "IN", "N" }, // šifra zdrav. delavca izvajalca v ambulanti
			{ "TX", "N" }, // MBZ storitve
			{ "TX", "Y" }, // Ime in priimek zdravstvenega delavca izvajalca
			{ "IN", "N" }, // numerus clausus zdravstvenega delavca izvajalca
	};

	public static final String[][] terapevtskiAliDiagnosticniPostopki = {
			// tip elem. v model?
			{ "IN", "Y" }, // Zaporedna številka v dokumentu
			{ "T?", "Y" }, // Mesec in leto ponovitve izvajanja storitve
			{ "DT", "Y" }, // Datum pričetka ponovitve izvajanja
	};

	public static final String[][] zdravila = {
			// tip elem. v model?
			{ "IN/VN", "Y" }, // šifra zdravila
			{ "IN", "Y" }, // Dolžina terapevtskega tedna
			{ "IN", "Y" }, // Zaporedna številka zdravila v dokumentu
	};

	public static final String[][] seznamNapak = {
			// tip elem. v model?
			{ "IN", "Y" }, // Tip napake
			{ "TX", "Y" }, // Opis napake
	};

	/**
	 * Two rows: the document length in characters, then the control sum.
	 */
	public static final String[][] kontrolniZapis = {
			// tip elem. v model?
			{ "IN", "Y" }, // Dolžina dokumenta v znakih
			{ "DE", "Y" }, // Centralna kontrolna vsota
	};

}
