/*
 * Maps the stored code for the side that created a material license ("0" purchaser, "1" supplier)
 * to its display text. getByValue turns a stored code back into that text.
 */
package com.selbelor.modules.license.enumerate;

public enum MaterialLicenseCreatePortEnum {
    PURCHASE("0", "采购方"),
    SALE("1", "供应商");

    private final String value;
    private final String desc;

    MaterialLicenseCreatePortEnum(String value, String desc) {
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
     * Scans the constants in order and returns the first matching description. It returns null
     * when nothing matches, including for a null argument, because equals on a non-null code is
     * false for null.
     */
    public static String getByValue(String value) {
        for (MaterialLicenseCreatePortEnum object : MaterialLicenseCreatePortEnum.values()) {
            if (object.getValue().equals(value)) {
                return object.getDesc();
            }
        }
        return null;
    }
}
