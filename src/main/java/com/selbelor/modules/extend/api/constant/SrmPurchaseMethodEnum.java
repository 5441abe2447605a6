package com.selbelor.modules.extend.api.constant;

/**
 * 采购方式（需求与价格主数据匹配时用）
 */
public enum SrmPurchaseMethodEnum {

    /** 询价 */
    INQUIRY("1", "询价"),

    /** 招标 */
    BIDDING("2", "招标"),

    /** 竞价 */
    EBIDDING("3", "竞价"),

    /** 直接采购 */
    DIRECT("4", "直接采购");

    private final String value;

    private final String desc;

    SrmPurchaseMethodEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按值查找，没有时为 null
     */
    public static SrmPurchaseMethodEnum getSrmPurchaseMethodEnumByValue(String value) {
        // The constant's value is the receiver of equals, so a null argument finds no match
        // instead of throwing.
        for (SrmPurchaseMethodEnum item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        // Unknown or null codes give null; callers must check before use.
        return null;
    }
}
