package com.selbelor.modules.quality.enumerate;

/**
 * 来源：0自动创建、1手工创建、2外部系统创建
 */
public enum CheckSourceTypeEnum {
    /**
     * Codes are strings, not ordinals, so reordering constants leaves the stored codes unchanged.
     */
    DELIVERY_VOUCHER("0", "收货凭证自动创建"),
    MANUAL("1", "手工创建"),
    OUT_SYS("2", "外部系统创建");

    private final String value;
    private final String desc;

    CheckSourceTypeEnum(String value, String desc) {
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
