/*
 * Adds dropdown lists to an EasyExcel import template. After the sheet is created, each column
 * detail of dictionary type has its items loaded through DictService, from either a table
 * dictionary code or a plain dictionary code, and the item texts are written to a new hidden
 * sheet. A workbook name matching that hidden sheet refers to the text range. A list validation on
 * the template column points at that name, so only listed values can be chosen. Each created cell
 * is also given a text data format, and the next hidden-sheet suffix is reported back through an
 * optional VO.
 */
package com.selbelor.modules.system.util;

import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.impl.DictServiceImpl;
import com.selbelor.modules.system.vo.SaleEnquiryQuotePriceVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as both a sheet handler and a cell handler: the sheet callback builds the dropdowns
 * once per sheet, and the cell callback styles each cell.
 */
public class ExcelDictWriteHandler implements SheetWriteHandler, CellWriteHandler {

	private static final Logger log = LoggerFactory.getLogger(ExcelDictWriteHandler.class);

    /**
     * When blank, dictionary lookups use the tenant from TenantContext instead.
     */
    private String busAccount;
	
	/**
	 * Column definitions; only entries whose data type equals the DICT code get a dropdown, and
	 * their column index is 1-based.
	 */
	private List<ExcelDetail> detailList;
	
	private DictService sysDictService;
	
	/**
	 * Optional; receives the hidden-sheet counter after all dropdowns are built.
	 */
	private SaleEnquiryQuotePriceVO sheetNumVo;
	
	public ExcelDictWriteHandler(List<ExcelDetail> detailList) {
		this.detailList = detailList;
		// The dictionary service is fetched from the Spring context at construction, so the
		// context must be available when the handler is built.
		this.sysDictService = SpringContextUtils.getBean(DictServiceImpl.class);
	}

    public ExcelDictWriteHandler(List<ExcelDetail> detailList, String busAccount) {
        this.detailList = detailList;
        this.sysDictService = SpringContextUtils.getBean(DictServiceImpl.class);
        this.busAccount = busAccount;
    }

    public ExcelDictWriteHandler(List<ExcelDetail> detailList, SaleEnquiryQuotePriceVO sheetNumVo) {
        this.detailList = detailList;
        this.sysDictService = SpringContextUtils.getBean(DictServiceImpl.class);
        this.sheetNumVo = sheetNumVo;
    }

    public ExcelDictWriteHandler(List<ExcelDetail> detailList, SaleEnquiryQuotePriceVO sheetNumVo, String busAccount) {
        this.detailList = detailList;
        this.sysDictService = SpringContextUtils.getBean(DictServiceImpl.class);
        this.sheetNumVo = sheetNumVo;
        this.busAccount = busAccount;
    }

