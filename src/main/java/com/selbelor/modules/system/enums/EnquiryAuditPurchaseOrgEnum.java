/*
 * Maps eleven organisation codes to a string value, with ten of them mapped to "50000" and HNGYL
 * to "10000"; each code is spelled the same as its constant name.
 */
package com.selbelor.modules.system.enums;

public enum EnquiryAuditPurchaseOrgEnum {

    HXWL("HXWL", "50000"),
    HYWL("HYWL", "50000"),
    HXCG("HXCG", "50000"),
    HYCG("HYCG", "50000"),
    LMD("LMD", "50000"),
    XTCG("XTCG", "50000"),
    TJWL("TJWL", "50000"),
    HXBJ("HXBJ", "50000"),
    XTZZ("XTZZ", "50000"),
    DYWL("DYWL", "50000"),
    HNGYL("HNGYL", "10000");

    private final String code;

    private final String value;

    EnquiryAuditPurchaseOrgEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the constant with the given code, or null if none matches.
     */
    public static EnquiryAuditPurchaseOrgEnum get(String code) {
        // Linear, case-sensitive scan, so a null or unknown code returns null instead of throwing
        // as valueOf would.
        for (EnquiryAuditPurchaseOrgEnum enumType : EnquiryAuditPurchaseOrgEnum.values()) {
            if (enumType.getCode().equals(code)) {
                return enumType;
            }
        }

        return null;
    }
}
