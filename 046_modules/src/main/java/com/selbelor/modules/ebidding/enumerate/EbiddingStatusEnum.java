/*
 * Lists the overall bidding states, each with a string code, a fallback description and a
 * translation key, and turns a code back into display text through I18nUtil.
 */
package com.selbelor.modules.ebidding.enumerate;

import com.selbelor.common.util.I18nUtil;

import lombok.Getter;

@Getter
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


    EbiddingStatusEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    private final String value;

    private final String desc;

    private final String i18nKey;


    /**
     * 根据状态检索描述
     *
     * @param value 状态
     * @return 描述
     */
    public static String getStatusDesc(String value) {
        EbiddingStatusEnum[] values = EbiddingStatusEnum.values();
        // Linear scan over all constants; the codes are unique, so at most one constant can match.
        for (EbiddingStatusEnum eum : values) {
            // Calling equals on the constant's code means a null argument matches nothing and
            // reaches the null return instead of throwing.
            if (eum.getValue().equals(value)) {
                // The key and the description are both handed to the translator, e.g. code "6"
                // passes i18n_title_awardedContract together with its Chinese description.
                return I18nUtil.translate(eum.getI18nKey(), eum.getDesc());
            }
        }
        // Codes that no constant holds, such as "8" or "9", give null here.
        return null;
    }

}
