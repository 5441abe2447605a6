/*
 * Four blacklist header states whose codes are 0, 4, 5 and 6.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: SupplierBlacklistStatusEnum
 */
public enum SupplierBlacklistStatusEnum {

    /**
     * Codes 1 to 3 are not used here, so getByValue for any of them returns null.
     */
    NEW("0", "新建"),
    FROZEN("4", "已冻结"),
    BLACKLIST("5", "已拉黑"),
    RELIEVE("6", "已解除");

    private final String value;
    private final String desc;

    SupplierBlacklistStatusEnum(String value, String desc) {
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
     * A null argument throws NullPointerException because value.equals is called first.
     */
    public static String getByValue(String value){
        for(SupplierBlacklistStatusEnum enums : SupplierBlacklistStatusEnum.values()) {
            if(value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

}
