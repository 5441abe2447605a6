/*
 * Maps the evaluation norm categories (quality, service, delivery, cost, technology, other) to the
 * string codes "0" to "5" and their Chinese labels.
 */
package com.selbelor.modules.supplier.enumerate;

public enum  NormTypeEnum {
    NORM_TYPE_QUALITY("0", "质量"),
    NORM_TYPE_SERVICE("1", "服务"),
    NORM_TYPE_DELIVERY("2", "交付"),
    NORM_TYPE_COST("3", "成本"),
    NORM_TYPE_TECH("4", "技术"),
    NORM_TYPE_OTHER("5", "其他" );
    private String value;
    private String desc;
    NormTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans the constants and returns the label, not the constant, so "3" gives 成本. An unknown or
     * null code gives null, since equals is called on the constant's value.
     */
    public static String getByValue(String value) {
        for (NormTypeEnum enums : NormTypeEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
