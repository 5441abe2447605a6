/*
 * Maps customer statuses to string codes "0" through "4", each paired with a display description.
 * getValue returns the code and getDesc returns the text, so callers compare stored status strings
 * against getValue.
 */
package com.selbelor.modules.customers.enumerate;

/**
 * 客户状态  状态：0未签约；1合作；2冻结；3未上线中止；4上线后终止
 */
public enum CustomerStatusEnum {

    /**
     * 未签约
     */
    NO_SIGN("0","未签约"),
    /**
     * 合作
     */
    COOPERATION("1","合作"),
    /**
     * 冻结
     */
    FROZEN("2","冻结"),
    /**
     * 未上线中止
     */
    DISCONTINUE("3","未上线中止"),
    /**
     * 上线后终止
     */
    TERMINATION("4","上线后终止");


    private String value;
    private String desc;

    CustomerStatusEnum(String value, String desc) {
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
