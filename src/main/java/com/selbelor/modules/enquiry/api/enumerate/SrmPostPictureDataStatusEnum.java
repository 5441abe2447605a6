/*
 * Defines post-picture data statuses as single-letter codes with labels: the temporary-storage
 * state uses "Z", while the remaining states run "A" to "D".
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 推图数据状态
 */
public enum SrmPostPictureDataStatusEnum {
    TEMPORARY_STORAGE("Z","暂存"),
    CREATE("A","创建"),
    AUDITING("B","审核中"),
    AUDITED("C","已审核"),
    REVIEW("D","重新审核");
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    SrmPostPictureDataStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
