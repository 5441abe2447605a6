/*
 * Two blacklist kinds, code 1 for a blacklist and code 2 for a freeze, with a lookup from code to
 * Chinese label.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: SupplierBlacklistTypeEnum
 */
public enum SupplierBlacklistTypeEnum {

    BLACKLIST("1", "黑名单"),
    FROZEN("2", "冻结");

    private final String value;
    private final String desc;

    SupplierBlacklistTypeEnum(String value, String desc) {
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
     * Unknown codes give null; a null code throws NullPointerException, as equals is called on the
     * argument.
     */
    public static String getByValue(String value){
        for(SupplierBlacklistTypeEnum enums : SupplierBlacklistTypeEnum.values()) {
            if(value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
