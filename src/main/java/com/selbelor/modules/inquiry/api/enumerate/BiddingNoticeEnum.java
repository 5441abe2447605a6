/*
 * Defines the four bidding notice kinds, each pairing a fixed code string with a Chinese display
 * description, both set once in the constructor and read through getters.
 */
package com.selbelor.modules.inquiry.api.enumerate;

public enum BiddingNoticeEnum {

    PURCHASE_NOTICE("purchaseNotice", "采购公告"),
    CHANGE_NOTICE("changeNotice", "变更公告"),
    CANDIDATE_NOTICE("candidateNotice", "成交候选人公示"),
    RESULT_NOTICE("resultNotice", "成交结果公示"),
    ;

    private final String value;
    private final String desc;

    BiddingNoticeEnum(String value,String desc){
        this.value = value;
        this.desc=desc;
    }

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }
}
