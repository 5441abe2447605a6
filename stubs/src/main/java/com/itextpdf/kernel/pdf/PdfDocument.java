package com.itextpdf.kernel.pdf;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.geom.PageSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PdfDocument {
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private final Map<String, List<IEventHandler>> handlers = new LinkedHashMap<>();
    private int numberOfPages;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        this.defaultPageSize = pageSize;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler);
    }

    public List<IEventHandler> getEventHandlers(String type) {
        return handlers.getOrDefault(type, new ArrayList<>());
    }

    /**
     * Zero until this stub's converter fires a page event; iText counts the document's pages.
     */
    public int getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public int getPageNumber(PdfPage page) {
        return page.getNumber();
    }
}
