// Stands in for com.itextpdf.text.Paragraph of the iText 5 PDF library: an OpenPDF paragraph.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {

    public Paragraph(String string, Font font) {
        super(string, font);
    }
}
