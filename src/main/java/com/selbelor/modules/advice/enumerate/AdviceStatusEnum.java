package com.selbelor.modules.advice.enumerate;

/**
 * 建议状态
 */
public enum AdviceStatusEnum {
    NEW("0", "新建"),
    IN_PROGRESS("1", "处理中"),
    CLOSE("2", "关闭");

    /**
     * Status code string; CLOSE here and the CLOSE operation share the code "2".
     */
    private final String value;
    private final String desc;

    AdviceStatusEnum(String value, String desc) {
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
