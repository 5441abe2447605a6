package com.selbelor.modules.quality.enumerate;

/**
 * 供应商整改状态
 */
public enum SupplierRectificationStatusEnum {
    /**
     * Codes 0 to 6 follow declaration order; RETURNED and CANCEL sit after the evaluation states,
     * not between them.
     */
    NEW("0", "新建"),
    RECTIFICATIONING("1", "整改中"),
    RECTIFICATIONED("2", "已整改"),
    EVALUATIONING("3", "评价中"),
    EVALUATIONED("4", "已评价"),
    RETURNED("5", "已退回"),
    CANCEL("6", "作废");

    private final String value;
    private final String desc;

    SupplierRectificationStatusEnum(String value, String desc) {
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
