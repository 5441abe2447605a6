// Stands in for com.itextpdf.text.Document of the iText 5 PDF library (licence keeps it out of the build): an OpenPDF document.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public Document() {
        super();
    }

    public Document(com.lowagie.text.Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    public boolean add(Image image) {
        return super.add(image.getImage());
    }
}
