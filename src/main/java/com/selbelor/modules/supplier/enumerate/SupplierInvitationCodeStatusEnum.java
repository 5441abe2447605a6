package com.selbelor.modules.supplier.enumerate;

/**
 * 邀请码状态
 */
public enum SupplierInvitationCodeStatusEnum {

    /** 未领取 */
    UNCLAIMED("0", "未领取"),
    /** 已领取 */
    RECEIVED("1", "已领取"),
    /** 已注册 */
    REGISTERED("2", "已注册"),
    /** 已失效 */
    LOSE_EFFICACY("3", "已失效");

    private final String value;
    private final String desc;

    SupplierInvitationCodeStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按状态值取说明，未知值为 null
     */
    public static String getDesc(String value) {
        // Null or an unknown code returns null, because a stored value never equals null. Callers
        // must allow for a missing label.
        for (SupplierInvitationCodeStatusEnum item : values()) {
            if (item.value.equals(value)) {
                return item.desc;
            }
        }
        return null;
    }
}
