/*
 * Statuses of a bidding line item, mapping stored string codes to Chinese descriptions.
 */
package com.selbelor.modules.ebidding.enumerate;

/**
 * 竞价明细状态
 */
public enum EbiddingItemStatusEnum {

    /**
     * Codes are not contiguous (0, 1, 4, 5, 8, 9, 12), so a code cannot be derived from the
     * ordinal.
     */
    NEW("0", "新建"),
    PUBLISHED("1", "已发布"),
    BIDDING("4", "竞价中"),
    BIDDING_END("5", "竞价结束"),
    UN_BID_WIN("8", "未中标"),
    BID_WIN("9", "已中标"),
    REGRET("12", "已悔标");

    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;



    EbiddingItemStatusEnum(String value, String desc) {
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
