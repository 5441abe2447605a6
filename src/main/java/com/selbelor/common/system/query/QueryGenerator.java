package com.selbelor.common.system.query;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;
import com.selbelor.config.mybatis.TenantContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 查询条件生成器
 *
 * Builds the QueryWrapper of a list query from the search object the request was bound to and the
 * request's parameters:
 * <ul>
 * <li>every column field with a value (on the object, else in the parameters under the field
 * name) is matched by equality; a text value starting or ending with * is matched with LIKE, and
 * so is any value of the fields the caller names as fuzzy fields;</li>
 * <li>{@code <field>_begin} and {@code <field>_end} give an inclusive range; a date without a time
 * covers its whole day;</li>
 * <li>{@code keyWord} is searched with LIKE in every field marked {@link KeyWord};</li>
 * <li>{@code superQueryParams} (a JSON list of {@link QueryCondition}) adds the advanced query,
 * its conditions joined by {@code superQueryMatchType} (and, the default, or or);</li>
 * <li>{@code column} and {@code order} sort the rows (see doMultiFieldsOrder);</li>
 * <li>the search object's injectionEls limits the rows to the current tenant;</li>
 * <li>the data permission the current request has set limits the rows to the permitted values.</li>
 * </ul>
 * Only fields of the search object's class take part, so a parameter can never name a column of
 * its own.
 */
public class QueryGenerator {

    private static final Logger log = LoggerFactory.getLogger(QueryGenerator.class);

    public static final String BEGIN = "_begin";
    public static final String END = "_end";
    public static final String STAR = "*";
    public static final String ORDER_COLUMN = "column";
    public static final String ORDER_TYPE = "order";
    public static final String KEY_WORD = "keyWord";
    public static final String SUPER_QUERY_PARAMS = "superQueryParams";
    public static final String SUPER_QUERY_MATCH_TYPE = "superQueryMatchType";
    private static final String DICT_TEXT_SUFFIX = "_dictText";

    private QueryGenerator() {
    }

    public static <T> QueryWrapper<T> initQueryWrapper(T searchObj, Map<String, String[]> parameterMap) {
        return initQueryWrapper(searchObj, parameterMap, null);
    }

    /**
     * @param searchObj    the entity the request was bound to
     * @param parameterMap the request's parameters, may be null
     * @param fuzzyFields  fields (Java or column names) matched with LIKE instead of equality
     */
    public static <T> QueryWrapper<T> initQueryWrapper(T searchObj, Map<String, String[]> parameterMap, List<String> fuzzyFields) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        // Null arguments become empty collections, so the helpers below need no null checks.
        Map<String, String[]> params = parameterMap == null ? Collections.emptyMap() : parameterMap;
        List<String> fuzzy = fuzzyFields == null ? Collections.emptyList() : fuzzyFields;
        // With no search object there are no fields, so no parameter can add a condition and the
        // wrapper stays empty.
        Map<String, Field> fields = searchObj == null ? Collections.emptyMap() : columnFields(searchObj.getClass());

        for (Field field : fields.values()) {
            String name = field.getName();
            String column = columnName(field);
            // Ranges apply besides any equality value. A 10-character date such as yyyy-MM-dd is
            // widened to 00:00:00 for _begin and to 23:59:59.999 for _end.
            addRange(queryWrapper, field, column, first(params, name + BEGIN), true);
            addRange(queryWrapper, field, column, first(params, name + END), false);

            // a primitive always has a value, so only a request parameter can set its condition
            Object value = field.getType().isPrimitive() ? null : fieldValue(searchObj, field);
            // A value on the object takes precedence. The parameter of the same name is used only
            // when the object's value is null or blank.
            if (isEmpty(value)) {
                String param = first(params, name);
                // A parameter that cannot be converted to the field's type becomes null, and the
                // field is skipped.
                value = StrUtil.isBlank(param) ? null : toFieldType(field, param);
            }
            if (isEmpty(value)) {
                continue;
            }
            // The star rules: "*ab*" contains ab, "*ab" ends with ab, "ab*" starts with ab. A lone
            // "*" reaches likeLeft with empty text and so matches any non-null value.
            if (value instanceof String) {
                String text = ((String) value).trim();
                // For fuzzy fields, one leading and one trailing * are stripped and the rest is
                // matched anywhere in the column.
                if (fuzzy.contains(name) || fuzzy.contains(column)) {
                    queryWrapper.like(column, StrUtil.strip(text, STAR));
                } else if (text.length() > 1 && text.startsWith(STAR) && text.endsWith(STAR)) {
                    queryWrapper.like(column, text.substring(1, text.length() - 1));
                } else if (text.startsWith(STAR)) {
                    queryWrapper.likeLeft(column, text.substring(1));
                } else if (text.endsWith(STAR)) {
                    queryWrapper.likeRight(column, text.substring(0, text.length() - 1));
                } else {
                    queryWrapper.eq(column, text);
                }
            } else {
                queryWrapper.eq(column, value);
            }
        }

