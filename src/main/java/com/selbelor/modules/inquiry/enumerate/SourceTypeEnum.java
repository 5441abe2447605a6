package com.selbelor.modules.inquiry.enumerate;

/**
 * Where a sourcing line comes from.
 */
public enum SourceTypeEnum {
    /**
     * Codes "0" to "3" match the ordinals here, but compare getValue() anyway.
     */
    MANUAL("0", "手工创建"),
    REQUEST("1", "采购申请"),
    BIDDING("2", "招投标"),
    MATERIAL_DEVELOP("3", "物料开发");

    private final String value;

    private final String desc;

    SourceTypeEnum(String value, String desc) {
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
