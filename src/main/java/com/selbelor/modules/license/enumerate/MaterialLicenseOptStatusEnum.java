/*
 * Holds the handling states of a material license as stored codes with display text. The supplier
 * service sets "0" on save, and it accepts edits and commits only in "0" or "3". A commit moves
 * both the supplier and the purchaser record to "1".
 */
package com.selbelor.modules.license.enumerate;

public enum MaterialLicenseOptStatusEnum {
    SALE_CREATE("0", "供应商创建"),
    WAIT_PURCHASE_CONFIRM("1", "待采购确认"),
    PURCHASE_CONFIRMED("2","采购已确认"),
    PURCHASE_RETURN("3","采购退回")
    ;

    private final String value;
    private final String desc;

    MaterialLicenseOptStatusEnum(String value, String desc) {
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
     * Returns the description of the first constant whose code equals the argument. It returns
     * null for an unknown or null code.
     */
    public static String getByValue(String value) {
        for (MaterialLicenseOptStatusEnum object : MaterialLicenseOptStatusEnum.values()) {
            if (object.getValue().equals(value)) {
                return object.getDesc();
            }
        }
        return null;
    }
}
