/*
 * Three signer-type constants, each holding a string value "0", "1" or "2" and a label, with a
 * lookup from value back to the constant.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

public enum EsignV3SignerTypeEnum {
    PSN("0","个人"),
    ORG("1","机构"),
    LP("2","法定代表人")
    ;

    private String value;
    private String desc;

    EsignV3SignerTypeEnum(String value,String desc){
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans values() in order and returns null for an unknown value or for null, because
     * equals(null) is false, so callers must check the result.
     */
    public static EsignV3SignerTypeEnum getByValue(String value) {
        EsignV3SignerTypeEnum[] values = EsignV3SignerTypeEnum.values();
        for (EsignV3SignerTypeEnum s : values) {
            if (s.getValue().equals(value)) {
                return s;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
