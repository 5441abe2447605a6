package com.selbelor.modules.bidding.enumerate;

/**
 * Stage of a supplier's bidding answer.
 */
public enum StageTypeEnum {
    /**
     * Values are lower-case words rather than the digit codes of most other bidding enums.
     */
    APPLY("apply", "报名"),
    RESPONSE("response", "应答"),
    QUOTE("quote", "报价");

    private final String value;

    private final String desc;

    StageTypeEnum(String value, String desc) {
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
