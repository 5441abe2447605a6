package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Yes/no flags of the tender evaluation templates.
 */
public enum TenderEvaluationMainStatusEnum {
    /**
     * A string yes/no: "1" is yes, "0" is no; any other stored text matches neither.
     */
    NO("0", "否"),
    YES("1", "是");

    private final String value;
    private final String desc;

    TenderEvaluationMainStatusEnum(String value, String desc) {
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
