package com.itextpdf.layout.font;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import java.io.File;

public class FontProvider {
    private final FontSet fontSet = new FontSet();

    /** registers the font files (.ttf, .otf, .ttc) of a folder; returns how many */
    public int addDirectory(String dir) {
        File[] files = new File(dir).listFiles((d, name) -> name.toLowerCase().matches(".*\\.(ttf|otf|ttc)$"));
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            fontSet.add(new FontInfo(file.getAbsolutePath()));
        }
        return files.length;
    }

    /** registers the fonts of the system font folders; returns how many */
    public int addSystemFonts() {
        int count = 0;
        for (String dir : new String[] {"/usr/share/fonts", "/usr/local/share/fonts", "C:/Windows/Fonts", "/Library/Fonts"}) {
            File root = new File(dir);
            if (root.isDirectory()) {
                count += addTree(root);
            }
        }
        return count;
    }

    private int addTree(File dir) {
        int count = addDirectory(dir.getAbsolutePath());
        File[] subDirs = dir.listFiles(File::isDirectory);
        if (subDirs != null) {
            for (File sub : subDirs) {
                count += addTree(sub);
            }
        }
        return count;
    }

    public FontSet getFontSet() {
        return fontSet;
    }
}
