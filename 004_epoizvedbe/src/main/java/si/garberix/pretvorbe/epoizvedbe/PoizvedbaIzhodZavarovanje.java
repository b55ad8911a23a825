/*
 * Mutable holder of thirty-one values: thirty strings and one nested Naslov, each read and written
 * through its own getter and setter that pass the reference straight through. No method validates,
 * trims, parses or converts, so codes, identifiers and period values keep whatever text format the
 * caller supplies. Every string field starts as null and reads as null until set. The one non-null
 * default is naslovZavezanca, created at construction, so callers can fill its parts through
 * getNaslovZavezanca() without first calling a setter. No method depends on call order, and with
 * no equals, hashCode or toString declared, two instances compare by identity even when every
 * field matches.
 */
package si.garberix.pretvorbe.epoizvedbe;

public class PoizvedbaIzhodZavarovanje {
	private String stevilkaIzhodnegaZapisaZnotrajPoizvedbe;
	private String podlagaZavarovanjaOsebe;
	/**
	 * Kept as raw text; nothing here parses this value or checks it against konecZavarovanjaOsebe,
	 * so an inverted or malformed pair is stored unchanged.
	 */
	private String zacetekZavarovanjaOsebe;
	private String konecZavarovanjaOsebe;
	private String vzrokPrenehanjaZavarovanja;
	private String zavarovalniCas;
	private String poklicOpravljaPoSKP;
	private String stevilkaDelovnegaDovoljenja;
	private String konecVeljavnostiDelovnegaDovoljenja;
	private String drzavaNapotitve;
	private String konecVeljavnostiPotrdilaOsolanju;
	private String sorodstveniOdnosDoNosilcaZavarovanja;
	private String priimekNosilcaZavarovanja;
	/**
	 * The name of this holder is split over three independent fields per part (base, 2del, Vezaj);
	 * no method joins them, so any code building a full name must combine them itself and cope
	 * with any of them being null.
	 */
	private String priimekNosilcaZavarovanja2del;
	private String priimekNosilcaZavarovanjaVezaj;
	private String imeNosilcaZavarovanja;
	private String imeNosilcaZavarovanja2del;
	private String imeNosilcaZavarovanjaVezaj;
	/**
	 * Field name starts with an uppercase letter, unlike the rest; its setter parameter is spelled
	 * with a lowercase first letter, so the two names differ and the assignment needs no this
	 * prefix.
	 */
	private String EMSOnosilcaZavarovanja;
	private String registrskaStevilkaZavezanca;
	private String maticnaStevilkaPRS;
	private String EMSOzavezanca;
	private String nazivZavezancaAliPriimek;
	private String nazivZavezancaAliIme;
	/**
	 * Built eagerly so a fresh object never yields null from getNaslovZavezanca(); only
	 * setNaslovZavezanca(null) can make it null.
	 */
	private Naslov naslovZavezanca = new Naslov();
	private String sifraDejavnostiZavezanca;
	private String zadnjiDan99;
	private String maticnaStevilkaEnote;
	private String polniCasZavez;
	private String razlogZaZavarovanje;
	private String davcnaStevilkaZavez;
	
	
	public String getDrzavaNapotitve() {
		return drzavaNapotitve;
	}
	public String getEMSOnosilcaZavarovanja() {
		return EMSOnosilcaZavarovanja;
	}
	public String getEMSOzavezanca() {
		return EMSOzavezanca;
	}
	public String getImeNosilcaZavarovanja() {
		return imeNosilcaZavarovanja;
	}
	public String getKonecVeljavnostiDelovnegaDovoljenja() {
		return konecVeljavnostiDelovnegaDovoljenja;
	}
	public String getKonecVeljavnostiPotrdilaOsolanju() {
		return konecVeljavnostiPotrdilaOsolanju;
	}
	public String getKonecZavarovanjaOsebe() {
		return konecZavarovanjaOsebe;
	}
	public String getMaticnaStevilkaPRS() {
		return maticnaStevilkaPRS;
	}
	/**
	 * Returns the live object rather than a copy, so changes made through the result alter this
	 * record and any other holder of the same Naslov instance.
	 */
	public Naslov getNaslovZavezanca() {
		return naslovZavezanca;
	}
	public String getNazivZavezancaAliIme() {
		return nazivZavezancaAliIme;
	}
	public String getNazivZavezancaAliPriimek() {
		return nazivZavezancaAliPriimek;
	}
	public String getPodlagaZavarovanjaOsebe() {
		return podlagaZavarovanjaOsebe;
	}
	public String getPoklicOpravljaPoSKP() {
		return poklicOpravljaPoSKP;
	}
	public String getPriimekNosilcaZavarovanja() {
		return priimekNosilcaZavarovanja;
	}
	public String getRegistrskaStevilkaZavezanca() {
		return registrskaStevilkaZavezanca;
	}
	public String getSifraDejavnostiZavezanca() {
		return sifraDejavnostiZavezanca;
	}
	public String getSorodstveniOdnosDoNosilcaZavarovanja() {
		return sorodstveniOdnosDoNosilcaZavarovanja;
	}
	public String getStevilkaDelovnegaDovoljenja() {
		return stevilkaDelovnegaDovoljenja;
	}
	public String getStevilkaIzhodnegaZapisaZnotrajPoizvedbe() {
		return stevilkaIzhodnegaZapisaZnotrajPoizvedbe;
	}
	public String getVzrokPrenehanjaZavarovanja() {
		return vzrokPrenehanjaZavarovanja;
	}
	public String getZacetekZavarovanjaOsebe() {
		return zacetekZavarovanjaOsebe;
	}
	public String getZavarovalniCas() {
		return zavarovalniCas;
	}
	/**
	 * Returns whatever text was last stored; this class attaches no meaning to the value.
	 */
	public String getZadnjiDan99() {
		return zadnjiDan99;
	}
	
