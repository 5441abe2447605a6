// Stands in for com.itextpdf.text.DocumentException of the iText 5 PDF library.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(Throwable cause) {
        super(cause);
    }
}
