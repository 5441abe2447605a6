/*
 * Contract-side workflow service that passes each call straight through to the workflow audit RPC
 * service, with the same arguments and no added logic.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.modules.contract.rpc.service.ContractInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ContractContractInvokeWorkeFlowRpcServiceImpl implements ContractInvokeWorkFlowRpcService {

    @Resource
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }

    @Override
    public void invalidProcessInstanceByProcessInstanceId(String flowId, String reason) {
        // The flowId is passed on as the process instance id.
        workflowAuditRpcService.invalidProcessInstanceByProcessInstanceId(flowId, reason);
    }
}
