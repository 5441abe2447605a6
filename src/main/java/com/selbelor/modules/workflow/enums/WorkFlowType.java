package com.selbelor.modules.workflow.enums;

/**
 * 审批流类型。
 */
public enum WorkFlowType {

    /**
     * The only type. "bpmn" is the text stored in AuditOutputParamDTO.bpmnType.
     */
    BPMN("bpmn", "BPMN流程");

    private final String value;

    private final String desc;

    WorkFlowType(String value, String desc) {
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
