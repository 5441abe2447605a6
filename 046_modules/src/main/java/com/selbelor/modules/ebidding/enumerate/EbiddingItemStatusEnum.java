/*
 * Pairs each bidding item state with a string code and a display description; the codes are not
 * contiguous, jumping from "1" to "4" and from "5" to "8".
 */
package com.selbelor.modules.ebidding.enumerate;

import lombok.Getter;

@Getter
public enum EbiddingItemStatusEnum {

    NEW("0", "新建"),
    PUBLISHED("1", "已发布"),
    BIDDING("4", "竞价中"),
    BIDDING_END("5", "竞价结束"),
    UN_BID_WIN("8", "未中标"),
    BID_WIN("9", "已中标"),
    REGRET("12", "已悔标");

    EbiddingItemStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private final String value;

    private final String desc;

}
