package com.itextpdf.io.font;

// Stand-in for iText 7 (com.itextpdf:io), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public final class PdfEncodings {
    public static final String IDENTITY_H = "Identity-H";

    private PdfEncodings() {
    }
}
