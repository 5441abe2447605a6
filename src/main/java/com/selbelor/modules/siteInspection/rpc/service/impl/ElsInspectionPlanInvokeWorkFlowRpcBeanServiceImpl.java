/*
 * Submits an inspection plan for workflow audit by handing the input DTO unchanged to
 * WorkflowAuditRpcService.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.siteInspection.rpc.ElsInspectionPlanInvokeWorkFlowRpcService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ElsInspectionPlanInvokeWorkFlowRpcBeanServiceImpl implements  ElsInspectionPlanInvokeWorkFlowRpcService {

    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;
    /**
     * The annotation names RuntimeException for rollback, so a runtime error thrown by submit is
     * what triggers it.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        workflowAuditRpcService.submit(inputParamDTO);
    }
}
