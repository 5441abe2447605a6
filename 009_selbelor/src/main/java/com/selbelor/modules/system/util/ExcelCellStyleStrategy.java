/*
 * Sets the cell styles of an Excel template written by EasyExcel. Head cells get an 11-point font:
 * the first head row is plain, and later head rows are red unless their text contains "非必填".
 * Content cells take their cell type and optional data format from the ExcelDetail at the same
 * column index. initCellStyle builds the two shared styles that both styling methods read, so it
 * has to run before them. Styles that carry a data format are made once for each distinct format
 * string and then reused.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.util.StyleUtil;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.AbstractCellStyleStrategy;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 设置Excel模板提示标题单元格公共样式
 */
public class ExcelCellStyleStrategy extends AbstractCellStyleStrategy {

    /**
     * Indexed by head column index, so it needs an entry for every content column, or the lookup
     * in setContentCellStyle throws IndexOutOfBoundsException.
     */
    private List<ExcelDetail> detailList;

    /**
     * 提示 普通说明
     */
    protected CellStyle commonCellStyle;

    /**
     * 提示 需要注意
     */
    protected CellStyle redCellStyle;

    /**
     * 按数据格式缓存的内容单元格样式
     */
    private Map<String, CellStyle> formatCellStyleMap = new HashMap<>();

    public ExcelCellStyleStrategy(List<ExcelDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * 初始化
     */
    @Override
    protected void initCellStyle(Workbook workbook) {
        WriteCellStyle writeCellStyle;
        // Cached styles belong to the workbook they were created in, so the cache is emptied
        // whenever a new workbook is initialised.
        formatCellStyleMap.clear();

        //  普通说明
        writeCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints((short) 11);
        //  设置字体大小
        writeCellStyle.setWriteFont(headWriteFont);
        commonCellStyle = StyleUtil.buildHeadCellStyle(workbook, writeCellStyle);

        //  红色字体
        WriteCellStyle redWriteCellStyle = new WriteCellStyle();
        WriteFont redWriteFont = new WriteFont();
        redWriteFont.setFontHeightInPoints((short) 11);
        //  设置自定义颜色
        redWriteFont.setColor(HSSFFont.COLOR_RED);
        redWriteCellStyle.setWriteFont(redWriteFont);
        // Same font size as the common style; only the red colour differs.
        redCellStyle = StyleUtil.buildHeadCellStyle(workbook, redWriteCellStyle);
    }

    @Override
    protected void setHeadCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // Row 0 always uses the common style. Later rows are coloured by whether they are
        // required, and the column width becomes text length times 600 (in 1/256 of a character),
        // so 10 characters give 6000. POI rejects widths over 65280, which means a header longer
        // than 108 characters throws.
        if (relativeRowIndex > 0) {
            // 非必填表头单元格样式
            if (cell.getStringCellValue().contains("非必填")) {
                cell.setCellStyle(commonCellStyle);
            } else {
                cell.setCellStyle(redCellStyle);
            }
            //  设置单元格宽度为字符宽度
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 600);
        } else {
            cell.setCellStyle(commonCellStyle);

        }
    }

    @Override
    protected void setContentCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // Content cells start from the common style; a column with a data format gets its own
        // copy of that style carrying the format.
        cell.setCellStyle(commonCellStyle);
        // Cell type follows the detail's data type. DATE is written as a string, and an
        // unrecognised type leaves the cell type as it is.
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.NUMERIC);
        } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        }
        // Keyed by the format string, so two columns that both use "yyyy-MM-dd" share one style.
        // The workbook then holds one extra style per distinct format rather than one per cell.
        if (StringUtils.isNotBlank(detail.getDataFormat())) {
            CellStyle formatCellStyle = formatCellStyleMap.get(detail.getDataFormat());
            if (formatCellStyle == null) {
                DataFormat format = cell.getSheet().getWorkbook().createDataFormat();
                formatCellStyle = cell.getSheet().getWorkbook().createCellStyle();
                // Cloning keeps the common style's font, so a formatted cell looks like the other
                // content cells apart from its format.
                formatCellStyle.cloneStyleFrom(commonCellStyle);
                formatCellStyle.setDataFormat(format.getFormat(detail.getDataFormat()));
                formatCellStyleMap.put(detail.getDataFormat(), formatCellStyle);
            }
            cell.setCellStyle(formatCellStyle);
        }
    }
}
