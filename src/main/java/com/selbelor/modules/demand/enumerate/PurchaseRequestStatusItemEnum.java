/*
 * Lists the status codes of purchase request items as string codes with Chinese labels; the demand
 * pool export leaves out items in the APPROVED, SEND_BACK and CANCEL codes.
 */
package com.selbelor.modules.demand.enumerate;

public enum PurchaseRequestStatusItemEnum {
    CANCEL("-2","作废"),
    SEND_BACK("-1","退回"),
    APPROVED("0","新建"),
    DEMAND_POOL("1","待寻源"),
    WAIT_ORDER("2","待订单"),
    INQUIRY_BUILT("4","已建询价"),
    AUCTIONS_BUILT("5","已建竞价"),
    TENDERS_BUILT("6","已建招标"),
    /**
     * SOURCE_BUILT shares code 6 with TENDERS_BUILT, and the last three constants all share 16, so
     * a code alone cannot tell these constants apart.
     */
    SOURCE_BUILT("6","已建寻源"),
    INQUIRY_COMPLETED("7","询价完成"),
    COMPLETION_OF_THE_AUCTION("8","竞价完成"),
    TENDER_COMPLETED("9","招标完成"),
    ORDER_PAETIAL_TRANSFER("13","部分转订单"),
    ORDER_ALL_TRANSFER("14","全部转订单"),
    /**
     * values() follows declaration order, not code order: this 11 comes after 13 and 14.
     */
    ORDER_COMPLETED("11","订单完成"),
    CONTRACT_BUILT("15","已建合同"),
    DEMAND_CLOSED("16","需求关闭"),
    CLOSE("16","关闭"),
    CLOSED("16","已关闭");




    private final String value;
    private final String desc;

    PurchaseRequestStatusItemEnum(String value, String desc) {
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
