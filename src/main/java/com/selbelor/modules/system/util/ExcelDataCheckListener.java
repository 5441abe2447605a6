/*
 * Reads a dynamic Excel sheet row by row, with each row as a map from column index to text. The
 * first row supplies the column codes and the second row is skipped. From the third row on, each
 * row is re-keyed by code and checked against the configured column details. Dictionary, date and
 * number values are converted, and rows with missing required values or repeated primary keys are
 * dropped. Accepted rows are stamped with the account and collected. After the last row,
 * doAfterAllAnalysed sends either these rows or a cached data set to the remote interactive check
 * and keeps the result for getCheckDTO.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

/**
 * 动态excel数据检验监听器
 *
 */
@Slf4j

public class ExcelDataCheckListener extends AnalysisEventListener<Map<Integer, String>> {

    /**
     * 验证的数据
     */
    @Getter
    private ExcelImportCheckDTO checkDTO;

    /**
     * 可被导入的数据
     */
    private List<Map<String, Object>> importDataList = new ArrayList<>();

    /**
     * 主键容器
     */
    private Map<String,Object> primaryMap = new HashMap<>(16);

    /**
     * 用于导入配置表内的列数据
     */
    private List<ExcelDetail> excelDetailList;

    /**
     * 表头栏目
     */
    private List<String> fileHeadTitle;

    /**
     * 当前行
     */
    private int row = 0;

    /**
     * Called once, after all rows have been parsed.
     */
    private ExcelImportRpcService service;


    /**
     * When not blank, the data cached under this key is sent for checking instead of the rows
     * parsed here.
     */
    private String dataKey;

    private List<Map<String, Object>> otherSheetList;

    /**
     * Written into every accepted row under "els_account".
     */
    private final String elsAccount;

    /**
     * 构造方法
     * @param service 远程服务
     * @param excelDetailList 表格列数据
     * @param dataKey 存放上传后文件数据的键
     * @param otherSheetList 其他Sheet页数据
     * @param elsAccount 账号
     */
    public ExcelDataCheckListener(ExcelImportRpcService service,
                                  List<ExcelDetail> excelDetailList, String dataKey, List<Map<String, Object>> otherSheetList,String elsAccount) {
        this.service = service;
        this.excelDetailList =  excelDetailList;
        this.dataKey = dataKey;
        this.otherSheetList = otherSheetList;
        this.elsAccount = elsAccount;
    }

    /**
     * Returns the live list; with a blank dataKey it can also hold the extra map added in
     * doAfterAllAnalysed.
     */
    public List<Map<String, Object>> getImportDataList() {
        return importDataList;
    }

