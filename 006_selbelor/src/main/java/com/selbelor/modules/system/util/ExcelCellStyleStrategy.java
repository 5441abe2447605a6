/*
 * Styles and sizes the header cells of an EasyExcel export. Column indices are matched by position
 * against the detail list: in the second header row, a column whose detail has required "1" gets a
 * red, bold, grey-filled style. Each column's width is set once per sheet from its header text.
 * The set of already-sized columns is shared between calls, and beforeSheetCreate empties it so
 * that every new sheet is sized again.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 自定义样式和宽度设置的工具类
 *
 */
@Slf4j
public class ExcelCellStyleStrategy implements CellWriteHandler, SheetWriteHandler {
    /**
     * Position i describes column i; only the required flag ("1") is read, and only by
     * afterCellCreate.
     */
    private final List<ExcelDetail> detailList;

    public ExcelCellStyleStrategy(List<ExcelDetail> detailList) {
        // A null list becomes empty, so the size check in afterCellCreate skips styling instead of
        // failing.
        this.detailList = null == detailList ? Lists.newArrayList() : detailList;
    }

    /**
     * 用于记录已经设置过宽度的列
     */
    private final Set<Integer> widthSetCols = new HashSet<>();

    /**
     * Without this reset, columns sized on an earlier sheet would keep default widths on later
     * sheets.
     */
    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // 在每个新的Sheet页创建前清空数据
        widthSetCols.clear();
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // 在这里可以添加任何需要在Sheet页创建后执行的操作
        // 暂时留空，因为我们的宽度设置逻辑已在afterCellCreate中实现
    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // 检查是否是标题行
        if (null == isHead || !isHead) {
            // Body cells are left alone; both the styling and the width logic below run only for
            // header cells.
            return;
        }
        // 如果是标题行的第二行（relativeRowIndex=1）且该列必填，则应用新的样式
        if (relativeRowIndex != null && relativeRowIndex == 1 && cell.getColumnIndex() < detailList.size()) {
            ExcelDetail excelDetail = detailList.get(cell.getColumnIndex());
            if ("1".equals(excelDetail.getRequired())) {
                log.info("为第 {} 列创建并应用一个新的红色样式...", cell.getColumnIndex());
                // Every qualifying cell gets its own new CellStyle and Font in the workbook; they
                // are not shared across cells.
                CellStyle newRedStyle = createHeaderStyle(cell.getSheet().getWorkbook());
                cell.setCellStyle(newRedStyle);
            }
        }

        // 检查是否已经为当前列设置过宽度
        if (!widthSetCols.contains(head.getColumnIndex())) {
            // Only the first header cell seen for a column reaches this point; the width comes
            // from the longest of all that column's header names.
            int maxWidth = 0;
            for (String headName : head.getHeadNameList()) {
                // 简单宽度计算，可能需要调整字符宽度因子
                if (headName != null) {
                    // 计算中文字符和英文字符的宽度
                    int length = 0;
                    for (char c : headName.toCharArray()) {
                        // Any char above 255 counts as width 2 and others as 1, so "名称" scores 4
                        // and "ab" scores 2.
                        if (c > 255) {
                            // 中文字符宽度计为2
                            length += 2;
                        } else {
                            // 英文字符宽度计为1
                            length += 1;
                        }
                    }
                    if (length > maxWidth) {
                        maxWidth = length;
                    }
                }
            }
            // 设置列宽，单位为256的字节宽度，加上一些额外的空间
            // 对于中文标题，我们增加额外的空间以确保显示完整
            int columnWidth = (maxWidth + 8) * 256;
            // 为了确保中文字符能完全显示，我们进一步增加宽度
            columnWidth = (int) (columnWidth * 1.2);
            // 确保宽度不会超过Excel的最大限制
            if (columnWidth > 255 * 256) {
                // 65280 (255 * 256) is the cap this code enforces.
                columnWidth = 255 * 256;
            }
            // Example: a longest score of 4 gives (4 + 8) * 256 = 3072, then 3072 * 1.2 = 3686.4,
            // truncated to 3686 units.
            cell.getSheet().setColumnWidth(head.getColumnIndex(), columnWidth);
            // Recording the column stops the second header row of the same column from recomputing
            // and overwriting the width.
            widthSetCols.add(head.getColumnIndex());
        }
    }

    /**
     * Builds the required-column look: bold red 11pt font, solid 25% grey fill, centred text and
     * thin borders on all four sides.
     */
    private CellStyle createHeaderStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();

        // 创建字体
        org.apache.poi.ss.usermodel.Font font = workbook.createFont();
        font.setFontName("宋体"); // 设置字体名称为中文字体
        font.setFontHeightInPoints((short) 11);
        font.setBold(true);
        font.setColor(org.apache.poi.ss.usermodel.IndexedColors.RED.getIndex()); // 字体变红色
        style.setFont(font);

        // 设置背景色为浅灰色
        style.setFillForegroundColor(org.apache.poi.ss.usermodel.IndexedColors.GREY_25_PERCENT.getIndex());
        style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND);

        // 设置对齐方式
        style.setAlignment(org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER);
        style.setVerticalAlignment(org.apache.poi.ss.usermodel.VerticalAlignment.CENTER);

        // 设置边框
        style.setBorderTop(org.apache.poi.ss.usermodel.BorderStyle.THIN);
        style.setBorderBottom(org.apache.poi.ss.usermodel.BorderStyle.THIN);
        style.setBorderLeft(org.apache.poi.ss.usermodel.BorderStyle.THIN);
        style.setBorderRight(org.apache.poi.ss.usermodel.BorderStyle.THIN);

        return style;
    }
}
