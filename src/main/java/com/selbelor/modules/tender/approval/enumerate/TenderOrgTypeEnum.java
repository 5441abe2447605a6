/*
 * Two procurement-organisation types, keyed by the code strings "0" and "1", each with a Chinese
 * label.
 */
package com.selbelor.modules.tender.approval.enumerate;

/**
 * ClassName:TenderOrgTypeEnum
 * 采购组织类型  枚举
 */
public enum TenderOrgTypeEnum {
    PURCHASEBYSELF("0","自行采购"),
    PURCHASEBYOTHER("1","委托采购");


    private String value;
    private String desc;

    TenderOrgTypeEnum(String value, String desc) {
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
     * Scans every constant and returns true on the first exact code match; unknown or null codes
     * give false because each constant's code is non-null.
     */
    public static Boolean contains(String code) {
        for (TenderOrgTypeEnum tenderOrgTypeEnum : TenderOrgTypeEnum.values()) {
            if (tenderOrgTypeEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
