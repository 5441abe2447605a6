package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Status of a tender evaluation template.
 */
public enum TenderEvaluationTemplateStatusEnum {
    /**
     * Codes are strings; a stored "2" marks a template that is no longer in effect.
     */
    NEW("0", "新建"),
    EFFECTIVE("1", "已生效"),
    LOST_EFFECTIVE("2", "已失效");

    private final String value;
    private final String desc;

    TenderEvaluationTemplateStatusEnum(String value, String desc) {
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
