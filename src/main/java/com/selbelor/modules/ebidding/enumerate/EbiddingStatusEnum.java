/*
 * Lifecycle statuses of a bidding event, each carrying its stored code, a Chinese description and
 * an i18n key. The static lookup turns a stored code into a translated label, passing the
 * description as the fallback text to the translator.
 */
package com.selbelor.modules.ebidding.enumerate;

import com.selbelor.common.util.I18nUtil;

/**
 * 竞价状态
 */
public enum EbiddingStatusEnum {

    NEW("0", "新建", "i18n_title_newBuild"),
    WAIT_REPLY("1", "待应标", "i18n_title_toBeBid"),
    NOT_JOINING("2", "不参与", ""),
    WAIT_BIDDING("3", "待竞价", "i18n_title_pedingBid"),
    BIDDING("4", "竞价中", "i18n_title_bidding"),
    BIDDING_END("5", "竞价结束", "i18n_title_biddingOver"),
    BID_SUCCESS("6", "已授标", "i18n_title_awardedContract"),
    BID_FAILED("7", "已流标", "i18n_title_streamedLabel"),
    NEW_ROUND("10", "已创建新轮次", "i18n_title_createdNewRound"),
    INVALID("11", "已作废", "i18n_title_voided"),
    REGRET("12", "已悔标", "i18n_title_regrettedBid"),
    REPLY_REFUSE("13", "应标拒绝", ""),
    ALREADY_REPLY("14", "已应标", "");


    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;

    /**
     * 国际化key
     */
    private final String i18nKey;


    EbiddingStatusEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    /**
     * Scans every constant and compares codes by exact string equality, so a null or unknown
     * status, or one with stray spaces, finds no match and returns null; for "6" it returns the
     * translation of i18n_title_awardedContract with the fallback text for BID_SUCCESS.
     */
    public static String getStatusDesc(String status) {
        for (EbiddingStatusEnum value : EbiddingStatusEnum.values()) {
            if (value.getValue().equals(status)) {
                return I18nUtil.translate(value.getI18nKey(), value.getDesc());
            }
        }
        return null;
    }
}
