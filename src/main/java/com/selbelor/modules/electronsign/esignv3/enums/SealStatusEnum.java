package com.selbelor.modules.electronsign.esignv3.enums;

/**
 * e签宝 v3 印章审核状态
 */
public enum SealStatusEnum {

    /**
     * Audit codes run from "1" to "3", with no constant for zero or an unknown state.
     */
    BE_AUDIT("1", "待审核"),

    PASS("2", "审核通过"),

    REJECT("3", "审核驳回");

    private final String code;
    private final String desc;

    SealStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
