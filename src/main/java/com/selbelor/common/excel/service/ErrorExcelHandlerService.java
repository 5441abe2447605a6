/*
 * Collects the rows that fail an Excel import and, at the end, stores them for an error file.
 * transferEntity and checkDisableConfigItemData validate rows during the import and pass failures
 * to errorAdd. errorAdd marks the row map in place and appends it once to the DTO's error list,
 * which together with the DTO's extra error-column list forms the shared state. errorHandle must
 * run once after all rows: it merges the head row, appends the errors after the rows already
 * stored under the same key, writes the success count and clears both lists.
 */
package com.selbelor.common.excel.service;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.validator.ValidationUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Excel 导入业务处理的基类：记录导入不通过的行，导入结束后写入错误文件记录
 * <p>
 * 不通过的行带上 "处理状态" 与 "错误结果记录" 两列，连同导入前已记录的错误行一起，
 * 存入错误文件记录（Redis 中以 errorExcelRunnerId 为标识的 hash，"title" 为列头，其余为序号 -> 行），
 * 成功条数同时记录；没有错误文件记录的导入，有不通过的行时抛出业务异常。
 */
public abstract class ErrorExcelHandlerService {

    /**
     * 错误文件记录的保存时间（秒）
     */
    private static final long ERROR_EXPIRE = 259200L;

    /**
     * 错误文件记录中除行数据外的两项：列头与列头说明
     */
    private static final int HEAD_ENTRIES = 2;

    private static final String TITLE = "title";

    /**
     * This field type value from the template configuration triggers the numeric check.
     */
    private static final String NUMBER = "number";

    /**
     * 错误信息列的列名
     */
    protected String getErrorTitle() {
        return I18nUtil.translate("i18n_alert_NSyRtH_5be59584", "错误结果记录");
    }

    /**
     * 处理状态列的列名
     */
    protected String getErrorStatusTitle() {
        return I18nUtil.translate("i18n_alert_GvzE_2a38a70d", "处理状态");
    }

    /**
     * 记录一行导入不通过；同一行多次不通过时错误信息以 ";" 连接
     *
     * @param excelImportDTO 导入数据
     * @param msg            错误信息
     * @param data           该行数据
     */
    protected void errorAdd(ExcelImportDTO excelImportDTO, String msg, Map<String, Object> data) {
        String errorTitle = getErrorTitle();
        // Example: a row already holding "A" that fails with "B" ends up with "A;B". A blank old
        // value is replaced, not prefixed.
        Object old = data.get(errorTitle);
        data.put(getErrorStatusTitle(), I18nUtil.translate("i18n_alert_LRc_18fb76f", "未执行"));
        data.put(errorTitle, old == null || CharSequenceUtil.isBlank(String.valueOf(old)) ? msg : old + ";" + msg);
        // Identity, not equals, decides whether the row is already listed. Two distinct rows with
        // equal contents are both kept, while one row that fails twice is listed once.
        for (Map<String, Object> row : excelImportDTO.getErrorDataList()) {
            if (row == data) {
                return;
            }
        }
        excelImportDTO.getErrorDataList().add(data);
    }

    /**
     * 行数据转为实体，并按实体字段上的校验注解校验；转换或校验不通过时记录该行并返回 null
     */
    protected <T> T transferEntity(Map<String, Object> data, Class<T> clazz, ExcelImportDTO excelImportDTO) {
        T entity;
        try {
            // The JSON round-trip maps column keys to entity fields by their JSON names and
            // applies fastjson's type conversion, for example "12" into an Integer field. A value
            // that cannot be converted lands in the catch.
            entity = JSON.parseObject(JSON.toJSONString(data), clazz);
        } catch (Exception e) {
            errorAdd(excelImportDTO, I18nUtil.translate("i18n_alert_srmExcelDataFormatError", "数据格式错误") + ": " + e.getMessage(), data);
            return null;
        }
        try {
            // Only ELSBootException is treated as a validation failure; any other exception
            // propagates.
            ValidationUtil.validateForObject(entity);
        } catch (ELSBootException e) {
            errorAdd(excelImportDTO, e.getMessage(), data);
            return null;
        }
        return entity;
    }

