/*
 * Forwards inspection-plan workflow submissions to the workflow audit RPC service, passing the DTO
 * through unchanged. The call runs inside an SrmTransaction that rolls back on RuntimeException,
 * so a failed submit surfaces to the caller as a rollback rather than being swallowed.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.siteInspection.rpc.ElsInspectionPlanInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.stereotype.Service;

@Service
public class ElsInspectionPlanInvokeWorkFlowDubboServiceImpl implements ElsInspectionPlanInvokeWorkFlowRpcService {

    /**
     * Resolved once through SrmRpcUtil when the bean is constructed, not injected by Spring.
     */
    private WorkflowAuditRpcService workflowAuditRpcService = SrmRpcUtil.getExecuteServiceImpl(WorkflowAuditRpcService.class);

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
