/*
 * Lists five settlement cycles for rebate rules, from any time ("0") through monthly, quarterly
 * and half-yearly to yearly ("4"), each with a description; it offers no parse lookup.
 */
package com.selbelor.modules.rebate.enumerate;

public enum  RebateRuleSettlementCycleEnum {

    RANDOM("0", "任意时间结算"), MONTH("1", "按月结算"),QUARTER("2", "按季度结算"),HALF_YEAR("3","按半年结算"),YEAR("4","按全年结算");

    private String value;
    private String desc;

    RebateRuleSettlementCycleEnum(String value, String desc) {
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
