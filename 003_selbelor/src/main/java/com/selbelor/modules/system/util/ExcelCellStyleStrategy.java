/*
 * Styles a template sheet written by EasyExcel from a list of ExcelDetail column definitions.
 * initCellStyle builds a shared plain 11-point style and a red 11-point style once per workbook,
 * and empties the format cache. The head and content callbacks then choose among those styles for
 * each cell. Header rows after the first are coloured by whether their text marks the column as
 * optional. Content cells get a cell type and, when a data format is set, a cached formatted
 * style.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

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

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelCellStyleStrategy extends AbstractCellStyleStrategy {

    /**
     * Read by position: entry i describes zero-based column i, so the list order must match the
     * order of the written columns.
     */
    private List<ExcelDetail> detailList;
	/**
	 * 默认字体
	 */
	protected CellStyle commonCellStyle;

	/**
	 * 必填项红字
	 */
	protected CellStyle redCellStyle;

	/**
	 * 按数据格式缓存的内容样式
	 */
	private Map<String, CellStyle> formatCellStyles;


    public ExcelCellStyleStrategy(List<ExcelDetail> detailList){
        this.detailList = detailList;
    }

	@Override
	protected void initCellStyle(Workbook workbook) {
		WriteCellStyle writeCellStyle = new WriteCellStyle();
		WriteFont headWriteFont = new WriteFont();
		headWriteFont.setFontHeightInPoints((short) 11);
		writeCellStyle.setWriteFont(headWriteFont);
		commonCellStyle = StyleUtil.buildHeadCellStyle(workbook, writeCellStyle);

		WriteCellStyle redWriteCellStyle = new WriteCellStyle();
		WriteFont redWriteFont = new WriteFont();
		redWriteFont.setFontHeightInPoints((short) 11);
		redWriteFont.setColor(IndexedColors.RED.getIndex());
		redWriteCellStyle.setWriteFont(redWriteFont);
		redCellStyle = StyleUtil.buildHeadCellStyle(workbook, redWriteCellStyle);
		// Created here rather than at declaration, so each workbook starts with an empty cache,
		// because a cell style is tied to the workbook that created it.
		formatCellStyles = new HashMap<>();
	}

	@Override
    protected void setHeadCellStyle(Cell cell, Head head, Integer relativeRowIndex) {

        // Head row 0 always gets the plain style. From row 1 on, any text that does not contain
        // 非必填 is treated as required and shown in red.
        if(relativeRowIndex > 0) {
			if (cell.getStringCellValue().contains("非必填")) {
				cell.setCellStyle(commonCellStyle);
			} else {
				cell.setCellStyle(redCellStyle);
			}

			// Width follows the header text at 600 units per character. A five-character header
			// gets 3000, about eleven characters wide in 1/256-character units.
			cell.getSheet().setColumnWidth(head.getColumnIndex() , cell.getStringCellValue().length() * 600);
		} else {
			cell.setCellStyle(commonCellStyle);
		}
    }

    @Override
    protected void setContentCellStyle(Cell cell, Head head, Integer relativeRowIndex) {
    	cell.setCellStyle(commonCellStyle);
    	ExcelDetail detail = detailList.get(head.getColumnIndex());
        // DATE columns are typed as text, like STRING. Any other data type keeps whatever type the
        // cell already has.
        if(ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())) {
			cell.setCellType(CellType.STRING);
    	}else if(ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
			cell.setCellType(CellType.NUMERIC);
    	}else if(ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
			cell.setCellType(CellType.STRING);
		}
		if(StrUtil.isNotBlank(detail.getDataFormat())) {
			CellStyle formatStyle = formatCellStyles.get(detail.getDataFormat());
			// One style is made per distinct format string per workbook, so repeated cells share
			// it instead of adding a new style for each cell.
			if (formatStyle == null) {
				Workbook workbook = cell.getSheet().getWorkbook();
				formatStyle = workbook.createCellStyle();
				formatStyle.cloneStyleFrom(commonCellStyle);
				DataFormat format = workbook.createDataFormat();
				formatStyle.setDataFormat(format.getFormat(detail.getDataFormat()));
				formatCellStyles.put(detail.getDataFormat(), formatStyle);
			}
			cell.setCellStyle(formatStyle);
		}
	}
}
