package com.itextpdf.layout.property;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public enum TextAlignment {
    LEFT, CENTER, RIGHT
}
