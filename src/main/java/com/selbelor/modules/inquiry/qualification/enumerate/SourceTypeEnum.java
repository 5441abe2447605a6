/*
 * Maps source-type codes to the names of two Spring beans, one for an execute-stage service and
 * one for a public service, and resolves them when asked through SpringContextUtils.
 * getExecuteService and getPublicService both reject a blank code and scan the constants in
 * declaration order for an exact match. Each then fetches the bean by name and checks that it
 * implements the expected interface. A mismatched bean type or an unknown code ends in an
 * ELSBootException.
 */
package com.selbelor.modules.inquiry.qualification.enumerate;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PublicInquiryService;

import org.springframework.util.Assert;

/**
 * @desc 来源类型
 **/
public enum SourceTypeEnum {

    /**
     * Arguments in order: code, description, execute bean name, public bean name; each bean name
     * must equal a registered Spring bean name exactly, case included.
     */
    EBIDDING("ebidding", "竞价", "purchaseEbiddingHeadServiceImpl","publicEbiddingServiceImpl"),

    BIDDING("bidding", "招投标", "purchaseBiddingHeadServiceImpl","publicBiddingServiceImpl"),

    TENDER_BULLETIN("tender_bulletin", "招标公告", "purchaseTenderNoticeHeadServiceImpl","purchaseTenderNoticeServiceImpl"),

    TENDER_CANDIDATE("tender_candidate", "中标公示", "purchaseTenderProjectHeadServiceImpl","purchaseTenderBidWinningPublicityServiceImpl"),

    TENDER_WINBULLETIN("tender_winBulletin", "中标公告", "bidWinningAffirmNoticeServiceImpl","purchaseTenderBidWinningAffirmPublicityServiceImpl"),

    ENQUIRY("enquiry", "询价", "purchaseEnquiryHeadServiceImpl","publicEnquiryServiceImpl"),

    /**
     * SURVEY names the same execute bean as ENQUIRY, so both codes resolve to one execute service.
     */
    SURVEY("survey", "问卷", "purchaseEnquiryHeadServiceImpl","PurchaseSurveyItemServiceImpl"),

    ENQUIRY_LP("enquiryLp", "物流采购-询价", "purchaseEnquiryHeadLpServiceImpl","publicEnquiryLpServiceImpl");

    /** 类型[value] */
    private final String value;

    /** 类型描述[desc] */
    private final String desc;

    /** 执行环节Service[executeImpl] */
    private final String executeImpl;

    /** 公示集团级Service[publicImpl] */
    private final String publicImpl;

    /**
     *
     * @param value 类型[value]
     * @param desc 类型描述[desc]
     */
    SourceTypeEnum(String value, String desc, String executeImpl, String publicImpl) {
        this.value = value;
        this.desc = desc;
        this.executeImpl = executeImpl;
        this.publicImpl = publicImpl;
    }

    /**
     * 类型[value]
     * @return
     */
    public String getValue() {
        return this.value;
    }

    /**
     * 类型描述[desc]
     * @return
     */
    public String getDesc() {
        return this.desc;
    }

    /**
     * 执行环节[executeImpl]
     * @return
     */
    public String getExecuteImpl() {
        return this.executeImpl;
    }

    /**
     * 公示集团级[publicImpl]
     * @return
     */
    public String getPublicImpl() {
        return this.publicImpl;
    }

    /**
     * 根据类型返回执行环节Service
     * @param value 类型[value]
     * @return
     */
    public static PurchaseExecuteReviewService getExecuteService(String value) {
        // Assert.hasText throws IllegalArgumentException for a null, empty or whitespace-only code
        // before any scan starts.
        Assert.hasText(value, I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", "value"));
        for (SourceTypeEnum enums : SourceTypeEnum.values()) {
            // The match is exact and case-sensitive: "tender_winBulletin" matches
            // TENDER_WINBULLETIN, but "tender_winbulletin" matches nothing.
            if (enums.getValue().equals(value)) {
                Object impl = SpringContextUtils.getBean(enums.getExecuteImpl());
                if (impl instanceof PurchaseExecuteReviewService) {
                    return (PurchaseExecuteReviewService)impl;
                } else {
                    // A bean of the wrong type ends the search at once; later constants are not
                    // tried.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_source_type_enum_no_purchase_impl",
                            "${0} 必须是实现${1}接口", "SourceTypeEnum.impl", "PurchaseExecuteReviewService"));
                }
            }
        }
        // Reached only when no constant's code equals the input.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_source_type_enum_no_find_impl", "${0}没有找到${1}对应的impl", "SourceTypeEnum", value));
    }

    /**
     * 根据类型返回公示集团级Service
     * @param value 类型[value]
     * @return
     */
    public static PublicInquiryService getPublicService(String value) {
        Assert.hasText(value, I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", "value"));
        for (SourceTypeEnum enums : SourceTypeEnum.values()) {
            if (enums.getValue().equals(value)) {
                // Looks up the public bean, not the execute bean, for the matched constant.
                Object impl = SpringContextUtils.getBean(enums.getPublicImpl());
                if (impl instanceof PublicInquiryService) {
                    return (PublicInquiryService)impl;
                } else {
                    // This message takes no placeholders, unlike its execute-side counterpart.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_source_type_enum_no_public_impl", "SourceTypeEnum.impl 必须是实现PublicInquiryService接口"));
                }
            }
        }
        // As in getExecuteService, this is reached only for a code that no constant carries.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_source_type_enum_no_find_impl", "${0}没有找到${1}对应的impl", "SourceTypeEnum", value));
    }

}
