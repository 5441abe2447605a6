package com.itextpdf.kernel.pdf;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import java.io.File;

public class PdfWriter {
    private final File file;

    public PdfWriter(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
