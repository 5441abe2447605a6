/*
 * Fixed set of purchase-type codes, each pairing the stored code string with a Chinese label.
 */
package com.selbelor.modules.tender.approval.enumerate;

/**
 * ClassName:PurchaseTypeEnum
 * 采购方式  枚举
 */
public enum PurchaseTypeEnum {
    BZ("BZ","标准"),
    FW("FW","服务"),
    zz("zz","转储"),
    WW("WW","委外加工"),
    JS("JS","寄售");


    private String value;
    private String desc;

    PurchaseTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    public String getValue(){
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns true on the first constant whose code exactly equals the argument; matching is
     * case-sensitive, so "zz" passes but "ZZ" and null give false.
     */
    public static Boolean contains(String code) {
        for (PurchaseTypeEnum purchaseTypeEnum : PurchaseTypeEnum.values()) {
            if (purchaseTypeEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
