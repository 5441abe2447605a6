package com.selbelor.modules.priceEvaluationManagement.enumerate;

/**
 * Status of a price evaluation.
 */
public enum PurchasePriceEvaluationManagementStatusEnum {
    /**
     * Four stored codes, "0" to "3". Comparisons go through getValue(), so constant names may
     * change but the codes must not.
     */
    WAIT_EVALUATION_PRICE("0", "待核价"),
    HAD_EVALUATION_PRING("1", "已核价"),
    RETURNED("2", "已退回"),
    CANCELED("3", "已作废");

    private final String value;

    private final String desc;

    PurchasePriceEvaluationManagementStatusEnum(String value, String desc) {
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
