/*
 * Styles a quote template written by EasyExcel, where every body cell is kept as text. For each
 * written cell, afterCellDispose rebuilds the shared plain and red styles when the workbook
 * changes, then lets the parent send head cells to setHeadCellStyle and body cells to
 * setContentCellStyle. Head cells are coloured by their wording and widen their column by text
 * length, while body cells all take the plain style as strings. TEMPLATE_WRITE_HANDLER is a
 * separate static head and body style pair built when the class loads.
 */
package com.selbelor.modules.linereport.util;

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

import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

public class QuoteTemplateExcelCellStyleStrategy extends AbstractCellStyleStrategy {
    private List<List<String>> detailList;

    protected CellStyle commonCellStyle;
    protected CellStyle redCellStyle;

    protected Workbook workbook;

    /**
     * Built once by the static block below and shared by every caller; it makes heads bold,
     * bordered, wrapped and locked, and bodies text-formatted.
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

    public QuoteTemplateExcelCellStyleStrategy(List<List<String>> detailList) {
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
        // Identity comparison, so the styles are built on the first cell of each new workbook and
        // reused for its later cells.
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
        // Both styles are created in the given workbook and must not be applied to cells of
        // another one.
        this.workbook = workbook;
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
     * Left empty because styling reads the written text, so it is done in afterCellDispose.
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
        // Head rows below the first row: text containing 非必填 stays plain, and any other text turns
        // red.
        if (relativeRowIndex > 0) {
            if (cell.getStringCellValue().contains("非必填")) {
                cell.setCellStyle(commonCellStyle);
            } else {
                //设置红色字体
                cell.setCellStyle(redCellStyle);
            }
            // 600 units per character, so an 8-character head gives 4800, about 18.75 character
            // widths at 256 units each.
            cell.getSheet().setColumnWidth(head.getColumnIndex(), cell.getStringCellValue().length() * 600);
        } else {
            // In the first head row, only texts containing what I18nUtil returns for the two keys
            // turn red; a negative relativeRowIndex also comes here but fails the first test.
            if (relativeRowIndex == 0 && cell.getStringCellValue().contains(I18nUtil.translate("i18n_alert_NSyRtH_5be59584","错误结果记录"))) {
                cell.setCellStyle(redCellStyle);
                // redCellStyle is shared, so this turns on wrapping for every red cell of the
                // workbook.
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
        // Every body cell gets the same plain style and string type whatever its column, with no
        // per-column format.
        cell.setCellStyle(commonCellStyle);
        cell.setCellType(CellType.STRING);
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
        //设置单元格为文本格式，防止前导零被去掉
        DataFormat dataFormat1 = this.workbook.createDataFormat();
        writeCellStyle.setDataFormatData(ExcelStyleUtil.dataFormat(dataFormat1.getFormat("@")));
        return writeCellStyle;
    }
}
