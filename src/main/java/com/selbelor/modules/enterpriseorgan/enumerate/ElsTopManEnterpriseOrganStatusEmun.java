package com.selbelor.modules.enterpriseorgan.enumerate;

/**
 * 企业机构的确认状态（els_top_man_enterprise_organ_head.confirm_status）
 */
public enum ElsTopManEnterpriseOrganStatusEmun {

    /** 待确认 */
    UN_CONFIRM("0");

    /**
     * Stored in confirm_status as the string "0", not as the enum name.
     */
    private final String value;

    ElsTopManEnterpriseOrganStatusEmun(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
