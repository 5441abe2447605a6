package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 企业认证回调的进度状态，及其对应的 SRM 认证状态
 */
public enum CLAuthResultEnum {

    PASSED(1, "认证通过"),

    FAILED(2, "认证不通过"),

    /**
     * The declaration order is not the value order. ordinal() gives 2 for value 0.
     */
    UNDER_CERTIFICATION(0, "认证中");

    private final Integer value;
    private final String desc;

    CLAuthResultEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Any value other than 1 or 2, including null and 0, maps to the SRM under-certification
     * status.
     */
    public static Integer getSrmStatusByValue(Integer value) {
        if (PASSED.value.equals(value)) {
            return CLCertificationStatusEnum.PASSED.getValue();
        }
        if (FAILED.value.equals(value)) {
            return CLCertificationStatusEnum.NOT_PASSED.getValue();
        }
        return CLCertificationStatusEnum.UNDER_CERTIFICATION.getValue();
    }
}
