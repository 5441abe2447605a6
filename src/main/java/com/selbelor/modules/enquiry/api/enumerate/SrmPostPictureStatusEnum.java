/*
 * Holds post-picture header statuses using the same three codes and labels as the item status
 * enum: new "0", published "1", cancelled "4".
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 推图单状态
 */
public enum SrmPostPictureStatusEnum {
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

    SrmPostPictureStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
