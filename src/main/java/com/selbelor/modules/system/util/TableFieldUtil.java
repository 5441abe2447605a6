package com.selbelor.modules.system.util;

import com.selbelor.api.dto.TableDefineColumnDto;

import java.util.Locale;

/**
 * 表字段到代码字段的转换
 */
public final class TableFieldUtil {

    private TableFieldUtil() {
    }

    /**
     * 下划线命名转驼峰：下划线后的字母大写，如 user_name 得 userName；无下划线时原样返回
     */
    public static String initialToCapital(String name) {
        if (name == null || name.indexOf('_') < 0) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.length());
        boolean upper = false;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                // Only the letter after an underscore is upper-cased and the rest keep their case:
                // "_id" gives "id", "a__b" gives "aB", "USER_NAME" gives "USERNAME".
                upper = sb.length() > 0;
                continue;
            }
            sb.append(upper ? Character.toUpperCase(c) : c);
            upper = false;
        }
        return sb.toString();
    }

    /**
     * 数据库类型对应的Java类型
     */
    public static String getFiledCodeType(String dataType, Integer precision, Integer scale) {
        // A null type maps to String. Locale.ROOT keeps lower-casing independent of the server
        // locale.
        String type = dataType == null ? "" : dataType.toLowerCase(Locale.ROOT);
        switch (type) {
            case "tinyint":
            case "smallint":
            case "mediumint":
            case "int":
            case "integer":
                return "Integer";
            case "bigint":
                return "Long";
            case "float":
                return "Float";
            case "double":
                return "Double";
            case "decimal":
            case "numeric":
                if (scale != null && scale > 0) {
                    return "BigDecimal";
                }
                // Scale 0 or null: 9 digits always fit an int (max 2147483647 has 10), so
                // decimal(9,0) gives Integer; decimal(10,0) or unknown precision gives Long.
                return precision != null && precision <= 9 ? "Integer" : "Long";
            case "bit":
                return "Boolean";
            case "date":
            case "datetime":
            case "timestamp":
            case "time":
                return "Date";
            case "blob":
            case "longblob":
            case "mediumblob":
            case "tinyblob":
            case "binary":
            case "varbinary":
                return "byte[]";
            default:
                return "String";
        }
    }

    /**
     * 按字段类型与可空性补全代码字段：是否必填、页面控件类型
     */
    public static void initTableField2CodeField(TableDefineColumnDto column) {
        // Only nullable "NO", in any case, makes the field required; null or other values give
        // "0".
        column.setRequired("NO".equalsIgnoreCase(column.getNullable()) ? "1" : "0");
        String fieldType = column.getFieldType();
        String dbType = column.getFieldDbType() == null ? "" : column.getFieldDbType().toLowerCase(Locale.ROOT);
        if ("Date".equals(fieldType)) {
            // Only db type date gets "date"; datetime, timestamp and time all show "datetime".
            column.setFieldShowType("date".equals(dbType) ? "date" : "datetime");
        } else if ("Integer".equals(fieldType) || "Long".equals(fieldType) || "BigDecimal".equals(fieldType)
                || "Double".equals(fieldType) || "Float".equals(fieldType)) {
            column.setFieldShowType("number");
        } else {
            // Boolean, byte[] and String fields fall back to input.
            column.setFieldShowType("input");
        }
    }
}
