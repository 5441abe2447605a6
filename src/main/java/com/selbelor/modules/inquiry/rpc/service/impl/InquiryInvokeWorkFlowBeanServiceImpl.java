package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 审批流调用实现
 */
@Service
public class InquiryInvokeWorkFlowBeanServiceImpl implements InquiryInvokeWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    /**
     * rollbackFor names RuntimeException, so a runtime failure of the approval call is what rolls
     * back.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
