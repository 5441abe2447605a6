package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 启用状态（字典 srmEnabledStatus）
 */
public enum SrmEnabledStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 启用 */
    ENABLED("1", "启用"),
    /** 禁用 */
    DISABLED("2", "禁用");

    /**
     * value is the code stored in rule_status; compare with getValue(), not name().
     */
    private final String value;
    private final String desc;

    SrmEnabledStatusEnum(String value, String desc) {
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
