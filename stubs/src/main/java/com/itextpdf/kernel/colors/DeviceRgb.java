package com.itextpdf.kernel.colors;

// Stand-in for iText 7 (com.itextpdf:kernel), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import java.awt.Color;

public class DeviceRgb {
    private final Color color;

    public DeviceRgb(int r, int g, int b) {
        this.color = new Color(r, g, b);
    }

    public Color getColor() {
        return color;
    }
}
