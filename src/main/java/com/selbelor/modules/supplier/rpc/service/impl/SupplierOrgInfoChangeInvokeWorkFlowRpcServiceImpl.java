/*
 * Passes each audit submission straight through to the workflow audit RPC service, adding no
 * checks or changes of its own.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.supplier.rpc.service.SupplierOrgInfoChangeInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @description 组织机构发起审批的接口
 */
@Service
public class SupplierOrgInfoChangeInvokeWorkFlowRpcServiceImpl implements SupplierOrgInfoChangeInvokeWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        // Nothing is caught here, so any exception from the workflow call reaches the caller.
        workflowAuditRpcService.submit(inputParamDTO);
    }

}
