package com.selbelor.modules.survey.enumerate;

/**
 * 问卷调查状态（字典 srmSurveyStatus）
 */
public enum ServeyStatusEnum {

    /** 新建 */
    NEW("0", "新建"),

    /** 已发布 */
    PUBLISH("1", "已发布"),

    /** 已结束 */
    END("2", "已结束");

    /**
     * Values are the srmSurveyStatus codes and must stay equal to that dictionary's item values.
     */
    private final String value;

    private final String desc;

    ServeyStatusEnum(String value, String desc) {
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
