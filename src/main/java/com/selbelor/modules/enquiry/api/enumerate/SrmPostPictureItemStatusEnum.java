/*
 * Gives each post-picture item status a string code and label; the codes jump from "1" to "4", so
 * no status here uses "2" or "3".
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 推图单明细状态
 */
public enum SrmPostPictureItemStatusEnum {
    NEW("0","新建"),
    PUBLISH("1","已发布"),
    CANCEL("4","已作废");
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    SrmPostPictureItemStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
