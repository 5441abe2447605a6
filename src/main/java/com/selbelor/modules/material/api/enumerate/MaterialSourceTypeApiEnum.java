package com.selbelor.modules.material.api.enumerate;

/**
 * 货源清单来源类型（供其他模块写货源清单时使用）。
 */
public enum MaterialSourceTypeApiEnum {
    MANUAL("0", "手工创建"),
    MASS_PRODUCT("1", "量产");

    private final String value;
    private final String desc;

    MaterialSourceTypeApiEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * The accessors are value() and desc(), not getValue() and getDesc() as in the other enums.
     */
    public String value() {
        return value;
    }

    public String desc() {
        return desc;
    }
}
