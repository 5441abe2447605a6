package com.selbelor.modules.knowledge.enumerate;

/**
 * Classification status of a supplier knowledge entry.
 */
public enum KnowledgeClassificationStatus {

    /**
     * value is the stored code and desc the Chinese display label. These codes are camel-case
     * words, not the digit strings used by the other knowledge enums.
     */
    STAY_CLASSIFY("stayClassify", "待分类"),
    BEEN_CLASSIFIED("beenClassified", "已分类");

    private final String value;

    private final String desc;

    KnowledgeClassificationStatus(String value, String desc) {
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
