package com.selbelor.modules.alliance.enumerate;

/**
 * 推广类型（推广数据行的 promotion_type）：佣金、星图、机构
 */
public enum MyPromotionTypeEnum {
    /**
     * The values are the exact promotion_type strings, mixed case included; each type has a
     * matching rate field in MyExpenditureDataItem.
     */
    COMMISSION("commission", "佣金"),
    STAR_MAP("starMap", "星图"),
    MECHANISM("mechanism", "机构");

    private final String value;
    private final String desc;

    MyPromotionTypeEnum(String value, String desc) {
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
