/*
 * Implements the price module's workflow RPC interface by handing audit submissions to the
 * workflow audit RPC service inside an SrmTransaction boundary.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.price.rpc.service.PriceInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 审批流调用实现
 */
@Service
public class PriceInvokeWorkFlowRpcBeanServiceImpl implements PriceInvokeWorkFlowRpcService {
    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    /**
     * Setting rollbackFor to RuntimeException means an unchecked failure from the submission rolls
     * back the transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
