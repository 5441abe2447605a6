/*
 * Reads a sheet row by row through EasyExcel and turns each row, keyed by column index, into a map
 * keyed by the column codes in the ExcelDetail list. Values are checked and converted by data
 * type, and rows that fail a check or repeat a primary key are dropped. Kept rows are stamped with
 * elsAccount and collected. After the last row, doAfterAllAnalysed builds an ExcelImportDTO from
 * those rows, or loads one from Redis when dataKey is set, and sends it to
 * ExcelImportRpcService.interactiveCheck. Its result is only available from getCheckDTO after that
 * call.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ExcelDataCheckListener extends AnalysisEventListener<Map<Integer, String>> {
    /**
     * 导入数据
     */
    private List<Map<String, Object>> importDataList = new ArrayList<>();
    /**
     * Stays null until doAfterAllAnalysed has run.
     */
    @Getter
    private ExcelImportCheckDTO checkDTO;
    /**
     * Keys are the joined primary-key values of rows seen so far. Any later row that produces the
     * same key is dropped.
     */
    private Map<String, Object> primaryMap = new HashMap<>(16);

    private List<ExcelDetail> excelDetailList;

    /**
     * Holds the values of the first sheet row, by position. They are matched against ExcelDetail
     * column codes, so that row must carry the codes themselves.
     */
    private List<String> fileHeadTitle;

    /**
     * Counts the rows received so far, starting at 1 for the first row.
     */
    private int row = 0;

    private ExcelImportRpcService service;
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 数据临时存在Redis中的key
     */
    private String dataKey;

    /**
     * Appended as one extra map after the collected rows, and only when dataKey is blank.
     */
    private List<Map<String, Object>> otherSheetList;
    private final String elsAccount;


    public ExcelDataCheckListener(ExcelImportRpcService service, List<ExcelDetail> excelDetailList, String dataKey,
                                  InvokeBaseRpcService invokeBaseRpcService, List<Map<String, Object>> otherSheetList, String elsAccount) {
        this.service = service;
        this.excelDetailList = excelDetailList;
        this.dataKey = dataKey;
        this.invokeBaseRpcService = invokeBaseRpcService;
        this.otherSheetList = otherSheetList;
        this.elsAccount = elsAccount;
    }

    public List<Map<String, Object>> getImportDataList() {
        return importDataList;
    }

    /**
     * Looks up a dictionary code from its display text, using the detail's dataFormat as the
     * dictionary code. The lookup uses the logged-in user's account rather than the elsAccount
     * field, and callers handle a blank result.
     */
    private String getDictValue(ExcelDetail detail, String val) {
        String dictCode = detail.getDataFormat();
        val = invokeBaseRpcService.queryDictCodeByText(dictCode, val, SysUtil.getLoginUser().getElsAccount());
        return val;
    }

    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        // Row 1 supplies the column titles and row 2 is skipped unread, so data starts at row 3.
        row++;
        if (row == 1) {
            fileHeadTitle = Lists.newArrayList(data.values());
            return;
        }
        int headRow = 2;
        if (row <= headRow) {
            return;
        }
        // Re-keys the cells from column index to title. For example, if position 0 of row 1 holds
        // "code", cell 0 is stored under "code".
        Map<String, String> newData = new HashMap<>(data.size());
        if (CollUtil.isNotEmpty(data)) {
            data.forEach((key, val) -> {
                String title = fileHeadTitle.get(key);
                newData.put(title, val);
            });
        }
        Map<String, Object> dataMap = new HashMap<>(16);
        StringBuilder primaryKey = new StringBuilder();
        boolean check = true;
        Map<String, Object> excelData = new HashMap<>();
        for (ExcelDetail detail : excelDetailList) {
            String columnCode = detail.getColumnCode();
            String val = newData.get(columnCode);
            // A non-blank value is converted by its column's type. A blank value rejects the row
            // only when the column is marked required.
            if (StrUtil.isNotBlank(val)) {
                // Comma-separated values are translated part by part, and blank or untranslatable
                // parts are dropped. If parts A and B translate to a and b, "A,,B" becomes "a,b,"
                // and then "a,b" once the trailing comma is removed. If nothing translates, the
                // row is rejected.
                if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                    StringBuffer temVal = new StringBuffer("");
                    if (StrUtil.isNotBlank(val) && val.contains(",")) {
                        String[] split = val.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (StrUtil.isNotBlank(split[i])) {
                                String dictValue = getDictValue(detail,split[i]);
                                if (StrUtil.isNotBlank(dictValue)) {
                                    temVal.append(dictValue).append(",");
                                }
                            }
                        }
                    } else {
                        temVal.append(getDictValue(detail,val));
                    }
                    val = temVal.toString();
                    if (val.endsWith(",")) {
                        val = val.substring(0, val.length() - 1);
                    }
                    if (StrUtil.isBlank(val)) {
                        check = false;
                        break;
                    }
                    dataMap.put(columnCode, val);
                }
                //日期类型：未指定长格式时，长度不足11位的值视为无效，否则截取前10位
                else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
                    // This branch applies only when dataFormat is null or shorter than 11
                    // characters. A value of 1 to 10 characters then rejects the row, and a longer
                    // value keeps its first 10 characters. With a longer format nothing is stored
                    // here, and the raw text is filled in further down.
                    if (detail.getDataFormat() == null || detail.getDataFormat().length() < 11) {
                        if (val.length() > 0 && val.length() < 11) {
                            check = false;
                            break;
                        } else {
                            val = val.substring(0, 10);
                            dataMap.put(columnCode, val);
                        }
                    }
                } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
                    //数字取四位小数
                    try {
                        Double dVal = Double.valueOf(val);
                        // Worked examples: "3.14159" becomes "3.1416", "2.50000" becomes "2.5",
                        // and "1E3" becomes "1000" because toPlainString avoids exponent form.
                        BigDecimal bVal = BigDecimal.valueOf(dVal).setScale(4, BigDecimal.ROUND_HALF_UP);
                        dataMap.put(columnCode, bVal.stripTrailingZeros().toPlainString());
                    } catch (NumberFormatException e) {
                        //非数字时保留原值
                        dataMap.put(detail.getColumnCode(), val);
                    }
                } else {
                    dataMap.put(columnCode, val);
                }
                if ("1".equals(detail.getPrimaryKey())) {
                    // Joins the converted values of the key columns with a trailing comma, so
                    // values a and b give "a,b,".
                    primaryKey.append(val).append(",");
                }
            } else if ("1".equals(detail.getRequired())) {
                check = false;
                break;
            }
            Object obj = dataMap.get(columnCode);
            String oldObj = newData.get(columnCode);
            // A stored value that is missing, empty or the text "null" falls back to the raw cell
            // text. The text "null" can come from a null dictionary lookup appended when the value
            // has no comma.
            if ((null == obj || "".equals(obj.toString()) || "null".equals(obj.toString())) && null!= oldObj && obj != oldObj ) {
                dataMap.put(columnCode, oldObj);
            }
            excelData.put(columnCode, newData.get(columnCode));
        }
        // A key is recorded even when an earlier break rejected the row, in which case it covers
        // only the columns read before the break. A later row with the same key is dropped as
        // well.
        if (StrUtil.isNotBlank(primaryKey.toString())) {
            if (primaryMap.containsKey(primaryKey.toString())) {
                check = false;
            } else {
                primaryMap.put(primaryKey.toString(), CommonConstant.STATUS_YES);
            }
        }
        if (!check) {
            return;
        }
        // A row whose columns were all blank and optional produces an empty map and is skipped.
        if (dataMap.size() == 0) {
            return;
        }
        dataMap.put("els_account", this.elsAccount);
        importDataList.add(dataMap);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        fileHeadTitle = null;
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        ExcelImportDTO excelImportDTO = null;
        // When dataKey is set, the rows parsed here are not used. The DTO stored under that key in
        // Redis is sent instead.
        if (StrUtil.isBlank(dataKey)) {
            if (CollectionUtil.isNotEmpty(otherSheetList)) {
                Map<String, Object> otherMap = new HashMap<>();
                otherMap.put("otherSheetList", otherSheetList);
                // The other-sheet data travels as the last element of the row list, under the key
                // "otherSheetList".
                importDataList.add(otherMap);
            }
            excelImportDTO = new ExcelImportDTO();
            excelImportDTO.setDataList(importDataList);
        } else {
            excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
        }
        checkDTO = service.interactiveCheck(excelImportDTO);
    }


}
