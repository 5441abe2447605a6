/*
 * Tracks how far purchasing has maintained or confirmed a supplier's information, using codes "0"
 * to "3", each with a Chinese label, and resolves a code back to its label.
 */
package com.selbelor.modules.supplier.enumerate;

public enum SupplierInfoConfirmStatusEnum {
    /**
     * 未维护
     */
    NOT_MAINTAINED("0", "未维护"),

    /**
     * 采购未维护
     */
    PURCHASE_NOT_MAINTAINED("1", "采购未维护"),

    /**
     * 采购已确认
     */
    PURCHASE_CONFIRM("2", "采购已确认"),

    /**
     * 采购已维护
     */
    PURCHASE_MAINTAINED("3", "采购已维护");

    private final String value;
    private final String desc;

    SupplierInfoConfirmStatusEnum(String value, String desc) {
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
     * Here equals is called on the argument, so a null code throws NullPointerException. An
     * unknown code such as "9" returns null, and "2" returns 采购已确认.
     */
    public static String getByValue(String value) {
        for (SupplierInfoConfirmStatusEnum enums : SupplierInfoConfirmStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
