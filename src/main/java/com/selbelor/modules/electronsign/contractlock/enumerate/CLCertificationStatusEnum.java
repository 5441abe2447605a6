package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 认证状态（SRM 单据上的值）
 */
public enum CLCertificationStatusEnum {

    /**
     * NO_RECORD is -1 and there is no 0, so these values are not ordinal positions.
     */
    NO_RECORD(-1, "无认证记录"),

    NOT_SUBMITTED(1, "未提交认证申请"),

    PASSED(2, "认证通过"),

    NOT_PASSED(3, "认证不通过"),

    UNDER_CERTIFICATION(4, "认证中");

    private final Integer value;
    private final String desc;

    CLCertificationStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
