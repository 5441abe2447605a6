package com.itextpdf.kernel.font;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.lowagie.text.pdf.BaseFont;

public class PdfFont {
    private final BaseFont baseFont;

    public PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont getBaseFont() {
        return baseFont;
    }
}
