package com.selbelor.modules.newbidding.enumerate;

/**
 * Publish status of a tender notice.
 */
public enum BiddingNoticePublishStatusEnum {
    /**
     * The column holds the string codes 0 to 2. Match on getValue(), not on the constant name or
     * its position.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    CANCEL("2", "已作废");

    private final String value;

    private final String desc;

    BiddingNoticePublishStatusEnum(String value, String desc) {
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
