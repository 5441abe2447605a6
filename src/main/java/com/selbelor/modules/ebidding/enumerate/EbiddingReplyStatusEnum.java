/*
 * Response statuses for a supplier invited to a bidding event, each holding a stored code from "0"
 * to "4" and a Chinese description.
 */
package com.selbelor.modules.ebidding.enumerate;

/**
 * 竞价应标状态
 */
public enum EbiddingReplyStatusEnum {

    WAIT_REPLY("0", "待应标"),
    HAS_REPLY("1", "已应标"),
    REJECT("2", "不参加"),
    NOT_NEED("3", "无需应标"),
    REPLY_REFUSE("4", "应标拒绝");


    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;



    EbiddingReplyStatusEnum(String value, String desc) {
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
