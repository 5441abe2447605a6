package com.selbelor.modules.system.enums;

/**
 * 后台文件任务的运行状态（字典 taskRunningStatus）；新建的任务为待执行
 */
public enum TaskStatusEnum {

    /**
     * WAITING is "-1", so the text of the codes is not in run order; compare by exact code.
     */
    WAITING("-1", "待执行"),
    RUNNING("0", "执行中"),
    SUCCESS("1", "成功"),
    FAIL("2", "失败");

    private final String code;
    private final String desc;

    TaskStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
