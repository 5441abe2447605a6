// Stands in for com.itextpdf.text.pdf.PdfPTable of the iText 5 PDF library: an OpenPDF table.
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

    public PdfPTable(int numColumns) {
        super(numColumns);
    }
}
