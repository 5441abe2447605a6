// Stands in for com.itextpdf.text.Element of the iText 5 PDF library: the OpenPDF element constants.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
