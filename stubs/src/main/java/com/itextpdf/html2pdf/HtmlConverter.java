package com.itextpdf.html2pdf;

// Stand-in for iText 7 (com.itextpdf:html2pdf), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.font.FontInfo;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;

public final class HtmlConverter {
    private HtmlConverter() {
    }

    /** lays the html out into the document's file or stream, page by page, calling its page event handlers */
    public static void convertToPdf(String html, PdfDocument pdfDocument, ConverterProperties properties) throws IOException {
        PageSize size = pdfDocument.getDefaultPageSize();
        Document document = new Document(new com.lowagie.text.Rectangle(size.getWidth(), size.getHeight()));
        try (OutputStream out = pdfDocument.getWriter().openStream()) {
            com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, out);
            writer.setPageEvent(new PdfPageEventHelper() {
                @Override
                public void onStartPage(com.lowagie.text.pdf.PdfWriter w, Document d) {
                    fire(PdfDocumentEvent.START_PAGE, w);
                }

                @Override
                public void onEndPage(com.lowagie.text.pdf.PdfWriter w, Document d) {
                    fire(PdfDocumentEvent.END_PAGE, w);
                }

                private void fire(String type, com.lowagie.text.pdf.PdfWriter w) {
                    pdfDocument.setNumberOfPages(w.getPageNumber());
                    PdfPage page = new PdfPage(w.getDirectContentUnder(), w.getDirectContent(),
                            new Rectangle(0, 0, size.getWidth(), size.getHeight()), w.getPageNumber());
                    for (IEventHandler handler : pdfDocument.getEventHandlers(type)) {
                        handler.handleEvent(new PdfDocumentEvent(type, pdfDocument, page));
                    }
                }
            });
            document.open();
            java.util.Map<String, Object> providers = new HashMap<>();
            if (properties != null && properties.getFontProvider() != null) {
                for (FontInfo info : properties.getFontProvider().getFontSet().getFonts()) {
                    com.lowagie.text.FontFactory.register(info.getFontName());
                }
            }
            // Parsed by OpenPDF's HTMLWorker with an empty style sheet, unlike iText's html2pdf,
            // which applies the page's CSS.
            for (Element element : HTMLWorker.parseToList(new StringReader(html), new StyleSheet(), providers)) {
                document.add(element);
            }
            document.close();
        } catch (com.lowagie.text.DocumentException e) {
            throw new IOException(e);
        }
    }
}
