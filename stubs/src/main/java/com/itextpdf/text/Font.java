// Stands in for com.itextpdf.text.Font of the iText 5 PDF library: an OpenPDF font.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    public Font(BaseFont baseFont, float size, int style) {
        super(baseFont.getBaseFont(), size, style);
    }
}
