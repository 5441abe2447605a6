/*
 * Marks a barcode field as a fixed value with code "0" or a variable value with code "1", read
 * through value().
 */
package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: ELSBarcodeFiled类型
 */
public enum ElsBarcodeFiledType {

    FIXED("0", "固定值"),
    CHANGE("1", "变量值");

    private String value;
    private String desc;

    public String value() {
        return value;
    }

    ElsBarcodeFiledType(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
