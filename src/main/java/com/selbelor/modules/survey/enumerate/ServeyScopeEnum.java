package com.selbelor.modules.survey.enumerate;

/**
 * 问卷调查范围（字典 srmSurveyScope）
 */
public enum ServeyScopeEnum {

    /** 公开 */
    PUBLIC("0", "公开"),

    /** 指定企业 */
    ENTERPRISE("1", "指定企业");

    /**
     * Values are the srmSurveyScope codes and must match that dictionary.
     */
    private final String value;

    private final String desc;

    ServeyScopeEnum(String value, String desc) {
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
