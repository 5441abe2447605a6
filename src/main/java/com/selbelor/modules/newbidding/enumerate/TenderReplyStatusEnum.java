/*
 * Lists reply states with string codes "0" to "7" in declaration order, so ordinal() equals the
 * numeric code.
 */
package com.selbelor.modules.newbidding.enumerate;

/**
 * 招标回复主表的状态
 **/
public enum TenderReplyStatusEnum {

    NO_APPLY("0","未报名"),
    APPLY("1", "已报名"),
    WAIT_REPLY("2", "待报价"),
    REPLYED("3", "已报价"),
    REJECT("4", "已拒绝"),
    NOT_NEED("5", "无需报价"),
    PART_REPLYED("6", "部分报价"),
    QUOTE_BID("7", "已投标");

    /**
     * There is no setter, so value and desc stay fixed after the constructor runs.
     */
    private String value;
    private String desc;

    TenderReplyStatusEnum(String value, String desc) {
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
