package com.itextpdf.layout.font;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FontSet {
    private final List<FontInfo> fonts = new ArrayList<>();

    public Collection<FontInfo> getFonts() {
        return fonts;
    }

    void add(FontInfo info) {
        fonts.add(info);
    }
}
