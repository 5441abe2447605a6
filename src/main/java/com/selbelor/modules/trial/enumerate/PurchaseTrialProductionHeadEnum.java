package com.selbelor.modules.trial.enumerate;

/**
 * 试产单状态
 */
public enum PurchaseTrialProductionHeadEnum {
    /**
     * Constants run in status order. value is the stored code, from "0" for new to "3" for final.
     */
    NEW("0", "新建"),
    TRIAL_ING("1", "试产中"),
    TRIAL_END("2", "试产完成"),
    FINAL("3", "已定案");

    private final String value;
    private final String desc;

    PurchaseTrialProductionHeadEnum(String value, String desc) {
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
