/*
 * Business status codes for a pricing document, each pairing the string value stored in bus and
 * item status fields with a display text.
 */
package com.selbelor.modules.productpricing.enumerate;

/**
 * @Description: 业务状态
 */
public enum ProductPricingStatusEmun {

    NEWLY_BUILD("1", "新建"),
    BE_QUOTED("2", "待核价"),
    APPROVED("3", "已核价"),
    APPROVAL("4", "核价通过"),
    TO_VOID("5", "作废");

    private String value;
    private String desc;

    ProductPricingStatusEmun(String value, String desc) {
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
