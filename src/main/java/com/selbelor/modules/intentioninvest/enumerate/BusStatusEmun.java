/*
 * Business statuses of an intention head record, each pairing the string code stored on the
 * record, "1" to "5", with a display label.
 */
package com.selbelor.modules.intentioninvest.enumerate;

public enum BusStatusEmun {


    NEWLY_BUILD("1","新建"),

    BE_QUOTED("2","待报价"),

    QUOTED("3","已报价"),

    LAUNCH("4","确认投放"),

    TO_VOID("5","作废")

    ;

    private String value;
    private String desc;

    BusStatusEmun(String value, String desc) {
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
