package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 签署人维护状态
 */
public enum SignerVindicateStatusEnum {

    NO_MAINTENANCE("0", "未维护"),

    MAINTENANCED("1", "已维护"),

    /**
     * "2" and "3" name which side still lacks signer setup, and "1" means setup is done.
     */
    PURCHASE_NO_MAINTENANCE("2", "采购方未维护"),

    SALE_NO_MAINTENANCE("3", "供应方未维护");

    private final String value;
    private final String desc;

    SignerVindicateStatusEnum(String value, String desc) {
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
