// Stands in for com.itextpdf.text.pdf.PdfPCell of the iText 5 PDF library: an OpenPDF table cell.
package com.itextpdf.text.pdf;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell(com.lowagie.text.Phrase phrase) {
        super(phrase);
    }
}
