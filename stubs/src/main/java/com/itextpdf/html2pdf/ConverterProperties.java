package com.itextpdf.html2pdf;

// Stand-in for iText 7 (com.itextpdf:html2pdf), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.layout.font.FontProvider;

public class ConverterProperties {
    private FontProvider fontProvider;

    public ConverterProperties setFontProvider(FontProvider fontProvider) {
        this.fontProvider = fontProvider;
        return this;
    }

    public FontProvider getFontProvider() {
        return fontProvider;
    }
}
