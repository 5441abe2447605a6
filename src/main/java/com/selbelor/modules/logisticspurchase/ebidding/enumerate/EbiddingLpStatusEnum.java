/*
 * Lists head-level e-bidding statuses, each with a string code, a Chinese label and an i18n key,
 * and turns a stored code into display text through I18nUtil.
 */
package com.selbelor.modules.logisticspurchase.ebidding.enumerate;

import com.selbelor.common.util.I18nUtil;

import lombok.Getter;

@Getter
public enum EbiddingLpStatusEnum {
    //新建
    NEW("0", "新建","i18n_title_newBuild"),
    //待应标
    WAIT_REPLY("1", "待应标","i18n_title_toBeBid"),
    //不参与
    NOT_JOINING("2", "不参与",""),
    //待竞价
    WAIT_BIDDING("3", "待竞价","i18n_title_pedingBid"),
    //竞价中
    BIDDING("4", "竞价中","i18n_title_bidding"),
    //竞价结束
    BIDDING_END("5", "竞价结束","i18n_title_biddingOver"),
    //已授标
    BID_SUCCESS("6", "已授标","i18n_title_awardedContract"),
    //已流标
    BID_FAILED("7", "已流标","i18n_title_streamedLabel"),
    //已创建新轮次
    NEW_ROUND("10", "已创建新轮次","i18n_title_createdNewRound"),
    //已作废;
    INVALID("11", "已作废","i18n_title_voided"),
    //已悔标
    REGRET("12", "已悔标","i18n_title_regrettedBid"),
    //应标被拒绝
    REPLY_REFUSE("13", "应标拒绝",""),
    //已应标
    ALREADY_REPLY("14", "已应标",""),
    ;


    private final String value;
    private final String desc;
    private final String i18nKey;

    EbiddingLpStatusEnum(String value, String desc,String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }
    /**
     * Scans every constant with the constant's code on the left of equals, so a null or unknown
     * code matches nothing and the method returns null; on a match, the i18n key and the Chinese
     * label both go to I18nUtil.translate.
     */
    public static String getStatusDesc(String value){
        for (EbiddingLpStatusEnum type : EbiddingLpStatusEnum.values()) {
            if (type.getValue().equals(value)) {
                return I18nUtil.translate(type.getI18nKey(),type.getDesc());
            }
        }
        return null;
    }

}
