package com.itextpdf.layout;

// Stand-in for iText 7 (com.itextpdf:layout), whose licence keeps it out of this build: the members the contract PDF export calls, done with OpenPDF.

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;

import java.awt.Color;

public class Canvas {
    private final PdfContentByte content;
    private final Rectangle area;
    private float fontSize = 12;
    private float opacity = 1f;
    private BaseFont font;
    private Color color = Color.BLACK;

    public Canvas(PdfCanvas pdfCanvas, Rectangle area) {
        this.content = pdfCanvas.getContent();
        this.area = area;
    }

    public Canvas(PdfCanvas pdfCanvas, PdfDocument document, Rectangle area) {
        this(pdfCanvas, area);
    }

    public Canvas setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Canvas setOpacity(float opacity) {
        this.opacity = opacity;
        return this;
    }

    public Canvas setFont(PdfFont font) {
        this.font = font == null ? null : font.getBaseFont();
        return this;
    }

    public Canvas setFontColor(DeviceRgb color) {
        this.color = color.getColor();
        return this;
    }

    /** the paragraph in the canvas area, centred */
    public Canvas add(Paragraph paragraph) {
        // Draws one unwrapped line centred on the area's bottom edge, unlike iText, which wraps
        // the paragraph inside the area.
        draw(paragraph.getText(), paragraph.getFontSize(), area.getX() + area.getWidth() / 2, area.getY(), PdfContentByte.ALIGN_CENTER, 0);
        return this;
    }

    /** a block element in the canvas area; paragraphs are the block elements here */
    public Canvas add(IBlockElement element) {
        return add((Paragraph) element);
    }

    public Canvas showTextAligned(String text, float x, float y, TextAlignment alignment) {
        draw(text, fontSize, x, y, align(alignment), 0);
        return this;
    }

    /**
     * Ignores vertical alignment and page number, unlike iText; the angle is taken in radians, as
     * in iText.
     */
    public Canvas showTextAligned(Paragraph paragraph, float x, float y, int pageNumber, TextAlignment alignment,
                                  VerticalAlignment verticalAlignment, float angle) {
        draw(paragraph.getText(), fontSize, x, y, align(alignment), (float) Math.toDegrees(angle));
        return this;
    }

    public void close() {
    }

    private static int align(TextAlignment alignment) {
        if (alignment == TextAlignment.CENTER) {
            return PdfContentByte.ALIGN_CENTER;
        }
        return alignment == TextAlignment.RIGHT ? PdfContentByte.ALIGN_RIGHT : PdfContentByte.ALIGN_LEFT;
    }

    private void draw(String text, float size, float x, float y, int align, float rotation) {
        if (content == null || text == null) {
            return;
        }
        try {
            BaseFont baseFont = font != null ? font : BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
            content.saveState();
            PdfGState state = new PdfGState();
            state.setFillOpacity(opacity);
            content.setGState(state);
            content.setColorFill(color);
            content.beginText();
            content.setFontAndSize(baseFont, size);
            content.showTextAligned(align, text, x, y, rotation);
            content.endText();
            content.restoreState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
