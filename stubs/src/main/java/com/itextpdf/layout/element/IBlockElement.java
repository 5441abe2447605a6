package com.itextpdf.layout.element;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the block element type a canvas takes.

public interface IBlockElement {
}
