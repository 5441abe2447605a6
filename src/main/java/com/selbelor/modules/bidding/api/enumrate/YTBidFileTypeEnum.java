/*
 * Lists the categories of file attached to a bidding process, pairing each constant with a string
 * code and a Chinese display label that are fixed at construction and read through two getters.
 * The codes are either short digit strings or camelCase words.
 */
package com.selbelor.modules.bidding.api.enumrate;

public enum YTBidFileTypeEnum {
    /**
     * 保证书
     */
    SECURITY("1","保证书"),
    /**
     * 标书
     */
    BID_DOCUMENT("2", "标书"),
    /**
     * 标书工本费
     */
    BID_COST("3", "标书工本费"),
    /**
     * 资质文件
     */
    QUALIFICATION_DOCUMENT("4", "资质文件"),
    /**
     * 其他
     */
    OTHER("5", "其他"),
    /**
     * 评标报告
     */
    BIDEVA_REPORT("bidEvaReport", "评标报告"),
    /**
     * 评标表格
     */
    BIDEVA_CHART("bidEvaChart", "评标表格"),
    /**
     * 评标澄清文件
     */
    BIDEVA_CLARIFICATIONS("bidEvaClarifications", "评标澄清文件"),
    /**
     * 其他(评标)
     */
    BIDEVA_OTHER("bidEvaOther", "其他(评标)"),

    /**
     * 招标文件
     */
    BIDDING_FILE("0", "招标文件"),
    /**
     * 投标保证金
     */
    BIDDING_MARGIN("biddingMargin", "投标保证金"),
    /**
     * 商务目标附件
     */
    BUSINESS_OBJECT("businessObject", "商务目标附件"),
    /**
     * 采购策略附件
     */
    PROCUREMENT_STRATEGY("procurementStrategy", "采购策略附件"),
    /**
     * 采购委员会纪要附件
     */
    PROCUREMENT_COMMITTEE("procurementCommittee", "采购委员会纪要附件"),
    /**
     * 技术评标标准
     */
    TECHNICAL_EVALUATION("technicalEvaluation", "技术评标标准"),
    /**
     * 商务评标标准
     */
    BUSINESS_EVALUATION("businessEvaluation", "商务评标标准"),
    /**
     * 标前会确认邮件
     */
    CONFIRM_PRE_BIDDING("confirmPreBidding", "标前会确认邮件"),
    /**
     * 技术标回标
     */
    TECHNICAL_BID_RESPONSE("technicalBidResponse", "技术标回标"),
    /**
     * 商务标回标
     */
    COMMERCIAL_BID_RESPONSE("commercialBidResponse", "商务标回标");

    /**
     * Code that identifies the category; all nineteen codes are distinct. Declaration order does
     * not follow the codes, since BIDDING_FILE has "0" but comes tenth, so ordinal() cannot stand
     * in for this value.
     */
    private final String value;
    /**
     * Human-readable Chinese label, kept in step with each constant's Javadoc.
     */
    private final String desc;

    YTBidFileTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the code exactly as declared, for example "1" for SECURITY and "bidEvaReport" for
     * BIDEVA_REPORT.
     */
    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
