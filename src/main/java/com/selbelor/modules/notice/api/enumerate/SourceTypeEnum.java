/*
 * Lists the sources a notice can come from, each with a unique key, a Chinese label and two
 * implementation bean names stored as plain strings. Nothing here resolves those names, so any
 * lookup by them must match them exactly, including case.
 */
package com.selbelor.modules.notice.api.enumerate;

public enum SourceTypeEnum {

    //来源唯一KEY、描述、执行实现Bean、公开实现Bean
    EBIDDING("ebidding","竞价","purchaseEbiddingHeadServiceImpl","publicEbiddingServiceImpl"),
    BIDDING("bidding","招投标","purchaseBiddingHeadServiceImpl","publicBiddingServiceImpl"),
    TENDER_BULLETIN("tender_bulletin","招标公告","purchaseTenderNoticeHeadServiceImpl","purchaseTenderNoticeServiceImpl"),
    TENDER_CANDIDATE("tender_candidate","中标公示","purchaseTenderProjectHeadServiceImpl","purchaseTenderBidWinningPublicityServiceImpl"),
    TENDER_WINBULLETIN("tender_winBulletin","中标公告","bidWinningAffirmNoticeServiceImpl","purchaseTenderBidWinningAffirmPublicityServiceImpl"),
    ENQUIRY("enquiry","询价","purchaseEnquiryHeadServiceImpl","publicEnquiryServiceImpl"),
    /**
     * Shares its execute bean name with ENQUIRY, so a lookup by executeImpl alone cannot tell a
     * survey from an enquiry.
     */
    SURVEY("survey","问卷","purchaseEnquiryHeadServiceImpl","PurchaseSurveyItemServiceImpl"),
    ENQUIRY_LP("enquiryLp","物流采购-询价","purchaseEnquiryHeadLpServiceImpl","publicEnquiryLpServiceImpl");

    private final String value;
    private final String desc;
    /**
     * Bean name for running the source, returned unchanged by getExecuteImpl; publicImpl below
     * holds the name for its public side.
     */
    private final String executeImpl;
    private final String publicImpl;

    SourceTypeEnum(String value, String desc, String executeImpl, String publicImpl) {
        this.value = value;
        this.desc = desc;
        this.executeImpl = executeImpl;
        this.publicImpl = publicImpl;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getExecuteImpl() {
        return this.executeImpl;
    }

    public String getPublicImpl() {
        return this.publicImpl;
    }
}
