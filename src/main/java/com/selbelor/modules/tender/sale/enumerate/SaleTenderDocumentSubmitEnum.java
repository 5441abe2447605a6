/*
 * Names the kinds of tender document a supplier can submit, pairing each key string, such as
 * "tenderDocuments" or "step1TenderDocument", with a Chinese display label that getDesc returns.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * 供应商选择投标文件枚举
 */
public enum SaleTenderDocumentSubmitEnum {

    PRE_PROCESS("tenderPrereviewOfBidDocuments", "预审文件递交"),
    PROCESS("tenderDocuments", "投标文件"),
    ONE_STEP_PROCESS("step1TenderDocument", "第一步投标文件"),
    TWO_STEP_PROCESS("step2TenderDocument", "第二步投标文件"),
    OTHER("tenderOther", "其他文件"),
    ;
    private final String value;
    private final String desc;

    SaleTenderDocumentSubmitEnum(String value, String desc) {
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