    /**
     * 按业务模板的表行配置校验一行数据中可编辑的字段：必填、数值类型、正则
     * <p>
     * 不通过时记录该行（原始上传数据）并从导入数据中移除当前行。
     *
     * @param excelImportDTO 导入数据
     * @param iterator       导入数据的迭代器，当前行为刚取出的一行
     * @param editColumnMap  字段名 -> 表行配置
     * @param editColumn     可编辑的字段名
     * @param errorData      当前行的原始上传数据
     * @return 校验通过返回 true
     */
    protected boolean checkDisableConfigItemData(ExcelImportDTO excelImportDTO, Iterator<Map<String, Object>> iterator,
                                                 Map<String, TemplateConfigItemDTO> editColumnMap, List<String> editColumn,
                                                 Map<String, Object> errorData) {
        List<String> messages = new ArrayList<>();
        // Every editable field is checked before deciding, so one row reports all of its failures
        // together.
        for (String field : editColumn) {
            TemplateConfigItemDTO config = editColumnMap.get(field);
            if (config == null) {
                continue;
            }
            Object raw = errorData.get(field);
            // Trimming makes a whitespace-only cell count as empty.
            String value = raw == null ? "" : String.valueOf(raw).trim();
            String label = CharSequenceUtil.isBlank(config.getFieldLabelI18nKey()) ? config.getFieldLabel()
                    : I18nUtil.translate(config.getFieldLabelI18nKey(), config.getFieldLabel());
            if (value.isEmpty()) {
                // Only the value "1" means required. An empty optional field skips the type and
                // regex checks.
                if ("1".equals(config.getRequired())) {
                    messages.add(I18nUtil.translate("i18n_alert_WWWWWWKlSJOWxOLV_21cd61c7", "[${0}]是必填字段，不能为空", new String[]{label}));
                }
                continue;
            }
            // Example: "12.5" and "1e3" pass and "12,5" fails. A numeric field that fails here
            // skips the regex check.
            if (NUMBER.equals(config.getFieldType()) && !isNumber(value)) {
                messages.add(I18nUtil.translate("i18n_alert_srmExcelNotNumber", "[${0}]须为数值", new String[]{label}));
            } else if (CharSequenceUtil.isNotBlank(config.getRegex()) && !Pattern.matches(config.getRegex(), value)) {
                String alert = CharSequenceUtil.isBlank(config.getAlertMsgI18nKey()) ? config.getAlertMsg()
                        : I18nUtil.translate(config.getAlertMsgI18nKey(), config.getAlertMsg());
                // Without an alert message, the bracketed label alone is reported.
                messages.add(CharSequenceUtil.isBlank(alert) ? "[" + label + "]" : alert);
            }
        }
        if (messages.isEmpty()) {
            return true;
        }
        errorAdd(excelImportDTO, String.join(";", messages), errorData);
        // The caller must have just taken this row with next(). remove() then drops it from the
        // import data, and calling it twice for one row throws IllegalStateException.
        iterator.remove();
        return false;
    }

    /**
     * 导入结束后的错误处理：不通过的行写入错误文件记录，并记录成功条数
     *
     * @param handleError    是否处理（false 时不做任何处理）
     * @param excelImportDTO 导入数据
     * @param elsAccount     导入所在的租户
     * @param totalCount     交给业务处理的行数
     */
    @SuppressWarnings("unchecked")
    protected void errorHandle(boolean handleError, ExcelImportDTO excelImportDTO, String elsAccount, int totalCount) {
        if (!handleError) {
            return;
        }
        List<Map<String, Object>> errors = excelImportDTO.getErrorDataList();
        String type = excelImportDTO.getExcelBusinessOptType();
        String runnerId = excelImportDTO.getErrorExcelRunnerId();
        // Without a business type and runner id there is no record to write. Only the first
        // error's message surfaces, and the lists are not cleared.
        if (CharSequenceUtil.isBlank(type) || CharSequenceUtil.isBlank(runnerId)) {
            if (!errors.isEmpty()) {
                throw new ELSBootException(String.valueOf(errors.get(0).get(getErrorTitle())));
            }
            return;
        }
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(type, elsAccount, runnerId);
        Map<Object, Object> stored = redisUtil.hmget(key);
        Map<String, Object> update = new HashMap<>();
        // Error columns added by the business (errorTitleList) and the two standard ones go into the head row.
        List<String> title = stored == null || stored.get(TITLE) == null ? new ArrayList<>() : new ArrayList<>((List<String>) stored.get(TITLE));
        List<String> needed = new ArrayList<>(excelImportDTO.getErrorTitleList());
        if (!errors.isEmpty()) {
            needed.add(getErrorStatusTitle());
            needed.add(getErrorTitle());
        }
        boolean titleChanged = false;
        for (String column : needed) {
            // Columns already in the stored head are not repeated, and the head is rewritten only
            // when a column is new.
            if (!title.contains(column)) {
                title.add(column);
                titleChanged = true;
            }
        }
        if (titleChanged) {
            update.put(TITLE, title);
        }
        // Row indexes continue after those already stored: a hash holding title and rows 0 to 2
        // gives next = 3.
        long next = stored == null ? 0 : stored.keySet().stream().filter(k -> String.valueOf(k).matches("\\d+")).count();
        for (Map<String, Object> row : errors) {
            update.put(String.valueOf(next++), row);
        }
        // Redis is written only when the head or the rows changed.
        if (!update.isEmpty()) {
            redisUtil.hmset(key, update, ERROR_EXPIRE);
        }
        // Example: 10 rows handled with 3 errors stores 7. Errors recorded before the import can
        // push the difference below zero, which is clamped to 0.
        redisUtil.set(ExcelRedisKeyGenerateUtil.generateImportSuccessCountKey(type, runnerId),
                Math.max(totalCount - errors.size(), 0), ERROR_EXPIRE);
        // Clearing both lists means a second call does not store the same rows again.
        errors.clear();
        excelImportDTO.getErrorTitleList().clear();
    }

    private static boolean isNumber(String value) {
        // BigDecimal accepts signs, decimals and exponents such as "-0.5" or "1e3", but not
        // grouping commas.
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
