// Stands in for com.itextpdf.text.PageSize of the iText 5 PDF library: the OpenPDF page sizes.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class PageSize {

    public static final Rectangle A4 = com.lowagie.text.PageSize.A4;
}
