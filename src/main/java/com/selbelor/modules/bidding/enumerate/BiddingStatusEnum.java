package com.selbelor.modules.bidding.enumerate;

/**
 * Status of a bidding head, in the order the bidding goes through.
 */
public enum BiddingStatusEnum {
    NEW("0", "新建"),
    BIDDING("1", "招标中"),
    OPEN_BID_ED("2", "已开标"),
    EVA_BIDDING("3", "评标中"),
    TALK_PRICE("4", "议价中"),
    CONFIRM_ING("5", "定标中"),
    CONFIRM_ED("6", "已定标"),
    /**
     * BID_FAILURE and CANCEL end a bidding off the normal path; their codes "7" and "8" follow
     * that path's "0" to "6".
     */
    BID_FAILURE("7", "流标"),
    CANCEL("8", "已作废");

    private final String value;

    private final String desc;

    BiddingStatusEnum(String value, String desc) {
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
