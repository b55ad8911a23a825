/*
 * Holds one error entry as a code and a description, both plain strings that stay null until set.
 */
package si.garberix.pretvorbe.sbd;

public class SeznamNapak
{
 
 private String sifraNapake;
 private String opisNapake;


 public String getOpisNapake() {
   return this.opisNapake;
 }
 public String getSifraNapake() {
   return this.sifraNapake;
 }

 public void setOpisNapake(String opisNapake) {
   this.opisNapake = opisNapake;
 }
 public void setSifraNapake(String sifraNapake) {
   this.sifraNapake = sifraNapake;
 }

  public SeznamNapak() {
  }
}
