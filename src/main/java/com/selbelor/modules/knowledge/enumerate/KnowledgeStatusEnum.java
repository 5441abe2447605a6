package com.selbelor.modules.knowledge.enumerate;

/**
 * Status of a knowledge entry.
 */
public enum KnowledgeStatusEnum {

    /**
     * Codes are the digit strings "0" to "3" and are compared as strings, never parsed as numbers.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    FROZEN("2", "已冻结"),
    CANCEL("3", "已取消");

    private final String value;

    private final String desc;

    KnowledgeStatusEnum(String value, String desc) {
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