	@Override
	public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
	}

	@Override
	public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
		Sheet sheet = writeSheetHolder.getSheet();
        DataValidationHelper helper = sheet.getDataValidationHelper();
        // Suffix for hidden sheet names; it advances only when a dictionary yields items, so the
        // names stay consecutive, e.g. selectTypeList_1, selectTypeList_2.
        int hiddenIndex = 1;
        for (ExcelDetail detail : detailList) {
            // Converts the 1-based column index to POI's 0-based index; column 1 becomes 0, which
            // is column A.
            int index = (detail.getColumnIndex().intValue()) - 1;
            if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                List<DictModel> dictList = null;
                String dictCode = detail.getDataFormat();
                String busAccount = StringUtils.isBlank(this.busAccount) ? TenantContext.getTenant() : this.busAccount;
                // A code containing '#' or ',' is a table dictionary, and '#' wins when both
                // appear; for example, 'sys_user#realname#username' splits into three parts with
                // no filter.
                if (dictCode.contains("#") || dictCode.contains(",")) {
                    // 表字典：表名、文本字段、编码字段、过滤条件
                    String[] params = null;
                    if (dictCode.contains("#")) {
                        params = dictCode.split("#");
                    } else {
                        params = dictCode.split(",");

                    }
                    if (params.length < 3) {
                        throw new ELSBootException(I18nUtil.translate("",
                                "字典Code格式不正确"));
                    }
                    // Only the first three parts are checked here; the optional filter part is
                    // checked separately below before it is used.
                    String[] sqlInjCheck = { params[0], params[1], params[2] };

                    SqlInjectionUtil.filterContent(sqlInjCheck);
                    // The three-part form without a filter and the four-part form with a filter are
                    // both accepted; any longer code is rejected here.
                    if (params.length == 3 || params.length == 4) {
                        String filterSql = params.length == 4 ? params[3] : null;
                        if (filterSql != null) {
                            SqlInjectionUtil.filterContent(filterSql);
                        }
                        dictList = sysDictService.queryTableDictListByFilterSql(busAccount, params[0], params[1],
                                params[2], filterSql);
                    } else {
                        throw new ELSBootException(I18nUtil.translate("", "字典不匹配"));
                    }
                } else {
                    // Any other code is a plain dictionary code, looked up by code and account.
                    dictList = sysDictService.queryDictItemsByCode(detail.getDataFormat(), busAccount);
                }

                // An empty dictionary produces no hidden sheet and no validation, and leaves
                // hiddenIndex unchanged.
                if (dictList.size() > 0) {
                    String[] values = new String[dictList.size()];
                    for (int i = 0; i < dictList.size(); i++) {
                        // Only the display texts go into the list, so the template cell receives
                        // the text rather than the item code.
                        values[i] = dictList.get(i).getText();
                    }
                    String hiddenSheet = "selectTypeList_" + hiddenIndex++;
                    // Texts are written starting at 0-based row 2, in the same column index as the
                    // template column.
                    generateListSheet(writeWorkbookHolder, hiddenSheet, values, 2, index);
                    // The validation covers 0-based rows 2 to 10000 of this single column and
                    // refers to the name created by generateListSheet, which equals the hidden
                    // sheet name.
                    DataValidation sheetDataValidation = buildSheetDataValidation(helper, hiddenSheet, 2, 10000, index, index);
                    // 隐藏数据sheet
                    writeWorkbookHolder.getWorkbook().setSheetHidden(Integer.parseInt(hiddenSheet.split("_")[1]), true);
                    //设置导入模板的列只能选择下拉选中的值
                    sheet.addValidationData(sheetDataValidation);
                }

            }
        }
        if (sheetNumVo != null) {
            // hiddenIndex is one past the last suffix used: for example, 3 after two dropdown
            // sheets, or 1 when none were made.
            sheetNumVo.setSheetNum(hiddenIndex);
        }
	}

	/**
	 * Builds a list constraint whose formula is the given name, applied to the inclusive 0-based
	 * row and column range.
	 */
	public DataValidation buildSheetDataValidation(DataValidationHelper helper, String sheetName, int firstRow, int endRow, int firstCol, int endCol) {
        //按名称引用的下拉列表校验
        CellRangeAddressList regions = new CellRangeAddressList(firstRow, endRow, firstCol, endCol);
        DataValidationConstraint formulaListConstraint = helper.createFormulaListConstraint(sheetName);
        return helper.createValidation(formulaListConstraint, regions);
    }
	/**
	 * 生成存放下拉数据的sheet，并创建同名的名称引用该数据区域
	 * @param holder
	 * @param sheetName
	 * @param typeList
	 * @param row
	 * @param cell
	 */
	public void generateListSheet(WriteWorkbookHolder holder, String sheetName, String[] typeList, int row, int cell){
        Workbook wb = holder.getWorkbook();
        // An existing sheet with that name is reused, so a repeated call writes into it instead of
        // failing on a duplicate sheet name.
        Sheet sheet = wb.getSheet(sheetName);
        if(null == sheet){
            sheet = wb.createSheet(sheetName);
        }
        int i=0;
        for (i = 0; i < typeList.length; i++) {
            // One value per row; with row 2, the first value lands on 0-based row 2.
            sheet.createRow(row+i).createCell(cell).setCellValue(typeList[i]);
        }

        // The name is looked up first so that an existing name is repointed rather than created
        // twice.
        Name hiddenSheet = wb.getName(sheetName);
        if(null == hiddenSheet){
            hiddenSheet = wb.createName();
            hiddenSheet.setNameName(sheetName);
        }
        // getCellFormat is 1-based, so cell+1 turns 0-based column 0 into A.
        String col = getCellFormat(cell + 1);
        try{
            col = col.replaceAll("[A-Z]@","Z");
            // The formula is absolute, e.g. selectTypeList_1!$A$2:$A$5 for three values in column
            // A; the end row is the value count plus 2.
            hiddenSheet.setRefersToFormula(sheetName+"!$"+ col +"$2:$" + col + "$" + (typeList.length + 2));
        }catch (Exception e){
            // Errors are logged and not rethrown, so the export continues.
            log.error(e.getMessage());
        }
    }
    /**
     * Converts a 1-based column number to letters recursively: 1 gives A, 26 gives Z through the
     * mod-0 branch, and 27 has multiple 1 and mod 1, so A is prefixed to A, giving AA.
     */
    public static String getCellFormat(int cell) {
        String result = "";
        int multiple = Math.floorDiv(cell, 26);
        int mod = (cell % 26);

        if (mod == 0 && multiple == 1){
            result = (char)(mod + 90) + result;
            return result;
        }
        result = (char)(mod + 65 -1) + result;
        if (multiple == 0) {
            return result;
        }
        return getCellFormat(multiple) + result;
    }
	@Override
	public void beforeCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row,
			Head head, Integer columnIndex, Integer relativeRowIndex, Boolean isHead) {
	}

	@Override
	public void afterCellCreate(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Cell cell,
			Head head, Integer relativeRowIndex, Boolean isHead) {
		Workbook workbook = writeSheetHolder.getSheet().getWorkbook();
        // A new style with the text format '@' is created for each cell, so Excel keeps values
        // typed into it, such as leading zeros, as text.
        CellStyle cellStyle = workbook.createCellStyle();
        DataFormat dataFormat = workbook.createDataFormat();
        cellStyle.setDataFormat(dataFormat.getFormat("@"));
        cell.setCellStyle(cellStyle);
	}

	@Override
	public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder,
			List<CellData> list, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
		
	}

}
