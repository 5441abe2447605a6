package com.itextpdf.kernel.pdf.canvas;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.kernel.pdf.PdfDocument;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfCanvas {
    private final PdfContentByte content;

    /**
     * Resources and document are ignored here.
     */
    public PdfCanvas(PdfContentByte content, Object resources, PdfDocument document) {
        this.content = content;
    }

    public PdfContentByte getContent() {
        return content;
    }
}
