package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * 供应商系统发起审批
 */
public interface SupplierInvokeWorkFlowRpcService {

    /**
     * 提交审批
     */
    void submit(AuditInputParamDTO inputParamDTO);
}
