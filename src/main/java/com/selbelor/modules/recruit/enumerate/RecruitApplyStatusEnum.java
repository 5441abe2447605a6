/*
 * Defines six recruitment application statuses, each pairing a lowercase code string with a
 * Chinese display label, both read through getters.
 */
package com.selbelor.modules.recruit.enumerate;

public enum RecruitApplyStatusEnum {

    NEW("new", "新建"),
    EFFECT("effect", "生效"),
    ACCOMPLISH("accomplish", "完成"),
    RESTART("restart", "重启"),
    CLOSE("close", "关闭"),
    CANCEL("cancel", "作废");

    /**
     * Assigned only in the constructor; no setter exists, so each constant keeps its code and
     * label.
     */
    private String value;
    private String desc;

    RecruitApplyStatusEnum(String value, String desc){
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
