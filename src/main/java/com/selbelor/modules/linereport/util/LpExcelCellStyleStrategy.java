/*
 * Styles an EasyExcel export whose column typing comes from ExcelDetail entries, one per column
 * index. For each written cell, afterCellDispose rebuilds the shared styles whenever the workbook
 * changes, then lets the parent send head cells to setHeadCellStyle and body cells to
 * setContentCellStyle. Head cells get plain or red text depending on their wording, plus a column
 * width from their length. Body cells get the plain style, a cell type from the column's data type
 * and, when the column names a format, a per-format style cached in formatCellStyles.
 * TEMPLATE_WRITE_HANDLER is a separate static head and body style pair.
 */
package com.selbelor.modules.linereport.util;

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
import com.selbelor.modules.system.util.ExcelStyleUtil;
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
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

public class LpExcelCellStyleStrategy extends AbstractCellStyleStrategy {
    /**
     * Read by column index in setContentCellStyle and contentCellStyle, so it needs an entry for
     * every written column; a shorter list throws IndexOutOfBoundsException.
     */
    private List<ExcelDetail> detailList;

    protected CellStyle commonCellStyle;
    protected CellStyle redCellStyle;

    /**
     * Keyed by format string and cleared in initCellStyle, because a CellStyle belongs to one
     * workbook and cannot be used in another.
     */
    private Map<String, CellStyle> formatCellStyles = new HashMap<>();

    /**
     * The workbook the current styles were built for, compared by identity to detect a new export.
     */
    protected Workbook workbook;

    /**
     * Built once by the static block below and shared by every caller; it makes heads bold,
     * bordered, wrapped and locked, makes bodies text, and never reads detailList.
     */
    public static WriteHandler TEMPLATE_WRITE_HANDLER;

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
        //需要锁定更改权限不许修改的在此配置
        headWriteCellStyle.setLocked(true);

        WriteCellStyle bodyWriteCellStyle = new WriteCellStyle();
        // 表的数据格式设置成文本格式(49该文本)
        bodyWriteCellStyle.setDataFormatData(ExcelStyleUtil.textFormat());
        TEMPLATE_WRITE_HANDLER = new HorizontalCellStyleStrategy(headWriteCellStyle, bodyWriteCellStyle);
    }

    public LpExcelCellStyleStrategy(List<ExcelDetail> detailList) {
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
        // The first cell of each new workbook rebuilds the styles, and later cells of the same
        // workbook reuse them.
        if (this.workbook != contextWorkbook) {
            initCellStyle(contextWorkbook);
        }
        super.afterCellDispose(context);
        context.setIgnoreFillStyle(Boolean.TRUE);
    }

    /**
     * 初始化样式
     *
     * @param workbook
     */
    protected void initCellStyle(Workbook workbook) {
        this.workbook = workbook;
        formatCellStyles.clear();
        //初始化单元格通用样式
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints((short) 11);
        writeCellStyle.setWriteFont(headWriteFont);
        commonCellStyle = ExcelStyleUtil.buildHeadCellStyle(workbook, writeCellStyle);

        //红字
        WriteCellStyle redWriteCellStyle = new WriteCellStyle();
        WriteFont redWriteFont = new WriteFont();
        redWriteFont.setFontHeightInPoints((short) 11);
        redWriteFont.setColor(Font.COLOR_RED);
        redWriteCellStyle.setWriteFont(redWriteFont);
        redCellStyle = ExcelStyleUtil.buildHeadCellStyle(workbook, redWriteCellStyle);


        WriteCellStyle writeCellStyle1 = new WriteCellStyle();
        //设置单元格为文本格式，防止前导零被去掉
        DataFormat dataFormat1 = this.workbook.createDataFormat();
        writeCellStyle1.setDataFormatData(ExcelStyleUtil.dataFormat(dataFormat1.getFormat("@")));
        ExcelStyleUtil.buildContentCellStyle(workbook, writeCellStyle1);

    }

    /**
     * Left empty because styling needs the cell's written text, so it happens in afterCellDispose
     * instead.
     */
    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {

    }

    /**
     * 设置头单元格样式
     *
     * @param cell
     * @param head
     * @param relativeRowIndex
     */
    @Override
    protected void setHeadCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        // Head rows below the first row: text containing 非必填 gets the plain style, and any other
        // text gets the red one.
        if (relativeRowIndex > 0) {
            if (cell.getStringCellValue().contains("非必填")) {
                cell.setCellStyle(commonCellStyle);
            } else {
                //设置红色字体
                cell.setCellStyle(redCellStyle);
            }
            // The width is 600 units per character of head text, so a 5-character head gives 3000,
            // about 11.7 character widths at 256 units each.
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 600);
        } else {
            // In the first head row, only the texts I18nUtil returns for the two keys turn red,
            // and every other heading stays plain. A negative relativeRowIndex also reaches this
            // branch but fails the first check.
            if (relativeRowIndex == 0 && cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_NSyRtH_5be59584","错误结果记录"))) {
                cell.setCellStyle(redCellStyle);
                // This changes the shared redCellStyle, so from here on every red cell of the
                // workbook wraps its text.
                cell.getCellStyle().setWrapText(true);
                // 1000 units per character, so a 6-character title gives 6000.
                cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 1000);
                return;
            } else if (cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_GvzE_2a38a70d","处理状态"))){
                cell.setCellStyle(redCellStyle);
                return;
            }
            cell.setCellStyle(commonCellStyle);
        }
    }

    /**
     * 设置内容单元格样式
     *
     * @param cell
     * @param head
     * @param relativeRowIndex
     */
    @Override
    protected void setContentCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
        cell.setCellStyle(commonCellStyle);
        // Details are matched to columns only by position, so the detail order must follow the
        // sheet's column order.
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        //设置单元格类型
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.NUMERIC);
        } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
            cell.setCellType(CellType.STRING);
        }
        //检测一下该单元格有没有设置单元格格式
        if (StrUtil.isNotBlank(detail.getDataFormat())) {
            Workbook cellWorkbook = cell.getSheet().getWorkbook();
            CellStyle formatStyle = formatCellStyles.computeIfAbsent(detail.getDataFormat(), format -> {
                CellStyle style = cellWorkbook.createCellStyle();
                style.cloneStyleFrom(commonCellStyle);
                style.setDataFormat(cellWorkbook.createDataFormat().getFormat(format));
                return style;
            });
            cell.setCellStyle(formatStyle);
        }
    }

    /**
     * 设置头单元格样式钩子函数
     *
     * @param head
     * @return
     */
    protected WriteCellStyle headCellStyle(Head head) {
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        return writeCellStyle;
    }

    /**
     * 设置普通内容单元格钩子函数
     *
     * @param head 表头信息
     * @return
     */
    protected WriteCellStyle contentCellStyle(Head head) {
        WriteCellStyle writeCellStyle = new WriteCellStyle();
        // This method reads this.workbook, so initCellStyle must have run first. STRING and NUMBER
        // columns get the text format @, while DATE columns and any other type get no format.
        ExcelDetail detail = detailList.get(head.getColumnIndex());
        //非日期类的设置为文本格式
        if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())
                || ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
            //设置单元格为文本格式，防止前导零被去掉
            DataFormat dataFormat1 = this.workbook.createDataFormat();
            writeCellStyle.setDataFormatData(ExcelStyleUtil.dataFormat(dataFormat1.getFormat("@")));
        }

        return writeCellStyle;
    }
}
