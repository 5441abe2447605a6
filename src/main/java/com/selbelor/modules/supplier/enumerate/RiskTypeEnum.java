package com.selbelor.modules.supplier.enumerate;

/**
 * Group of risk information to fetch.
 */
public enum RiskTypeEnum {

    /**
     * Code 0 asks for every group at once; codes 1 to 4 each select one group.
     */
    ALL("0", "全部"),
    LEGAL_RISK("1", "法律风险"),
    INDUSTRY_POSTION("2", "行业地位"),
    MANAGE_RISK("3", "经营风险"),
    RELATION_FIND("4", "关系发现");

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
