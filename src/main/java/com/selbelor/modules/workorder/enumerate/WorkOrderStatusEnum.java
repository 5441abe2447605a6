package com.selbelor.modules.workorder.enumerate;

/**
 * 工单状态
 */
public enum WorkOrderStatusEnum {
    /**
     * String codes "0" to "2"; a failed check (CheckResultVO) moves an order back to IN_PROGRESS.
     */
    NEW("0", "新建"),
    IN_PROGRESS("1", "处理中"),
    FINISHED("2", "已完成");

    /**
     * The code the order is stored with; compare it with equals, not ==.
     */
    private final String value;
    private final String desc;

    WorkOrderStatusEnum(String value, String desc) {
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
