/*
 * Code and label pairs for qualification review flags and supplier statuses. Codes repeat across
 * constants with different meanings: "0" is 否 for FAILT but 是 for IS_INSPECT_SUCCESS, so a code
 * can only be read together with its constant.
 */
package com.selbelor.modules.supplier.enumerate;

public enum QualificationReviewEnum {

    SUCCESS("1","是"),
    FAILT("0","否"),
    IS_INSPECT_SUCCESS("0","是"),
    IS_INSPECT_FAILT("1","否"),
    PREPARE_INSPECT_SUPPLIER_STATUS("5","待考察供应商"),
    NEW_INTRODUCE_INSPECT_SUPPLIER_STATUS("1","新引进供应商"),
    SUPPLIER_COMMON_STATUS("5","普通供应商");

    private String value;
    private final String desc;

    QualificationReviewEnum(String value, String desc){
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
