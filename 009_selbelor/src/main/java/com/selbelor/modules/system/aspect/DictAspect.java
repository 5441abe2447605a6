/*
 * Intercepts every public method of a controller class under the modules package and rewrites the
 * returned Result so its records become JSON objects carrying dictionary texts. Page records, a
 * single BaseEntity, or the BaseEntity items of a list are each serialized with Jackson, and
 * translate walks the fields of each one. For every dictionary field it adds a "<field>_dictText"
 * entry, taking the dictionary either from template configuration (classes annotated ReadConfig)
 * or from the Dict annotation. It also recurses into child lists and reformats Date and BigDecimal
 * fields. Each lookup tries a local map that lasts one call, then Redis, then DictService; the map
 * is shared instance state, so translation runs under a lock on the aspect.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;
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
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DictAspect {
    private static final Logger log = LoggerFactory.getLogger(DictAspect.class);

    /**
     * Answers dictionary lookups when neither the local map nor Redis holds the text.
     */
    @Autowired
    private DictService dictService;
    /**
     * Supplies the head and item template configuration used for classes annotated ReadConfig.
     */
    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * isAssignableFrom(List.class) is also true for a field declared as Object, so this type name
     * is compared to keep plain Object fields out of the child-list recursion.
     */
    private final String OBJECT_CLASS = "java.lang.Object";

    //匹配 ${字段名} 占位符
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * localCache 本地缓存
     */
    private Map<String, String> localCacheMap;
    /**
     * Prefix of every Redis key written here; the plain-dictionary key appends the account to it
     * without a colon.
     */
    private static final String CATALOGUE = "sys:cache:dict";
    private static final String COLON = ":";
    /**
     * Second cache level, shared across requests; each entry is written with an 1800 second
     * expiry.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Matches any public method of a class whose simple name ends in Controller, anywhere under
     * com.selbelor.modules.
     */
    @Pointcut("execution(public * com.selbelor.modules..*.*Controller.*(..))")
    public void executeService() {

    }

    @Around("executeService()")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        // The controller runs first, so an exception from it propagates untouched and nothing is
        // translated.
        Object result = pjp.proceed();
        // Timing starts after proceed, so the logged duration covers only the translation.
        long start = System.currentTimeMillis();
        // localCacheMap is an instance field of this singleton aspect, so concurrent requests must
        // take turns; the map is replaced on each call and so caches lookups for one response
        // only.
        synchronized (this) {
            this.localCacheMap = new HashMap<>();
            this.parseDictText(result);
        }
        long end = System.currentTimeMillis();
        log.debug("解析注入JSON数据  耗时" + (end - start) + "ms");
        return result;
    }

    /**
     * 本方法针对返回对象为Result 的IPage的分页列表数据进行动态字典注入
     * 字典注入实现 通过对实体类添加注解@dict 来标识需要的字典内容,
     * 字典分为单字典code即可 ：@dict(dicCode = "sex")
     * 表字典 配置包含 ：@dict(dictTable = "sys_category",dicText = "name",dicCode = "id")
     * 过滤参数字典 举例: 性别(sex)需要过滤掉(3)无效数据，则配置 ${sex}!=3
     */
    public void parseDictText(Object result) {

        // Only Result return values are rewritten; any other return value passes through
        // unchanged.
        if (result instanceof Result) {
            if (((Result) result).getResult() instanceof IPage) {
                List<JSONObject> items = new ArrayList<>();
                for (Object record : ((IPage) ((Result) result).getResult()).getRecords()) {
                    // Null records are dropped, so the rewritten page can hold fewer records than
                    // the query returned.
                    if (record != null) {
                        JSONObject item = parseJson(record);
                        items.add(item);
                    }
                }
                ((IPage) ((Result) result).getResult()).setRecords(items);
            } else if (((Result) result).getResult() instanceof BaseEntity) {
                // A single BaseEntity payload is replaced by its JSON form.
                Object record = ((Result) result).getResult();
                ((Result) result).setResult(parseJson(record));
            } else if (((Result) result).getResult() instanceof List) {
                List<JSONObject> items = new ArrayList<>();
                boolean flag = false;
                // Elements that are not BaseEntity are not copied into items, so in a mixed list
                // they are lost when the list is cleared and refilled.
                for (Object record : (List) ((Result) result).getResult()) {
                    if (record instanceof BaseEntity) {
                        items.add(parseJson(record));
                        flag = true;
                    }
                }
                //解决返回参数为List<String>类型，清理后再塞入值
                if (flag) {
                    ((List) ((Result) result).getResult()).clear();
                    ((List) ((Result) result).getResult()).addAll(items);
                }
            }
        }
    }

    // 解析json对象
    private JSONObject parseJson(Object record) {
        // With no parent context, account and template values are read from the record itself.
        return parseJson(record, null, null, null, null);
    }

    // 解析json对象
    private JSONObject parseJson(Object record, String templateAccount,
                                 String busAccount, String templateNumber, String templateVersion) {
        // If serialization fails the record is treated as "{}", yet its fields are still walked,
        // so dictText entries can still be added.
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            json = mapper.writeValueAsString(record);
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }
        JSONObject item = JSONObject.parseObject(json);
        // Values passed down from a parent record take precedence; only blank ones are filled from
        // this record's own properties.
        if (StrUtil.isBlank(templateAccount)) {
            templateAccount = item.getString("templateAccount");
        }
        if (StrUtil.isBlank(busAccount)) {
            busAccount = item.getString("busAccount");
            //如果业务期间账套为空，则默认使用当前登录账号的租户
            if (StrUtil.isBlank(busAccount)) {
                busAccount = TenantContext.getTenant();
            }
        }
        // Number and version are taken from the record only when both are blank, so a parent's
        // pair is never mixed with a child's.
        if (StrUtil.isAllBlank(templateNumber, templateVersion)) {
            templateNumber = item.getString("templateNumber");
            templateVersion = item.getString("templateVersion");
        }
        //优先使用单据配置
        ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
        // Template configuration applies only when the class is annotated ReadConfig and at least
        // one of number or version is present.
        if (readConfig != null && !StrUtil.isAllBlank(templateNumber, templateVersion)) {
            ReadConfigType type = readConfig.value();
            // Account for the configuration query: templateAccount, else busAccount, else the
            // current tenant; with templateAccount blank and busAccount "A" the query uses "A".
            String queryAccount = StrUtil.isBlank(templateAccount) ? busAccount : templateAccount;
            if (StringUtils.isBlank(queryAccount)) {
                queryAccount = TenantContext.getTenant();
            }
            // 查询对应租户下模版单号的头行配置
            TemplateHeadVO headVO = templateHeadService.getAllConfig(queryAccount, templateNumber, templateVersion);
            Map<String, String> dictMap;
            // HEAD reads the head list and any other type reads the item list, keeping only
            // entries that have a dictCode; when a field name repeats, the merge function returns
            // its second argument, so the later entry wins.
            if (ReadConfigType.HEAD.equals(type)) {
                dictMap = headVO.getTemplateConfigHeadList().stream().filter(config ->
                                StrUtil.isNotBlank(config.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigHead::getFieldName, TemplateConfigHead::getDictCode, (newVal, oldVal) -> oldVal));

            } else {
                dictMap = headVO.getTemplateConfigItemList().stream().filter(config ->
                                StrUtil.isNotBlank(config.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigItem::getFieldName, TemplateConfigItem::getDictCode, (newVal, oldVal) -> oldVal));
            }
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item,
                    dictMap, true);
        } else {
            // Without configuration the map is empty and only Dict annotations are honoured.
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, new HashMap<>(),
                    false);
        }
        return item;
    }

    private void translate(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion,
                           JSONObject item, Map<String, String> dictMap, boolean isConfig) {
        for (Field field : ConvertUtils.getAllFields(record)) {
            String dictCode = dictMap.get(field.getName());
            // A configured dictCode overrides any Dict annotation on the field; a field without a
            // configured code falls through to the annotation branch even in config mode.
            if (isConfig && StrUtil.isNotBlank(dictCode)) {
                String text = null;
                String table = null;
                String valueText = null;
                String code;
                // A configured code "table#text#value#where" (or comma-separated, checked after
                // "#") names a table dictionary; "mat#name#id#status=1" gives table mat, text
                // name, valueText id, code "status=1"; a code with no separator is a plain
                // dictionary code.
                if (dictCode.contains(",") || dictCode.contains("#")) {
                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                    table = dictCodeArray[0];
                    text = dictCodeArray[1];
                    valueText = dictCodeArray[2];
                    code = "";
                    if (dictCodeArray.length > 3) {
                        code = dictCodeArray[3];
                    }
                } else {
                    code = dictCode;
                }
                // The key comes from the serialized JSON, so a null field becomes the string
                // "null".
                String key = String.valueOf(item.get(field.getName()));
                // A non-blank valueText routes the lookup to translateSelectRedis; otherwise the
                // plain dictionary is used.
                String textValue = translateDictValue(code, text, table, key, false, busAccount, valueText);
                item.put(field.getName() + "_dictText", textValue);
            } else {
                if (field.getAnnotation(Dict.class) != null) {
                    boolean isFilterSql = false;
                    String code = field.getAnnotation(Dict.class).dicCode();
                    String text = field.getAnnotation(Dict.class).dicText();
                    String table = field.getAnnotation(Dict.class).dictTable();
                    // Each ${name} placeholder is replaced by that field's value from the JSON
                    // item; "status!=${sex}" with sex 3 becomes "status!=3", and a missing field
                    // yields "null".
                    if (code.contains("${")) {
                        isFilterSql = true;
                        StringBuffer filterSql = new StringBuffer();
                        Matcher matcher = pattern.matcher(code);
                        while (matcher.find()) {
                            // quoteReplacement keeps "$" and "\" in field values literal rather
                            // than treating them as group references.
                            matcher.appendReplacement(filterSql, Matcher.quoteReplacement(item.get(matcher.group(1)) + ""));
                        }
                        matcher.appendTail(filterSql);
                        code = filterSql.toString();
                    }
                    String key = String.valueOf(item.get(field.getName()));
                    // The substituted code is passed as filter SQL and no valueText applies.
                    String textValue = translateDictValue(code, text, table, key, isFilterSql, busAccount, null);
                    item.put(field.getName() + "_dictText", textValue);
                }
                //递归翻译子表列表
                else if (field.getType().isAssignableFrom(List.class) && !field.getType().getName().equals(OBJECT_CLASS)) {
                    List list = null;
                    try {
                        PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                        Method getMethod = pd.getReadMethod();
                        list = (List) getMethod.invoke(record);
                    } catch (Exception e) {
                        log.error("json解析失败" + e.getMessage(), e);
                    }
                    // Only lists whose first element is a BaseEntity are converted; each child
                    // inherits this record's account and template values and replaces the
                    // serialized list in the item.
                    if (list != null && list.size() > 0 && list.get(0) instanceof BaseEntity) {
                        List<JSONObject> items = new ArrayList<>();
                        for (Object obj : list) {
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            items.add(itemObj);
                        }
                        item.put(field.getName(), items);
                    }
                }
            }
            //date类型默认转换string格式化日期
            if (field.getType().getName().equals("java.util.Date")
                    && field.getAnnotation(JsonFormat.class) == null
                    && item.get(field.getName()) != null) {
                // A new formatter is made for each use because SimpleDateFormat instances are not
                // thread-safe.
                SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.put(field.getName(), aDate.format(DateUtils.parseDate(item.get(field.getName()))));
            }
            //bigDecimal字段格式化
            if (field.getType().getName().equals(BigDecimal.class.getName())) {
                // The value is read from the object field, not the JSON; with scale 2, 3.14159
                // becomes the string "3.14", formatted via double in the default locale, and a
                // null becomes "0.00" only if nullToZero is set.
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
                        if (v != null) {
                            String formatVal = String.format("%." + scale + "f", v.doubleValue());
                            item.put(field.getName(), formatVal);
                        }
                    } catch (IllegalAccessException e) {
                        //数值转换异常
                    }
                }
            }
        }
    }

    /**
     * 翻译字典文本
     */
    private String translateDictValue(String code, String text, String table, String key,
                                      boolean isFilterSql, String busAccount, String valueText) {
        // An empty key returns null, so the "_dictText" entry is null.
        if (ConvertUtils.isEmpty(key)) {
            return null;
        }
        StringBuilder textValue = new StringBuilder();
        // Comma-separated values are translated one by one and joined with commas; "1,2" mapping
        // to Male and Female yields "Male,Female", and blank parts are skipped.
        String[] keys = key.split(",");
        for (String k : keys) {
            if (k.trim().length() == 0) {
                continue;
            }
            String tmpValue;
            // The local key starts with the account and includes the value and the lookup
            // parameters, so the same value in different dictionaries or accounts is cached
            // separately.
            StringBuilder mapKey = new StringBuilder(busAccount);
            if (isFilterSql) {
                // For filter SQL the substituted filter is part of the key, so records with
                // different placeholder values do not share entries.
                mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text)
                        .append("_").append(text).append("_").append(code);

                if (localCacheMap.containsKey(mapKey.toString())) {
                    tmpValue = localCacheMap.get(mapKey.toString());
                } else {
                    tmpValue = queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText, code);
                    localCacheMap.put(mapKey.toString(), tmpValue);
                }
            } else {
                if (StrUtil.isNotBlank(valueText)) {
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_")
                            .append(text).append("_").append(valueText).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = translateSelectRedis(table, text, valueText, code, busAccount, k.trim());
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                } else {
                    mapKey.append("_").append(k.trim()).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        tmpValue = queryDictTextByKey(code, k.trim(), busAccount);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }

            }

            //翻译字典值对应的txt
            if (tmpValue != null) {
                if (!"".equals(textValue.toString())) {
                    textValue.append(",");
                }
                textValue.append(tmpValue);
            }

        }
        return textValue.toString();
    }

    /**
     * 查询非通用字典-sql形式
     */
    private String translateSelect(String table, String descText, String valueText, String where, String elsAccount, String value) {
        // Loads every item of the table under the given where clause and scans for the value; a
        // match "01" with text "Steel" returns "01_Steel", and no match returns the bare value.
        String tmpValue = "";
        List<DictModel> list = dictService.queryTableDictItemsByCodeAndFilter(table, descText, valueText, where, elsAccount);
        for (DictModel model : list) {
            if (model.getValue().equals(value)) {
                tmpValue = model.getText();
                break;
            }
        }
        if(StrUtil.isBlank(tmpValue)){
            return value;
        }
        return value + "_" + tmpValue;
    }

    /**
     * 查询非通用字典-sql形式
     */
    private String translateSelectRedis(String table, String descText, String valueText, String where, String elsAccount, String value) {
        // Key layout is sys:cache:dict:account:value:table:descText:valueText:where, one entry per
        // value and dictionary.
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(COLON).append(elsAccount).append(COLON).append(value)
                .append(COLON).append(table).append(COLON).append(descText)
                .append(COLON).append(valueText).append(COLON).append(where);

        String result = (String) redisUtil.get(redisKey.toString());
        if (result == null) {
            result = this.translateSelect(table, descText, valueText, where, elsAccount, value);
            // The stored value is never null, so a miss is cached as "" and not queried again
            // until the entry expires.
            if (result == null) {
                result = "";
            }
            //半小时
            redisUtil.set(redisKey.toString(), result, 1800L);
        }
        return result;
    }

    /**
     * 查询非通用字典-sql形式
     */
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        // The key value is part of the Redis key but not of the service call, which selects the
        // text by the filter SQL alone.
        StringBuilder redisKey = new StringBuilder(CATALOGUE);
        redisKey.append(COLON).append(elsAccount).append(COLON).append(key)
                .append(COLON).append(table).append(COLON).append(text)
                .append(COLON).append(value).append(COLON).append(filterSql);
        String result = (String) redisUtil.get(redisKey.toString());
        if (result == null) {
            result = this.dictService.queryTableDictTextByFilterSql(table, text, filterSql, elsAccount);
            // A missing text is cached as "" for the same expiry, so it is not queried again until
            // then.
            if (result == null) {
                result = "";
            }
            //半小时
            redisUtil.set(redisKey.toString(), result, 1800L);
        }
        return result;
    }

    /**
     * 普通字典翻译
     *
     * @param code      字典表
     * @param elsAccount 租户
     */
    public String queryDictTextByKey(String code, String value, String elsAccount) {
        // With no colon after the prefix, account "A", code "sex" and value "1" give the key
        // "sys:cache:dictA:sex:1".
        StringBuilder redisKey = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(COLON).append(code).append(COLON).append(value);
        String desc = (String) redisUtil.get(redisKey.toString());
        if (desc == null) {
            desc = this.dictService.queryDictTextByKey(code, value, elsAccount);
            // A missing text is stored as "", which stops repeated service calls for that value
            // until the entry expires.
            if (desc == null) {
                desc = "";
            }
            //半小时
            redisUtil.set(redisKey.toString(), desc, 1800L);
        }
        return desc;
    }
}
