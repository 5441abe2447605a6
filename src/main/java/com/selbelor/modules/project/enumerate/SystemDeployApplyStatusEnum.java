/*
 * Status codes of a system deployment application. Each pairs a stored string value, from "0" to
 * "5", with a Chinese description for display.
 */
package com.selbelor.modules.project.enumerate;

public enum SystemDeployApplyStatusEnum {

    NEW("0", "新建"),
    AUDITING("1", "审批中"),
    AUDITED("2", "审批完成"),
    RETURNED("3", "已退回"),
    DONE("4", "已完成"),
    DOWN_SERVE("5", "已停服");


    private final String value;
    private final String desc;

    SystemDeployApplyStatusEnum(String value, String desc) {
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
