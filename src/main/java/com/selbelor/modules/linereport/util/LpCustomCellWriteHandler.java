package com.selbelor.modules.linereport.util;

import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 线路报表导出的单元格样式：表头加粗、灰底、居中，每列宽 20 个字符
 */
public class LpCustomCellWriteHandler implements CellWriteHandler {

    /**
     * Column width is measured in 1/256ths of a character, so 20 * 256 = 5120 gives 20 characters.
     */
    private static final int COLUMN_WIDTH = 20 * 256;

    private CellStyle headStyle;

    @Override
    public void afterCellDispose(CellWriteHandlerContext context) {
        // Only header cells are styled; Boolean.TRUE.equals treats a null head flag as a body
        // cell.
        if (!Boolean.TRUE.equals(context.getHead())) {
            return;
        }
        Cell cell = context.getCell();
        Sheet sheet = cell.getSheet();
        sheet.setColumnWidth(cell.getColumnIndex(), COLUMN_WIDTH);
        cell.setCellStyle(headStyle(sheet.getWorkbook()));
        // 表头样式已直接设到单元格上，不再让 EasyExcel 覆盖
        if (context.getFirstCellData() != null) {
            context.getFirstCellData().setWriteCellStyle(null);
        }
    }

    /**
     * The style is created once and reused because a workbook holds a limited number of cell
     * styles. It belongs to the first workbook seen, so each export needs its own handler.
     */
    private CellStyle headStyle(Workbook workbook) {
        if (headStyle == null) {
            headStyle = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setBold(true);
            headStyle.setFont(font);
            headStyle.setAlignment(HorizontalAlignment.CENTER);
            headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            headStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        }
        return headStyle;
    }
}
