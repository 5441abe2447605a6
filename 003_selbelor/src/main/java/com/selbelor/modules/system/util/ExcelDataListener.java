/*
 * Validates each parsed Excel row and converts it into a map keyed by column code, then either
 * persists the collected rows or caches them. invoke runs once per row. For every ExcelDetail it
 * checks required cells, turns dictionary texts into codes through getDictValue, and normalises
 * decimal numbers. It also builds a composite key to reject duplicate rows and tags each row with
 * the tenant. Rows and keys accumulate in instance fields, so one listener serves exactly one
 * import, and doAfterAllAnalysed must come last to hand over the full list.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析Excel数据的监听器。
 * 通过构造函数设置持久层ExcelImportRpcService，解析完成后持久化数据或放入缓存
 */
public class ExcelDataListener extends AnalysisEventListener<Map<Integer, String>> {

    /**
     * Holds every converted row until parsing ends. Nothing is flushed earlier, so the whole sheet
     * stays in memory.
     */
    private List<Map<String, Object>> importDataList = new ArrayList<>(16);
    /**
     * Holds the composite keys already seen in this import and is used only for duplicate
     * detection.
     */
    private Map<String, Object> primaryMap = new HashMap<>(16);

    private List<ExcelDetail> excelDetailList;
    private ExcelImportRpcService service;
    private InvokeBaseRpcService invokeBaseRpcService;
    private String dataKey;


    public ExcelDataListener(ExcelImportRpcService service, List<ExcelDetail> excelDetailList,
                             String dataKey, InvokeBaseRpcService invokeBaseRpcService) {
        this.service = service;
        this.excelDetailList = excelDetailList;
        this.dataKey = dataKey;
        this.invokeBaseRpcService = invokeBaseRpcService;
    }

    public List<Map<String, Object>> getImportDataList(){
        return importDataList;
    }

