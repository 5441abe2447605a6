/*
 * Lists the states of a single item, each with a string code and a label. Codes "0" to "5" follow
 * declaration order, so for every constant ordinal() equals the numeric code.
 */
package com.selbelor.modules.newbidding.enumerate;

/**
 * 单据明细的状态
 **/
public enum TenderItemStatusEnum {
    // 未开标
    NEW("0","新建"),
    // 供应商报价
    BIDDING("1","报价中"),
    // 供应商报名并报价阶段
    BID_QUOTE("2","已报价"),
    // 议价中
    BARGAINING("3","议价中"),
    // 中标,定标
    BIDDING_WIN("4","已中标"),
    // 未中标
    BIDDING_FAIL("5","未中标");

    private final String value;

    private final String desc;

    TenderItemStatusEnum(String value, String desc) {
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
