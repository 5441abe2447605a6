/*
 * Extends EasyExcel's longest-match column width strategy to unlock the editable price and date
 * columns of a quote template and to set column widths itself. After the parent handles a cell,
 * afterCellDispose sends head cells to headerStyle, which records columns whose head text is in
 * allowEditCodeList and widens by head length. Body cells go to contentStyle, which gives recorded
 * columns an unlocked style and widens by content length. Heads must be disposed before body cells
 * for the unlocking to apply, and for non-blank cells the width set here overwrites the parent's.
 */
package com.selbelor.modules.linereport.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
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
 * 报价模板样式处理：指定列解锁可编辑，并按内容自适应列宽
 */
public class QuoteTemplateStyleWriteHandler extends LongestMatchColumnWidthStyleStrategy {
    //需要特殊处理的列，设置为可编辑
    private List<Integer> columnIndexList = new ArrayList<>();
    /**
     * Matched against the exact head text; a head with any other text leaves its column locked.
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
    //每列最大的字节长度
    private Map<Integer, Integer> columnIndexMaxLength = new HashMap<>();
    //单元格样式
    private Map cellStyleMap = new HashMap();

    /**
     * Left empty so nothing happens at creation time; the parent's width work and this class's
     * styling both run in afterCellDispose.
     */
    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        //isHead 是 True 的话，那么就是头。否则就是写数据
    }

    /**
     * 内容数据样式控制，目前仅针对指定列
     *
     * @param cell
     */
    private void contentStyle(Cell cell) {
        //将指定列设置为可编辑
        if (columnIndexList.contains(cell.getColumnIndex())) {
            // One unlocked style per column, created on the column's first content cell and reused
            // after that. It is a fresh default style, so it replaces whatever font or format the
            // cell had.
            if (!cellStyleMap.containsKey(cell.getColumnIndex())) {
                CellStyle cellStyle = cell.getSheet().getWorkbook().createCellStyle();
                cellStyle.setLocked(false);
                cell.setCellStyle(cellStyle);
                cellStyleMap.put(cell.getColumnIndex(), cellStyle);
            } else {
                cell.setCellStyle((CellStyle) cellStyleMap.get(cell.getColumnIndex()));
            }
        }
        //计算内容数据长度，并设置最大列宽
        try {
            if (!StrUtil.isBlank(cell.getStringCellValue())) {
                Integer maxLength = columnIndexMaxLength.get(cell.getColumnIndex());
                // UTF-16BE gives 2 bytes per character (4 outside the Basic Multilingual Plane),
                // so 12 characters count as 24, and 24 times 250 gives 6000 units, about 23
                // character widths.
                int currentLength = cell.getStringCellValue().getBytes(StandardCharsets.UTF_16BE).length;
                //若尚无记录，则以当前长度为初始值
                if (ObjectUtils.isEmpty(maxLength)) {
                    columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                } else {
                    //取较大的长度
                    if (maxLength < currentLength) {
                        columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                    }
                }
                //最大值设置(达到自适应列宽效果)，单位是字节
                cell.getSheet().setColumnWidth(cell.getColumnIndex(), (columnIndexMaxLength.get(cell.getColumnIndex())) * 250);
            }
        } catch (Exception exception) {
            // This also catches getStringCellValue failing on numeric cells and POI refusing
            // widths above 255 characters, which a length of 262 bytes or more reaches. The
            // unlocked style stays applied, but the width is not updated.
            exception.printStackTrace();
        }
    }


    /**
     * 仅针对表头数据，记录可编辑列并计算列宽
     *
     * @param cell
     */
    private void headerStyle(Cell cell) {
        //记录需要设置为可编辑的指定列
        if (!StrUtil.isBlank(cell.getStringCellValue())) {
            if (allowEditCodeList.contains(cell.getStringCellValue()) && !columnIndexList.contains(cell.getColumnIndex())) {
                columnIndexList.add(cell.getColumnIndex());
            }
        }
        //计算头部字符长度，并设置最大列宽
        if (!StrUtil.isBlank(cell.getStringCellValue())) {
            Integer maxLength = columnIndexMaxLength.get(cell.getColumnIndex());
            // Heads and contents share columnIndexMaxLength, so each column ends up as wide as its
            // longest head or value. This path has no catch, so an over-long head throws.
            int currentLength = cell.getStringCellValue().getBytes(StandardCharsets.UTF_16BE).length;
            //若尚无记录，则以当前长度为初始值
            if (ObjectUtils.isEmpty(maxLength)) {
                columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
            } else {
                //取较大的长度
                if (maxLength < currentLength) {
                    columnIndexMaxLength.put(cell.getColumnIndex(), currentLength);
                }
            }
            //最大值设置(达到自适应列宽效果)，单位是字节
            cell.getSheet().setColumnWidth(cell.getColumnIndex(), (columnIndexMaxLength.get(cell.getColumnIndex())) * 250);
        }
    }


    @Override
    public void afterCellDispose(CellWriteHandlerContext context) {
        super.afterCellDispose(context);
        Cell cell = context.getCell();
        //表头与内容分别处理
        if (Boolean.TRUE.equals(context.getHead())) {
            headerStyle(cell);
        } else {
            contentStyle(cell);
        }
    }
}
