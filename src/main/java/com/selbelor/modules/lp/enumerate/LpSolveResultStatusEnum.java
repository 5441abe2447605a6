package com.selbelor.modules.lp.enumerate;

/**
 * Status of a result line of a linear-programming solve: not yet ordered, or made into a purchase order.
 */
public enum LpSolveResultStatusEnum {
    /**
     * getValue hands out the string code "0" or "1", and desc is display text.
     */
    UN_ORDER("0", "未建单"),
    ORDER("1", "已建单");

    private final String value;

    private final String desc;

    LpSolveResultStatusEnum(String value, String desc) {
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
