/*
 * Extends EasyExcel's longest-match width strategy with logic for a quote template, though its
 * afterCellCreate override is empty. headerStyle records columns whose header text is an editable
 * field code and widens columns to their longest text. contentStyle gives body cells in the
 * recorded columns one shared unlocked style per column and widens them the same way. headerStyle
 * must see a column's header before contentStyle runs on its body, since contentStyle only unlocks
 * columns already recorded.
 */
package com.selbelor.modules.logisticspurchase.linereport.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.style.column.LongestMatchColumnWidthStyleStrategy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.springframework.util.ObjectUtils;

/**

* 导出模板 设置 可编辑单元格样式

*/
public class QuoteTemplateStyleWriteHandler extends LongestMatchColumnWidthStyleStrategy {

    /**
     * Indexes of editable columns, added by headerStyle without duplicates.
     */
    private List<Integer> columnIndexList = new ArrayList<>();

    /**
     * Header texts that mark a column as editable; matched exactly against the whole cell text.
     */
    private List<String> allowEditCodeList = new ArrayList<String>() {
        private static final long serialVersionUID = -3259644886608449146L;

        {
            add("intervalRatioPrice1");
            add("intervalRatioPrice2");
            add("intervalRatioPrice3");
            add("intervalRatioPrice4");
            add("toDoorTonsPrice");
            add("toDoorTonsDate");
            add("toStationPrice");
            add("toSta");
            add("toDoorPrice");
            add("toDoorDate");
        }
    };

    /**
     * Longest text seen per column, in UTF-16BE bytes; the value only grows, so widths never
     * shrink.
     */
    private Map<Integer, Integer> columnIndexMaxLength = new HashMap<>();

    /**
     * One unlocked CellStyle per column index, reused so the workbook does not gain a new style
     * for every cell.
     */
    private Map cellStyleMap = new HashMap();


    /**
    *
    *@Description 每个单元格插入完成后执行
    *@Param [writeSheetHolder, writeTableHolder, cell, head, relativeRowIndex, isHead]

    */
    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
    }

    private void contentStyle(Cell cell) {
        if (columnIndexList.contains(cell.getColumnIndex())) {
            if (!cellStyleMap.containsKey(cell.getColumnIndex())) {
                CellStyle cellStyle = cell.getSheet().getWorkbook().createCellStyle();
                // Unlocked cells stay editable when the sheet is protected; other cells keep the
                // default locked state.
                cellStyle.setLocked(false);
                cell.setCellStyle(cellStyle);
                cellStyleMap.put(cell.getColumnIndex(), cellStyle);
            } else {
                cell.setCellStyle((CellStyle) cellStyleMap.get(cell.getColumnIndex()));
            }
        }
        // getStringCellValue throws on non-text cells such as numbers; the catch prints the error
        // and leaves the width unchanged.
        try {
            if (!StrUtil.isBlank(cell.getStringCellValue())) {
                Integer maxLength = columnIndexMaxLength.get(cell.getColumnIndex());
                int currentLength = cell.getStringCellValue().getBytes(StandardCharsets.UTF_16BE).length;
                if (ObjectUtils.isEmpty(maxLength)) {
                    columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                } else {
                    if (maxLength < currentLength) {
                        columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                    }
                }
                //设置宽度
                cell.getSheet().setColumnWidth(cell.getColumnIndex(), Math.min(columnIndexMaxLength.get(cell.getColumnIndex()) * 150, 8000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void headerStyle(Cell cell) {
        // There is no catch here, so headerStyle expects text header cells; a blank header is
        // neither recorded nor measured.
        if (!StrUtil.isBlank(cell.getStringCellValue()) && allowEditCodeList.contains(cell.getStringCellValue())) {
            if (!columnIndexList.contains(cell.getColumnIndex())) {
                columnIndexList.add(cell.getColumnIndex());
            }
        }
        if (!StrUtil.isBlank(cell.getStringCellValue())) {
            Integer maxLength = columnIndexMaxLength.get(cell.getColumnIndex());
            // Uses the same measure as contentStyle, so header and body text share one per-column
            // maximum.
            int currentLength = cell.getStringCellValue().getBytes(StandardCharsets.UTF_16BE).length;
            if (ObjectUtils.isEmpty(maxLength)) {
                columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
            } else {
                if (maxLength < currentLength) {
                    columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                }
            }
            //设置宽度
            cell.getSheet().setColumnWidth(cell.getColumnIndex(), Math.min(columnIndexMaxLength.get(cell.getColumnIndex()) * 150, 8000));
        }
    }
}
