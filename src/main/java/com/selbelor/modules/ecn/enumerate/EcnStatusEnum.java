package com.selbelor.modules.ecn.enumerate;

/**
 * 单据状态：0：新建、1：正常、2：作废
 */
public enum EcnStatusEnum {
    /**
     * Stored as the string codes "0", "1", "2"; compare with getValue, not the name.
     */
    NEW("0", "新建"),
    NORMAL("1", "正常"),
    CANCELLATION("2", "作废");

    private final String value;
    private final String desc;

    EcnStatusEnum(String value, String desc) {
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