    /**
     * Maps one cell text to its stored value. A format with no # and no comma is a plain
     * dictionary code, looked up by text for the logged-in user's account. Otherwise the format is
     * split into at least three parts, and exactly four are required here. The fourth part is a
     * filter clause, to which a match on the column named in params[1] is appended.
     */
    private String getDictValue(ExcelDetail detail,String val){
        String dictCode = detail.getDataFormat();
        if (!dictCode.contains("#") && !dictCode.contains(",")) {
            val = invokeBaseRpcService.queryDictCodeByText(dictCode, val, SysUtil.getLoginUser().getElsAccount());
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
            // Only the first three parts are checked at this point; the fourth is checked later as
            // part of the assembled filter.
            String[] sqlInjCheck = {params[0], params[1], params[2]};
            SqlInjectionUtil.filterContent(sqlInjCheck);
            if (params.length != 4) {
                throw new ELSBootException(I18nUtil.translate("","字典不匹配"));
            }
            // For example, params[3] status = 1, params[1] name and cell text O'Neil give the
            // filter status = 1 and name = 'O''Neil'.
            String filterSql = params[3] + " and " + params[1] + " = '" + escapeSqlLiteral(val) + "'";
            SqlInjectionUtil.filterContent(filterSql);
            val = invokeBaseRpcService.queryTableDictItemsByValue(params[0], params[1], params[2],
                    filterSql, val, SysUtil.getLoginUser().getElsAccount());
        }
        return val;
    }

    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        // Doubles every backslash and every single quote, so a'b becomes a''b. A null value is
        // returned as null.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 这个每一条数据解析都会来调用
     *
     * @param data
     * @param context
     */
    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        Map<String, Object> dataMap = new HashMap<>(16);
        StringBuilder primaryKey = new StringBuilder();
        for (ExcelDetail detail : excelDetailList) {
            // 根据对应的下标判断数据是否非空
            Integer index = detail.getColumnIndex() - 1;
            // ExcelDetail column indexes are one-based while the row map is keyed from zero, so
            // column 1 reads key 0.
            if (!data.containsKey(index) || StrUtil.isBlank(data.get(index))) {
                // 该列数据为空，判断是否为必填项
                if (CommonConstant.STATUS_YES.equals(detail.getRequired())) {
                    throw new ELSBootException(I18nUtil.translate("",detail.getColumnName() + "是必填字段，不能为空"));
                }
            } else {
                // 数据转换(字典类型，若是多选循环转换后拼接)
                String val = data.get(index);
                if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                    StringBuffer temVal = new StringBuffer("");
                    // A comma marks a multi-select cell. Each non-blank part is converted, and the
                    // non-blank results are joined with commas, so A, ,B with both found gives
                    // codeA,codeB.
                    if(StrUtil.isNotBlank(val)&&val.contains(",")){
                        String[] split = val.split(",");
                        for(int i=0 ;i<split.length;i++){
                            if(StrUtil.isNotBlank(split[i])){
                                String dictValue = getDictValue(detail, split[i]);
                                if(StrUtil.isNotBlank(dictValue)){
                                    temVal.append(dictValue).append(",");
                                }
                            }
                        }
                    }else{
                        temVal.append(getDictValue(detail, val));
                    }

                    val = temVal.toString();
                    // Drops the trailing comma left by the multi-select loop.
                    if(val.endsWith(",")){
                        val = val.substring(0,val.length()-1);
                    }
                    // A blank result after conversion means no item matched, and the error reports
                    // the original cell text.
                    if (StrUtil.isBlank(val)) {
                        throw new ELSBootException(I18nUtil.translate("",detail.getColumnName() + "[" + data.get(index) + "]不存在于数据字典编码[" + detail.getDataFormat() + "]范围内"));
                    }
                }
                try {
                    // A value that parses as a decimal with a positive scale is rounded half-up to
                    // four places and its trailing zeros are stripped. So 3.14159 becomes 3.1416,
                    // 2.50 becomes 2.5 and 1.00 becomes 1. With a scale of zero or below, such as
                    // 42 or 1E+3, the original text is kept, as it is for anything that is not a
                    // number.
                    BigDecimal bVal = new BigDecimal(val.trim());
                    if (bVal.scale() > 0) {
                        bVal = bVal.setScale(4, BigDecimal.ROUND_HALF_UP);
                        dataMap.put(detail.getColumnCode(), bVal.stripTrailingZeros().toPlainString());
                    } else {
                        dataMap.put(detail.getColumnCode(), val);
                    }
                }catch (NumberFormatException e){
                    dataMap.put(detail.getColumnCode(), val);
                }
                // 构建主键
                if (CommonConstant.STATUS_YES.equals(detail.getPrimaryKey())) {
                    // The key is built from the raw cell text, not the converted value, with each
                    // part followed by a comma. For example, key cells A and 1 give A,1,.
                    primaryKey.append(data.get(index)).append(",");
                }
            }
        }
        // 主键校验
        if(StrUtil.isNotBlank(primaryKey.toString())){
            // Uniqueness is checked only among rows of this import through primaryMap. A row with
            // no filled key column skips the check.
            if(primaryMap.containsKey(primaryKey.toString())){
                throw new ELSBootException(I18nUtil.translate("",primaryKey + "唯一键重复"));
            }else{
                primaryMap.put(primaryKey.toString(), CommonConstant.STATUS_YES);
            }
        }
        // 增加租户账号字段
        dataMap.put("els_account", TenantContext.getTenant());
        importDataList.add(dataMap);
    }

    /**
     * 解析完所有数据后会来调用
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // 如果dataKey为空，则直接持久化数据；不为空则放入缓存
        if(StrUtil.isBlank(dataKey)){
            // Without a cache key, the rows go straight to the service. With a key, they are
            // stored in Redis under dataKey instead of being persisted.
            service.importExcel(importDataList);
        }else{
        	RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
            redisUtil.set(dataKey, importDataList);
        }
    }

}
