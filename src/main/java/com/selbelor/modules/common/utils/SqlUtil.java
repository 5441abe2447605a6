/*
 * Builds one literal INSERT statement for an object by reflection. It uses snake_case columns from
 * the non-static fields declared on the object's own class and literals from their values. Unlike
 * the quoted-everything variant, primitive and boxed int, long, double and float values are
 * written bare. Strings get N'' with doubled quotes, and Dates are formatted.
 */
package com.selbelor.modules.common.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * sql生成工具
 */
public class SqlUtil {

    private static final Logger log = LoggerFactory.getLogger(SqlUtil.class);
    /**
     * %s is replaced by the table name exactly as given.
     */
    private static final String insert_label = "INSERT INTO %s(";
    private static final String values_label = "VALUES(";
    private static final String end_label = ");";

    public static String getInsertSql(String tableName, Object object) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(insert_label, tableName));
        //通过反射遍历对象中的字段
        Class<?> aClass = object.getClass();
        // Superclass fields are not included. The same array drives both the column loop and the
        // value loop, which keeps names and values in matching positions.
        Field[] fields = Arrays.stream(aClass.getDeclaredFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);
        try {
            // 拼接sql 字段
            for (int i = 0; i < fields.length; i++) {
                sb.append(humpToLine(fields[i].getName())).append(",");
            }
            // Drops the last comma, then opens the VALUES list.
            sb.deleteCharAt(sb.length() - 1).append(") ").append(values_label);
            // 拼接sql值
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                String simpleName = fields[i].getType().getSimpleName();
                // The branch is chosen by simple type name, so BigDecimal, Boolean and short all
                // fall through to the quoted default.
                switch (simpleName) {
                    case "String":
                        String str = (String) fields[i].get(object);
                        if (StrUtil.isNotBlank(str)) {
                            // For example, it's becomes N'it''s'.
                            sb.append("N'").append(str.contains("'") ? str.replace("'", "''") + "'" : str + "'").append(",");
                        } else {
                            // A null or blank string is written as N'' rather than NULL.
                            sb.append("N''").append(",");
                        }
                        break;
                    case "int":
                    case "Integer":
                    case "long":
                    case "Long":
                    case "double":
                    case "Double":
                    case "float":
                    case "Float":
                        // Written unquoted, so 3 stays 3 and 1.5 stays 1.5; a null Integer appends
                        // null, which becomes a SQL NULL.
                        sb.append(fields[i].get(object)).append(",");
                        break;
                    case "Date":
                        // Formatted as 'yyyy-MM-dd HH:mm:ss'; a null date becomes an unquoted
                        // null.
                        sb.append(Objects.isNull(fields[i].get(object)) ? null : "'" + FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss").format(fields[i].get(object)) + "'").append(",");
                        break;
                    default:
                        Object value = fields[i].get(object);
                        // The value's toString is quoted with inner quotes doubled; a null value
                        // becomes an unquoted null.
                        sb.append(Objects.isNull(value) ? null : "'" + String.valueOf(value).replace("'", "''") + "'").append(",");
                }
            }
            sb.deleteCharAt(sb.length() - 1);
        } catch (Exception e) {
            // All reflection errors are wrapped in ELSBootException with a translated message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bLsqlIH_fdc5ab93","生成sql异常"), e);
        }
        sb.append(end_label);

        return sb.toString();
    }


    //将驼峰转下划线
    public static String humpToLine(String str) {
        return str.replaceAll("[A-Z]", "_$0").toLowerCase();
    }
}
