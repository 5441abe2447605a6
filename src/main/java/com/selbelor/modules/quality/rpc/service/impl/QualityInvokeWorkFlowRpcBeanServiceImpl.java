/*
 * Submits a quality document's audit input to the workflow audit service. That service is injected
 * lazily, so it is resolved on first use.
 */
package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.quality.rpc.service.QualityInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class QualityInvokeWorkFlowRpcBeanServiceImpl implements QualityInvokeWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    /**
     * Runs inside an SrmTransaction with rollbackFor set to RuntimeException. Exceptions from the
     * workflow call are not caught here and reach the caller.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
