/*
 * Post-processes the return value of every public controller method under the modules packages.
 * After a successful call, Result payloads that are pages, lists or single BaseEntity/BaseDTO
 * objects are re-serialized into JSONObjects and enriched with "_dictText" translations,
 * reformatted dates and BigDecimals, and masked sensitive fields. doAround drives parseDictText,
 * which sets up per-request thread-local state (a translation cache and the user's sensitive-field
 * list) before parseJson and translate walk each record recursively, with translateDictValue
 * resolving codes through that cache or DictTranslateService. All thread-local and context state
 * is cleared when the call ends, whether or not translation failed.
 */
package com.selbelor.aspect;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 字典（通用返回）处理
 *
 */
@Aspect
@Component
@Order(2)
public class DictAspect {

    private static final Logger log = LoggerFactory.getLogger(DictAspect.class);

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private DictTranslateService dictTranslateService;

    private final String OBJECT_CLASS = "java.lang.Object";

    /**
     * Matches placeholders of the form ${fieldName}; group 1 is the field name whose value is
     * substituted into a filter expression.
     */
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * Translation cache for one request, keyed by account, key and dictionary coordinates, so
     * repeated codes across many records hit the service only once.
     */
    private final ThreadLocal<Map<String, String>> localCacheHolder = new ThreadLocal<>();

    /**
     * Sensitive-field rules for the current user, loaded once per request in parseDictText and
     * read by optSensitiveField for every record.
     */
    private final ThreadLocal<List<SensitiveFieldDTO>> sensitiveFieldHolder = new ThreadLocal<>();


    /**
     * Matches any public method of a class whose name ends in Controller anywhere below
     * com.selbelor.modules.
     */
    @Pointcut("execution(public * com.selbelor.modules..*.*Controller.*(..))")
    public void executeService() {
    }


