package com.itextpdf.kernel.events;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public interface IEventHandler {
    void handleEvent(Event event);
}
