// Stands in for com.itextpdf.text.Image of the iText 5 PDF library: holds an OpenPDF image.
package com.itextpdf.text;

import java.io.IOException;

public class Image {

    private final com.lowagie.text.Image image;

    protected Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /**
     * The image of a file or URL.
     */
    public static Image getInstance(String filename) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.BadElementException e) {
            throw new DocumentException(e);
        }
    }

    com.lowagie.text.Image getImage() {
        return image;
    }
}
