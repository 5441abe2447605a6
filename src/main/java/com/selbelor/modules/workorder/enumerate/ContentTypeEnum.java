package com.selbelor.modules.workorder.enumerate;

/**
 * 工单记录内容方
 */
public enum ContentTypeEnum {
    /**
     * Persist and compare the string code, not the ordinal; "0" marks content from our side.
     */
    OUR("0", "我方"),
    /**
     * "1" marks content from the other party.
     */
    OTHER("1", "对方");

    /**
     * The code held in the record's contentType column; compare it with equals.
     */
    private final String value;
    private final String desc;

    ContentTypeEnum(String value, String desc) {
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
