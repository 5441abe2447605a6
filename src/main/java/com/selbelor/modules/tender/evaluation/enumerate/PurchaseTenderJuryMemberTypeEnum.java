package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Member type of a jury (dictionary tenderMemberType): 0 the tenderer's representative, 1 evaluation expert.
 */
public enum PurchaseTenderJuryMemberTypeEnum {
    /**
     * The value strings must stay equal to the tenderMemberType dictionary entries; desc is only
     * the display label.
     */
    TENDER_ADMIN("0", "招标人代表"),
    EVALUATION_EXPERTS("1", "评标专家");

    private final String value;
    private final String desc;

    PurchaseTenderJuryMemberTypeEnum(String value, String desc) {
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
