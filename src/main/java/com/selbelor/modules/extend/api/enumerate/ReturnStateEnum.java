/*
 * Push-back states, each a String code from "0" to "3" with a description; codes are strings, so
 * compare them with equals rather than numerically.
 */
package com.selbelor.modules.extend.api.enumerate;

/**
 * @Description: 回传状态
 */
public enum ReturnStateEnum {

    PUSH_NEW("0", "未推送"),
    PUSH_SUCCESS("1", "已推送"),           //回传成功
    PUSH_ERROR("2", "推送失败"),           //回传失败
    NOT_PUSH("3", "无需推送"),
    ;

    private String value;
    private String desc;

    ReturnStateEnum(String value, String desc) {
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
