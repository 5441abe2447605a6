/*
 * Pairs each tender document kind with the string code stored for it and a Chinese label. The
 * codes run 0, 1, 3, 4, with no 2.
 */
package com.selbelor.modules.tender.common.enumerate;

public enum TenderDocumentEnum {

    TENDER_DOCUMENT("0","招标文件"),
    OTHER_DOCUMENT("1","其他文件"),
    STEP_ONE("3","第一步招标文件"),
    STEP_TWO("4","第二步招标文件");

    private final String value;
    private final String desc;

    TenderDocumentEnum(String value, String desc) {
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
