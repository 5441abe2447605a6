package com.selbelor.modules.workflow.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 审批回调的出参：流程类型、审批状态、根流程id、提交人、下一步审批人和审批意见。
 */
@Data
public class AuditOutputParamDTO implements Serializable {

    /**
     * bpmnType holds a WorkFlowType value such as "bpmn". processRootId is text, while the input's
     * rootProcessInstanceId is a Long.
     */
    private static final long serialVersionUID = 1L;

    /** 流程类型，见 WorkFlowType */
    private String bpmnType;

    /** 审批状态 */
    private String auditStatus;

    /** 根流程实例id */
    private String processRootId;

    /** 提交人 */
    private String submitUser;

    /** 当前审批人 */
    private String currentUser;

    /** 下一步审批人 */
    private List<String> nextAuditUserList;

    /** 审批意见 */
    private String opinion;
}
