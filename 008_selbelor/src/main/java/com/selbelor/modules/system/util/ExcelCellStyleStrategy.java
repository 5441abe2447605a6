/*
 * Styles EasyExcel output for an import template whose columns are described, in order, by a list
 * of ExcelDetail entries; a column's index selects its entry. initCellStyle must run first on each
 * workbook: it builds the shared common and red styles, stores the workbook that contentCellStyle
 * reads, and empties the per-column format cache. Header cells are colored and widened from their
 * own text. Body cells get a cell type and an optional data format from their column's detail. A
 * separate static strategy covers plain templates that have no detail list.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.util.StyleUtil;
import com.alibaba.excel.write.handler.WriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.AbstractVerticalCellStyleStrategy;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * excel线上模板打印样式格式处理类
 */
public class ExcelCellStyleStrategy extends AbstractVerticalCellStyleStrategy {
    /**
     * Built once in the static block and shared, with no link to any detail list: header cells are
     * bold 11-point, wrapped and locked, with thin bottom, left and right borders on a white fill;
     * body cells get data format 49.
     */
    public static WriteHandler TEMPLATE_WRITE_HANDLER;
    /**
     * Read by column index, so it must hold one entry per written column, in column order; a
     * shorter list throws IndexOutOfBoundsException.
     */
    private List<ExcelDetail> detailList;

    static {
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints((short) 11);
        headWriteFont.setBold(true);
        headWriteCellStyle.setWriteFont(headWriteFont);
        headWriteCellStyle.setBorderBottom(BorderStyle.THIN);
        headWriteCellStyle.setBorderLeft(BorderStyle.THIN);
        headWriteCellStyle.setBorderRight(BorderStyle.THIN);
        headWriteCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        headWriteCellStyle.setWrapped(true);
        headWriteCellStyle.setLocked(true);


        WriteCellStyle bodyWriteCellStyle = new WriteCellStyle();
        bodyWriteCellStyle.setDataFormat((short) 49);
        TEMPLATE_WRITE_HANDLER = new HorizontalCellStyleStrategy(headWriteCellStyle, bodyWriteCellStyle);
    }

    public ExcelCellStyleStrategy(List<ExcelDetail> detailList) {
        this.detailList = detailList;
    }

    protected CellStyle commonCellStyle;
    protected CellStyle redCellStyle;
    protected Workbook workbook;
    /**
     * Holds one cloned style per column index that has a dataFormat, so all cells of that column
     * share one style; it is emptied for each new workbook.
     */
    private final Map<Integer, CellStyle> formatCellStyles = new HashMap<>();

    @Override
    protected void initCellStyle(Workbook workbook) {
        this.workbook = workbook;
        formatCellStyles.clear();
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints((short) 11);
        writeCellStyle.setWriteFont(headWriteFont);
        commonCellStyle = StyleUtil.buildHeadCellStyle(workbook, writeCellStyle);

        WriteCellStyle redWriteCellStyle = new WriteCellStyle();
        WriteFont redWriteFont = new WriteFont();
        redWriteFont.setFontHeightInPoints((short) 11);
        // Uses the same 11-point font as the common style and differs only in font color index 10.
        redWriteFont.setColor((short) 10);
        redWriteCellStyle.setWriteFont(redWriteFont);
        redCellStyle = StyleUtil.buildHeadCellStyle(workbook, redWriteCellStyle);

        WriteCellStyle writeCellStyle1 = new WriteCellStyle();
        DataFormat dataFormat = this.workbook.createDataFormat();
        writeCellStyle1.setDataFormat(dataFormat.getFormat("@"));
        StyleUtil.buildContentCellStyle(workbook, writeCellStyle1);
    }

    @Override
    protected void setHeadCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // This branch covers rows after the first header row. Text containing the optional marker
        // keeps the common style and all other text turns red. The width is 600 units per
        // character, so a 5-character title gets 3000.
        if (relativeRowIndex > 0) {
            if(cell.getStringCellValue().contains("非必填")){
                cell.setCellStyle(commonCellStyle);
            }else{
                cell.setCellStyle(redCellStyle);
            }
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 600);
        } else if (relativeRowIndex == 0 && cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_NSyRtH_5be59584","错误结果记录"))) {
            cell.setCellStyle(redCellStyle);
            // This changes the shared redCellStyle, so every cell that uses it wraps text from
            // here on.
            cell.getCellStyle().setWrapText(true);
            // The width is 1000 units per character, so a 6-character title gets 6000.
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 1000);
        } else if (cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_GvzE_2a38a70d","处理状态"))) {
            cell.setCellStyle(redCellStyle);
        } else {
            cell.setCellStyle(commonCellStyle);
        }


    }

    @Override
    protected void setContentCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // The common style stays unless the column has a dataFormat. Date columns are forced to
        // string type, the same as STRING columns, and other data types keep their cell type.
        cell.setCellStyle(commonCellStyle);
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.NUMERIC);
        } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        }
        if (StrUtil.isNotBlank(detail.getDataFormat())) {
            // computeIfAbsent builds the style only on the column's first cell; for example,
            // column 2 with format "0.00" creates one style that all its rows reuse.
            cell.setCellStyle(formatCellStyles.computeIfAbsent(head.getColumnIndex(), i -> {
                Workbook wb = cell.getSheet().getWorkbook();
                CellStyle style = wb.createCellStyle();
                style.cloneStyleFrom(commonCellStyle);
                DataFormat format = wb.createDataFormat();
                style.setDataFormat(format.getFormat(detail.getDataFormat()));
                return style;
            }));
        }
    }

    @Override
    protected WriteCellStyle headCellStyle(Head head) {
        // All header styling happens in setHeadCellStyle, so an empty style is returned here.
        return new WriteCellStyle();
    }

    @Override
    protected WriteCellStyle contentCellStyle(Head head) {
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        // This reads the workbook field that initCellStyle sets, so it must not run before that
        // method. STRING and NUMBER columns get the "@" format and other types get an empty style.
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType()) || ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            DataFormat dataFormat=workbook.createDataFormat();
            writeCellStyle.setDataFormat(dataFormat.getFormat("@"));
        }
        return writeCellStyle;
    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell,
                                Head head, Integer relativeRowIndex, Boolean isHead) {
        // Every created cell, header or body, starts with a fresh style that carries the "@"
        // format.
        Workbook workbook = writeSheetHolder.getSheet().getWorkbook();
        CellStyle cellStyle = workbook.createCellStyle();
        DataFormat dataFormat=workbook.createDataFormat();
        cellStyle.setDataFormat(dataFormat.getFormat("@"));
        cell.setCellStyle(cellStyle);
    }

}
