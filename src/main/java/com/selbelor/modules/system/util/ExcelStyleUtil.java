package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.data.DataFormatData;
import com.alibaba.excel.util.StyleUtil;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Cell style building of the import/export template strategies on the EasyExcel 3 API.
 *
 * The head style keeps the defaults the template strategies were written for: wrapped, centred,
 * locked, grey 25% solid fill, thin borders and a bold 14 pt 宋体 font; the given style's set
 * values (font size, colour, format ...) replace those defaults. A content style has no defaults.
 */
public final class ExcelStyleUtil {

    /** Built-in data format 49: text ("@"), so values stay as typed (leading zeros, long digits). */
    public static final short TEXT_FORMAT_INDEX = 49;

    private ExcelStyleUtil() {
    }

    /**
     * Data format of a built-in or workbook format index.
     */
    public static DataFormatData dataFormat(short index) {
        // Only the index is set, so the format must exist as a built-in or in the workbook; index
        // 49 gives text.
        DataFormatData dataFormatData = new DataFormatData();
        dataFormatData.setIndex(index);
        return dataFormatData;
    }

    /**
     * The text data format "@".
     */
    public static DataFormatData textFormat() {
        return dataFormat(TEXT_FORMAT_INDEX);
    }

    /**
     * A new head cell style of the workbook: the head defaults, then the set values of writeCellStyle.
     */
    public static CellStyle buildHeadCellStyle(Workbook workbook, WriteCellStyle writeCellStyle) {
        // The defaults go on a fresh style first, so the caller's style is only read and its set
        // values can override them.
        WriteCellStyle style = new WriteCellStyle();
        style.setWrapped(true);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setHorizontalAlignment(HorizontalAlignment.CENTER);
        style.setLocked(true);
        style.setFillPatternType(FillPatternType.SOLID_FOREGROUND);
        style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        WriteFont font = new WriteFont();
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 14);
        font.setBold(true);
        style.setWriteFont(font);
        if (writeCellStyle != null) {
            // Set values of writeCellStyle, font fields included, replace the defaults; with null
            // the head defaults stand unchanged.
            WriteCellStyle.merge(writeCellStyle, style);
        }
        // Each call adds a new style to the workbook, and a workbook holds a limited number of
        // styles, so build once per strategy rather than per cell.
        return StyleUtil.buildCellStyle(workbook, null, style);
    }

    /**
     * A new content cell style of the workbook with the set values of writeCellStyle.
     */
    public static CellStyle buildContentCellStyle(Workbook workbook, WriteCellStyle writeCellStyle) {
        // A null style gives a style with the workbook's default settings.
        return StyleUtil.buildCellStyle(workbook, null, writeCellStyle == null ? new WriteCellStyle() : writeCellStyle);
    }
}
