/*
 * Passes a purchase payment plan's audit submission unchanged to the workflow audit RPC service,
 * which is resolved through SrmRpcUtil on each call. The call runs inside the SrmTransaction
 * annotation, configured to roll back on RuntimeException.
 */
package com.selbelor.modules.finance.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.finance.rpc.PurchasePaymentPlanWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.stereotype.Service;

@Service
public class PurchasePaymentPlanWorkFlowRpcDubboServiceImpl implements PurchasePaymentPlanWorkFlowRpcService {

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(AuditInputParamDTO inputParamDTO) {
        SrmRpcUtil.getExecuteServiceImpl(WorkflowAuditRpcService.class).submit(inputParamDTO);
    }
}
