/*
 * Maps each stored enquiry status code ("0" to "16") to a Chinese description and an i18n key.
 * getStatusDesc turns a stored code into display text through I18nUtil.
 */
package com.selbelor.modules.logisticspurchase.enquiry.enumerate;

import com.selbelor.common.util.I18nUtil;

import lombok.Getter;

/**
 * 询价单状态枚举
 *
 */
@Getter
public enum EnquiryLpStatusEnum {

    NEW("0", "新建","i18n_title_newBuild"),
    QUOTING("1", "报价中","i18n_title_InQuotation"),
    QUOTED("2", "已报价","i18n_title_quotationPrice"),
    NO_QUOTE("3", "未报价","i18n_title_noQuotationPrice"),
    ACCEPT("4", "接受","i18n_title_accept"),
    REJECT("5", "拒绝","i18n_title_refuse"),
    CAN_NOT_QUOTE("6", "不能报价","i18n_field_xOsu_256b5182"),
    BARGAIN("7", "议价中","i18n_dict_Ius_2163644"),
    RE_QUOTE("8", "重报价","i18n_field_ILA_16c9cc3"),
    PRICED("9", "已定价","i18n_title_priced"),
    CANCEL("10", "作废","i18n_title_void"),
    REGRET("11", "已悔标","i18n_title_regrettedBid"),
    PUBLISHING("12", "发布中",""),
    PUBLISH_FAILED("13", "发布失败",""),
    QOUTE_SUBMITING("14", "报价提交中",""),
    QOUTE_FAILED("15", "报价失败",""),
    TRANSFERRED("16", "已转单",""),
    ;

    private final String value;

    private final String desc;

    private final String i18nKey;

    EnquiryLpStatusEnum(String value, String desc,String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }


    /**
     * Scans every constant for an exact string match, so "01" or " 1" finds nothing. On a match it
     * passes that constant's key and Chinese description to I18nUtil.translate. It returns null
     * when nothing matches, including for a null argument.
     */
    public static String getStatusDesc(String value) {
        for (EnquiryLpStatusEnum e : EnquiryLpStatusEnum.values()) {
            if (e.getValue().equals(value)) {
                return I18nUtil.translate(e.getI18nKey(), e.getDesc());
            }
        }
        return null;
    }

}
