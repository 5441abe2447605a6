package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;

import java.util.List;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 询价成本报价导出的单元格合并：每行前两列是分组编码和分组名称，同一分组的连续行在这两列上合并成一格
 */
public class ExcelEnquiryCellStrategy implements CellWriteHandler {

    /**
     * 参与合并的列数（分组编码、分组名称）
     */
    private static final int MERGE_COLUMN_COUNT = 2;

    /**
     * Called for each written cell. It merges downward as rows are written, so it depends on rows
     * arriving top to bottom.
     */
    @Override
    public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder,
                                 List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        int rowIndex = cell.getRowIndex();
        int colIndex = cell.getColumnIndex();
        // Row 0 has no row above it to merge with. Columns from the third onward are never merged.
        if (colIndex >= MERGE_COLUMN_COUNT || rowIndex == 0) {
            return;
        }
        Sheet sheet = cell.getSheet();
        Row prevRow = sheet.getRow(rowIndex - 1);
        Cell prevCell = prevRow == null ? null : prevRow.getCell(colIndex);
        String value = text(cell);
        // Non-text cells read as empty, so numeric or blank group values never merge.
        if (value.isEmpty() || prevCell == null || !Objects.equals(value, text(prevCell))) {
            return;
        }
        // 第二列只在第一列也与上一行相同时合并，避免不同分组的同名分组被合到一起
        if (colIndex == 1) {
            Cell codeCell = cell.getRow().getCell(0);
            Cell prevCodeCell = prevRow.getCell(0);
            if (codeCell == null || prevCodeCell == null || !Objects.equals(text(codeCell), text(prevCodeCell))) {
                return;
            }
        }
        // 上一格已在某个合并区域内时延长该区域，否则新建区域
        for (int i = 0; i < sheet.getNumMergedRegions(); i++) {
            // A matching region is a single column ending on the row above. It is grown by
            // removing and re-adding it. Example: rows 3–4 merged and row 5 matching becomes rows
            // 3–5.
            CellRangeAddress region = sheet.getMergedRegion(i);
            if (region.getFirstColumn() == colIndex && region.getLastColumn() == colIndex && region.getLastRow() == rowIndex - 1) {
                sheet.removeMergedRegion(i);
                region.setLastRow(rowIndex);
                sheet.addMergedRegion(region);
                return;
            }
        }
        sheet.addMergedRegion(new CellRangeAddress(rowIndex - 1, rowIndex, colIndex, colIndex));
    }

    private static String text(Cell cell) {
        return cell.getCellType() == CellType.STRING ? cell.getStringCellValue() : "";
    }
}
