/*
 * Holds a single error entry as a code string and a description string. Each is null until its
 * setter runs.
 */
package si.garberix.pretvorbe.fakture;

public class SeznamNapak {

     private String sifraNapake;
     private String opisNapake;

 // metode ---------------------------------------------------------------------


 public String getOpisNapake()
     {
           return opisNapake;
     }

 public String getSifraNapake()
     {
           return sifraNapake;
     }

 public void setOpisNapake(String opisNapake)
     {
           this.opisNapake = opisNapake;
     }

 public void setSifraNapake(String sifraNapake)
     {
           this.sifraNapake = sifraNapake;
     }

}
