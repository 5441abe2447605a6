/*
 * Routes workflow audit callbacks for budget adjustments to the bean named
 * budgetAdjustmentAuditOptCallBackServiceImpl. Each call passes its arguments through unchanged
 * and returns the delegate's result as is. The class has no state besides that delegate, adds no
 * checks and sets no order on the callbacks, so any such rules live in the delegate.
 */
package com.selbelor.modules.budget.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Callers select this adapter by the bean name budgetAdjustmentAuditDubboAdapter, so renaming it
 * breaks lookups by name.
 */
@Service(value = "budgetAdjustmentAuditDubboAdapter")
public class BudgetAdjustmentAuditSingleAdapter implements AuditOptCallBackService {

    /**
     * Injected by name because this class also implements AuditOptCallBackService, so more than
     * one bean of that type exists and a lookup by type alone would not pick a single one.
     */
    @Resource(name = "budgetAdjustmentAuditOptCallBackServiceImpl")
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
