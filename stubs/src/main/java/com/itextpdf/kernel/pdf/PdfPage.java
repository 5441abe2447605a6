package com.itextpdf.kernel.pdf;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfPage {
    private final PdfContentByte under;
    private final PdfContentByte over;
    private final Rectangle pageSize;
    private final int number;

    public PdfPage(PdfContentByte under, PdfContentByte over, Rectangle pageSize, int number) {
        this.under = under;
        this.over = over;
        this.pageSize = pageSize;
        this.number = number;
    }

    /** content drawn under the page's own content */
    public PdfContentByte newContentStreamBefore() {
        return under;
    }

    public PdfContentByte getContentStreamAfter() {
        return over;
    }

    /**
     * Always null in this stub; iText gives the page's resources.
     */
    public Object getResources() {
        return null;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    public int getNumber() {
        return number;
    }
}
