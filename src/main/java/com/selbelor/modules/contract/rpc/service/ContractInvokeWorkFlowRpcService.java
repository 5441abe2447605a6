/*
 * Workflow calls: submit an audit request, or invalidate a process instance with a reason.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface ContractInvokeWorkFlowRpcService {

    void submit(AuditInputParamDTO auditInputParamDTO);

    void invalidProcessInstanceByProcessInstanceId(String processInstanceId, String reason);
}
