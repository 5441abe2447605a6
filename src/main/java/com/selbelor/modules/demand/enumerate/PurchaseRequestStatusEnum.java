/*
 * Defines the status codes of a purchase request head, each a string code with a Chinese label;
 * the import service stores REQUEST_NEW's code as the status of every head it saves.
 */
package com.selbelor.modules.demand.enumerate;

public enum PurchaseRequestStatusEnum {
    REQUEST_NEW("0","新建"),
    REQUEST_CANCAL("1","作废"),
    REQUEST_RETURN("2","部分退回"),
    REQUEST_DEMAND("3","已转需求"),
    ALL_RETURN("4","全部退回"),
    PART_DEMAND("5","部分转需求"),
    CHECK_PASS("6","预算校验通过"),
    CHECK_FAIL("7","预算校验失败"),
    NOT_CHECK("8","无需预算校验"),
    INQUIRY("9","已转询价");



    private final String value;
    private final String desc;

    PurchaseRequestStatusEnum(String value, String desc) {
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
