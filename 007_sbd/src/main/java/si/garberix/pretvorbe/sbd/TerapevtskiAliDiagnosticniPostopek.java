/*
 * Stores one therapeutic or diagnostic procedure as three strings: its sequence number, code and
 * date. Each stays null until set, and none is parsed or checked.
 */
package si.garberix.pretvorbe.sbd;

public class TerapevtskiAliDiagnosticniPostopek
{
  /**
   * The sequence number is kept as text, so if sorted as a string, 10 comes before 9.
   */
  private String zaporednaStTerapevtskegaAliDiagnosticnegaPostopka;
  private String sifraTerapevtskegaAliDiagnosticnegaPostopka;
  /**
   * The date is stored exactly as given; its format is not checked here.
   */
  private String datumTerapevtskegaAliDiagnosticnegaPostopka;

  public String getDatumTerapevtskegaAliDiagnosticnegaPostopka() {
    return this.datumTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public String getSifraTerapevtskegaAliDiagnosticnegaPostopka() {
    return this.sifraTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public String getZaporednaStTerapevtskegaAliDiagnosticnegaPostopka() {
    return this.zaporednaStTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public void setDatumTerapevtskegaAliDiagnosticnegaPostopka(String
                                                             datumTerapevtskegaAliDiagnosticnegaPostopka) {
    this.datumTerapevtskegaAliDiagnosticnegaPostopka =
        datumTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public void setSifraTerapevtskegaAliDiagnosticnegaPostopka(String
      sifraTerapevtskegaAliDiagnosticnegaPostopka) {
    this.sifraTerapevtskegaAliDiagnosticnegaPostopka =
        sifraTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public void setZaporednaStTerapevtskegaAliDiagnosticnegaPostopka(String
      zaporednaStTerapevtskegaAliDiagnosticnegaPostopka) {
    this.zaporednaStTerapevtskegaAliDiagnosticnegaPostopka =
        zaporednaStTerapevtskegaAliDiagnosticnegaPostopka;
  }

  public TerapevtskiAliDiagnosticniPostopek()
  {
  }
}
