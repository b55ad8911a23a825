/*
 * Root of the ePoizvedbe object tree, with its four groups in the order of
 * OznakeEpoizvedbe.ePoizvedbe. Each group is created with the root, so a getter returns a ready
 * object to fill unless a setter has stored null. A setter swaps the whole group, and references
 * obtained earlier keep pointing at the old one.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Korenski objekt ePoizvedb, ki vsebuje objekte {@link PodatkiOshemi},
 * {@link VhodSplosno}, {@link Poizvedba} in {@link KontrolniZapis}.
 *
 */
public class Epoizvedbe {

	private PodatkiOshemi podatkiOshemi = new PodatkiOshemi(); 
	private VhodSplosno vhodSplosno = new VhodSplosno();
	private Poizvedba poizvedba = new Poizvedba();
	private KontrolniZapis kontrolniZapis = new KontrolniZapis();
	
	
	public KontrolniZapis getKontrolniZapis() {
		return kontrolniZapis;
	}
	
	public PodatkiOshemi getPodatkiOshemi() {
		return podatkiOshemi;
	}
	
	public Poizvedba getPoizvedba() {
		return poizvedba;
	}
	
	public VhodSplosno getVhodSplosno() {
		return vhodSplosno;
	}
	
	public void setKontrolniZapis(KontrolniZapis kontrolniZapis) {
		this.kontrolniZapis = kontrolniZapis;
	}
	
	public void setPodatkiOshemi(PodatkiOshemi podatkiOshemi) {
		this.podatkiOshemi = podatkiOshemi;
	}
	
	public void setPoizvedba(Poizvedba poizvedba) {
		this.poizvedba = poizvedba;
	}
	
	public void setVhodSplosno(VhodSplosno vhodSplosno) {
		this.vhodSplosno = vhodSplosno;
	}
}
