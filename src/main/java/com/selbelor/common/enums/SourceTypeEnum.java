package com.selbelor.common.enums;

/**
 * 数据来源（字典 dataSource）
 */
public enum SourceTypeEnum {

    /**
     * The stored codes are the strings "0" for manual creation and "1" for Excel import, not
     * ordinals.
     */
    SRM("0", "SRM手工创建"),
    EXCEL("1", "Excel导入");

    private final String value;
    private final String desc;

    SourceTypeEnum(String value, String desc) {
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
