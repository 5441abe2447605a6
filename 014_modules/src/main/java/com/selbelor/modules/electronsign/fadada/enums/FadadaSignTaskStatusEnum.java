/*
 * Sign-task status values, each paired with a Chinese label; each value equals its constant name,
 * so valueOf(value) maps a stored value back to its constant.
 */
package com.selbelor.modules.electronsign.fadada.enums;

/**
 * 签署任务状态
 */
public enum FadadaSignTaskStatusEnum {

    task_created("task_created","任务创建中"),
    sign_progress("sign_progress","签署中"),
    sign_completed("sign_completed","签署完成"),
    task_finished("task_finished","任务已完成"),
    task_terminated("task_terminated","任务已终止"),
    /**
     * The last two cover abolishing a task: first in progress, then revoked.
     */
    abolishing("abolishing","作废中"),
    revoked("revoked","已作废");

    private String value;
    private String desc;

    FadadaSignTaskStatusEnum(String value, String desc){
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
