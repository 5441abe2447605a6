package com.selbelor.modules.material.enumerate;

/**
 * 货源类型 (dictionary materialSourceType): a source list row for one material or for a material group.
 */
public enum MaterialSourceTypeEnum {
    /**
     * Codes "1" and "2" are the stored values. They are strings, not the ordinals 0 and 1.
     */
    MATERIAL("1", "物料"),
    MATERIAL_GROUP("2", "物料组");

    private final String value;
    private final String desc;

    MaterialSourceTypeEnum(String value, String desc) {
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
