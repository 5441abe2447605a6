/*
 * Lists price record states with the string codes "1" to "6". For example, EFFECTIVE has ordinal 5
 * and value "6", and NORMAL is described as not yet effective.
 */
package com.selbelor.modules.price.enumerate;

public enum PriceStatusEnum {
  
    NEW("1", "新建"),
    NORMAL("2", "未生效"),
    FROZEN("3", "冻结"),
    CANCEL("4", "作废"),
    INVALID("5", "失效"),
    EFFECTIVE("6", "生效");
    private final String value;
    private final String desc;

    PriceStatusEnum(String value, String desc) {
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
