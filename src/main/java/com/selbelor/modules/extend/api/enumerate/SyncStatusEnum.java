/*
 * Pairs each sync status with a string code, "0" through "4" in declaration order, and a Chinese
 * label that getDesc returns.
 */
package com.selbelor.modules.extend.api.enumerate;

public enum SyncStatusEnum {
    /**
     * 未推送
     */
    NOT_SEND("0", "未推送"),
    /**
     * 推送成功
     */
    SUCCESS( "1", "推送成功"),
    /**
     * 推送失败
     */
    FAILED("2", "推送失败"),
    /**
     * 无需推送
     */
    NOT_REQUIRED("3", "无需推送"),
    /**
     * 推送中
     */
    SENDING("4", "推送中");

    /**
     * Not final, yet only the constructor assigns them and no setter exists.
     */
    private String value;
    private String desc;

    private SyncStatusEnum(String value, String desc){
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