    @Around("executeService()")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        Object result = null;
        long beginTime = System.currentTimeMillis();
        try {
            // If the controller throws, the language and tenant contexts are cleared and the
            // exception is rethrown unchanged, with no translation attempted.
            result = pjp.proceed();
        } catch (Throwable t) {
            I18nUtil.clear();
            TenantContext.clear();
            throw t;
        }
        try {
            log.info(new StringBuilder("business_invoke_cost:").append(System.currentTimeMillis() - beginTime).append(" ms").toString());
            long start = System.currentTimeMillis();
            // A failure during translation is only logged; the result is still returned, possibly
            // with some records already converted.
            this.parseDictText(result);
            long end = System.currentTimeMillis();
            log.info(new StringBuilder("parseDictText_cost:").append(end - start).append("ms").toString());

        } catch (Exception e) {
            log.error("DictAspect_parseDictText_failed:", e);
        } finally {
            I18nUtil.clear();
            TenantContext.clear();
            // The thread-locals must be removed here, or a reused thread would see the previous
            // request's cache and sensitive-field rules.
            localCacheHolder.remove();
            sensitiveFieldHolder.remove();
        }
        return result;
    }

    /**
     * 解析查询结果，加入字典文本
     *
     * @param result
     */
    public void parseDictText(Object result) {
        // Only Result wrappers are processed; any other return type passes through untouched.
        if (result instanceof Result) {
            localCacheHolder.set(new HashMap<String, String>());
            String sensitiveFieldGroups = null;
            if (SysUtil.getLoginUser() != null) {
                sensitiveFieldGroups = SysUtil.getLoginUser().getSensitiveFieldGroups();
            }

            // The sensitive-field list is fetched once per request for the tenant and the user's
            // field groups, which are null when no user is logged in.
            sensitiveFieldHolder.set(invokeBaseRpcService.findSensitiveFieldByGroup(TenantContext.getTenant(), sensitiveFieldGroups));
            if (((Result) result).getResult() instanceof IPage) {
                List<JSONObject> items = new ArrayList<>();
                // Page records are replaced by their JSON form; null records are dropped from the
                // page.
                for (Object record : ((IPage) ((Result) result).getResult()).getRecords()) {
                    if (record != null) {
                        JSONObject item = parseJson(record);
                        items.add(item);
                    }
                }
                ((IPage) ((Result) result).getResult()).setRecords(items);
            } else if (((Result) result).getResult() instanceof BaseEntity || ((Result) result).getResult() instanceof BaseDTO) {
                Object record = ((Result) result).getResult();
                ((Result) result).setResult(parseJson(record));
            } else {
                // In a plain list only BaseEntity/BaseDTO elements are converted; the list is
                // rewritten in place, and only if at least one element was converted.
                if (((Result) result).getResult() instanceof List) {
                    List<Object> items = new ArrayList<>();
                    boolean flag = false;
                    for (Object record : (List) ((Result) result).getResult()) {
                        if (record instanceof BaseEntity || record instanceof BaseDTO) {
                            items.add(parseJson(record));
                            flag = true;
                        } else {
                            items.add(record);
                        }
                    }
                    if (flag) {
                        ((List) ((Result) result).getResult()).clear();
                        ((List) ((Result) result).getResult()).addAll(items);
                    }
                }
            }
        }
    }

    private JSONObject parseJson(Object record) {
        return parseJson(record, null, null, null, null);
    }

    /**
     * Nested calls pass the parent's template account, business account, template number and
     * version, so child records inherit them; values are read from the record's own JSON only when
     * the passed ones are blank.
     */
    private JSONObject parseJson(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            // The record is serialized with Jackson and re-parsed with fastjson; if serialization
            // fails the JSON stays "{}", giving an empty object that is still translated and
            // masked.
            json = mapper.writeValueAsString(record);
        } catch (JsonProcessingException e) {
            log.error(new StringBuilder("json解析失败").append(e.getMessage()).toString(), e);
        }
        JSONObject item = JSONObject.parseObject(json);
        if (item == null) {
            return null;
        }

        if (StrUtil.isBlank(templateAccount)) {
            templateAccount = item.getString("templateAccount");
        }

        if (StrUtil.isBlank(busAccount)) {
            busAccount = item.getString("busAccount");
            if (StrUtil.isBlank(busAccount)) {
                busAccount = TenantContext.getTenant();
                log.debug(new StringBuilder("TenantContext.getTenant():").append(busAccount).toString());
            }
        }

        // Template number and version are taken from the record only when both passed values are
        // blank, so a child never mixes its own number with a parent's version.
        if (StrUtil.isAllBlank(templateNumber, templateVersion)) {
            templateNumber = item.getString("templateNumber");
            templateVersion = item.getString("templateVersion");
        }

        Map<String, String> dictMap = new HashMap<>();
        ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
        // A record class with ReadConfig and known template coordinates gets its
        // field-to-dictionary map from the remote service, using the head or the item variant
        // depending on the annotation; otherwise translation falls back to Dict annotations only.
        if (readConfig != null && !StrUtil.isAllBlank(templateNumber, templateVersion)) {
            ReadConfigType type = readConfig.value();
            // 模板账号为空则取业务账号，仍为空则取当前租户
            String queryAccount = StrUtil.isBlank(templateAccount) ? busAccount : templateAccount;
            queryAccount = StrUtil.isBlank(queryAccount) ? TenantContext.getTenant() : queryAccount;
            if (ReadConfigType.HEAD.equals(type)) {
                dictMap = invokeBaseRpcService.getHeadDictMap(queryAccount, templateNumber, templateVersion,
                        readConfig.groupCode());
            } else {
                dictMap = invokeBaseRpcService.getItemDictMap(queryAccount, templateNumber, templateVersion,
                        readConfig.groupCode());
            }

            this.translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, dictMap, true);
        } else {
            this.translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, dictMap, false);
        }

        // Masking is skipped only when the admin flag is exactly "1".
        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            optSensitiveField(item);
        }

        return item;
    }

    private String encrypt(String terget) {
        if (StrUtil.isBlank(terget)) {
            return "";
        }
        // Masks every non-blank character that has three non-blank characters before it and four
        // after it, e.g. "13812345678" becomes "138****5678".
        return terget.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");
    }

    private String encrypt2(String terget) {
        if (StrUtil.isBlank(terget)) {
            return "";
        }
        // Masks every non-blank character after the first three, e.g. "abcdef" becomes "abc***";
        // shorter values are returned unchanged.
        return terget.replaceAll("(?<=\\S{3})\\S", "*");
    }

    private void optSensitiveField(JSONObject obj) {
        List<SensitiveFieldDTO> sensitiveFieldList = sensitiveFieldHolder.get();
        if (sensitiveFieldList != null) {
            try {
                for (SensitiveFieldDTO field : sensitiveFieldList) {
                    String fieldCode = field.getFieldCode();
                    // The id field is never masked, so records stay identifiable.
                    if ("id".equals(fieldCode)) {
                        continue;
                    }
                    String repalceType = field.getReplaceType();
                    String fieldValue = obj.getString(fieldCode);
                    if ("2".equals(repalceType)) {
                        obj.put(fieldCode, this.encrypt2(fieldValue));
                    } else if ("3".equals(repalceType)) {
                        obj.put(fieldCode, this.encrypt(fieldValue));
                    } else {
                        // Any replace type other than "2" or "3" hides the whole value behind a
                        // single "*", even when the field is absent from the record.
                        obj.put(fieldCode, "*");
                    }
                }
            } catch (Exception e) {
                log.error("optSensitiveField_failed:", e);
            }
        }
    }

    private void translate(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion, JSONObject item, Map<String, String> dictMap, boolean isConfig) {

        for (Field field : ConvertUtils.getAllFields(record)) {
            String dictCode = dictMap.get(field.getName());
            // Configured dictionary codes take priority over Dict annotations, and only when
            // parseJson found a ReadConfig with template coordinates.
            if (isConfig && StrUtil.isNotBlank(dictCode)) {
                String text = null;
                String table = null;
                String valueText = null;
                String key = String.valueOf(item.get(field.getName()));
                String code;
                if (dictCode.contains(",") || dictCode.contains("#")) {
                    // A code holding "#" is split on "#", otherwise on ","; "a#b#c#d" gives table
                    // a, text column b, value column c and filter d, and with three parts the
                    // filter is empty.
                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                    table = dictCodeArray[0];
                    text = dictCodeArray[1];
                    valueText = dictCodeArray[2];
                    code = "";
                    if (dictCodeArray.length > 3) {
                        code = dictCodeArray[3];
                    }
                } else {
                    // A code without separators is a plain dictionary code, looked up by key in
                    // translateDictValue.
                    code = dictCode;
                }
                String textValue = translateDictValue(code, text, table, key, false, busAccount, valueText);
                item.put(field.getName() + "_dictText", textValue);
            } else {
                //JSONObject的key跟entity字段对应
                Dict dict = AnnotationUtils.getAnnotation(field, Dict.class);
                if (dict != null) {
                    String code = dict.dicCode(), text = dict.dicText(), table = dict.dictTable();
                    boolean isFilterSql = false;
                    // Placeholders are replaced by the escaped value of the named field from the
                    // same record, e.g. "type='${kind}'" with kind O'K becomes "type='O''K'", and
                    // the lookup then uses the filter path.
                    if (code.contains("${")) {
                        isFilterSql = true;
                        StringBuffer filterSql = new StringBuffer();
                        Matcher matcher = pattern.matcher(code);
                        while (matcher.find()) {
                            matcher.appendReplacement(filterSql, Matcher.quoteReplacement(escapeSqlValue(item.get(matcher.group(1)))));
                        }
                        matcher.appendTail(filterSql);
                        code = filterSql.toString();
                    }

                    String key = String.valueOf(item.get(field.getName()));
                    String textValue = translateDictValue(code, text, table, key, isFilterSql, busAccount, null);
                    item.put(field.getName() + "_dictText", textValue);
                } else if (field.getType().isAssignableFrom(List.class) && !field.getType().getName().equals(OBJECT_CLASS)) {
                    // 若当前字段是集合，则递归翻译集合元素
                    List list = null;
                    try {
                        PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                        Method getMethod = pd.getReadMethod();
                        list = (List) getMethod.invoke(record);
                    } catch (Exception e) {
                        log.error(new StringBuilder("json解析失败").append(e.getMessage()).toString(), e);
                    }
                    // Lists are converted only when their first element is a BaseEntity or
                    // BaseDTO; empty, null or unreadable lists are left as Jackson wrote them.
                    if (list == null || list.isEmpty() || !(list.get(0) instanceof BaseEntity || list.get(0) instanceof BaseDTO)) {
                        continue;
                    }
                    List<JSONObject> items = new ArrayList<>();
                    for (Object obj : list) {
                        JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                        items.add(itemObj);
                    }
                    item.put(field.getName(), items);
                } else {
                    Class<?> type = field.getType();
                    Class<?> superclass = type.getSuperclass();

                    // The walk looks at the field type's ancestors, not the type itself, and stops
                    // at BaseEntity or BaseDTO; reaching null means the field is not a nested
                    // record.
                    while (superclass != null && superclass != null && (!superclass.equals(BaseEntity.class) && !superclass.equals(BaseDTO.class))) {
                        superclass = superclass.getSuperclass();
                    }

                    if (superclass != null) {
                        try {
                            PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                            Method getMethod = pd.getReadMethod();
                            Object obj = getMethod.invoke(record);
                            // The nested object replaces its serialized form with a translated and
                            // masked JSONObject, using the parent's template context.
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            item.put(field.getName(), itemObj);
                        } catch (Exception e) {
                            log.error(new StringBuilder(field.getName()).append("获取字段值失败").append(e.getMessage()).toString(), e);
                        }
                    }
                }
            }
            // Jackson writes dates without JsonFormat in its default form, so the value is parsed
            // back through DateUtils and rewritten as "yyyy-MM-dd HH:mm:ss".
            if (field.getType().getName().equals("java.util.Date") && field.getAnnotation(JsonFormat.class) == null && item.get(field.getName()) != null) {
                SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.put(field.getName(), aDate.format(DateUtils.parseDate(item.get((field.getName())))));
            }

            if (field.getType().isAssignableFrom(BigDecimal.class)) {
                BigDecimalFormat annotation = field.getAnnotation(BigDecimalFormat.class);
                if (annotation != null) {
                    try {
                        int scale = annotation.scale();
                        field.setAccessible(true);
                        // The value is read directly from the field rather than through a getter,
                        // so it is the raw stored number.
                        Object o = field.get(record);
                        if (o == null && annotation.nullToZero()) {
                            o = BigDecimal.ZERO;
                        }
                        // A null value ends as zero either way, so with scale 2 it is written as
                        // "0.00", and 3.14159 becomes "3.14".
                        BigDecimal v = (BigDecimal) o;
                        if (v == null) {
                            v = BigDecimal.ZERO;
                        }
                        String formatVal = String.format("%." + scale + "f", v.doubleValue());
                        item.put(field.getName(), formatVal);
                    } catch (IllegalAccessException e) {
                        // ignore
                    }

                }
            }
        }
    }


    /**
     * 转义代入过滤条件的字段值
     *
     * @param value
     * @return
     */
    private static String escapeSqlValue(Object value) {
        // Backslashes are doubled and single quotes are doubled before substitution, e.g. a\b'c
        // becomes a\\b''c; a null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 翻译字典值对应的文本
     *
     * @param code
     * @param text
     * @param table
     * @param key
     * @return
     */
    private String translateDictValue(String code, String text, String table, String key, boolean isFilterSql, String busAccount, String valueText) {

        try {
            Map<String, String> localCacheMap = localCacheHolder.get();
            // A null record value arrives here as the text "null" because callers use
            // String.valueOf.
            if (ConvertUtils.isEmpty(key)) {
                return null;
            }

            String language = I18nUtil.getCurrentLanguage();
            if (StrUtil.isBlank(language)) {
                language = "zh";
            }

            StringBuilder textValue = new StringBuilder();
            String tmpValue;
            // Multi-valued keys are translated one by one and joined with commas, e.g. "1,2" can
            // give "A,B"; blank parts are skipped.
            String[] keys = key.split(",");
            for (String k : keys) {
                if (k.trim().length() == 0) {
                    continue; //跳过循环
                }
                StringBuilder mapKey;
                if (StrUtil.isBlank(busAccount)) {
                    // A blank business account is replaced by a fixed default so every cache key
                    // and service call has an account.
                    busAccount = "100000";
                }
                mapKey = new StringBuilder(busAccount);
                if (isFilterSql) {
                    // Filter lookups use the text column both as the text and as the value column.
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(text).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, text, code);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                } else if (StrUtil.isNotBlank(valueText)) {
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueText).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText, code);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                } else {
                    // Only plain dictionary lookups include the language in the cache key.
                    mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryDictTextByKey(code, k.trim(), busAccount);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }

                // A key whose translation is null contributes nothing, so "1,2" where only 2
                // resolves gives just "B".
                if (tmpValue != null) {
                    if (!"".equals(textValue.toString())) {
                        textValue.append(",");
                    }
                    textValue.append(tmpValue);
                }
            }
            if (textValue.toString() != null && !"".equals(textValue.toString())) {
                return textValue.toString();
            } else {
                // When nothing resolves, the raw key is returned so the "_dictText" field shows
                // the original value instead of being empty.
                return key;
            }
        } catch (
                Exception e) {
            log.error("translateDictValue_failed:", e);
            // Errors are logged and rethrown, ending translation for the whole result in
            // doAround's handler.
            throw e;
        }

    }

}
