// Stands in for com.itextpdf.text.pdf.BaseFont of the iText 5 PDF library: holds an OpenPDF base font.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

    private final com.lowagie.text.pdf.BaseFont baseFont;

    private BaseFont(com.lowagie.text.pdf.BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    /**
     * The font of that name and encoding.
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public com.lowagie.text.pdf.BaseFont getBaseFont() {
        return baseFont;
    }
}
