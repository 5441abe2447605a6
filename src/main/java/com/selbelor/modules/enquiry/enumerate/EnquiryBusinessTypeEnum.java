package com.selbelor.modules.enquiry.enumerate;

/**
 * Business type of an enquiry head (PurchaseEnquiryHead.businessType); the codes follow those of the
 * matching enquiry types in EnquiryTypeEnum.
 */
public enum EnquiryBusinessTypeEnum {

    /**
     * These codes must stay equal to those of the matching enquiry types in EnquiryTypeEnum.
     */
    SJHC("0", "试剂耗材"),
    SBCG("1", "设备采购"),
    FSCG("2", "非生采购");

    private final String value;
    private final String desc;

    EnquiryBusinessTypeEnum(String value, String desc) {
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
