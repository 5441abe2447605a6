/*
 * Fixed set of feedback states, each pairing a stored string code from "0" to "4" with a Chinese
 * display label, exposed through getValue and getDesc.
 */
package com.selbelor.modules.feedback.constant;

/**
 * 反馈管理状态枚举
 */
public enum FeedbackManagementEnum {
    // 新建
    NEW("0", "新建"),

    // 待回复
    TOBEREPLIED("1", "待回复"),
    // 已回复
    EREPLIED("2", "已回复"),
    // 已确认
    CONFIRMED("3", "已确认"),
    // 已拒绝
    REFUSE("4", "已拒绝"),
    ;

    private final String value;
    private final String desc;

    FeedbackManagementEnum(String value, String desc) {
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
