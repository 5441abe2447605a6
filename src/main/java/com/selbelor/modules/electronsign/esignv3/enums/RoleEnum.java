package com.selbelor.modules.electronsign.esignv3.enums;

/**
 * e签宝 v3 机构成员在 SRM 中的角色（e签宝 角色 99 为管理员，SRM 记 1）
 */
public enum RoleEnum {

    /**
     * Only the admin role is mapped. Platform role 99 is stored here as "1".
     */
    ADMIN("1", "管理员");

    private final String code;
    private final String desc;

    RoleEnum(String code, String desc) {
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