    /**
     * Turns display text into a dictionary code: the detail's dataFormat names the dictionary, and
     * the lookup uses the logged-in user's account rather than the elsAccount field.
     */
    private String getDictValue(ExcelDetail detail,String val){
        String dictCode = detail.getDataFormat();
        val = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).queryDictCodeByText(dictCode, val,SysUtil.getLoginUser().getElsAccount());
        return val;
    }

    /**
     * 处理每一行数据
     * @param data 行数据 map
     * @param context 上下文
     */
    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context){
        // The counter grows on every callback, including the two header rows.
        row++;
        // 第一行为表头
        if(row == 1){
            // The values are taken in map order, so position i in this list must match column
            // index i for the lookup below to hold.
            fileHeadTitle = Lists.newArrayList(data.values());
            return;
        }
        // Row 2, the display names, matches neither branch and is ignored.
        int headRow = 2;
        if(row > headRow){
            // headRow = 2, 第二行为栏目名（例如：名称，部门，负责人）
            // 处理导入的数据
            Map<String,String> newData =  new HashMap<> (data.size());
            // data --> [0: '部门', 1: '', 2: '负责人']
            if(CollUtil.isNotEmpty(data)){
                // 将数据转换为具体的表头列，比如：id - 0，code - 0
                data.forEach((key,value) -> {
                    // A column index past the end of the first row's titles makes this get throw.
                    String title = fileHeadTitle.get(key);
                    newData.put(title,value);
                });
            }
            // 行数据
            Map<String,Object> dataMap = new HashMap<>(16);
            // 是否可添加
            // 导入时的数据校验
            boolean check = this.hasDataCanImport(newData,dataMap);
            // A rejected row, or one that yields no values, is dropped silently.
            if(!check){
                return;
            }
            if (dataMap.size() == 0){
                return;
            }
            dataMap.put("els_account", elsAccount);
            importDataList.add(dataMap);
        }
    }


    /**
     * 导入数据的验证
     * @param data 导入数据
     * @param dataMap 检验通过的数据
     * @return 数据是否可导入
     */
    private boolean hasDataCanImport(Map<String,String> data,Map<String,Object> dataMap){
        // 构造 要保存的行数据
        StringBuilder primaryKey = new StringBuilder();
        // Any failure sets this false and, except for the duplicate-key case, breaks out, so later
        // columns are not processed.
        boolean check = true;
        Map<String, Object> excelData = new HashMap<>();

        for (ExcelDetail detail : excelDetailList) {
            String columnCode = detail.getColumnCode();
            String val = data.get(columnCode);

            if (StrUtil.isNotBlank(val)){
                // Comma-separated text is translated part by part, and parts with no dictionary
                // match are dropped. For "A,B" where only A matches, the result is A's code alone;
                // if nothing matches, the row is rejected.
                if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())){
                    StringBuffer temVal = new StringBuffer("");
                    if (StrUtil.isNotBlank(val) && val.contains(",")){
                        String[] split = val.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (StrUtil.isNotBlank(split[i])){
                                String dictValue = getDictValue(detail,split[i]);
                                if (StrUtil.isNotBlank(dictValue)){
                                    temVal.append(dictValue).append(",");
                                }
                            }
                        }
                    } else {
                        // A single value with no match becomes empty here and so rejects the row.
                        temVal.append(StrUtil.nullToEmpty(getDictValue(detail,val)));
                    }
                    val = temVal.toString();
                    if (val.endsWith(",")){
                        val = val.substring(0, val.length()-1);
                    }
                    if (StrUtil.isBlank(val)){
                        check = false;
                        break;
                    }
                    dataMap.put(columnCode, val);
                } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())){
                    // Only short or missing formats are handled here: the first 10 characters are
                    // kept and shorter text rejects the row. Longer formats store nothing, so the
                    // raw-text copy below supplies the value.
                    if (detail.getDataFormat() == null || detail.getDataFormat().length() < 11) {
                        if (val.length() <= 0 || val.length() >= 10) {
                            val = val.substring(0, 10);
                        } else {
                            check = false;
                            break;
                        }
                       dataMap.put(columnCode, val);
                    }
                } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())){
                    // Numbers are rounded to 4 decimals half-up and trailing zeros are stripped:
                    // "3.14159" gives 3.1416, "2.50" gives 2.5, and "100" gives "100" via
                    // toPlainString. Text that does not parse is kept unchanged.
                    try {
                        Double dVal = Double.valueOf(val);
                        BigDecimal bVal = BigDecimal.valueOf(dVal).setScale(4,BigDecimal.ROUND_HALF_UP);
                        // 去掉最后的0
                        dataMap.put(columnCode, bVal.stripTrailingZeros().toPlainString());
                    } catch (NumberFormatException e){
                        dataMap.put(detail.getColumnCode(), val);
                    }
                }else {
                    dataMap.put(columnCode, val);
                }


                // Primary-key parts use the converted value, joined with commas in detail-list
                // order.
                if ("1".equals(detail.getPrimaryKey())){
                    primaryKey.append(val).append(",");
                }
            }else if ("1".equals(detail.getRequired())){
                check = false;
                break;
            }
            // If conversion left nothing, an empty string or "null", the cell's original text is
            // stored instead.
            Object obj= dataMap.get(columnCode);
            String oldObj = data.get(columnCode);
            if ((null == obj || "".equals(obj.toString()) || "null".equals(obj.toString()))
                    && null != oldObj && obj != oldObj){
                dataMap.put(columnCode, oldObj);
            }
            excelData.put(columnCode,data.get(columnCode));
        }

        // The first row with a given composite key is kept and later rows with the same key are
        // rejected. primaryMap lives as long as this listener, so it spans the whole sheet.
        if (StrUtil.isNotBlank(primaryKey.toString())){
            if (primaryMap.containsKey(primaryKey.toString())){
                check = false;
            }else {
                primaryMap.put(primaryKey.toString(), CommonConstant.STATUS_YES);
            }
        }


        // 数据验证不通过
        if (!check) {
            return false;
        }
        return true;
    }



    /**
     * 该方法为解析后的回调方法，在该方法中进行交互式数据校验
     * @param context 上下文
     */
    @SuppressWarnings("unchecked")
	@Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // The header titles are no longer needed once parsing ends.
        fileHeadTitle = null;
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        ExcelImportDTO excelImportDTO = null;
        if (StrUtil.isBlank(dataKey)) { // 未传入数据键时，使用本次解析的数据
            // Other-sheet data travels as one extra element of the data list, under the key
            // "otherSheetList".
            if (CollectionUtil.isNotEmpty(otherSheetList)) {
                Map<String, Object> otherMap = new HashMap<>();
                otherMap.put("otherSheetList", otherSheetList);
                importDataList.add(otherMap);
            }
            excelImportDTO = new ExcelImportDTO();
            excelImportDTO.setDataList(importDataList);
        }else { // 从缓存中读取数据键对应的导入数据
            // In this branch the rows parsed by this listener are not sent.
            excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
        }
        // checkDTO stays null until this runs, so getCheckDTO is meaningful only after parsing
        // completes.
        checkDTO = service.interactiveCheck(excelImportDTO);
    }


}
