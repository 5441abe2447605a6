/*
 * Styles and sizes EasyExcel header cells from a list of column details. Body cells are ignored.
 * On the second header row, each column whose detail has required "1" gets a new bold red,
 * grey-filled, bordered style. Details are matched to columns by position, so detailList must
 * follow column order. Each column's width is set once per sheet from its longest header text, and
 * the record of sized columns is cleared when a new sheet starts.
 */
package com.selbelor.modules.logisticspurchase.linereport.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

@Slf4j
public class ExcelCellStyleStrategy implements CellWriteHandler, SheetWriteHandler {

    /**
     * Column details indexed by column position; a null list becomes empty, so no header gets the
     * red style.
     */
    private final List<ExcelDetailDTO> detailList;

    /**
     * Column indexes already sized on the current sheet, so the width is computed once per column.
     */
    private final Set<Integer> widthSetCols = new HashSet<>();

    public ExcelCellStyleStrategy(List<ExcelDetailDTO> detailList) {
        this.detailList = null == detailList ? Lists.newArrayList() : detailList;
    }

    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // Reset here so every sheet written by the same handler sizes its columns again.
        widthSetCols.clear();
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // A null or false isHead means a body cell, which is left untouched.
        if (isHead == null || !isHead) {
            return;
        }
    
        // 第二行是列名及必填提示
        if (relativeRowIndex != null && relativeRowIndex == 1 && cell.getColumnIndex() < detailList.size()) {
            ExcelDetailDTO excelDetail = detailList.get(cell.getColumnIndex());
            if ("1".equals(excelDetail.getRequired())) {// 必填列
                log.info("为第 {} 列创建并应用一个新的红色样式...", cell.getColumnIndex());
                // Replaces the cell's whole style; each call adds a new style and a new font to
                // the workbook.
                CellStyle newRedStyle = createHeaderStyle(cell.getSheet().getWorkbook());
                cell.setCellStyle(newRedStyle); // 创建并应用全新的、独立的样式实例
            }
        }
    
        if (!widthSetCols.contains(head.getColumnIndex())) {
            int maxWidth = 0;
            // All header rows of a column come from head, so the width is the same whichever
            // header cell of that column arrives first.
            for (String headName : head.getHeadNameList()) {
                if (headName != null) {
                    int length = 0;
                    for (char c : headName.toCharArray()) {
                        // Chars above 255, such as CJK, count as two units; for example, names
                        // "abc" (3) and "名称" (4) give maxWidth 4.
                        length += (c > 255) ? 2 : 1;
                    }
                    if (length > maxWidth) {
                        maxWidth = length;
                    }
                }
            }
            // Units are 1/256 of a character: maxWidth 4 becomes (4+2)*256 = 1536, and 90% of that
            // truncates to 1382.
            int columnWidth = (maxWidth + 2) * 256;
            columnWidth = (int) (columnWidth * 0.90); // 缩小10%
            // 255*256 is the widest column POI accepts.
            if (columnWidth > 255 * 256) {
                columnWidth = 255 * 256;
            }
            cell.getSheet().setColumnWidth(head.getColumnIndex(), columnWidth);
    
            widthSetCols.add(head.getColumnIndex());
        }
    }

    private CellStyle createHeaderStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 11);
        font.setBold(true);
        font.setColor(IndexedColors.RED.getIndex());
        style.setFont(font);
        style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        return style;
    }

}
