package com.selbelor.modules.template.enumerate;

/**
 * 业务模板状态（字典 srmBusTemplateStatus）：新建的模板发布后才可使用。
 */
public enum TemplateStatusEnum {

    /**
     * Values are the stored dictionary codes. Compare with getValue(), not with the name or
     * ordinal.
     */
    NEW("0", "新建"),

    GENERATED("1", "已发布"),

    CANCEL("2", "作废");

    private final String value;

    private final String desc;

    TemplateStatusEnum(String value, String desc) {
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
