package com.selbelor.modules.electronsign.esignv3.enums;

/**
 * e签宝 v3 印章授权的角色
 */
public enum SealRoleEnum {

    /**
     * code equals the constant name, so name() and getCode() give the same string.
     */
    ORG_ADMIN("ORG_ADMIN", "机构管理员"),

    SEAL_USER("SEAL_USER", "用印人");

    private final String code;
    private final String desc;

    SealRoleEnum(String code, String desc) {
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
