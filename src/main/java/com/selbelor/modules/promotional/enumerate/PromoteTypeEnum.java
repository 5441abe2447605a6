/*
 * Maps each promotion channel to a stored code and a Chinese display label.
 */
package com.selbelor.modules.promotional.enumerate;

public enum PromoteTypeEnum {
    COMMISSION("commission", "纯佣"),
    STAR_MAP("starMap", "星图"),
    MECHANISM("mechanism", "机构"),
    PRO_ALLIANCE("proAlliance", "推广联盟");
    final String code;
    final String desc;

    PromoteTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values in declaration order with exact, case-sensitive matching; an unknown or null
     * code returns null.
     */
    public static PromoteTypeEnum getPromoteTypeEnumByCode(String code) {
        for (PromoteTypeEnum it : PromoteTypeEnum.values()) {
            if (it.getCode().equals(code)) {
                return it;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
