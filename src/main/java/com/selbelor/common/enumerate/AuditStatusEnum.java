package com.selbelor.common.enumerate;

/**
 * 审批状态
 */
public enum AuditStatusEnum {

    /** 未审批 */
    AUDIT_NEW("0", "未审批"),

    /** 审批中 */
    AUDIT_DOING("1", "审批中"),

    /** 审批通过 */
    AUDIT_FINISH("2", "审批通过"),

    /** 审批拒绝 */
    AUDIT_REJECT("3", "审批拒绝"),

    /** 无需审批 */
    NO_AUDIT_REQUIRED("4", "无需审批");

    private final String value;

    private final String desc;

    AuditStatusEnum(String value, String desc) {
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
     * 按状态值取描述，未知值返回 null
     */
    public static String getByValue(String value) {
        // A linear scan over the constants, e.g. "2" gives 审批通过 and "5" gives null.
        for (AuditStatusEnum e : values()) {
            // e.value is never null, so a null argument finds no match and returns null instead of
            // throwing.
            if (e.value.equals(value)) {
                return e.desc;
            }
        }
        return null;
    }
}
