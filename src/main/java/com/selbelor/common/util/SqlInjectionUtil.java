package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * SQL 注入检查：拼进 SQL 的片段（字典表名、字段、过滤条件等）含危险关键字时拒绝执行
 * <p>
 * 过滤条件本身可以含 and/or/=/引号；拒绝的是语句分隔、注释以及改数据、查元数据、拖延执行的关键字。
 */
public class SqlInjectionUtil {

    private static final Pattern KEYWORDS = Pattern.compile(
            "(\\b(insert|update|delete|drop|truncate|alter|create|grant|revoke|exec|execute|union|"
                    + "sleep|benchmark|load_file|outfile|dumpfile|information_schema|xp_cmdshell)\\b)"
                    + "|(\\bselect\\b)|;|--|/\\*|\\*/|#");

    private SqlInjectionUtil() {
    }

    public static void filterContent(String value) {
        // Null and empty text pass without a check.
        if (value == null || value.isEmpty()) {
            return;
        }
        // Locale.ROOT keeps the lower-casing the same on every server locale, so keywords still
        // match on a Turkish-locale JVM.
        if (KEYWORDS.matcher(value.toLowerCase(Locale.ROOT)).find()) {
            throw new ELSBootException("请注意，参数中有不允许的SQL关键字或符号：" + value);
        }
    }

    public static void filterContent(String[] values) {
        if (values == null) {
            return;
        }
        for (String value : values) {
            filterContent(value);
        }
    }
}
