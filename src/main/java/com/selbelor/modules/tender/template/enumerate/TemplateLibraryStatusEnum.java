package com.selbelor.modules.tender.template.enumerate;

/**
 * Status of a tender template or variable: 0 new, 1 published.
 */
public enum TemplateLibraryStatusEnum {
    /**
     * The value is stored as a String, so compare with equals on getValue, not with numbers.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布");

    private final String value;
    private final String desc;

    TemplateLibraryStatusEnum(String value, String desc) {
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
