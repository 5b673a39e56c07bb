package RSA;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class TextFile {

    /**
     * Normalize a file name, i.e. remove characters which are
     * not allowed in the name.
     * @param x a file name
     * @return a normalized file name
     */
    public static String repairName(String x) {
        // Keeps only ASCII letters, digits, '_', '.' and '-'. Separators are dropped, so every
        // name resolves in the working directory: "../a b.txt" becomes "..ab.txt". A null name
        // throws at x.length().
        String y = "";
        String Allowed = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_.-";
        for (int i = 0; i < x.length(); i++) {
            if (Allowed.contains("" + x.charAt(i))) {
                y = y + x.charAt(i);
            }
        }
        return (y);
    }

    /**
     * Check if a file with given name exists.
     * @param aFileName a file name
     * @return true when a file exists
     */
    public static boolean fileExists(String aFileName) {
        // Repairs the name itself, so the same raw name works here and in the constructor. A
        // directory with that name yields false.
        aFileName = repairName(aFileName);
        File xx = new File(aFileName);
        if (xx.exists()) {
            if (xx.isFile()) {
                return (true);
            }
        }
        return (false);
    }

    /**
     * @return List of files in current folder
     */
    public static List<String> dir() {
        List<String> res = new ArrayList<>();
        File currentPath = new File(System.getProperty("user.dir"));
        for (File oneFile : currentPath.listFiles()) {
            // Subdirectories are skipped, and names are returned without a path.
            if (oneFile.isFile()) {
                res.add(oneFile.getName());
            }
        }
        return (res);
    }
    // ----- file variables

    File file;  // file attributes for delete() operation
    BufferedReader reader; // reader used when the file is opened for reading
    PrintWriter writer; // writer used when the file is opened for appending
    List<String> rows = new ArrayList<>();
    String fileName;
    boolean write; // whether the file is opened for writing

    int pos = 0;
    int MAX = 0;

    /**
     * The file is created when missing, even in read mode. Write mode appends to existing content,
     * and read mode loads every line into rows at once. An IOException is only printed, which
     * leaves the reader or writer null.
     */
    TextFile(String aFileName, boolean Write) {
        write = Write; // only for later in fileClose()
        aFileName = repairName(aFileName);
        fileName = aFileName;
        try {
            file = new File(aFileName);
            if (!fileExists(aFileName)) {
                file.createNewFile();
            }
            if (Write) {
                writer = new PrintWriter(new FileWriter(aFileName, true));
            } else {
                reader = new BufferedReader(new FileReader(aFileName));
                fileRead();  // einlesen
            }
        } catch (IOException e) {
            System.out.println("I/O Error: " + e);
        }
    }

    // ----- ten blok jen pro operace "write"
    public boolean appendRow(String s) {
        // In read mode the writer is null, so the resulting exception is caught and false is
        // returned.
        try {
            writer.println(s);
            // Flushing each row puts it on disk even if fileClose() is never called.
            writer.flush();
            return (true);
        } catch (Exception sameex) {
            return (false);
        }
    }
    // ----- ten blok jen pro operace "read"

    private String readRow() {
        try {
            return (reader.readLine());
        } catch (Exception sameex) {
            return (null);
        }
    }

    /**
     * Zeile ohne Loeschen aus dem Datenbestand lesen. 
     * Zerst.: pos
     */
    public String nextRow() {
        // pos counts the rows already returned, and MAX equals rows.size() once fileRead() has
        // run.
        if (pos < MAX) {
            pos += 1;
            return (rows.get(pos - 1));
        } else {
            return (null);
        }  // nicht Exception!
    }

    /**
     * Zeigerstand auf Anfang der Dateiliste stellen
     * Zerst.: keine
     */
    public void reset() {
        pos = 0;
    }

    /**
     * Letzte Dateizeile ab der aktuellen Position lesen
     * Zerst.: pos
     */
    public String lastRow() {
        // Returns the last row at or after pos and leaves pos at MAX, or null when no rows remain.
        // With rows a, b, c and pos 1 it returns "c".
        String aktuell = null;
        String zuletzt;
        while (true) {
            zuletzt = aktuell;
            aktuell = nextRow();
            if (aktuell == null) {
                break;
            }
        }
        return (zuletzt);
    }

    public boolean fileClose() {
        try {
            if (write) {
                writer.flush();
                writer.close();  //Datei schliessen
            } else {
                reader.close();  //Datei schliessen
            }
            return (true);
        } catch (Exception e) {
            System.out.println("I/O Error: " + e);
            return (false);
        }
    }

    /**
     * Datei mit gespeicertem Namen loeschen
     */
    public boolean fileDelete() {
        // Returns false when the file is already gone or cannot be removed.
        if (file.delete())
        {
            return (true);
        } else {
            return (false);
        }
    }

    public void fileRead() {
        String rec;
        // A read error ends the loop just like end of file, because readRow() returns null for
        // both.
        rec = readRow();
        while (rec != null) {  // kein Fehler, sondern datensatzende
            rows.add(rec);
            MAX++;
            rec = readRow();
        }
    }

    /**
     * Zeile lesen; am Ende wird die Datei geschlossen und geloescht
     */
    public String cutRow() {
        String rec;
        rec = nextRow();
        if (rec == null) {
            // The reader is closed before deleting, so on systems that lock open files the handle
            // does not block removal.
            fileClose();
            fileDelete();
            return (null);
        }
        return (rec);
    }
}
