package com.selbelor.common.enumerate;

/**
 * 租户参数的管控方式（字典 tenantControlMode）：按租户合计，或按子账号分别计数
 */
public enum TenantControlModeEnum {

    /** 按租户 */
    TENANT("1", "按租户"),
    /** 按子账号 */
    SUB_ACCOUNT("2", "按子账号");

    /**
     * The fields are public final, so value can be read directly as well as through getValue().
     */
    public final String value;
    public final String desc;

    TenantControlModeEnum(String value, String desc) {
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
