/*
 * Finds a schema file for an XML document and returns the directory prefix to use, an empty string
 * for the working directory, or a "*"-prefixed error message.
 */
package si.garberix.pretvorbe.skupni_razredi;

import java.io.File;

public class Preverjanje {
	public static String preveriLokXML (String fileName, String fileNameXsd) {
		String dir = "";
		int pozicija;
		
		pozicija = fileName.lastIndexOf("\\");
		if (pozicija > -1) {
			// For example, "C:\d\a.xml" gives "C:\d\" when "C:\d\" plus the schema name exists.
			dir = fileName.substring(0, pozicija + 1);
			File imeD = new File(dir);
			if (imeD.exists() & imeD.isDirectory()) {
				imeD = new File(dir + fileNameXsd);
				if (!(imeD.exists() & !imeD.isDirectory()))
					dir = "";
			}
			else
				dir = "";
		}
		if (dir.trim().equals("")) {
			File imeD = new File (fileNameXsd);
			// Fallback check relative to the working directory.
			if (!((imeD.exists() & !imeD.isDirectory()))) {
				dir = "*" + fileNameXsd + " ni v pravem imeniku. Biti mora v istem imeniku kot XML dokument ali pa pretvornik.";
				System.out.println(dir.substring(1));
				System.out.println("Status preverjanja XML dokumenta na podlagi sheme: NI USPE\u0160NO");
			}
		}
		return dir;
	}
}
