/*
 * Routes workflow audit callbacks for budget management to the bean named
 * budgetManageAuditOptCallBackServiceImpl. Start, complete, reject, cancel and data lookup calls
 * all pass their arguments through unchanged. Nothing is stored here except the delegate, and no
 * checks or call order are enforced.
 */
package com.selbelor.modules.budget.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The bean name budgetManageAuditDubboAdapter is what callers look up, so changing it breaks
 * resolution by name.
 */
@Service(value = "budgetManageAuditDubboAdapter")
public class BudgetManageAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Resolved by name since this adapter is itself an AuditOptCallBackService, which leaves
     * several candidates of that type in the context.
     */
    @Resource(name = "budgetManageAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(inputParamDTO,outputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.rejectCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.cancelCallBack(inputParamDTO, outputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
}
