/*
 * Mutable holder of sixteen string values, each exposed through a getter and setter that copy the
 * reference in and out with no validation or conversion. All fields start as null, so a getter
 * returns null for anything not yet set. Values that look numeric or period-like stay strings, and
 * nothing relates one field to another, so any consistency between them is left to the code that
 * fills and reads the object.
 */
package si.garberix.pretvorbe.epoizvedbe;

public class PoizvedbaVhod {
	private String nacinIskanja;
	/**
	 * Uppercase first letter; the setter's parameter differs in case, which is why its assignment
	 * works without this.
	 */
	private String EMSOosebe;
	private String datumRojstvaOsebe;
	/**
	 * First and second parts of each name are separate fields with no joining logic, so either
	 * part may be null independently.
	 */
	private String priimekOsebe1Del;
	private String priimekOsebe2Del;
	private String imeOsebe1Del;
	private String imeOsebe2Del;
	/**
	 * The two ends of the period are stored as independent text; no check ensures either is set,
	 * well formed, or that the first precedes the second.
	 */
	private String obdobjeZavarovanjaOd;
	private String obdobjeZavarovanjaDo;
	private String namenPoizvedbe;
	private String sklicPoizvedbe;
	private String omejitevPraviceDoSeznanitve;
	/**
	 * Held as text, so a caller needing a number must parse it and handle null, empty or
	 * non-numeric input itself.
	 */
	private String steviloMesecevOmejitve;
	/**
	 * These three fields are independent; nothing enforces that exactly one, or any, of them is
	 * filled.
	 */
	private String maticnaStevilkaZavezVh;
	private String davcnaStevilkaZavezVh;
	private String EMSOZavezVh;
	
	
	public String getDatumRojstvaOsebe() {
		return datumRojstvaOsebe;
	}
	public String getEMSOosebe() {
		return EMSOosebe;
	}
	public String getImeOsebe1Del() {
		return imeOsebe1Del;
	}
	public String getImeOsebe2Del() {
		return imeOsebe2Del;
	}
	public String getNacinIskanja() {
		return nacinIskanja;
	}
	public String getNamenPoizvedbe() {
		return namenPoizvedbe;
	}
	public String getObdobjeZavarovanjaDo() {
		return obdobjeZavarovanjaDo;
	}
	public String getObdobjeZavarovanjaOd() {
		return obdobjeZavarovanjaOd;
	}
	public String getOmejitevPraviceDoSeznanitve() {
		return omejitevPraviceDoSeznanitve;
	}
	public String getPriimekOsebe1Del() {
		return priimekOsebe1Del;
	}
	public String getPriimekOsebe2Del() {
		return priimekOsebe2Del;
	}
	public String getSklicPoizvedbe() {
		return sklicPoizvedbe;
	}
	public String getSteviloMesecevOmejitve() {
		return steviloMesecevOmejitve;
	}
	public String getDavcnaStevilkaZavezVh() {
		return davcnaStevilkaZavezVh;
	}
	public String getMaticnaStevilkaZavezVh() {
		return maticnaStevilkaZavezVh;
	}
	public String getEMSOZavezVh() {
		return EMSOZavezVh;
	}
	
	
	public void setDatumRojstvaOsebe(String datumRojstvaOsebe) {
		this.datumRojstvaOsebe = datumRojstvaOsebe;
	}
	public void setEMSOosebe(String eMSOosebe) {
		EMSOosebe = eMSOosebe;
	}
	public void setImeOsebe1Del(String imeOsebe1Del) {
		this.imeOsebe1Del = imeOsebe1Del;
	}
	public void setImeOsebe2Del(String imeOsebe2Del) {
		this.imeOsebe2Del = imeOsebe2Del;
	}
	public void setNacinIskanja(String nacinIskanja) {
		this.nacinIskanja = nacinIskanja;
	}
	public void setNamenPoizvedbe(String namenPoizvedbe) {
		this.namenPoizvedbe = namenPoizvedbe;
	}
	public void setObdobjeZavarovanjaDo(String obdobjeZavarovanjaDo) {
		this.obdobjeZavarovanjaDo = obdobjeZavarovanjaDo;
	}
	public void setObdobjeZavarovanjaOd(String obdobjeZavarovanjaOd) {
		this.obdobjeZavarovanjaOd = obdobjeZavarovanjaOd;
	}
	public void setOmejitevPraviceDoSeznanitve(String omejitevPraviceDoSeznanitve) {
		this.omejitevPraviceDoSeznanitve = omejitevPraviceDoSeznanitve;
	}
	public void setPriimekOsebe1Del(String priimekOsebe1Del) {
		this.priimekOsebe1Del = priimekOsebe1Del;
	}
	public void setPriimekOsebe2Del(String priimekOsebe2Del) {
		this.priimekOsebe2Del = priimekOsebe2Del;
	}
	public void setSklicPoizvedbe(String sklicPoizvedbe) {
		this.sklicPoizvedbe = sklicPoizvedbe;
	}
	public void setSteviloMesecevOmejitve(String steviloMesecevOmejitve) {
		this.steviloMesecevOmejitve = steviloMesecevOmejitve;
	}
	public void setDavcnaStevilkaZavezVh(String davcnaStevilkaZavezVh) {
		this.davcnaStevilkaZavezVh = davcnaStevilkaZavezVh;
	}
	public void setMaticnaStevilkaZavezVh(String maticnaStevilkaZavezVh) {
		this.maticnaStevilkaZavezVh = maticnaStevilkaZavezVh;
	}
	/**
	 * Assigns without this for the same reason as setEMSOosebe: the parameter name differs from
	 * the field only in its first letter's case.
	 */
	public void setEMSOZavezVh(String eMSOZavezVh) {
		EMSOZavezVh = eMSOZavezVh;
	}
	
	
}
