/*
 * Adds dropdown lists to the dictionary columns of a template sheet as EasyExcel creates it. For
 * each ExcelDetail of DICT type, afterSheetCreate loads the dictionary items and writes their
 * texts to a hidden sheet through generateListSheet, which also names that range. It then binds a
 * list validation built by buildSheetDataValidation to the matching data column. The dropdown
 * offers display texts, which ExcelDataListener maps back to codes on import. getCellFormat turns
 * a one-based column number into its letters for the formula of the named range.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;

/**
 * 用于设置单元格数据校验信息
 */
public class ExcelDictWriteHandler implements SheetWriteHandler {

    /**
     * Each entry's columnIndex is one-based, and the handler subtracts one to get the sheet
     * column.
     */
    private List<ExcelDetail> detailList;
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * @param detailList
     * @param invokeBaseRpcService
     */
    public ExcelDictWriteHandler(List<ExcelDetail> detailList, InvokeBaseRpcService invokeBaseRpcService) {
        this.detailList = detailList;
        this.invokeBaseRpcService = invokeBaseRpcService;
    }

    /**
     * 此方法在创建 Sheet 之前回调
     *
     * @param writeWorkbookHolder
     * @param writeSheetHolder
     */
    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {

    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // 获取当前Sheet
        Sheet sheet = writeSheetHolder.getSheet();
        // 获取DataValidationHelper，用于数据校验
        DataValidationHelper helper = sheet.getDataValidationHelper();
        // Numbers the hidden list sheets. It grows only when a dropdown is actually created, so
        // the names run selectTypeList_1, selectTypeList_2 and so on without gaps.
        int hiddenIndex = 1;

        for (ExcelDetail detail : detailList) {
            // 数据类型为字典时，设置数据校验
            int index = detail.getColumnIndex() - 1;
            if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                List<DictDTO> dictList = null;
                String dictCode = detail.getDataFormat();
                // Follows the same format rule as the import listener. A plain code queries the
                // dictionary for the current tenant, while a split format needs three or four
                // parts here. The fourth part is an optional filter that defaults to empty.
                if (!dictCode.contains("#") && !dictCode.contains(",")) {
                    dictList = invokeBaseRpcService.queryDictItemsByCode(detail.getDataFormat(), TenantContext.getTenant());
                } else {
                    String[] params = null;
                    if (dictCode.contains("#")) {
                        params = dictCode.split("#");
                    } else {
                        params = dictCode.split(",");
                    }
                    if (params.length < 3) {
                        throw new ELSBootException(I18nUtil.translate("","字典Code格式不正确"));
                    }
                    String[] sqlInjCheck = {params[0], params[1], params[2]};
                    SqlInjectionUtil.filterContent(sqlInjCheck);
                    if (params.length > 4) {
                        throw new ELSBootException(I18nUtil.translate("","字典不匹配"));
                    }
                    String filterSql = params.length == 4 ? params[3] : "";
                    SqlInjectionUtil.filterContent(filterSql);
                    dictList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(), params[0],
                            params[1], params[2], filterSql);
                }
                // An empty dictionary leaves the column without a dropdown and uses no sheet
                // number.
                if (dictList.size() > 0) {
                    // 设置下拉列表的值
                    String[] values = new String[dictList.size()];
                    for (int i = 0; i < dictList.size(); i++) {
                        values[i] = dictList.get(i).getText();
                    }
                    String hiddenSheet = "selectTypeList_" + hiddenIndex++;
                    // Values go into the hidden sheet's column that has the same index as the data
                    // column, starting at zero-based row 2.
                    generateListSheet(writeWorkbookHolder, hiddenSheet, values, 2, index);
                    // Validation covers zero-based rows 2 to 10000 of the single data column, so
                    // rows 0 and 1 are left without a dropdown.
                    DataValidation sheetDataValidation = buildSheetDataValidation(helper, hiddenSheet, 2, 10000, index, index);
                    // The number after the underscore is taken as the sheet position. With the
                    // data sheet at 0 and list sheets appended in order, list sheet n sits at
                    // position n.
                    writeWorkbookHolder.getWorkbook().setSheetHidden(Integer.parseInt(hiddenSheet.split("_")[1]), true);
                    // 将校验加入到sheet
                    sheet.addValidationData(sheetDataValidation);
                }
            }
        }
    }

    /**
     * 设置下拉的数据源
     *
     * @param helper  数据校验助手类
     * @param sheetName  sheet名
     * @param firstRow 起始行
     * @param endRow   终止行
     * @param firstCol 起始列
     * @param endCol   终止列
     * @return 数据校验对象
     */
    public DataValidation buildSheetDataValidation(DataValidationHelper helper, String sheetName, int firstRow, int endRow, int firstCol, int endCol) {

        /* 设置数据有效性加载在哪些单元格上：从firstRow行到endRow行，firstCol列到endCol列 */
        CellRangeAddressList regions = new CellRangeAddressList(firstRow, endRow, firstCol, endCol);
        /* 创建有效性校验的列表 */
        DataValidationConstraint formulaListConstraint = helper.createFormulaListConstraint(sheetName);
        // 绑定
        return helper.createValidation(formulaListConstraint, regions);
    }

    /**
     * 将模板信息写到指定的sheet，指定的单元格中
     *
     * @param holder    工作簿持有者
     * @param sheetName 这个sheet的名字
     * @param typeList  数据
     * @param row       数据写入的行号(从第几行开始)
     * @param cell      数据写入的列号(从第几列开始)
     */
    public void generateListSheet(WriteWorkbookHolder holder, String sheetName, String[] typeList, int row, int cell) {
        // 获取当前操作的工作簿
        Workbook wb = holder.getWorkbook();
        // 获取当前操作的sheet表
        Sheet sheet = wb.getSheet(sheetName);
        // 判断工作簿中是否存在这个表
        if (null == sheet) {
            // The sheet is created only when missing, so a repeated name reuses the sheet and
            // rewrites rows from the start row.
            sheet = wb.createSheet(sheetName);
        }
        // 循环向单元格中写入数据
        for (int i = 0; i < typeList.length; i++) {
            sheet.createRow(row + i).createCell(cell).setCellValue(typeList[i]);
        }

        // 创建名称，可被其他单元格引用
        Name hiddenSheet = wb.getName(sheetName);
        // The workbook name equals the sheet name, which lets the validation formula refer to the
        // list by that name.
        if (null == hiddenSheet) {
            hiddenSheet = wb.createName();
            hiddenSheet.setNameName(sheetName);
        }
        String col = getCellFormat(cell + 1);
        // With three values in zero-based column 2, the formula becomes the sheet name followed by
        // !$C$2:$C$5, while the values themselves sit in sheet rows 3 to 5.
        hiddenSheet.setRefersToFormula(sheetName + "!$" + col + "$2:$" + col + "$" + (typeList.length + 2));
    }

    /**
     * 将阿拉伯数字转为Excel表格上的列
     *
     * @param cell
     * @return
     */
    public static String getCellFormat(int cell) {
        // Converts a one-based column number to letters by base-26 recursion. For 26, floorDiv
        // gives 0 and the letter is Z. For 28, floorDiv(27, 26) is 1 and 27 % 26 is 1, which gives
        // B; recursing on 1 adds A, giving AB. In the same way, 52 gives AZ.
        String result = "";
        // 列号从1开始，按26进制(A-Z)换算
        int multiple = Math.floorDiv(cell - 1, 26);
        result = (char) ((cell - 1) % 26 + 65) + result;
        if (multiple <= 0) {
            return result;
        }
        return getCellFormat(multiple) + result;
    }
}
