package com.itextpdf.kernel.font;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    public static PdfFont createFont(byte[] fontProgram, String encoding, boolean embedded) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont("font.ttf", encoding, embedded, false, fontProgram, null));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(fontProgram, encoding, embedded));
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
