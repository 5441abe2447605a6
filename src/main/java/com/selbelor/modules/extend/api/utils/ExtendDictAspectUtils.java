/*
 * Rewrites a controller `Result` payload into JSON objects. Each record gains `_dictText`
 * translations, formatted dates and numbers, and masked sensitive fields. `parseDictText` unwraps
 * a page, a list or a single object, and hands each record to `parseJson`. `parseJson` serializes
 * the record, works out its account and template context, and fetches configured dictionary
 * mappings when the class carries `@ReadConfig`. It then calls `translate`, which walks every
 * field and recurses into nested entities and entity lists. `init` must run first: it resets the
 * translation cache and reloads the masking rules, which live in instance fields and so are shared
 * between calls.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.context.BusAccountHolder;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ExtendDictAspectUtils {

    /**
     * Logs under the `DictAspect` category, so this class's messages appear with that aspect's
     * output.
     */
    private static final Logger log = LoggerFactory.getLogger(DictAspect.class);

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private DictTranslateService dictTranslateService;

    /**
     * Captures the name inside `${name}` placeholders, up to the first closing brace; "pid =
     * '${parentId}'" yields group 1 "parentId".
     */
    private final Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * Maps a lookup key built in `translateDictValue` to its translated text, so a repeated code
     * costs one query per `init` cycle; null results are cached too.
     */
    private Map<String, String> localCacheMap;
    /**
     * Fields to mask for the current login user's sensitive-field groups; null leaves masking off.
     */
    private List<SensitiveFieldDTO> sensitiveFieldList;

    /**
     * Keeps the same cache map instance but empties it, clears the previous rule list, then
     * replaces it; with no login user the groups argument is null.
     */
    private void init(){
        if(localCacheMap == null){
            localCacheMap = new HashMap<>();
        }
        else {
            localCacheMap.clear();
        }
        if(sensitiveFieldList != null){
            sensitiveFieldList.clear();
        }
        String sensitiveFieldGroups = null;
        if(SysUtil.getLoginUser() != null){
            sensitiveFieldGroups = SysUtil.getLoginUser().getSensitiveFieldGroups();
        }
        sensitiveFieldList = invokeBaseRpcService.findSensitiveFieldByGroup(TenantContext.getTenant(), sensitiveFieldGroups);
    }

    /**
     * `init` runs before the type check, so the cache is reset even when the argument is not a
     * `Result`; only `Result` payloads are rewritten, in place.
     */
    public synchronized void parseDictText(Object result) {

        init();
        if (!(result instanceof Result)) {
            return;
        }
        Object objResult = ((Result) result).getResult();
        if (objResult==null){
            return;
        }
        // Null page records are dropped, so the returned record list can be shorter than the page
        // size; elapsed conversion time is logged.
        if (objResult instanceof IPage) {
            long start = System.currentTimeMillis();
            List<JSONObject> items = new ArrayList<>();
            Iterator<?> i = ((IPage) objResult).getRecords().iterator();
            while (i.hasNext()) {
                Object record = i.next();
                if (record != null) {
                    JSONObject item = parseJson(record, false );
                    items.add(item);
                }
            }
            ((IPage) objResult).setRecords(items);
            long end = System.currentTimeMillis();
            log.info("result_cost:{}ms", (end - start));
        } else if (objResult instanceof List) {
            // Only `BaseEntity` elements are converted. If at least one is, the original list is
            // cleared and refilled with the converted ones alone, so other elements are discarded
            // and the list must be mutable. If none match, the list is left untouched.
            List<JSONObject> items = new ArrayList<>();
            boolean flag = false;
            for (Object record : (List<?>) objResult) {
                if (record instanceof BaseEntity) {
                    items.add(parseJson(record, false));
                    flag = true;
                }
            }
            if (flag) {
                ((List<?>) ((Result) result).getResult()).clear();
                ((List<JSONObject>) ((Result) result).getResult()).addAll(items);
            }
        } else {
            ((Result) result).setResult(parseJson(objResult, false ));
        }
    }


    /**
     * With `init` true this resets cache and masking rules for standalone use; passing nulls makes
     * the record supply its own account and template context.
     */
    public synchronized JSONObject parseJson(Object record, boolean init) {
       if (init){
           init();
       }
       return parseJson(record, null,null,null,null);
    }

    /**
     * Explicit context arguments win over the record's own values; nested calls from `translate`
     * pass the parent's context down. If Jackson fails, the JSON stays "{}". A null parse result
     * is returned without translation or masking.
     */
    private JSONObject parseJson(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            json = mapper.writeValueAsString(record);
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }
        JSONObject item = JSONObject.parseObject(json);
        if (item == null){
            return null;
        }
        if (StrUtil.isBlank(templateAccount)){
            templateAccount = item.getString("templateAccount");
        }
        // Account fallback order is the record's `busAccount`, then `BusAccountHolder`, then the
        // tenant.
        if (StrUtil.isBlank(busAccount)){
            busAccount = CharSequenceUtil.emptyToDefault(item.getString("busAccount"), BusAccountHolder.get());
            if(StrUtil.isBlank(busAccount)){
                busAccount = TenantContext.getTenant();
                log.debug("TenantContext.getTenant():" + busAccount);
            }
        }
        // Template number and version are read from the record only when both are blank, so one
        // inherited value blocks reading either.
        if (StrUtil.isAllBlank(templateNumber, templateVersion)){
            templateNumber = item.getString("templateNumber");
            templateVersion = item.getString("templateVersion");
        }
        // Configured mappings apply only when the class has `@ReadConfig` and a template number or
        // version is known. The query account is `templateAccount`, else `busAccount`, else the
        // tenant.
        ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
        if (readConfig != null && !StrUtil.isAllBlank(templateNumber, templateVersion)){
            ReadConfigType type = readConfig.value();
            String queryAccount = StrUtil.isBlank(templateAccount)?busAccount:templateAccount;
            if(StrUtil.isBlank(queryAccount)){
                queryAccount = TenantContext.getTenant();
            }
            Map<String, String> dictMap;
            // `HEAD` selects head-level mappings; any other type reads item-level mappings.
            if (ReadConfigType.HEAD.equals(type)){
                dictMap = invokeBaseRpcService.getHeadDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode());
            }
            else {
                dictMap = invokeBaseRpcService.getItemDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode());
            }
            // Entries whose code starts with "/" are removed, so those fields get no configured
            // lookup and fall to `translate`'s `@Dict`/nested-entity path instead.
            if (!CollectionUtils.isEmpty(dictMap)) {
                Iterator<Map.Entry<String, String>> iterator = dictMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String value = entry.getValue();
                    if (value.startsWith("/")) {
                        iterator.remove();
                    }
                }
            }
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, dictMap, true);
        }
        else {
            // An empty map with `isConfig` false means only `@Dict` annotations and nested
            // entities drive translation.
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, new HashMap<>(1), false);
        }
        // Masking is skipped when the admin flag is "1" and runs after translation, so a masked
        // field's `_dictText` key is untouched unless it is also listed.
        if(!"1".equals(AdminFlagUtil.getAdminFlag())) {
            optSensitiveField(item);
        }
        return item;
    }

    /**
     * Masks every non-whitespace character with three before and four after it: "13812345678"
     * becomes "138****5678"; a blank input becomes "".
     */
    private String encrypt(String target){
        return StrUtil.isBlank(target)?"":target.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");
    }

    /**
     * Keeps the first three non-whitespace characters and masks the rest: "abcdefg" becomes
     * "abc****".
     */
    private String encrypt2(String target){
        return StrUtil.isBlank(target)?"":target.replaceAll("(?<=\\S{3})\\S", "*");
    }

    /**
     * Replace type "2" keeps the first three characters and "3" keeps the first three and last
     * four. Any other type replaces the value with "*". Listed fields missing from the object are
     * still written, as "" or "*". The "id" field is never masked, and one exception stops the
     * remaining fields.
     */
    private void optSensitiveField(JSONObject obj){
        if(sensitiveFieldList != null)
        {
            try {
                Iterator<SensitiveFieldDTO> fieldIterator = sensitiveFieldList.iterator();
                while (fieldIterator.hasNext()) {
                    SensitiveFieldDTO field = fieldIterator.next();
                    String fieldCode = field.getFieldCode();
                    if("id".equals(fieldCode)){
                        continue;
                    }
                    String repalceType = field.getReplaceType();
                    String fieldValue = obj.getString(fieldCode);
                    if("2".equals(repalceType)){
                        obj.put(fieldCode, encrypt2(fieldValue));
                    }
                    else if("3".equals(repalceType)){
                        obj.put(fieldCode, encrypt(fieldValue));
                    }
                    else{
                        obj.put(fieldCode, "*");
                    }
                }
            }catch (Exception ex){
                log.error("optSensitiveField_failed:",ex);
            }
        }
    }
    @SuppressWarnings("unchecked")
    private void translate(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion, JSONObject item, Map<String, String> dictMap, boolean isConfig) {
        Field[] fields = ConvertUtils.getAllFields(record);
        for (Field field : fields) {
            String dictCode = dictMap.get(field.getName());
            if (isConfig && StrUtil.isNotBlank(dictCode)){
                String code = null;
                String text = null;
                String table = null;
                String valueText = null;
                String formatVal = String.valueOf(item.get(field.getName()));
                // A configured code with "#" splits on "#", otherwise on ",", into table, text
                // column, value column and an optional filter code. "t#name#id" gives table t,
                // text name, value id, filter "". A code without separators is a plain dictionary
                // code.
                if (dictCode.contains(",") || dictCode.contains("#")){
                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                    table = dictCodeArray[0];
                    text = dictCodeArray[1];
                    valueText = dictCodeArray[2];
                    code = "";
                    if (dictCodeArray.length > 3) {
                        code = dictCodeArray[3];
                    }
                }
                else {
                    code = dictCode;
                }
                String textValue = translateDictValue(item, code, text, table, formatVal, false , busAccount, valueText);
                // `_dictText` is written when the lookup gives null, a different text, or no
                // non-empty `_dictText` exists. An existing non-empty one survives only when the
                // lookup echoed the raw value, meaning nothing matched.
                if (null == textValue || !textValue.equals(formatVal) || !CharSequenceUtil.isNotEmpty(item.getString(field.getName() + "_dictText"))) {
                    item.put(field.getName() + "_dictText", textValue);
                }
            }
            else{
                Dict dict;
                if ((dict = field.getAnnotation(Dict.class)) != null) {
                    String code = dict.dicCode();
                    String text = dict.dicText();
                    String table = dict.dictTable();
                    String formatVal = String.valueOf(item.get(field.getName()));
                    String textValue = translateDictValue(item, code, text, table, formatVal, false , busAccount, null);
                    if (null == textValue || !textValue.equals(formatVal) || !CharSequenceUtil.isNotEmpty(item.getString(field.getName() + "_dictText"))) {
                        item.put(field.getName() + "_dictText", textValue);
                    }
                }
                else if (field.getType().isAssignableFrom(List.class) && !"java.lang.Object".equals(field.getType().getName())) {
                    List list = null;
                    try {
                        PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                        Method getMethod = pd.getReadMethod();
                        list = (List<Object>) getMethod.invoke(record);
                    }
                    catch (Exception e){
                        log.error("json解析失败" + e.getMessage(), e);
                    }
                    if (CollectionUtil.isNotEmpty(list) && (list.get(0) instanceof BaseEntity || list.get(0) instanceof BaseDTO)) {
                        List<JSONObject> items = new ArrayList<>();
                        for (Object obj : list) {
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            items.add(itemObj);
                        }
                        item.put(field.getName(), items);
                    }
                } else {
                    // `father` ends non-null only when `BaseEntity` or `BaseDTO` is a proper
                    // ancestor of the field type. Only then is the value read through its getter
                    // and converted recursively.
                    Class type = field.getType();
                    Class father = type.getSuperclass();
                    while (father != null){
                        if(father.equals(BaseEntity.class) || father.equals(BaseDTO.class)){
                            break;
                        }
                        father = father.getSuperclass();
                    }
                    if (father != null){
                        try {
                            PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                            Method getMethod = pd.getReadMethod();
                            Object obj = getMethod.invoke(record);
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            item.put(field.getName(), itemObj);
                        }
                        catch (Exception e){
                            log.error(field.getName() + "获取字段值失败" + e.getMessage(), e);
                        }
                    }
                }
            }

            // A `Date` without `@JsonFormat` is rewritten as "yyyy-MM-dd HH:mm:ss". Every non-null
            // `Date` also gets a `name_DateMaps` entry holding its millisecond value.
            if (Date.class.equals(field.getType()) && field.getAnnotation(JsonFormat.class) == null && item.get(field.getName()) != null) {
                SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.put(field.getName(), aDate.format(DateUtils.parseDate(item.get(field.getName()))));
            }
            if (Date.class.equals(field.getType()) && item.get(field.getName()) != null) {
                Date date = DateUtils.parseDate(item.get(field.getName()));
                if(null != date) {
                    item.put(field.getName() + "_DateMaps", DateUtils.getMillis(date));
                }
            }
            // The raw field value is formatted to `scale` decimals through a double. Null becomes
            // zero whether or not `nullToZero` is set: 12.5 at scale 2 gives "12.50", null gives
            // "0.00". An access failure keeps the serialized value.
            if (field.getType().isAssignableFrom(BigDecimal.class)) {
                BigDecimalFormat annotation = field.getAnnotation(BigDecimalFormat.class);
                if (null != annotation) {
                    try {
                        int scale = annotation.scale();
                        field.setAccessible(true);
                        Object o = field.get(record);
                        if (null == o && annotation.nullToZero()) {
                            o = BigDecimal.ZERO;
                        }
                        BigDecimal v = (BigDecimal) o;
                        if (v == null) {
                            v = BigDecimal.ZERO;
                        }
                        String formatVal = String.format("%." + scale + "f", v.doubleValue());
                        item.put(field.getName(), formatVal);
                    } catch (IllegalAccessException ignore) {
                    }
                }
            }
        }
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal: O'Neil
     * becomes O''Neil.
     */
    private String escapeSqlValue(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Splits the raw value on commas, translates each non-blank part, and joins the non-null
     * results with commas. If nothing translates, the original key is returned: key "1,2" with
     * only "1" known gives the one text. The language defaults to "zh" and enters only the
     * plain-dictionary cache key.
     */
    private String translateDictValue(JSONObject item, String code, String text, String table, String key, boolean isFilterSql, String busAccount, String valueText) {
        try {
            if (ConvertUtils.isEmpty(key)) {
                return null;
            }
            String language = I18nUtil.getCurrentLanguage();
            if (StrUtil.isBlank(language)) {
                language = "zh";
            }
            StringBuilder textValue = new StringBuilder();
            String[] keys = key.split(",");
            for (int i = 0; i < keys.length; i++) {
                String k = keys[i];
                if (k.trim().length() == 0) {
                    continue;
                }
                String tmpValue;

                String temCode = code;
                // Each placeholder takes the i-th comma part of the referenced item field, pairing
                // multi-valued keys position by position. With `parentId` "7,8" and key "a,b",
                // part "b" gets "pid = '8'". Blank key parts still advance i, and once set, filter
                // mode stays on for later parts.
                if (code.contains("${")) {
                    isFilterSql = true;
                    StringBuffer filterSql = new StringBuffer();
                    Matcher matcher = pattern.matcher(code);
                    while (matcher.find()) {
                        Object o = item.get(matcher.group(1));
                        if(null == o){
                            o = "";
                        }
                        matcher.appendReplacement(filterSql, Matcher.quoteReplacement(escapeSqlValue(o.toString().split(",")[i] + "")));
                    }
                    matcher.appendTail(filterSql);
                    temCode = filterSql.toString();
                }
                // Account "100000" is used as the default for both the cache key and the query.
                if (StrUtil.isBlank(busAccount)) {
                    busAccount = "100000";
                }
                StringBuilder mapKey = new StringBuilder(busAccount);
                // Filter mode passes the text column as both text and value column to the query,
                // and the cache key repeats it to match.
                if (isFilterSql) {
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(text).append("_").append(temCode);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, text, temCode);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }
                else if (StrUtil.isNotBlank(valueText)){
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueText).append("_").append(temCode);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText, temCode);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }
                else {
                    mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(temCode);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = dictTranslateService.queryDictTextByKey(temCode, k.trim(), busAccount);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }
                if (tmpValue != null) {
                    if (!"".equals(textValue.toString())) {
                        textValue.append(",");
                    }
                    textValue.append(tmpValue);
                }
            }
            return textValue.length() == 0?key:textValue.toString();
        } catch (Exception e) {
            log.error("translateDictValue_failed:", e);
            throw e;
        }
    }
}
