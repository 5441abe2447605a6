/*
 * Defines the states an enquiry can be in, each pairing a string code with a Chinese label and a
 * localization key; the getters only read these fixed values.
 */
package com.selbelor.modules.inquiry.api.enumerate;

/**
 * 询价单状态
 */
public enum EnquiryStatusEnum {
    /**
     * 新建 i18n_title_newBuild
     */
    NEW("0", "新建", "i18n_title_newBuild"),
    /**
     * 报价中
     */
    QUOTING("1", "报价中", "i18n_title_InQuotation"),
    /**
     * 已报价  i18n_title_quotationPrice
     */
    QUOTED("2", "已报价", "i18n_title_quotationPrice"),
    /**
     * 未报价 i18n_title_noQuotationPrice
     */
    NO_QUOTE("3", "未报价", "i18n_title_noQuotationPrice"),
    /**
     * 接受 i18n_title_accept
     */
    ACCEPT("4", "接受", "i18n_title_accept"),
    /**
     * 拒绝 i18n_title_refuse
     */
    REJECT("5", "拒绝", "i18n_title_refuse"),
    /**
     * 不能报价 i18n_field_xOsu_256b5182
     */
    CAN_NOT_QUOTE("6", "不能报价", "i18n_field_xOsu_256b5182"),
    /**
     * 议价中 i18n_dict_Ius_2163644
     */
    BARGAIN("7", "议价中", "i18n_dict_Ius_2163644"),
    /**
     * 重报价 i18n_field_ILA_16c9cc3
     */
    RE_QUOTE("8", "重报价", "i18n_field_ILA_16c9cc3"),
    /**
     * 已定价 i18n_title_priced
     */
    PRICED("9", "已定价", "i18n_title_priced"),
    /**
     * 作废 i18n_title_void
     */
    CANCEL("10", "作废", "i18n_title_void"),
    /**
     * 已悔标
     */
    REGRET("11", "已悔标", "i18n_title_regrettedBid"),
    /**
     * 发布中
     */
    PUBLISHING("12", "发布中", ""),
    /**
     * 发布失败
     */
    PUBLISH_FAILED("13", "发布失败", ""),
    /**
     * 已转单
     */
    TRANSFERRED("14", "已转单", "");

    /**
     * Code text runs "0" through "14" in declaration order; compared as strings, "10" sorts before
     * "2".
     */
    private final String value;
    private final String desc;
    /**
     * PUBLISHING, PUBLISH_FAILED and TRANSFERRED carry an empty key.
     */
    private final String i18nKey;

    /**
     * Stores the arguments in final fields, so each constant's data never changes.
     */
    EnquiryStatusEnum(String value, String desc, String i18nKey){
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    /**
     * All fifteen constants have distinct codes, so a code identifies exactly one state.
     */
    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }
}