        // keyWord and the advanced query are each wrapped in and(...), so their ORs stay inside
        // their own brackets. They are then AND-ed with the field conditions.
        addKeyWord(queryWrapper, searchObj, params, fields);
        addSuperQuery(queryWrapper, params, fields);
        addTenant(queryWrapper, searchObj, fields);
        addDataPermission(queryWrapper, fields);
        // Sorting comes last so ORDER BY follows every WHERE condition.
        doMultiFieldsOrder(queryWrapper, params, searchObj);
        return queryWrapper;
    }

    /**
     * Sorts by the columns of the {@code column} parameter with the directions of the
     * {@code order} parameter, paired by position; both may hold several values or one comma
     * separated value. A column is a field name or column name of the search object's class (a
     * trailing _dictText is ignored); other names are skipped. A missing direction sorts
     * descending.
     */
    public static void doMultiFieldsOrder(QueryWrapper<?> queryWrapper, Map<String, String[]> parameterMap, Object searchObj) {
        if (parameterMap == null || searchObj == null) {
            return;
        }
        // For example, column=createTime,orderNo with order=asc sorts by create_time ascending,
        // then order_no descending.
        List<String> columns = splitAll(parameterMap.get(ORDER_COLUMN));
        if (columns.isEmpty()) {
            return;
        }
        List<String> orders = splitAll(parameterMap.get(ORDER_TYPE));
        Map<String, Field> fields = columnFields(searchObj.getClass());
        for (int i = 0; i < columns.size(); i++) {
            // A blank column still takes its position, so later directions stay paired with their
            // columns.
            if (StrUtil.isBlank(columns.get(i))) {
                continue;
            }
            String column = resolveColumn(columns.get(i), fields);
            if (column == null) {
                continue;
            }
            String order = i < orders.size() ? orders.get(i) : null;
            // Only a value starting with "asc", in any case, sorts ascending. Anything else, or a
            // missing value, sorts descending.
            boolean asc = order != null && order.trim().toLowerCase().startsWith("asc");
            queryWrapper.orderBy(true, asc, column);
        }
    }

    private static void addKeyWord(QueryWrapper<?> queryWrapper, Object searchObj, Map<String, String[]> params, Map<String, Field> fields) {
        String keyWord = first(params, KEY_WORD);
        // The parameter takes precedence over the object's keyWord. findField is needed because
        // keyWord is not a column field.
        if (StrUtil.isBlank(keyWord) && searchObj != null) {
            Field keyWordField = findField(searchObj.getClass(), KEY_WORD);
            Object value = keyWordField == null ? null : fieldValue(searchObj, keyWordField);
            keyWord = value == null ? null : value.toString();
        }
        if (StrUtil.isBlank(keyWord)) {
            return;
        }
        List<String> columns = fields.values().stream()
                .filter(f -> f.isAnnotationPresent(KeyWord.class))
                .map(QueryGenerator::columnName)
                .collect(Collectors.toList());
        if (columns.isEmpty()) {
            return;
        }
        String text = keyWord.trim();
        // The matches on all the marked columns are OR-ed inside one bracket, so any one column
        // matching is enough.
        queryWrapper.and(w -> columns.forEach(column -> w.or().like(column, text)));
    }

    private static void addSuperQuery(QueryWrapper<?> queryWrapper, Map<String, String[]> params, Map<String, Field> fields) {
        String json = first(params, SUPER_QUERY_PARAMS);
        if (StrUtil.isBlank(json)) {
            return;
        }
        List<QueryCondition> conditions;
        try {
            // The value is URL-decoded once more before parsing. An unreadable value is logged and
            // ignored, and the query runs without it.
            conditions = JSON.parseArray(URLDecoder.decode(json, StandardCharsets.UTF_8.name()), QueryCondition.class);
        } catch (Exception e) {
            log.warn("superQueryParams not readable: {}", e.getMessage());
            return;
        }
        if (conditions == null) {
            return;
        }
        // Conditions with a blank value or symbol, or on a name that is no column field of the
        // class, are dropped without notice.
        List<QueryCondition> valid = conditions.stream()
                .filter(c -> c != null && StrUtil.isNotBlank(c.getFieldValue()) && StrUtil.isNotBlank(c.getLogicSymbol())
                        && fields.containsKey(c.getFieldCode()))
                .collect(Collectors.toList());
        if (valid.isEmpty()) {
            return;
        }
        // Any match type other than "or" (case ignored) joins the conditions with AND.
        boolean or = "or".equalsIgnoreCase(first(params, SUPER_QUERY_MATCH_TYPE));
        queryWrapper.and(w -> {
            for (QueryCondition condition : valid) {
                if (or) {
                    w.or();
                }
                Field field = fields.get(condition.getFieldCode());
                // Comparisons get the value converted to the field's type. like and in get the
                // trimmed text.
                addRule(w, columnName(field), condition.getLogicSymbol().trim().toLowerCase(),
                        superQueryValue(field, condition), condition.getFieldValue().trim());
            }
        });
    }

    private static void addRule(QueryWrapper<?> w, String column, String symbol, Object value, String text) {
        switch (symbol) {
            case "ne":
            case "!=":
            case "<>":
                w.ne(column, value);
                break;
            case "gt":
            case ">":
                w.gt(column, value);
                break;
            case "ge":
            case ">=":
                w.ge(column, value);
                break;
            case "lt":
            case "<":
                w.lt(column, value);
                break;
            case "le":
            case "<=":
                w.le(column, value);
                break;
            case "like":
                w.like(column, text);
                break;
            case "left_like":
                w.likeLeft(column, text);
                break;
            case "right_like":
                w.likeRight(column, text);
                break;
            case "in":
                w.in(column, splitValues(text));
                break;
            case "not_in":
                w.notIn(column, splitValues(text));
                break;
            default:
                // Reached by eq, =, and any symbol not listed above.
                w.eq(column, value);
        }
    }

    private static Object superQueryValue(Field field, QueryCondition condition) {
        String text = condition.getFieldValue().trim();
        // Date types are parsed with DateUtil. Text that cannot be parsed is compared as it
        // stands.
        if ("date".equals(condition.getFieldType()) || "datetime".equals(condition.getFieldType())) {
            try {
                return DateUtil.parse(text).toJdkDate();
            } catch (Exception e) {
                return text;
            }
        }
        Object value = toFieldType(field, text);
        // When conversion to the field's type fails, the raw text is compared.
        return value == null ? text : value;
    }

    private static void addTenant(QueryWrapper<?> queryWrapper, Object searchObj, Map<String, Field> fields) {
        if (searchObj == null) {
            return;
        }
        Field injection = findField(searchObj.getClass(), "injectionEls");
        Field elsAccount = fields.get("elsAccount");
        // Applies only when injectionEls is true and the class has an elsAccount column field.
        if (injection == null || elsAccount == null || !Boolean.TRUE.equals(fieldValue(searchObj, injection))) {
            return;
        }
        // An elsAccount already on the object was matched in the field loop. The tenant is added
        // only when it is empty, and not at all when no tenant is set.
        if (isEmpty(fieldValue(searchObj, elsAccount)) && TenantContext.getTenant() != null) {
            queryWrapper.eq(columnName(elsAccount), TenantContext.getTenant());
        }
    }

    /**
     * Applies the data permission set for the current request (PermissionDataQueryUtil or the
     * data-view aspect): for each permitted field of this class, the column must hold one of the
     * permitted values. Fields without values are not restricted.
     */
    private static void addDataPermission(QueryWrapper<?> queryWrapper, Map<String, Field> fields) {
        // Applies only when the current request's flag is exactly "1".
        if (!"1".equals(PermissionFlagUtil.getPermissionFlag())) {
            return;
        }
        List<?> dataList = PermissionDataUtil.getData();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Map<String, List<String>> permitted = new LinkedHashMap<>();
        for (Object data : dataList) {
            if (data == null) {
                continue;
            }
            Object field = BeanUtil.getProperty(data, "permissionField");
            Object value = BeanUtil.getProperty(data, "permissionValue");
            // Entries with a field that is not a column field of this class, or with no value, are
            // skipped.
            if (field == null || !fields.containsKey(field.toString()) || value == null) {
                continue;
            }
            List<String> values = permitted.computeIfAbsent(field.toString(), k -> new ArrayList<>());
            // Values are comma-separated, trimmed and deduplicated per field. For example, "A,
            // B,A" gives [A, B].
            for (String v : value.toString().split(",")) {
                if (StrUtil.isNotBlank(v) && !values.contains(v.trim())) {
                    values.add(v.trim());
                }
            }
        }
        permitted.forEach((field, values) -> {
            // A field whose values were all blank is left unrestricted. Each restricted field adds
            // its own IN, and these are AND-ed.
            if (!values.isEmpty()) {
                queryWrapper.in(columnName(fields.get(field)), values);
            }
        });
    }

    private static void addRange(QueryWrapper<?> queryWrapper, Field field, String column, String text, boolean begin) {
        if (StrUtil.isBlank(text)) {
            return;
        }
        Object value;
        if (Date.class.isAssignableFrom(field.getType())) {
            try {
                Date date = DateUtil.parse(text.trim()).toJdkDate();
                // Up to 10 characters is taken as a date without a time, as in yyyy-MM-dd.
                if (text.trim().length() <= 10) {
                    date = begin ? DateUtil.beginOfDay(date).toJdkDate() : DateUtil.endOfDay(date).toJdkDate();
                }
                value = date;
            } catch (Exception e) {
                // A date that cannot be parsed adds no range condition.
                return;
            }
        } else {
            value = toFieldType(field, text.trim());
        }
        if (value == null) {
            return;
        }
        if (begin) {
            queryWrapper.ge(column, value);
        } else {
            queryWrapper.le(column, value);
        }
    }

    /**
     * Fields of the class and its superclasses that map to a column, by name; a subclass field
     * hides the superclass field of the same name.
     */
    private static Map<String, Field> columnFields(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclasses are scanned first, so their field wins over a superclass field of the
                // same name.
                if (fields.containsKey(field.getName()) || !isColumnField(field)) {
                    continue;
                }
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    private static boolean isColumnField(Field field) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
            return false;
        }
        TableField tableField = field.getAnnotation(TableField.class);
        if (tableField != null && !tableField.exist()) {
            return false;
        }
        Class<?> type = field.getType();
        // Only scalar types count. Collections and nested objects never become conditions.
        return type.isPrimitive() || CharSequence.class.isAssignableFrom(type) || Number.class.isAssignableFrom(type)
                || Date.class.isAssignableFrom(type) || Temporal.class.isAssignableFrom(type)
                || Boolean.class == type || Character.class == type || type.isEnum();
    }

    private static String columnName(Field field) {
        TableId tableId = field.getAnnotation(TableId.class);
        // Column name precedence: @TableId value, then @TableField value, then the field name in
        // underscore case, e.g. createById gives create_by_id.
        if (tableId != null && StrUtil.isNotBlank(tableId.value())) {
            return tableId.value();
        }
        TableField tableField = field.getAnnotation(TableField.class);
        if (tableField != null && StrUtil.isNotBlank(tableField.value())) {
            return tableField.value();
        }
        return StrUtil.toUnderlineCase(field.getName());
    }

    private static String resolveColumn(String name, Map<String, Field> fields) {
        // For example, "createBy_dictText" resolves to create_by, and "create_time" finds
        // createTime through camel case.
        String key = StrUtil.removeSuffix(name.trim(), DICT_TEXT_SUFFIX);
        Field field = fields.get(key);
        if (field == null) {
            field = fields.get(StrUtil.toCamelCase(key));
        }
        if (field != null) {
            return columnName(field);
        }
        // As a last resort a column name is matched ignoring case.
        for (Field f : fields.values()) {
            if (columnName(f).equalsIgnoreCase(key)) {
                return columnName(f);
            }
        }
        return null;
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }

    private static Object fieldValue(Object obj, Field field) {
        if (obj == null) {
            return null;
        }
        try {
            // Private fields must be made accessible. Any failure yields null, which counts as no
            // value.
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object toFieldType(Field field, String text) {
        Class<?> type = field.getType();
        if (CharSequence.class.isAssignableFrom(type)) {
            return text;
        }
        try {
            // BigDecimal is built directly from the text. Other types go through Convert, and any
            // failure gives null.
            if (BigDecimal.class == type) {
                return new BigDecimal(text.trim());
            }
            return Convert.convert(type, text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isEmpty(Object value) {
        // Only null and blank text count as empty, so 0 and false are still matched.
        return value == null || (value instanceof CharSequence && StrUtil.isBlank((CharSequence) value));
    }

    private static String first(Map<String, String[]> params, String name) {
        String[] values = params.get(name);
        // Only the first value of a repeated parameter is used.
        return values == null || values.length == 0 ? null : values[0];
    }

    private static List<String> splitValues(String text) {
        // Parts are trimmed and empty ones dropped, so "a,,b" gives [a, b].
        return Arrays.stream(text.split(",")).map(String::trim).filter(StrUtil::isNotEmpty).collect(Collectors.toList());
    }

    private static List<String> splitAll(String[] values) {
        if (values == null) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>();
        for (String value : values) {
            if (value == null) {
                // A null keeps its slot, and blank parts are kept too, so positions still pair
                // columns with directions.
                result.add(null);
                continue;
            }
            result.addAll(Arrays.stream(value.split(",")).map(String::trim).collect(Collectors.toList()));
        }
        return result;
    }
}
