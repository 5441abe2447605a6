/*
 * Records where a material license came from, as a code plus display text. The supplier service
 * stamps "3" on every record it saves. getByValue maps a stored code back to its text.
 */
package com.selbelor.modules.license.enumerate;

public enum MaterialLicenseSourceTypeEnum {
    FIRST_SALE("1", "首营单"),
    PURCHASE_CREATE("2","采购新建"),
    SALE_CREATE("3","供应商新建");

    private final String value;
    private final String desc;

    MaterialLicenseSourceTypeEnum(String value, String desc) {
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
     * Linear lookup by code. It returns null when no constant matches.
     */
    public static String getByValue(String value) {
        for (MaterialLicenseSourceTypeEnum object : MaterialLicenseSourceTypeEnum.values()) {
            if (object.getValue().equals(value)) {
                return object.getDesc();
            }
        }
        return null;
    }
}
