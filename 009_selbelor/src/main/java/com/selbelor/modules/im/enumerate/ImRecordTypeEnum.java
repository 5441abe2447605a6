/*
 * Lists the IM business record kinds, each with the code callers send, whether a group chat is
 * opened for it, and a display description; the static lookup turns a code back into its constant.
 */
package com.selbelor.modules.im.enumerate;

/**
 * IM业务枚举类
 */
public enum ImRecordTypeEnum {
    /**
     * 采购订单
     */
    PURCHASE_ORDER("PurchaseOrder", false, "采购订单"),
    /**
     * 采购询价
     */
    PURCHASE_ENQUIRY("PurchaseEnquiry", true, "采购询价"),
    /**
     * 采购招标
     */
    PURCHASE_BIDDING("PurchaseBidding", true, "招标"),
    /**
     * 销售投标
     */
    SALE_BIDDING("SaleBidding", false, "投标"),
    /**
     * 电子竞价-采购方
     */
    EBIDDING_BUY("EbiddingBuy", true, "竞价"),;

    /**
     * 业务对象
     */
    private final String value;
    /**
     * 是否开启群组聊天
     */
    private final boolean groupChat;
    /**
     * 业务对象描述
     */
    private final String desc;

    ImRecordTypeEnum(String value, boolean groupChat, String desc) {
        this.value = value;
        this.groupChat = groupChat;
        this.desc = desc;
    }

    /**
     * Scans the constants in order and compares codes case-sensitively; an unknown or null code
     * returns null, e.g. "PurchaseEnquiry" gives PURCHASE_ENQUIRY, whose groupChat is true.
     */
    public static ImRecordTypeEnum getImRecordTypeEnum(String value) {
        for (ImRecordTypeEnum imRecordTypeEnum : ImRecordTypeEnum.values()) {
            if (imRecordTypeEnum.getValue().equals(value)) {
                return imRecordTypeEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public boolean isGroupChat() {
        return groupChat;
    }

    public String getDesc() {
        return desc;
    }
}
