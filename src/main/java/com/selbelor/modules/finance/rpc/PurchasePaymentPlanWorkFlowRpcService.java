package com.selbelor.modules.finance.rpc;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * Service of the purchase payment plan work flow data that the finance module reads
 */
public interface PurchasePaymentPlanWorkFlowRpcService {

    /**
     * Starts the audit of a payment plan from the given input parameters.
     */
    void submit(AuditInputParamDTO inputParamDTO);
}
