package com.selbelor.modules.price.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * Service of PriceInvokeWorkFlowRpc; implemented by PriceInvokeWorkFlowRpcBeanServiceImpl.
 */
public interface PriceInvokeWorkFlowRpcService {

    /**
     * Passes the audit input to the workflow module.
     */
    void submit(AuditInputParamDTO inputParamDTO);
}
