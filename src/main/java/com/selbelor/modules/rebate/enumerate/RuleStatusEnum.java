/*
 * Holds eight rebate rule statuses, codes "0" to "7"; unlike the sheet statuses, "5" means
 * cancelled here, while expired and effective take "6" and "7".
 */
package com.selbelor.modules.rebate.enumerate;

/**
 * 返利规则状态
 */
public enum RuleStatusEnum {

    NEW("0", "新建"),PUBLISH("1", "发布中"), UNCONFIRMED("2", "待确认"), RENTURNED("3", "已拒绝"), CONFIRMED("4","已确认"), CANCEL("5", "已作废"), EXPIRED("6", "已截止"),EFFECT("7","已生效");

    private String value;
    private String desc;

    RuleStatusEnum(String value, String desc) {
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
