package com.selbelor.modules.extend.api.constant;

/**
 * 采购需求类型
 */
public enum SrmRequestTypeEnum {

    /** 标准采购 */
    STANDARD("1", "标准采购"),

    /** 委外采购 */
    OUTSOURCING("2", "委外采购"),

    /** 资产采购 */
    ASSET("3", "资产采购"),

    /** 服务采购 */
    SERVICE("4", "服务采购");

    private final String value;

    private final String desc;

    SrmRequestTypeEnum(String value, String desc) {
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
     * 按值查找，没有时为 null
     */
    public static SrmRequestTypeEnum getSrmRequestTypeEnumByValue(String value) {
        // The constant's value is the receiver of equals, so a null argument finds no match
        // instead of throwing.
        for (SrmRequestTypeEnum item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        // Unknown or null codes give null; callers must check before use.
        return null;
    }
}
