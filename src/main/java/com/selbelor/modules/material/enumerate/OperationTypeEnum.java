package com.selbelor.modules.material.enumerate;

/**
 * getValue() gives the lower-case code, which differs from name(), so do not compare the two.
 */
public enum OperationTypeEnum {
    CREATE("create", "新增"),
    UPDATE("update", "修改"),
    DELETE("delete", "删除");

    private final String value;
    private final String desc;

    OperationTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
