/*
 * Adds dropdown validation to an exported sheet for each dictionary-typed column whose dictionary
 * has at least one item. When the sheet is created, that column's items are fetched over RPC and
 * written as value_text strings into a hidden sheet named selectTypeList_N. The same text becomes
 * a workbook name, which is bound as a list constraint on the column. The next free N is handed to
 * ExcelItemExcelServiceImpl.SHEET_NUMBER when a service was given, and the shared CellStyleContext
 * value is cleared afterwards whether or not the setup threw.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;
import com.alibaba.ttl.TransmittableThreadLocal;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.service.impl.ExcelItemExcelServiceImpl;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;

/**
 * 导出 处理字典
 */
@Slf4j
public class ExcelDictWriteHandler implements SheetWriteHandler, CellWriteHandler {
    /**
     * Tenant for dictionary lookups; when it is null or blank, afterSheetCreate uses
     * TenantContext.getTenant() instead.
     */
    private String busAccount;
    private List<ExcelDetail> detailList;

    /**
     * Only checked for null: when present, afterSheetCreate publishes the next free hidden-sheet
     * number.
     */
    private ExcelItemExcelServiceImpl excelItemExcelService;


    public ExcelDictWriteHandler(List<ExcelDetail> detailList) {
        this.detailList = detailList;
        this.busAccount = null;
    }

    public ExcelDictWriteHandler(List<ExcelDetail> detailList, ExcelItemExcelServiceImpl excelItemExcelService) {
        this.detailList = detailList;
        this.excelItemExcelService = excelItemExcelService;
        this.busAccount = null;
    }

    public ExcelDictWriteHandler(List<ExcelDetail> detailList, ExcelItemExcelServiceImpl excelItemExcelService, String busAccount) {
        this.detailList = detailList;
        this.excelItemExcelService = excelItemExcelService;
        this.busAccount = busAccount;
    }

