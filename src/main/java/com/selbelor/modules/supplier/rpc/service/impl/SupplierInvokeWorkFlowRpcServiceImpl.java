package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.supplier.rpc.service.SupplierInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商系统发起审批：交给工作流审批服务
 */
@Service
public class SupplierInvokeWorkFlowRpcServiceImpl implements SupplierInvokeWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
