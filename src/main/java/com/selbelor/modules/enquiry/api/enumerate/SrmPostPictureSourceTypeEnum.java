/*
 * Names where a post-picture order can come from, pairing a lowercase key with a display label;
 * matching that key by name() would miss, because constant names are uppercase.
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 推图单来源
 */
public enum SrmPostPictureSourceTypeEnum {
    ENQUIRY("enquiry","询价单"),
    MANUAL("manual","手动新增"),
    EBIDDING("ebidding","竞价单"),
    ORDER("order","订单");
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    SrmPostPictureSourceTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
