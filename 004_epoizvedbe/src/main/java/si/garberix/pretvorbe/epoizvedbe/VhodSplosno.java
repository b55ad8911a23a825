/*
 * Holds the general input data of a query as six strings with plain getters and setters. Fields
 * start as null, and no setter checks or converts its value, so formats such as the date and time
 * are kept exactly as given.
 */
package si.garberix.pretvorbe.epoizvedbe;

/**
 * Splošni podatki vhoda
 */
public class VhodSplosno
{
    private String stevilkaPogodbe;
    private String stevilkaOsebeZnotrajPogodbe;
    private String zakonskaPodlaga;
    private String sklopPodatkov;
    private String tipPoizvedbe;
    private String datumInCasPoizvedbe;

    public String getDatumInCasPoizvedbe()
    {
        return datumInCasPoizvedbe;
    }

    public String getSklopPodatkov()
    {
        return sklopPodatkov;
    }

    public String getStevilkaOsebeZnotrajPogodbe()
    {
        return stevilkaOsebeZnotrajPogodbe;
    }

    public String getStevilkaPogodbe()
    {
        return stevilkaPogodbe;
    }

    public String getTipPoizvedbe()
    {
        return tipPoizvedbe;
    }

    public String getZakonskaPodlaga()
    {
        return zakonskaPodlaga;
    }

    public void setDatumInCasPoizvedbe(String datumInCasPoizvedbe)
    {
        this.datumInCasPoizvedbe = datumInCasPoizvedbe;
    }

    public void setSklopPodatkov(String sklopPodatkov)
    {
        this.sklopPodatkov = sklopPodatkov;
    }

    public void setStevilkaOsebeZnotrajPogodbe(String stevilkaOsebeZnotrajPogodbe)
    {
        this.stevilkaOsebeZnotrajPogodbe = stevilkaOsebeZnotrajPogodbe;
    }

    public void setStevilkaPogodbe(String stevilkaPogodbe)
    {
        this.stevilkaPogodbe = stevilkaPogodbe;
    }

    public void setTipPoizvedbe(String tipPoizvedbe)
    {
        this.tipPoizvedbe = tipPoizvedbe;
    }

    public void setZakonskaPodlaga(String zakonskaPodlaga)
    {
        this.zakonskaPodlaga = zakonskaPodlaga;
    }

}
