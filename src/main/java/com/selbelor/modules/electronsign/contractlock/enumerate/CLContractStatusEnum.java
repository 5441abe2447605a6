package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 合同状态（接口返回值）
 */
public enum CLContractStatusEnum {

    DRAFT("DRAFT", "草稿"),

    SIGNING("SIGNING", "签署中"),

    COMPLETE("COMPLETE", "已完成"),

    REJECTED("REJECTED", "已退回"),

    RECALLED("RECALLED", "已撤回"),

    EXPIRED("EXPIRED", "已过期"),

    INVALIDING("INVALIDING", "作废中"),

    INVALIDED("INVALIDED", "已作废");

    private final String value;
    private final String desc;

    CLContractStatusEnum(String value, String desc) {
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
     * Maps an API status to its label. An unknown or null value is returned unchanged. Example:
     * "SIGNING" gives 签署中, while "X" gives "X".
     */
    public static String getDesc(String value) {
        for (CLContractStatusEnum e : values()) {
            if (e.value.equals(value)) {
                return e.desc;
            }
        }
        return value;
    }
}
