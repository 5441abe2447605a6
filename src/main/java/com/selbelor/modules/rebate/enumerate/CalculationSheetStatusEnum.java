/*
 * Holds the seven lifecycle statuses of a rebate calculation sheet, codes "0" to "6", with
 * archived at "5" and cancelled at "6"; there is no parse lookup.
 */
package com.selbelor.modules.rebate.enumerate;

/**
 * 返利核算状态
 */
public enum CalculationSheetStatusEnum {

    NEW("0", "新建"),PUBLISH("1", "发布中"), UNCONFIRMED("2", "待确认"), RENTURNED("3", "已拒绝"), CONFIRMED("4","已确认"), ARCHIVED("5", "已归档"), CANCEL("6","已作废");

    private String value;
    private String desc;

    CalculationSheetStatusEnum(String value, String desc) {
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
