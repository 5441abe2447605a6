/*
 * Gives the registration states of a tender project as string codes: "0" is new, "1" is under
 * review, "2" is approved and "3" is rejected. Each code has a Chinese label read through getDesc.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * 远程招标报名状态枚举
 */
public enum TenderProjectSignUpStatusEnum {

    NEW("0", "新建"),
    AUDIT_IN("1", "报名审查中"),
    AUDIT_PASS("2", "报名通过"),
    AUDIT_REJECT("3", "报名拒绝");
    private final String value;
    private final String desc;

    TenderProjectSignUpStatusEnum(String value, String desc) {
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
