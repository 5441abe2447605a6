package com.itextpdf.html2pdf.resolver.font;

// Stand-in for iText 7 (com.itextpdf:html2pdf), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.layout.font.FontProvider;

public class DefaultFontProvider extends FontProvider {
}
