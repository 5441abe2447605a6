// Stands in for com.itextpdf.text.Document of the iText 5 PDF library (licence keeps it out of the build): an OpenPDF document.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public boolean add(Image image) {
        return super.add(image.getImage());
    }
}
