package com.itextpdf.layout.element;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public class Paragraph implements IBlockElement {
    private final String text;
    private float fontSize = 12;

    public Paragraph(String text) {
        this.text = text;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public String getText() {
        return text;
    }

    public float getFontSize() {
        return fontSize;
    }
}
