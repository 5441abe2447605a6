/*
 * Submits a payment-plan audit request by passing the input DTO unchanged to the workflow audit
 * service, inside a method marked with the SrmTransaction annotation.
 */
package com.selbelor.modules.finance.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.finance.rpc.PurchasePaymentPlanWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchasePaymentPlanWorkFlowRpcBeanServiceImpl implements PurchasePaymentPlanWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    /**
     * 提交工作流
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        // Any runtime exception thrown by the workflow service propagates to the caller.
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
