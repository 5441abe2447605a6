// Stands in for com.itextpdf.text.Phrase of the iText 5 PDF library: an OpenPDF phrase.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {

    public Phrase(String string, Font font) {
        super(string, font);
    }
}
