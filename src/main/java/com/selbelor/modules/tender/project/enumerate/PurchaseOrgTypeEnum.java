package com.selbelor.modules.tender.project.enumerate;

/**
 * How a tender project is run: 0 by the purchaser itself, 1 by an agency.
 */
public enum PurchaseOrgTypeEnum {
    /**
     * SELF_PURCHASE is "0" and PROXY_PURCHASE is "1". Compare them as strings against getValue().
     */
    SELF_PURCHASE("0", "自行采购"),
    PROXY_PURCHASE("1", "代理采购");

    private final String value;
    private final String desc;

    PurchaseOrgTypeEnum(String value, String desc) {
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
