/*
 * Lists the states of an LP solve record, each pairing a string code with a Chinese display label
 * that callers read through the getters.
 */
package com.selbelor.modules.lp.enumerate;

public enum LpManageStatusEnum {
    /** 新建 */
    NEW("0","新建"),
    /** 运算中 */
    RUNNING("1","运算中"),
    /** 运算完成 */
    RUNNING_FINISH("2","运算完成"),
    /** 已发布 */
    PUBLISH("3","已发布"),
    /** 已建订单 */
    HAD_ORDER("4","已建订单"),
    /** 部分建单 */
    PART_ORDER("5","部分建单"),
    /** 运算失败 */
    RUNNING_FAIL("7","运算失败"),
    /** 作废 */
    CANCEL("6","作废");

    /**
     * This string code identifies the state; it does not follow ordinal(), because RUNNING_FAIL
     * ("7") is declared before CANCEL ("6").
     */
    private final String value;
    private final String desc;

    LpManageStatusEnum(String value, String desc) {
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
