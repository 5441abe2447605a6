/*
 * Enumerates the calculation result states of a rebate sheet, codes "1" to "4", each pairing a
 * stored string code with a display description; unlike several sibling enums it has no parse
 * lookup.
 */
package com.selbelor.modules.rebate.enumerate;

/**
 * 返利单是否已核算
 */
public enum CalculationRebateCalculateResultEnum {

    NOT_CALCULATED("1", "未计算"),CALCULATING("2","计算中"), CALCULATED_FAIL("3", "计算失败"),CALCULATED_SUCCESS("4","计算成功");

    private String value;
    private String desc;

    CalculationRebateCalculateResultEnum(String value, String desc) {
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
