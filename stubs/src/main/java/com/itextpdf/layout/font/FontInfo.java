package com.itextpdf.layout.font;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public class FontInfo {
    private final String fontName;

    public FontInfo(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }
}
