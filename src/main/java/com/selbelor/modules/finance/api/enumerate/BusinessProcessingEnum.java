/*
 * Maps each business-processing kind to a string code "1" to "4" and a description, read through
 * getValue and getDesc.
 */
package com.selbelor.modules.finance.api.enumerate;

public enum BusinessProcessingEnum {

    INVOICE("1", "发票"),
    RED_LETTER_INVOICE("2", "贷方凭证"),
    RENEW_THE_DEBIT_LATER("3", "后续借记"),
    SUBSEQUENT_CREDITF("4", "后续贷记");

    private String value;

    private String desc;

    /**
     * Arguments come as code first, then description.
     */
    BusinessProcessingEnum(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
