package com.selbelor.modules.enterpriseresource.enumerate;

/**
 * 企业添加达人的状态
 */
public enum DecideStatusEnum {

    /** 已确认 */
    CONFIRMED("1", "已确认"),
    /** 待确认 */
    TO_BE_CONFIRMED("2", "待确认"),
    /** 已拒绝 */
    DENIED("3", "已拒绝"),
    /** 已废弃 */
    CANCELLED("4", "已废弃"),
    /** 已冻结 */
    FROZEN("5", "已冻结"),
    /** 已移除 */
    DELETED("6", "已移除");

    /**
     * Stored code, from 1 to 6. DecideStatusStrategy moves records only out of TO_BE_CONFIRMED
     * (2).
     */
    private final String code;
    private final String desc;

    DecideStatusEnum(String code, String desc) {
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
