package com.selbelor.modules.member.enumerate;

/**
 * 会员订单的套餐类型
 */
public enum MealTypeEnum {

    /** 会员升级/续费 */
    MEMBER_UPGRADE_RENEWAL("1", "会员升级/续费"),
    /** 增购店铺 */
    ADD_SHOPS("2", "增购店铺"),
    /** 增购子账号 */
    ADD_SUB_ACCOUNT("3", "增购子账号");

    private final String code;
    private final String desc;

    MealTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按编码取类型，未知编码为 null
     */
    public static MealTypeEnum getByCode(String code) {
        for (MealTypeEnum value : values()) {
            // code is never null, so a null argument matches nothing and gives null instead of
            // throwing.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 按编码取说明，未知编码为 null
     */
    public static String getDescByCode(String code) {
        // A null code and an unknown code both give null, and callers cannot tell them apart.
        MealTypeEnum value = getByCode(code);
        return value == null ? null : value.desc;
    }
}
