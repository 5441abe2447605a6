/*
 * Reads an uploaded import sheet row by row and turns each data row into a map keyed by column
 * code. Row 1 supplies the column codes and row 2 is skipped. Each later row is mapped through
 * excelDetailList: dictionary texts become values through getDictValue, and dates and numbers are
 * normalized. Rows with a missing required value, an unresolved dictionary value or a repeated
 * primary key are dropped without error, and primaryMap persists across rows to catch those
 * repeats. After the last row, doAfterAllAnalysed sends either the collected rows or a cached DTO
 * to the RPC service, and getCheckDTO exposes the result.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.impl.DictServiceImpl;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelDataCheckListener extends AnalysisEventListener<Map<Integer, String>> {

    private static final Logger log = LoggerFactory.getLogger(ExcelDataCheckListener.class);

    /**
     * Holds accepted rows in sheet order, each stamped with els_account; doAfterAllAnalysed may
     * append a final map that holds otherSheetList.
     */
    private List<Map<String, Object>> importDataList = new ArrayList<>();

    /**
     * 交互信息
     */
    private ExcelImportCheckDTO checkDTO;

    /**
     * 主键map， 用于excel 数据是是否有重复的主键
     */
    private Map<String, Object> primaryMap = new HashMap<>(16);

    private List<ExcelDetail> excelDetailList;

    /**
     * Holds the column codes from the first row, looked up by column index for every later row; it
     * is set to null once reading ends.
     */
    private List<String> fileHeadTitle;

    /**
     * 当前已读取的行数
     */
    private int row = 0;

    private ExcelImportRpcService service;

    /**
     * 缓存key
     */
    private String dataKey;
    
    /**
     * Holds the data of the workbook's other sheets, which is appended to the parsed rows only
     * when dataKey is blank.
     */
    private List<Map<String,Object>> otherSheetList;
    
    private final String elsAccount;
    
    private DictService dictService;

    /**
     * 通过构造方法获取数据
     */
    public ExcelDataCheckListener(ExcelImportRpcService service, List<ExcelDetail> excelDetailList, String dataKey,List<Map<String,Object>> otherSheetList, String elsAccount) {
        this.service = service;
        this.excelDetailList = excelDetailList;
        this.dataKey = dataKey;
        this.otherSheetList = otherSheetList;
        this.elsAccount = elsAccount;
        // This is looked up from the Spring context during construction, so the context must
        // already be running.
        this.dictService = SpringContextUtils.getBean(DictServiceImpl.class);
    }

    public List<Map<String, Object>> getImportDataList() {
        return importDataList;
    }

    private String getDictValue(ExcelDetail detail, String val) {
        // A dataFormat containing '#' or ',' describes a table dictionary, with '#' preferred when
        // both appear; any other value is a plain dictionary code whose item text is turned into
        // its value.
        String dictCode = detail.getDataFormat();
        if (dictCode.contains("#") || dictCode.contains(",")) {
            String[] params = null;
            if (dictCode.contains("#")) {
                params = dictCode.split("#");
            } else {
                params = dictCode.split(",");
            }
            // Fewer than three parts throws, and the first three parts are screened by
            // SqlInjectionUtil before they are used.
            if (params.length < 3) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCWWWWmKxiR_bc91c337","字典Code格式不正确"));
            } else {
                String[] sqlInjCheck = {params[0], params[1], params[2]};
                SqlInjectionUtil.filterContent(sqlInjCheck);
            }
            // Only exactly four parts are accepted: part 4 is a filter, and a match on part 2 is
            // appended to it, with backslashes and single quotes in the value doubled. For
            // example, "tbl#code#name#flag=1" with value X gives "flag=1 and code = 'X'". Three
            // parts, or more than four, throw the mismatch error.
            if (params.length == 4) {
                String filterSql = params[3] + " and " + params[1] + " = '" + val.replace("\\", "\\\\").replace("'", "''") + "'";
                SqlInjectionUtil.filterContent(filterSql);
                val = dictService.queryTableDictItemsByValue(params[0], params[1], params[2], filterSql, val,detail.getElsAccount());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCxzE_2d5d1760","字典不匹配"));
            }
        } else {
            val = dictService.queryDictValueByText(dictCode, val);
        }
        return val;
    }

    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        // The counter includes both header rows and never resets.
        row++;
        if (row == 1) {
            // 第一行是 字段标识
            fileHeadTitle = Lists.newArrayList(data.values());
            return;
        }

        // 除第一行,第二行, 其他行都是数据
        int headRow = 2;
        if (row <= headRow) {
            return;
        }
        // 按首行字段标识转换当前行数据
        Map<String, String> newData = new HashMap<String, String>(data.size());
        if (CollUtil.isNotEmpty(data)) {
            data.forEach((key, value) -> {
                // A cell whose index lies beyond the first row's width throws
                // IndexOutOfBoundsException.
                String title = fileHeadTitle.get(key);
                newData.put(title, value);
            });
        }
        Map<String, Object> dataMap = new HashMap<>(16);
        StringBuilder primaryKey = new StringBuilder();
        boolean check = true;
        //每行数据内容
        Map<String,Object> excelData = new HashMap<>();
        // A failed check breaks out of the loop, so the later columns of a rejected row are never
        // processed.
        for (ExcelDetail detail : excelDetailList) {
            String columnCode = detail.getColumnCode();
            String val = newData.get(columnCode);
            if (StrUtil.isNotBlank(val)) {
                if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                    // A comma-separated cell is translated piece by piece and rejoined, and blank
                    // or unresolved pieces are dropped. For example, "A,,B" where only A resolves,
                    // to 1, ends as "1".
                    StringBuffer temVal = new StringBuffer("");
                    if (StrUtil.isNotBlank(val) && val.contains(",")) {
                        String[] split = val.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (StrUtil.isNotBlank(split[i])) {
                                String dictValue = getDictValue(detail, split[i]);
                                if (StrUtil.isNotBlank(dictValue)) {
                                    temVal.append(dictValue).append(",");
                                }
                            }
                        }
                    } else {
                        temVal.append(getDictValue(detail, val));
                    }
                    val = temVal.toString();
                    if (val.endsWith(",")) {
                        val = val.substring(0, val.length() - 1);
                    }
                    if (StrUtil.isBlank(val)) {
                        check = false;
                        break;
                    } else {
                        dataMap.put(columnCode, val);
                    }
                } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
                    // With no format, or a format shorter than 11 characters, a value of 1 to 9
                    // characters rejects the row, and longer values keep only their first 10
                    // characters. Longer formats store nothing here and rely on the raw-value
                    // fallback below.
                    if (detail.getDataFormat() ==null || detail.getDataFormat().length() < 11) {
                        if (val.length()>0 && val.length() < 10) {
                            check = false;
                            break;
                        }
                        val = val.substring(0,10);
                        dataMap.put(columnCode, val);
                    }
                } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
                    try {
                        // The value is parsed as a double, scaled to 4 decimals and stripped of
                        // trailing zeros, so "2.50000" is stored as "2.5"; text that does not
                        // parse is stored unchanged.
                        Double dVal = Double.valueOf(val);
                        BigDecimal bVal = BigDecimal.valueOf(dVal).setScale(4, 4);
                        dataMap.put(columnCode, bVal.stripTrailingZeros().toPlainString());
                    } catch (NumberFormatException e) {
                        dataMap.put(detail.getColumnCode(), val);
                    }

                } else {
                    dataMap.put(columnCode, val);
                }
                // The values of all primary-key columns are joined with trailing commas, such as
                // "P1,10,", to form the duplicate-check key.
                if (CommonConstant.STATUS_YES.equals(detail.getPrimaryKey())) {
                    primaryKey.append(val).append(",");
                }
            } else if (CommonConstant.STATUS_YES.equals(detail.getRequired())) {
                check = false;
                break;
            }
            Object obj = dataMap.get(columnCode);
            String oldObj = newData.get(columnCode);
            // A converted value that is missing, empty or the text "null" is replaced by the raw
            // cell text, which also covers date columns with long formats.
            if ((null == obj || "".equals(obj.toString()) || "null".equals(obj.toString())) && null != oldObj && obj != oldObj){
                dataMap.put(columnCode, oldObj);
            }
            excelData.put(columnCode, newData.get(columnCode));
        }

        // The first row with a given key is kept and any later row with the same key is rejected;
        // rows with no key values are never compared.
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
        // A row whose columns were all blank is skipped rather than stored with only els_account.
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
        // 无缓存key时使用本次解析的数据，否则从缓存读取，再进行交互校验
        if (StrUtil.isBlank(dataKey)) {
            //多sheet页excel，其他sheet页数据
            if (CollectionUtil.isNotEmpty(otherSheetList)) {
                Map<String, Object> otherMap = new HashMap<>();
                otherMap.put("otherSheetList", otherSheetList);
                importDataList.add(otherMap);
            }
            excelImportDTO = new ExcelImportDTO();
            excelImportDTO.setDataList(importDataList);
        } else {
            // With a cache key, the DTO stored in Redis under that key is checked instead, and the
            // rows parsed here are ignored.
            excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
        }
        // getCheckDTO returns null until this assignment has run.
        checkDTO = service.interactiveCheck(excelImportDTO);
    }

    public ExcelImportCheckDTO getCheckDTO() {
        return checkDTO;
    }
}
