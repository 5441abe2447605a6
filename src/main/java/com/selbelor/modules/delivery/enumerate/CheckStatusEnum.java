package com.selbelor.modules.delivery.enumerate;

/**
 * 检验单状态：0新建，1检验中，2检验完成
 */
public enum CheckStatusEnum {
    /**
     * The first argument is the stored value. Compare stored values through getValue(), never by
     * constant name or ordinal.
     */
    NEW("0", "新建"),
    CHECK_ING("1", "检验中"),
    CHECK_DONE("2", "检验完成");

    private final String value;
    private final String desc;

    CheckStatusEnum(String value, String desc) {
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
