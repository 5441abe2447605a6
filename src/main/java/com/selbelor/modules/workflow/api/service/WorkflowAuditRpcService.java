package com.selbelor.modules.workflow.api.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * 工作流审批：业务单据提交审批、作废流程。
 */
public interface WorkflowAuditRpcService {

    /**
     * 提交审批
     *
     * @param inputParamDTO 审批入参（业务类型、业务id、审批主题、单据数据等）
     */
    void submit(AuditInputParamDTO inputParamDTO);

    /**
     * 作废流程实例
     *
     * @param processInstanceId 流程实例id
     * @param reason            作废原因
     */
    void invalidProcessInstanceByProcessInstanceId(String processInstanceId, String reason);
}
