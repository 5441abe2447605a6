/*
 * Maps the one-character material strategy codes 1 to 4 to their Chinese category labels.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: 物料战略分类类型枚举
 */
public enum MaterialStrategyTypeEnum {

    STRATEGY("1", "战略类（高高）"),
    BOTTLENECK("2", "瓶颈类（低高）"),
    LEVER("3", "杠杆类（高低）"),
    COMMON("4", "常规类（低低）");

    private final String value;
    private final String desc;

    MaterialStrategyTypeEnum(String value, String desc) {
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
     * Returns the label for a code, for example 3 gives 杠杆类（高低）; an unknown code gives null, and a
     * null code throws NullPointerException because equals is called on the argument.
     */
    public static String getByValue(String value) {
        for(MaterialStrategyTypeEnum enums : MaterialStrategyTypeEnum.values()) {
            if(value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
