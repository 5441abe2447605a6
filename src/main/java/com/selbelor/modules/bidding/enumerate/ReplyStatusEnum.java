package com.selbelor.modules.bidding.enumerate;

/**
 * Reply status of an invited supplier.
 */
public enum ReplyStatusEnum {
    WAIT_REPLY("0", "待回复"),
    REPLYED("1", "已回复"),
    PART_REPLYED("2", "部分回复"),
    REJECT("3", "已拒绝"),
    QUOTE_BID("4", "已报价"),
    /**
     * NOT_NEED ("5") marks a supplier that needs no reply, distinct from waiting ("0").
     */
    NOT_NEED("5", "无需回复");

    private final String value;

    private final String desc;

    ReplyStatusEnum(String value, String desc) {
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