    /**
     * The dictionary lists are read through the base service here, so the RPC service is not kept.
     */
    public ExcelDictWriteHandler(List<ExcelDetail> detailList, InvokeBaseRpcService invokeBaseRpcService,
                                 ExcelItemExcelServiceImpl excelItemExcelService, String busAccount) {
        this(detailList, excelItemExcelService, busAccount);
    }

    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        try {
            Sheet sheet = writeSheetHolder.getSheet();
            DataValidationHelper helper = sheet.getDataValidationHelper();
            // Suffix of the next hidden sheet; it rises only for columns that actually got a list,
            // so two such columns give selectTypeList_1 and selectTypeList_2 and leave hiddenIndex
            // at 3.
            int hiddenIndex = 1;
            for (ExcelDetail detail : detailList) {
                // columnIndex is 1-based in the detail while POI columns are 0-based, so
                // columnIndex 3 targets column index 2, letter C.
                int col = detail.getColumnIndex() - 1;
                List<DictDTO> dictList;
                if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                    // 链接字典获取
                    String tenant = StrUtil.isBlank(busAccount) ? TenantContext.getTenant() : busAccount;
                    // 权限范围字典单独处理
                    if ("permissionScope".equals(detail.getDataFormat())) {
                        // This dictionary ignores the tenant and uses the open business types.
                        dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findOpenbusinessType();
                    } else {
                        dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCodeAndStatus(detail.getDataFormat(), tenant, "1");
                    }
                    // An empty dictionary adds no sheet, name or validation and does not use up a
                    // suffix.
                    if (dictList.size() > 0) {
                        String[] values = new String[dictList.size()];
                        for (int i = 0; i < dictList.size(); i++) {
                            // Each option reads value, underscore, text; for example, value 1 and
                            // text Active give 1_Active.
                            values[i] = dictList.get(i).getValue() + "_" + dictList.get(i).getText();
                        }
                        String hiddenSheet = "selectTypeList_" + hiddenIndex++;
                        generateListSheet(writeWorkbookHolder, hiddenSheet, values, 2, col);
                        // Validation covers 0-based rows 2 to 10000 of this one column, and rows
                        // past that get no dropdown.
                        DataValidation sheetDataValidation = buildSheetDataValidation(helper, hiddenSheet, 2, 10000, col, col);
                        // The numeric suffix is used as the workbook sheet index, which matches
                        // only while the data sheet sits at index 0 and the hidden sheets are
                        // created in this order.
                        writeWorkbookHolder.getWorkbook().setSheetHidden(Integer.parseInt(hiddenSheet.split("_")[1]), true);
                        sheet.addValidationData(sheetDataValidation);
                    }
                }
            }
            if (excelItemExcelService != null) {
                // Stores the first unused suffix, for example 3 after two lists.
                ExcelItemExcelServiceImpl.SHEET_NUMBER.set(hiddenIndex);
            }
        } finally {
            // Runs even when a lookup throws, so a style left in CellStyleContext on this thread
            // does not outlive the sheet setup.
            CellStyleContext.STYLE.remove();
        }
    }


    /**
     * All indexes are 0-based and inclusive; the list source is a workbook name, so the dropdown
     * shows whatever range that name refers to.
     */
    public DataValidation buildSheetDataValidation(DataValidationHelper helper, String sheetName,
                                                   int firstRow, int endRow, int firstCol, int endCol) {
        CellRangeAddressList regions = new CellRangeAddressList(firstRow, endRow, firstCol, endCol);
        DataValidationConstraint formulaListConstraint
                = helper.createFormulaListConstraint(sheetName);
        return helper.createValidation(formulaListConstraint, regions);
    }

    /**
     * 生成字典对应的 sheet
     *
     * @param holder
     * @param sheetName sheet 名称
     * @param typeList  列表
     * @param row       起始行
     * @param cell      起始列
     */
    public void generateListSheet(WriteWorkbookHolder holder, String sheetName, String[] typeList, int row, int cell) {
        Workbook wb = holder.getWorkbook();
        // The sheet and the name are reused when they already exist, so a repeat call with the
        // same name overwrites cells in place instead of failing.
        Sheet sheet = wb.getSheet(sheetName);
        if (null == sheet) {
            sheet = wb.createSheet(sheetName);
        }

        for (int i = 0; i < typeList.length; i++) {
            // Values go into the same column index as the target data column, one per row,
            // starting at the given row.
            sheet.createRow(row + i).createCell(cell).setCellValue(typeList[i]);
        }
        Name hiddenSheet = wb.getName(sheetName);

        if (null == hiddenSheet) {
            hiddenSheet = wb.createName();
            hiddenSheet.setNameName(sheetName);
        }

        String col = getCellFormat(cell + 1);
        try {
            col = col.replaceAll("[A-Z]@", "Z");
            // The name refers to 1-based rows 2 through length+2 of that column; for example,
            // column index 2 with three values gives selectTypeList_1!$C$2:$C$5.
            hiddenSheet.setRefersToFormula(sheetName + "!$" + col + "$2:$" + col + "$" + (typeList.length + 2));
        } catch (Exception e) {
            // A formula error is only logged by its message, and the sheet setup carries on.
            log.error(e.getMessage());
        }
    }

    /**
     * 列表格式 1-A、2-B、......26-Z、27-AA、28-AB
     *
     * @param cell 起始值
     * @return
     */
    public static String getCellFormat(int cell) {
        String result = "";
        int multiple = Math.floorDiv(cell, 26);
        int mod = cell % 26;

        if (mod == 0 && multiple == 1) {
            result = (char) (mod + 90) + result;
            return result;
        }

        if (mod == 0) {
            mod = 26;
            multiple = multiple - 1;
        }
        result = (char) (mod + 65 - 1) + result;
        if (multiple == 0) {
            return result;
        }
        return getCellFormat(multiple) + result;
    }

    @Override
    public void beforeCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row, Head head, Integer columnIndex, Integer relativeRowIndex, Boolean isHead) {

    }

    /**
     * Per-thread CellStyle slot; every instance method goes through the one static STYLE, so all
     * instances see the same value on a given thread.
     */
    public static class CellStyleContext {
        public static final TransmittableThreadLocal<CellStyle> STYLE = new TransmittableThreadLocal<>();

        public CellStyleContext() {
        }

        public void put(CellStyle style) {
            STYLE.set(style);
        }

        public CellStyle get() {
            return STYLE.get();
        }

        public void remove() {
            STYLE.remove();
        }
    }
}
