/*
 * Styles each written cell once EasyExcel has finished it. Every cell gets thin borders on all
 * sides, centering across the selection, vertical centering and a column width of 5000, and header
 * cells also get a solid 25 percent grey fill. A cell counts as a header when its absolute row is
 * in headerRowIndexSet, or is row 0 or 1 when that set is absent, or when its column is in
 * headerColumnIndexSet.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellUtil;

public class ExcelEnquiryCellWriteCellStyle implements CellWriteHandler {

    private Map<String,Integer> sheetMap;

    /** 指定设置表头样式的行下标 */
    private Set<Integer> headerRowIndexSet;
    /** 指定设置表头样式的列下标 */
    private Set<Integer> headerColumnIndexSet;

    public ExcelEnquiryCellWriteCellStyle() {

    }

    public ExcelEnquiryCellWriteCellStyle(Map<String,Integer> sheetMap) {
        this.sheetMap = sheetMap;
    }

    public ExcelEnquiryCellWriteCellStyle(Set<Integer> headerRowIndexSet) {
        this.headerRowIndexSet = headerRowIndexSet;
    }

    public ExcelEnquiryCellWriteCellStyle(Set<Integer> headerRowIndexSet, Set<Integer> headerColumnIndexSet) {
        this.headerRowIndexSet = headerRowIndexSet;
        this.headerColumnIndexSet = headerColumnIndexSet;
    }



    @Override
    public void beforeCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row, Head head, Integer columnIndex, Integer relativeRowIndex, Boolean isHead) {

    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {

    }

    @Override
    public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // Keys are CellUtil style property names, collected fresh for each cell.
        Map<String,Object> map = new HashMap<>();
        int curRowIndex = cell.getRowIndex();
        int curColIndex = cell.getColumnIndex();
        // Uses the sheet's absolute row index rather than relativeRowIndex, so with no set the
        // first two sheet rows are grey whatever EasyExcel counts as head.
        boolean isHeaderRow = headerRowIndexSet!= null ? headerRowIndexSet.contains(curRowIndex): curRowIndex < 2;
        // Without a column set, no column counts as a header.
        boolean isHeaderColumn = headerColumnIndexSet!= null ? headerColumnIndexSet.contains(curColIndex): false;
        if (isHeaderRow || isHeaderColumn) {
            map.put("fillPattern", FillPatternType.SOLID_FOREGROUND);
            // Both colours are set, but with a solid pattern the foreground colour is the one that
            // shows.
            map.put("fillBackgroundColor",IndexedColors.GREY_25_PERCENT.getIndex());
            map.put("fillForegroundColor",IndexedColors.GREY_25_PERCENT.getIndex());
        } else {
            // Body cells get an explicit no-fill, so any fill from the cell's prior style is
            // cleared.
            map.put("fillPattern", FillPatternType.NO_FILL);
        }
        //下边框
        map.put("borderBottom", BorderStyle.THIN);
        //左边框
        map.put("borderLeft", BorderStyle.THIN);
        //右边框
        map.put("borderRight", BorderStyle.THIN);
        //上边框
        map.put("borderTop", BorderStyle.THIN);
        //居中
        map.put("alignment", HorizontalAlignment.CENTER_SELECTION);
        //垂直居中
        map.put("verticalAlignment", VerticalAlignment.CENTER);
        // Width is in 1/256 of a character, about 19.5 characters, and because it is set on every
        // cell, each written column ends at that width.
        cell.getSheet().setColumnWidth(curColIndex,5000);
        // CellUtil reuses an existing workbook style with the same properties or creates one,
        // rather than changing the cell's shared style in place.
        CellUtil.setCellStyleProperties(cell, map);

    }


}
