/*
 * Reads an Excel sheet row by row as column-index-to-text maps, treating the first row as column
 * titles and the second as field tips, and turns each later row into a map keyed by the configured
 * column codes. Each cell is checked and converted by its configured type (dictionary, date,
 * number) and against required and unique-key rules. Valid rows collect in importDataList. Failed
 * rows are kept for an error file when excelBusinessOptType is set. When the sheet ends,
 * doAfterAllAnalysed either stores the batch in Redis under dataKey or passes it to
 * ExcelImportRpcService, then derives success and fail counts from Redis.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.threadLocal.TimezoneContext;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmDateUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.vo.ErrorExcelImportDataVO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ExcelDataListener extends AnalysisEventListener<Map<Integer, String>> {

    /**
     * Suffix for a companion key that carries a dictionary cell's raw text next to its converted
     * codes.
     */
    private static final String DICT_TEXT = "_dictText";

    /**
     * Rows that passed validation, keyed by column code; doAfterAllAnalysed replaces it with the
     * list the import service returns.
     */
    private List<Map<String, Object>> importDataList = new ArrayList<Map<String, Object>>();

    //已出现过的唯一键
    private Map<String, Object> primaryMap = new HashMap<>(16);

    /**
     * Column configuration; a cell is matched to an entry when the sheet's title text equals the
     * entry's column code.
     */
    private List<ExcelDetail> excelDetailList;

    /**
     * A data cell's integer column index is used as a position in this list, so it lines up only
     * when the title row's values arrive in column order with no gaps.
     */
    private List<String> fileHeadTitle;

    /**
     * Counts every invoke call, blank rows included, so 1 is the title row and 2 the tip row.
     */
    private int row = 0;

    private ExcelImportRpcService service;

    /**
     * When non-blank, the finished batch is stored in Redis under this key instead of being sent
     * to the service.
     */
    private String dataKey;

    /**
     * Id of the Redis error record; it is set back to null when no failed rows remain after
     * import.
     */
    @Getter
    private String errorExcelKey;

    /**
     * When blank, no error record is kept, and a duplicate unique key throws at once instead of
     * marking the row failed.
     */
    private final String excelBusinessOptType;

    private final String excelBusinessOptTypeName;

    private List<Map<String, Object>> otherSheetList;

    /**
     * Holds the title row, tip row and failed rows that errorExcelGenerate writes to Redis.
     */
    private final ErrorExcelImportDataVO errorExcelImportDataVO = new ErrorExcelImportDataVO();

    private final String elsAccount;

    private final String timeZone;

    private final ExcelByConfigDTO excelByConfigDTO;

    private final Map<String, Object> otherRequestParam;

    @Getter
    private long successCount;

    @Getter
    private long failCount;

    /**
     * Map key for the column that holds a failed row's joined error messages.
     */
    String errorTitle = I18nUtil.translate("i18n_alert_NSyRtH_5be59584", "错误结果记录");

    String errorStatus = I18nUtil.translate("i18n_alert_GvzE_2a38a70d", "处理状态");

    /**
     * @param service               导入调用第三方的接口
     * @param excelDetailList       excel配置的模板数据
     * @param dataKey               批处理提交数据
     * @param otherSheetList        其它功能户入字段重新封装在sheet里面
     * @param excelBusinessOptType  按钮功能
     * @param excelBusinessOptTypeName 按钮名称
     * @param elsAccount :        租户账号
     */
    public ExcelDataListener(ExcelImportRpcService service, List<ExcelDetail> excelDetailList,
                             String dataKey, List<Map<String, Object>> otherSheetList,
                             String excelBusinessOptType, String excelBusinessOptTypeName, String elsAccount,
                             String timeZone, ExcelByConfigDTO excelByConfigDTO, Map<String, Object> otherRequestParam) {

        this.service = service;
        this.excelDetailList = excelDetailList;
        this.dataKey = dataKey;
        this.otherSheetList = otherSheetList;
        this.excelBusinessOptType = excelBusinessOptType;
        this.excelBusinessOptTypeName = excelBusinessOptTypeName;
        this.elsAccount = elsAccount;
        this.excelByConfigDTO = excelByConfigDTO;
        this.otherRequestParam = otherRequestParam;
        this.timeZone = timeZone;
        // Binds the tenant and timezone thread-locals on the constructing thread; invoke clears
        // both in its finally block, and doAfterAllAnalysed sets the tenant again.
        TenantContext.setTenant(elsAccount);
        TimezoneContext.setTimezone(elsAccount);
        log.info("#ExcelDataListener从创建excel解释器开始的时间戳:{}", System.currentTimeMillis());
    }

    public List<Map<String, Object>> getImportDataList() {
        return importDataList;
    }

    /**
     * 数据字典值：保存编码还是保存文本
     * @param detail
     * @param val
     * @return
     */
    private String getDictValue(ExcelDetail detail,String val){
        // A value with an underscore keeps only the part before the first one, so "1_Yes" gives
        // "1" and plain "Yes" stays "Yes"; "_Yes" gives "", which the caller reports as a
        // dictionary error.
        if(StrUtil.isBlank(val)){
            return "";
        }
        if(!val.contains("_")){
            return val;
        }
        //兼容两种情况：导入数据保存编码/显示文本
        return val.split("_")[0];
    }

    @Override
    public void invoke(Map<Integer, String> data, AnalysisContext context) {
        try {
            row++;
            //解析标题
            if (row == 1) {
                fileHeadTitle = Lists.newArrayList(data.values());
                errorExcelImportDataVO.setExcelHead(fileHeadTitle);
                return;
            }
            //解析字段提示
            int headRow = 2;
            if (row <= headRow) {
                errorExcelImportDataVO.setExcelHeadTip(Lists.newArrayList(data.values()));
                return;
            }
            //判断该行数据是否全为空.全为空则跳过
            int dataSize = data.size();
            // Only null or empty cells count here, so a row whose cells are all blank spaces is
            // not skipped; an empty map matches zero to zero and is skipped.
            long emptySize = data.values().stream().filter(CharSequenceUtil::isEmpty).count();
            if (dataSize == emptySize) {
                return;
            }
            // Re-keys cells from column index to title text; if two columns share a title, the one
            // met later in iteration wins.
            final Map<String, String> newData = new HashMap<>(data.size());
            if (CollUtil.isNotEmpty(data)) {
                data.forEach((key, value) -> {
                    String title = fileHeadTitle.get(key);
                    newData.put(title, value);
                });
            }
            Map<String, Object> dataMap = new HashMap<>(16);
            StringBuilder primaryKey = new StringBuilder();
            boolean check = true;
            Map<String, Object> excelData = new HashMap<>();
            final StringBuffer errorSb = new StringBuffer();
            // Loops over configured columns rather than sheet columns, so sheet columns with no
            // matching config entry are dropped.
            for (final ExcelDetail detail : excelDetailList) {
                final String columnCode = detail.getColumnCode();
                String val = newData.get(columnCode);

                // 校验非空
                if (StrUtil.isNotBlank(val)) {
                    //验证字典值是否存在
                    if (ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                        // Comma lists are converted item by item and joined with a trailing comma,
                        // which is trimmed below; "1_Yes,2_No" becomes "1,2".
                        StringBuffer temVal = new StringBuffer("");
                        if (StrUtil.isNotBlank(val) && val.contains(",")) {
                            String[] split = val.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (StrUtil.isNotBlank(split[i])) {
                                    String dictValue = getDictValue(detail,split[i]);
                                    if(StrUtil.isNotBlank(dictValue)){
                                        temVal.append(dictValue);
                                        temVal.append(",");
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
                        // Nothing usable survived conversion; continue skips the unique-key and
                        // fallback steps below, so the raw text is recorded here for the error
                        // file.
                        if (StrUtil.isBlank(val)) {
                            String msg = I18nUtil.translate("i18n_alert_WWWWWWxMKUWFJCAoWWWWWWvLC_25bc7b9c", "[${0}]不存在于数据字典编码[${1}]范围内", new String[]{I18nUtil.translate(detail.getColumnNameI18nKey(), detail.getColumnName()), detail.getDataFormat()});
                            errorSb.append(msg).append(";");
                            check = false;
                            excelData.put(columnCode, newData.get(columnCode));
                            continue;
                        } else {
                            dataMap.put(columnCode, val);
                            //前端需要也自动渲染对应的字典文本
                            dataMap.put(columnCode + DICT_TEXT, CharSequenceUtil.isEmpty(val) || "null".equals(val) ? "" : newData.get(columnCode));
                        }
                    } else if (ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())) {
                        //验证日期格式
                        if (detail.getDataFormat() == null || detail.getDataFormat().length() < 11) {
                            //验证日期格式:yyyy-MM-dd指定长度为10
                            if (val.length() > 0 && val.length() < 10) {
                                String msg = I18nUtil.translate("i18n_alert_WWWWWWxBnWWWWWWjBAmKWWWWWWjPV_c3220484", "[${0}]不符合[${1}]的日期格式[${2}]的要求", new String[]{val, I18nUtil.translate(detail.getColumnNameI18nKey(), detail.getColumnName()), StrUtil.emptyToDefault(detail.getDataFormat(), "yyyy-MM-dd")});
                                errorSb.append(msg).append(";");
                                check = false;
                                excelData.put(columnCode, newData.get(columnCode));
                                continue;
                            }
                            //取日期的前10位
                            val = val.substring(0, 10);
                            // The date is parsed as midnight in the user's zone and shifted to
                            // system time. It is then formatted with a time part and cut back to
                            // 10 characters, so the stored date can differ by a day from the cell.
                            if (SrmDateUtil.timeZoneFlag()) {
                                // 在日期处理方法中更换时区转换为系统时区
                                String timezone = SrmDateUtil.getTimezone(timeZone);
                                DateTime date = DateUtil.parse(val);
                                Date date2 = SrmDateUtil.convertUserTimeToSysTime(date, timezone);
                                // 获取转换时区后的日期数据
                                String sysTime = DateUtil.formatDateTime(date2);
                                // 当excel自带中指定的格式和日期格式化方式不同时 进行取长操作
                                String finalSysTime = sysTime.substring(0, Math.min(sysTime.length(), val.length()));
                                dataMap.put(columnCode, finalSysTime);
                            } else {
                                dataMap.put(columnCode, val);
                            }
                        }
                    } else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
                        try{
                            // Rounds half-up to 4 decimals and drops trailing zeros: "3.14159"
                            // gives "3.1416", "2.50" gives "2.5" and "1E3" gives "1000"; text that
                            // does not parse is kept unchanged.
                            Double dVal = Double.valueOf(val);
                            BigDecimal bVal = BigDecimal.valueOf(dVal).setScale(4, BigDecimal.ROUND_HALF_UP);
                            dataMap.put(columnCode, bVal.stripTrailingZeros().toPlainString());
                        }catch (NumberFormatException e){
                            //如果excel数字转换失败，保留原始字符串数据
                            dataMap.put(detail.getColumnCode(), val);
                        }
                    } else {
                        dataMap.put(columnCode, val);
                    }
                    // Key columns append their converted value plus a comma, so values A and B
                    // give "A,B,"; blank key cells add nothing.
                    if ("1".equals(detail.getPrimaryKey())) {
                        primaryKey.append(val).append(",");
                    }
                } else {
                    // A blank cell is an error only for required columns; otherwise the column
                    // ends up as null or raw text below.
                    if ("1".equals(detail.getRequired())) {
                        String msg = I18nUtil.translate("i18n_alert_WWWWWWKlSJOWxOLV_21cd61c7", "[${0}]是必填字段，不能为空", new String[]{I18nUtil.translate(detail.getColumnNameI18nKey(), detail.getColumnName())});
                        errorSb.append(msg).append(";");
                        check = false;
                    }

                }
                //判断对象是否为空,如果为空则将旧的值赋值给dataMap
                Object obj = dataMap.get(columnCode);
                String oldObj = newData.get(columnCode);
                if ((null == obj || "".equals(obj.toString()) || "null".equals(obj.toString())) && (null != oldObj && obj != oldObj)) {
                    dataMap.put(columnCode, oldObj);
                }
                // Makes every configured column present in the row map, as null when no value was
                // found.
                dataMap.putIfAbsent(columnCode, null);
                excelData.put(columnCode, newData.get(columnCode));
            }

            // Uniqueness holds only within this listener's rows. A key is registered even when its
            // row failed other checks, so a later row with the same key still counts as a
            // duplicate.
            if (StrUtil.isNotBlank(primaryKey.toString())) {
                if (primaryMap.containsKey(primaryKey.toString())) {
                    String msg = I18nUtil.translate("i18n_alert_WWWWWWLIIVB_47f1ecff", "[${0}]唯一键重复", new String[]{primaryKey.toString()});
                    if (CharSequenceUtil.isBlank(excelBusinessOptType)) {
                        throw new ELSBootException(msg);
                    }
                    errorSb.append(msg).append(";");
                    check = false;
                } else {
                    primaryMap.put(primaryKey.toString(), CommonConstant.STATUS_YES);
                }
            }
            //错误数据保存
            if (CharSequenceUtil.isNotBlank(excelBusinessOptType) && (!check)) {
                excelData.put(errorStatus, I18nUtil.translate("i18n_alert_LRc_18fb76f", "未执行"));
                excelData.put(errorTitle, errorSb.toString());
                log.info(" #{} Excel导入存在异常数据", excelBusinessOptType);
                errorExcelImportDataVO.getDataList().add(excelData);
                return;
            }
            // Only empty when the column configuration is empty, since every configured column is
            // put above.
            if (dataMap.size() == 0) {
                return;
            }
            importDataList.add(dataMap);
        }  catch (Exception e) {
            throw e;
        } finally {
            // Runs after every row, so the thread-locals set in the constructor are gone from the
            // second row on.
            TenantContext.clear();
            TimezoneContext.clear();
        }
    }
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        try {
            log.info("#ExcelDataListener解释完成后的时间戳:{}", System.currentTimeMillis());
            // Needed again because invoke's finally block cleared the tenant.
            TenantContext.setTenant(elsAccount);
            fileHeadTitle = null;
            RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
            // With no valid rows the import always ends by throwing. When failed rows exist, it
            // throws ELSExcelBootException carrying the error id and counts after starting
            // error-file generation.
            if (CollUtil.isEmpty(importDataList)) {
                successCount = 0;
                Map<String, Object> errorMap = new HashMap<>();
                errorMap.put("successCount", successCount);
                if (CharSequenceUtil.isNotBlank(excelBusinessOptType)) {
                    String id = errorExcelGenerate(redisUtil);
                    //如果错误的数据size大于0
                    if (!errorExcelImportDataVO.getDataList().isEmpty()) {
                        this.errorExcelKey = id;
                        ExcelGenerateRunner excelGenerateRunner = SpringContextUtils.getBean(ExcelGenerateRunner.class);
                        excelGenerateRunner.immediateExec(id, excelDetailList);
                        failCount = errorExcelImportDataVO.getDataList().size();
                        errorMap.put("errorId", errorExcelKey);
                        errorMap.put("failCount", failCount);
                        throw new ELSExcelBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"), errorMap);
                    }
                    errorExcelKey = null;
                }
                throw new ELSBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"));
            }
            // The error record is created even with no failed rows, so the import service can add
            // its own failures under this id.
            if (CharSequenceUtil.isNotBlank(excelBusinessOptType)) {
                this.errorExcelKey = errorExcelGenerate(redisUtil);
            }
            ExcelImportDTO excelImportDTO = new ExcelImportDTO();
            excelImportDTO.setDataList(importDataList);
            excelImportDTO.setExcelBusinessOptType(excelBusinessOptType);
            excelImportDTO.setExcelBusinessOptTypeName(excelBusinessOptTypeName);
            excelImportDTO.setErrorExcelRunnerId(errorExcelKey);
            excelImportDTO.setTotalCount(importDataList.size());
            // Blank dataKey means import now through the service; otherwise the DTO is only parked
            // in Redis, and successCount stays 0.
            if (StrUtil.isBlank(dataKey)) {
                //!!!根据子表依次封装完importList数据后再调用具体实现方法!!!
                if (CollectionUtil.isNotEmpty(otherSheetList)) {
                    // Added after totalCount was set, so the extra sheet map rides in the same
                    // list the DTO holds but is not counted.
                    Map<String, Object> otherMap = new HashMap<>();
                    otherMap.put("otherSheetList", otherSheetList);
                    importDataList.add(otherMap);
                }
                log.info("#doAfterAllAnalysed 即将执行导入数据的逻辑");
                excelImportDTO.setExcelByConfigDTO(excelByConfigDTO);
                excelImportDTO.setOtherRequestParam(otherRequestParam);
                long start = System.currentTimeMillis();
                this.importDataList = this.service.importExcel(excelImportDTO);
                log.info("#ExcelDataListener调用实际业务消耗的时间:{}ms", System.currentTimeMillis() - start);
                //重新验证错误导入的次数
                if (CharSequenceUtil.isNotBlank(excelBusinessOptType) && CharSequenceUtil.isNotBlank(errorExcelKey)) {
                    String key = ExcelRedisKeyGenerateUtil.generateImportKey(excelBusinessOptType, elsAccount, errorExcelKey);
                    long mapLen = redisUtil.mapLen(key);
                    //除标题和字段提示两项外还有错误数据时生成错误文件,否则删除任务
                    if (mapLen > 2) {
                        this.failCount = mapLen - 2;
                        ExcelGenerateRunner excelGenerateRunner = SpringContextUtils.getBean(ExcelGenerateRunner.class);
                        excelGenerateRunner.immediateExec(errorExcelKey, excelDetailList);
                    } else {
                        BackgroundFileTaskService backgroundFileTaskService = SpringContextUtils.getBean(BackgroundFileTaskService.class);
                        backgroundFileTaskService.deleteFileTask(errorExcelKey);
                        this.errorExcelKey = null;
                    }
                }
                // Uses the id from the DTO rather than errorExcelKey, which may have just been set
                // to null; a missing count reads as 0.
                String successNumber = String.valueOf((Object) ObjectUtil.defaultIfNull(redisUtil.get(ExcelRedisKeyGenerateUtil.generateImportSuccessCountKey(excelBusinessOptType, excelImportDTO.getErrorExcelRunnerId())), 0));
                successCount = Long.parseLong(successNumber);
            } else {
                log.info("doAfterAllAnalysed save importDataList to redis key:{}", dataKey);
                redisUtil.set(dataKey, excelImportDTO);
            }
        } catch (Exception e) {
            throw  e;
        }  finally {
            TenantContext.clear();
            TimezoneContext.clear();
        }
    }

    /**
     * 生成错误数据记录
     *
     * @param redisUtil
     * @return
     */
    private String errorExcelGenerate(RedisUtil redisUtil) {
        // redis存入的key
        String idKey = IdWorker.getIdStr();
        // Each call makes a fresh id, which names both the Redis hash and the background task and
        // is returned as the error key.
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(excelBusinessOptType, elsAccount, idKey);
        // 存入首部两行数据
        Map<String, Object> result = new TreeMap<>();
        result.put("title", errorExcelImportDataVO.getExcelHead());
        result.put("titleTip", errorExcelImportDataVO.getExcelHeadTip());
        for (int i = 0; i < errorExcelImportDataVO.getDataList().size(); i++) {
            result.put(String.valueOf(i), errorExcelImportDataVO.getDataList().get(i));
        }
        redisUtil.hmset(key, result, 259200L);
        //建立错误配置
        String templateListKey = ExcelRedisKeyGenerateUtil.generateImportDetailKey(excelBusinessOptType,idKey);
        // Stores the column configuration under a separate key with a longer expiry than the hash
        // above.
        redisUtil.set(templateListKey, excelDetailList,260200L);
        // A background task record is saved only when failed rows exist, although the Redis
        // entries above are always written.
        if (errorExcelImportDataVO.getDataList().size() > 0) {
            log.info("#errorExcelGenerate  导入模板校验时候存在错误数据，保存错误记录");
            BackgroundFileTaskService taskService = SpringContextUtils.getBean(BackgroundFileTaskService.class);
            taskService.saveImportTask(excelBusinessOptType, excelBusinessOptTypeName, idKey, elsAccount);
        }
        return idKey;
    }
}
