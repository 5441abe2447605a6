/*
 * Adds whole-number input checks to chosen columns of an EasyExcel sheet. When a head cell has
 * been written, afterCellDispose passes it to headerStyle, which records the column index if the
 * head text is exactly one of the codes in allowEditCodeList. For each later-created cell in a
 * recorded column, afterCellCreate then adds a data validation that accepts only integers of 0 or
 * more. Both lists are instance fields, so the recorded columns last for as long as the handler
 * instance does.
 */
package com.selbelor.modules.linereport.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.metadata.data.WriteCellData;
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

public class QuoteTemplateCellWriteHandler implements CellWriteHandler {
    /**
     * Filled only from head cells; headerStyle checks the list before adding, so each column
     * appears at most once.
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
        // A cell created before the head cell of its column was disposed gets no validation,
        // because its index is not yet in the list.
        if (columnIndexList.contains(cell.getColumnIndex())) {
            DataValidationHelper helper = cell.getSheet().getDataValidationHelper();
            // The null second formula leaves a single bound, so the rule is simply greater than or
            // equal to 0.
            DataValidationConstraint constraint = helper.createNumericConstraint(DataValidationConstraint.ValidationType.INTEGER, DataValidationConstraint.OperatorType.GREATER_OR_EQUAL, "0", null);
            //设置数据有效性加载哪个单元格上，四个参数分别是：起始行、终止行、起始列、终止列
            CellRangeAddressList regions = new CellRangeAddressList(2, 20000, cell.getColumnIndex(), cell.getColumnIndex());
            // Zero-based rows 2 to 20000 are sheet rows 3 to 20001 of this one column.
            DataValidation dataValidation = helper.createValidation(constraint, regions);
            //校验不是数值类型的时候进行提示
            dataValidation.setSuppressDropDownArrow(true);
            // STOP rejects the entry outright instead of only warning.
            dataValidation.setErrorStyle(DataValidation.ErrorStyle.STOP);
            dataValidation.createErrorBox("有错误", "只能填整数");
            // 如果单元格设置数字，如果不是数字弹窗提示
            dataValidation.setShowErrorBox(true);
            cell.getSheet().addValidationData(dataValidation);
        }
    }

    /**
     * 仅针对表头数据，记录需要校验的指定列
     *
     * @param cell
     */
    private void headerStyle(Cell cell) {

        // getStringCellValue needs a text or blank cell, so a head cell holding a number would
        // throw here.
        if (!StrUtil.isBlank(cell.getStringCellValue())) {
            //记录指定列的索引
            if (allowEditCodeList.contains(cell.getStringCellValue()) && !columnIndexList.contains(cell.getColumnIndex())) {
                columnIndexList.add(cell.getColumnIndex());
            }
        }
    }


    @Override
    public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // 仅处理表头单元格
        if (isHead) {
            headerStyle(cell);
        }
    }


}
