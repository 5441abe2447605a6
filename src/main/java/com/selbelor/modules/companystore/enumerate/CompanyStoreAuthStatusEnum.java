package com.selbelor.modules.companystore.enumerate;

/**
 * 店铺授权状态（字典 authState）
 */
public enum CompanyStoreAuthStatusEnum {

    AUTHORIZED("1", "已授权"),
    EXPIRED("2", "已过期");

    /**
     * The authState dictionary code as a string, for example "1"; desc is only its display text.
     */
    private final String value;

    private final String desc;

    CompanyStoreAuthStatusEnum(String value, String desc) {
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
