/*
 * Maps each seal kind to a code, a display name and an ipassCode: personal seals use code "0" and
 * organisational seals use "1". getByCode turns a code back into its kind.
 */
package com.selbelor.modules.electronsign.enums;

public enum SealsTypeEnum {

    /**
     * 个人章
     */
    PSN("0", "个人章", "e3-push-psn-seals"),

    /**
     * 机构章
     */
    ORG("1", "机构章", "e3-push-org-seals");

    SealsTypeEnum(String code, String name,String ipassCode) {
        this.code = code;
        this.name = name;
        this.ipassCode = ipassCode;
    }

    String code;

    String name;

    String ipassCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIpassCode() {
        return ipassCode;
    }

    public static SealsTypeEnum getByCode(String code) {
        for(SealsTypeEnum value : SealsTypeEnum.values()) {
            // A null code throws NullPointerException here, because equals is called on the
            // argument.
            if(code.equals(value.getCode())) {
                return value;
            }
        }
        // Returns null for a code that matches no kind, such as "2".
        return null;
    }

}
