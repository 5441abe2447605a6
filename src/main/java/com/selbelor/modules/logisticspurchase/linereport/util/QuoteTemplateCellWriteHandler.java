/*
 * Attaches Excel data validation to chosen columns as EasyExcel creates cells. For each created
 * cell, header or body, whose column index is in columnIndexList, it builds a constraint accepting
 * only whole numbers of 0 or more. The constraint is applied to rows 2 through 20000 of that
 * column, with an error box that stops bad entries.
 */
package com.selbelor.modules.logisticspurchase.linereport.util;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddressList;

/**
 * 重写单元格写入处理器
 */
public class QuoteTemplateCellWriteHandler implements CellWriteHandler {


    /**
     * Column indexes that receive the integer validation; cells in any other column get none.
     */
    private List<Integer> columnIndexList = new ArrayList<>();

    private List<String> allowEditCodeList = new ArrayList<String>() {
        private static final long serialVersionUID = -5104945551816364971L;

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

    @Override
    public void beforeCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row, Head head, Integer columnIndex, Integer relativeRowIndex, Boolean isHead) {

    }

    @Override
    public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // Runs for every created cell, so a listed column goes through this block once per cell
        // written in it.
        if (columnIndexList.contains(cell.getColumnIndex())) {
            DataValidationHelper helper = cell.getSheet().getDataValidationHelper();
            //限制为不小于0的整数
            DataValidationConstraint numericConstraint = helper.createNumericConstraint(DataValidationConstraint.ValidationType.INTEGER, DataValidationConstraint.OperatorType.GREATER_OR_EQUAL, "0", null);
            //设置区域 (firstRow, lastRow, firstCol, lastCol)
            CellRangeAddressList addList = new CellRangeAddressList(2, 20000, cell.getColumnIndex(), cell.getColumnIndex());
            // Rows are 0-based, so 2 to 20000 covers spreadsheet rows 3 to 20001 and leaves the
            // first two rows unchecked.
            DataValidation validation = helper.createValidation(numericConstraint, addList);
            validation.setSuppressDropDownArrow(true);
            // STOP rejects the entry outright instead of only warning.
            validation.setErrorStyle(DataValidation.ErrorStyle.STOP);
            validation.createErrorBox("有错误", "只能填整数");
            // Without this flag the error box text set above would not be shown.
            validation.setShowErrorBox(true);
            // Registered on the sheet, so the rule covers the whole range, including rows not yet
            // written.
            cell.getSheet().addValidationData(validation);
        }
    }
}
