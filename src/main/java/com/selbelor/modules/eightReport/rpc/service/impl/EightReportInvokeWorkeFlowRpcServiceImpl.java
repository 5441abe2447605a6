/*
 * Forwards workflow submissions from this module to a remote workflow audit service without
 * changing the submitted parameters.
 */
package com.selbelor.modules.eightReport.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.eightReport.rpc.service.InvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.stereotype.Service;

@Service
public class EightReportInvokeWorkeFlowRpcServiceImpl implements InvokeWorkFlowRpcService {


    /**
     * This is resolved by SrmRpcUtil once, when the field initializer runs at construction, and
     * not by Spring injection, so every submit call reuses the same reference.
     */
    private WorkflowAuditRpcService workflowAuditRpcService = SrmRpcUtil.getExecuteServiceImpl(WorkflowAuditRpcService.class);

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