	public String getImeNosilcaZavarovanja2del() {
		return imeNosilcaZavarovanja2del;
	}
	public String getImeNosilcaZavarovanjaVezaj() {
		return imeNosilcaZavarovanjaVezaj;
	}
	public String getPriimekNosilcaZavarovanja2del() {
		return priimekNosilcaZavarovanja2del;
	}
	public String getPriimekNosilcaZavarovanjaVezaj() {
		return priimekNosilcaZavarovanjaVezaj;
	}
	public String getMaticnaStevilkaEnote() {
		return maticnaStevilkaEnote;
	}
	public String getDavcnaStevilkaZavez() {
		return davcnaStevilkaZavez;
	}
	public String getPolniCasZavez() {
		return polniCasZavez;
	}
	public String getRazlogZaZavarovanje() {
		return razlogZaZavarovanje;
	}
	public void setDrzavaNapotitve(String drzavaNapotitve) {
		this.drzavaNapotitve = drzavaNapotitve;
	}
	/**
	 * Assigns without this because the parameter's lowercase first letter keeps it from shadowing
	 * the uppercase field.
	 */
	public void setEMSOnosilcaZavarovanja(String eMSOnosilcaZavarovanja) {
		EMSOnosilcaZavarovanja = eMSOnosilcaZavarovanja;
	}
	/**
	 * Same unprefixed assignment as the other uppercase field; renaming the parameter to match the
	 * field exactly would turn this into a self-assignment and leave the field unchanged.
	 */
	public void setEMSOzavezanca(String eMSOzavezanca) {
		EMSOzavezanca = eMSOzavezanca;
	}
	public void setImeNosilcaZavarovanja(String imeNosilcaZavarovanja) {
		this.imeNosilcaZavarovanja = imeNosilcaZavarovanja;
	}
	public void setKonecVeljavnostiDelovnegaDovoljenja(
			String konecVeljavnostiDelovnegaDovoljenja) {
		this.konecVeljavnostiDelovnegaDovoljenja = konecVeljavnostiDelovnegaDovoljenja;
	}
	public void setKonecVeljavnostiPotrdilaOsolanju(
			String konecVeljavnostiPotrdilaOsolanju) {
		this.konecVeljavnostiPotrdilaOsolanju = konecVeljavnostiPotrdilaOsolanju;
	}
	public void setKonecZavarovanjaOsebe(String konecZavarovanjaOsebe) {
		this.konecZavarovanjaOsebe = konecZavarovanjaOsebe;
	}
	public void setMaticnaStevilkaPRS(String maticnaStevilkaPRS) {
		this.maticnaStevilkaPRS = maticnaStevilkaPRS;
	}
	/**
	 * Replaces the reference outright: the Naslov built at construction, with any edits made to it
	 * through the getter, is detached from this record, and passing null makes later
	 * getNaslovZavezanca() calls return null.
	 */
	public void setNaslovZavezanca(Naslov naslovZavezanca) {
		this.naslovZavezanca = naslovZavezanca;
	}
	public void setNazivZavezancaAliIme(String nazivZavezancaAliIme) {
		this.nazivZavezancaAliIme = nazivZavezancaAliIme;
	}
	public void setNazivZavezancaAliPriimek(String nazivZavezancaAliPriimek) {
		this.nazivZavezancaAliPriimek = nazivZavezancaAliPriimek;
	}
	public void setPodlagaZavarovanjaOsebe(String podlagaZavarovanjaOsebe) {
		this.podlagaZavarovanjaOsebe = podlagaZavarovanjaOsebe;
	}
	public void setPoklicOpravljaPoSKP(String poklicOpravljaPoSKP) {
		this.poklicOpravljaPoSKP = poklicOpravljaPoSKP;
	}
	public void setPriimekNosilcaZavarovanja(String priimekNosilcaZavarovanja) {
		this.priimekNosilcaZavarovanja = priimekNosilcaZavarovanja;
	}
	public void setRegistrskaStevilkaZavezanca(
			String registrskaStevilkaZavezanca) {
		this.registrskaStevilkaZavezanca = registrskaStevilkaZavezanca;
	}
	public void setSifraDejavnostiZavezanca(String sifraDejavnostiZavezanca) {
		this.sifraDejavnostiZavezanca = sifraDejavnostiZavezanca;
	}
	public void setSorodstveniOdnosDoNosilcaZavarovanja(
			String sorodstveniOdnosDoNosilcaZavarovanja) {
		this.sorodstveniOdnosDoNosilcaZavarovanja = sorodstveniOdnosDoNosilcaZavarovanja;
	}
	public void setStevilkaDelovnegaDovoljenja(String stevilkaDelovnegaDovoljenja) {
		this.stevilkaDelovnegaDovoljenja = stevilkaDelovnegaDovoljenja;
	}
	public void setStevilkaIzhodnegaZapisaZnotrajPoizvedbe(
			String stevilkaIzhodnegaZapisaZnotrajPoizvedbe) {
		this.stevilkaIzhodnegaZapisaZnotrajPoizvedbe = stevilkaIzhodnegaZapisaZnotrajPoizvedbe;
	}
	public void setVzrokPrenehanjaZavarovanja(String vzrokPrenehanjaZavarovanja) {
		this.vzrokPrenehanjaZavarovanja = vzrokPrenehanjaZavarovanja;
	}
	public void setZacetekZavarovanjaOsebe(String zacetekZavarovanjaOsebe) {
		this.zacetekZavarovanjaOsebe = zacetekZavarovanjaOsebe;
	}
	public void setZavarovalniCas(String zavarovalniCas) {
		this.zavarovalniCas = zavarovalniCas;
	}
	public void setZadnjiDan99(String zadnjiDan99) {
		this.zadnjiDan99 = zadnjiDan99;
	}
	public void setImeNosilcaZavarovanja2del(String imeNosilcaZavarovanja2del) {
		this.imeNosilcaZavarovanja2del = imeNosilcaZavarovanja2del;
	}
	public void setImeNosilcaZavarovanjaVezaj(String imeNosilcaZavarovanjaVezaj) {
		this.imeNosilcaZavarovanjaVezaj = imeNosilcaZavarovanjaVezaj;
	}
	public void setPriimekNosilcaZavarovanja2del(
			String priimekNosilcaZavarovanja2del) {
		this.priimekNosilcaZavarovanja2del = priimekNosilcaZavarovanja2del;
	}
	public void setPriimekNosilcaZavarovanjaVezaj(
			String priimekNosilcaZavarovanjaVezaj) {
		this.priimekNosilcaZavarovanjaVezaj = priimekNosilcaZavarovanjaVezaj;
	}
	public void setMaticnaStevilkaEnote(String maticnaStevilkaEnote) {
		this.maticnaStevilkaEnote = maticnaStevilkaEnote;
	}
	/**
	 * Like every setter here, accepts null or empty text without complaint, so required-field
	 * checks must happen before or after this object is filled.
	 */
	public void setDavcnaStevilkaZavez(String davcnaStevilkaZavez) {
		this.davcnaStevilkaZavez = davcnaStevilkaZavez;
	}
	public void setPolniCasZavez(String polniCasZavez) {
		this.polniCasZavez = polniCasZavez;
	}
	public void setRazlogZaZavarovanje(String razlogZaZavarovanje) {
		this.razlogZaZavarovanje = razlogZaZavarovanje;
	}
}
