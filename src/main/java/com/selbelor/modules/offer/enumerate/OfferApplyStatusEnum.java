package com.selbelor.modules.offer.enumerate;

/**
 * Offer申请状态
 */
public enum OfferApplyStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 已发布 */
    PUBLISH("1", "已发布"),
    /** 已作废 */
    CANCEL("2", "已作废");

    /**
     * The status code as a string, "0" to "2"; desc is only the display label.
     */
    private final String value;
    private final String desc;

    OfferApplyStatusEnum(String value, String desc) {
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
