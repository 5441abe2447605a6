package com.itextpdf.kernel.events;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

public class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
