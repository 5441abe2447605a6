/*
 * Fixed set of price statuses, each pairing a numeric string code with a Chinese description; the
 * codes run 1, 2, 3, 4, then 6.
 */
package com.selbelor.modules.price.enumerate;

public enum PriceStatusErpEnum {
    NEW("1", "新建"),
    NORMAL("2", "审核中"),
    FROZEN("3", "冻结"),
    THAW("4", "解冻"),
    EFFECTIVE("6", "审核通过");


    private final String value;
    private final String desc;

    PriceStatusErpEnum(String value, String desc) {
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
