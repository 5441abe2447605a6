package com.selbelor.common.service;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ReflectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 字典翻译服务
 * <p>
 * {@link #parseJson} 把一条记录转成 JSON，并为字典字段补充 "字段名_dictText"：
 * <ul>
 *     <li>字段上有 {@link Dict}：普通字典按字典编码翻译；表字典按表名、显示字段和过滤条件查询；</li>
 *     <li>记录的类上有 {@link ReadConfig} 且带业务模板时，按模板字段配置的字典编码翻译；</li>
 *     <li>子表（业务实体集合）及子对象逐条同样处理；</li>
 *     <li>没有 {@link JsonFormat} 的日期格式化为 "yyyy-MM-dd HH:mm:ss"，{@link BigDecimalFormat} 的金额按小数位格式化。</li>
 * </ul>
 * 多个取值以 "," 分隔时逐个翻译后以 "," 连接；都翻译不到时保留原值。
 * 字典数据先取业务账号（为空时取当前租户）下的，没有时取平台账号 100000 下的。
 */
@Service
public class DictTranslateService {

    private static final Logger log = LoggerFactory.getLogger(DictTranslateService.class);

    /**
     * 平台默认字典所在账号
     */
    private static final String DEFAULT_ACCOUNT = "100000";

    /**
     * For a field named status, the text goes into status_dictText.
     */
    private static final String DICT_TEXT_SUFFIX = "_dictText";

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 过滤条件中的 ${字段名} 占位符
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * Registers the Jackson modules found on the classpath (for example date and time types).
     * Empty beans come out as {} instead of failing.
     */
    private final ObjectMapper objectMapper = new ObjectMapper().findAndRegisterModules()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

    @Resource
    private DictItemMapper dictItemMapper;

    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * Lazy proxy, so the RPC service is looked up on first use, not when this service is created.
     */
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 记录转 JSON 并翻译字典字段
     *
     * @param record 业务对象
     * @param param  业务账号与模板，可复用于多条记录
     * @return 翻译后的 JSON；记录为 null 时返回 null
     */
    public JSONObject parseJson(Object record, DictTranslateAspectParam param) {
        if (record == null) {
            return null;
        }
        // Pass one param for many records to share a single text cache, so a key that repeats is
        // looked up once.
        if (param == null) {
            param = new DictTranslateAspectParam();
        }
        if (param.getTextCache() == null) {
            param.setTextCache(new HashMap<>());
        }
        return parseJson(record, param.getTemplateAccount(), param.getBusAccount(), param.getTemplateNumber(),
                param.getTemplateVersion(), param.getTextCache());
    }

    /**
     * 普通字典：字典编码下某个取值的显示文本（按当前语言翻译），查不到时返回 null
     */
    public String queryDictTextByKey(String code, String key, String elsAccount) {
        if (CharSequenceUtil.hasBlank(code, key)) {
            return null;
        }
        // Not cached: each call reads the dictionary items again.
        for (DictModel item : queryDictItemsByCode(code, elsAccount)) {
            if (key.equals(item.getValue())) {
                return item.getText();
            }
        }
        return null;
    }

    /**
     * 字典编码下的启用字典项（文本已按当前语言翻译），账号下没有时取平台默认字典
     */
    public List<DictModel> queryDictItemsByCode(String code, String elsAccount) {
        if (CharSequenceUtil.isBlank(code)) {
            return Collections.emptyList();
        }
        // A blank account means the platform account. The second query runs only when a different
        // account had no items, so the same query never runs twice.
        String account = CharSequenceUtil.blankToDefault(elsAccount, DEFAULT_ACCOUNT);
        List<DictItem> items = dictItemMapper.selectItemsByDictCode(code, account);
        if (items.isEmpty() && !DEFAULT_ACCOUNT.equals(account)) {
            items = dictItemMapper.selectItemsByDictCode(code, DEFAULT_ACCOUNT);
        }
        List<DictModel> result = new ArrayList<>(items.size());
        for (DictItem item : items) {
            String text = CharSequenceUtil.isBlank(item.getItemTextI18nKey()) ? item.getItemText()
                    : I18nUtil.translate(item.getItemTextI18nKey(), item.getItemText());
            DictModel model = new DictModel(item.getItemValue(), text);
            model.setId(item.getId());
            model.setTextI18nKey(item.getItemTextI18nKey());
            model.setDescription(item.getDescription());
            model.setStatus(item.getStatus());
            model.setItemParentValue(item.getItemParentValue());
            model.setThirdPartyId(item.getThirdPartyId());
            result.add(model);
        }
        return result;
    }

    /**
     * 表字典：按过滤条件查询表中的显示字段
     * <p>
     * 取值字段等于 key 的一行返回其显示文本；没有相等的行而查询结果只有一行时返回这一行的显示文本；否则返回 null。
     * 过滤条件不含 els_account 也不是按 id 查询时，限定为该账号（查不到时再查平台账号）的未删除数据。
     *
     * @param elsAccount 业务账号
     * @param key        待翻译的值
     * @param table      表名
     * @param text       显示字段（可为表达式）
     * @param value      取值字段（可为表达式）
     * @param filterSql  过滤条件
     */
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        if (CharSequenceUtil.hasBlank(table, text)) {
            return null;
        }
        String account = CharSequenceUtil.blankToDefault(elsAccount, DEFAULT_ACCOUNT);
        // A blank value column falls back to the text column, so the key is then compared with the
        // displayed text.
        List<Map<String, Object>> rows = queryTableRows(table, text, CharSequenceUtil.blankToDefault(value, text), filterSql, account);
        if (rows.isEmpty() && !DEFAULT_ACCOUNT.equals(account)) {
            rows = queryTableRows(table, text, CharSequenceUtil.blankToDefault(value, text), filterSql, DEFAULT_ACCOUNT);
        }
        for (Map<String, Object> row : rows) {
            if (key != null && key.equals(String.valueOf(row.get("dict_value")))) {
                return toText(row.get("dict_text"));
            }
        }
        // Single-row fallback for filters that already pick one row, such as "id = ...", where
        // dict_value need not equal the key.
        return rows.size() == 1 ? toText(rows.get(0).get("dict_text")) : null;
    }

    private List<Map<String, Object>> queryTableRows(String table, String text, String value, String filterSql, String account) {
        String filter = CharSequenceUtil.isBlank(filterSql) ? "1 = 1" : filterSql;
        StringBuilder sql = new StringBuilder("SELECT ").append(text).append(" AS dict_text, ").append(value)
                .append(" AS dict_value FROM ").append(table).append(" WHERE (").append(filter).append(") AND is_deleted = 0");
        // Spaces are removed before the prefix test, so "id = 5" and "id=5" both skip the account
        // condition.
        boolean byAccount = !filter.contains("els_account") && !filter.replace(" ", "").startsWith("id=");
        // Any SQL error is logged and treated as no rows, so a bad dictionary config leaves values
        // untranslated instead of failing the response.
        try {
            if (byAccount) {
                sql.append(" AND els_account = ?");
                return jdbcTemplate.queryForList(sql.toString(), account);
            }
            return jdbcTemplate.queryForList(sql.toString());
        } catch (Exception e) {
            log.error("table dict query failed: {}", sql, e);
            return Collections.emptyList();
        }
    }

    private static String toText(Object text) {
        return text == null ? null : String.valueOf(text);
    }

    private JSONObject parseJson(Object record, String templateAccount, String busAccount, String templateNumber,
                                 String templateVersion, Map<String, String> cache) {
        JSONObject item;
        try {
            // Jackson is used so that @JsonFormat on the record's fields is honoured.
            item = JSONObject.parseObject(objectMapper.writeValueAsString(record));
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
            // Fallback is fastjson conversion. A record that does not turn into an object gives an
            // empty JSON object.
            Object json = JSON.toJSON(record);
            item = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        }
        // parseObject returns null for the text "null".
        if (item == null) {
            return null;
        }
        // Values passed in win. The record's own fields are read only when the argument is blank,
        // so child records use the parent's template and account.
        if (CharSequenceUtil.isBlank(templateAccount)) {
            templateAccount = item.getString("templateAccount");
        }
        if (CharSequenceUtil.isBlank(busAccount)) {
            busAccount = CharSequenceUtil.blankToDefault(item.getString("busAccount"), TenantContext.getTenant());
        }
        // Number and version are taken from the record together, never just one of them.
        if (CharSequenceUtil.isAllBlank(templateNumber, templateVersion)) {
            templateNumber = item.getString("templateNumber");
            templateVersion = item.getString("templateVersion");
        }
        Map<String, String> configDict = Collections.emptyMap();
        ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
        if (readConfig != null && !CharSequenceUtil.isAllBlank(templateNumber, templateVersion)) {
            // Template account order: templateAccount, then busAccount, then the current tenant.
            String queryAccount = CharSequenceUtil.blankToDefault(CharSequenceUtil.blankToDefault(templateAccount, busAccount), TenantContext.getTenant());
            Map<String, String> map = ReadConfigType.HEAD.equals(readConfig.value())
                    ? invokeBaseRpcService.getHeadDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode())
                    : invokeBaseRpcService.getItemDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode());
            if (map != null) {
                configDict = map;
            }
        }
        for (Field field : ReflectUtil.getFields(record.getClass())) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();
            String configCode = configDict.get(name);
            Dict dict = AnnotationUtils.getAnnotation(field, Dict.class);
            // Template config wins over @Dict. A config code starting with "/" is not used, and
            // the field falls through to @Dict.
            if (CharSequenceUtil.isNotBlank(configCode) && !configCode.startsWith("/")) {
                item.put(name + DICT_TEXT_SUFFIX, translateByConfig(item, name, configCode, busAccount, cache));
            } else if (dict != null) {
                item.put(name + DICT_TEXT_SUFFIX, translateByDict(item, name, dict, busAccount, cache));
            } else if (Collection.class.isAssignableFrom(field.getType())) {
                Object value = ReflectUtil.getFieldValue(record, field);
                if (value instanceof Collection && isBusinessList((Collection<?>) value)) {
                    JSONArray rows = new JSONArray();
                    for (Object child : (Collection<?>) value) {
                        rows.add(parseJson(child, templateAccount, busAccount, templateNumber, templateVersion, cache));
                    }
                    item.put(name, rows);
                }
            } else if (isBusinessObject(field.getType())) {
                Object child = ReflectUtil.getFieldValue(record, field);
                if (child != null) {
                    item.put(name, parseJson(child, templateAccount, busAccount, templateNumber, templateVersion, cache));
                }
            }
            // Runs for every field after translation and overwrites the Jackson output for
            // matching Date and BigDecimal fields.
            formatValue(record, field, item);
        }
        return item;
    }

    /**
     * 日期与金额字段的输出格式
     */
    private void formatValue(Object record, Field field, JSONObject item) {
        String name = field.getName();
        if (Date.class.equals(field.getType()) && field.getAnnotation(JsonFormat.class) == null) {
            Object value = ReflectUtil.getFieldValue(record, field);
            if (value != null) {
                // A new SimpleDateFormat per value, because instances are not thread-safe. It uses
                // the JVM default time zone.
                item.put(name, new SimpleDateFormat(DATE_PATTERN).format((Date) value));
            }
        } else if (BigDecimal.class.equals(field.getType())) {
            BigDecimalFormat format = field.getAnnotation(BigDecimalFormat.class);
            if (format != null) {
                BigDecimal value = (BigDecimal) ReflectUtil.getFieldValue(record, field);
                if (value == null && format.nullToZero()) {
                    value = BigDecimal.ZERO;
                }
                if (value != null) {
                    // HALF_UP at scale 2 turns 1.005 into "1.01". toPlainString avoids exponent
                    // forms such as "1E+3".
                    item.put(name, value.setScale(format.scale(), java.math.RoundingMode.HALF_UP).toPlainString());
                }
            }
        }
    }

    /**
     * 字段上的 @Dict：有表名时按表字典翻译（dicCode 含 ${字段} 时为过滤条件，否则为取值字段），否则按字典编码翻译
     */
    private String translateByDict(JSONObject item, String name, Dict dict, String busAccount, Map<String, String> cache) {
        String code = dict.dicCode();
        String table = dict.dictTable();
        String text = dict.dicText();
        Object raw = item.get(name);
        if (raw == null || CharSequenceUtil.isBlank(String.valueOf(raw))) {
            return null;
        }
        String key = String.valueOf(raw);
        if (CharSequenceUtil.isBlank(table)) {
            return translateKeys(key, k -> dictText(cache, busAccount, code, k));
        }
        // With a placeholder, dicCode is a filter, and the text column is both the display and the
        // value column, so keys are matched against the displayed text.
        if (code.contains("${")) {
            String filterSql = fillPlaceholders(code, item);
            // The cache key holds the filled filter, because it changes from record to record.
            return translateKeys(key, k -> cached(cache, busAccount + "|" + table + "|" + text + "|" + filterSql + "|" + k,
                    () -> queryTableDictTextByFilterSql(busAccount, k, table, text, text, filterSql)));
        }
        // Here dicCode is the value column. Code "id" and key "7" give the filter "id = '7'",
        // which also skips the account condition.
        return translateKeys(key, k -> cached(cache, busAccount + "|" + table + "|" + text + "|" + code + "|" + k,
                () -> queryTableDictTextByFilterSql(busAccount, k, table, text, code, code + " = '" + escape(k) + "'")));
    }

    /**
     * 模板字段配置的字典：普通字典编码，或 "表名,显示字段,取值字段[,过滤条件]"（也可用 "#" 分隔）
     */
    private String translateByConfig(JSONObject item, String name, String dictCode, String busAccount, Map<String, String> cache) {
        Object raw = item.get(name);
        if (raw == null || CharSequenceUtil.isBlank(String.valueOf(raw))) {
            return null;
        }
        String key = String.valueOf(raw);
        // No separator means a plain dictionary code.
        if (!dictCode.contains(",") && !dictCode.contains("#")) {
            return translateKeys(key, k -> dictText(cache, busAccount, dictCode, k));
        }
        // "#" takes precedence, so a filter that contains commas needs the "#" form. Parts after
        // the fourth are ignored.
        String[] parts = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
        // Fewer than three parts cannot name a table, a text column and a value column, so the raw
        // value is returned.
        if (parts.length < 3) {
            return key;
        }
        String table = parts[0];
        String text = parts[1];
        String value = parts[2];
        String filterSql = parts.length > 3 ? fillPlaceholders(parts[3], item) : "";
        return translateKeys(key, k -> cached(cache, busAccount + "|" + dictCode + "|" + filterSql + "|" + k,
                () -> queryTableDictTextByFilterSql(busAccount, k, table, text, value,
                        (CharSequenceUtil.isBlank(filterSql) ? "" : "(" + filterSql + ") AND ") + value + " = '" + escape(k) + "'")));
    }

    /**
     * 逗号分隔的多个取值逐个翻译后以逗号连接；都翻译不到时返回原值
     */
    private static String translateKeys(String key, java.util.function.Function<String, String> translator) {
        StringBuilder texts = new StringBuilder();
        // With "1,2,9", where 9 has no item, the result is "A,B". Parts that cannot be translated
        // are dropped; only when none translate is the original key returned.
        for (String k : key.split(",")) {
            String trimmed = k.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            String text = translator.apply(trimmed);
            if (text != null) {
                if (texts.length() > 0) {
                    texts.append(",");
                }
                texts.append(text);
            }
        }
        return texts.length() == 0 ? key : texts.toString();
    }

    /**
     * 普通字典的文本；字典项在第一次用到时整体读入缓存
     */
    private String dictText(Map<String, String> cache, String busAccount, String code, String key) {
        // The bare prefix entry marks the code as loaded, so a code with no items is not queried
        // again. Keys are never empty, so it never collides with a real item.
        String prefix = "dict|" + busAccount + "|" + code + "|";
        if (!cache.containsKey(prefix)) {
            for (DictModel item : queryDictItemsByCode(code, busAccount)) {
                cache.put(prefix + item.getValue(), item.getText());
            }
            cache.put(prefix, "");
        }
        return cache.get(prefix + key);
    }

    private static String cached(Map<String, String> cache, String cacheKey, java.util.function.Supplier<String> loader) {
        // containsKey instead of a null check, so "not found" results are cached as well.
        if (cache.containsKey(cacheKey)) {
            return cache.get(cacheKey);
        }
        String value = loader.get();
        cache.put(cacheKey, value);
        return value;
    }

    /**
     * 把 ${字段名} 替换为本条记录中该字段的值（单引号转义）
     */
    private static String fillPlaceholders(String code, JSONObject item) {
        Matcher matcher = PLACEHOLDER.matcher(code);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            Object value = item.get(matcher.group(1));
            // quoteReplacement keeps "$" and "\" in values from being read as group references. A
            // missing field becomes an empty string.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(escape(value == null ? "" : String.valueOf(value))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private static String escape(String value) {
        // For example, a'b becomes a''b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    private static boolean isBusinessObject(Class<?> type) {
        return BaseEntity.class.isAssignableFrom(type) || BaseDTO.class.isAssignableFrom(type);
    }

    /**
     * Only the first non-null element is checked. An empty or all-null collection counts as not
     * business data.
     */
    private static boolean isBusinessList(Collection<?> list) {
        for (Object element : list) {
            if (element != null) {
                return isBusinessObject(element.getClass());
            }
        }
        return false;
    }
}
