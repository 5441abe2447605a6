package com.selbelor.modules.advice.enumerate;

/**
 * 建议操作类型
 */
public enum AdviceOperationTypeEnum {
    SUBMIT("0", "提交"),
    REPLY("1", "回复"),
    CLOSE("2", "关闭");

    /**
     * value is the operation code, "0" to "2"; desc is only its display text.
     */
    private final String value;
    private final String desc;

    AdviceOperationTypeEnum(String value, String desc) {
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
