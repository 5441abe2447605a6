/*
 * Hands a quality audit submission to the remote workflow audit service, passing the input object
 * through unchanged.
 */
package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.quality.rpc.service.QualityInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.stereotype.Service;

@Service
public class QualityInvokeWorkFlowRpcDubboServiceImpl implements QualityInvokeWorkFlowRpcService {


    /**
     * Proxy obtained once at construction through SrmRpcUtil and reused by every call.
     */
    private WorkflowAuditRpcService workflowAuditRpcService = SrmRpcUtil.getExecuteServiceImpl(WorkflowAuditRpcService.class);

    /**
     * Declared with rollbackFor RuntimeException; any runtime exception from the workflow call
     * propagates out of submit.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
