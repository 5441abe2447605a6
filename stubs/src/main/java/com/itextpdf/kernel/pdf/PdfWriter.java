package com.itextpdf.kernel.pdf;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {
    private final File file;
    private final OutputStream outputStream;

    public PdfWriter(File file) {
        this.file = file;
        this.outputStream = null;
    }

    public PdfWriter(OutputStream outputStream) {
        this.file = null;
        this.outputStream = outputStream;
    }

    public File getFile() {
        return file;
    }

    /**
     * Where the document is written: the file, or the stream given.
     */
    public OutputStream openStream() throws FileNotFoundException {
        return file != null ? new FileOutputStream(file) : outputStream;
    }

    /**
     * Empty here; iText closes the underlying output.
     */
    public void close() {
    }
}
