/*
 * Maps each tender download businessType code to a front-end route path and a label, with static
 * lookups by code.
 */
package com.selbelor.modules.tender.common.enumerate;

public enum TenderDownloadBusinessTypeEnum {
    
    EVA_BIDDING_ATTACHMENT("0", "/srm/bidder/BidEvaluationManagerList","评标材料"),
    BID_WINNING_AFFIRM_INFORM_ATTACHMENT("1", "/biddingHall/BidWinning/BidWinningNotice","中标通知书"),
    BID_WINNING_AFFIRM_NOINFORM_ATTACHMENT("2", "/biddingHall/BidWinning/BidRejectionNotice","落标通知书")
    ;
    private String value;
    private String actionRoutePath;
    private String desc;

    TenderDownloadBusinessTypeEnum(String value, String actionRoutePath, String desc) {
        this.value = value;
        this.desc = desc;
        this.actionRoutePath = actionRoutePath;
    }

    /**
     * Compares each constant's value with equals against the argument, so a null or unknown code
     * returns false rather than throwing.
     */
    public static Boolean contains(String value) {
        for (TenderDownloadBusinessTypeEnum statusEnum : TenderDownloadBusinessTypeEnum.values()) {
            if (statusEnum.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first constant whose value equals the code, or null when none matches, so
     * callers must handle null.
     */
    public static TenderDownloadBusinessTypeEnum getTenderDownloadBusinessTypeEnum(String value) {
        for (TenderDownloadBusinessTypeEnum statusEnum : TenderDownloadBusinessTypeEnum.values()) {
            if (statusEnum.getValue().equals(value)) {
                return statusEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getActionRoutePath() {
        return actionRoutePath;
    }
}
