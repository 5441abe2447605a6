package com.selbelor.modules.bidding.enumerate;

/**
 * Kind of relation risk found between bidding suppliers.
 */
public enum RiskTypeEnum {
    OWN("0", "同一企业"),
    INVEST("1", "对外投资"),
    BRANCH("2", "分支机构"),
    INVESTTREE("3", "股权穿透"),
    HUMANHOLDING("4", "实际控制人"),
    COMPANYHOLD("5", "控股企业"),
    SERVE_ALL("6", "任职关联"),
    /**
     * All but QUOTE_IP are relations between companies; QUOTE_IP comes from suppliers quoting from
     * the same IP.
     */
    QUOTE_IP("7", "报价IP相同");

    private final String value;

    private final String desc;

    RiskTypeEnum(String value, String desc) {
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
