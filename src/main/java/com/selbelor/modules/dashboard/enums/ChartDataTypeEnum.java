package com.selbelor.modules.dashboard.enums;

/**
 * 图表数据类型：1-数字，2-列表，3-单条记录（字典 chartDataType）
 */
public enum ChartDataTypeEnum {

    /**
     * Codes are strings matching the chartDataType dictionary, so compare with getCode(), not
     * ordinal().
     */
    NUMBER("1", "数字"),
    LIST("2", "列表"),
    SINGLE_RECORD("3", "单条记录");

    private final String code;
    private final String desc;

    ChartDataTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
