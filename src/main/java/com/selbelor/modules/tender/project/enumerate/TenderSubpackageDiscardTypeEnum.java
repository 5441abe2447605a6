package com.selbelor.modules.tender.project.enumerate;

/**
 * Why a subpackage was discarded (dictionary discardType): re-tendered or terminated.
 */
public enum TenderSubpackageDiscardTypeEnum {
    /**
     * RE_TENDER is "0" and TERMINATED is "1". There is no lookup by code, so compare getValue()
     * with equals.
     */
    RE_TENDER("0", "重新招标"),
    TERMINATED("1", "终止");

    private final String value;
    private final String desc;

    TenderSubpackageDiscardTypeEnum(String value, String desc) {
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
