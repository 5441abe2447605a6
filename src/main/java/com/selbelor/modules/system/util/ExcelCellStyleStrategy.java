/*
 * Styles cells that EasyExcel writes, in two ways. TEMPLATE_WRITE_HANDLER is built once at class
 * load, with a bold bordered head style and a text-format body style. An instance is built from an
 * ExcelDetail list indexed by column. For each new workbook it builds a common style and a
 * red-font style, colours head cells by their text and sets column widths. It also sets each
 * content cell's type and any number format from its column's detail, caching one style per
 * format. afterCellCreate separately gives cells a text-format style, shared through
 * ExcelDictWriteHandler.CellStyleContext.STYLE.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.WriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.alibaba.excel.write.style.AbstractCellStyleStrategy;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.common.Duplicatable;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelCellStyleStrategy extends AbstractCellStyleStrategy {
    /**
     * Assigned once in the static block below and shared by every caller.
     */
    public static WriteHandler TEMPLATE_WRITE_HANDLER = null;

    static {
        //设置表头样式
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints(( short ) 11);
        headWriteFont.setBold(true);
        headWriteCellStyle.setWriteFont(headWriteFont);

        headWriteCellStyle.setBorderBottom(BorderStyle.THIN);
        headWriteCellStyle.setBorderLeft(BorderStyle.THIN);
        headWriteCellStyle.setBorderRight(BorderStyle.THIN);
        headWriteCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        headWriteCellStyle.setWrapped(true);
        // The locked flag only takes effect when the sheet is protected.
        headWriteCellStyle.setLocked(true);

        //设置内容样式
        WriteCellStyle bodyWriteCellStyle = new WriteCellStyle();
        bodyWriteCellStyle.setDataFormatData(ExcelStyleUtil.textFormat());


        //设置表单样式
        TEMPLATE_WRITE_HANDLER = new HorizontalCellStyleStrategy(headWriteCellStyle, bodyWriteCellStyle);
    }

    /**
     * Looked up by each cell's column index, so it needs one entry per written column; a shorter
     * list makes get throw IndexOutOfBoundsException.
     */
    private List<ExcelDetail> detailList;
    protected CellStyle commonCellStyle;
    protected CellStyle redCellStyle;
    protected Workbook workbook;
    /**
     * One style per format string. It is cleared in initCellStyle because a CellStyle belongs to
     * the workbook that created it.
     */
    private final Map<String, CellStyle> formatCellStyles = new HashMap<>();


    public ExcelCellStyleStrategy(List<ExcelDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Builds the shared styles once per workbook (EasyExcel 3 has no init hook), lets the parent call
     * setHeadCellStyle / setContentCellStyle, and keeps EasyExcel from replacing the style set here
     * with the one it keeps on the cell data (such as its default head style).
     */
    @Override
    public void afterCellDispose(CellWriteHandlerContext context) {
        Workbook contextWorkbook = context.getWriteWorkbookHolder().getWorkbook();
        // Compared by identity, so an instance reused for another workbook rebuilds its styles
        // instead of applying ones owned by the previous workbook.
        if (this.workbook != contextWorkbook) {
            initCellStyle(contextWorkbook);
        }
        super.afterCellDispose(context);
        context.setIgnoreFillStyle(Boolean.TRUE);
    }

    protected void initCellStyle(Workbook workbook) {
        this.workbook = workbook;
        formatCellStyles.clear();
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints(( short ) 11);
        writeCellStyle.setWriteFont(headWriteFont);
        commonCellStyle = ExcelStyleUtil.buildHeadCellStyle(workbook, writeCellStyle);


        //红色文字字体样式
        WriteCellStyle redWriteCellStyle = new WriteCellStyle();
        WriteFont redWriteFont = new WriteFont();
        redWriteFont.setFontHeightInPoints(( short ) 11);
        // Font colour index 10 is what distinguishes redCellStyle from commonCellStyle; both use
        // 11-point fonts.
        redWriteFont.setColor(( short ) 10);
        redWriteCellStyle.setWriteFont(redWriteFont);
        redCellStyle = ExcelStyleUtil.buildHeadCellStyle(workbook, redWriteCellStyle);

        //文本数据类型
        WriteCellStyle writeCellStyle1 = new WriteCellStyle();
        writeCellStyle1.setDataFormatData(ExcelStyleUtil.dataFormat(HSSFDataFormat.getBuiltinFormat("@")));
        ExcelStyleUtil.buildContentCellStyle(workbook, writeCellStyle1);
    }

    @Override
    protected void setHeadCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // Head rows after the first are coloured by whether their text contains "非必填". Width is
        // 600 units per character, for example 2400 for a four-character title. POI counts width
        // in 1/256 of a character and rejects more than 255 characters, so titles over 108
        // characters throw here.
        if (relativeRowIndex > 0) {
            if (cell.getStringCellValue().contains("非必填")) {
                cell.setCellStyle(commonCellStyle);
            } else {
                cell.setCellStyle(redCellStyle);
            }
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 600);
        } else {
            // The error-result column gets the red style and 1000 units per character, so titles
            // over 65 characters exceed POI's width limit. Wrap is set on the shared redCellStyle
            // itself, so every cell using that style wraps from then on.
            if (relativeRowIndex == 0 && cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_NSyRtH_5be59584", "错误结果记录"))) {
                cell.setCellStyle(redCellStyle);
                cell.getCellStyle().setWrapText(true);
                cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 1000);
                return;
            }
            // Any other first-row title is red only when it contains the translated
            // processing-status text.
            if (cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_GvzE_2a38a70d", "处理状态"))) {
                cell.setCellStyle(redCellStyle);
            } else {
                cell.setCellStyle(commonCellStyle);
            }
        }
    }

    @Override
    protected void setContentCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // The shared commonCellStyle is used unless a data format is set below, which takes a
        // shared style per format so commonCellStyle itself is not altered.
        cell.setCellStyle(commonCellStyle);
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        //按数据类型设置单元格类型
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())) {
            // STRING and DATE columns become string cells and NUMBER columns numeric; any other
            // type keeps the cell's current type.
            cell.setCellType(CellType.STRING);
        } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.NUMERIC);
        } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        }
        // A non-blank data format replaces the common style with the cached style for that format.
        if (StrUtil.isNotBlank(detail.getDataFormat())) {
            cell.setCellStyle(formatCellStyle(detail.getDataFormat()));
        }
    }

    /**
     * Returns the cached style for this format, or builds one by cloning commonCellStyle and
     * adding the format. Caching keeps the workbook's style count from growing with each cell,
     * since workbooks cap how many styles they hold.
     */
    private CellStyle formatCellStyle(String dataFormat) {
        CellStyle style = formatCellStyles.get(dataFormat);
        if (style == null) {
            style = workbook.createCellStyle();
            style.cloneStyleFrom(commonCellStyle);
            DataFormat format = workbook.createDataFormat();
            style.setDataFormat(format.getFormat(dataFormat));
            formatCellStyles.put(dataFormat, style);
        }
        return style;
    }

    /**
     * Supplies an empty style for head cells.
     */
    protected WriteCellStyle headCellStyle(Head head) {
        return new WriteCellStyle();
    }

    /**
     * Gives STRING and NUMBER columns the built-in text format "@". Other types get an empty
     * style.
     */
    protected WriteCellStyle contentCellStyle(Head head) {
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        //字符、数字类型设置为文本格式
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType()) || ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            writeCellStyle.setDataFormatData(ExcelStyleUtil.dataFormat(HSSFDataFormat.getBuiltinFormat("@")));
        }
        return writeCellStyle;
    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // 复用 CellStyleContext 中缓存的文本格式样式，没有时新建并缓存
        Workbook workbook = writeSheetHolder.getSheet().getWorkbook();
        // If the shared holder already has a style that is Duplicatable, the cell gets a copy of
        // it and the method returns without setting a format.
        CellStyle cellStyle1 = ExcelDictWriteHandler.CellStyleContext.STYLE.get();

        CellStyle cellStyle;

        if (null == cellStyle1) {
            cellStyle = workbook.createCellStyle();
        } else {

            if (cellStyle1 instanceof Duplicatable) {
                CellStyle cellStyle2 = ( CellStyle ) ((Duplicatable) cellStyle1).copy();
                cell.setCellStyle(cellStyle2);
                return;
            }
            cellStyle = workbook.createCellStyle();
        }
        // Otherwise a new style with the built-in text format is created and stored in the shared
        // holder, so later cells take a copy of it.
        cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));
        ExcelDictWriteHandler.CellStyleContext.STYLE.set(cellStyle);
        cell.setCellStyle(cellStyle);

    }
}
