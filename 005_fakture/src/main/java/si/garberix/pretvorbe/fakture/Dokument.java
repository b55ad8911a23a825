/*
 * Holds one document record of the invoice as plain strings, plus one PostavkeDokumenta holding
 * its item data. Each setter stores the value as given, with no parsing or checks, so dates,
 * amounts and codes stay in the text form supplied. The sixteen string fields follow the order of
 * the first sixteen names in OznakeFakture.dokument and of the sixteen {length, start} pairs in
 * DolPodFakture.dokument. The seventeenth name there, PostavkeDokumenta, matches the nested field
 * here.
 */
package si.garberix.pretvorbe.fakture;

/**
 * Razred hrani podatke iz <b>Dokument</b> XML<br>
 */
public class Dokument {
	/**
	 * First of the sixteen string fields. Its pair {2,0} gives two characters at offset 0, and
	 * each next pair starts where the previous one ends, e.g. {1,2}, then {10,3}.
	 */
	private String VrstaDokumenta;
	private String SifraVrsteZavarovanja;
	private String OriginalnaStevilkaDokumenta;
	private String DatumDokumenta;
	private String DatumDolzniskoUpniskoRazmerje;
	private String ZacetekObracunskegaObdobja;
	private String KonecObracunskegaObdobja;
	/**
	 * Kept as text, not a number: its pair {17,53} gives 17 characters at offset 53, and nothing
	 * here converts or rounds it.
	 */
	private String OriginalniZnesekRacuna;
	private String LetoInMesecStoritve;
	private String Ddv90;
	private String Ddv91;
	private String SifraRazlogaObravnave;
	private String SklicNaStevilko;
	private String RegistrskaStevilka;
	private String DrzavaKonvencije;
	/**
	 * Last string field; its pair {2,135} ends at offset 137, the full width of one document
	 * record.
	 */
	private String SifraKriterijaZaPriloge;
		
	/**
	 * Created eagerly, so getPostavkeDokumenta returns an object on a new Dokument without any
	 * earlier set call; only one item set is held, not a list.
	 */
	private PostavkeDokumenta postavkeDokumenta = new PostavkeDokumenta();

	public String getDatumDokumenta() {
		return DatumDokumenta;
	}

	public void setDatumDokumenta(String datumDokumenta) {
		DatumDokumenta = datumDokumenta;
	}

	public String getDatumDolzniskoUpniskoRazmerje() {
		return DatumDolzniskoUpniskoRazmerje;
	}

	public void setDatumDolzniskoUpniskoRazmerje(
			String datumDolzniskoUpniskoRazmerje) {
		DatumDolzniskoUpniskoRazmerje = datumDolzniskoUpniskoRazmerje;
	}

	public String getDdv90() {
		return Ddv90;
	}

	public void setDdv90(String ddv90) {
		Ddv90 = ddv90;
	}

	public String getDdv91() {
		return Ddv91;
	}

	public void setDdv91(String ddv91) {
		Ddv91 = ddv91;
	}

	public String getDrzavaKonvencije() {
		return DrzavaKonvencije;
	}

	public void setDrzavaKonvencije(String drzavaKonvencije) {
		DrzavaKonvencije = drzavaKonvencije;
	}

	public String getKonecObracunskegaObdobja() {
		return KonecObracunskegaObdobja;
	}

	public void setKonecObracunskegaObdobja(String konecObracunskegaObdobja) {
		KonecObracunskegaObdobja = konecObracunskegaObdobja;
	}

	public String getLetoInMesecStoritve() {
		return LetoInMesecStoritve;
	}

	public void setLetoInMesecStoritve(String letoInMesecStoritve) {
		LetoInMesecStoritve = letoInMesecStoritve;
	}

	public String getOriginalnaStevilkaDokumenta() {
		return OriginalnaStevilkaDokumenta;
	}

	public void setOriginalnaStevilkaDokumenta(String originalnaStevilkaDokumenta) {
		OriginalnaStevilkaDokumenta = originalnaStevilkaDokumenta;
	}

	public String getOriginalniZnesekRacuna() {
		return OriginalniZnesekRacuna;
	}

	public void setOriginalniZnesekRacuna(String originalniZnesekRacuna) {
		OriginalniZnesekRacuna = originalniZnesekRacuna;
	}

	/**
	 * Returns the held reference itself, so changes made through it change this Dokument's item
	 * data.
	 */
	public PostavkeDokumenta getPostavkeDokumenta() {
		return postavkeDokumenta;
	}

	public String getZacetekObracunskegaObdobja() {
		return ZacetekObracunskegaObdobja;
	}
	
	public String getVrstaDokumenta() {
		return VrstaDokumenta;
	}

	public String getSklicNaStevilko() {
		return SklicNaStevilko;
	}

	public String getSifraVrsteZavarovanja() {
		return SifraVrsteZavarovanja;
	}

	public String getSifraRazlogaObravnave() {
		return SifraRazlogaObravnave;
	}

	public String getSifraKriterijaZaPriloge() {
		return SifraKriterijaZaPriloge;
	}
	
	public String getRegistrskaStevilka() {
		return RegistrskaStevilka;
	}

	/**
	 * Replaces the reference rather than copying it; passing null makes later getPostavkeDokumenta
	 * calls return null.
	 */
	public void setPostavkeDokumenta(PostavkeDokumenta postavkeDokumenta) {
		this.postavkeDokumenta = postavkeDokumenta;
	}

	public void setZacetekObracunskegaObdobja(String zacetekObracunskegaObdobja) {
		ZacetekObracunskegaObdobja = zacetekObracunskegaObdobja;
	}

	public void setVrstaDokumenta(String vrstaDokumenta) {
		VrstaDokumenta = vrstaDokumenta;
	}

	public void setSklicNaStevilko(String sklicNaStevilko) {
		SklicNaStevilko = sklicNaStevilko;
	}

	public void setSifraVrsteZavarovanja(String sifraVrsteZavarovanja) {
		SifraVrsteZavarovanja = sifraVrsteZavarovanja;
	}

	public void setSifraRazlogaObravnave(String sifraRazlogaObravnave) {
		SifraRazlogaObravnave = sifraRazlogaObravnave;
	}

	public void setSifraKriterijaZaPriloge(String sifraKriterijaZaPriloge) {
		SifraKriterijaZaPriloge = sifraKriterijaZaPriloge;
	}

	public void setRegistrskaStevilka(String registrskaStevilka) {
		RegistrskaStevilka = registrskaStevilka;
	}
}
