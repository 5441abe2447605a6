/*
 * Lombok @Getter generates getValue and getDesc for the two final fields. Codes run from "0" to
 * "10" in declaration order, so ordinal() equals the numeric code.
 */
package com.selbelor.modules.newbidding.enumerate;

import lombok.Getter;

/**
 * 询比价状态
 */
@Getter
public enum TenderStatusEnum {

    NEW("0","新建"),
    // 报名
    APPLICATION("1", "报名中"),
    // 报价
    QUOTATION("2","报价中"),
    //已开标
    OPENING("3","已开标"),
    // 部分供应商提交了报价,部分供应商未提交报价
    BARGAINING("4","议价中"),
    EVA_BIDDING("5","定价中"),
    PRICE_BID("6","已价标"),
    BID_FAILURE("7","流标"),
    // 废标
    CANCEL("8","废标"),
    CONFIRM_ED("9","已定标"),
    /**
     * Its code "10" has two characters, so sorting codes as text puts it between "1" and "2".
     */
    WATAING_QUTE("10","待报价");

    private final String value;

    private final String desc;

    TenderStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
