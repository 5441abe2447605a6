/*
 * Defines the four statuses of a scoring template as string codes "0" to "3": pending release,
 * released, changed and pending release, and invalid.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * @Description 评分模板评审状态
   （0-待发布、1-已发布、2-变更待发布、3-已失效）
 */
public enum PerformanceTemplateEvaluationStatusEnum {

    /**
     * 0-待发布、1-已发布、2-变更待发布、3-已失效
     */
    PENDING_RELEASE("0", "待发布"),
    RELEASE_FINISH("1", "已发布"),
    CHANGE_PENDING_RELEASE("2", "变更待发布"),
    INVALID("3", "已失效");

    private final String value;
    private final String desc;

    PerformanceTemplateEvaluationStatusEnum(String value, String desc) {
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
