/*
 * Lists the purchase material-request statuses, pairing each stored string code from "0" to "3"
 * with its Chinese display text.
 */
package com.selbelor.modules.demand.enumerate;

public enum PurchaseMaterialRequestStatusEnum {

    /**
     * 新建
     * */
    MR_NEW("0", "新建"),

    /**
     * 已发布
     * */
    MR_PUBLISH("1", "已发布"),

    /**
     * 已领料
     * */
    MR_FINISH("2", "已领料"),

    /**
     * 作废
     * */
    MR_CANCEL("3", "已作废");




    /**
     * This is the code that is stored or compared, as opposed to desc, which is meant for display.
     */
    private final String value;
    private final String desc;

    PurchaseMaterialRequestStatusEnum(String value, String desc) {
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
