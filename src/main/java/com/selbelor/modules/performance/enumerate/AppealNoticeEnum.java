/*
 * Appeal states, each pairing a string code from "0" to "5" with a display label.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * @Description: 申诉
 */
public enum AppealNoticeEnum {
    /*
    * 未发布、发布中、申诉中、申诉成功、申诉驳回、关闭
    * */
    UNPUBLISHED("0", "未发布"),
    PUBLISHEDING("1", "发布中"),
    APPEALING("2", "申诉中"),
    APPEALSUCCESS("3", "申诉成功"),
    APPEALFAIL("4", "申诉驳回"),
    APPEALCLOSE("5", "关闭");

    private final String value;
    private final String desc;

    AppealNoticeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the code string, not the ordinal: for example, APPEALFAIL yields "4".
     */
    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
