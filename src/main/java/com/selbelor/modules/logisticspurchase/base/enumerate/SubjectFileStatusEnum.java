/*
 * Lists the status codes "0" to "4" of an enquiry subject file, each with its display text, for
 * code that stores or shows the status by its code.
 */
package com.selbelor.modules.logisticspurchase.base.enumerate;

/**
 * 物流采购-询比议价-询价主题文件状态
 */
public enum SubjectFileStatusEnum {

    /**
     * 新建
     */
    NEW("0","新建"),

    /**
     * 有效
     */
    EFFECTIVE("1","有效"),

    /**
     * 冻结
     */
    FROZEN("2","冻结"),

    /**
     * 招标完成
     */
    BIDDING_COMPLETE("3","招标完成"),

    /**
     * 已转询价
     */
    TRANSFERRED_ENQUIRY("4","已转询价");


    /**
     * Code string as stored; there is no reverse lookup here, so callers compare against
     * getValue().
     */
    private final String value;
    private final String desc;

    SubjectFileStatusEnum(String value, String desc) {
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
