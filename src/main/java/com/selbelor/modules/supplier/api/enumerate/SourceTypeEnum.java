package com.selbelor.modules.supplier.api.enumerate;

/**
 * 企业与供应商的来源渠道
 */
public enum SourceTypeEnum {

    /**
     * Codes are "0" to "4" and equal the ordinal only by current order, so compare with
     * getValue().
     */
    BATCH_IMPORT("0", "批量导入"),

    BUSINESS_PROMOTION("1", "业务推广"),

    GENERATION_REGISTER("2", "代注册"),

    OPEN_REGISTER("3", "开放注册"),

    MALL_REGISTER("4", "商城注册");

    private final String value;
    private final String desc;

    SourceTypeEnum(String value, String desc) {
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
