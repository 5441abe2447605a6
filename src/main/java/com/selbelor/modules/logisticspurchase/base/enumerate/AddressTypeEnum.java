/*
 * Maps the stored code of each arrival address type (waterway, highway, rail express, rail
 * container) to an enum constant with its display text. Import code compares row type codes
 * against HIGHWAY's value to choose how duplicates are keyed.
 */
package com.selbelor.modules.logisticspurchase.base.enumerate;

/**
 * 物流地址类型枚举
 */
public enum AddressTypeEnum {
    /**
     * 水运
     */
    WATERWAY("1","水运"),

    /**
     * 公路
     */
    HIGHWAY("2","公路"),

    /**
     * 铁路快运
     */
    RAILWAY_EXPRESS("3","铁路快运"),

    /**
     * 铁路集装箱
     */
    RAILWAY_CONTAINER("4","铁路集装箱");

    private final String value;
    private final String desc;

    AddressTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans every constant in declaration order and returns the first one whose code equals the
     * argument. Returns null when nothing matches, including for a null argument, because
     * value.equals(null) is false.
     */
    public static AddressTypeEnum getAddressTypeEnumByValue(String value) {
        for (AddressTypeEnum addressTypeEnum : AddressTypeEnum.values()) {
            if (addressTypeEnum.value.equals(value)) {
                return addressTypeEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
