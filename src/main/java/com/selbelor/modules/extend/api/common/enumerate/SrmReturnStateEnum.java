/*
 * Defines the push states of an SRM return header, each pairing a stored code from "0" to "3" with
 * a Chinese label.
 */
package com.selbelor.modules.extend.api.common.enumerate;

/**
 * @Description:  SRM返交主表-推送状态枚举
 */
public enum SrmReturnStateEnum {
    NOT_PUSH("0","未推送"),
    PUSHED("1","已推送"),
    PUSH_FAILED("2","推送失败"),
    NO_PUSH_REQUIRED("3","无需推送");

    /**
     * Stored code, for example "2" for PUSH_FAILED.
     */
    private String value;

    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    private SrmReturnStateEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

}
