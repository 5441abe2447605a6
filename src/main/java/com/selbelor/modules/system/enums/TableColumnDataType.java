package com.selbelor.modules.system.enums;

import java.util.Locale;

/**
 * 新增表字段时可选的数据类型
 */
public enum TableColumnDataType {

    VARCHAR("varchar", true),
    CHAR("char", true),
    TEXT("text", false),
    LONGTEXT("longtext", false),
    INT("int", false),
    TINYINT("tinyint", false),
    BIGINT("bigint", false),
    DECIMAL("decimal", true),
    DOUBLE("double", false),
    DATE("date", false),
    DATETIME("datetime", false);

    private final String type;

    /** 建列时是否要给长度，如 varchar(100)、decimal(18,6) */
    private final boolean needLength;

    TableColumnDataType(String type, boolean needLength) {
        this.type = type;
        this.needLength = needLength;
    }

    public String getType() {
        return type;
    }

    private static TableColumnDataType of(String dataType) {
        // Null yields null, so contains and needLength both return false instead of throwing.
        if (dataType == null) {
            return null;
        }
        // Input is trimmed and lower-cased with Locale.ROOT, so " VARCHAR " matches varchar. ROOT
        // avoids locale rules such as Turkish turning INT into "ınt".
        String type = dataType.trim().toLowerCase(Locale.ROOT);
        for (TableColumnDataType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 是否为支持的类型（不区分大小写）
     */
    public static boolean contains(String dataType) {
        return of(dataType) != null;
    }

    /**
     * 该类型建列时是否要给长度
     */
    public static boolean needLength(String dataType) {
        TableColumnDataType value = of(dataType);
        // An unknown type also returns false. Call contains first to tell an unknown type apart
        // from text or int.
        return value != null && value.needLength;
    }
}
