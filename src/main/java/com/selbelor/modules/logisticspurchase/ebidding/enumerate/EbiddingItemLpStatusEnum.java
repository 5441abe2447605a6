/*
 * Each constant pairs a string status code for an e-bidding line with a Chinese display label,
 * both read through Lombok getters; the codes skip numbers, so match on value, not on ordinal.
 */
package com.selbelor.modules.logisticspurchase.ebidding.enumerate;

import lombok.Getter;

@Getter
public enum EbiddingItemLpStatusEnum {

    //新建
    NEW("0", "新建"),
    //已发布
    PUBLISHED("1", "已发布"),
    //竞价中
    BIDDING("4", "竞价中"),
    //竞价结束
    BIDDING_END("5", "竞价结束"),
    //未中标
    UN_BID_WIN("8", "未中标"),
    //已中标
    BID_WIN("9", "已中标"),
    //已悔标
    REGRET("12", "已悔标");

    private final String value;
    private final String desc;

    EbiddingItemLpStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
