/*
 * Confirmation states of a bidding record, each pairing a stored code from "0" to "4" with a
 * Chinese description.
 */
package com.selbelor.modules.ebidding.enumerate;

/**
 * 竞价确认状态
 */
public enum EbiddingConfirmStatusEnum {

    /**
     * The string code, not the ordinal, is what callers compare with stored data, so reordering
     * constants is harmless but changing a code is not.
     */
    NEW("0", "新建"),
    WAITE_REPLY("1", "待回复"),
    ALREADY_REPLY("2", "已回复"),
    CONFIRM("3", "确认"),
    REFUSE("4", "拒绝");


    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;



    EbiddingConfirmStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
